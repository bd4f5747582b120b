/*
 * Forwards messages to Log.d only while the private debugEnabled flag, which starts false, is
 * true.
 */
package com.brivitro.utils.common;

import android.util.Log;

public class DebugLog {
    private static boolean debugEnabled = false;

    public static void debug(String tag, String content){
        if (debugEnabled){
            Log.d(tag, content);
        }
    }
}
