/*
 * Lays out a three-part CPCL shipping label on a 560-wide, 1600-high page through the Bluetooth
 * printer, drawing ruled lines and text for each part. Each part has a line method and a text
 * method. Both place every element at y = (part offset + row) * 8, using the offsets
 * firstPagerHeight, secondPagerHeight and thirdPagerHeight from the base class. Label data comes
 * from mPrintEntity and printBean, and printer and pageWidth are shared with the base class. A
 * part's line and text methods use the same row grid, so moving a rule in one means moving the
 * matching text in the other.
 */
package com.brivitro.print.zc.threepage;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.print.zc.ZCBasePageImpl;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * Supplies the page size, barcode number spacing and the per-part layout hooks for the three-part
 * label.
 */
public class ZCThreePageImpl extends ZCBasePageImpl {


    /**
     * The size is set after super(), so it replaces whatever the base constructor left; pageWidth
     * 560 is also the right end of every full-width rule.
     */
    public ZCThreePageImpl(zp_cpcl_BluetoothPrinter printer, Context context) {
        super(printer, context);
        pageWidth = 560;
        pageHeight = 1600;
    }

    @Override
    protected String addSpace2Barcode2(String str) {
        // Inserts a space every four characters, working from position 12 down to 4 so each insert
        // leaves the lower positions unchanged; "1234567890123456" becomes "1234 5678 9012 3456".
        // Input shorter than 12 characters throws from insert, and exactly 12 characters gets a
        // trailing space.
        StringBuilder s = new StringBuilder(str);
        s.insert(12, " ");
        s.insert(8, " ");
        s.insert(4, " ");
        return s.toString();
    }

    @Override
    public void printFirstPagerLine() {
        // Full-width rules at rows 12, 32, 42, 50, 70 and 80 of the first part, separating the
        // barcode, mark, site, receiver, sender and service bands.
        printer.drawLine(1, 0, (firstPagerHeight + 12) * 8, pageWidth, (firstPagerHeight + 12) * 8, true);

        printer.drawLine(1, 0, (firstPagerHeight + 32) * 8, pageWidth, (firstPagerHeight + 32) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 42) * 8, pageWidth, (firstPagerHeight + 42) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 50) * 8, pageWidth, (firstPagerHeight + 50) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 70) * 8, pageWidth, (firstPagerHeight + 70) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 80) * 8, pageWidth, (firstPagerHeight + 80) * 8, true);

        // Divider at x 472 between rows 32 and 42 boxes off the four-segment code, which is drawn
        // from x 476.
        printer.drawLine(1, 472, (firstPagerHeight + 32) * 8, 472, (firstPagerHeight + 42) * 8, true);
        // Splits the site name (x 0) from the staff column (text at x 292).
        printer.drawLine(1, 288, (firstPagerHeight + 42) * 8, 288, (firstPagerHeight + 50) * 8, true);
        // Left gutter at x 64 from row 50 to 100 holds the single-character labels for receiver,
        // sender and service.
        printer.drawLine(1, 64, (firstPagerHeight + 50) * 8, 64, (firstPagerHeight + 100) * 8, true);

        // Separates the service details from the signature block, whose text starts at x 304.
        printer.drawLine(1, 288, (firstPagerHeight + 80) * 8, 288, (firstPagerHeight + 100) * 8, true);
    }

    @Override
    public void printFirstPagerText() {
        // The base text is drawn first, then handleHead, before this part's own fields are added.
        super.printFirstPagerText();

        handleHead();
        //封面面单号
        printer.drawText(0, (firstPagerHeight + 9) * 8, mPrintEntity.getBillCode(), 0, 0, 0, false, false, 0);
        //封面条码
        printer.drawBarCode(0, (firstPagerHeight + 14) * 8, mPrintEntity.getBarcode(), 1, false, 4, 90, 1);
        //封面运单号
        printer.drawText(0, (firstPagerHeight + 25) * 8 + 4, addSpace2Barcode2(mPrintEntity.getBarcode()), 4, 0, 0, false, false, 1);
        //封面唛头
        printer.drawText(0, (firstPagerHeight + 34) * 8, mPrintEntity.getMark(), 4, 0, 0, false, false, 1);
        //封面四段码，字体随 GBK 字节长度变小
        int fontType;
        String fourCode = mPrintEntity.getFourCode();
        // GBK counts a Chinese character as two bytes and ASCII as one, so 4 Chinese characters (8
        // bytes) get font 3, 5 (10 bytes) get font 2 and 13 (26 bytes) get font 1. A null code
        // throws here.
        int length = fourCode.getBytes(Charset.forName("GBK")).length;
        if (length > 24) {
            fontType = 1;
        } else if (length > 8) {
            fontType = 2;
        } else {
            fontType = 3;
        }
        //上下边距
        int topMargin = 4;

        // Boxed text 80 wide starting 4 below the row-32 rule, just right of the divider at 472,
        // so the box ends at the page edge 560.
        printer.drawText(476, (firstPagerHeight + 32) * 8 + topMargin, 80, (firstPagerHeight + 11) * 8, mPrintEntity.getFourCode(), fontType, 0, 1, false, false);

        //封面收件公司
        printer.drawText(0, (firstPagerHeight + 44) * 8, mPrintEntity.getSiteName(), 3, 0, 0, false, false, 0);

        // When the staff code contains a dot, the part after the first dot is kept; split with -1
        // keeps empty parts, so index 1 always exists and "12." yields "".
        String recordingNum = "";
        String staffCode = mPrintEntity.getStaffCode();
        if (!TextUtils.isEmpty(staffCode) && staffCode.contains(".")) {
            String[] split = staffCode.split("\\.", -1);
            recordingNum = split[1];
        }
        //封面打单员
        if (TextUtils.isEmpty(staffCode) || staffCode.contains(".")) {
            staffCode = recordingNum;
        }
        printer.drawText(292, (firstPagerHeight + 44) * 8, staffCode + " " + mPrintEntity.getRecordingData(), 3, 0, 0, false, false, 0);
        //封面收件人
        printer.drawText(16, (firstPagerHeight + 58) * 8, "收", 2, 0, 0, false, false, 0);
        // Box from x 72 with width pageWidth - 80 = 480, ending at 552, rows 51 to 60; the address
        // below takes rows 60 to 70.
        printer.drawText(72, (firstPagerHeight + 51) * 8, pageWidth - 80, (firstPagerHeight + 60) * 8, mPrintEntity.getReceiver(), 2, 0, 1, false, false);
        printer.drawText(72, (firstPagerHeight + 60) * 8, pageWidth - 80, (firstPagerHeight + 70) * 8, mPrintEntity.getReceiverAddress(), 2, 0, 0, false, false);
        //封面寄件人
        printer.drawText(16, (firstPagerHeight + 73) * 8, "寄", 2, 0, 0, false, false, 0);
        printer.drawText(72, (firstPagerHeight + 70) * 8 + 4, mPrintEntity.getSend(), 0, 0, 0, false, false, 0);
        // Sender address uses a smaller font than the receiver address to fit rows 73 to 80.
        printer.drawText(72, (firstPagerHeight + 73) * 8 + 4, pageWidth - 80, (firstPagerHeight + 80) * 8, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);
        //封面服务类型
        printer.drawText(16, (firstPagerHeight + 84) * 8, "服", 2, 0, 0, false, false, 0);
        printer.drawText(16, (firstPagerHeight + 92) * 8, "务", 2, 0, 0, false, false, 0);

        // Channels other than INTERNAL get goods name, weight and the fee line. INTERNAL prints
        // the hint in a 216 by 160 box instead.
        if (printBean.getChannelType() != ChannelType.INTERNAL) {
            printer.drawText(72, (firstPagerHeight + 81) * 8, 208, 48, "内容品名:" + mPrintEntity.getGoodsName(), 1, 0, 0, false, false);
            printer.drawText(72, (firstPagerHeight + 88) * 8, "计费重量:" + mPrintEntity.getWeight() + "(kg)", 0, 0, 0, false, false, 0);
            printer.drawText(72, (firstPagerHeight + 92) * 8, "声明价值:", 0, 0, 0, false, false, 0);

            String dToText = "";
            String fromName;
            //是否显示 代收和派费
            String collectionAmount = StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "￥" + mPrintEntity.getCollectionAmount();
            if (mPrintEntity.isArrivalFee()) {
                fromName = "到付运费:";
                dToText = StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "￥" + mPrintEntity.getArrivalFee();
            } else {
                fromName = "代收金额:";
                dToText = collectionAmount;
            }

            printer.drawText(72, (firstPagerHeight + 96) * 8, fromName + dToText, 0, 0, 0, false, false, 0);
        } else {
            printer.drawText(64, (firstPagerHeight + 81) * 8, 216, 160, mPrintEntity.getHint(), 3, 0, 0, false, false);
        }
        //封面签收人
        printer.drawText(304, (firstPagerHeight + 81) * 8, "签收人/签收时间", 0, 0, 0, false, false, 0);
        // An empty string is drawn when the label is not verified, so the position is still used.
        printer.drawText(448, (firstPagerHeight + 94) * 8, mPrintEntity.isVerify() ? "已验视" : "", 3, 0, 1, false, false, 0);
    }

    @Override
    public void printSecondPagerLine() {
        // Second part rules at rows 17, 25, 38 and 43 frame the barcode, address and contents
        // bands.
        printer.drawLine(1, 0, (secondPagerHeight + 17) * 8, pageWidth, (secondPagerHeight + 17) * 8, true);
        printer.drawLine(1, 0, (secondPagerHeight + 25) * 8, pageWidth, (secondPagerHeight + 25) * 8, true);
        printer.drawLine(1, 0, (secondPagerHeight + 38) * 8, pageWidth, (secondPagerHeight + 38) * 8, true);
        printer.drawLine(1, 0, (secondPagerHeight + 43) * 8, pageWidth, (secondPagerHeight + 43) * 8, true);

        // Centre divider at x 280 splits the receiver column (x 8) from the sender column (x 288).
        printer.drawLine(1, pageWidth / 2, (secondPagerHeight + 25) * 8, pageWidth / 2, (secondPagerHeight + 38) * 8, true);
        // Dividers at 224, 336 and 448 make four columns; each header starts 8 to the right of its
        // divider.
        printer.drawLine(1, 224, (secondPagerHeight + 38) * 8, 224, (secondPagerHeight + 50) * 8, true);
        printer.drawLine(1, 336, (secondPagerHeight + 38) * 8, 336, (secondPagerHeight + 50) * 8, true);
        printer.drawLine(1, 448, (secondPagerHeight + 38) * 8, 448, (secondPagerHeight + 50) * 8, true);
    }

    @Override
    public void printSecondPagerText() {
        //条码
        printer.drawBarCode(168, (secondPagerHeight + 18) * 8, mPrintEntity.getBarcode(), 0, false, 1, 40, 0);
        printer.drawText(200, (secondPagerHeight + 23) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 1, 0, 0, false, false, 0);
        //收件方
        printer.drawText(8, (secondPagerHeight + 26) * 8, "收件方信息:", 1, 0, 0, false, false, 0);
        printer.drawText(8, (secondPagerHeight + 28) * 8, mPrintEntity.getReceiver(), 1, 0, 0, false, false, 0);
        // Addresses wrap in a 256-wide box so the receiver stays left of the centre divider at
        // 280.
        printer.drawText(8, (secondPagerHeight + 31) * 8, 256, (secondPagerHeight + 7) * 8, mPrintEntity.getReceiverAddress(), 1, 0, 0, false, false);
        //寄件方
        printer.drawText(288, (secondPagerHeight + 26) * 8, "寄件方信息:", 1, 0, 0, false, false, 0);
        printer.drawText(288, (secondPagerHeight + 28) * 8, mPrintEntity.getSend(), 1, 0, 0, false, false, 0);
        printer.drawText(288, (secondPagerHeight + 31) * 8, 256, (secondPagerHeight + 7) * 8, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);
        //内容物信息
        printer.drawText(0, (secondPagerHeight + 39) * 8, "内容品名", 1, 0, 0, false, false, 0);
        printer.drawText(232, (secondPagerHeight + 39) * 8, "计费重量(kg)", 1, 0, 0, false, false, 0);
        printer.drawText(344, (secondPagerHeight + 39) * 8, "声明价值(￥)", 1, 0, 0, false, false, 0);
        printer.drawText(0, (secondPagerHeight + 45) * 8, mPrintEntity.getGoodsName(), 1, 0, 0, false, false, 0);
        printer.drawText(232, (secondPagerHeight + 45) * 8, mPrintEntity.getWeight(), 1, 0, 0, false, false, 0);
        // The + "" turns the value into text whatever its type; a null value prints as "null".
        printer.drawText(344, (secondPagerHeight + 45) * 8, mPrintEntity.getApplyValue() + "", 1, 0, 0, false, false, 0);//声明价值
        //代收和派费
        String collectionAmount = mPrintEntity.getCollectionAmount();//代收金额
        // Unlike the first part, the raw amount prints with no ￥ prefix or blank check, because
        // the currency sits in the column header.
        String fromName;
        String dToText;
        if (mPrintEntity.isArrivalFee()) {
            dToText = mPrintEntity.getArrivalFee();
            fromName = "到付运费(￥)";
        } else {
            fromName = "代收金额(￥)";
            dToText = collectionAmount;
        }
        printer.drawText(456, (secondPagerHeight + 39) * 8, fromName, 1, 0, 0, false, false, 0);
        printer.drawText(456, (secondPagerHeight + 45) * 8, dToText, 1, 0, 0, false, false, 0);
    }

    @Override
    public void printThirdPagerLine() {
        // Third part rules at rows 13, 28, 34 and 42 frame the address, fee header, fee value and
        // footer bands.
        printer.drawLine(1, 0, (thirdPagerHeight + 13) * 8, pageWidth, (thirdPagerHeight + 13) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 28) * 8, pageWidth, (thirdPagerHeight + 28) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 34) * 8, pageWidth, (thirdPagerHeight + 34) * 8, true);
        printer.drawLine(1, 0, (thirdPagerHeight + 42) * 8, pageWidth, (thirdPagerHeight + 42) * 8, true);

        // Centre divider runs from the top of the part (row 0) to row 28, passing beside the
        // barcode and between the address columns.
        printer.drawLine(1, pageWidth / 2, thirdPagerHeight * 8, pageWidth / 2, (thirdPagerHeight + 28) * 8, true);
        // Dividers at 120, 240, 352 and 464 form five fee columns whose text starts 8 to the right
        // of each.
        printer.drawLine(1, 120, (thirdPagerHeight + 28) * 8, 120, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 240, (thirdPagerHeight + 28) * 8, 240, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 352, (thirdPagerHeight + 28) * 8, 352, (thirdPagerHeight + 42) * 8, true);
        printer.drawLine(1, 464, (thirdPagerHeight + 28) * 8, 464, (thirdPagerHeight + 42) * 8, true);

        // Footer divider separates the print time from the courier signature area.
        printer.drawLine(1, pageWidth / 2, (thirdPagerHeight + 42) * 8, pageWidth / 2, (thirdPagerHeight + 50) * 8, true);
    }

    @Override
    public void printThirdPagerText() {
        //条码
        printer.drawBarCode(32, (thirdPagerHeight + 2) * 8, mPrintEntity.getBarcode(), 0, false, 1, 55, 0);
        printer.drawText(48, (thirdPagerHeight + 10) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 0, 0, 0, false, false, 0);
        //收件方
        printer.drawText(8, (thirdPagerHeight + 14) * 8, "收件方信息:", 1, 0, 0, false, false, 0);
        // This part reads getReceiverUnencrypted, whereas the other two parts use getReceiver.
        printer.drawText(8, (thirdPagerHeight + 18) * 8, mPrintEntity.getReceiverUnencrypted(), 1, 0, 0, false, false, 0);
        printer.drawText(8, (thirdPagerHeight + 21) * 8, 256, (thirdPagerHeight + 7) * 8, mPrintEntity.getReceiverAddress(), 1, 0, 0, false, false);
        //寄件方
        printer.drawText(288, (thirdPagerHeight + 14) * 8, "寄件方信息:", 1, 0, 0, false, false, 0);
        printer.drawText(288, (thirdPagerHeight + 18) * 8, mPrintEntity.getSend(), 1, 0, 0, false, false, 0);
        printer.drawText(288, (thirdPagerHeight + 21) * 8, 256, (thirdPagerHeight + 7) * 8, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);
        //费用信息
        printer.drawText(0, (thirdPagerHeight + 29) * 8, "内容品名", 1, 0, 0, false, false, 0);
        printer.drawText(128, (thirdPagerHeight + 29) * 8, "计费重量(kg)", 1, 0, 0, false, false, 0);
        printer.drawText(248, (thirdPagerHeight + 29) * 8, "声明价值(￥)", 1, 0, 0, false, false, 0);
        printer.drawText(360, (thirdPagerHeight + 29) * 8, "代收金额(￥)", 1, 0, 0, false, false, 0);

        printer.drawText(0, (thirdPagerHeight + 35) * 8, mPrintEntity.getGoodsName(), 1, 0, 0, false, false, 0);
        printer.drawText(128, (thirdPagerHeight + 35) * 8, mPrintEntity.getWeight(), 1, 0, 0, false, false, 0);
        printer.drawText(248, (thirdPagerHeight + 35) * 8, mPrintEntity.getApplyValue() + "", 1, 0, 0, false, false, 0);//声明价值
        printer.drawText(360, (thirdPagerHeight + 35) * 8, mPrintEntity.getCollectionAmount(), 1, 0, 0, false, false, 0);

        // Delivery fee is the default; an arrival fee replaces it, and a month fee replaces either
        // because it is checked last. When both flags are set, the label reads "月结运费(￥)" with the
        // month fee.
        String 现付运费 = "现付运费(￥)";
        String dText = mPrintEntity.getDeliveryFee();
        if (mPrintEntity.isArrivalFee()) {
            dText = mPrintEntity.getArrivalFee();
            现付运费 = "到付运费(￥)";
        }
        if (mPrintEntity.isMonthFee()) {
            dText = mPrintEntity.getMonthFee();
            现付运费 = "月结运费(￥)";
        }
        // Last column box is pageWidth - 472 = 88 wide so a long label wraps inside the page.
        printer.drawText(472, (thirdPagerHeight + 29) * 8, pageWidth - 472, (thirdPagerHeight + 34) * 8, 现付运费, 1, 0, 0, false, false);
        printer.drawText(472, (thirdPagerHeight + 35) * 8, pageWidth - 472, (thirdPagerHeight + 42) * 8, dText, 1, 0, 0, false, false);
        //底部信息
        printer.drawText(16, (thirdPagerHeight + 44) * 8, "打印时间", 1, 0, 0, false, false, 0);
        printer.drawText(16, (thirdPagerHeight + 47) * 8, mPrintEntity.getRecordingTime(), 1, 0, 0, false, false, 0);
        printer.drawText(304, (thirdPagerHeight + 43) * 8, "快递员签名/签名时间", 1, 0, 0, false, false, 0);
        // The spaces leave room to write the month and day by hand.
        printer.drawText(464, (thirdPagerHeight + 47) * 8, "月     日", 1, 0, 0, false, false, 0);
    }
}
