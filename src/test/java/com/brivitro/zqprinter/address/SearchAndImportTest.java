/*
 * Covers two address flows: a keyword search that filters the book and returns the tapped match,
 * and importing another member's book through a dialog that needs a captcha and an SMS code. The
 * import test reads both codes back from the server's log, the captcha through lastCaptchaText and
 * the SMS code by regex. The dialog is therefore filled with what the server actually issued.
 */
package com.brivitro.zqprinter.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.adress.SearchAdressActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.SenderAdressBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Search the book, and import a courier member's book. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndImportTest extends BookScreens {

    /** Searching for the receiver book, a keyword narrows the book to the matching entry, and a tap returns it. */
    @Test
    @SuppressWarnings("unchecked")
    public void searchTheReceiverBook() {
        put("张三", "13800001111", "广东省", "深圳市", "南山区", "科技园1号", false);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        // The receiver book opens this screen when its search box takes focus (Robolectric is not in
        // touch mode, so that focus hand-off loops there); it is started here with the book's extras.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchAdressActivity.class)
                .putExtra("title", "编辑收件人");
        // The title extra matches what the receiver book passes, and the screen answers with a
        // list, as the receiver book does.
        SearchAdressActivity search = Robolectric.buildActivity(SearchAdressActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.edit_name)).setText("朝阳");
        // Idling lets the keyword-driven request finish before the list is laid out and read.
        idle();
        layout(search);
        RecyclerView list = search.findViewById(R.id.recycle);
        // The keyword appears only in the second entry's district, so the first entry must have no
        // row.
        assertNull(row(list, "张三"));
        row(list, "李四").performClick();

        assertEquals(1, shadowOf(search).getResultCode());
        List<AdressInfoResponse.AddressBookBean> picked = (List<AdressInfoResponse.AddressBookBean>)
                shadowOf(search).getResultIntent().getSerializableExtra("adress");
        assertEquals(1, picked.size());
        assertEquals("13900002222", picked.get(0).getMobile());
    }

    /** Captcha, SMS code and member token bring the member's addresses into the book, and the list shows them. */
    @Test
    public void importAMemberBook() {
        String member = "13911112222";
        orders.addMemberAddress(member, "周七", "13722223333", "江苏省", "南京市", "玄武区", "中山路5号");
        orders.addMemberAddress(member, "吴八", "13633334444", "湖北省", "武汉市", "江汉区", "解放大道7号");
        // The entries were seeded under the member's number, and the same number is stored as the
        // user phone; the SMS log is read for that number below.
        AppSettings.getInstance().setUserPhone(member);
        SenderAdressBookActivity book = Robolectric.buildActivity(SenderAdressBookActivity.class, new Intent()).setup().get();
        idle();

        // The toolbar's right button opens the import dialog; its id comes from another module's R
        // class.
        book.findViewById(com.brivitro.print.middle.R.id.toolbar_right).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.image_verify)).setText(lastCaptchaText());
        form.findViewById(R.id.get_verty).performClick();
        idle();
        // The first run of six digits in the last SMS is taken as the code; find() has to run
        // before group(), which throws when nothing has matched.
        Matcher sms = Pattern.compile("\\d{6}").matcher(server.state().log.lastSms(member));
        sms.find();
        ((EditText) form.findViewById(R.id.verify)).setText(sms.group());
        form.findViewById(R.id.tv_sure).performClick();
        idle();

        // The toast reports the number synced, 2 for the two seeded entries, and the account's
        // book now holds both.
        assertEquals("已同步2条地址信息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, orders.book(ACCOUNT).size());
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);
        assertNotNull(row(list, "周七"));
        assertNotNull(row(list, "吴八"));
    }

    /**
     * Scans every log line and keeps the last captcha seen, so a reissued captcha replaces an
     * earlier one. It returns null when no line holds the marker.
     */
    private String lastCaptchaText() {
        String text = null;
        for (String line : server.state().log.lines()) {
            int at = line.indexOf("captcha ");
            // The line is cut at the marker and split on spaces, and the token at index 2 is
            // taken: "captcha id1 k7p2" gives "k7p2". A marker followed by fewer than two words
            // throws.
            if (at >= 0) text = line.substring(at).split(" ")[2];
        }
        return text;
    }
}
