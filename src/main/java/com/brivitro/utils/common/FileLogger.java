/*
 * Logs to Android logcat and to daily text files under a log directory on external storage. log()
 * handles logcat, gated by logEnabled and filtered by the configured level. Only verbose() also
 * appends a line to the day's file through writeToFile. writeToFile then calls deleteExpiredLogs
 * to remove files older than the retention window.
 */
package com.brivitro.utils.common;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 一个简单的log工具类
 */
public class FileLogger {
    private static Boolean logEnabled = false; // 是否打开log日志输出
    private static Boolean fileLogEnabled = true; //是否打开log文件输出
    private static char level = 'v';    //输出日志等级
    /**
     * Evaluated once when the class loads, and writeToFile creates the directory if it is missing.
     */
    private static String logDir = Environment.getExternalStorageDirectory().getPath() + "/zqprinter/log/";  //默认存储的路径
    private static int retentionDays = 3;  //log保留3天
    private static String logFileName = "Log.log";   //log文件的名字
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void debug(String tagName, String msg) { // 调试信息
        log(tagName, msg, 'd');
    }

    /**
     * 清理过期的log日志文件
     */
    public static void deleteExpiredLogs() {
        String date = dateFormat.format(getCutoffDate());
        File logs = new File(logDir);
        File[] files = logs.listFiles();
        // listFiles returns null when the path is not a readable directory, so the null check
        // protects the loop.
        if (!logs.exists() || files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            // Names begin with a zero-padded yyyy-MM-dd date, so string order matches date order.
            // For example, with today the 10th the cutoff is the 7th: the 6th's file sorts lower
            // and is deleted, while the 7th's compares equal and stays.
            if (file.getName().compareTo(date + logFileName) < 0) {
                file.delete();
            }
        }
    }

    public static void error(String tagName, String msg) { // 错误信息
        log(tagName, msg, 'e');
    }

    /**
     * 返回过期的日期
     *
     * @return 过期日期
     */
    private static Date getCutoffDate() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - retentionDays);
        return calendar.getTime();
    }

    /**
     * 生成log日志
     */
    private static void log(String tagName, String msg, char level) {
        if (logEnabled) {
            // A configured level of 'v' admits every message level, and otherwise the levels must
            // match, except that info also passes under 'd'. Any combination not admitted falls
            // through to Log.v.
            if ('e' == level && ('e' == FileLogger.level || 'v' == FileLogger.level)) { // 输出错误信息
                Log.e(tagName, msg);
            } else if ('w' == level && ('w' == FileLogger.level || 'v' == FileLogger.level)) {
                Log.w(tagName, msg);
            } else if ('d' == level && ('d' == FileLogger.level || 'v' == FileLogger.level)) {
                Log.d(tagName, msg);
            } else if ('i' == level && ('d' == FileLogger.level || 'v' == FileLogger.level)) {
                Log.i(tagName, msg);
            } else {
                Log.v(tagName, msg);
            }
        }
    }

    /**
     * 输出log日志
     */
    public static void verbose(String tag, String content) {
        log(tag, content, 'v');
        if (fileLogEnabled) {   //检查是否开启log输出到文件功能
            writeToFile("v", tag, content);
        }
    }

    /**
     * log写入到文件
     *
     * @param level   日志级别
     * @param tag     标识符
     * @param content log内容
     */
    private static void writeToFile(String level, String tag, String content) {
        Date date = new Date();
        // This local name shadows the static logFileName, so the path below becomes directory plus
        // date plus the static suffix, giving one appended file per day.
        String logFileName = dateFormat.format(date);
        String stringBuilder = timeFormat.format(date) + "    " + level + "    " + tag + "    " + content;

        File logs = new File(logDir);
        if (!logs.exists()) {
            logs.mkdirs();
        }
        try {
            FileWriter fileWriter = new FileWriter(logDir + logFileName + FileLogger.logFileName, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(stringBuilder);
                bufferedWriter.newLine();
            } finally {
                try {
                    bufferedWriter.close();
                } finally {
                    fileWriter.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs the expiry sweep after every written line.
        deleteExpiredLogs();
    }
}
