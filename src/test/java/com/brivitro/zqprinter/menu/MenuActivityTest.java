/*
 * Exercises the menu activity with a logged-in device admin. It checks the tab layout, switching
 * tabs by click and by intent extras, and server notices that appear in order and only once. It
 * also checks messages posted on the EventBus default bus, which open the fans notice page or log
 * the user out. logIn prepares the server account, the session and the cached device info before
 * each test, and each test then builds its own activity.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.api.entity.response.MessageProtocolModel;
import com.brivitro.web.mvp.view.window.FansNotityActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.dialog.FunctionRemindDialogFragment;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.mvp.view.home.UserHomeFragment;
import com.brivitro.zqprinter.mvp.view.main.MainFragment;
import com.brivitro.zqprinter.mvp.view.record.fragment.RecordFragment;
import com.brivitro.zqprinter.mvp.view.fans.UserManagerFragment;
import com.chaychan.library.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import standin.DeviceArea;

/** The menu screen's tabs, its one-time server notices and its heartbeat messages. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends StandInLoginTest {

    private static final String PHONE = "13800000016";

    @Before
    public void logIn() {
        // Runs before every test: the account, the admin binding, the session token and the login
        // flag must be in place before MenuActivity is built. The cached device admin is also set
        // to PHONE.
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setDeviceAdmin(PHONE);
        AppSettings.getInstance().setDeviceInfo(info);
    }

    /**
     * Returns the first fragment of the given type among those held by the activity's support
     * fragment manager, cast to that type, or null if there is none. Child fragment managers are
     * not searched.
     */
    private static <T extends Fragment> T find(MenuActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Four tabs (home, records, fans, mine); tapping a tab shows its page; "isrecord" opens records. */
    @Test
    public void fourTabsSwitchPages() {
        ActivityController<MenuActivity> c = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = c.get();
        idle();
        BottomBarLayout bar = menu.findViewById(R.id.bbl);
        ViewPager pager = menu.findViewById(R.id.content);
        // The bar and the pager adapter must agree on four pages, and all four fragments must be
        // attached right after setup, not only the visible one.
        assertEquals(4, bar.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        assertNotNull(find(menu, MainFragment.class));
        assertNotNull(find(menu, RecordFragment.class));
        assertNotNull(find(menu, UserManagerFragment.class));
        assertNotNull(find(menu, UserHomeFragment.class));
        assertEquals(0, pager.getCurrentItem());

        // Clicking bar child 3 must move both the pager and the bar's own selection to index 3.
        bar.getChildAt(3).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, bar.getCurrentItem());

        // newIntent delivers the intent to the running activity instead of building a new one;
        // isrecord alone selects index 1.
        c.newIntent(new Intent(menu, MenuActivity.class).putExtra("isrecord", true));
        idle();
        assertEquals(1, pager.getCurrentItem());
        // With both extras set, isfans wins and gives index 2, not 1.
        c.newIntent(new Intent(menu, MenuActivity.class).putExtra("isfans", true).putExtra("isrecord", true));
        idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /** The confidential notice first, then the function notice; neither comes again. */
    @Test
    public void noticesShowOnceEach() {
        // Notices are posted before the activity is built, so they are already there when it
        // starts. The one flagged true is the one expected in the warning dialog.
        DeviceArea area = server.area(DeviceArea.class);
        area.postNotice(true, "保密提示", "请勿泄露寄件人信息", null);
        // The function notice has empty content and an image URL instead.
        area.postNotice(false, "新功能", "", "https://img.example/remind.png");

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        WaringDialogFragment warning = find(menu, WaringDialogFragment.class);
        assertNotNull("confidential notice shown", warning);
        // Only one notice is shown at a time: the function notice must not be attached until the
        // warning is submitted.
        assertNull("function notice waits for the first", find(menu, FunctionRemindDialogFragment.class));
        assertEquals("保密提示", ((TextView) warning.requireDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请勿泄露寄件人信息", ((TextView) warning.requireDialog().findViewById(R.id.tv_content)).getText().toString());
        warning.requireDialog().findViewById(R.id.tv_submit).performClick();
        idle();
        assertNotNull("function notice after the first", find(menu, FunctionRemindDialogFragment.class));

        // A second activity instance must show neither notice, so the fact that they were shown is
        // kept beyond the first instance.
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        assertNull(find(again, WaringDialogFragment.class));
        assertNull(find(again, FunctionRemindDialogFragment.class));
    }

    /**
     * Wraps one message with the given id and value in a new list, the payload posted on the bus
     * below.
     */
    private static ArrayList<MessageProtocolModel> message(int id, String val) {
        MessageProtocolModel m = new MessageProtocolModel();
        m.setId(id);
        m.setVal(val);
        ArrayList<MessageProtocolModel> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /** A fans message opens the notice page; a logout for another admin is ignored, for this one logs out. */
    @Test
    public void heartbeatMessages() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        shadowOf(menu).clearNextStartedActivities();

        // Id 2 carries fans info, and its value must reach the notice page unchanged as the info
        // extra.
        EventBus.getDefault().post(message(2, "{\"title\":\"新粉丝\"}"));
        idle();
        Intent fans = shadowOf(menu).getNextStartedActivity();
        assertEquals(FansNotityActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("{\"title\":\"新粉丝\"}", fans.getStringExtra("info"));

        // Id 3 with a phone other than the admin's must leave the login flag on and the server's
        // single session, opened in logIn, in place.
        EventBus.getDefault().post(message(3, "13999999999"));
        idle();
        assertTrue(AppSettings.getInstance().isLoginStates());
        assertEquals(1, server.state().sessions.size());

        // Id 3 with the admin's phone must clear the login flag and bring up a dialog.
        EventBus.getDefault().post(message(3, PHONE));
        idle();
        assertFalse(AppSettings.getInstance().isLoginStates());
        boolean dialog = false;
        // Any DialogFragment counts; the kind of dialog is not checked.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            dialog |= f instanceof DialogFragment;
        }
        assertTrue("logout dialog shown", dialog);
    }
}
