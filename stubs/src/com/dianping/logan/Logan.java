// Stand-in for Meituan-Dianping Logan (com.dianping.logan.Logan): appends each log, as one JSON line
// {c: content, f: type, l: time, n: thread name, i: thread id, m: main thread}, to one plain-text file
// per day (named by the day's start in ms) under the configured path; files older than the configured
// number of days are removed. No encryption.
package com.dianping.logan;

import android.os.Looper;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class Logan {

    private static LoganConfig config;

    private static boolean debug;

    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        if (config.path != null) {
            new File(config.path).mkdirs();
        }
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static synchronized void w(String log, int type) {
        if (config == null || config.path == null) {
            return;
        }
        long today = dayStart(System.currentTimeMillis());
        File dir = new File(config.path);
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (files != null) {
            long oldest = today - (config.day - 1) * 24L * 3600 * 1000;
            for (File file : files) {
                try {
                    if (Long.parseLong(file.getName()) < oldest) {
                        file.delete();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(today)), true)) {
            JsonObject line = new JsonObject();
            line.addProperty("c", log);
            line.addProperty("f", type);
            line.addProperty("l", System.currentTimeMillis());
            line.addProperty("n", Thread.currentThread().getName());
            line.addProperty("i", Thread.currentThread().getId());
            line.addProperty("m", Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper());
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
    }

    /** Lines are written straight to the file, so there is nothing left to flush. */
    public static void f() {
    }

    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
