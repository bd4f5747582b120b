// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): one log record's metadata.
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

    public long getTime() {
        return time;
    }

    public int getLevel() {
        return level;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getTag() {
        return tag;
    }
}
