/*
 * Returns an identifier string from one of two sources, or a fixed 24-character run of "f" when
 * the value is missing or fails the helper check.
 */
package com.ta.utdid2.device;

import android.content.Context;

public class UTDevice {

    public static String getUtdid(Context context) {
        a deviceID = b.b(context);
        // Null deviceID or a value rejected by the check both give the fallback.
        return deviceID != null && !g.i.a.a.a.e.b(deviceID.f())
                ? deviceID.f()
                : "ffffffffffffffffffffffff";
    }

    public static String getUtdidForUpdate(Context context) {
        String utdid = c.a(context).h();
        return utdid != null && !g.i.a.a.a.e.b(utdid) ? utdid
                : "ffffffffffffffffffffffff";
    }

}
