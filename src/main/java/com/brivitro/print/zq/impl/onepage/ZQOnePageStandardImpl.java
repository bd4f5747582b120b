/*
 * Lays out a single-page label for the ZQ label printer SDK. It draws a ruled grid, then fills its
 * cells with text, barcodes, a QR code and an icon bitmap. Most vertical positions are written as
 * (firstPagerHeight + row) * 8, so rows are counted in 8-dot steps and the whole body shifts
 * together when firstPagerHeight changes. printFirstPagerText runs the inherited text step and
 * handleHead, then prints the bill code around the label edges, then each field of mPrintEntity.
 * The x value 456 is used both by the grid's vertical divider and, with a small offset, by the
 * right-hand column content at 460, so the two should change together.
 */
package com.brivitro.print.zq.impl.onepage;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.untils.BitmapUtils;
import com.brivitro.print.R;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.utils.barcode.BarcodeUtils;

import java.nio.charset.Charset;

public class ZQOnePageStandardImpl extends BasePageImpl {
    /**
     * Left margin in dots for text, barcodes and bitmaps; the bill code beside the recording time
     * is offset by twice this value.
     */
    private int mStartX = 20;
    /**
     * Doubled where it is used, so every grid line begins at x 32.
     */
    private int mLineStartX = 16;

    public ZQOnePageStandardImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        // With firstPagerHeight at -10, row n lands at y (n - 10) * 8; for example, row 23 gives y
        // 104.
        this.pageHeight = 1000;
        this.pageWidth = 576;
        this.firstPagerHeight = -10;
        this.waitTime = 3;
    }

    /**
     * Full-width rules end at pageWidth - startX, while the rules at rows 62 and 85 stop at the
     * divider at x 456.
     */
    @Override
    public void printFirstPagerLine() {
        // 横线
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 23) * 8, pageWidth - startX, (firstPagerHeight + 23) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 34) * 8, pageWidth - startX, (firstPagerHeight + 34) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 52) * 8, pageWidth - startX, (firstPagerHeight + 52) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 62) * 8, 456, (firstPagerHeight + 62) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 85) * 8 + 4, 456, (firstPagerHeight + 85) * 8 + 4);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 101) * 8, pageWidth - startX, (firstPagerHeight + 101) * 8);
        printer.prn_DrawLine(1, mLineStartX * 2, (firstPagerHeight + 120) * 8 + 4, pageWidth - startX, (firstPagerHeight + 120) * 8 + 4);

        // Closes the right-hand cell between the divider and the page edge at row 94, the same row
        // the rotated side barcode is positioned from.
        printer.prn_DrawLine(1, 456, (firstPagerHeight + 94) * 8 + 4, pageWidth - startX, (firstPagerHeight + 94) * 8 + 4);
        printer.prn_DrawLine(1, 84, (firstPagerHeight + 62) * 8, 84, (firstPagerHeight + 85) * 8 + 4);//竖线
        // The divider runs only over rows 23 to 34 and rows 52 to 101, leaving rows 34 to 52 open
        // for the main barcode that spans the width.
        printer.prn_DrawLine(1, 456, (firstPagerHeight + 23) * 8, 456, (firstPagerHeight + 34) * 8);
        printer.prn_DrawLine(1, 456, (firstPagerHeight + 52) * 8, 456, (firstPagerHeight + 101) * 8);
    }

    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        handleHead();

        printAroundSidesBillCodes();

        printer.prn_DrawText(mLineStartX * 2, 16, mPrintEntity.getRecordingTime(), "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(mStartX * 2 + getStringLength(mPrintEntity.getRecordingTime(), 20), 16,
                mPrintEntity.getBillCode(), "55", 0, 0, 0, 0, 0);
        // Centres the destination mark within the first 424 dots; a mark measuring 200 dots starts
        // at x 112.
        printer.prn_DrawText((424 - getStringLength(mPrintEntity.getMark(), 32)) / 2, (firstPagerHeight + 25) * 8,
                mPrintEntity.getMark(), "20", 17, 0, 1, 0, 0);//目的地

        // 运单条码和运单号码
        printer.prn_DrawBarcode(mStartX + 72, (firstPagerHeight + 35) * 8, mPrintEntity.getBarcode(),
                128, 0, 3, 100);
        // Human-readable copy of the barcode below it, passed through addSpace2Barcode2 before
        // drawing.
        printer.prn_DrawText(mStartX + 152, (firstPagerHeight + 48) * 8,
                addSpace2Barcode2(mPrintEntity.getBarcode()), "32", 0, 0, 1, 0, 0);

        // 二维码新增条码
        int height = (firstPagerHeight + 94) * 8 - 4;
        int mid = 2;
        // Barcodes longer than 12 characters move up 40 dots, from y 668 to 628, and pass mid as 1
        // instead of 2.
        if (mPrintEntity.getBarcode().length() > 12) {
            height = height - 5 * 8;
            mid = 1;
        }
        printer.prn_DrawBarcode(460, height, mPrintEntity.getBarcode(),
                128, 3, mid, 70);
        printer.prn_DrawText(pageWidth - 40 - 2, (firstPagerHeight + 85) * 8 - 4,
                addSpace2Barcode2(mPrintEntity.getBarcode()), "24", 0, 3, 1, 0, 0);

        printer.prn_DrawText(mStartX + 4, (firstPagerHeight + 55) * 8, mPrintEntity.getSiteName(), "24", 17, 0, 1, 0, 0);

        String font;
        int maxLine;
        // The font is chosen from the GBK byte count, in which a Chinese character takes 2 bytes.
        // A 10-byte code gets font 24 and up to 4 lines, and a 30-byte code gets font 16 and 5
        // lines. The font name, parsed as an int, is also passed as the numeric argument.
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        if (length > 24) {
            font = "16";
            maxLine = 5;
        } else if (length > 8) {
            font = "24";
            maxLine = 4;
        } else {
            font = "32";
            maxLine = 3;
        }
        // 目的地
        printChangeLineText(mPrintEntity.getFourCode(), 460, (firstPagerHeight + 34) * 8 + 4, Integer.parseInt(font),
                maxLine, font, false);
        // 收件人信息
        printer.prn_PrintBitmap(mStartX, (firstPagerHeight + 65) * 8,
                BitmapUtils.getBitMap(context, R.drawable.icon_receiver, 60, 72));

        printChangeLineText(mPrintEntity.getReceiver(), mStartX + 72, (firstPagerHeight + 63) * 8 + 4,
                32, 12, "32", true);
        printChangeLineText(mPrintEntity.getReceiverAddress(), mStartX + 72, (firstPagerHeight + 72) * 8 + 2, 30, 15,
                "24", false);
        printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 86) * 8 + 4, "品名内容:",
                "24", 0, 0, 0, 0, 0);//品名内容:
        printChangeLineText(printBean.getGoodsName(), mStartX + 120, (firstPagerHeight + 87) * 8 - 1, 20, 21,
                "55", false);

        printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 95) * 8, "备注:", "20", 0, 0, 0, 0, 0);//备注:
        printChangeLineText(mPrintEntity.getRemark(), mStartX + 64, (firstPagerHeight + 95) * 8 + 4, 20, 24, "55",
                false);
        // The QR content is the inherited qrUrl with the barcode appended, rendered at size 120.
        Bitmap b1 = BarcodeUtils.createQrBitmap(qrUrl + mPrintEntity.getBarcode(), 120);
        printer.prn_PrintBitmap(mStartX, (firstPagerHeight + 99) * 8, b1);

        printChangeLineText(mPrintEntity.getHint(), mStartX + 104, (firstPagerHeight + 102) * 8 + 2, 18, 21, "55",
                false);
        printer.prn_DrawText(mStartX + 104, (firstPagerHeight + 109) * 8 + 4, "签收人/时间", "20", 0,
                0, 1, 0, 0);

        // The appreciation line is drawn only when it holds non-blank text.
        if (!StringUtils.isBlank(mPrintEntity.getAppreciation())) {
            printer.prn_DrawText(mStartX + 8, (firstPagerHeight + 116) * 8,
                    mPrintEntity.getAppreciation(), "32", 0, 0,
                    1, 0, 0);
        }

        // 网点全名
        printer.prn_DrawText(pageWidth - getStringLength(mPrintEntity.getMarkAndRealName(), 24), (firstPagerHeight + 122) * 8,
                mPrintEntity.getMarkAndRealName(), "24", 0, 0, 1, 0, 0);


        // Staff codes shorter than 6 characters use font 24 at x 500; longer ones start further
        // left at 460 in font 55.
        if (mPrintEntity.getStaffCode().length() < 6) {
            printer.prn_DrawText(500, (firstPagerHeight + 95) * 8 + 2,
                    mPrintEntity.getStaffCode(), "24", 0, 0, 1, 0, 0);
        } else {
            printer.prn_DrawText(460, (firstPagerHeight + 95) * 8 + 2,
                    mPrintEntity.getStaffCode(), "55", 0, 0, 1, 0, 0);
        }
    }

    /**
     * Prints the barcode text with a "*" prefix three times along the bottom and five times down
     * each side, spacing each copy from the previous one by its measured length plus a gap.
     */
    private void printAroundSidesBillCodes() {
        int barX = startX * 2;
        int num = 3;
        final String barcode = "*" + mPrintEntity.getBarcode();
        // 打印自由扩展的辅助条加横排码
        for (int i = 0; i < num; i++) {
            // With pageHeight 1000 this row sits at y 936, and each copy starts 64 dots after the
            // previous one's measured length.
            printer.prn_DrawText(barX + (getStringDoatLenght(barcode, 16) + 64) * i, pageHeight + (firstPagerHeight + 2) * 8, barcode,
                    16 + "", 0, 0, 1, 0, 0);
        }

        // 打印右侧竖排的单号
        for (int i = 1; i <= 5; i++) {
            // Right-column copies use rotation 3 and step by length + 48; the extra length term
            // places the first copy at length + 16 rather than 16.
            int y = getStringDoatLenght(barcode, 16) * i + 16 + 6 * 8 * (i - 1);
            printer.prn_DrawText(pageWidth - 16, y, barcode,
                    "16", 0, 3, 1, 0, 0);
        }

        // 打印左侧竖排的单号
        for (int i = 0; i < 5; i++) {
            int cornerStartX = startX + 8;
            // Left-column copies use rotation 1 and start at y 16, with the same length + 48 step
            // as the right column.
            int y = 16 + (getStringDoatLenght(barcode, 16) + 48) * i;
            printer.prn_DrawText(cornerStartX, y, barcode, 16 + "",
                    0, 1, 1, 0, 0);
        }
    }
}
