// Stand-in for the zlog core library (lib.zlog.core, not served): the default formatter set.
package lib.zlog.core.parser;

import android.util.Log;

import androidx.annotation.NonNull;

import zlog.LogFormatter;

public class DefaultPrinter {
    @SuppressWarnings("unchecked")
    public static final Class<? extends LogFormatter>[] PARSER = new Class[]{ThrowableFormatter.class};

    /** Prints a Throwable with its stack trace. */
    public static class ThrowableFormatter implements LogFormatter<Throwable> {
        @Override
        public String format(@NonNull Throwable data) {
            return Log.getStackTraceString(data);
        }

        @NonNull
        @Override
        public Class<Throwable> getType() {
            return Throwable.class;
        }
    }
}
