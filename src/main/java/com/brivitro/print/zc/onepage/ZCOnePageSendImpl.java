/*
 * Lays out a single 576 by 1000 shipping label page on a CPCL Bluetooth printer. The constructor
 * fixes the page size and a row offset. printFirstPagerLine draws the grid rules.
 * printFirstPagerText runs the base text step and handleHead, then places the codes, the receiver
 * and sender blocks, goods, fees and remark. Every vertical position in both methods is
 * (firstPagerHeight + row) * 8, so changing firstPagerHeight shifts the whole layout up or down.
 */
package com.brivitro.print.zc.onepage;

import android.content.Context;

import com.brivitro.print.zc.ZCBasePageImpl;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

public class ZCOnePageSendImpl extends ZCBasePageImpl {

    public ZCOnePageSendImpl(zp_cpcl_BluetoothPrinter printerCpcl, Context context) {
        super(printerCpcl, context);
        pageWidth = 576;
        pageHeight = 1000;
        // Evaluates to -2, so row n lands at (n - 2) * 8; for example, the row-15 rule is drawn at
        // y 104.
        firstPagerHeight = (3 - 5);
    }

    @Override
    public void printFirstPagerLine() {

        //绘制第一部分横线
        printer.drawLine(1, 0, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 15) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight + 35) * 8, pageWidth, (firstPagerHeight + 35) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight +57) * 8, pageWidth, (firstPagerHeight+57) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight +79) * 8, pageWidth, (firstPagerHeight+79) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight +103)* 8, pageWidth, (firstPagerHeight+103) * 8, true);
        printer.drawLine(1, 0, (firstPagerHeight +115)* 8, pageWidth, (firstPagerHeight+115) * 8, true);

        // The vertical divider at x 72 spans rows 35 to 79, between the 收 and 寄 labels and their
        // name and address text, which starts at mStartX + 72.
        printer.drawLine(1, 72, (firstPagerHeight +35) * 8, 72, (firstPagerHeight+79) * 8, true);
        // The divider at x 288 separates weight and collection amount on the left from declared
        // value and freight on the right, which are drawn at x 296.
        printer.drawLine(1, 288, (firstPagerHeight +103) * 8, 288, (firstPagerHeight+115) * 8, true);

    }

    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        handleHead();

        // The QR code sits 152 dots in from the right edge (x 424) at row 82, which gives y 640.
        printer.drawQrCode(pageWidth - 152, (firstPagerHeight + 82) * 8, mPrintEntity.getQrText(), 0, 3, 10);

        printer.drawText(mStartX, (firstPagerHeight + 12) * 8, "订单号:"  + mPrintEntity.getOrderCode(), 0, 0, 0, false, false, 0);
        // Right-aligns the bill code by subtracting from pageWidth the value getStringLength
        // returns for it with 20.
        printer.drawText(pageWidth - getStringLength(mPrintEntity.getBillCode(), 20), (firstPagerHeight + 12) * 8, mPrintEntity.getBillCode(), 0, 0, 0, false, false, 0);

        printer.drawBarCode(mStartX, (firstPagerHeight + 16) * 8, mPrintEntity.getBarcode(), 1, false, 4, 100, 1);
        printer.drawText(mStartX, (firstPagerHeight + 29) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 2, 0, 0, false, false, 1);

        printer.drawText(mStartX, (firstPagerHeight + 45) * 8, "收", 3, 0, 0, false, false, 0);
        printer.drawText(mStartX + 72, (firstPagerHeight + 36) * 8, mPrintEntity.getReceiverUnencrypted(), 2, 0, 0, false, false, 0);
        // The address uses the longer drawText overload, passing the extra values 480 (pageWidth -
        // 96) and 112 ((firstPagerHeight + 16) * 8).
        printer.drawText(mStartX + 72, (firstPagerHeight + 41) * 8, (pageWidth - 96), (firstPagerHeight + 16) * 8, mPrintEntity.getReceiverAddress(), 2, 0, 0, false, false);

        printer.drawText(mStartX, (firstPagerHeight + 67) * 8, "寄", 3, 0, 0, false, false, 0);
        printer.drawText(mStartX + 72, (firstPagerHeight + 58) * 8, mPrintEntity.getSend(), 2, 0, 0, false, false, 0);
        printer.drawText(mStartX + 72, (firstPagerHeight +63) * 8, (pageWidth - 96), (firstPagerHeight + 16) * 8, mPrintEntity.getSendAddress(), 2, 0, 0, false, false);

        printer.drawText(mStartX, (firstPagerHeight + 80) * 8, "品名内容:", 2, 0, 1, false, false, 0);
        printer.drawText(mStartX, (firstPagerHeight + 84) * 8, (pageWidth -176), (firstPagerHeight +103) * 8, mPrintEntity.getGoodsName(), 1, 0, 0, false, false);
        printer.drawText(pageWidth -168, (firstPagerHeight + 100) * 8, "扫码享示例速运服务", 1, 0, 0, false, false, 0);


        printer.drawText(mStartX, (firstPagerHeight + 106) * 8, "计费重量:"+mPrintEntity.getWeight()+"kg", 2, 0, 0, false, false, 0);
        printer.drawText(mStartX, (firstPagerHeight + 110) * 8, "代收金额:￥" + mPrintEntity.getCollectionAmount(), 2, 0, 0, false, false, 0);
        printer.drawText(296, (firstPagerHeight + 106) * 8, "申明价值:￥"+mPrintEntity.getApplyValue(), 2, 0, 0, false, false, 0);
        // Defaults to the prepaid delivery fee. The arrival flag overrides it, and the month flag
        // is checked last, so if both flags are set the monthly label and amount win.
        String moneyStr = "现付运费:￥";
        String money = mPrintEntity.getDeliveryFee();
        if (mPrintEntity.isArrivalFee()) {
            moneyStr = "到付运费:￥";
            money = mPrintEntity.getArrivalFee();
        }
        if (mPrintEntity.isMonthFee()) {
            moneyStr = "月结运费(￥)";
            money = mPrintEntity.getMonthFee();
        }
        printer.drawText(296, (firstPagerHeight + 110) * 8, moneyStr+money, 2, 0, 0, false, false, 0);
        // The remark takes the width left of the 寄件联 tag (pageWidth minus getStringLength of it
        // with 50) and a height value of 240.
        printer.drawText(mStartX, (firstPagerHeight + 116) * 8, (pageWidth - getStringLength("寄件联", 50)), 240, "备注:"+mPrintEntity.getRemark(), 2, 0, 0, false, false);
        printer.drawText(pageWidth - getStringLength(mPrintEntity.getRecordingData(), 24) - 16, (firstPagerHeight + 116) * 8,mPrintEntity.getRecordingData(), 2, 0, 0, false, false, 0);
        // The 寄件联 tag sits at row 120, 16 dots left of its right-aligned position, under the
        // recording data on row 116.
        printer.drawText(pageWidth-getStringLength("寄件联", 50) - 16,(firstPagerHeight +120)*8,"寄件联", 4, 0, 1, false, false, 0);
    }
}
