/*
 * Puts one string entry, keyed by an enum constant's text, into a map and passes it with the
 * application and another constant to a static call, then logs a message under TAG.
 */
package com.ta.utdid2.device;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {

    private static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application application) {
        Map<String, Object> env = new HashMap<String, Object>();
        env.put(g.a.a.a.a.a.c.AMS_EXTINFO_KEY_VERSION.toString(), "3.1.6");
        g.a.a.a.a.a.f(application, g.a.a.a.a.a.d.AMS_HOTFIX, env);
        com.taobao.sophix.d.b.a(TAG, "device is active.");
    }
}
