/*
 * Makes PHONE the signed-in admin of DEVICE by opening a server session and storing its token,
 * phone and login flag. The test then opens MyInfoActivity, clicks logout and confirms the dialog
 * fragment that appears. Afterwards the server must hold no account for PHONE and no sessions, the
 * local login flag must be off, and ChoiceActivity must be among the started activities.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.zqprinter.mvp.view.home.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deleting the account from the account screen, after the warning is confirmed, removes
 * the account and its sessions on the server, clears the login state and opens the login choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends StandInLoginTest {

    private static final String PHONE = "13800000007";

    @Test
    public void confirmedDeletionRemovesAccountAndReturnsToChoice() {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        // The token comes from a real session, so the deletion request is checked against the same
        // server state the assertions read later.
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setUserPhone(PHONE);
        AppSettings.getInstance().setLoginStates(true);

        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        idle();
        activity.findViewById(com.brivitro.zqprinter.R.id.logout).performClick();
        idle();
        View warning = null;
        // The last DialogFragment found is used. If none exists, warning stays null and the click
        // below throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                warning = f.getView();
            }
        }
        warning.findViewById(com.brivitro.zqprinter.R.id.tv_submit).performClick();
        idle();

        assertNull(server.state().accounts.get(PHONE));
        assertTrue(server.state().sessions.isEmpty());
        assertFalse(AppSettings.getInstance().isLoginStates());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other activities may start first, so intents are drained until ChoiceActivity's appears.
        // If it never does, next ends up null and the final assertion throws.
        while (next != null && !ChoiceActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ChoiceActivity.class.getName(), next.getComponent().getClassName());
    }
}
