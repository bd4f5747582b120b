// Stand-in for the zlog core library (lib.zlog.core, not served): the registered object formatters.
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

    public synchronized void register(Class<? extends LogFormatter>... parsers) {
        for (Class<? extends LogFormatter> parser : parsers) {
            try {
                formatters.add(parser.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create formatter " + parser.getName(), e);
            }
        }
    }

    /** The first registered formatter whose type accepts the object, or null. */
    public synchronized LogFormatter find(Object object) {
        for (LogFormatter formatter : formatters) {
            if (formatter.getType().isInstance(object)) {
                return formatter;
            }
        }
        return null;
    }
}
