package com.brivitro.zqprinter.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.mvp.view.autonym.RealNameActivity;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;
import com.brivitro.zqprinter.mvp.view.record.activity.PendingOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.OrdersArea;
import standin.StandInServer;
import standin.State;

/**
 * A pending order's detail. The server refuses to print an order whose sender has
 * no real name (S11: the dialog leads to real-name entry) and an unknown order (S05: its message).
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderDetailTest {

    /**
     * Started anew for each test in setUp and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * The server's orders area; tests add orders to it and read back their print counts.
     */
    private OrdersArea orders;

    @Before
    public void setUp() throws Exception {
        // Each test class gets its own directory under target, named after the class.
        server = StandInServer.start(Paths.get("target", "stand-in", getClass().getSimpleName()), 0);
        server.useSettings();
        orders = server.area(OrdersArea.class);
        // The device id here matches the one written to AppSettings below, so the session token
        // belongs to the device the app presents.
        State.Session session = server.state().openSession("13800000000", "ZQ0001");

        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        AppSettings.getInstance().setDeviceInfo(info);
        // An empty printer config, with no cloud printer code set on it.
        AppSettings.getInstance().setRemoteDevice(new PrintConfig2());
        // IO-scheduled RxJava work runs synchronously on the calling thread, so a click's server
        // round trip has finished by the next idle() and the assertions after it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Butter Knife's click debouncer keeps a static flag that it turns off after a click.
        // Forcing the flag back to true lets each performClick in a test register.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline handler does not carry over into other
        // test classes.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void senderWithoutRealNameLeadsToRealNameAndUnknownOrderShowsServerMessage() {
        // This order matches the code and sender mobile later passed to open(), but its sender is
        // never given a real name, so the server refuses to print it.
        OrdersArea.Order o = new OrdersArea.Order();
        o.orderCode = "ZQ7001";
        o.deviceId = "ZQ0001";
        o.senderName = "王寄件";
        o.senderMobile = "13700000009";
        orders.addOrder(o);

        PendingOrderDetailActivity activity = open("ZQ7001", "13700000009");
        activity.findViewById(R.id.bt_print).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("亲~寄件人没有实名认证，无法打印哦~", ((TextView) dialog.findViewById(R.id.label)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        // Confirming the dialog starts the real-name screen instead of printing, and the print
        // count below stays at zero.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, orders.orders().get(0).printCount);

        // ZQ7999 is never added to the orders area, so the dialog label carries the server's
        // message for an unknown order.
        PendingOrderDetailActivity other = open("ZQ7999", "13700000009");
        other.findViewById(R.id.bt_print).performClick();
        idle();
        assertEquals("订单不存在或已取消",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.label)).getText().toString());
    }

    /** The detail shows the order; copy hands the order to a new order screen. */
    @Test
    public void detailShowsOrderAndCopyFillsNewOrder() {
        // No order is added here; everything the detail shows comes from the item open() puts in
        // the intent.
        PendingOrderDetailActivity activity = open("ZQ7002", "13700000001");
        assertEquals("ZQ7002", ((TextView) activity.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("李收件", ((TextView) activity.findViewById(R.id.tv_receiveName)).getText().toString());

        activity.findViewById(R.id.bt_copyOrder).performClick();
        Intent copy = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), copy.getComponent().getClassName());
        // The new order screen receives the whole item as the "info" extra, including the receiver
        // street that open() set.
        RecordOrderInfoResponse.ItemsBean copied = (RecordOrderInfoResponse.ItemsBean) copy.getSerializableExtra("info");
        assertEquals("ZQ7002", copied.getPrintResponse().getOrderId());
        assertEquals("科技园1号", copied.getPrintResponse().getReceiveStreet());
    }

    /**
     * Builds the item the detail screen reads from its "detail" extra. Only the order code and
     * sender mobile vary; the sender name and all receiver fields are fixed. The main looper is
     * idled once after setup so that work posted during creation has run.
     */
    private static PendingOrderDetailActivity open(String orderCode, String senderMobile) {
        PrintInfoResponse p = new PrintInfoResponse();
        p.setOrderId(orderCode);
        p.setSendName("王寄件");
        p.setSendPhone(senderMobile);
        p.setReceiveName("李收件");
        p.setReceivePhone("13900000002");
        p.setReceiveProv("广东省");
        p.setReceiveCity("深圳市");
        p.setReceiveArea("南山区");
        p.setReceiveStreet("科技园1号");
        RecordOrderInfoResponse.ItemsBean item = new RecordOrderInfoResponse.ItemsBean();
        item.setPrintResponse(p);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingOrderDetailActivity.class).putExtra("detail", item);
        PendingOrderDetailActivity activity = Robolectric.buildActivity(PendingOrderDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of Robolectric's clock; unlike
        // RecordScreens.waitFor, it never lets real time pass.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
