/*
 * Holds the logging settings as a lazily created singleton that LogPrinter reads on every call:
 * on/off switch, border, minimum level, stack offset, tag and stack format name.
 */
package zlog;

import android.text.TextUtils;

import lib.zlog.core.parser.LogParserRegistry;
import lib.zlog.core.stack.FormatterFactory;

class LogConfigImpl implements LogConfig {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile LogConfigImpl instance;

    private String tag;
    private String stackFormatName;
    /**
     * Defaults: printing on, borders on, level 1 (verbose in LogPrinter's mapping), no extra stack
     * offset; nothing in this class changes them.
     */
    private boolean enabled = true;
    private boolean border = true;
    private int logLevel = 1;
    private int stackOffset = 0;

    private LogConfigImpl() {
    }

    static LogConfigImpl getInstance() {
        if (instance == null) {
            synchronized (LogConfigImpl.class) {
                if (instance == null) {
                    instance = new LogConfigImpl();
                }
            }
        }
        return instance;
    }

    @SafeVarargs
    public final LogConfig addParsers(Class<? extends LogFormatter>... parsers) {
        LogParserRegistry.getInstance().register(parsers);
        return this;
    }

    String formatLocation(StackTraceElement caller) {
        // Null tells LogPrinter to build the location string itself.
        if (TextUtils.isEmpty(stackFormatName)) {
            return null;
        }
        return FormatterFactory.create(stackFormatName).format(caller);
    }

    /**
     * 是否打印
     */
    boolean isEnabled() {
        return enabled;
    }

    /**
     * 是否打印边框
     */
    boolean isBorder() {
        return border;
    }

    /**
     * 日志级别
     */
    int getLogLevel() {
        return logLevel;
    }

    /**
     * 堆栈偏移量，默认 0
     */
    int getStackOffset() {
        return stackOffset;
    }

    /**
     * 日志打印tag标识
     */
    String getTag() {
        // An empty or null tag falls back to "LogUtils".
        if (TextUtils.isEmpty(tag)) {
            return "LogUtils";
        }
        return tag;
    }

}
