/*
 * Points the HTTPS proxy port at a port with no listener, then tries SMS login and password login
 * on the two pages of LoginActivity's ViewPager. After each attempt the latest dialog must contain
 * tv_sure. On the SMS page the test also clicks it and expects an intent with the Wi-Fi settings
 * action.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.login.fragment.PasswordLoginFragment;
import com.brivitro.login.mvp.view.login.fragment.VerifyLoginFragment;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * SMS and password login, their network error: when the login server can't be reached, both login pages
 * offer the Wi-Fi settings dialog (the "Net" tag of ErrorHandlingObserver), and its confirm
 * button opens the system Wi-Fi settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNetworkErrorTest extends StandInLoginTest {

    @Test
    public void unreachableServerOffersWifiSettingsOnBothPages() throws Exception {
        int closed;
        // Binding port 0 lets the system choose a free port, and closing the socket at once leaves
        // that port with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // The network goes nowhere: the proxy the stand-in set is a closed port (restored after the test).
        System.setProperty("https.proxyPort", String.valueOf(closed));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();

        // Phone, code and the consent checkbox are all filled so that the click gets as far as the
        // network request.
        View sms = page(activity, VerifyLoginFragment.class);
        ((EditText) sms.findViewById(R.id.phone)).setText("13800000003");
        ((EditText) sms.findViewById(R.id.verify)).setText("123456");
        ((CheckBox) sms.findViewById(R.id.ck_checked)).setChecked(true);
        sms.findViewById(R.id.login).performClick();
        idle();
        Dialog wifi = ShadowDialog.getLatestDialog();
        assertNotNull("SMS page: no Wi-Fi dialog", wifi.findViewById(R.id.tv_sure));
        wifi.findViewById(R.id.tv_sure).performClick();
        // The intent is checked only by its action, not by any component.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // page walks the fragment manager after the pager has moved to item 1 and the looper has
        // idled, so the password page's view exists by then.
        View password = page(activity, PasswordLoginFragment.class);
        ((EditText) password.findViewById(R.id.phone)).setText("13800000003");
        ((EditText) password.findViewById(R.id.password)).setText("abc12345");
        ((CheckBox) password.findViewById(R.id.ck_checked)).setChecked(true);
        password.findViewById(R.id.login).performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // second != wifi makes sure a new dialog appeared. If the SMS page's dialog is still the
        // latest, the argument is null and the assertion fails.
        assertNotNull("password page: no Wi-Fi dialog", second != wifi ? second.findViewById(R.id.tv_sure) : null);
    }

    /**
     * Returns the view of the first fragment of the given type, or throws AssertionError naming
     * the type.
     */
    private static View page(LoginActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
