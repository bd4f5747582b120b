// Stand-in for the zlog core library (lib.zlog.core, not served): object-to-text and chunking.
package lib.zlog.core.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.zlog.core.parser.LogParserRegistry;
import zlog.LogFormatter;

public class LogTextUtil {
    private static final int CHUNK = 2800;

    @SuppressWarnings("unchecked")
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        LogFormatter formatter = LogParserRegistry.getInstance().find(object);
        if (formatter != null) {
            return formatter.format(object);
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }

    /** Splits text into pieces of at most 2800 characters. */
    public static List<String> chunk(String content) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < content.length(); i += CHUNK) {
            parts.add(content.substring(i, Math.min(content.length(), i + CHUNK)));
        }
        return parts;
    }
}
