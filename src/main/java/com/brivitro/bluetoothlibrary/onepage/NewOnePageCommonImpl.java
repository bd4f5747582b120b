/*
 * Lays out and draws one label page for one of several label-printer drivers, using the shared
 * `printer`, `mPrintEntity`, `pageWidth` and `firstPagerHeight` from `BasePrintImpl`. The
 * constructor picks a vertical offset and barcode rotation codes for the concrete `LabelPrinter`
 * type. `printFirstPagerLine` draws the grid, and `printFirstPagerText` fills the cells. Most y
 * values are written as `(firstPagerHeight + row) * 8`, so a row is 8 dots and the per-driver
 * offset shifts the whole page up. Both drawing methods read `getReturnOrder()` to change the same
 * right-hand column, so their layouts must stay in step.
 */
package com.brivitro.bluetoothlibrary.onepage;

import android.content.Context;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.bluetoothlibrary.untils.BitmapUtils;
import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

import java.nio.charset.Charset;

public class NewOnePageCommonImpl extends BasePrintImpl {
    /**
     * Left margin in dots for the left-column icon, bitmaps and most text.
     */
    private int mStartX = 8;
    /**
     * Y start of the rotated barcode in the right column, derived in the constructor and adjusted
     * again in `printFirstPagerText`.
     */
    private int barCodeHeight;
    private int mBitmapY = 0;
    /**
     * Rotation code passed to `drawBarcode`. It is 1 for `QRPrinter` and `ZTOPrint`, 90 for
     * `ZicoxPrinter`, 270 for `ZTO_JQ_Printer` and 0 for any other driver, because each driver
     * reads the value differently.
     */
    private int barCodeAngle = 0;
    private int barCodeTextAngle = 0;

    public NewOnePageCommonImpl(LabelPrinter pl, Context context) {
        super(pl, context);
        // This is computed before the driver branches below, so it uses the base-class
        // `firstPagerHeight`, not the per-driver offset. Moving it below those branches would move
        // the vertical barcode.
        barCodeHeight = (firstPagerHeight + 84) * 8 - 4;
        waitTime = 3;
        pageWidth = 576;
        pageHeight = 1000;
        // Each driver gets its own negative row offset. For example, -4 turns row 21 into
        // (−4+21)*8 = 136 dots.
        if (pl instanceof QRPrinter) {
            firstPagerHeight = -3;
            barCodeAngle = 1;
            barCodeTextAngle = 1;
        }
        if (pl instanceof ZicoxPrinter) {
            firstPagerHeight = -4;
            barCodeAngle = 90;
            barCodeTextAngle = 1;
        }
        if (pl instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -4;
            barCodeAngle = 270;
            // Only the JQ driver pulls the vertical barcode 328 dots further up, on top of its 270
            // rotation.
            barCodeHeight -= 328;
            barCodeTextAngle = 270;
        }
        if (pl instanceof ZTOPrint) {
            firstPagerHeight = -5;
            // For `ZTOPrint` this gives (−5+4)*8 = −8. For any other driver the value stays 0.
            mBitmapY = (firstPagerHeight + 4) * 8;
            barCodeAngle = 1;
            barCodeTextAngle = 1;

        }

    }


    /**
     * Draws the grid as horizontal rules at fixed rows plus two vertical dividers: x=84 for the
     * icon column and x=472 for the right column.
     */
    @Override
    public void printFirstPagerLine() {
        printer.drawLine(1, 0, (firstPagerHeight + 21) * 8, pageWidth, (firstPagerHeight + 21) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 41) * 8, pageWidth, (firstPagerHeight + 41) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 52) * 8, pageWidth, (firstPagerHeight + 52) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 76) * 8, 472, (firstPagerHeight + 76) * 8, true);
        //寄件联的底下一根横线
        printer.drawLine(1, 0, (firstPagerHeight + 85) * 8 + 4, 472, (firstPagerHeight + 85) * 8 + 4, true);
        // On a return order the row-101 rule stops at x=472, and a short rule at row 114.5 is
        // drawn across the right column only, making room for the tenant name.
        if (mPrintEntity.getReturnOrder()) {
            printer.drawLine(1, 0, (firstPagerHeight + 101) * 8, 472, (firstPagerHeight + 101) * 8, true);
            printer.drawLine(1, 472, (firstPagerHeight + 114) * 8 + 4, pageWidth, (firstPagerHeight + 114) * 8 + 4, true);
        } else {
            printer.drawLine(1, 0, (firstPagerHeight + 101) * 8, pageWidth, (firstPagerHeight + 101) * 8, true);
        }
        printer.drawLine(1, 0, (firstPagerHeight + 120) * 8 + 4, pageWidth, (firstPagerHeight + 120) * 8 + 4, true);
        printer.drawLine(1, 472, (firstPagerHeight + 94) * 8 + 4, pageWidth, (firstPagerHeight + 94) * 8 + 4, true);
        printer.drawLine(1, 84, (firstPagerHeight + 52) * 8, 84, (firstPagerHeight + 85) * 8 + 4, true);

        //根据条件修改此竖线结束的高度
        if (mPrintEntity.getReturnOrder()) {
            // This divider must end at the same row as the right-column cell drawn above: row 120
            // for return orders and row 101 otherwise.
            printer.drawLine(1, 472, (firstPagerHeight + 41) * 8, 472, (firstPagerHeight + 120) * 8, true);

        } else {
            printer.drawLine(1, 472, (firstPagerHeight + 41) * 8, 472, (firstPagerHeight + 101) * 8, true);

        }
    }

    /**
     * Fills the grid cells in the same row coordinates as `printFirstPagerLine`. The base-class
     * text is drawn first, then `handleHead`, then this layout's fields.
     */
    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        //画收件人icon
        printer.drawBitmap(mStartX, (firstPagerHeight + 61) * 8, BitmapUtils.getBitMap(context, R.drawable.icon_receiver, 60, 72));
        //二维码
        printer.drawBitmap(mStartX, (firstPagerHeight + 99) * 8, mPrintEntity.getQrImage());
        handleHead();
        // Right-aligns the bill code by subtracting its measured width from `pageWidth`.
        printer.drawText(pageWidth - getStringLength(mPrintEntity.getBillCode(), 20), (firstPagerHeight + 12) * 8, mPrintEntity.getBillCode(), 16, 0, 0, false, false);
        //入库时间
        printer.drawText(mStartX, 60, mPrintEntity.getRecordingTime(), 16, 0, 0, false, false);
        printer.drawTextInRect(mStartX, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 21) * 8, mPrintEntity.getMark(), 48, 1, false, false, true);
        //第一个分区块条码图片
        printer.drawBarcode(64, (firstPagerHeight + 22) * 8 + 6, mPrintEntity.getBarcode(), 0, 0, 4, 100);
        //第一个分区块，条码的文字
        printer.drawTextInRect(mStartX, (firstPagerHeight + 36) * 8, pageWidth, (firstPagerHeight + 41) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 1, false, false, true);
        // Short barcodes (12 characters or fewer) get a wider scale of 3 and start 32 dots lower.
        // For a 12-digit code on a JQ printer, the start is `barCodeHeight` + 32 − 80.
        int scale = 2;
        int barCodeY = barCodeHeight;
        if (mPrintEntity.getBarcode().length() <= 12) {
            scale = 3;
            barCodeY += 32;
            if (printer instanceof ZTO_JQ_Printer) {
                barCodeY -= 80;
            }
        }
        //第一个分区块竖形图片条码
        printer.drawBarcode(476, barCodeY, mPrintEntity.getBarcode(), 0, barCodeAngle, scale, 70);
        //第一个分区块竖型图片条码的文字
        printer.drawText(pageWidth - 24 - 2, (firstPagerHeight + 84) * 8 - 4, addSpace2Barcode2(mPrintEntity.getBarcode()), 20, barCodeTextAngle, 1, false, false);
        //第二个分区块，企业简称
        printer.drawText(mStartX, (firstPagerHeight + 43) * 8 + 4, mPrintEntity.getSiteName(), 48, 0, 1, false, false);
        //第二个分区块，四段码
        int fourCodeLength = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        // Font size follows the GBK byte length of the four-part code, where a Chinese character
        // is 2 bytes. Up to 8 bytes prints at 32, 9–24 bytes at 24, and more at 16. For example,
        // four Chinese characters (8 bytes) print at 32.
        int fourCodeTextSize = 32;
        if (fourCodeLength > 24) {
            fourCodeTextSize = 16;
        } else if (fourCodeLength > 8) {
            fourCodeTextSize = 24;
        }
        printer.drawBlockText(476, (firstPagerHeight + 42) * 8, pageWidth - 4, (firstPagerHeight + 53) * 8, mPrintEntity.getFourCode(), fourCodeTextSize, 1, false, false);
        //第三个分区块 “寄”
        printer.drawTextInRect(mStartX, (firstPagerHeight + 78) * 8 + 6, 64, (firstPagerHeight + 82) * 8 + 6, "寄", 32, 1, false, false, true);
        //第四个分区块，收件人名字
        printer.drawBlockText(mStartX + 88, (firstPagerHeight + 52) * 8 + 4, (firstPagerHeight + 62) * 8 - 4, (firstPagerHeight + 62) * 8, mPrintEntity.getReceiver(), 32, 1, false, false);
        //第四个分区块，收件人地址
        printer.drawBlockText(mStartX + 88, (firstPagerHeight + 61) * 8 + 2, (firstPagerHeight + 62) * 8 - 4, (firstPagerHeight + 76) * 8, mPrintEntity.getReceiverAddress(), 24, 0, false, false);
        //第五个分区块，寄件人名字
        printer.drawBlockText(mStartX + 88, (firstPagerHeight + 76) * 8 + 4, (firstPagerHeight + 62) * 8 - 4, (firstPagerHeight + 80) * 8, mPrintEntity.getSend(), 20, 1, false, false);
        //第五个分区块，寄件人地址
        printer.drawBlockText(mStartX + 88, (firstPagerHeight + 80) * 8, (firstPagerHeight + 62) * 8 - 4, (firstPagerHeight + 87) * 8, mPrintEntity.getSendAddress(), 16, 0, false, false);
        //第七个分区块，物品名称：
        printer.drawText(mStartX, (firstPagerHeight + 86) * 8 + 4, "品名内容:", 20, 0, 1, false, false);
        //物品名字，物品名称：
        printer.drawBlockText(104, (firstPagerHeight + 86) * 8 + 6, 456, (firstPagerHeight + 95) * 8 - 4, mPrintEntity.getGoodsName(), 16, 0, false, false);
        //第八个备注
        printer.drawText(mStartX, (firstPagerHeight + 95) * 8, "备注:", 20, 0, 1, false, false);
        //备注内容
        printer.drawBlockText(64, (firstPagerHeight + 95) * 8 + 2, 456, (firstPagerHeight + 104) * 8 - 4, mPrintEntity.getRemark(), 16, 0, false, false);
        //第十个分区块，提示文字
        printer.drawBlockText(120, (firstPagerHeight + 102) * 8 + 2, 464, (firstPagerHeight + 114) * 8, mPrintEntity.getHint(), 16, 0, false, false);
        //第十一个分区块，签收人/时间
        printer.drawText(120, (firstPagerHeight + 110) * 8 + 4, "签收人/时间", 20, 0, 1, false, false);
        //如果有谢意的话，displayed
        if (!StringUtils.isBlank(mPrintEntity.getAppreciation())) {
            // This line is drawn only when the appreciation text is present and not blank, so the
            // row stays empty otherwise.
            printer.drawText(mStartX, (firstPagerHeight + 116) * 8, mPrintEntity.getAppreciation(), 24, 0, 1, false, false);
        }
        // The text is trimmed before it is measured and drawn, so that padding spaces do not shift
        // the right alignment.
        printer.drawText(pageWidth - getStringLength(mPrintEntity.getMarkAndRealName().trim(), 24), (firstPagerHeight + 122) * 8 + 4, mPrintEntity.getMarkAndRealName().trim(), 24, 0, 1, false, false);
        // These fill the right-column cell that the return-order lines split off.
        if (mPrintEntity.getReturnOrder()) {
            //退改线横线上面的字,退改单
            printer.drawText(pageWidth - getStringLength("退改单", 32), (firstPagerHeight + 116) * 8, "退改单", 32, 0, 1, true, false);
            //退改单租户名字
            printer.drawBlockText(474, (firstPagerHeight + 99) * 8, pageWidth - 4, (firstPagerHeight + 116) * 8, mPrintEntity.getTenantName(), 16, 0, false, false);
        }
        // Staff codes shorter than 6 characters print at size 24 from x=500. Longer ones start
        // further left at 476 and drop to size 16 to fit the column.
        if (mPrintEntity.getStaffCode().length() < 6) {
            printer.drawText(500, (firstPagerHeight + 95) * 8 + 4, mPrintEntity.getStaffCode(), 24, 0, 1, false, false);
        }else{
            printer.drawText(476, (firstPagerHeight + 95) * 8 + 4, mPrintEntity.getStaffCode(), 16, 0, 1, false, false);
        }
    }
}
