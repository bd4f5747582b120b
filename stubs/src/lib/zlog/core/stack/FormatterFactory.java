// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): formats a caller's stack frame
// with a java.util.Formatter pattern over (class name, method name, file name, line number).
package lib.zlog.core.stack;

public class FormatterFactory {

    public interface StackFormatter {
        String format(StackTraceElement element);
    }

    public static StackFormatter create(final String pattern) {
        return element -> element == null ? "" : String.format(pattern, element.getClassName(),
                element.getMethodName(), element.getFileName(), element.getLineNumber());
    }
}
