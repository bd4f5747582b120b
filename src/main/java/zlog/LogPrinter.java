/*
 * Formats log content and sends it to logcat and, through LogFileEngine, to a log file. A call
 * goes error, logObject, logFormatted, then logInternal, which formats arguments, writes the file
 * and then prints. Content over 2800 characters is printed as a header, then each chunk from
 * LogTextUtil re-enters logInternal in chunk mode, then a footer. The caller's location comes from
 * scanning the current stack for the first frame past ZLog or LogPrinter.
 */
package zlog;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.IllegalFormatConversionException;
import java.util.MissingFormatArgumentException;
import java.util.UnknownFormatConversionException;

import lib.zlog.core.file.LogRecord;
import lib.zlog.core.parser.DefaultPrinter;
import lib.zlog.core.text.LogLabelFactory;
import lib.zlog.core.text.LogTextUtil;

/**
 * 日志工具核心类，实现日志的格式化、输出到控制台和文件
 */
class LogPrinter {
    /**
     * Ten tag suffixes; only the first five are used, to tell header, location, separator, body
     * and footer lines apart.
     */
    private static final String[] sectionMarkers = {"\u2780", "\u2781", "\u2782", "\u2783", "\u2784", "\u2785",
            "\u2786", "\u2787", "\u2788", "\u2789"};
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private LogConfigImpl config;
    private LogFileEngine engine;

    LogPrinter() {
        config = LogConfigImpl.getInstance();
        engine = LogFileEngine.getInstance();
        config.addParsers(DefaultPrinter.PARSER);
    }

    /**
     * A tag stored in localTag is used once and then removed, so it never carries over to a later
     * call on the same thread.
     */
    private String resolveTag() {
        String tempTag = localTag.get();
        if (!TextUtils.isEmpty(tempTag)) {
            localTag.remove();
            return tempTag;
        }
        return config.getTag();
    }

    private StackTraceElement findCallerElement() {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // ZLog frames are searched first; LogPrinter frames are the fallback when logging did not
        // come through ZLog.
        int stackOffset = findCallerIndex(traces, ZLog.class);
        if (stackOffset == -1) {
            stackOffset = findCallerIndex(traces, LogPrinter.class);
            if (stackOffset == -1) {
                return null;
            }
        }

        // A positive configured offset moves further up the stack, but only if the new index stays
        // inside the array.
        if (config.getStackOffset() > 0) {
            int newStackIndex = stackOffset + config.getStackOffset();
            if (newStackIndex < traces.length) {
                stackOffset = newStackIndex;
            }
        }

        return traces[stackOffset];
    }

    private int findCallerIndex(final StackTraceElement[] traces, final Class clazz) {
        // Returns the index just after the match; for example, ZLog.error at index 6 gives 7, the
        // frame that called ZLog.
        for (int i = 5; i < traces.length; i++) {
            String className = traces[i].getClassName();
            // For LogPrinter, a frame followed by another LogPrinter frame is skipped, so the
            // match is the last of a run and i + 1 is the first frame outside it.
            if (clazz.equals(LogPrinter.class)
                    && i < traces.length - 1
                    && traces[i + 1].getClassName().equals(LogPrinter.class.getName())) {
                continue;
            }
            if (className.equals(clazz.getName())) {
                return i + 1;
            }
        }
        return -1;
    }

    private String getCallerLocation() {
        String caller = config.formatLocation(findCallerElement());
        if (caller != null) return caller;
        //使用默认方式获取堆栈信息

        StackTraceElement stack = findCallerElement();
        String stackStr = stack.toString();
        // Fallback format: a frame com.a.Foo.run(Foo.java:31) becomes Foo.run(Foo.java:31), built
        // from the simple class name, the method name and the bracketed file-and-line part.
        String linkStr = stackStr.substring(stackStr.lastIndexOf('('), stackStr.length());//获取 (ActivityTest.java:31) 这种类型的字符串
        String className = stack.getClassName();    //获取完整类名
        String simpleName = className.substring(className.lastIndexOf(".") + 1);    //获取类的简单名称，ActivityTest
        return String.format("%s.%s%s", simpleName, stack.getMethodName(), linkStr);
    }

    private void logObject(int level, Object object) {
        logFormatted(level, LogTextUtil.objectToString(object));
    }

    /**
     * isNeedSave true marks a chunk from the long-content path: it keeps the given tag and skips
     * argument formatting and file writing.
     */
    private void logInternal(int level, String content, String tag, boolean isNeedSave, Object... args) {
        if (isNeedSave) {
            if (TextUtils.isEmpty(tag)) {
                tag = resolveTag();
            }
        } else {
            tag = resolveTag();
        }
        if (!isNeedSave) {
            //格式化参数并写入文件
            if (args != null && args.length > 0) {
                try {
                    // A bad format string or argument is reported at level 5, and the unformatted
                    // content is kept.
                    content = String.format(content, args);
                } catch (MissingFormatArgumentException e) {
                    printLog(5, tag, Log.getStackTraceString(e));
                } catch (IllegalFormatConversionException e) {
                    printLog(5, tag, Log.getStackTraceString(e));
                } catch (UnknownFormatConversionException e) {
                    printLog(5, tag, Log.getStackTraceString(e));
                }
            }
            //写日志到文件
            writeToFile(tag, content, level);
        }
        // File writing above runs before these checks, so the on/off switch and console level do
        // not filter what is saved.
        if (config.isEnabled()) {
            if (level >= config.getLogLevel()) {
                // Over 2800 characters the content is split by LogTextUtil.chunk, and each chunk
                // goes through the short-content branch below.
                if (content.length() > 2800) {
                    if (config.isBorder()) {
                        //打印头部分隔线
                        printLog(level, tag + sectionMarkers[0], LogLabelFactory.label(1));
                        String location = getCallerLocation();
                        printLog(level, tag + sectionMarkers[1], LogLabelFactory.label(3) + location);
                        printLog(level, tag + sectionMarkers[2], LogLabelFactory.label(4));
                    }

                    for (String s : LogTextUtil.chunk(content)) {
                        logInternal(level, s, tag, true, args);
                    }

                    if (config.isBorder()) {
                        printLog(level, tag + sectionMarkers[4], LogLabelFactory.label(2));
                    }

                } else {
                    if (config.isBorder()) {
                        // Chunk calls print only body lines, because the long-content path already
                        // printed the header and prints the footer afterwards.
                        if (isNeedSave) {
                            String[] split = content.split(LogFormatter.LINE_SEPARATOR);
                            for (String substring : split) {
                                printLog(level, tag + sectionMarkers[3], LogLabelFactory.label(3) + substring);
                            }
                        } else {
                            //打印头部分隔线
                            printLog(level, tag + sectionMarkers[0], LogLabelFactory.label(1));
                            //打印日志信息入口位置（类名.方法名(文件名:行号)）
                            printLog(level, tag + sectionMarkers[1], LogLabelFactory.label(3) + getCallerLocation());
                            //分隔符
                            printLog(level, tag + sectionMarkers[2], LogLabelFactory.label(4));
                            //打印主体消息文本
                            String[] lines = content.split(LogFormatter.LINE_SEPARATOR);
                            for (String line : lines) {
                                printLog(level, tag + sectionMarkers[3], LogLabelFactory.label(3) + line);
                            }
                            //打印尾部分隔线
                            printLog(level, tag + sectionMarkers[4], LogLabelFactory.label(2));
                        }

                    } else {
                        printLog(level, tag, content);
                    }
                }
            }
        }
    }

    /**
     * Synchronized on this printer so one call's lines are all printed before the next call
     * starts; the chunk recursion stays inside the lock.
     */
    private synchronized void logFormatted(int level, String content, Object... args) {
        logInternal(level, content, null, false, args);
    }

    private void printLog(int level, String tag, String content) {
        // Without borders no location line is printed, so each line carries its own caller
        // location instead.
        if (!config.isBorder()) {
            String location = getCallerLocation();
            content = location + ": " + content;
        }
        // Levels 1 to 6 map to verbose, debug, info, warn, error and wtf; any other level prints
        // nothing.
        switch (level) {
            case 1:
                Log.v(tag, content);
                break;
            case 2:
                Log.d(tag, content);
                break;
            case 3:
                Log.i(tag, content);
                break;
            case 4:
                Log.w(tag, content);
                break;
            case 5:
                Log.e(tag, content);
                break;
            case 6:
                Log.wtf(tag, content);
                break;
            default:
                break;
        }
    }

    /**
     * 写日志到文件
     *
     * @param tag     TAG
     * @param content CONTENT
     */
    private void writeToFile(String tag, String content, int level) {
        // A line reaches the file only when the engine is on, its filter (if any) accepts it, and
        // the level reaches the engine's minimum.
        if (!engine.isEnabled()) {
            return;
        }
        if (engine.getFilter() != null) {
            if (!engine.getFilter().accept(level, tag, content)) {
                return;
            }
        }
        if (level < engine.getMinLevel()) {
            return;
        }
        File logFile = new File(engine.getDirectory(), engine.getFileName());
        // With file logging on, a writer must be set; otherwise this throws out of logInternal
        // before anything reaches logcat.
        if (engine.getWriter() != null) {
            LogRecord record = new LogRecord(System.currentTimeMillis(), level, Thread.currentThread().getName(), tag);
            engine.getWriter().write(logFile, content, record);
        } else {
            throw new IllegalArgumentException("LogFileEngine must not Null");
        }
    }

    /**
     * Error level is 5, which printLog sends to Log.e.
     */
    public void error(Object object) {
        logObject(5, object);
    }
}
