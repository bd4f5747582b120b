// Stand-in for the zlog core library (lib.zlog.core, not served): the border pieces of a log block.
package lib.zlog.core.text;

public class LogLabelFactory {
    private static final String LINE = "────────────────────────────────────────────────────────";
    private static final String DOUBLE = "════════════════════════════════════════════════════════";

    /** 1 top border, 2 bottom border, 3 left edge of a body line, 4 divider. */
    public static String label(int type) {
        switch (type) {
            case 1:
                return "╔" + DOUBLE;
            case 2:
                return "╚" + DOUBLE;
            case 3:
                return "║ ";
            case 4:
                return "╟" + LINE;
            default:
                return "";
        }
    }
}
