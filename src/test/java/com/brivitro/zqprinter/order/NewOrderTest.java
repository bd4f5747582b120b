/*
 * Exercises the new-order screen against the test server, whose OrdersArea records addresses, real
 * names and created orders. seed prepares a session, device info and a default sender with a
 * verified real name; receivers reach the screen only as activity results from the address book or
 * edit screen, which the tests answer with receiveResult. wait advances the main looper's clock so
 * debounced clicks and row layouts happen. seed, addByHand, wait and bean are package-level so
 * OrderAndPrintTest reuses them.
 */
package com.brivitro.zqprinter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.EditAdressActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.ReceiverAdressBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.OrdersArea;
import standin.StandInServer;

/** The new-order screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // submit reads each receiver row's views, so all rows must be laid out
public class NewOrderTest extends StandInLoginTest {

    /**
     * The same mobile is used for the default address and the real-name record, so the sender
     * counts as verified.
     */
    private static final String SENDER = "13700000001";

    private OrdersArea orders;

    @Before
    public void setUp() {
        // Runs before each test on the server set up by StandInLoginTest.
        orders = seed(server);
    }

    /** A signed-in device whose account's default sender has a verified real name. */
    static OrdersArea seed(StandInServer server) {
        OrdersArea orders = server.area(OrdersArea.class);
        // The session belongs to the account whose address book receives the default sender below;
        // DEVICE comes from StandInLoginTest.
        AppSettings.getInstance().setToken(server.state().openSession("13800000000", DEVICE).token);
        AppSettings.getInstance().setShowAddressExplain(true);
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setCourierSiteCode("S001");
        AppSettings.getInstance().setDeviceInfo(info);
        OrdersArea.Address a = new OrdersArea.Address();
        a.name = "王寄件";
        a.mobile = SENDER;
        a.province = "上海市";
        a.city = "上海市";
        a.district = "浦东新区";
        a.address = "世纪大道1号";
        // Marked default so the screen fills the sender from it, as the first test checks by name.
        a.defaultAddress = true;
        orders.addAddress("13800000000", a);
        // Without this record the sender would not count as verified.
        orders.addRealName(SENDER);
        return orders;
    }

    /** No receiver is refused; one receiver from the book and one by hand make two orders. */
    @Test
    public void twoReceiversMakeTwoOrdersAndNoReceiverIsRefused() {
        NewOrderActivity activity = open();
        assertEquals("王寄件", text(activity, R.id.tv_sender_name));
        // the batch entry comes with the receiver list, not before
        assertTrue(!activity.findViewById(R.id.tv_receiver_choice_add_batch).isShown());

        ((CheckBox) activity.findViewById(R.id.ck_checked)).setChecked(true);
        activity.findViewById(R.id.tv_sure).performClick();
        // Lets the debounced click run before the toast and server are checked.
        wait(100);
        assertEquals("请填写收件人信息", ShadowToast.getTextOfLatestToast());
        // The refused submit created no order on the server.
        assertTrue(orders.orders().isEmpty());

        activity.findViewById(R.id.tv_receiver_choice_add).performClick();
        // Tapping add starts the address book; the test answers that start with a list holding one
        // picked receiver under the adress extra.
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiverAdressBookActivity.class.getName(), book.getComponent().getClassName());
        ArrayList<AdressInfoResponse.AddressBookBean> picked = new ArrayList<>();
        picked.add(bean("李收件", "13900000002", "广东省", "深圳市", "南山区", "科技园1号"));
        shadowOf(activity).receiveResult(book, 1, new Intent().putExtra("adress", picked));
        wait(100);
        // The edit screen answers with a single bean under the same extra, unlike the book's list.
        addByHand(activity, bean("赵收件", "13900000003", "浙江省", "杭州市", "西湖区", "文三路5号"));
        assertEquals("2", text(activity, R.id.tv_receiver_count));
        // The batch entry appears only once receivers are listed.
        assertTrue(activity.findViewById(R.id.tv_receiver_choice_add_batch).isShown());

        activity.findViewById(R.id.tv_sure).performClick();
        wait(100);
        // Orders come back in the order the rows were added: the book's receiver first, then the
        // one entered by hand.
        List<OrdersArea.Order> made = orders.orders();
        assertEquals(2, made.size());
        assertEquals("李收件", made.get(0).receiveName);
        assertEquals("13900000003", made.get(1).receiveMobile);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // After success the menu is opened with isrecord set to true.
        assertTrue(next.getBooleanExtra("isrecord", false));
    }

    /** A receiver in an area the server closes over the holiday gets the notice; an open one does not. */
    @Test
    public void holidayClosedReceiverAreaShowsNotice() {
        // The server refuses this province, so a receiver there is flagged as closed.
        orders.blockProvince("西藏自治区");
        NewOrderActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_description).getVisibility());

        addByHand(activity, bean("李收件", "13900000002", "广东省", "深圳市", "南山区", "科技园1号"));
        // With only an open area listed, the general holiday explanation shows and no warning
        // dialog appears.
        assertEquals("春节期间服务区域、费用、揽件时间说明", text(activity, R.id.tv_description));
        assertNull(warning(activity));

        addByHand(activity, bean("赵收件", "13900000003", "西藏自治区", "拉萨市", "城关区", "北京中路1号"));
        assertEquals("春节期间该收件地址无法提供服务，详见说明", text(activity, R.id.tv_description));
        // The closed receiver is the second row, and the warning's title names it by that
        // position.
        assertEquals("收件地址2暂无法正常派送", ((TextView) warning(activity).getView().findViewById(R.id.tv_title)).getText().toString());
    }

    private NewOrderActivity open() {
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        // Gives the sender lookup and layout time to finish before the test reads the screen.
        wait(100);
        return activity;
    }

    /**
     * Takes the next started intent, so nothing else may be pending; it checks that intent is the
     * edit screen and answers it with the given receiver.
     */
    static void addByHand(NewOrderActivity activity, AdressInfoResponse.AddressBookBean receiver) {
        activity.findViewById(R.id.tv_receiver_choice_address_book).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAdressActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(activity).receiveResult(edit, 1, new Intent().putExtra("adress", receiver));
        wait(100);
    }

    /**
     * The first attached WaringDialogFragment, or null when none was shown.
     */
    private static Fragment warning(NewOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaringDialogFragment) {
                return f;
            }
        }
        return null;
    }

    private static String text(NewOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A little clock time (ButterKnife's click debounce, the Choreographer's layout of the receiver rows). */
    static void wait(int ms) {
        // Advances the paused looper's clock by ms and runs what falls due; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static AdressInfoResponse.AddressBookBean bean(String name, String mobile, String province, String city, String district, String detail) {
        AdressInfoResponse.AddressBookBean b = new AdressInfoResponse.AddressBookBean();
        b.setName(name);
        b.setMobile(mobile);
        b.setProvince(province);
        b.setCity(city);
        b.setDistrict(district);
        b.setAddress(detail);
        return b;
    }
}
