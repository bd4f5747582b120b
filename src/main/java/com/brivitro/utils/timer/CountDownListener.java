package com.brivitro.utils.timer;

public interface CountDownListener {

    /** The countdown began; the button is disabled. */
    void start();

    /** The countdown ran out or was stopped; the button shows its label again. */
    void onFinish();
}
