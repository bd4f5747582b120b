package com.brivitro.print.serial.inter;

/**
 * result is true only when every item succeeded. state carries a status code.
 */
public interface ListResultCallBack {
    /**
     * @param result 是否全部执行成功
     * @param object obj 执行成功的对象
     * @param state  返回状态码
     */
    void onResult(boolean result, Object object, int state);
}
