// Stand-in for lib.zlog.core (the zlog logger's core, not a served library): the border pieces of a log block.
package lib.zlog.core.text;

public class LogLabelFactory {

    private static final String LINE = "════════════════════════════════════════════════════════════════";
    private static final String THIN = "────────────────────────────────────────────────────────────────";

    /**
     * 1 top border, 2 bottom border, 3 left edge of a text line, 4 divider.
     */
    public static String label(int type) {
        switch (type) {
            case 1:
                return "╔" + LINE;
            case 2:
                return "╚" + LINE;
            case 3:
                return "║ ";
            case 4:
                return "╟" + THIN;
            default:
                return "";
        }
    }
}
