/*
 * Plays short notification sounds chosen by a numeric state code. Creating a BeepManager loads
 * eight raw resources into static SoundClip fields, and the static playSound then picks one clip
 * per code.
 */
package com.brivitro.scannerprint.util;

import android.content.Context;

import com.brivitro.scannerprint.R;

public class BeepManager {
    private static BeepManager instance; //声明一个私有的静态实例
    final Context context;
    private static SoundClip beepSound;//提示音
    private static SoundClip dfSound;
    private static SoundClip dsSound;
    private static SoundClip ljjqthSound;
    private static SoundClip rescanSound;
    private static SoundClip scanokSound;
    private static SoundClip successSound;
    private static SoundClip warningSound;


    public BeepManager(Context context) {
        this.context = context;
        initSounds();
    }

    /**
     * Keeps the first instance and its context; later calls return it even with a different
     * context, and because the constructor is public, each direct construction reloads every
     * static clip.
     */
    public static BeepManager getInstance(Context context) {
        if (instance == null) {
            //如果没有实例，就使用当前状态实例化一个;这里就使用单例模式
            instance = new BeepManager(context);
        }
        return instance;
    }

    /**
     * An instance must exist first, because the clips are static fields set only by initSounds;
     * code 5 and any value outside 1 to 9 play nothing.
     */
    public static void playSound(int state) {
        //playSound播放提示音，不同的情况播放不同的铃声
        switch (state) {
            case 1:
                beepSound.play();
                break;
            case 2:
                dfSound.play();
                break;
            case 3:
                dsSound.play();
                break;
            case 4:
                ljjqthSound.play();
                break;
            case 6:
                rescanSound.play();
                break;
            case 7:
                scanokSound.play();
                break;
            case 8:
                successSound.play();
                break;
            case 9:
                warningSound.play();
                break;
        }

    }

    /**
     * Each call creates new SoundClip objects, so existing clips are replaced rather than reused.
     */
    synchronized void initSounds() {
        //创建SoundClip对象
        beepSound = new SoundClip(context, R.raw.beep);
        dfSound = new SoundClip(context, R.raw.df);
        dsSound = new SoundClip(context, R.raw.ds);
        ljjqthSound = new SoundClip(context, R.raw.ljjqth);
        rescanSound = new SoundClip(context, R.raw.rescan);
        scanokSound = new SoundClip(context, R.raw.scanok);
        successSound = new SoundClip(context, R.raw.success);
        warningSound = new SoundClip(context, R.raw.warning);
    }
}
