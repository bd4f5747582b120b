/*
 * Sends a registration code from RegisterCodeActivity and checks the masked recipient line shown
 * on screen. It then enters the code texted to that recipient and goes on. It expects the server
 * to mark the device as checked and the screen to open RegisterAccountActivity. Nothing is seeded
 * first, so the recipient comes from the server's starting state.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.login.mvp.view.register.RegisterAccountActivity;
import com.brivitro.login.mvp.view.register.RegisterCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A registration code is sent to the site manager (shown with the phone masked), the
 * texted code is entered, the server checks the device and the user goes on to register.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCodeTest extends StandInLoginTest {

    @Test
    public void registrationCodeChecksDeviceThenOpensRegister() {
        RegisterCodeActivity activity = Robolectric.buildActivity(RegisterCodeActivity.class).setup().get();
        activity.findViewById(R.id.tv_send_register).performClick();
        idle();
        // The expected line shows the manager's phone masked in the middle. The full number is
        // needed below to read the SMS.
        assertEquals("注册码已发送至: 网点负责人 139****0000",
                ((TextView) activity.findViewById(R.id.tv_phone_info)).getText().toString());

        TextView next = activity.findViewById(R.id.tv_next);
        // The next button is disabled until a code has been typed.
        assertFalse(next.isEnabled());
        ((EditText) activity.findViewById(R.id.pet_register_code)).setText(smsCode("13900000000"));
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        // Accepting the code sets the checked flag on the server's record for this device.
        assertTrue(server.state().devices.get(DEVICE).checked);
        Intent after = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterAccountActivity.class.getName(), after.getComponent().getClassName());
    }
}
