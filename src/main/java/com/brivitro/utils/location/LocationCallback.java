/*
 * Receives one Baidu location result from LocationHelper.
 */
package com.brivitro.utils.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onReceiveLocation(BDLocation location);
}
