/*
 * Lays out the single-page sender copy of a courier label on a 576 by 1000 dot page with a row
 * offset of -5. printFirstPagerLine draws full-width rules at fixed rows, plus dividers at x 72
 * and 288. printFirstPagerText fills the resulting bands, in order: QR code, order and bill
 * numbers, barcode, receiver, sender, goods, charges, remark and the copy label. Rows are
 * expressed as (firstPagerHeight + row) * 8, so with -5, row 15 is at y = 80.
 */
package com.brivitro.print.zq.impl.onepage;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.barcode.BarcodeUtils;

public class ZQOnePageSendImpl extends BasePageImpl {

    public ZQOnePageSendImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        pageHeight = 1000;
        pageWidth = 576;
        firstPagerHeight = -5;
        waitTime = 3;
    }

    @Override
    public void printFirstPagerLine() {
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 15) * 8, pageWidth, (firstPagerHeight + 15) * 8);
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 35) * 8, pageWidth, (firstPagerHeight + 35) * 8);
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 57) * 8, pageWidth, (firstPagerHeight + 57) * 8);
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 79) * 8, pageWidth, (firstPagerHeight + 79) * 8);
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 99) * 8, pageWidth, (firstPagerHeight + 99) * 8);
        printer.prn_DrawLine(1, 0, (firstPagerHeight + 111) * 8, pageWidth, (firstPagerHeight + 111) * 8);

        // The divider at x = 72 separates the "收" and "寄" labels from the address text, which
        // starts at startX + 72.
        printer.prn_DrawLine(1, 72, (firstPagerHeight + 35) * 8, 72, (firstPagerHeight + 79) * 8);
        // The divider at x = 288 splits the charge band between the left fields and the right
        // fields drawn at x = 296.
        printer.prn_DrawLine(1, 288, (firstPagerHeight + 99) * 8, 288, (firstPagerHeight + 111) * 8);
    }

    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        handleHead();
        //二维码
        String value = qrUrl + mPrintEntity.getBarcode();
        Bitmap bitmap = BarcodeUtils.createQrBitmap(value, 140);
        // Right-aligned with a 16-dot margin: x = 576 - 140 - 16 = 420, at y = (79 - 5) * 8 = 592,
        // in the band beside the goods name.
        printer.prn_PrintBitmap(pageWidth - 140 - 16, (firstPagerHeight + 79) * 8, bitmap);

        printer.prn_DrawText(startX, 60, "订单号:" + mPrintEntity.getOrderCode(), "55", 0, 0, 0, 0, 0);
        // The bill code is right-aligned by subtracting its width measured at size 20 from the
        // page width.
        printer.prn_DrawText(pageWidth - getStringLength(mPrintEntity.getBillCode(), 20), 60, mPrintEntity.getBillCode(), "55", 0, 0, 0, 0, 0);
        //条形码
        printer.prn_DrawBarcode(72, (firstPagerHeight + 16) * 8, mPrintEntity.getBarcode(), 128, 0, 3, 100);
        printer.prn_DrawText(160, (firstPagerHeight + 30) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), "32", 0, 0, 1, 0, 0);
        //收件信息
        printer.prn_DrawText(startX, (firstPagerHeight + 45) * 8, "收", "32", 0, 0, 1, 0, 0);
        // The unencrypted receiver value is printed here.
        printer.prn_DrawText(startX + 72, (firstPagerHeight + 36) * 8, mPrintEntity.getReceiverUnencrypted(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getReceiverAddress(), startX + 72, (firstPagerHeight + 41) * 8, 24, 20, "24", false);

        printer.prn_DrawText(startX, (firstPagerHeight + 66) * 8, "寄", "32", 0, 0, 1, 0, 0);
        printer.prn_DrawText(startX + 72, (firstPagerHeight + 58) * 8, mPrintEntity.getSend(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getSendAddress(), startX + 72, (firstPagerHeight + 63) * 8, 24, 20, "24", false);

        //品名
        printer.prn_DrawText(startX, (firstPagerHeight + 80) * 8, "品名内容:", "24", 0, 0, 1, 0, 0);
        // The goods name wraps after 11 units because the QR code occupies the right side of this
        // band.
        printChangeLineText(mPrintEntity.getGoodsName(), startX, (firstPagerHeight + 84) * 8, 24, 11, "24", false);
        //扫码提示
        printer.prn_DrawText(pageWidth - getStringLength("扫码享示例服务", 16) - 32, (firstPagerHeight + 96) * 8, "扫码享示例服务", "55", 0, 0, 0, 0, 0);

        //费用信息
        printer.prn_DrawText(startX, (firstPagerHeight + 102) * 8, "计费重量:" + mPrintEntity.getWeight() + "kg", "24", 0, 0, 0, 0, 0);
        printer.prn_DrawText(startX, (firstPagerHeight + 106) * 8, "代收金额:￥" + mPrintEntity.getCollectionAmount(), "24", 0, 0, 0, 0, 0);
        printer.prn_DrawText(296, (firstPagerHeight + 102) * 8, "申明价值:￥" + mPrintEntity.getApplyValue(), "24", 0, 0, 0, 0, 0);

        // The freight defaults to the delivery fee. The arrival flag replaces it, and the month
        // flag is checked last, so when both flags are set the monthly fee and its label are
        // printed.
        String fee = mPrintEntity.getDeliveryFee(), tip = "现付运费:￥";
        if (mPrintEntity.isArrivalFee()) {
            fee = mPrintEntity.getArrivalFee();
            tip = "到付运费:￥";
        }
        if (mPrintEntity.isMonthFee()) {
            fee = mPrintEntity.getMonthFee();
            tip = "月结运费(￥)";
        }

        printer.prn_DrawText(296, (firstPagerHeight + 106) * 8, tip + fee, "24", 0, 0, 0, 0, 0);

        //备注及录入信息
        printChangeLineText("备注:" + mPrintEntity.getRemark(), startX, (firstPagerHeight + 112) * 8, 24, 17, "24", false);
        // The recording data is right-aligned with a 16-dot margin on the same row as the remark.
        printer.prn_DrawText(pageWidth - getStringLength(mPrintEntity.getRecordingData(), 24) - 16, (firstPagerHeight + 112) * 8, mPrintEntity.getRecordingData(), "24", 0, 0, 0, 0, 0);
        //寄件联
        printer.prn_DrawText(pageWidth - getStringLength("寄件联", 50) - 16, (firstPagerHeight + 116) * 8, "寄件联", "24", 17, 0, 0, 0, 0);

    }


}
