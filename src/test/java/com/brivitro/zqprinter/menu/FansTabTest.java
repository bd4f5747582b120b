/*
 * Checks the fans tab inside the menu screen. The test puts an account, a session token and cached
 * device info with a tag in place, builds the menu activity and finds the tab's fragment. It then
 * finds the web view inside that fragment and compares its last loaded URL with the expected one.
 * Finally it clicks the toolbar's right button and checks the activity that was started and its
 * url extra. Login state is held in the AppSettings singleton, so all of it is set before the
 * activity is built.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.fans.UserManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 12, the fans tab's own page (not FansBusinessActivity): it loads the user-management page
 * with the device id and the session token the stand-in issued; its "设置" opens the settings page
 * with that token.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTabTest extends StandInLoginTest {

    @Test
    public void tabPageCarriesDeviceAndToken() {
        // The account must exist on the server before a session can be opened for it, and the
        // token returned is the one both expected URLs must carry.
        server.state().addAccount("13800000012", "abc12345");
        String token = server.state().openSession("13800000012", DEVICE).token;
        AppSettings.getInstance().setToken(token);
        AppSettings.getInstance().setLoginStates(true);
        // Only deviceTag is filled in the cached device info, so the expected URL ends with
        // &deviceTag=front.
        AppSettings.getInstance().setDeviceInfo(new com.google.gson.Gson().fromJson(
                "{\"deviceTag\":\"front\"}", GetRegisterInfoResponse.class));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        UserManagerFragment tab = null;
        // If more than one UserManagerFragment is attached, the last one found is used; if none
        // is, tab stays null and the lookup below throws.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserManagerFragment) tab = (UserManagerFragment) f;
        }
        // find returns the view itself when it is a WebView and otherwise searches its children,
        // so the lookup works whether R.id.webView is the WebView or a layout around it.
        android.webkit.WebView page = find(tab.getView().findViewById(R.id.webView));
        // The query parameters are compared as one string, so their order counts: deviceId, then
        // token, then deviceTag.
        assertEquals("https://ems.courier.example/app/userManage/index.html?deviceId=" + DEVICE + "&token=" + token
                + "&deviceTag=front", shadowOf(page).getLastLoadedUrl());

        tab.getView().findViewById(R.id.toolbar_right).performClick();
        // The shadow hands back the oldest started intent not yet taken.
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebBusinessActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("https://ems.courier.example/app/setUp/index.html?token=" + token, settings.getStringExtra("url"));
    }

    /**
     * Depth-first, pre-order search: the given view is checked before its children, and each
     * child's whole subtree before the next child. It returns the first WebView met, or null when
     * there is none; a null v also gives null, because instanceof is false for null.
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
}
