/*
 * Drives a logout through the menu screen while a session is open for the device admin. The test
 * builds the menu, taps the fourth bottom-bar item to reach the mine tab and taps its exit view.
 * It then taps the confirm button of the newest dialog. At the end it checks that the cached login
 * flag is cleared and that the next started activity is the login choice screen.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.home.UserHomeFragment;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "log out" on the mine tab, confirmed, clears the login state and opens the login choice. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends StandInLoginTest {

    private static final String PHONE = "13800000015";

    @Test
    public void confirmedLogoutOpensLoginChoice() {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        ((BottomBarLayout) menu.findViewById(R.id.bbl)).getChildAt(3).performClick();
        idle();
        Fragment mine = null;
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserHomeFragment) {
                mine = f;
            }
        }
        // Intents started while the menu was being built are dropped, so the intent checked at the
        // end can only come from the logout.
        shadowOf(menu).clearNextStartedActivities();
        mine.getView().findViewById(R.id.exit).performClick();
        idle();
        // getLatestDialog gives the most recently shown dialog, here the confirmation raised by
        // the exit click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        idle();

        assertFalse(AppSettings.getInstance().isLoginStates());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChoiceActivity.class.getName(), next.getComponent().getClassName());
    }
}
