package zlog;

import java.io.File;

import lib.zlog.core.file.LogRecord;

/**
 * Where and whether LogPrinter writes log records to a file. Off until a writer is set up; nothing
 * in the app sets one up, so logs go to the console only.
 */
class LogFileEngine {

    interface Filter {
        boolean accept(int level, String tag, String content);
    }

    interface Writer {
        void write(File file, String content, LogRecord record);
    }

    private static LogFileEngine instance;

    private boolean enabled = false;
    private int minLevel = 1;
    private String directory = "";
    private String fileName = "zlog.txt";
    private Filter filter;
    private Writer writer;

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
        return enabled;
    }

    int getMinLevel() {
        return minLevel;
    }

    String getDirectory() {
        return directory;
    }

    String getFileName() {
        return fileName;
    }

    Filter getFilter() {
        return filter;
    }

    Writer getWriter() {
        return writer;
    }
}
