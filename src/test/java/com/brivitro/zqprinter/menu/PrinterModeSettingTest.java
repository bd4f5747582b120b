/*
 * Checks that the printer mode screen stores its choices in AppSettings and shows them again on a
 * new instance. It opens the template popup, picks the one-main template, switches on the logo and
 * the sender copy, and reads the stored values. It then builds a second activity and expects the
 * same selections. The class does not use the login base class, so it hands the Application
 * context to AppConfig and AppSettings itself before any activity is built.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.home.PrinterModeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The template picked in the popup, the logo and the sender copy are kept where the printer reads them. */
@RunWith(RobolectricTestRunner.class)
public class PrinterModeSettingTest {

    @Test
    public void choiceIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        // Both static contexts are set before the first activity is built and before
        // AppSettings.getInstance is called.
        AppSettings.setContext(app);
        PrinterModeSettingActivity screen = Robolectric.buildActivity(PrinterModeSettingActivity.class).setup().get();
        // The default template is THREE_MAIN, and the sender-copy row is hidden with it.
        assertEquals(PrintTempName.THREE_MAIN.getValue(), text(screen, R.id.selectMode));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_printSendPage).getVisibility());

        screen.findViewById(R.id.ll_mode).performClick();
        // Runs the main looper so that the popup has been shown before getLatestPopupWindow reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_one_main).performClick();
        // The label shows the template's getValue(), while AppSettings stores its getName(), as
        // checked further down.
        assertEquals(PrintTempName.ONE_MAIN.getValue(), text(screen, R.id.selectMode));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_printSendPage).getVisibility());
        ((CompoundButton) screen.findViewById(R.id.useLogo)).setChecked(true);
        ((CompoundButton) screen.findViewById(R.id.printSendPage)).setChecked(true);

        // what MyPrinter reads when it prints
        assertEquals(PrintTempName.ONE_MAIN.getName(), AppSettings.getInstance().getPrintModel());
        assertTrue(AppSettings.getInstance().isUseLogo());
        assertTrue(AppSettings.getInstance().isPrintSender());

        // The new activity has only AppSettings to read from, so matching values show that the
        // choices outlast the first instance.
        PrinterModeSettingActivity again = Robolectric.buildActivity(PrinterModeSettingActivity.class).setup().get();
        assertEquals(PrintTempName.ONE_MAIN.getValue(), text(again, R.id.selectMode));
        assertTrue(((CompoundButton) again.findViewById(R.id.useLogo)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.printSendPage)).isChecked());
    }

    private static String text(PrinterModeSettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
