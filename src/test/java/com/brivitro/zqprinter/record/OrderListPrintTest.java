/*
 * Drives the order list screen, opened with two order codes, through ticking both rows and
 * printing them to the cloud printer bound by RecordScreens, with a bonded Bluetooth device
 * connected first. Only the first order's sender has a real name, so the server refuses the
 * second. The test confirms the continue dialog, then checks that exactly one print task reached
 * the cloud printer and that only the first order's print count rose.
 */
package com.brivitro.zqprinter.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.bluetooth.util.ConnectionManagerHelper;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.OrdersArea;

/** Printing orders chosen by order code on the order list screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderListPrintTest extends RecordScreens {

    /** The order list screen shows the orders named; printing the ticked ones skips the one refused and prints the other. */
    @Test
    public void orderListPrintsSelectedOrders() throws Exception {
        OrdersArea.Order ok = order("ZQ460001", "王一", "李一", 0);
        order("ZQ460002", "王二", "李二", 0);
        // Only the first sender gets a real name; the second order's sender stays unregistered,
        // which is why that order is the one refused.
        orders.addRealName(ok.senderMobile);
        bindCloudPrinter();
        String mac = "00:11:22:AA:BB:CC";
        // The shadow adapter is enabled and given one bonded, connected device, and a connection
        // to it is opened and awaited before the screen is built.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName("HM-T300");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setBondedDevices(Set.of(device));
        ConnectionManagerHelper.INSTANCE.createConnection(mac, null, null, null);
        waitFor(() -> ConnectionManagerHelper.INSTANCE.isConnected(mac));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(List.of("ZQ460001", "ZQ460002")));
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle);
        // The list's adapter may be set after setup returns, so the rows can only be laid out once
        // it exists.
        waitFor(() -> rows.getAdapter() != null);
        layOut(rows);
        assertEquals(2, rows.getChildCount());
        // The second row's sender text is the sender name followed by the sender city that order()
        // fills in, in brackets.
        assertEquals("王二[杭州市]", ((TextView) rows.getChildAt(1).findViewById(R.id.tvSendMsg)).getText().toString());
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        list.findViewById(R.id.tv_print).performClick();
        // label() returns "" until a dialog with a label is shown, so this waits for the question
        // about the refused order.
        waitFor(() -> label().startsWith("有"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有1个订单无法获取打印信息,是否继续打印剩余订单", label());
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> pushed().size() == 1);
        assertEquals(1, pushed().size());
        assertEquals("ZQ460001", pushed().get(0).get("partnerCode").getAsString());
        assertEquals(1, orders.orders().get(0).printCount);
        assertEquals(0, orders.orders().get(1).printCount);
    }
}
