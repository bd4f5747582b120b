// Stand-in for the zlog core library (lib.zlog.core, not served): caller-location formatters by name.
package lib.zlog.core.stack;

public class FormatterFactory {

    public interface StackFormatter {
        String format(StackTraceElement caller);
    }

    /** "short" gives Class.method(File:line) with the simple class name; any other name the full frame. */
    public static StackFormatter create(String name) {
        if ("short".equals(name)) {
            return caller -> {
                String className = caller.getClassName();
                return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                        + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
            };
        }
        return StackTraceElement::toString;
    }
}
