/*
 * Carries one int id, which reads 0 when setId is never called.
 */
package com.brivitro.zqprinter.api.entity.request;

public class DeleteAdressRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
