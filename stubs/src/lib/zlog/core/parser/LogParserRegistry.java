// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): the formatters registered for
// value types; the first registered one whose type fits an object formats it.
package lib.zlog.core.parser;

import java.util.ArrayList;
import java.util.List;

import zlog.LogFormatter;

public class LogParserRegistry {

    private static final LogParserRegistry instance = new LogParserRegistry();

    private final List<LogFormatter> formatters = new ArrayList<>();

    public static LogParserRegistry getInstance() {
        return instance;
    }

    @SafeVarargs
    public final synchronized void register(Class<? extends LogFormatter>... parsers) {
        for (Class<? extends LogFormatter> parser : parsers) {
            boolean known = false;
            for (LogFormatter f : formatters) {
                known |= f.getClass() == parser;
            }
            if (known) {
                continue;
            }
            try {
                formatters.add(parser.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create formatter " + parser.getName(), e);
            }
        }
    }

    public synchronized LogFormatter find(Class<?> type) {
        for (LogFormatter f : formatters) {
            if (f.getType().isAssignableFrom(type)) {
                return f;
            }
        }
        return null;
    }
}
