/*
 * Wraps one sound resource in its own SoundPool limited to one stream on the music stream; loading
 * runs asynchronously, so calling play before loading finishes may stay silent.
 */
package com.brivitro.scannerprint.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundClip {
    private SoundPool soundPool;
    private int soundId;

    //定义构造方法，初始化变量
    public SoundClip(Context context, int res) {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);//实例化
        if (soundPool != null) {
            soundId = soundPool.load(context, res, 1);//加载
        }


    }

    public synchronized void play() {
        if (soundPool != null) {//加判空判断
            soundPool.play(soundId, 1, 1,
                    0, 0, 1);
        }

    }


}
