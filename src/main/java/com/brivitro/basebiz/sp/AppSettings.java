/*
 * Keeps the app's login, device, printing and privacy settings in one preference store, with typed
 * getters and setters that each use a fixed key string. setContext must run before the first
 * getInstance. That call builds the SpEdit store and then an SdEdit, both from the application
 * context. Every accessor goes through the static spEdit, so the default passed to getValue picks
 * which typed SharedPreferences read is used. Device and sheet info are stored as Base64 Java
 * serialization, and the remote device is stored as JSON.
 */
package com.brivitro.basebiz.sp;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.utils.common.GsonUtils;

public class AppSettings {
    /**
     * Single shared instance. It is replaced whenever getInstance finds it or spEdit null.
     */
    private static AppSettings instance;
    private static Context context;
    /**
     * Static, so every caller of getInstance reads and writes through the same store.
     */
    private static SpEdit spEdit;
    private static String taskKey = "task";
    /**
     * In-memory copy of the device id. While it is empty, getDeviceId reads the store again.
     */
    private String deviceIdCache = "";
    private String deviceIdKey = "deviceId";
    private String deviceCodeKey = "deviceCode";
    private String isUseLogoKey = "isUseLogo";
    private String isPrintSenderKey = "isPrintSender";
    private String printModelKey = "printModel";
    private String needLoginKey = "needlogin";
    private String propertyKey = "property";
    private String deviceInfoKey = "deviceInfo";
    private String loginStatesKey = "loginStates";
    private String tokenKey = "token";
    private String printCountKey = "PrintCount";
    private String userPhoneKey = "userPhone";
    private String showAddressExplainKey = "showAdressExplain";
    private String sysAddressKey = "sysAdress";
    private String remoteDeviceKey = "remoteDevice";
    private String appNotifyInfoIdKey = "appNotifyInfoId";
    private String appConcealInfoIdKey = "appConcealInfoId";
    private String showLogoutKey = "showLogout";
    private String sheetInfoKey = "sheetInfo";
    private String flashStatusKey = "flashStatus";
    private String bluetoothRuleKey = "bluetoothRule";
    private String addressInfoKey = "addressInfo";
    private String agreeUserPrivacyKey = "KEY_AGREE_USER_PRIVACY";//用户协议
    private String permissionTimeKey = "KEY_PERMISSION_TIME";

    /**
     * Must be called before the first getInstance. Only its application context is used later.
     */
    public static void setContext(Context c) {
        context = c;
    }

    public static AppSettings getInstance() {
        // With context still null, getApplicationContext throws a NullPointerException here.
        // SpEdit opens its "share_info" store before SdEdit changes the preferences directory.
        if (instance == null || spEdit == null) {
            spEdit = new SpEdit(context.getApplicationContext());
            new SdEdit(context.getApplicationContext());//重定向SharedPreferences目录到外部存储
            instance = new AppSettings();
        }
        return instance;
    }

    public void setUserPhone(String phone) {
        spEdit.putValue(userPhoneKey, phone);
    }

    public String getUserPhone() {
        return (String) spEdit.getValue(userPhoneKey, "");
    }


    public String getAddressInfo() {
        return (String) spEdit.getValue(addressInfoKey, "");
    }

    public void setAddressInfo(String value) {
        spEdit.putValue(addressInfoKey, value);
    }

    public String getConcealInfoId() {
        return (String) spEdit.getValue(appConcealInfoIdKey, "");
    }

    public void setConcealInfoId(String value) {
        spEdit.putValue(appConcealInfoIdKey, value);
    }

    public String getNotifyInfoId() {
        return (String) spEdit.getValue(appNotifyInfoIdKey, "");
    }

    public void setNotifyInfoId(String value) {
        spEdit.putValue(appNotifyInfoIdKey, value);
    }

    /**
     * Reads any key as a String, defaulting to "". SharedPreferences throws ClassCastException if
     * that key holds a non-String value.
     */
    public String getString(String key) {
        return (String) spEdit.getValue(key, "");
    }

    public void setString(String key, String value) {
        spEdit.putValue(key, value);
    }

    public String getBluetoothRule() {
        // The stored pattern is returned if present; otherwise this built-in pattern is the
        // default.
        return (String) spEdit.getValue(bluetoothRuleKey, "^(JLP|QR|HM|XT|ZTO|KM|ELP|CS3|CC3|P8|CP8).*|MobilePrinter$");
    }

    public void setBluetoothRule(String value) {
        spEdit.putValue(bluetoothRuleKey, value);
    }

    public boolean isNeedLogin() {
        // Reads true until false has been stored with setNeedLogin.
        return (boolean) spEdit.getValue(needLoginKey, true);
    }

    public void setNeedLogin(boolean needLogin) {
        spEdit.putValue(needLoginKey, needLogin);
    }

    public void setDeviceCode(String deviceCode) {
        spEdit.putValue(deviceCodeKey, deviceCode);
    }

    public String getDeviceCode() {
        return (String) spEdit.getValue(deviceCodeKey, "");
    }

    public void setDeviceId(String deviceId) {
        // The cache is updated together with the store, so a later getDeviceId returns this value
        // without a read.
        deviceIdCache = deviceId;
        spEdit.putValue(deviceIdKey, deviceId);
    }

    public String getDeviceId() {
        // Only an empty cache triggers a read. If the stored id is also empty, every call reads
        // the store again.
        if (TextUtils.isEmpty(deviceIdCache)){
            deviceIdCache = (String) spEdit.getValue(deviceIdKey, "");
        }
        return deviceIdCache;
    }

    public void setDeviceInfo(Object object) {
        spEdit.putObject(deviceInfoKey, object);
    }

    public <T> T getDeviceInfo(Class<T> clz) {
        // If nothing is stored or deserialization fails, a new instance is built with clz's
        // no-argument constructor. InstantiationException or IllegalAccessException there leave t
        // null, so null is returned.
        T t = spEdit.getObject(deviceInfoKey, clz);
        if (t == null) {
            try {
                t = clz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public void setProperty(boolean property) {
        spEdit.putValue(propertyKey, property);
    }

    public boolean isProperty() {
        return (boolean) spEdit.getValue(propertyKey, false);
    }

    public void setFlashStatus(boolean flashStatus) {
        spEdit.putValue(flashStatusKey, flashStatus);
    }

    public boolean isFlashStatus() {
        return (boolean) spEdit.getValue(flashStatusKey, false);
    }

    public void setPrintSender(boolean isPrintSender) {
        spEdit.putValue(isPrintSenderKey, isPrintSender);
    }

    public boolean isPrintSender() {
        return (boolean) spEdit.getValue(isPrintSenderKey, false);
    }

    public void setUseLogo(boolean isUseLogo) {
        spEdit.putValue(isUseLogoKey, isUseLogo);
    }

    public boolean isUseLogo() {
        return (boolean) spEdit.getValue(isUseLogoKey, false);
    }

    public void setLoginStates(boolean loginStates) {
        spEdit.putValue(loginStatesKey, loginStates);
    }

    public boolean isLoginStates() {
        return (boolean) spEdit.getValue(loginStatesKey, false);
    }

    public void setPermissionTime(Long time) {
        // time must be non-null, because SpEdit.putLong unboxes it.
        spEdit.putLong(permissionTimeKey, time);
    }

    public Long getPermissionTime() {
        // Returns 0L when no time has been stored.
        return spEdit.getLong(permissionTimeKey, 0L);
    }

    public void setToken(String token) {
        spEdit.putValue(tokenKey, token);
    }

    public String getToken() {
        return (String) spEdit.getValue(tokenKey, "");
    }

    /**
     * Writes the same key as setPrintCountValue, so the two setters are interchangeable.
     */
    public void setPrintCount(int printCount) {
        spEdit.putValue(printCountKey, printCount);
    }

    public void setPrintCountValue(int count) {
        spEdit.putValue(printCountKey, count);
    }

    public int getPrintCount() {
        // The Integer default 0 makes getValue use getInt, matching the Integer branch that
        // putValue takes for an int.
        return (int) spEdit.getValue(printCountKey, 0);
    }

    public void setPrintModel(int printModel) {
        spEdit.putValue(printModelKey, printModel);
    }

    public int getPrintModel() {
        // Returns 30 when no print model has been stored.
        return (int) spEdit.getValue(printModelKey, 30);
    }

    public void setAgreePrivacy(boolean isAgree) {
        spEdit.putValue(agreeUserPrivacyKey, isAgree);
    }

    public boolean isAgreePrivacy() {
        return (boolean) spEdit.getValue(agreeUserPrivacyKey, false);
    }

    public void setRemoteDevice(PrintConfig2 printConfig) {
        // A null config is stored as "" rather than removing the key.
        String content = "";
        if (printConfig != null) {
            content = GsonUtils.toJson(printConfig);
        }
        spEdit.putValue(remoteDeviceKey, content);
    }

    public PrintConfig2 getRemoteDevice() {
        String content = (String) spEdit.getValue(remoteDeviceKey, "");
        PrintConfig2 remoteDevice = null;
        // Any exception thrown while parsing the stored text is swallowed, leaving null.
        try {
            remoteDevice = GsonUtils.fromJson(content, PrintConfig2.class);
        } catch (Exception e) {

        }
        return remoteDevice;
    }

    public void setShowAddressExplain(boolean isShow) {
        spEdit.putValue(showAddressExplainKey, isShow);
    }

    public boolean isShowAddressExplain() {
        return (boolean) spEdit.getValue(showAddressExplainKey, false);
    }

    public void setShowLogout(boolean isShowLogout) {
        spEdit.putValue(showLogoutKey, isShowLogout);
    }

    public boolean isShowLogout() {
        return (boolean) spEdit.getValue(showLogoutKey, false);
    }

    public void setSysAddress(boolean isSysAddress) {
        spEdit.putValue(sysAddressKey, isSysAddress);
    }

    public boolean isSysAddress() {
        return (boolean) spEdit.getValue(sysAddressKey, false);
    }

    public void setTaskState(int isSysAddress) {
        spEdit.putValue(taskKey, isSysAddress);
    }

    public int getTaskState() {
        // Returns 0 when no task state has been stored.
        return (int) spEdit.getValue(taskKey, 0);
    }


    public void setSheetInfo(Object object) {
        spEdit.putObject(sheetInfoKey, object);
    }

    public <T> T getSheetInfo(Class<T> clz) {
        // Uses the same fallback as getDeviceInfo: a fresh clz instance when nothing readable is
        // stored, or null if clz cannot be instantiated.
        T t = spEdit.getObject(sheetInfoKey, clz);
        if (t == null) {
            try {
                t = clz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

}
