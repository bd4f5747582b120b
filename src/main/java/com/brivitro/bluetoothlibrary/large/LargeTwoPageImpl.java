/*
 * Lays out a three-section large waybill on a LabelPrinter, 768 by 1424 dots. The constructor
 * picks a printer-specific vertical offset, firstPagerHeight. Each drawing method takes its rows
 * as (firstPagerHeight + n) * 8, so one offset unit moves the whole layout by 8 dots. The line and
 * text methods share the inherited printer, mPrintEntity, pageWidth and offset, and every text
 * method calls its super version before drawing its own content.
 */
package com.brivitro.bluetoothlibrary.large;

import android.content.Context;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

import java.nio.charset.Charset;

/**
 * 大面单打印实现
 */

public class LargeTwoPageImpl extends BasePrintImpl {

    public LargeTwoPageImpl(LabelPrinter printer, Context context) {
        super(printer, context);
        waitTime = 3;
        pageWidth = 768;
        pageHeight = 1424;
        // These checks are separate ifs, not else-ifs, so a printer that is an instance of several
        // of these classes keeps the last match. For QRPrinter, -3 puts the first line at (-3 +
        // 14) * 8 = 88 dots.
        if (printer instanceof QRPrinter) {
            firstPagerHeight = -3;
        }
        if (printer instanceof ZicoxPrinter) {
            firstPagerHeight = -2;
        }
        if (printer instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -4;
        }
        if (printer instanceof ZTOPrint) {
            firstPagerHeight = -5;
        }
    }


    /**
     * 第一联线
     */
    @Override
    public final void printFirstPagerLine() {
        // Each horizontal rule spans the full pageWidth. The vertical rules below only run between
        // two of these rows, dividing the bands they sit in.
        printer.drawLine(1, 0, (firstPagerHeight + 14) * 8, pageWidth, (firstPagerHeight + 14) * 8, true);  //横
        printer.drawLine(1, 0, (firstPagerHeight + 27) * 8, pageWidth, (firstPagerHeight + 27) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 37) * 8, pageWidth, (firstPagerHeight + 37) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 55) * 8, pageWidth, (firstPagerHeight + 55) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 69) * 8, pageWidth, (firstPagerHeight + 69) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 87) * 8, pageWidth, (firstPagerHeight + 87) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 110) * 8, pageWidth, (firstPagerHeight + 110) * 8, true);
        //竖线
        printer.drawLine(1, 640, (firstPagerHeight + 14) * 8, 640, (firstPagerHeight + 27) * 8, true);
        printer.drawLine(1, 80, (firstPagerHeight + 27) * 8, 80, (firstPagerHeight + 69) * 8, true);
        printer.drawLine(1, 480, (firstPagerHeight + 27) * 8, 480, (firstPagerHeight + 37) * 8, true);
        printer.drawLine(1, 256, (firstPagerHeight + 87) * 8, 256, (firstPagerHeight + 110) * 8, true);
        printer.drawLine(1, 600, (firstPagerHeight + 87) * 8, 600, (firstPagerHeight + 110) * 8, true);

    }

    /**
     * 第一联文
     */
    @Override
    public final void printFirstPagerText() {
        super.printFirstPagerText();
        //第一联
        handleHead();
        printer.drawText(16, (firstPagerHeight + 18) * 8, mPrintEntity.getMark(), 56, 0, 1, false, false);
        // The font size comes from the GBK byte length, where a Chinese character is two bytes.
        // More than 40 bytes uses size 16, 25 to 40 bytes uses 24, and anything shorter uses 32.
        // For example, 13 Chinese characters are 26 bytes and print at size 24.
        if (mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length > 40) {
            printer.drawBlockText(644, (firstPagerHeight + 14) * 8 + 4, pageWidth - 8, (firstPagerHeight + 29) * 8,
                    mPrintEntity.getFourCode(), 16, 1, false, false);
        } else if (mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length > 24) {
            printer.drawBlockText(644, (firstPagerHeight + 14) * 8 + 4, pageWidth - 8, (firstPagerHeight + 29) * 8,
                    mPrintEntity.getFourCode(), 24, 1, false, false);
        } else {
            printer.drawBlockText(644, (firstPagerHeight + 14) * 8 + 4, pageWidth - 8, (firstPagerHeight + 29) * 8,
                    mPrintEntity.getFourCode(), 32, 1, false, false);
        }
        // The one-character tags sit in the 0 to 80 column left of the vertical rule at x=80. The
        // values start at x=96.
        printer.drawText(16, (firstPagerHeight + 29) * 8, "集", 48, 0, 1, false, false);
        printer.drawText(96, (firstPagerHeight + 29) * 8, mPrintEntity.getSiteName(), 48, 0, 1, false, false);
        printer.drawText(496, (firstPagerHeight + 30) * 8, mPrintEntity.getStaffCode(), 32, 0, 0, false, false);
        printer.drawText(600, (firstPagerHeight + 30) * 8, mPrintEntity.getRecordingData(), 32, 0, 0, false, false);
        //收件人信息
        printer.drawText(16, (firstPagerHeight + 43) * 8, "收", 48, 0, 0, false, false);
        printer.drawText(96, (firstPagerHeight + 38) * 8, mPrintEntity.getReceiver(), 32, 0, 1, false, false);
        // The receiver address spans from x=96 to pageWidth - 16 and reaches row 57. That is two
        // rows past the band line at row 55.
        printer.drawBlockText(96, (firstPagerHeight + 42) * 8 + 2, pageWidth - 16, (firstPagerHeight + 57) * 8,
                mPrintEntity.getReceiverAddress(), 48, 1, false, false);
        //寄件人信息
        printer.drawText(16, (firstPagerHeight + 59) * 8, "寄", 48, 0, 0, false, false);
        printer.drawText(96, (firstPagerHeight + 56) * 8, mPrintEntity.getSend(), 32, 0, 0, false, false);
        printer.drawBlockText(96, (firstPagerHeight + 60) * 8, pageWidth - 16, (firstPagerHeight + 72) * 8,
                mPrintEntity.getSendAddress(), 24, 0, false, false);
        //条形码
        printer.drawBarcode(120, (firstPagerHeight + 70) * 8, mPrintEntity.getBarcode(), 0, 0, 5, 100);
        //条形码下文字
        printer.drawTextInRect(8, (firstPagerHeight + 83) * 8, pageWidth, (firstPagerHeight + 86) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 32, 1, false, false, true);
        //客户自定义区域
        printBigCustomize();
        //二维码
        if (mPrintEntity.getReturnOrder()) {
            // A return order prints a bold text label in place of the QR bitmap, so only one of
            // the two ever takes the bottom-right box.
            printer.drawText(616, (firstPagerHeight + 95) * 8, "退改单", 48, 0, 0, true, false);
        } else {
            printer.drawBitmap(600, (firstPagerHeight + 88) * 8, mPrintEntity.getQrImageBig());
        }
    }

    /**
     * Fills the bottom band between rows 87 and 110. The hint block stays left of the vertical
     * rule at x=256, and the signature and inspection labels sit between x=256 and x=600. Because
     * the method is public and not final, a subclass can replace this area while keeping the rest
     * of the first section.
     */
    public void printBigCustomize() {
        printer.drawBlockText(16, (firstPagerHeight + 89) * 8, 248, (firstPagerHeight + 109) * 8, mPrintEntity.getHint(), 32, 0, false, false);
        printer.drawText(264, (firstPagerHeight + 90) * 8, "签收人:", 32, 0, 1, false, false);
        printer.drawText(480, (firstPagerHeight + 106) * 8, "已验视", 24, 0, 1, false, false);
    }


    @Override
    public final void printSecondPagerLine() {
        super.printSecondPagerLine();
        //第二联
        printer.drawLine(1, 0, (firstPagerHeight + 120) * 8, pageWidth, (firstPagerHeight + 120) * 8, true);
        // This middle rule stops at x=560, where the vertical rule at 129 begins the right column.
        // The right column is left undivided for the three charge lines drawn at x=568.
        printer.drawLine(1, 0, (firstPagerHeight + 130) * 8, 560, (firstPagerHeight + 130) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 140) * 8, pageWidth, (firstPagerHeight + 140) * 8, true);
        //竖线
        printer.drawLine(1, 80, (firstPagerHeight + 120) * 8, 80, (firstPagerHeight + 140) * 8, true);
        printer.drawLine(1, 560, (firstPagerHeight + 120) * 8, 560, (firstPagerHeight + 140) * 8, true);
    }


    @Override
    public final void printSecondPagerText() {
        super.printSecondPagerText();
        printer.drawText(304, (firstPagerHeight + 113) * 8, "云打印", 32, 0, 0, false, false);
        // The second section uses a smaller barcode than the first: module 3 and height 46,
        // against module 5 and height 100.
        printer.drawBarcode(416, (firstPagerHeight + 111) * 8, mPrintEntity.getBarcode(), 0, 0, 3, 46);
        printer.drawText(480, (firstPagerHeight + 117) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 0, 0, false, false);
        printer.drawText(16, (firstPagerHeight + 122) * 8, "收", 48, 0, 0, false, false);
        printer.drawText(96, (firstPagerHeight + 120) * 8 + 4, mPrintEntity.getReceiver(), 32, 0, 0, false, false);
        // The block is bounded at x=544, keeping the address left of the x=560 divider and the
        // charge column.
        printer.drawBlockText(96, (firstPagerHeight + 124) * 8, 544, (firstPagerHeight + 132) * 8,
                mPrintEntity.getReceiverAddress(), 24, 0, false, false);
        printer.drawText(16, (firstPagerHeight + 132) * 8, "寄", 48, 0, 0, false, false);
        printer.drawText(96, (firstPagerHeight + 130) * 8 + 4, mPrintEntity.getSend(), 32, 0, 0, false, false);
        printer.drawBlockText(96, (firstPagerHeight + 134) * 8, 544, (firstPagerHeight + 142) * 8, mPrintEntity.getSendAddress(), 24, 0, false, false);

        // The label always prints, and a blank weight leaves it with no value. For example, a
        // weight of "2.5" prints "计费重量:2.5kg".
        printer.drawText(568, (firstPagerHeight + 122) * 8, "计费重量:" + (StringUtils.isBlank(mPrintEntity.getWeight()) ? "" : mPrintEntity.getWeight() + "kg"), 24, 0, 0, false, false);
        printer.drawText(568, (firstPagerHeight + 129) * 8, "声明价值:" + (StringUtils.isBlank(mPrintEntity.getApplyValue()) ? "" : "￥" + mPrintEntity.getApplyValue()), 24, 0, 0, false, false);
        // Only one fee line fits at row 135. Arrival fee takes precedence over month fee, and the
        // collection amount is used only when neither flag is set.
        if (mPrintEntity.isArrivalFee()) {
            printer.drawText(568, (firstPagerHeight + 135) * 8, "到付运费:" + (StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee()), 24, 0, 0, false, false);
        } else if (mPrintEntity.isMonthFee()) {
            printer.drawText(568, (firstPagerHeight + 135) * 8, "月结运费:" + (StringUtils.isBlank(mPrintEntity.getMonthFee()) ? "" : "￥" + mPrintEntity.getMonthFee()), 24, 0, 0, false, false);
        } else {
            printer.drawText(568, (firstPagerHeight + 135) * 8, "代收金额:" + (StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount()), 24, 0, 0, false, false);
        }
    }

    @Override
    public void printThirdPagerText() {
        // Goods name and remark are block text spanning from x=48 to pageWidth - 16. The remark
        // starts at row 158, inside the rows given to the goods-name block.
        super.printThirdPagerText();
        //第三联
        printer.drawBlockText(48, (firstPagerHeight + 145) * 8, pageWidth - 16, (firstPagerHeight + 162) * 8, "品名:" + mPrintEntity.getGoodsName(), 32, 1, false, false);
        printer.drawBlockText(48, (firstPagerHeight + 158) * 8, pageWidth - 16, (firstPagerHeight + 172) * 8, "备注:" + mPrintEntity.getRemark(), 32, 1, false, false);
        // The recording time uses a fixed y of 1360 rather than an offset row, so it does not
        // shift with firstPagerHeight.
        printer.drawText(520, 1360, mPrintEntity.getRecordingTime(), 24, 0, 0, false, false);
    }
}
