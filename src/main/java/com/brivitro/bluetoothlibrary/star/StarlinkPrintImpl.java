/*
 * Lays out a three-section shipping label, 576 dots wide, by sending draw calls to a LabelPrinter
 * with data taken from the inherited mPrintEntity. Every vertical position is a row number times 8
 * dots, added to the base offset of its section (firstPagerHeight, secondPagerHeight or
 * thirdPagerHeight). The constructor picks those offsets from the concrete printer class. Each
 * section has a line method for its rules and a text method for its content, and both use the same
 * offset so that text stays inside the grid cells.
 */
package com.brivitro.bluetoothlibrary.star;

import android.content.Context;
import android.text.TextUtils;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StarlinkPrintImpl extends BasePrintImpl {

    /**
     * Sets the section offsets by printer type, which shifts the whole layout by a few rows per
     * device. For a printer that matches none of the four checks, the offsets keep whatever values
     * the superclass gave them. For example, on a QRPrinter the second section's first rule sits
     * at (87 + 12) * 8 = 792 dots.
     */
    public StarlinkPrintImpl(LabelPrinter printer, Context context) {
        super(printer, context);
        waitTime = 4;
        pageWidth = 576;
        pageHeight = 1392;
        if (printer instanceof QRPrinter) {
            firstPagerHeight = -2;
            secondPagerHeight = 87;
            thirdPagerHeight = 128;
        }
        if (printer instanceof ZicoxPrinter) {
            firstPagerHeight = -2;
            secondPagerHeight = 86;
            thirdPagerHeight = 127;
        }
        if (printer instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -2;
            secondPagerHeight = 86;
            thirdPagerHeight = 127;
        }
        if (printer instanceof ZTOPrint) {
            firstPagerHeight = -2;
            secondPagerHeight = 85;
            thirdPagerHeight = 126;
        }
    }

    @Override
    public void printFirstPagerLine() {
        // The horizontal rules span the full page width. With a first-section offset of -2, the
        // first rule lands at (-2 + 15) * 8 = 104 dots.
        printer.drawLine(1, 0, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 15) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 26) * 8, pageWidth, (firstPagerHeight + 26) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 34) * 8, pageWidth, (firstPagerHeight + 34) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 46) * 8, pageWidth, (firstPagerHeight + 46) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 58) * 8, pageWidth, (firstPagerHeight + 58) * 8, false);
        printer.drawLine(1, 0, (firstPagerHeight + 76) * 8, pageWidth, (firstPagerHeight + 76) * 8, false);
        // This vertical divider at x = 472 only spans the first band (rows 15 to 26), so the
        // four-code block drawn from x = 476 sits to its right. The divider at x = 288 splits the
        // next band between the site name and the staff code.
        printer.drawLine(1, 472, (firstPagerHeight + 15) * 8, 472, (firstPagerHeight + 26) * 8, false);
        printer.drawLine(1, 288, (firstPagerHeight + 26) * 8, 288, (firstPagerHeight + 34) * 8, false);
    }

    @Override
    public void printFirstPagerText() {
        // handleHead() runs before any of the section's text is drawn.
        handleHead();
        //快递码
        printer.drawText(16, (firstPagerHeight+12) * 8, mPrintEntity.getBillCode(), 20, 0, 0, false, false);

        //打印订单号
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        // A null order code has already been turned into "", so the label and value are only
        // printed when a code exists.
        if (!TextUtils.isEmpty(orderCode)) {
            printer.drawText(320, (firstPagerHeight+12) * 8, "订单号:" + orderCode, 16, 0, 0, false, false);
        }

        //标签信息
        printer.drawText(16, (firstPagerHeight+17) * 8 + 4, mPrintEntity.getMark(), 48, 0, 1, false, false);

        //四位码
        int size = 32;
        // The font size comes from the GBK byte length, where a Chinese character takes 2 bytes
        // and ASCII takes 1. Four Chinese characters (8 bytes) stay at 32. Six characters (12
        // bytes) drop to 24. Thirteen characters (26 bytes) drop to 16. This keeps longer codes
        // inside the 96-dot-wide cell.
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        if (length > 24) {
            size = 16;
        } else if (length > 8) {
            size = 24;
        }
        // The block is bounded by x 476 to pageWidth - 4 and by the first two rules, so it fills
        // the cell right of the divider.
        printer.drawBlockText(476, (firstPagerHeight+15) * 8 + 4, pageWidth - 4, (firstPagerHeight+26) * 8,
                mPrintEntity.getFourCode(), size, 1, false, false);

        //目的站
        printer.drawTextInRect(0, (firstPagerHeight+26) * 8, 288, (firstPagerHeight+34) * 8, mPrintEntity.getSiteName(), FONT_32, 1, false, false, true);

        //打印发件员工
        String tmpStaffCode = "";
        String staffCode = mPrintEntity.getStaffCode();
        // A dotted staff code keeps only the part after the first dot. Because split uses -1,
        // "A.B.C" gives "B" and "A." gives "".
        if (!TextUtils.isEmpty(staffCode) && (staffCode.contains("."))) {
            tmpStaffCode = staffCode.split("\\.", -1)[1];
        }
        // Both an empty code and a dotted code are replaced by the extracted part. An empty code
        // therefore stays "", and the result then starts with the space added before the recording
        // data.
        if (TextUtils.isEmpty(staffCode) || staffCode.contains(".")) {
            staffCode = tmpStaffCode;
        }
        staffCode += " " + mPrintEntity.getRecordingData();
        printer.drawTextInRect(288, (firstPagerHeight+26) * 8, pageWidth, (firstPagerHeight+34) * 8, staffCode, FONT_32, 0, false, false, true);

        //收货人/电话
        printer.drawTextInRect(0, (firstPagerHeight+34) * 8, 144, (firstPagerHeight+46) * 8, "收", 24, 1, false, false, true);
        // The receiver's name and address sit right of the "收" cell, starting at x = 144.
        printer.drawText(144, (firstPagerHeight+35) * 8, mPrintEntity.getReceiver(), 24, 0, 1, false, false);
        printer.drawBlockText(144, (firstPagerHeight+39) * 8, pageWidth - 32, (firstPagerHeight+70) * 8,
                mPrintEntity.getReceiverAddress(), 24, 1, false, false);

        //寄方姓名/电话
        printer.drawTextInRect(0, (firstPagerHeight+46) * 8, 144, (firstPagerHeight+58) * 8, "寄", 24, 0, false, false, true);
        printer.drawText(144, (firstPagerHeight+47) * 8, mPrintEntity.getSend(), 24, 0, 0, false, false);
        printer.drawBlockText(144, (firstPagerHeight+51) * 8, pageWidth - 32, (firstPagerHeight+80) * 8,
                mPrintEntity.getSendAddress(), 24, 0, false, false);

        //条形码
        printer.drawBarcode(64, (firstPagerHeight+59) * 8, mPrintEntity.getBarcode(), 0, 0, 4, 80);
        // The spaced, human-readable form of the barcode from addSpace2Barcode2 is centred between
        // rows 70 and 76, just under the barcode.
        printer.drawTextInRect(0, (firstPagerHeight+70) * 8, pageWidth, (firstPagerHeight+76) * 8,
                addSpace2Barcode2(mPrintEntity.getBarcode()), 48, 1, false, false, true);

        //代收金额
        String collectionMoney = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount();
        // When the arrival-fee flag is set, the arrival fee replaces the collection amount and the
        // label changes. A fee of "12" prints "到付运费:￥12". A blank amount prints the label with no
        // value.
        String arriveMoney = "";
        String name = "";
        if (mPrintEntity.isArrivalFee()) {
            name = "到付运费:";
            arriveMoney = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee();
            collectionMoney = arriveMoney;
        } else {
            name = "代收金额:";
        }
        printer.drawText(16, (firstPagerHeight+79) * 8, name + collectionMoney, 20, 0, 0, false, false);

        //签收人
        printer.drawText(280, (firstPagerHeight+79) * 8, "签收人/签收时间:", 20, 0, 0, false, false);
        // The verified mark is drawn only when isVerify() is true. Otherwise an empty string is
        // drawn at the same spot.
        printer.drawText(448, (firstPagerHeight+78) * 8, mPrintEntity.isVerify() ? "已验视" : "", FONT_32, 0, 1, false, false);

        //重量
        printer.drawText(16, (firstPagerHeight+85) * 8, "计费重量:" + mPrintEntity.getWeight() + "(kg)", 20, 0, 0, false, false);
        printer.drawText(448, (firstPagerHeight+85) * 8, "月    日", 20, 0, 0, false, false);
    }

    @Override
    public void printSecondPagerLine() {
        // The vertical rule at x = 288 runs from row 12 to row 42. It splits the receiver and
        // sender text on the left from the barcode and order code on the right.
        printer.drawLine(1, 0, (secondPagerHeight+12) * 8, pageWidth, (secondPagerHeight+12) * 8, false);
        printer.drawLine(1, 0, (secondPagerHeight+28) * 8, pageWidth, (secondPagerHeight+28) * 8, false);
        printer.drawLine(1, 288, (secondPagerHeight+12) * 8, 288, (secondPagerHeight+42) * 8, false);
    }

    @Override
    public void printSecondPagerText() {
        //收件人
        printer.drawText(264, (secondPagerHeight+13) * 8, "收", 16, 0, 0, false, false);
        // This section uses a 16-size font, and addresses are bounded at x = 280 so they stay left
        // of the divider.
        printer.drawText(16, (secondPagerHeight+15) * 8, mPrintEntity.getReceiver(), 16, 0, 1, false, false);
        printer.drawBlockText(16, (secondPagerHeight+18) * 8, 280, (secondPagerHeight+41) * 8,
                mPrintEntity.getReceiverAddress(), 16, 1, false, false);

        //寄件人
        printer.drawText(264, (secondPagerHeight+29) * 8, "寄", 16, 0, 0, false, false);
        printer.drawText(16, (secondPagerHeight+31) * 8, mPrintEntity.getSend(), 16, 0, 0, false, false);
        printer.drawBlockText(16, (secondPagerHeight+34) * 8, 280, (secondPagerHeight+51) * 8,
                mPrintEntity.getSendAddress(), 16, 0, false, false);

        //条形码
        printer.drawBarcode(312, (secondPagerHeight+15) * 8, mPrintEntity.getBarcode(), 0, 0, 2, 40);
        printer.drawTextInRect(304, (secondPagerHeight+21) * 8, pageWidth - 32, (secondPagerHeight+25) * 8,
                addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 0, false, false, true);
        //打印订单号
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        if (!TextUtils.isEmpty(orderCode)) {
            // The order code only prints when present, in the right-hand cell below the second
            // rule.
            printer.drawTextInRect(304, (secondPagerHeight+29) * 8, pageWidth - 32, (secondPagerHeight+41) * 8, "订单号：" + orderCode, 16, 0, false, false, true);
        }
    }

    @Override
    public void printThirdPagerLine() {
        printer.drawLine(1, 0, (thirdPagerHeight+13) * 8, pageWidth, (thirdPagerHeight+13) * 8, false);
        printer.drawLine(1, 0, (thirdPagerHeight+26) * 8, pageWidth, (thirdPagerHeight+26) * 8, false);
        printer.drawLine(1, 0, (thirdPagerHeight+37) * 8, pageWidth, (thirdPagerHeight+37) * 8, false);
        printer.drawLine(1, 288, (thirdPagerHeight+13) * 8, 288, (thirdPagerHeight+44) * 8, false);
    }

    @Override
    public void printThirdPagerText() {
        // Unlike the first two sections, the "订单号：" label prints here even when the order code is
        // empty.
        String orderCode = TextUtils.isEmpty(mPrintEntity.getOrderCode()) ? "" : mPrintEntity.getOrderCode();
        printer.drawText(320, (thirdPagerHeight+10) * 8, "订单号：" + orderCode, 16, 0, 0, false, false);

        //收件人
        printer.drawText(264, (thirdPagerHeight+14) * 8, "收", 16, 0, 0, false, false);
        // This section shows the receiver from getReceiverUnencrypted(), while the other sections
        // use getReceiver().
        printer.drawText(16, (thirdPagerHeight+17) * 8, mPrintEntity.getReceiverUnencrypted(), 16, 0, 1, false, false);
        printer.drawBlockText(16, (thirdPagerHeight+20) * 8, 280, (thirdPagerHeight+48) * 8,
                mPrintEntity.getReceiverAddress(), 16, 1, false, false);

        //寄件人
        printer.drawText(pageWidth - 24, (thirdPagerHeight+14) * 8, "寄", 16, 0, 0, false, false);
        printer.drawText(296, (thirdPagerHeight+17) * 8, mPrintEntity.getSend(), 16, 0, 0, false, false);
        printer.drawBlockText(296, (thirdPagerHeight+20) * 8, pageWidth, (thirdPagerHeight+48) * 8,
                mPrintEntity.getSendAddress(), 16, 0, false, false);

        //打印时间
        printer.drawText(16, (thirdPagerHeight+27) * 8, "打印时间:", 16, 0, 0, false, false);
        // One Date instance feeds both formatters, so the printed date and time come from the same
        // moment. They use the device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sTimeFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        printer.drawText(16, (thirdPagerHeight+31) * 8, sDateFormat.format(date), FONT_32, 0, 1, false, false);
        printer.drawText(184, (thirdPagerHeight+32) * 8, sTimeFormat.format(date), 20, 0, 0, false, false);

        //条形码
        printer.drawBarcode(312, (thirdPagerHeight+27) * 8, mPrintEntity.getBarcode(), 0, 0, 2, 40);
        printer.drawTextInRect(304, (thirdPagerHeight+32) * 8, pageWidth - 32, (thirdPagerHeight+36) * 8,
                addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 0, false, false, true);

        //重量
        printer.drawText(16, (thirdPagerHeight+38) * 8, "计费重量:" + mPrintEntity.getWeight() + " (kg)", 20, 0, 0, false, false);

        //代收金额
        String name = "";
        // This repeats the fee choice made in the first section, so the two sections show the same
        // label and amount.
        String collectionMoney = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount();
        String arriveMoney = "";
        if (mPrintEntity.isArrivalFee()) {
            name = "到付运费:";
            arriveMoney = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee();
            collectionMoney = arriveMoney;
        } else {
            name = "代收金额:";
        }
        printer.drawText(16, (thirdPagerHeight+42) * 8, name + collectionMoney, 20, 0, 0, false, false);

        //寄递员签字
        printer.drawText(304, (thirdPagerHeight+38) * 8, "快递员签字", 20, 0, 0, false, false);
        // The blank month and day are left for handwriting next to the courier-signature area.
        printer.drawText(480, (thirdPagerHeight+42) * 8, "月   日", 20, 0, 0, false, false);
    }
}
