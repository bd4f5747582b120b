/*
 * Opens a real session for PHONE on DEVICE and stores its token and login flag. It then closes all
 * of PHONE's sessions on the server before building RegisterInfoBusinessActivity, so the screen's
 * first request carries a token the server no longer holds. Finally it reads the latest dialog's
 * label, taps tv_sure, and expects the flag cleared and ChoiceActivity started.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.setting.RegisterInfoBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A screen that calls the server with a token the server no longer knows (logged out
 * elsewhere) gets 401; the app shows "登录已失效，请重新登录" and, confirmed, clears the login
 * state and opens the login choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenTest extends StandInLoginTest {

    private static final String PHONE = "13800000006";

    @Test
    public void staleTokenForcesReLogin() {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        String token = server.state().openSession(PHONE, DEVICE).token;
        AppSettings.getInstance().setToken(token);
        AppSettings.getInstance().setLoginStates(true);
        // The sessions close after the token is stored, so the app still counts itself logged in
        // when the screen is built.
        server.state().closeSessions(PHONE);

        Activity activity = Robolectric.buildActivity(RegisterInfoBusinessActivity.class).setup().get();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView label = dialog.getWindow().getDecorView().findViewById(R.id.label);
        assertEquals("登录已失效，请重新登录", label.getText().toString());
        dialog.getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
        idle();

        assertFalse(AppSettings.getInstance().isLoginStates());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The restart intent may come from the application or from the activity, so the
        // application's queue is read first and the activity's only if that is empty.
        if (next == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ChoiceActivity.class.getName(), next.getComponent().getClassName());
    }
}
