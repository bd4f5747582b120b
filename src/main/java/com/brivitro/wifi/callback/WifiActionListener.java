package com.brivitro.wifi.callback;

/**
 * @description 给出提示框中按钮的回调操作,该操作由调用者自行选择
 */
public interface WifiActionListener {
    /** 操作提示框的取消按钮 */
    void onCancel();
    /** 操作提示框的断开按钮 */
    void onDisconnect();
}
