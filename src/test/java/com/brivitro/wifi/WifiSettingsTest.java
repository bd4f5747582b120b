/*
 * Drives SetWifiBusinessActivity under Robolectric against the shadow WifiManager. Each test seeds
 * scan results, opens the screen and sends the Wi-Fi-enabled broadcast. It then reads rows from
 * the RecyclerView and inspects the configurations the screen handed to WifiManager. The row
 * helper drains the main looper and forces a layout before it looks up a view holder, so it has to
 * be called after each state change and before any row is read. A successful join is simulated by
 * setting the shadow's connection info and broadcasting NETWORK_STATE_CHANGED. Dialogs and toasts
 * are read back through ShadowDialog and ShadowToast.
 */
package com.brivitro.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The Wi-Fi screen lists the networks in range (one row per name), connects to an open
 * one at a tap and shows it connected; a secured one asks for its password and refuses an empty
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingsTest {

    /**
     * Robolectric's Application for the current test; the screen, the broadcasts sent here and the
     * WifiManager shadow all come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the item view bound at an adapter position. It first runs pending main-looper work,
     * so adapter updates posted by receivers are applied. It then measures and lays out the list
     * at 1080x1920, because RecyclerView binds view holders only during layout. Without that,
     * findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the view with the given id inside a row or a dialog; it throws
     * ClassCastException if that id names something other than a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * An open network: its capabilities hold only [ESS] and no security flag, and the test expects
     * it to connect without asking for a password.
     */
    private static ScanResult guest() {
        return ShadowScanResult.newInstance("Guest", "02:00:00:00:00:01", "[ESS]", -50, 2412);
    }

    /**
     * A WPA2-PSK network, which the test expects the screen to label as protected and to open a
     * password dialog for.
     */
    private static ScanResult office() {
        return ShadowScanResult.newInstance("Office", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437);
    }

    /** Opens the screen and reports Wi-Fi on, as the system does. */
    private SetWifiBusinessActivity openWithWifiOn() {
        // The app's static config and settings are pointed at this test's Application before the
        // activity is built.
        AppConfig.context = app;
        AppSettings.setContext(app);
        SetWifiBusinessActivity screen = Robolectric.buildActivity(SetWifiBusinessActivity.class).setup().get();
        // Sent after setup, so whatever receiver the screen registered during setup sees Wi-Fi
        // reported as enabled; the tests then expect the list to be filled from the shadow's scan
        // results.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        return screen;
    }

    @Test
    public void listConnectOpenAndAskPasswordForSecured() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Three results but only two distinct SSIDs: the two Office entries differ only in BSSID,
        // level and frequency. The count assertion below therefore expects one row per name, two
        // rows in all.
        shadowOf(wifi).setScanResults(Arrays.asList(
                guest(),
                office(),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -70, 5180)));
        SetWifiBusinessActivity screen = openWithWifiOn();
        RecyclerView list = screen.findViewById(R.id.freelook_listview);

        // Row 0 is fetched before the count is asserted, because row() is the call that drains the
        // looper and lays the list out.
        View guest = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Guest", text(guest, R.id.txt_wifi_name));
        assertEquals("开放网络", text(guest, R.id.txt_wifi_desc));
        assertEquals("通过WPA/WPA2进行保护", text(row(list, 1), R.id.txt_wifi_desc));

        // Tapping the open network is expected to add and enable a configuration at once, with no
        // dialog. getLastEnabledNetwork().first is the network id the screen passed to
        // enableNetwork.
        guest.performClick();
        int guestId = shadowOf(wifi).getLastEnabledNetwork().first;
        WifiConfiguration open = shadowOf(wifi).getWifiConfiguration(guestId);
        // WifiConfiguration.SSID holds the name wrapped in double quotes, as Android requires for
        // plain-text SSIDs.
        assertEquals("\"Guest\"", open.SSID);
        assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        // the system joins it and says so
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection info carries the same SSID, BSSID and network id the screen just enabled.
        // Whichever of these the screen matches on, row 0 is the row that should show as
        // connected.
        shadowOf(info).setSSID("Guest");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setNetworkId(guestId);
        shadowOf(wifi).setConnectionInfo(info);
        // A CONNECTED Wi-Fi NetworkInfo sent with NETWORK_STATE_CHANGED_ACTION is the event the
        // screen reacts to; row() then drains the looper so the label change is visible.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED)));
        assertEquals("已连接", text(row(list, 0), R.id.txt_wifi_desc));

        // A tap on the secured row must open a dialog instead of enabling anything; the dialog's
        // name field shows which network it is for.
        row(list, 1).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Office", ((TextView) ask.findViewById(R.id.txt_wifi_name)).getText().toString());
        // Tapping connect with the password field still empty must show a toast and leave the
        // dialog open. It must also enable nothing new, so the last enabled network id stays the
        // guest's.
        ask.findViewById(R.id.txt_btn_connect).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());
        assertEquals(guestId, (int) shadowOf(wifi).getLastEnabledNetwork().first);

        ((EditText) ask.findViewById(R.id.edt_password)).setText("office-pass1");
        ask.findViewById(R.id.txt_btn_connect).performClick();
        // Once a password is entered, the next connect adds a fresh configuration with its own id.
        // Its passphrase is stored in quotes, the way WifiConfiguration expects an ASCII key.
        int officeId = shadowOf(wifi).getLastEnabledNetwork().first;
        assertNotEquals(guestId, officeId);
        assertEquals("\"Office\"", shadowOf(wifi).getWifiConfiguration(officeId).SSID);
        assertEquals("\"office-pass1\"", shadowOf(wifi).getWifiConfiguration(officeId).preSharedKey);
    }

    /** With no networks yet, a connect broadcast reads again 2 seconds later and lists what it finds. */
    @Test
    public void emptyScanReadsAgainLater() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // No scan results are set before the screen opens, so its first read finds an empty list.
        SetWifiBusinessActivity screen = openWithWifiOn();
        // Draining here lets the screen handle the enabled broadcast while the scan is still
        // empty; a later read must then be scheduled rather than answered at once.
        shadowOf(Looper.getMainLooper()).idle();
        // The result appears only after that first read, so it reaches the list only if the screen
        // reads again.
        shadowOf(wifi).setScanResults(Collections.singletonList(
                guest()));
        // idleFor advances the looper clock by two seconds and runs any work posted for that time,
        // including the delayed read the test expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = screen.findViewById(R.id.freelook_listview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Guest", text(row(list, 0), R.id.txt_wifi_name));
    }

    /** After Wi-Fi is switched off and on, the rows show the new scan and a tap opens the row's network. */
    @Test
    public void switchBackOnListsNewScan() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                guest(),
                office()));
        SetWifiBusinessActivity screen = openWithWifiOn();
        RecyclerView list = screen.findViewById(R.id.freelook_listview);
        assertEquals("Guest", text(row(list, 0), R.id.txt_wifi_name));

        // The test switches Wi-Fi off and back on with a different scan in between. The list is
        // expected to be rebuilt, so row 0 becomes Office rather than a leftover Guest.
        SwitchButton toggle = screen.findViewById(R.id.sb_wifi);
        toggle.setChecked(false);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                office()));
        toggle.setChecked(true);
        View office = row(list, 0);
        assertEquals("Office", text(office, R.id.txt_wifi_name));
        // The tap must open the dialog for the network now at position 0, which shows that both
        // the adapter's data and its click target were refreshed.
        office.performClick();
        assertEquals("Office", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_wifi_name)).getText().toString());
    }
}
