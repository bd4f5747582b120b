/*
 * Tests the hand-entry receiver form EditAdressActivity and the edit form UpdateAdressActivity
 * against a server started per test in a temporary folder. AppSettings holds that session's device
 * id and token. The tests paste a record into the parse field, tap parse, drain the main looper
 * and check which fields were filled. Taps on save are checked in one of two ways: through the
 * toast and a screen that stays open, or through the server's stored book and the activity's
 * result. Set-up follows BookScreens, and it also sets ButterKnife's static click-debounce flag to
 * true before each test so that taps are delivered.
 */
package com.brivitro.zqprinter.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.adress.EditAdressActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.UpdateAdressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.OrdersArea;
import standin.StandInServer;
import standin.State;

/**
 * A receiver typed in by hand is filled by the smart parse of one pasted record, saved to
 * the book when "save" is ticked, and returned to the caller (result 1).
 */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {

    /**
     * Account that owns the session and the book the saves land in.
     */
    private static final String ACCOUNT = "13800000000";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and folder, so the book checked after a save holds only
        // what this test stored.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        State.Session session = server.state().openSession(ACCOUNT, "ZQ0001");
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        // Makes IO work run on the calling thread, so requests started by a tap complete within
        // the click.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife drops a click while its debounce flag is off; an earlier test in this JVM may
        // have left it off when its looper was thrown away.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The flag is a static field that is not public, so reflection opens it and writes it with
        // a null target.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it does not reach tests that follow in this JVM.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void parsedReceiverIsSavedAndReturned() {
        EditAdressActivity screen = Robolectric.buildActivity(EditAdressActivity.class).setup().get();
        // a record without a region leaves the region empty, and saving asks for one
        ((EditText) screen.findViewById(R.id.et_adress)).setText("张三 13800001111 明天上午送到");
        // The parse runs on tap, and idle() delivers its outcome to the form before any field is
        // read.
        screen.findViewById(R.id.tv_analysis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This record has a name and a phone but no province, city or district, so the region
        // field stays empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.adress)).getText().toString());
        // Saving must then stop at the region check: a toast shows and the screen stays open.
        screen.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_adress)).setText("张三 13800001111 广东省深圳市南山区科技园1号");
        // The second record includes a region. The parse is expected to split it into name, phone,
        // the three region levels joined by hyphens, and the remaining street text.
        screen.findViewById(R.id.tv_analysis).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("张三", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13800001111", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("广东省-深圳市-南山区", ((TextView) screen.findViewById(R.id.adress)).getText().toString());
        assertEquals("科技园1号", ((EditText) screen.findViewById(R.id.et_detail_adress)).getText().toString());

        ((CheckBox) screen.findViewById(R.id.all_select)).setChecked(true);
        // With save ticked, confirm stores the entry on the server and sets result 1 with the
        // entry as the Serializable extra adress. The screen then finishes.
        screen.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<OrdersArea.Address> book = server.area(OrdersArea.class).book(ACCOUNT);
        // One entry, because the first, region-less attempt was refused before anything was saved.
        assertEquals(1, book.size());
        assertEquals("张三", book.get(0).name);
        assertEquals("南山区", book.get(0).district);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(1, shadow.getResultCode());
        AdressInfoResponse.AddressBookBean back =
                (AdressInfoResponse.AddressBookBean) shadow.getResultIntent().getSerializableExtra("adress");
        assertEquals("13800001111", back.getMobile());
        assertEquals("科技园1号", back.getAddress());
        assertTrue(screen.isFinishing());
    }

    /** Saving a typed address with no region picked asks for one instead of returning it. */
    @Test
    public void saveWithoutRegionAsksForIt() {
        // Nothing is parsed here, so the region is never set.
        EditAdressActivity screen = Robolectric.buildActivity(EditAdressActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800001111");
        ((EditText) screen.findViewById(R.id.et_detail_adress)).setText("科技园1号");
        screen.findViewById(R.id.tv_sure).performClick();

        // No idle() runs before the toast is read, so the region check has to happen inside the
        // click itself.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** On the edit form a paste that parses to nothing keeps what was typed, and one without a region leaves the region unset. */
    @Test
    public void emptyParseKeepsTheEditForm() {
        // A title extra alone, with no data extra, opens the edit form empty.
        UpdateAdressActivity form = Robolectric.buildActivity(UpdateAdressActivity.class,
                new Intent().putExtra("title", "编辑收件人")).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_adress)).setText("；");
        // A lone full-width semicolon parses to nothing. The typed name must survive instead of
        // being cleared, and the region stays empty.
        form.findViewById(R.id.tv_analysis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.adress)).getText().toString());

        ((EditText) form.findViewById(R.id.et_adress)).setText("张三 13800001111 明天上午送到");
        // The same region-less record as in the first test leaves the region empty here too, so
        // the next save is refused.
        form.findViewById(R.id.tv_analysis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) form.findViewById(R.id.adress)).getText().toString());
        form.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
    }

    /** A region picked for a stored entry is saved with the picked region's ids, not the entry's old ones. */
    @Test
    public void pickedRegionReplacesTheOldIds() {
        // An empty entry is stored first so the server gives it an id. The bean sent to the form
        // reuses old.id, so the save updates that entry.
        OrdersArea.Address old = new OrdersArea.Address();
        server.area(OrdersArea.class).addAddress(ACCOUNT, old);
        AdressInfoResponse.AddressBookBean entry = new AdressInfoResponse.AddressBookBean();
        entry.setId(old.id);
        entry.setName("李四");
        entry.setMobile("13900002222");
        entry.setProvince("北京市");
        // The bean carries its own province, city and district ids, which the asserts below check
        // are not what gets saved once a region is picked.
        entry.setProvinceId("110000");
        entry.setCity("北京市");
        entry.setCityId("110100");
        entry.setDistrict("朝阳区");
        entry.setDistrictId("110105");
        entry.setAddress("建国路88号");
        UpdateAdressActivity form = Robolectric.buildActivity(UpdateAdressActivity.class,
                new Intent().putExtra("title", "编辑收件人").putExtra("data", entry)).setup().get();
        // Opening the picker and confirming at once takes its initial choice, which the asserts
        // expect to be the district shown, with its own id.
        form.findViewById(R.id.adress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookScreens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 is the only stored entry, now updated by the save.
        OrdersArea.Address stored = server.area(OrdersArea.class).book(ACCOUNT).get(0);
        assertEquals("东城区", stored.district);
        assertEquals("110101", stored.districtId);
    }
}
