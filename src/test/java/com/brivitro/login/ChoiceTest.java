/*
 * Builds ChoiceActivity and checks that its device-id text contains DEVICE. It then clicks
 * register and login in turn and reads the activity started by each click.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.register.RegisterAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first screen shows the device id and leads to registration or login. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTest extends StandInLoginTest {

    @Test
    public void showsDeviceIdAndOpensRegisterOrLogin() {
        ChoiceActivity activity = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        // Uses contains rather than equals, so extra text around the id is allowed.
        assertEquals(true, ((TextView) activity.findViewById(R.id.device_id)).getText().toString().contains(DEVICE));
        activity.findViewById(R.id.register).performClick();
        idle();
        assertEquals(RegisterAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent from Robolectric's queue, so this second read
        // sees only the intent from the login click.
        activity.findViewById(R.id.login).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
