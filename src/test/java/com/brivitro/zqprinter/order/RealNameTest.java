package com.brivitro.zqprinter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.mvp.view.autonym.RealNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.OrdersArea;
import standin.StandInServer;
import standin.State;

/**
 * The sender's real name is verified with an id type and number; the server then holds
 * the real name and the screen reports result 200. A malformed number shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private static final String SENDER = "13700000001";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // a kept directory: the JVM reads the trust store named in the settings again later
        server = StandInServer.start(Paths.get("target", "stand-in", getClass().getSimpleName()), 0);
        server.useSettings();
        State.Session session = server.state().openSession("13800000000", "ZQ0001");
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife drops a click while its debounce flag is off; an earlier test in this JVM may
        // have left it off when its looper was thrown away.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void senderGetsARealName() {
        RealNameActivity activity = submit("110101199003071234");

        assertTrue(server.area(OrdersArea.class).hasRealName(SENDER));
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** An id number one digit short is an input error: the server's message shows and the user stays logged in. */
    @Test
    public void shortIdNumberShowsTheMessageAndStaysLoggedIn() {
        RealNameActivity activity = submit("11010119900307123");

        assertEquals("身份证号码格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.area(OrdersArea.class).hasRealName(SENDER));
        assertFalse(activity.isFinishing());
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals("com.brivitro.zqprinter.exit_login", sent.getAction());
        }
    }

    /** Three senders: the first page and then the last one are verified; the middle one is left. */
    @Test
    public void firstAndLastOfThreeSendersLeaveTheMiddleOne() {
        RealNameActivity activity = open("13700000001", "13700000002", "13700000003");
        verify(page(activity, "13700000001"), "110101199003071234");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        verify(page(activity, "13700000003"), "110101199003071235");

        assertEquals("剩余1个未实名", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertNotNull(page(activity, "13700000002"));
        assertNull(page(activity, "13700000003"));
        assertFalse(server.area(OrdersArea.class).hasRealName("13700000002"));
        assertFalse(activity.isFinishing());
    }

    /** Opens the screen for one sender, picks the first id type, enters {@code id} and submits. */
    private RealNameActivity submit(String id) {
        RealNameActivity activity = open(SENDER);
        assertFalse(server.area(OrdersArea.class).hasRealName(SENDER));
        verify(page(activity, SENDER), id);
        return activity;
    }

    /** Opens the screen with one page per sender mobile. */
    private RealNameActivity open(String... mobiles) {
        ArrayList<CreateRealNameRequest.ListBean> senders = new ArrayList<>();
        for (String mobile : mobiles) {
            CreateRealNameRequest.ListBean sender = new CreateRealNameRequest.ListBean();
            sender.setName("王寄件");
            sender.setMobileNumber(mobile);
            sender.setProvince("上海市");
            sender.setCity("上海市");
            sender.setCounty("浦东新区");
            sender.setAddress("世纪大道1号");
            senders.add(sender);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class).putExtra("info", senders);
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** On one page: picks the first id type, enters {@code id} and submits. */
    private static void verify(View page, String id) {
        page.findViewById(R.id.tv_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        findButton(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_id)).setText(id);
        page.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown page whose phone field holds this mobile, or null. */
    private static View page(RealNameActivity activity, String mobile) {
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (mobile.contentEquals(((EditText) page.findViewById(R.id.et_phone)).getText())) return page;
        }
        return null;
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
