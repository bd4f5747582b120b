package zlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.zlog.core.file.LogRecord;

/**
 * Where ZLog would write records to file: each record at or above the minimum level that the
 * filter (if any) accepts, appended to directory/fileName. Nothing in the program gives it a
 * directory, so it stays off and ZLog writes to logcat alone.
 */
class LogFileEngine {

    private static volatile LogFileEngine instance;

    private File directory;
    private String fileName = "zlog.log";
    private int minLevel = 1;
    private LogFilter filter;
    private LogWriter writer = new LogWriter();

    private LogFileEngine() {
    }

    static LogFileEngine getInstance() {
        if (instance == null) {
            synchronized (LogFileEngine.class) {
                if (instance == null) {
                    instance = new LogFileEngine();
                }
            }
        }
        return instance;
    }

    boolean isEnabled() {
        return directory != null;
    }

    LogFilter getFilter() {
        return filter;
    }

    int getMinLevel() {
        return minLevel;
    }

    File getDirectory() {
        return directory;
    }

    String getFileName() {
        return fileName;
    }

    LogWriter getWriter() {
        return writer;
    }

    interface LogFilter {
        boolean accept(int level, String tag, String content);
    }

    /**
     * Appends one line per record: time, level, thread, tag and the text.
     */
    static class LogWriter {
        private static final String LEVELS = "?VDIWEA";

        synchronized void write(File file, String content, LogRecord record) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(record.getTime()));
            char level = record.getLevel() >= 1 && record.getLevel() <= 6 ? LEVELS.charAt(record.getLevel()) : '?';
            try (Writer out = new FileWriter(file, true)) {
                out.write(time + " " + level + "/" + record.getTag() + " [" + record.getThreadName() + "] " + content + "\n");
            } catch (IOException e) {
                // a record that cannot be written is dropped
            }
        }
    }
}
