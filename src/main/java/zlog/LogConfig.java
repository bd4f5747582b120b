package zlog;

/**
 * Logging settings; LogConfigImpl holds the process-wide ones.
 */
public interface LogConfig {

    /**
     * Registers formatters for the value types they name.
     */
    LogConfig addParsers(Class<? extends LogFormatter>... parsers);
}
