/*
 * Carries one int count, which is 0 when setCount is never called.
 */
package com.brivitro.zqprinter.api.entity.response;

public class SyncAdressResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
