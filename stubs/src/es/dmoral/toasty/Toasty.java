// Stand-in for Toasty 1.x (es.dmoral.toasty): a Toast whose text sits on a colour per kind, with an optional icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds each kind of toast in code, as a white TextView on a rounded GradientDrawable in that
 * kind's colour with an optional platform android.R icon; Toasty itself inflates its own layout,
 * with a tinted frame and its own white icons.
 */
public class Toasty {

    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_info : 0, INFO_COLOR, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.checkbox_on_background : 0, SUCCESS_COLOR, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_alert : 0, WARNING_COLOR, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_delete : 0, ERROR_COLOR, duration);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, 0, NORMAL_COLOR, duration);
    }

    private static Toast custom(Context context, CharSequence message, int iconRes, int tintColor, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        text.setBackground(background);
        if (iconRes != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            text.setCompoundDrawablePadding(pad);
        }
        toast.setView(text);
        return toast;
    }
}
