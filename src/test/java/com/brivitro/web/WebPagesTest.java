/*
 * Opens each web screen under Robolectric against a StandInServer that holds an admin account and
 * a session for ZQ0001. open checks the started intent and builds the activity, and page finds the
 * WebView inside it. The tests read the loaded URL, answer evaluated script through its callbacks
 * and call the bridge directly. The fans test starts from the notice window; the statement test
 * exports three workbooks and manages them in the file browser; the generic test checks title
 * updates, token refresh and finish.
 */
package com.brivitro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.utils.file.FileBrowserActivity;
import com.brivitro.web.mvp.view.BillBusinessActivity;
import com.brivitro.web.mvp.view.FansBusinessActivity;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.web.mvp.view.window.FansNotityActivity;
import com.brivitro.web.ui.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import jxl.Sheet;
import jxl.Workbook;
import standin.StandInServer;
import standin.State;

/**
 * The fans page, the statement page with its exports and file browser, a generic page.
 * Robolectric's WebView runs no script: the test plays the page by calling the "android" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Per-test folder that roots the server's data.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        State state = server.state();
        state.addAccount("13800000000", "abc12345");
        // The account is made ZQ0001's admin before the session is opened, and the session's token
        // is saved as the app's token.
        state.device("ZQ0001").admin = "13800000000";
        State.Session session = state.openSession("13800000000", "ZQ0001");
        app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // External storage is reported as mounted, because the statement exports are written under
        // the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // fansNoticeOpensFansPageWithIssuedToken sets PrinterTypes.model, a static field, so it is
        // put back to the device model here; otherwise later tests would see the changed value.
        PrinterTypes.model = android.os.Build.MODEL;
        server.stop();
    }

    /**
     * Fails first if the started intent targets another activity. It then builds and sets up that
     * activity and idles the main looper, so work posted during setup has run.
     */
    private static <A extends Activity> A open(Class<A> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        A a = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The system WebView the X5 view falls back to. */
    private static ShadowWebView page(Activity a) {
        // Searches downward from the webView view, because the WebView may be that view itself or
        // nested inside it.
        return shadowOf(find(a.findViewById(R.id.webView)));
    }

    /**
     * Depth-first search that returns the first android.webkit.WebView found, the view itself
     * included, and null when the tree holds none.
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

    @Test
    public void fansNoticeOpensFansPageWithIssuedToken() {
        // Set only for this test; tearDown restores it.
        PrinterTypes.model = "rk3288";
        AppSettings.getInstance().setNeedLogin(false);
        Intent notice = new Intent(app, FansNotityActivity.class).putExtra("info", "13900001111");
        ActivityController<FansNotityActivity> notify = Robolectric.buildActivity(FansNotityActivity.class, notice).setup();
        FansNotityActivity window = notify.get();
        // The notice window shows its text in an AlertDialog, which must contain the number passed
        // as info.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_show)).getText().toString().contains("13900001111"));
        // Confirming the dialog starts the fans page from the notice window; the idle runs the
        // click's posted work first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity fans = open(FansBusinessActivity.class, shadowOf(window).getNextStartedActivity());
        // the notice window goes away; the page it opened stays
        notify.destroy();
        assertFalse(fans.isFinishing());

        // Opening the fans page makes the server issue exactly one fans token, and the page URL
        // carries the device id and that token.
        assertEquals(1, server.state().fansTokens.size());
        String token = server.state().fansTokens.keySet().iterator().next();
        assertEquals("https://ems.example/app/userManage/index.html?deviceId=ZQ0001&token=" + token,
                page(fans).getLastLoadedUrl());
        assertEquals("粉丝管理", ((TextView) fans.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * Builds the JSON an export call receives: the workbook name, a mailNo column headed 运单号, a
     * fee column headed 金额, and two rows with fees 10 and 12.
     */
    private static String rows(String name, String a, String b) {
        return "{\"excelName\":\"" + name + "\",\"excelFields\":[{\"mailNo\":\"运单号\"},{\"fee\":\"金额\"}],"
                + "\"excelData\":[{\"mailNo\":\"" + a + "\",\"fee\":\"10\"},{\"mailNo\":\"" + b + "\",\"fee\":\"12\"}]}";
    }

    /**
     * The most recent popup the app has shown, which is the menu just opened.
     */
    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Clicks a view inside the popup, then idles so the resulting script call or screen start has
     * happened before the next check.
     */
    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statementExportsListShareAndDelete() throws Exception {
        // A plain activity to start the statement page from, so the started intent can be read off
        // it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BillBusinessActivity.startBill(host, "对账单", "https://ems.example/statement/#/accountList", "T1");
        BillBusinessActivity bill = open(BillBusinessActivity.class, shadowOf(host).getNextStartedActivity());
        ShadowWebView web = page(bill);
        // deviceId and the passed token T1 are appended as a query after the given URL's #/ part.
        assertEquals("https://ems.example/statement/#/accountList?deviceId=ZQ0001&token=T1", web.getLastLoadedUrl());
        // The bridge registered under the name android, called directly in place of page script.
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("android");

        // list page: the page answers detailPage() with false -> the bill menu with two exports
        bill.findViewById(R.id.toolbar_right).performClick();
        // Tapping the toolbar button first asks the page detailPage(), and which menu opens
        // depends on the answer passed to the callback.
        assertEquals("javascript:detailPage()", web.getLastEvaluatedJavascript());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        click(popup(), R.id.tv_exportTotalData);
        assertEquals("javascript:exportTotalData()", web.getLastEvaluatedJavascript());
        // The test answers for the page by calling the bridge with the rows the page would send.
        bridge.exportTotalData(rows("汇总", "YT001", "YT002"));

        bill.findViewById(R.id.toolbar_right).performClick();
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        click(popup(), R.id.tv_exportDetailListData);
        assertEquals("javascript:exportDetailListData()", web.getLastEvaluatedJavascript());
        bridge.exportDetailListData(rows("明细", "YT003", "YT004"));

        // customer page: detailPage() is true -> the customer menu
        bill.findViewById(R.id.toolbar_right).performClick();
        // Answering true selects the customer menu, which offers exportCurCustData.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        click(popup(), R.id.tv_exportCurCustData);
        assertEquals("javascript:exportCurCustData()", web.getLastEvaluatedJavascript());
        bridge.exportCurCustData(rows("客户", "YT005", "YT006"));
        // Idles the main looper before the exported files are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Each export is saved under zqprinter/对账单 on external storage, named by its excelName
        // plus .xls.
        File folder = new File(Environment.getExternalStorageDirectory(), "zqprinter/对账单");
        Workbook book = Workbook.getWorkbook(new File(folder, "明细.xls"));
        Sheet sheet = book.getSheet(0);
        List<String> mailNos = new ArrayList<>();
        // Reads column 0 of every row, so the header text 运单号 is collected along with the waybill
        // numbers.
        for (int r = 0; r < sheet.getRows(); r++) mailNos.add(sheet.getCell(0, r).getContents());
        book.close();
        assertTrue(mailNos.toString(), mailNos.contains("YT003") && mailNos.contains("YT004"));
        assertTrue(mailNos.contains("运单号"));
        assertTrue(new File(folder, "汇总.xls").isFile() && new File(folder, "客户.xls").isFile());

        // history: the file browser lists the three files; share one, delete another
        bill.findViewById(R.id.toolbar_right).performClick();
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        click(popup(), R.id.tv_look_history);
        // The history entry starts the file browser from the statement page.
        FileBrowserActivity files = open(FileBrowserActivity.class, shadowOf(bill).getNextStartedActivity());
        ListView list = files.getListView();
        // Three files: 汇总, 明细 and 客户.
        assertEquals(3, list.getAdapter().getCount());

        // Finds the items by name rather than by position, since the list order is not asserted.
        int share = -1, delete = -1;
        for (int i = 0; i < 3; i++) {
            String name = String.valueOf(list.getAdapter().getItem(i));
            if (name.contains("客户")) share = i;
            if (name.contains("汇总")) delete = i;
        }
        shadowOf(list).performItemClick(share);
        click(popup(), com.brivitro.utils.R.id.tv_share);
        // Sharing starts a chooser, and the stream URI of the wrapped send intent ends with the
        // file name.
        Intent chooser = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("客户.xls", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        shadowOf(list).performItemClick(delete);
        click(popup(), com.brivitro.utils.R.id.tv_delete);
        // Deleting removes the file from disk and from the list, leaving two items.
        assertFalse(new File(folder, "汇总.xls").exists());
        assertEquals(2, files.getListView().getAdapter().getCount());
    }

    @Test
    public void genericPageShowsUrlAndAnswersTheBridge() {
        // Started from the application context, so the intent is read back from the application's
        // started activities.
        WebBusinessActivity.startWeb(app, "物流信息", "https://m.courier.example/Waybill/Detail?id=YT100");
        WebBusinessActivity web = open(WebBusinessActivity.class, shadowOf(app).getNextStartedActivity());
        ShadowWebView page = page(web);
        assertEquals("https://m.courier.example/Waybill/Detail?id=YT100", page.getLastLoadedUrl());
        TextView title = web.findViewById(R.id.toolbar_title);
        assertEquals("物流信息", title.getText().toString());

        JsBridge bridge = (JsBridge) page.getJavascriptInterface("android");
        // setTitle changes the toolbar title at once, with no idle needed.
        bridge.setTitle("运单详情");
        assertEquals("运单详情", title.getText().toString());
        // getToken is followed by an idle; the token the server issued is then passed back to the
        // page as refreshToken('…').
        bridge.getToken();
        shadowOf(Looper.getMainLooper()).idle();
        String token = server.state().fansTokens.keySet().iterator().next();
        assertEquals("javascript:refreshToken('" + token + "')", page.getLastEvaluatedJavascript());
        // A finish call from the page closes the activity.
        bridge.finish();
        assertTrue(web.isFinishing());
    }
}
