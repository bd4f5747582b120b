/*
 * Lays out a three-section waybill on a Bluetooth CPCL printer by overriding the base page class's
 * line and text hooks with fixed coordinates. Each section's Line method draws its rules and its
 * Text method fills in fields from mPrintEntity. Rows are placed at (sectionOffset + row) * 8, so
 * changing an offset moves the whole section. The constructor fixes the page size and the second
 * and third offsets, while the first offset, the printer and the entity come from the base class.
 */
package com.brivitro.print.zc.star;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.print.zc.ZCBasePageImpl;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

public class ZCStarlinkPrintImpl extends ZCBasePageImpl {

    /**
     * Sizes use the same units as the draw calls. 576 spans every full-width rule, and the third
     * section's vertical ends at (132 + 44) * 8 = 1408, just inside the 1416 height.
     */
    public ZCStarlinkPrintImpl(zp_cpcl_BluetoothPrinter printer, Context context) {
        super(printer, context);
        this.pageWidth = 576;
        this.pageHeight = 1416;
        this.secondPagerHeight = 91;
        this.thirdPagerHeight = 132;
    }

    /**
     * Six full-width rules split the first section into bands. The vertical at x 472 splits the
     * first band for the four-code box, and the one at x 288 splits the second band into the site
     * and staff cells.
     */
    @Override
    public void printFirstPagerLine() {
        // 横线
        printer.drawLine(1, 0, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 15) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 26) * 8, pageWidth, (firstPagerHeight + 26) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 34) * 8, pageWidth, (firstPagerHeight + 34) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 46) * 8, pageWidth, (firstPagerHeight + 46) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 58) * 8, pageWidth, (firstPagerHeight + 58) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 76) * 8, pageWidth, (firstPagerHeight + 76) * 8, false);

        // 竖线
        printer.drawLine(1, 472, (firstPagerHeight + 15) * 8, 472, (firstPagerHeight + 26) * 8, false);
        printer.drawLine(1, 288, (firstPagerHeight + 26) * 8, 288, (firstPagerHeight + 34) * 8, false);
    }

    @Override
    public void printFirstPagerText() {
        // The base drawing and handleHead run before any field below. Every position here is
        // relative to firstPagerHeight, which this class never sets.
        super.printFirstPagerText();
        // 处理头部
        handleHead();

        //绘制单号
        printer.drawText(16, (firstPagerHeight + 12) * 8, mPrintEntity.getBillCode(), 0, 0, 0, false, false, 0);

        //绘制订单号
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        // The code is normalised to an empty string first, so a null or empty order code skips
        // both the label and the value.
        if (!TextUtils.isEmpty(orderCode)) {
            printer.drawText(320, (firstPagerHeight + 12) * 8, "订单号:" + orderCode, 1, 0, 0, false, false, 0);
        }

        //绘制四段码
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        // Length is counted in GBK bytes, so each Chinese character counts twice. For example, 6
        // bytes gives 3, 20 bytes gives 2 and 30 bytes gives 1, so longer text gets a smaller
        // value.
        int count = length > 24 ? 1 : length > 8 ? 2 : 3;
        // The box starts at x 476, just right of the 472 rule, and the 80 bounds it at 556 on the
        // 576 page.
        printer.drawText(476, (firstPagerHeight + 15) * 8 + 4, 80, (firstPagerHeight + 11) * 8, mPrintEntity.getFourCode(), count, 0, 1, false, false);
        //绘制标识
        printer.drawText(16, (firstPagerHeight + 17) * 8, mPrintEntity.getMark(), 4, 0, 0, false, false, 0);

        //绘制扫描网点
        printer.drawText(128, (firstPagerHeight + 28) * 8, mPrintEntity.getSiteName(), 3, 0, 1, false, false, 0);
        //绘制工号分拨日期
        String staffCode = mPrintEntity.getStaffCode();
        String deliveryCode = "";
        // Splitting with limit -1 keeps trailing empty parts, so index 1 always exists once a dot
        // is present. "12.34" gives "34", "12." gives "" and "a.b.c" gives "b".
        if (!TextUtils.isEmpty(staffCode) && staffCode.contains(".")) {
            deliveryCode = staffCode.split("\\.", -1)[1];
        }
        // Without a dot the whole staff code is used, and a null or empty staff code becomes "".
        String staff = TextUtils.isEmpty(staffCode) ? "" : staffCode.contains(".") ? deliveryCode : staffCode;
        String staffAndRecording = staff + " " + mPrintEntity.getRecordingData();
        printer.drawText(292, (firstPagerHeight + 28) * 8, staffAndRecording, 3, 0, 0, false, false, 0);

        //绘制收信息
        printer.drawText(48, (firstPagerHeight + 39) * 8, 144, (firstPagerHeight + 46) * 8, "收", 2, 0, 1, false, false);
        printer.drawText(144, (firstPagerHeight + 35) * 8, mPrintEntity.getReceiver(), 2, 0, 1, false, false, 0);
        printer.drawText(144, (firstPagerHeight + 39) * 8, pageWidth - 144, (firstPagerHeight + 70) * 8, mPrintEntity.getReceiverAddress(), 2, 0, 1, false, false);
        //绘制寄信息
        printer.drawText(48, (firstPagerHeight + 51) * 8, 144, (firstPagerHeight + 58) * 8, "寄", 2, 0, 1, false, false);
        printer.drawText(144, (firstPagerHeight + 47) * 8, mPrintEntity.getSend(), 2, 0, 0, false, false, 0);
        printer.drawText(144, (firstPagerHeight + 51) * 8, pageWidth - 144, (firstPagerHeight + 80) * 8, mPrintEntity.getSendAddress(), 2, 0, 0, false, false);
        //绘制条码
        printer.drawBarCode(0, (firstPagerHeight + 59) * 8, mPrintEntity.getBarcode(), 1, false, 4, 80, 1);
        // The readable line under the barcode is drawn 11 rows lower (row 59 to row 70), from the
        // same barcode value passed through addSpace2Barcode2.
        printer.drawText(0, (firstPagerHeight + 70) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 4, 0, 0, false, false, 1);

        // The amount is prefixed with ￥ only when it is not blank, so a blank amount prints the
        // label alone. When isArrivalFee is set, both the label and the amount switch to the
        // arrival fee.
        String amountStr = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount();
        String collect = "代收金额:";
        if (mPrintEntity.isArrivalFee()) {
            collect = "到付运费:";
            amountStr = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee();
        }
        //绘制代收/到付重量等信息
        printer.drawText(16, (firstPagerHeight + 79) * 8, collect + amountStr, 0, 0, 0, false, false, 0);
        printer.drawText(280, (firstPagerHeight + 79) * 8, "签收人/签收时间:", 0, 0, 0, false, false, 0);
        // The verification text is drawn as an empty string when the entity is not verified, so
        // the call itself is unconditional.
        printer.drawText(448, (firstPagerHeight + 78) * 8, mPrintEntity.isVerify() ? "已验视" : "", 3, 0, 1, false, false, 0);
        printer.drawText(16, (firstPagerHeight + 85) * 8, "计费重量:" + mPrintEntity.getWeight() + "(kg)", 0, 0, 0, false, false, 0);
        printer.drawText(448, (firstPagerHeight + 85) * 8, "月    日", 0, 0, 0, false, false, 0);
    }

    @Override
    public void printSecondPagerLine() {
        // With offset 91 the first rule lands at (91 + 12) * 8 = 824. The vertical at x 288 halves
        // the 576-wide page from row 12 to row 42.
        printer.drawLine(1, 0, (secondPagerHeight + 12) * 8, pageWidth, (secondPagerHeight + 12) * 8, false);
        printer.drawLine(1, 0, (secondPagerHeight + 28) * 8, pageWidth, (secondPagerHeight + 28) * 8, false);
        //竖线
        printer.drawLine(1, 288, (secondPagerHeight + 12) * 8, 288, (secondPagerHeight + 42) * 8, false);
    }

    @Override
    public void printSecondPagerText() {
        //绘制收件人
        printer.drawText(264, (secondPagerHeight + 13) * 8, "收", 1, 0, 1, false, false, 0);
        // Receiver fields stay left of the x 288 divider, with the 收 tag at x 264 beside it. The
        // sender block below repeats the same layout.
        printer.drawText(16, (secondPagerHeight + 15) * 8, mPrintEntity.getReceiver(), 1, 0, 1, false, false, 0);
        printer.drawText(16, (secondPagerHeight + 18) * 8, 264, (secondPagerHeight + 41) * 8, mPrintEntity.getReceiverAddress(), 1, 0, 1, false, false);
        //绘制寄件人
        printer.drawText(264, (secondPagerHeight + 29) * 8, "寄", 1, 0, 1, false, false, 0);
        printer.drawText(16, (secondPagerHeight + 31) * 8, mPrintEntity.getSend(), 1, 0, 0, false, false, 0);
        printer.drawText(16, (secondPagerHeight + 34) * 8, 264, (secondPagerHeight + 51) * 8, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);

        //绘制条码
        printer.drawBarCode(312, (secondPagerHeight + 15) * 8, mPrintEntity.getBarcode(), 0, false, 1, 40, 0);
        // The barcode and its digits sit right of the divider and use smaller parameters than the
        // first section's barcode.
        printer.drawText(312, (secondPagerHeight + 21) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 2, 0, 0, false, false, 0);

        //订单号
        String orderNum = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        // As in the first section, the order line is drawn only for a non-empty code.
        if (!TextUtils.isEmpty(orderNum)) {
            printer.drawText(304, (secondPagerHeight + 34) * 8, pageWidth - 32, (secondPagerHeight + 41) * 8, "订单号：" + orderNum, 1, 0, 0, false, false);
        }
    }

    @Override
    public void printThirdPagerLine() {
        //横线
        printer.drawLine(1, 0, (thirdPagerHeight + 13) * 8, pageWidth, (thirdPagerHeight + 13) * 8, false);
        // With offset 132 these rules fall at 1160, 1264 and 1352, and the x 288 vertical runs
        // down to 1408.
        printer.drawLine(1, 0, (thirdPagerHeight + 26) * 8, pageWidth, (thirdPagerHeight + 26) * 8, false);
        printer.drawLine(1, 0, (thirdPagerHeight + 37) * 8, pageWidth, (thirdPagerHeight + 37) * 8, false);
        printer.drawLine(1, 288, (thirdPagerHeight + 13) * 8, 288, (thirdPagerHeight + 44) * 8, false);
    }

    @Override
    public void printThirdPagerText() {
        //订单号
        String orderNum = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        // Unlike the other sections, the label is drawn even when the code is empty, which leaves
        // 订单号： with nothing after it.
        printer.drawText(320, (thirdPagerHeight + 10) * 8, "订单号：" + orderNum, 1, 0, 0, false, false, 0);

        //绘制收件人
        printer.drawText(264, (thirdPagerHeight + 14) * 8, "收", 1, 0, 1, false, false, 0);
        // This section takes the receiver name from getReceiverUnencrypted, while the other two
        // sections use getReceiver.
        printer.drawText(16, (thirdPagerHeight + 17) * 8, mPrintEntity.getReceiverUnencrypted(), 1, 0, 1, false, false, 0);
        printer.drawText(16, (thirdPagerHeight + 20) * 8, 264, (thirdPagerHeight + 48) * 8, mPrintEntity.getReceiverAddress(), 1, 0, 1, false, false);
        //绘制发件人
        printer.drawText(pageWidth - 24, (thirdPagerHeight + 14) * 8, "寄", 1, 0, 1, false, false, 0);
        // Sender fields sit right of the divider at x 296, and the 寄 tag sits at pageWidth - 24 =
        // 552.
        printer.drawText(296, (thirdPagerHeight + 17) * 8, mPrintEntity.getSend(), 1, 0, 0, false, false, 0);
        printer.drawText(296, (thirdPagerHeight + 20) * 8, 264, (thirdPagerHeight + 48) * 8, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);

        //打印时间
        printer.drawText(16, (thirdPagerHeight + 27) * 8, "打印时间:", 16, 0, 0, false, false, 0);
        // Both formatters read one Date, so the date and the time come from the same instant.
        // Locale.getDefault() makes them follow the device locale.
        SimpleDateFormat sdfOneDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdfTwoDate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        printer.drawText(16, (thirdPagerHeight + 31) * 8, sdfOneDate.format(date), 3, 0, 1, false, false, 0);
        printer.drawText(184, (thirdPagerHeight + 32) * 8, sdfTwoDate.format(date), 0, 0, 0, false, false, 0);
        //绘制条码
        printer.drawBarCode(312, (thirdPagerHeight + 27) * 8, mPrintEntity.getBarcode(), 0, false, 1, 40, 0);
        printer.drawText(312, (thirdPagerHeight + 33) * 8, pageWidth - 32, (thirdPagerHeight + 36) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 2, 0, 0, false, false);
        //绘制重量
        printer.drawText(16, (thirdPagerHeight + 38) * 8, "计费重量:   " + mPrintEntity.getWeight() + " (kg)", 0, 0, 0, false, false, 0);

        // This is the same collection and arrival-fee choice as in the first section, drawn here
        // on row 42.
        String amountStr = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount();
        String collect = "代收金额:";
        if (mPrintEntity.isArrivalFee()) {
            collect = "到付运费:";
            amountStr = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee();
        }
        printer.drawText(16, (thirdPagerHeight + 42) * 8, collect + amountStr, 0, 0, 0, false, false, 0);
        //签收人
        printer.drawText(304, (thirdPagerHeight + 38) * 8, "快递员签字", 20, 0, 0, false, false, 0);
        // The month and day labels are separated by blank spaces instead of holding a date value.
        printer.drawText(480, (thirdPagerHeight + 42) * 8, "月   日", 20, 0, 0, false, false, 0);
    }
}
