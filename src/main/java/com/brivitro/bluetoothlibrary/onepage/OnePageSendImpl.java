/*
 * Draws a one-page sender copy of a waybill on a 576-dot-wide label. The layout has a barcode
 * strip, receiver and sender blocks, a goods area with a QR code, a fee row and a footer with
 * remark and date. The constructor only picks a per-driver row offset. `printFirstPagerLine` and
 * `printFirstPagerText` then place everything at `(firstPagerHeight + row) * 8` dots, so the lines
 * and text move together when that offset changes.
 */
package com.brivitro.bluetoothlibrary.onepage;

import android.content.Context;
import android.graphics.Bitmap;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.utils.barcode.BarcodeUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一联式寄件联的打印类
 */
public class OnePageSendImpl extends BasePrintImpl {


    /**
     * Left margin in dots, shared by the label column and the text blocks.
     */
    private int startX = 8;

    public OnePageSendImpl(LabelPrinter pl, Context context) {
        super(pl, context);
        waitTime = 3;
        pageWidth = 576;
        pageHeight = 1000;
        // Row offsets per driver: QR is −3, Zicox and JQ are −4, `ZTOPrint` is −5. For any other
        // driver, the base-class value is kept.
        if (pl instanceof QRPrinter) {
            firstPagerHeight = -3;
        }
        if (pl instanceof ZicoxPrinter) {
            firstPagerHeight = -4;
        }
        if (pl instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -4;
        }
        if (pl instanceof ZTOPrint) {
            firstPagerHeight = -5;

        }

    }

    @Override
    public void printFirstPagerLine() {

        // Six full-width rules split the page into the barcode, receiver, sender, goods, fee and
        // footer bands.
        printer.drawLine(1, 0, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 15) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 35) * 8, pageWidth, (firstPagerHeight + 35) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 57) * 8, pageWidth, (firstPagerHeight + 57) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 79) * 8, pageWidth, (firstPagerHeight + 79) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 103) * 8, pageWidth, (firstPagerHeight + 103) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 115) * 8, pageWidth, (firstPagerHeight + 115) * 8, true);
        // The x=72 divider separates the single-character labels from the address text in the
        // receiver and sender bands. The x=288 divider splits the fee band into two columns.
        printer.drawLine(1, 72, (firstPagerHeight + 35) * 8, 72, (firstPagerHeight + 79) * 8, true);
        printer.drawLine(1, 288, (firstPagerHeight + 103) * 8, 288, (firstPagerHeight + 115) * 8, true);


    }

    @Override
    public void printFirstPagerText() {
        // Base-class text and the head are drawn before this layout's own fields.
        super.printFirstPagerText();
        handleHead();
        // The QR content is `qrUrl` followed by the barcode. It is 140 dots square and placed 160
        // dots from the right edge at the top of the goods band.
        Bitmap bitmap = BarcodeUtils.createQrBitmap(qrUrl + mPrintEntity.getBarcode(), 140);
        printer.drawBitmap(pageWidth - 160, (firstPagerHeight + 79) * 8, bitmap);

        printer.drawText(startX, (firstPagerHeight + 12) * 8, "订单号:" + mPrintEntity.getOrderCode(), 20, 0, 0, false, false);
        printer.drawText(pageWidth - getStringLength(mPrintEntity.getBillCode(), 20), (firstPagerHeight + 12) * 8, mPrintEntity.getBillCode(), 16, 0, 0, false, false);

        printer.drawBarcode(64, (firstPagerHeight + 16) * 8, mPrintEntity.getBarcode(), 0, 0, 4, 100);
        printer.drawTextInRect(startX, (firstPagerHeight + 29) * 8, pageWidth, (firstPagerHeight + 35) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 1, false, false, true);

        printer.drawTextInRect(startX, (firstPagerHeight + 35) * 8, 64, (firstPagerHeight + 57) * 8, "收", FONT_32, 1, false, false, true);
        printer.drawText(startX + 72, (firstPagerHeight + 36) * 8, mPrintEntity.getReceiverUnencrypted(), 24, 0, 0, false, false);
        printer.drawBlockText(startX + 72, (firstPagerHeight + 41) * 8, pageWidth - 16, (firstPagerHeight + 90) * 8, mPrintEntity.getReceiverAddress(), 24, 0, false, false);

        printer.drawTextInRect(startX, (firstPagerHeight + 57) * 8, 64, (firstPagerHeight + 79) * 8, "寄", FONT_32, 1, false, false, true);
        printer.drawText(startX + 72, (firstPagerHeight + 58) * 8, mPrintEntity.getSend(), 24, 0, 0, false, false);
        printer.drawBlockText(startX + 72, (firstPagerHeight + 63) * 8, pageWidth - 16, (firstPagerHeight + 100) * 8, mPrintEntity.getSendAddress(), 24, 0, false, false);

        printer.drawText(startX, (firstPagerHeight + 80) * 8, "品名内容:", 24, 0, 1, false, false);
        // Goods text is narrowed to `pageWidth` − 176 so it stays clear of the QR code on the
        // right.
        printer.drawBlockText(startX, (firstPagerHeight + 84) * 8, pageWidth - 176, (firstPagerHeight + 103) * 8, mPrintEntity.getGoodsName(), 16, 0, false, false);
        printer.drawTextInRect(pageWidth - 168, (firstPagerHeight + 95) * 8, pageWidth - 16, (firstPagerHeight + 103) * 8, "扫码享示例速运服务", 16, 0, false, false, true);

        printer.drawText(startX, (firstPagerHeight + 106) * 8, "计费重量:" + mPrintEntity.getWeight() + "kg", 24, 0, 0, false, false);
        printer.drawText(startX, (firstPagerHeight + 110) * 8, "代收金额:￥" + mPrintEntity.getCollectionAmount(), 24, 0, 0, false, false);
        printer.drawText(288 + 8, (firstPagerHeight + 106) * 8, "申明价值:￥" + mPrintEntity.getApplyValue(), 24, 0, 0, false, false);
        // Prepaid freight is the default. An arrival fee replaces it, and a month fee is checked
        // last, so it wins when both flags are set.
        String moneyDesc = "现付运费:￥";
        String freight = mPrintEntity.getDeliveryFee();
        if (mPrintEntity.isArrivalFee()) {
            moneyDesc = "到付运费:￥";
            freight = mPrintEntity.getArrivalFee();
        }

        if (mPrintEntity.isMonthFee()) {
            moneyDesc = "月结运费(￥)";
            freight = mPrintEntity.getMonthFee();
        }
        printer.drawText(288 + 8, (firstPagerHeight + 110) * 8, moneyDesc + freight, 24, 0, 0, false, false);
        // The date is formatted as yyyy/MM/dd with the default locale when printing, not taken
        // from the entity.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String remarkStr = dateFormat.format(new Date());
        // The remark block ends left of the copy label, using that label's measured width plus a
        // margin, and may run down to `pageHeight`.
        printer.drawBlockText(startX, (firstPagerHeight + 116) * 8, pageWidth - getStringLength("寄件联", 50) - 32, pageHeight, "备注:" + mPrintEntity.getRemark(), 24, 0, false, false);
        printer.drawText(pageWidth - getStringLength(remarkStr, 24) - 16, (firstPagerHeight + 116) * 8, remarkStr, 24, 0, 0, false, false);
        // The copy label is right-aligned using a width measured at 50, a little larger than its
        // font size of 48.
        printer.drawText(pageWidth - getStringLength("寄件联", 50) - 16, (firstPagerHeight + 120) * 8, "寄件联", 48, 0, 1, false, false);


    }
}
