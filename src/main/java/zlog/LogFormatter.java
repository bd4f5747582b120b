/*
 * Contract for converting a value of type T to log text; getType names T.
 */
package zlog;

import androidx.annotation.NonNull;

public interface LogFormatter<T extends Object> {
    /**
     * 行分隔符
     */
    String LINE_SEPARATOR = System.getProperty("line.separator");

    String format(@NonNull T data);

    @NonNull
    Class<T> getType();
}
