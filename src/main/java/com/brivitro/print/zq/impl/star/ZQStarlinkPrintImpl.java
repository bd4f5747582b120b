/*
 * Lays out a three-section shipping label, 576 wide and 1352 high, through the printer's line,
 * text and barcode calls, filling it from the shared mPrintEntity. Each section has a Line method
 * for its rules and a Text method for its content. Every y coordinate is the section's base row
 * plus a row offset, times 8. The base rows are set in the constructor, so the three sections
 * stack without overlapping. The first section holds the full label, while the second and third
 * repeat receiver, sender and barcode data in a smaller two-column layout.
 */
package com.brivitro.print.zq.impl.star;

import android.content.Context;
import android.text.TextUtils;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 昭强 星际快线 面单
 */
public class ZQStarlinkPrintImpl extends BasePageImpl {


    /**
     * Fixes the page geometry for the base class. The section base rows 0, 82 and 123 become y 0,
     * 656 and 984 once multiplied by 8, all inside the page height of 1352.
     */
    public ZQStarlinkPrintImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        waitTime = 4;
        pageWidth = 576;
        pageHeight = 1352;

        firstPagerHeight = 0;
        secondPagerHeight = 82;
        thirdPagerHeight = 123;
    }

    @Override
    public void printFirstPagerLine() {
        // Full-width rules at rows 9, 20, 31, 43, 55 and 73; with base 0, row 9 lands at y 72.
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 9) * 8, pageWidth, (firstPagerHeight + 9) * 8);

        printer.prn_DrawLine(1, 0, (firstPagerHeight + 20) * 8, pageWidth, (firstPagerHeight + 20) * 8);

        printer.prn_DrawLine(1, 0, (firstPagerHeight + 31) * 8, pageWidth, (firstPagerHeight + 31) * 8);

        printer.prn_DrawLine(1, 0, (firstPagerHeight + 43) * 8, pageWidth, (firstPagerHeight + 43) * 8);

        printer.prn_DrawLine(1, 0, (firstPagerHeight + 55) * 8, pageWidth, (firstPagerHeight + 55) * 8);

        printer.prn_DrawLine(1, 0, (firstPagerHeight + 73) * 8, pageWidth, (firstPagerHeight + 73) * 8);

        // The vertical rule at x 472 spans rows 9 to 20 and fences off the column where the
        // four-segment code is drawn. The one at 288 splits rows 20 to 31 between site name and
        // staff data.
        printer.prn_DrawLine(1, 472, (firstPagerHeight + 9) * 8, 472, (firstPagerHeight + 20) * 8);

        printer.prn_DrawLine(1, 288, (firstPagerHeight + 20) * 8, 288, (firstPagerHeight + 31) * 8);

    }

    @Override
    public void printFirstPagerText() {
        handleHead();
        printer.prn_DrawText(startX, (firstPagerHeight + 6) * 8, mPrintEntity.getBillCode(), "55", 0, 0,
                1, 0, 0);

        // A null order code becomes "", so the label is skipped rather than printing "null".
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        if (!TextUtils.isEmpty(orderCode)) {
            printer.prn_DrawText(280, (firstPagerHeight + 6) * 8, "订单号:" + orderCode, "55", 0, 0,
                    1, 0, 0);
        }

        printer.prn_DrawText(16, (firstPagerHeight + 12) * 8, mPrintEntity.getMark(), "24", 17, 0,
                1, 0, 0);


        // font size and line count depend on the byte length of the four-segment code
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        // The size string is both parsed to an int and passed as text, so it must stay numeric. A
        // 6-character Chinese code is 12 GBK bytes, which takes the middle branch: size 24 in 4
        // lines. Over 24 bytes gives size 16 in 5 lines; 8 bytes or fewer gives size 32 in 3
        // lines.
        String size = "";
        int count = 5;
        if (length > 24) {
            count = 5;
            size = "16";
        } else if (length > 8) {
            count = 4;
            size = "24";

        } else {
            count = 3;
            size = "32";
        }

        // Starts just right of the x 472 divider, 4 below the row-9 rule, at y 76.
        printChangeLineText(mPrintEntity.getFourCode(), 472, (firstPagerHeight + 9) * 8 + 4, Integer.parseInt(size),
                count, size, false);

        printer.prn_DrawText(48, (firstPagerHeight + 24) * 8, mPrintEntity.getSiteName(), "32", 0, 0,
                1, 0, 0);

        String staffCode = mPrintEntity.getStaffCode();
        String staffStr = "";
        String recordingData;
        // Only the part after the first dot is kept. Because split uses limit -1, "A.B.C" gives
        // "B" and "A." gives "".
        if(!TextUtils.isEmpty(staffCode) && staffCode.contains(".")){
            staffStr = staffCode.split("\\.", -1)[1];
        }
        // A code with no dot is used whole, and an empty or null code leaves "". The staff text is
        // then joined to the recording data with one space.
        staffStr = TextUtils.isEmpty(staffCode) || staffCode.contains(".") ? staffStr : staffCode;

        recordingData = staffStr + " " +mPrintEntity.getRecordingData();

        printer.prn_DrawText(320, (firstPagerHeight + 24) * 8, recordingData, "24", 0, 0,
                0, 0, 0);

        // The receive label sits at startX, with the name and wrapped address beside it from x
        // 144.
        printer.prn_DrawText(startX, (firstPagerHeight + 34) * 8, "收", "24", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(144, (firstPagerHeight + 32) * 8, mPrintEntity.getReceiver(), "24", 0, 0,
                1, 0, 0);

        printChangeLineText(mPrintEntity.getReceiverAddress(), 144, (firstPagerHeight + 35) * 8, 24, 20, "24", true);

        printer.prn_DrawText(startX, (firstPagerHeight + 46) * 8, "寄", "24", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(144, (firstPagerHeight + 44) * 8, mPrintEntity.getSend(), "24", 0, 0,
                0, 0, 0);

        // The sender address wraps like the receiver's, but passes false as the last flag where
        // the receiver passes true.
        printChangeLineText(mPrintEntity.getSendAddress(), 144, (firstPagerHeight + 47) * 8, 24, 20, "24", false);

        // The barcode text below it is spaced out by addSpace2Barcode2 and drawn at row 67, under
        // the bars that start at row 56.
        printer.prn_DrawBarcode(56, (firstPagerHeight + 56) * 8, mPrintEntity.getBarcode(), 128, 0, 3, 80);

        printer.prn_DrawText(72, (firstPagerHeight + 67) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), "24", 17, 0,
                1, 0, 0);

        // A blank amount leaves only the label. With the arrival-fee flag, the label switches and
        // the amount is replaced, so an arrival fee "12" prints "到付运费:￥12" and the collection
        // amount is ignored.
        String collectionAmount = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : ("￥" + mPrintEntity.getCollectionAmount());
        String amountStr = "";
        if (mPrintEntity.isArrivalFee()) {
            amountStr = "到付运费:";
            collectionAmount = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : ("￥" + mPrintEntity.getArrivalFee());
        } else {
            amountStr = "代收金额:";
        }
        printer.prn_DrawText(startX, (firstPagerHeight + 75) * 8,
                amountStr + collectionAmount, "55", 0, 0,
                0, 0, 0);

        printer.prn_DrawText(280, (firstPagerHeight + 75) * 8, "签收人/签收时间:", "55", 0, 0,
                1, 0, 0);


        // Prints the inspected marker only when the entity is verified; otherwise an empty string
        // is drawn.
        String receiptAt = mPrintEntity.isVerify() ? "已验视" : "";
        printer.prn_DrawText(448, (firstPagerHeight + 74) * 8, receiptAt, "24", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(startX, (firstPagerHeight + 78) * 8,
                "计费重量:" + mPrintEntity.getWeight() + "(kg)",
                "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(448, (firstPagerHeight + 78) * 8, "月    日", "55", 0, 0,
                1, 0, 0);

    }

    @Override
    public void printSecondPagerLine() {
        // With base 82, the rules fall at y 752 and 880. The vertical rule at 288 runs from row 12
        // to 42, splitting addresses on the left from the barcode on the right.
        printer.prn_DrawLine(1, 0, (secondPagerHeight + 12) * 8, pageWidth, (secondPagerHeight + 12) * 8);
        printer.prn_DrawLine(1, 0, (secondPagerHeight + 28) * 8, pageWidth, (secondPagerHeight + 28) * 8);
        printer.prn_DrawLine(1, 288, (secondPagerHeight + 12) * 8, 288, (secondPagerHeight + 42) * 8);

    }

    @Override
    public void printSecondPagerText() {
        // The receive and send labels sit at x 264, just left of the x 288 divider.
        printer.prn_DrawText(264, (secondPagerHeight + 13) * 8, "收", "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(startX, (secondPagerHeight + 15) * 8, mPrintEntity.getReceiver(), "55", 0, 0,
                1, 0, 0);

        printChangeLineText(mPrintEntity.getReceiverAddress(), startX, (secondPagerHeight + 18) * 8, 24, 18, "55", true);

        printer.prn_DrawText(264, (secondPagerHeight + 29) * 8, "寄", "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(startX, (secondPagerHeight + 31) * 8, mPrintEntity.getSend(), "55", 0, 0,
                1, 0, 0);

        printChangeLineText(mPrintEntity.getSendAddress(), startX, (secondPagerHeight + 34) * 8, 24, 18, "55", true);

        // A smaller barcode than the first section's (1 and 45 versus 3 and 80) so it fits the
        // right column.
        printer.prn_DrawBarcode(312, (secondPagerHeight + 15) * 8, mPrintEntity.getBarcode(), 128, 0, 1, 45);

        printer.prn_DrawText(320, (secondPagerHeight + 21) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), "24", 0, 0,
                0, 0, 0);


        // As in the first section, the order number is drawn only when present.
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        if (!TextUtils.isEmpty(orderCode)) {
            printer.prn_DrawText(304, (secondPagerHeight + 33) * 8, "订单号：" + orderCode, "55", 0, 0,
                    0, 0, 0);
        }
    }

    @Override
    public void printThirdPagerLine() {
        // The rules at rows 13 and 26 bound the address area, and the one at 37 bounds the time
        // and barcode area. The vertical rule at 288 runs down to row 44 through the weight and
        // signature rows.
        printer.prn_DrawLine(1, 0, (thirdPagerHeight + 13) * 8, pageWidth, (thirdPagerHeight + 13) * 8);

        printer.prn_DrawLine(1, 0, (thirdPagerHeight + 26) * 8, pageWidth, (thirdPagerHeight + 26) * 8);

        printer.prn_DrawLine(1, 0, (thirdPagerHeight + 37) * 8, pageWidth, (thirdPagerHeight + 37) * 8);

        printer.prn_DrawLine(1, 288, (thirdPagerHeight + 13) * 8, 288, (thirdPagerHeight + 44) * 8);

    }

    @Override
    public void printThirdPagerText() {
        // Unlike the other sections, this label is printed even when the order code is empty.
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();

        printer.prn_DrawText(320, (thirdPagerHeight + 10) * 8, "订单号：" + orderCode, "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(264, (thirdPagerHeight + 14) * 8, "收", "55", 0, 0,
                1, 0, 0);

        // This section shows the unencrypted receiver name, where the other two use getReceiver.
        printer.prn_DrawText(startX, (thirdPagerHeight + 17) * 8, mPrintEntity.getReceiverUnencrypted(), "55", 0, 0,
                1, 0, 0);

        printChangeLineText(mPrintEntity.getReceiverAddress(), startX, (thirdPagerHeight + 20) * 8, 24, 18, "55", true);

        // Here the sender moves to the right half. The label sits at 552 (pageWidth − 24) and the
        // details start at x 296.
        printer.prn_DrawText(pageWidth - 24, (thirdPagerHeight + 14) * 8, "寄", "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(296, (thirdPagerHeight + 17) * 8, mPrintEntity.getSend(), "55", 0, 0,
                1, 0, 0);

        printChangeLineText(mPrintEntity.getSendAddress(), 296, (thirdPagerHeight + 20) * 8, 24, 18, "55", true);

        printer.prn_DrawText(startX, (thirdPagerHeight + 27) * 8, "打印时间:", "55", 0, 0,
                0, 0, 0);

        // Both formatters read the same Date, so the printed date and time come from one moment.
        // They use the device's default locale.
        SimpleDateFormat formatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatHMS = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = new Date();

        printer.prn_DrawText(startX, (thirdPagerHeight + 31) * 8, formatYMD.format(date), "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(184, (thirdPagerHeight + 32) * 8, formatHMS.format(date), "55", 0, 0,
                1, 0, 0);

        printer.prn_DrawBarcode(312, (thirdPagerHeight + 27) * 8, mPrintEntity.getBarcode(), 128, 0, 1, 45);

        printer.prn_DrawText(320, (thirdPagerHeight + 33) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), "24", 0, 0,
                1, 0, 0);

        printer.prn_DrawText(startX, (thirdPagerHeight + 38) * 8, "计费重量:   " + mPrintEntity.getWeight() + " (kg)", "55", 0, 0,
                0, 0, 0);

        // Same amount rule as the first section: a blank value prints only the label, and the
        // arrival-fee flag swaps both label and amount.
        String collectionAmount = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : ("￥" + mPrintEntity.getCollectionAmount());
        String amountStr = "";
        if (mPrintEntity.isArrivalFee()) {
            amountStr = "到付运费:";
            collectionAmount = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : ("￥" + mPrintEntity.getArrivalFee());
        } else {
            amountStr = "代收金额:";
        }

        printer.prn_DrawText(startX, (thirdPagerHeight + 42) * 8,
                amountStr + collectionAmount, "55", 0, 0,
                0, 0, 0);

        // The signature caption and date blanks fill the right column beneath the row-37 rule.
        printer.prn_DrawText(304, (thirdPagerHeight + 38) * 8, "快递员签字", "55", 0, 0,
                0, 0, 0);
        printer.prn_DrawText(480, (thirdPagerHeight + 42) * 8, "月   日", "55", 0, 0,
                0, 0, 0);

    }


}
