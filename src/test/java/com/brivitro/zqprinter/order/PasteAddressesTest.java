/*
 * Checks the paste-to-parse path: text holding two addresses goes from AnalysisActivity to the
 * server's parser, the parsed receivers appear on CheckAdressInfoActivity, and confirming returns
 * them as a list under the adress extra. Each test starts its own server and session, points the
 * static settings at the Robolectric application, and makes RxJava's io scheduler a trampoline so
 * network calls run on the calling thread and results are ready after one looper idle. tearDown
 * undoes the scheduler hook and stops the server.
 */
package com.brivitro.zqprinter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.analysis.AnalysisActivity;
import com.brivitro.zqprinter.mvp.view.order.analysis.CheckAdressInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;
import standin.State;

/**
 * Two addresses pasted as one text are parsed by the server into name, phone, province,
 * city, county and detail, checked, and handed back as two receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class PasteAddressesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // a kept directory: the JVM reads the trust store named in the settings again later
        server = StandInServer.start(Paths.get("target", "stand-in", getClass().getSimpleName()), 0);
        server.useSettings();
        State.Session session = server.state().openSession("13800000000", "ZQ0001");
        Application app = RuntimeEnvironment.getApplication();
        // Both static context holders get the application before any setting is written.
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        // A trampoline runs io work at once on the current thread, so the parse call has finished
        // by the time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife drops a click while its debounce flag is off; an earlier test in this JVM may
        // have left it off when its looper was thrown away.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so it is set with a null target.
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Without the reset, the trampoline hook would carry over into later tests in this JVM.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoPastedAddressesBecomeTwoReceivers() {
        AnalysisActivity paste = Robolectric.buildActivity(AnalysisActivity.class).setup().get();
        // with nothing pasted, 解析 cannot be tapped
        assertFalse(paste.findViewById(R.id.tv_analysis).isEnabled());
        ((EditText) paste.findViewById(R.id.et_info)).setText(
                "张三 13800001111 广东省深圳市南山区科技园1号；李四，13900002222，北京市朝阳区建国路88号");
        // The button is enabled now that text is present.
        paste.findViewById(R.id.tv_analysis).performClick();
        // Runs the parse result's delivery and the start of the check screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent check = shadowOf(paste).getNextStartedActivity();
        assertEquals(CheckAdressInfoActivity.class.getName(), check.getComponent().getClassName());

        // Built from the intent the paste screen started, so the parsed receivers arrive through
        // its extras.
        CheckAdressInfoActivity checkScreen = Robolectric.buildActivity(CheckAdressInfoActivity.class, check).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        checkScreen.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No caller activity exists, so the result code and intent are read from the shadow.
        ShadowActivity shadow = shadowOf(checkScreen);
        assertEquals(5, shadow.getResultCode());
        List<AdressInfoResponse.AddressBookBean> receivers =
                (List<AdressInfoResponse.AddressBookBean>) shadow.getResultIntent().getSerializableExtra("adress");
        // The text holds one entry separated by spaces and one by full-width commas, joined by a
        // full-width semicolon; two receivers must come back.
        assertEquals(2, receivers.size());
        assertEquals("张三", receivers.get(0).getName());
        assertEquals("13800001111", receivers.get(0).getMobile());
        assertEquals("广东省", receivers.get(0).getProvince());
        assertEquals("深圳市", receivers.get(0).getCity());
        assertEquals("南山区", receivers.get(0).getDistrict());
        assertEquals("科技园1号", receivers.get(0).getAddress());
        assertEquals("李四", receivers.get(1).getName());
        // For the second entry the city comes back as 北京市 and the district and detail are split
        // from the rest.
        assertEquals("北京市", receivers.get(1).getCity());
        assertEquals("朝阳区", receivers.get(1).getDistrict());
        assertEquals("建国路88号", receivers.get(1).getAddress());
    }
}
