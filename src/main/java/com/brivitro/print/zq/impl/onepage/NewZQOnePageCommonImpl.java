/*
 * Lays out a single-page courier label on the printer SDK. The constructor fixes a 576 by 1000 dot
 * page with a row offset of -10. printFirstPagerLine draws the grid, and printFirstPagerText fills
 * its cells from mPrintEntity with text, barcodes, a QR image and an icon. Most vertical positions
 * are written as (firstPagerHeight + row) * 8, so changing firstPagerHeight moves them all
 * together; with -10, row 23 lands at y = 104. The return-order flag changes both the grid and the
 * text, so the dividers at x 84 and 456 must stay in step with the text x positions.
 */
package com.brivitro.print.zq.impl.onepage;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.untils.BitmapUtils;
import com.brivitro.print.R;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.barcode.BarcodeUtils;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;

/**
 * 新标签面单
 */
public class NewZQOnePageCommonImpl extends BasePageImpl {

    /**
     * Left margin for text. It is doubled to 40 as the gap between the recording time and the bill
     * code.
     */
    private int mStartX = 20;
    /**
     * Used doubled, so horizontal rules start at x = 32.
     */
    private int mLineStartX = 16;

    public NewZQOnePageCommonImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        // The page height is also the base for the bottom row of bill codes in
        // printAroundSidesBillCodes, which sits at 1000 + (-10 + 2) * 8 = 936.
        pageHeight = 1000;
        pageWidth = 576;
        firstPagerHeight = -10;
        waitTime = 3;
    }

    @Override
    public void printFirstPagerLine() {

        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 23) * 8, pageWidth - startX, (firstPagerHeight + 23) * 8);

        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 41) * 8, pageWidth - startX, (firstPagerHeight + 41) * 8);

        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 52) * 8, pageWidth - startX, (firstPagerHeight + 52) * 8);

        // These two rules end at x = 456, where the right-hand column divider begins at row 41, so
        // they do not cross into that column.
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 76) * 8, 456, (firstPagerHeight + 76) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 85) * 8 + 4, 456, (firstPagerHeight + 85) * 8 + 4);

        // For return orders the row-101 rule stops at the divider, and an extra short rule at row
        // 114 splits off the right column where "退改单" and the tenant name are printed.
        if (mPrintEntity.getReturnOrder()) {
            printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 101) * 8, 456, (firstPagerHeight + 101) * 8);
            printer.prn_DrawLine(1, 456, (firstPagerHeight + 114) * 8 + 4, pageWidth - startX, (firstPagerHeight + 114) * 8 + 4);
        } else {
            printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 101) * 8, pageWidth - startX, (firstPagerHeight + 101) * 8);
        }
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 120) * 8 + 4, pageWidth - startX, (firstPagerHeight + 120) * 8 + 4);
        printer.prn_DrawLine(1, 456, (firstPagerHeight + 94) * 8 + 4, pageWidth - startX, (firstPagerHeight + 94) * 8 + 4);
        // Vertical divider at x = 84 separates the receiver icon and "寄" label from the receiver
        // and sender details between rows 52 and 85.
        printer.prn_DrawLine(1, 84, (firstPagerHeight + 52) * 8, 84, (firstPagerHeight + 85) * 8 + 4);
        // The right divider runs down to row 120 for return orders so it frames the tenant-name
        // cell, and otherwise stops at row 101.
        if (mPrintEntity.getReturnOrder()) {
            printer.prn_DrawLine(1, 456, (firstPagerHeight + 41) * 8, 456, (firstPagerHeight + 120) * 8);
        } else {
            printer.prn_DrawLine(1, 456, (firstPagerHeight + 41) * 8, 456, (firstPagerHeight + 101) * 8);
        }
    }

    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        handleHead();
        printAroundSidesBillCodes();
        printer.prn_DrawText(mStartX, 40, mPrintEntity.getRecordingTime(), "55", 0, 0, 0, 0, 0);
        // The bill code starts after the recording time's width, measured at size 20, plus a
        // 40-dot gap, so the two share the line at y = 40.
        printer.prn_DrawText(mStartX * 2 + getStringLength(mPrintEntity.getRecordingTime(), 20), 40, mPrintEntity.getBillCode(), "55", 0, 0, 0, 0, 0);
        // Centred horizontally: x = (576 - width at 48) / 2.
        printer.prn_DrawText((pageWidth - getStringLength(mPrintEntity.getMark(), 48)) / 2, (firstPagerHeight + 17) * 8 - 2, mPrintEntity.getMark(), "24", 17, 0, 1, 0, 0);
        printer.prn_DrawBarcode(mStartX + 72, (firstPagerHeight + 24) * 8, mPrintEntity.getBarcode(), 128, 0, 3, 100);
        printer.prn_DrawText(mStartX + 152, (firstPagerHeight + 37) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), "32", 0, 0, 1, 0, 0);
        //条形码较长时上移
        int top = (firstPagerHeight + 94) * 8 - 4;
        int rotate = 2;
        if (mPrintEntity.getBarcode().length() > 12) {
            top -= 40;
            rotate = 1;
        }
        printer.prn_DrawBarcode(460, top, mPrintEntity.getBarcode(), 128, 3, rotate, 70);
        printer.prn_DrawText(pageWidth - 40 - 2, (firstPagerHeight + 85) * 8 - 4, addSpace2Barcode2(mPrintEntity.getBarcode()), "24", 0, 3, 1, 0, 0);
        printer.prn_DrawText(mStartX + 4, (firstPagerHeight + 46) * 8, mPrintEntity.getSiteName(), "24", 17, 0, 1, 0, 0);

        // The four-code's GBK byte length, where a Chinese character counts as 2 bytes, picks the
        // font size and line limit. Up to 8 bytes gives "32" and 3 lines, up to 24 bytes gives
        // "24" and 4, and more gives "16" and 5. For example, 6 Chinese characters (12 bytes) get
        // "24" and 4.
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        String size = "32";
        int lineLimit = 3;
        if (length > 24) {
            size = "16";
            lineLimit = 5;
        } else if (length > 8) {
            size = "24";
            lineLimit = 4;
        }
        // The chosen size string is also parsed to an int and passed as the numeric size argument.
        printChangeLineText(mPrintEntity.getFourCode(), 460, (firstPagerHeight + 41) * 8 + 4, Integer.parseInt(size), lineLimit, size, false);
        Bitmap bm = BitmapUtils.getBitMap(context, R.drawable.icon_receiver, 60, 72);
        printer.prn_PrintBitmap(mStartX, (firstPagerHeight + 63) * 8, bm);
        printer.prn_DrawText(mStartX + 16, (firstPagerHeight + 79) * 8, "寄", "32", 0, 0, 1, 0, 0);
        printChangeLineText(mPrintEntity.getReceiver(), mStartX + 72, (firstPagerHeight + 52) * 8 + 4, 32, 12, "32", true);
        printChangeLineText(mPrintEntity.getReceiverAddress(), mStartX + 72, (firstPagerHeight + 61) * 8 + 2, 30, 15, "24", false);
        printer.prn_DrawText(mStartX + 72, (firstPagerHeight + 76) * 8 + 4, mPrintEntity.getSend(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getSendAddress(), mStartX + 72, (firstPagerHeight + 80) * 8, 20, 22, "55", false);

        printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 86) * 8 + 4, "品名内容:", "24", 0, 0, 0, 0, 0);
        printChangeLineText(printBean.getGoodsName(), mStartX + 120, (firstPagerHeight + 87) * 8 - 1, 20, 21, "55", false);
        printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 95) * 8, "备注:", "20", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getRemark(), mStartX + 64, (firstPagerHeight + 95) * 8 + 4, 20, 24, "55", false);
        //二维码
        String value = qrUrl + mPrintEntity.getBarcode();
        Bitmap bitmap = BarcodeUtils.createQrBitmap(value, 120);
        printer.prn_PrintBitmap(mStartX, (firstPagerHeight + 99) * 8, bitmap);
        printChangeLineText(mPrintEntity.getHint(), mStartX + 104, (firstPagerHeight + 102) * 8 + 2, 18, 21, "55", false);
        printer.prn_DrawText(mStartX + 104, (firstPagerHeight + 109) * 8 + 4, "签收人/时间", "20", 0, 0, 1, 0, 0);
        // The appreciation line is drawn only when it is not blank.
        if (!StringUtils.isBlank(mPrintEntity.getAppreciation())) {
            printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 116) * 8, mPrintEntity.getAppreciation(), "32", 0, 0, 1, 0, 0);
        }
        // Right-aligned: x = 576 minus the width measured at size 24.
        printer.prn_DrawText(pageWidth - getStringLength(mPrintEntity.getMarkAndRealName(), 24), (firstPagerHeight + 122) * 8, mPrintEntity.getMarkAndRealName(), "24", 0, 0, 1, 0, 0);

        // These fill the extra right-hand cell that printFirstPagerLine draws only for return
        // orders.
        if (mPrintEntity.getReturnOrder()) {
            // 退改单
            printer.prn_DrawText(pageWidth - getStringLength("退改单", 32) - 16, (firstPagerHeight + 116) * 8, "退改单", "32", 0, 0, 0, 0, 1);
            printChangeLineText(mPrintEntity.getTenantName(), 458, (firstPagerHeight + 99) * 8, 20, 6, "55", false);
        }

        //员工号
        if (mPrintEntity.getStaffCode().length() < 6) {
            printer.prn_DrawText(500, (firstPagerHeight + 95) * 8 + 2, mPrintEntity.getStaffCode(), "24", 0, 0, 1, 0, 0);
        } else {
            printer.prn_DrawText(460, (firstPagerHeight + 95) * 8 + 2, mPrintEntity.getStaffCode(), "55", 0, 0, 1, 0, 0);

        }


    }

    /**
     * 快递单四周打印单号
     */
    private void printAroundSidesBillCodes() {
        // The "*"-prefixed barcode is repeated around the label border at size 16.
        String billCode = "*" + mPrintEntity.getBarcode();
        //底部横向3个
        for (int i = 0; i < 3; i++) {
            // Each copy is spaced by its own width plus 64 dots: x = startX + (width + 64) * i.
            printer.prn_DrawText(startX + (getStringDoatLenght(billCode, 16) + 8 * 8) * i, pageHeight + (firstPagerHeight + 2) * 8, billCode, 16 + "", 0, 0, 1, 0, 0);
        }
        //右侧竖向5个
        for (int i = 1; i <= 5; i++) {
            // Rotated copies sit at x = 560. Copy i starts at y = i * width + 16 + (i - 1) * 48,
            // so copies are one width plus a 48-dot gap apart.
            printer.prn_DrawText(pageWidth - 16, (i) * getStringDoatLenght(billCode, 16) + 16 + (i - 1) * 6 * 8, billCode, 16 + "", 0, 3, 1, 0, 0);
        }
        //左侧竖向5个
        for (int i = 0; i < 5; i++) {
            // Copies on the left edge are spaced by width + 48 and start at y = 16.
            printer.prn_DrawText(startX + 8, (getStringDoatLenght(billCode, 16) + 6 * 8) * i + 16, billCode, 16 + "", 0, 1, 1, 0, 0);
        }
    }

}
