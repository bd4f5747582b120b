package zlog;

/**
 * The logging settings LogConfigImpl holds.
 */
public interface LogConfig {
}
