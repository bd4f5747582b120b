package com.brivitro.utils.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Drives a "get verification code" button: disabled and showing the seconds left while counting,
 * enabled with its label again when the time runs out or the countdown is stopped. start() on a
 * running timer restarts it from the full time.
 */
public class VerifyCountDownTimer {

    private final Context context;
    private final Button button;
    private final String label;
    private final CountDownListener listener;
    private final CountDownTimer timer;

    public VerifyCountDownTimer(Context context, long millisInFuture, long countDownInterval, Button button,
                                String label, CountDownListener listener) {
        this.context = context;
        this.button = button;
        this.label = label;
        this.listener = listener;
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        timer.cancel();
        button.setEnabled(false);
        listener.start();
        timer.start();
    }

    public void stop() {
        timer.cancel();
        reset();
    }

    private void reset() {
        button.setEnabled(true);
        button.setText(label);
        listener.onFinish();
    }
}
