/*
 * Prints one waybill through ZQPrintManager, using a ZQLabelAutoStatusSDK whose printed field
 * records each page as a list of command strings. The test fills a PrintBean and prints it once.
 * It checks the page header, the barcode, the spaced barcode number, the receiver line, the send
 * station, and the head text for an order with no labels.
 */
package com.brivitro.print.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.bean.Template;
import com.cydalin.ZQLabelAutoStatusSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A waybill printed with the fixed one-page layout on the ZQ serial printer. */
@RunWith(RobolectricTestRunner.class)
public class ZQPrintManagerTest {

    @Test
    public void onePageWaybillDrawsBarcodeAndReceiverInTheirPlaces() {
        Context context = RuntimeEnvironment.getApplication();
        ZQLabelAutoStatusSDK sdk = new ZQLabelAutoStatusSDK(context);
        // The SDK is connected before it is handed to the manager.
        sdk.prn_Connect("ttyS1:115200");
        PrintBean bean = new PrintBean();
        bean.setBarcode("780012345678");
        bean.setOrderCode("OD0001");
        bean.setReceiveName("张三");
        bean.setReceivePhone("13800000000");
        bean.setReceiveAddress("浙江省杭州市西湖区文三路1号");
        bean.setSendName("李四");
        bean.setSendPhone("13900000000");
        bean.setSendAddress("上海市浦东新区世纪大道2号");
        bean.setBigPen("杭州 西湖");
        bean.setSendStation("上海浦东");
        bean.setFourCode("A01");
        bean.setGoodsName("文件");
        bean.setChannelType(ChannelType.DEFAULT);
        bean.setTemplate(Template.COMMON_ONE);
        bean.setLabels(new ArrayList<>());

        // Expected to return true, with exactly one page recorded by the SDK.
        boolean done = ZQPrintManager.getInstance(context, sdk).printOnePageCommonPage(bean, 1);

        assertTrue(done);
        assertEquals(1, sdk.printed.size());
        List<String> page = sdk.printed.get(0);
        // The first command of the page is the page header.
        assertEquals("PAGE 576 1000", page.get(0));
        // barcode under the big pen, the spaced number under it, the receiver beside the receiver icon
        assertTrue(page.contains("BARCODE 92 112 128 0 3 100 780012345678"));
        // The twelve-digit barcode 780012345678 is printed again, split into groups of four: 7800
        // 1234 5678.
        assertTrue(page.contains("TEXT 172 216 32 0 0 1 0 0 7800 1234 5678"));
        assertTrue(page.contains("TEXT 92 340 32 0 0 1 0 0 张三 13800000000"));
        // The send station is drawn as a text command of its own.
        assertTrue(page.contains("TEXT 24 288 24 17 0 1 0 0 上海浦东"));
        // with no labels the head says 普通订单
        assertTrue(page.stream().anyMatch(c -> c.startsWith("TEXT ") && c.endsWith(" 普通订单")));
    }
}
