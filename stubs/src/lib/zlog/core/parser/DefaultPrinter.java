// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): the default formatters
// (throwables, collections, maps).
package lib.zlog.core.parser;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

import lib.zlog.core.text.LogTextUtil;
import zlog.LogFormatter;

public class DefaultPrinter {

    @SuppressWarnings("unchecked")
    public static final Class<? extends LogFormatter>[] PARSER = new Class[]{
            ThrowableFormatter.class, CollectionFormatter.class, MapFormatter.class};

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

    public static class CollectionFormatter implements LogFormatter<Collection> {
        @Override
        public String format(@NonNull Collection data) {
            StringBuilder sb = new StringBuilder(data.getClass().getSimpleName() + " size = " + data.size());
            int i = 0;
            for (Object item : data) {
                sb.append(LINE_SEPARATOR).append('[').append(i++).append("] ").append(LogTextUtil.objectToString(item));
            }
            return sb.toString();
        }

        @NonNull
        @Override
        public Class<Collection> getType() {
            return Collection.class;
        }
    }

    public static class MapFormatter implements LogFormatter<Map> {
        @Override
        public String format(@NonNull Map data) {
            StringBuilder sb = new StringBuilder(data.getClass().getSimpleName() + " size = " + data.size());
            for (Object o : data.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                sb.append(LINE_SEPARATOR).append(LogTextUtil.objectToString(entry.getKey()))
                        .append(" -> ").append(LogTextUtil.objectToString(entry.getValue()));
            }
            return sb.toString();
        }

        @NonNull
        @Override
        public Class<Map> getType() {
            return Map.class;
        }
    }
}
