// Stand-in for the zlog core library (lib.zlog.core, not served): one log record's metadata.
package lib.zlog.core.file;

public class LogRecord {
    private final long time;
    private final int level;
    private final String threadName;
    private final String tag;

    public LogRecord(long time, int level, String threadName, String tag) {
        this.time = time;
        this.level = level;
        this.threadName = threadName;
        this.tag = tag;
    }
}
