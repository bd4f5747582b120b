/*
 * Static entry point that passes error-level logging to one shared LogPrinter.
 */
package zlog;

public final class ZLog {
    private static LogPrinter printer = new LogPrinter();

    static {
        LogConfigImpl.getInstance();
        LogFileEngine.getInstance();
    }

    public static void error(Object object) {
        printer.error(object);
    }
}
