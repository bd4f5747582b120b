// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): turns objects into log text and
// splits long text into pieces logcat accepts.
package lib.zlog.core.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.zlog.core.parser.LogParserRegistry;
import zlog.LogFormatter;

public class LogTextUtil {

    /** Longest piece chunk returns; LogPrinter prints longer text piece by piece. */
    public static final int CHUNK_SIZE = 2800;

    @SuppressWarnings("unchecked")
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        LogFormatter formatter = LogParserRegistry.getInstance().find(object.getClass());
        if (formatter != null) {
            return formatter.format(object);
        }
        if (object.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
        }
        return object.toString();
    }

    public static List<String> chunk(String content) {
        List<String> pieces = new ArrayList<>();
        for (int i = 0; i < content.length(); i += CHUNK_SIZE) {
            pieces.add(content.substring(i, Math.min(content.length(), i + CHUNK_SIZE)));
        }
        return pieces;
    }
}
