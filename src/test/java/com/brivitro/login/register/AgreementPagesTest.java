/*
 * Opens the two agreement pages the way their parent screens do, by starting them for a result
 * with request code 8. Each page is built from the intent the parent started, and the test checks
 * the web page it loads. Pressing accept must finish the page with result code 1. For the order
 * screen, that result is fed back to the parent, and its agreement box must then be ticked. No
 * server is started. Setup fills only the app's context holders and the device id.
 */
package com.brivitro.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.R;
import com.brivitro.login.mvp.view.register.RegisterAccountActivity;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;
import com.brivitro.zqprinter.mvp.view.order.PromiseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The privacy page opened from the register screen returns result 1 on accept.
 * The service agreement page opened from the order screen returns result 1 on accept and ticks its box.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /**
     * Setup sets only the context holders and device id that the screens read through AppSettings.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
    }

    /**
     * Finds the WebView at or under the view with the webView id and returns its shadow, which
     * records the last URL loaded.
     */
    private static ShadowWebView page(Activity a) {
        return shadowOf(find(a.findViewById(R.id.webView)));
    }

    /**
     * Searches depth-first and returns the first WebView found, or null if there is none in the
     * tree.
     */
    private static android.webkit.WebView find(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Presses accept and drains the looper, then expects the page to be finishing with result code
     * 1.
     */
    private static void acceptReturnsOne(Activity page) {
        page.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's debounce re-enables clicks on the next loop
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(1, shadow.getResultCode());
    }

    @Test
    public void registerPrivacyPageAcceptReturnsOne() {
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        register.findViewById(R.id.tv_promise).performClick();
        // The register screen starts the privacy page for a result. The request code and target
        // class are checked before the page is built.
        ShadowActivity.IntentForResult started = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertEquals(RegisterPromiseActivity.class.getName(), started.intent.getComponent().getClassName());

        // The page is built from the same intent the register screen started, so anything that
        // screen put in it reaches the page.
        RegisterPromiseActivity promise = Robolectric.buildActivity(RegisterPromiseActivity.class, started.intent).setup().get();
        // The looper is drained so the page has loaded its URL before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://docs.example/official/html/privacy.html", page(promise).getLastLoadedUrl());
        // The toolbar title must equal the register screen's own string resource for the promise
        // link.
        assertEquals(register.getString(R.string.tv_register_promise),
                ((TextView) promise.findViewById(R.id.toolbar_title)).getText().toString());
        acceptReturnsOne(promise);
    }

    @Test
    public void serviceAgreementAcceptReturnsOne() {
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The order screen's views are looked up in the zqprinter module's R, not the login
        // module's R imported above.
        order.findViewById(com.brivitro.zqprinter.R.id.tv_promise).performClick();
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);

        PromiseActivity promise = Robolectric.buildActivity(PromiseActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://libs.example/html/protocol.html", page(promise).getLastLoadedUrl());
        acceptReturnsOne(promise);
        // Robolectric does not deliver results by itself. receiveResult hands the page's result
        // code to the order screen's onActivityResult, which must tick the box.
        shadowOf(order).receiveResult(started.intent, shadowOf(promise).getResultCode(), null);
        assertTrue(((android.widget.CheckBox) order.findViewById(com.brivitro.zqprinter.R.id.ck_checked)).isChecked());
    }
}
