/*
 * Wraps one shared Baidu LocationClient behind a singleton and delivers one location that includes
 * a province to the callback passed to requestLocation. After that delivery it clears the callback
 * and stops the client. The client, the instance and the pending callback are all static.
 */
package com.brivitro.utils.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 获取当前位置
 */
public class LocationHelper {

    private static LocationClient locationClient;
    private static LocationHelper instance;
    private static LocationCallback callback;

    private static BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Results without a province are ignored, and the client keeps running until one
            // arrives; clearing callback makes each request one-shot.
            if (callback != null && !TextUtils.isEmpty(bdLocation.getProvince())) {
                callback.onReceiveLocation(bdLocation);
                callback = null;
                if (locationClient != null)
                    locationClient.stop();
            }
        }
    };


    public static LocationHelper getInstance(Context c) {

        // Privacy consent is set before the client is built and on every call.
        LocationClient.setAgreePrivacy(true);
        try {
            if (locationClient == null) {
                locationClient = new LocationClient(c.getApplicationContext());
            }
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
            option.setCoorType("bd09ll");//设置返回经纬度坐标类型
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
            if (instance == null) {
                instance = new LocationHelper();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null if the first call throws before the instance is created.
        return instance;
    }


    public void requestLocation(LocationCallback callback) {

        if (locationClient != null) {
            // A running client is stopped and its pending callback replaced, so an earlier request
            // never gets a result.
            if (locationClient.isStarted())
                locationClient.stop();
            LocationHelper.callback = callback;
            locationClient.start();
        }
    }

    private LocationHelper() {
    }

}
