/*
 * Registers a new admin on RegisterAccountActivity against the in-process server. It requests a
 * code for the phone and reads that code from the server's SMS log. It also checks which password
 * makes the finish button usable. After submitting, it checks that the server holds the account
 * with that password and has made the phone this device's admin. It then checks that the login
 * screen is started with the phone passed along and that the register screen finishes.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.register.RegisterAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/**
 * A new admin registers with the code texted to the phone and a password; the server
 * keeps the account and the screen sends the user to log in with the phone filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountTest extends StandInLoginTest {

    private static final String PHONE = "13800000002";

    @Test
    public void newAdminRegistersWithTextedCode() {
        RegisterAccountActivity activity = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.pet_phone)).setText(PHONE);
        // Requesting the code makes the server record an SMS to this phone, which smsCode() reads
        // on the next line.
        activity.findViewById(R.id.tv_get_verty).performClick();
        idle();

        ((EditText) activity.findViewById(R.id.pet_verify)).setText(smsCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.ck_checked)).setChecked(true);
        Button finish = activity.findViewById(R.id.tv_finish);
        ((EditText) activity.findViewById(R.id.pet_password)).setText("123456");
        assertFalse(finish.isEnabled()); // digits only is refused
        ((EditText) activity.findViewById(R.id.pet_password)).setText("abc12345");
        // Mixing letters and digits enables finish, given the code and agreement already in place.
        assertTrue(finish.isEnabled());
        finish.performClick();
        idle();

        // Accounts on the server are keyed by phone.
        State.Account account = server.state().accounts.get(PHONE);
        assertNotNull(account);
        assertEquals("abc12345", account.password);
        // Registering also binds the phone as admin of the device whose id the base class set.
        assertEquals(PHONE, server.state().devices.get(DEVICE).admin);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen receives the phone as the "phone" extra.
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertTrue(activity.isFinishing());
    }
}
