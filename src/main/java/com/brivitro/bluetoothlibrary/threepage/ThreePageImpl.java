/*
 * Draws a three-section waybill label 560 wide and 1600 tall on a LabelPrinter, using the
 * inherited printer, mPrintEntity and printBean. Each section has a Line method that draws its
 * grid and a Text method that fills the cells. Both methods of a section add row numbers to the
 * same per-section offset and multiply the sum by 8 to get the y coordinate, so text lands inside
 * the grid drawn for it. Barcode strings are shown in groups of four. Two fee cells and the
 * receiver-name field change depending on flags on the entity.
 */
package com.brivitro.bluetoothlibrary.threepage;

import android.content.Context;
import android.text.TextUtils;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

import java.nio.charset.Charset;

/**
 * 三段式标签打印
 */
public class ThreePageImpl extends BasePrintImpl {

    /**
     * Sets the page size and each section's row offset. The second section starts at row 98 and
     * the third at row 148 for every printer type listed. Only the first offset differs, -1 or -2.
     * A printer that matches none of the instanceof checks keeps whatever offsets the base class
     * set. With -2, the first section's lowest row, offset plus 100, is 98, which is exactly where
     * the second section begins.
     */
    public ThreePageImpl(LabelPrinter printer, Context mcontext) {
        super(printer, mcontext);
        pageWidth = 560;
        pageHeight = 1600;
        // The checks are independent ifs rather than else-ifs, so if a printer matched several
        // types, the last matching block would win.
        if (printer instanceof QRPrinter) {
            firstPagerHeight = -1;
            secondPagerHeight = 98;
            thirdPagerHeight = 148;
        }
        if (printer instanceof ZicoxPrinter) {
            firstPagerHeight = -1;
            secondPagerHeight = 98;
            thirdPagerHeight = 148;
        }
        if (printer instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -2;
            secondPagerHeight = 98;
            thirdPagerHeight = 148;
        }
        if (printer instanceof ZTOPrint) {
            firstPagerHeight = -2;
            secondPagerHeight = 98;
            thirdPagerHeight = 148;
        }
    }

    /**
     * 添加空格
     */
    @Override
    protected String addSpace2Barcode2(String barcode) {
        // Splits the barcode into groups of four by inserting spaces, for example
        // "1234567890123456" becomes "1234 5678 9012 3456". The input must have at least 12
        // characters, or StringBuilder.insert throws.
        StringBuilder sb = new StringBuilder(barcode);
        // Inserts go from the highest index down so that each added space does not shift the
        // positions still to be used; inserting at 4 first would move the later split points.
        sb.insert(12, " ");
        sb.insert(8, " ");
        sb.insert(4, " ");
        return sb.toString();
    }

    /**
     * Draws the first section's grid. Each y is (firstPagerHeight + row) * 8; with offset -2, row
     * 12 gives y = 80. Full-width rules at rows 12, 32, 42, 50, 70 and 80 divide the barcode band,
     * the mark/four-code row, the site row, the receiver, sender and service areas.
     */
    @Override
    public void printFirstPagerLine() {
        // 第一段 打印所有的横线
        printer.drawLine(1, 0, (firstPagerHeight + 12) * 8, pageWidth, (firstPagerHeight + 12) * 8, true);

        printer.drawLine(1, 0, (firstPagerHeight + 32) * 8, pageWidth, (firstPagerHeight + 32) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 42) * 8, pageWidth, (firstPagerHeight + 42) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 50) * 8, pageWidth, (firstPagerHeight + 50) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 70) * 8, pageWidth, (firstPagerHeight + 70) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 80) * 8, pageWidth, (firstPagerHeight + 80) * 8, true);
        //竖线
        printer.drawLine(1, 472, (firstPagerHeight + 32) * 8, 472, (firstPagerHeight + 42) * 8, true);
        // The x = 288 divider splits the site-name cell from the staff/date cell, matching the
        // rectangles drawn in printFirstPagerText.
        printer.drawLine(1, 288, (firstPagerHeight + 42) * 8, 288, (firstPagerHeight + 50) * 8, true);
        // The x = 64 divider runs from row 50 to row 100 and separates the single-character labels
        // drawn at x = 16 from the receiver, sender and service content, which starts at x = 72.
        printer.drawLine(1, 64, (firstPagerHeight + 50) * 8, 64, (firstPagerHeight + 100) * 8, true);
        printer.drawLine(1, 288, (firstPagerHeight + 80) * 8, 288, (firstPagerHeight + 100) * 8, true);
    }

    /**
     * Fills the first section: the waybill code, a large barcode with spaced digits, the mark,
     * four-code, site, staff/date, receiver, sender and a service block. What the service block
     * shows depends on the channel type.
     */
    @Override
    public void printFirstPagerText() {

        // Runs the base class text step before anything in this section is drawn.
        super.printFirstPagerText();

        //  第一段 打印所有的文字

        //最顶上条形码
        handleHead();

        //运单号
        printer.drawText(0, (firstPagerHeight + 9) * 8, mPrintEntity.getBillCode(), 20, 0, 0, false, false);

        //运单号1D
        printer.drawBarcode(56, (firstPagerHeight + 14) * 8, mPrintEntity.getBarcode(), 0, 0, 4, 90);

        //运单号 字符显示 套标
        printer.drawTextInRect(0, (firstPagerHeight + 25) * 8, pageWidth, (firstPagerHeight + 32) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 48, 1,
                false, false, true);

        //标记
        printer.drawText(16, (firstPagerHeight + 34) * 8, mPrintEntity.getMark(), 48, 0, 1, false, false);
        //四段码 按GBK字节长度选择字号
        int deviationX = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        // Picks a font size from the GBK byte length of the four-code, so it fits the narrow cell
        // right of x = 476. In GBK, ASCII takes 1 byte and Chinese characters usually take 2. Up
        // to 8 bytes gives 32; 9 to 24 bytes gives 24 (for example "12-345-67" is 9 bytes); more
        // than 24 gives 16.
        int size = 32;
        if (deviationX > 24) {
            size = 16;
        } else if (deviationX > 8) {
            size = 24;
        }
        // Starts 4 units below the row-32 rule and ends 4 units short of the right edge, so the
        // text stays off the grid lines.
        printer.drawBlockText(476, (firstPagerHeight + 32) * 8 + 4, pageWidth - 4, (firstPagerHeight + 43) * 8, mPrintEntity.getFourCode(), size, 1,
                false, false);

        //站点名称
        printer.drawTextInRect(0, (firstPagerHeight + 42) * 8, 288, (firstPagerHeight + 50) * 8, mPrintEntity.getSiteName(), FONT_32, 0,
                false, false, true);
        //工号 日期
        String UserName = "";
        // With a dot, the text after the first dot is used: "A.B" gives "B", and "A.B.C" also
        // gives "B". The split limit of -1 keeps empty trailing pieces, so "A." gives "" instead
        // of failing on index 1. A null or empty staff code leaves UserName as "".
        String userNumber = mPrintEntity.getStaffCode();
        if (!TextUtils.isEmpty(userNumber) && userNumber.contains("."))
            UserName = userNumber.split("\\.", -1)[1];

        // A staff code with no dot is shown whole.
        if (!TextUtils.isEmpty(userNumber) && !userNumber.contains(".")) UserName = userNumber;

        // The name and recording date share one rectangle, separated by a space, so an empty name
        // leaves a leading space.
        printer.drawTextInRect(288, (firstPagerHeight + 42) * 8, pageWidth, (firstPagerHeight + 50) * 8, UserName + " " + mPrintEntity.getRecordingData(), FONT_32, 0,
                false, false, true);

        //收件人信息
        printer.drawText(16, (firstPagerHeight + 58) * 8, "收", 24, 0, 0, false, false);
        // Receiver name and address are block text in the band between the x = 64 divider and 32
        // units short of the page edge, split at row 60 into name and address.
        printer.drawBlockText(72, (firstPagerHeight + 51) * 8, pageWidth - 32, (firstPagerHeight + 60) * 8, mPrintEntity.getReceiver(), 32, 1,
                false, false);
        printer.drawBlockText(72, (firstPagerHeight + 60) * 8, pageWidth - 32, (firstPagerHeight + 70) * 8, mPrintEntity.getReceiverAddress(), 24, 1,
                false, false);

        //寄件人信息
        printer.drawText(16, (firstPagerHeight + 73) * 8, "寄", 24, 0, 0, false, false);
        printer.drawText(72, (firstPagerHeight + 70) * 8, mPrintEntity.getSend(), 20, 0, 0, false, false);
        printer.drawBlockText(72, (firstPagerHeight + 73) * 8, pageWidth - 32, (firstPagerHeight + 80) * 8, mPrintEntity.getSendAddress(), 16, 0,
                false, false);

        //服务
        printer.drawText(16, (firstPagerHeight + 84) * 8, "服", 24, 0, 0, false, false);
        printer.drawText(16, (firstPagerHeight + 92) * 8, "务", 24, 0, 0, false, false);

        // The INTERNAL channel shows only the transfer hint in the service area. Every other
        // channel shows goods name, weight, declared value and the collection or arrival fee
        // there.
        if (printBean.getChannelType() != ChannelType.INTERNAL) {
            int fontSize = 20;
            // QRPrinter gets a smaller font for the goods name block than other printers.
            if (printer instanceof QRPrinter) {
                fontSize = 16;
            }
            //内容品名
            printer.drawBlockText(72, (firstPagerHeight + 81) * 8, 256, (firstPagerHeight + 100) * 8, "内容品名:" + mPrintEntity.getGoodsName(), fontSize, 0,
                    false, false);
            //计费重量
            printer.drawText(72, (firstPagerHeight + 88) * 8, "计费重量:" + mPrintEntity.getWeight() + "(kg)", 20, 0, 0, false, false);
            //声明价值
            printer.drawText(72, (firstPagerHeight + 92) * 8, "声明价值:" + mPrintEntity.getApplyValue(), 20, 0, 0, false, false);
            //代收
            String DS = "";
            // A blank collection amount prints as an empty value after the label. Otherwise it is
            // prefixed with the ￥ sign, for example "12.5" becomes "￥12.5".
            String collectionAmount = mPrintEntity.getCollectionAmount();
            if (StringUtils.isBlank(collectionAmount)) {
                DS = "";
            } else {
                DS = "￥" + collectionAmount;
            }
            String daishou = "代收金额";
            // When the arrival-fee flag is set, both the label and the amount are replaced by the
            // arrival fee, with the same blank check and ￥ prefix. The collection amount is then
            // not shown at all.
            if (mPrintEntity.isArrivalFee()) {
                daishou = "到付运费";
                DS = mPrintEntity.getArrivalFee();
                if (StringUtils.isBlank(DS)) {
                    DS = "";
                } else {
                    DS = "￥" + DS;
                }
            }
            //代收金额
            printer.drawText(72, (firstPagerHeight + 96) * 8, daishou + ":" + DS, 20, 0, 0, false, false);
        } else {
            //中转提示
            printer.drawBlockText(64, (firstPagerHeight + 81) * 8, 280, (firstPagerHeight + 100) * 8, mPrintEntity.getHint(), 32, 0,
                    false, false);
        }
        //签收人
        printer.drawText(304, (firstPagerHeight + 81) * 8, "签收人/签收时间", 20, 0, 0, false, false);
        //第一页 已验视
        printer.drawText(448, (firstPagerHeight + 94) * 8, mPrintEntity.isVerify() ? "已验视" : "", FONT_32, 0, 1, false, false);

    }

    /**
     * Draws the second section's grid at offset secondPagerHeight (98), so row 17 is at y = (98 +
     * 17) * 8 = 920.
     */
    @Override
    public void printSecondPagerLine() {
        // 第二段 打印所有的横线
        printer.drawLine(1, 0, (secondPagerHeight + 17) * 8, pageWidth, (secondPagerHeight + 17) * 8, true);
        printer.drawLine(1, 0, (secondPagerHeight + 25) * 8, pageWidth, (secondPagerHeight + 25) * 8, true);

        printer.drawLine(1, 0, (secondPagerHeight + 38) * 8, pageWidth, (secondPagerHeight + 38) * 8, true);
        printer.drawLine(1, 0, (secondPagerHeight + 43) * 8, pageWidth, (secondPagerHeight + 43) * 8, true);
        //竖线
        printer.drawLine(1, pageWidth / 2, (secondPagerHeight + 25) * 8, pageWidth / 2, (secondPagerHeight + 38) * 8, true);

        // The dividers at 224, 336 and 448 bound the four-column table between rows 38 and 50.
        // They match the rectangle x ranges used for the table cells in printSecondPagerText.
        printer.drawLine(1, 224, (secondPagerHeight + 38) * 8, 224, (secondPagerHeight + 50) * 8, true);
        printer.drawLine(1, 336, (secondPagerHeight + 38) * 8, 336, (secondPagerHeight + 50) * 8, true);
        printer.drawLine(1, 448, (secondPagerHeight + 38) * 8, 448, (secondPagerHeight + 50) * 8, true);

    }

    /**
     * Fills the second section with a smaller barcode, receiver and sender columns split at the
     * page middle, and a four-column table of goods, weight, declared value and the collection or
     * arrival fee.
     */
    @Override
    public void printSecondPagerText() {
        // 第二段 打印所有的文字
        //运单号1D
        printer.drawBarcode(168, (secondPagerHeight + 18) * 8, mPrintEntity.getBarcode(), 0, 0, 2, 40);
        //运单号 字符显示 套标
        printer.drawTextInRect(0, (secondPagerHeight + 23) * 8, pageWidth, (secondPagerHeight + 25) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 16, 0,
                false, false, true);
        //收件方信息
        printer.drawText(8, (secondPagerHeight + 26) * 8, "收件方信息:", 16, 0, 0, false, false);
        printer.drawText(8, (secondPagerHeight + 28) * 8, mPrintEntity.getReceiver(), 16, 0, 0, false, false);
        printer.drawBlockText(8, (secondPagerHeight + 31) * 8, 280, (secondPagerHeight + 38) * 8, mPrintEntity.getReceiverAddress(), 16, 0,
                false, false);

        //寄件方信息
        printer.drawText(288, (secondPagerHeight + 26) * 8, "寄件方信息:", 16, 0, 0, false, false);
        printer.drawText(288, (secondPagerHeight + 28) * 8, mPrintEntity.getSend(), 16, 0, 0, false, false);
        printer.drawBlockText(288, (secondPagerHeight + 31) * 8, 560, (secondPagerHeight + 38) * 8, mPrintEntity.getSendAddress(), 16, 0,
                false, false);

        //内容品名
        printer.drawTextInRect(0, (secondPagerHeight + 38) * 8, 224, (secondPagerHeight + 43) * 8, "内容品名", 16, 0,
                false, false, true);
        //计费重量
        printer.drawTextInRect(224, (secondPagerHeight + 38) * 8, 336, (secondPagerHeight + 43) * 8, "计费重量(kg)", 16, 0,
                false, false, true);
        //声明价值
        printer.drawTextInRect(336, (secondPagerHeight + 38) * 8, 448, (secondPagerHeight + 43) * 8, "声明价值(￥)", 16, 0,
                false, false, true);
        //内容品名
        printer.drawTextInRect(0, (secondPagerHeight + 44) * 8, 224, (secondPagerHeight + 50) * 8, mPrintEntity.getGoodsName(), 16, 0,
                false, false, true);
        //计费重量
        printer.drawTextInRect(224, (secondPagerHeight + 44) * 8, 336, (secondPagerHeight + 50) * 8, mPrintEntity.getWeight(), 16, 0,
                false, false, true);
        //声明价值
        printer.drawTextInRect(336, (secondPagerHeight + 44) * 8, 448, (secondPagerHeight + 50) * 8, mPrintEntity.getApplyValue() + "", 16, 0, false,
                false, true);
        //代收

        String daishou = mPrintEntity.getCollectionAmount();
        // Here the amount is printed as stored, with no blank check and no ￥ prefix; the currency
        // appears only in the column label.
        String str = "代收金额(￥)";

        // With the arrival-fee flag, the last column switches from collection amount to arrival
        // fee, both its label and its value.
        if (mPrintEntity.isArrivalFee()) {
            str = "到付运费(￥)";
            daishou = mPrintEntity.getArrivalFee();
        }

        printer.drawTextInRect(448, (secondPagerHeight + 38) * 8, 560, (secondPagerHeight + 43) * 8, str, 16, 0, false,
                false, true);
        printer.drawTextInRect(448, (secondPagerHeight + 44) * 8, 560, (secondPagerHeight + 50) * 8, daishou, 16, 0, false,
                false, true);
    }

    /**
     * Draws the third section's grid at offset thirdPagerHeight (148). The centre divider runs
     * from the section top (row 0) down to row 28, splitting the barcode and the receiver/sender
     * area.
     */
    @Override
    public void printThirdPagerLine() {

        // 第三段 打印所有的横线
        printer.drawLine(1, 0, (thirdPagerHeight + 13) * 8, pageWidth, (thirdPagerHeight + 13) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 28) * 8, pageWidth, (thirdPagerHeight + 28) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 34) * 8, pageWidth, (thirdPagerHeight + 34) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 42) * 8, pageWidth, (thirdPagerHeight + 42) * 8, true);

        //竖线
        printer.drawLine(1, pageWidth / 2, thirdPagerHeight * 8, pageWidth / 2, (thirdPagerHeight + 28) * 8, true);

        // The dividers at 120, 240, 352 and 464 make five table columns between rows 28 and 42;
        // the fifth, from 464 to the page edge, holds the fee.
        printer.drawLine(1, 120, (thirdPagerHeight + 28) * 8, 120, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 240, (thirdPagerHeight + 28) * 8, 240, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 352, (thirdPagerHeight + 28) * 8, 352, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 464, (thirdPagerHeight + 28) * 8, 464, (thirdPagerHeight + 42) * 8, true);

        // The lower centre divider separates the print-time area on the left from the courier
        // signature area, which starts at x = 304.
        printer.drawLine(1, pageWidth / 2, (thirdPagerHeight + 42) * 8, pageWidth / 2, (thirdPagerHeight + 50) * 8, true);
    }

    /**
     * Fills the third section. Its table adds a fifth fee column, and it adds the print time and a
     * courier signature area.
     */
    @Override
    public void printThirdPagerText() {

        // 第三段 打印所有的文字
        printer.drawBarcode(32, (thirdPagerHeight + 2) * 8, mPrintEntity.getBarcode(), 0, 0, 2, 55);
        printer.drawTextInRect(0, (thirdPagerHeight + 10) * 8, pageWidth / 2, (thirdPagerHeight + 13) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 20, 0,
                false, false, true);
        //收件方信息
        printer.drawText(8, (thirdPagerHeight + 14) * 8, "收件方信息:", 16, 0, 0, false, false);
        // Unlike the other two sections, which use getReceiver, this section prints
        // getReceiverUnencrypted for the receiver name.
        printer.drawText(8, (thirdPagerHeight + 18) * 8, mPrintEntity.getReceiverUnencrypted(), 16, 0, 0, false, false);
        printer.drawBlockText(8, (thirdPagerHeight + 21) * 8, 280, (thirdPagerHeight + 28) * 8, mPrintEntity.getReceiverAddress(), 16, 0,
                false, false);

        //寄件方信息
        printer.drawText(288, (thirdPagerHeight + 14) * 8, "寄件方信息:", 16, 0, 0, false, false);
        printer.drawText(288, (thirdPagerHeight + 18) * 8, mPrintEntity.getSend(), 16, 0, 0, false, false);
        printer.drawBlockText(288, (thirdPagerHeight + 21) * 8, 560, (thirdPagerHeight + 28) * 8, mPrintEntity.getSendAddress(), 16, 0,
                false, false);

        //内容品名
        printer.drawTextInRect(0, (thirdPagerHeight + 28) * 8, 120, (thirdPagerHeight + 34) * 8, "内容品名", 16, 0,
                false, false, true);
        //计费重量
        printer.drawTextInRect(120, (thirdPagerHeight + 28) * 8, 240, (thirdPagerHeight + 34) * 8, "计费重量(kg)", 16, 0,
                false, false, true);
        //声明价值
        printer.drawTextInRect(240, (thirdPagerHeight + 28) * 8, 352, (thirdPagerHeight + 34) * 8, "声明价值(￥)", 16, 0,
                false, false, true);
        //代收金额
        printer.drawTextInRect(352, (thirdPagerHeight + 28) * 8, 464, (thirdPagerHeight + 34) * 8, "代收金额(￥)", 16, 0,
                false, false, true);
        //内容品名
        printer.drawTextInRect(0, (thirdPagerHeight + 34) * 8, 112, (thirdPagerHeight + 42) * 8, mPrintEntity.getGoodsName(), 16, 0,
                false, false, true);
        //计费重量
        printer.drawTextInRect(120, (thirdPagerHeight + 34) * 8, 240, (thirdPagerHeight + 42) * 8, mPrintEntity.getWeight(), 16, 0,
                false, false, true);
        //声明价值
        printer.drawTextInRect(240, (thirdPagerHeight + 34) * 8, 352, (thirdPagerHeight + 42) * 8, mPrintEntity.getApplyValue() + "", 16, 0,
                false, false, true);
        //代收金额
        printer.drawTextInRect(352, (thirdPagerHeight + 34) * 8, 464, (thirdPagerHeight + 42) * 8, mPrintEntity.getCollectionAmount(), 16, 0,
                false, false, true);

        //运费
        String yunfei = mPrintEntity.getDeliveryFee();
        // Chooses the fee column. The delivery fee is the default, and the arrival fee replaces it
        // when that flag is set. The month-fee check runs last, so when both flags are set, the
        // monthly fee and label are what print.
        String txt = "现付运费(￥)";
        if (mPrintEntity.isArrivalFee()) {
            yunfei = mPrintEntity.getArrivalFee();
            txt = "到付运费(￥)";
        }
        if (mPrintEntity.isMonthFee()) {
            yunfei = mPrintEntity.getMonthFee();
            txt = "月结运费(￥)";
        }
        printer.drawTextInRect(464, (thirdPagerHeight + 28) * 8, pageWidth, (thirdPagerHeight + 34) * 8, txt, 16, 0,
                false, false, true);
        printer.drawTextInRect(464, (thirdPagerHeight + 34) * 8, pageWidth, (thirdPagerHeight + 42) * 8, yunfei, 16, 0,
                false, false, true);
        //打印时间
        printer.drawText(16, (thirdPagerHeight + 44) * 8, "打印时间", 16, 0, 0, false, false);
        // The print time is stacked under its label, three rows lower, in the same x = 16 column.
        printer.drawText(16, (thirdPagerHeight + 47) * 8, mPrintEntity.getRecordingTime(), 16, 0, 0, false, false);
        //第三页下面
        printer.drawText(304, (thirdPagerHeight + 43) * 8, "快递员签名/签名时间", 16, 0, 0, false, false);
        printer.drawText(464, (thirdPagerHeight + 47) * 8, "月     日", 16, 0, 0, false, false);
    }

}
