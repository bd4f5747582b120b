/*
 * Lays out a single-page waybill for a 576 x 1000 dot CPCL Bluetooth printer, using the drawing
 * primitives and the entity fields set up by the base page class. Almost every vertical position
 * is written as (firstPagerHeight + row) * 8, so rows are 8 dots tall and the -2 offset set in the
 * constructor shifts the whole form up by 16 dots. printFirstPagerText runs the base text step,
 * then the repeated border codes, then the header, then the body fields. printFirstPagerLine draws
 * the grid the body fields sit in, with a divider at x = 456 that splits off a right-hand column.
 */
package com.brivitro.print.zc.onepage;

import android.content.Context;

import com.brivitro.bluetoothlibrary.base.LabelType;
import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.TextBean;
import com.brivitro.bluetoothlibrary.untils.BitmapUtils;
import com.brivitro.bluetoothlibrary.untils.StringUntilsForPrint;
import com.brivitro.print.R;
import com.brivitro.print.zc.ZCBasePageImpl;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * 类描述：一页一单打印公共实现
 */
public class ZCOnePageCommonImpl extends ZCBasePageImpl {
    /*条形码高度*/
    private int barCodeHeight = 668;
    /*距离左边页边距距离*/
    private int margin = 16;

    /**
     * Fixes the page at 576 dots wide and 1000 tall; with firstPagerHeight at -2, row 21 lands at
     * (-2 + 21) * 8 = 152.
     */
    public ZCOnePageCommonImpl(zp_cpcl_BluetoothPrinter printer, Context context) {
        super(printer, context);
        pageWidth = 576;
        pageHeight = 1000;
        firstPagerHeight = -2;
    }

    /**
     * 打印四边运单号码
     */
    private void printAroundSidesBillCodes() {
        // Repeats "*" plus the barcode along all four edges: three copies across the top (y = 4)
        // and three across the bottom (y = 984), each 192 dots apart starting at x = 32, then five
        // copies down each side, 200 dots apart.
        String billCode = "*" + mPrintEntity.getBarcode();
        for (int i = 0; i < 3; i++) {
            printer.drawText(pageWidth / 3 * i + margin * 2, margin / 4, billCode, 1, 0, 0, false, false, 0);
        }

        for (int i = 0; i < 3; i++) {
            printer.drawText(pageWidth / 3 * i + margin * 2, pageHeight - margin, billCode, 1, 0, 0, false, false, 0);
        }

        for (int i = 0; i < 5; i++) {
            // The right-edge copies pass 1 and the left-edge copies pass 3 in the argument after
            // the font. The right side is pushed down by (length + 2) * 8, so a 13-character
            // string starts 120 dots into each 200-dot slot.
            printer.drawText(pageWidth - margin, pageHeight / 5 * i + (billCode.length() + 2) * 8, billCode,
                    1, 1, 0, false, false, 0);
        }
        for (int i = 0; i < 5; i++) {
            printer.drawText(margin, pageHeight / 5 * i + 16, billCode, 1, 3, 0, false, false, 0);
        }
    }

    @Override
    protected void handleHead() {
        ArrayList<BitmapBean> bitmaps = mPrintEntity.getOrderBitmap();
        ArrayList<TextBean> texts = mPrintEntity.getOrderText();
        boolean isContainStandard = false;
        // The 56-dot text offset applies only when the runtime class's simple name is
        // ZCStarlinkPrintImpl; for this class and any other subclass it stays 0.
        int standardTextSize = ("ZCStarlinkPrintImpl".equals(getClass().getSimpleName())) ? 56 : 0;
        for (TextBean text : texts) {
            if (text.getText().equals(LabelType.STANDARD.getName())) {
                isContainStandard = true;
                break;
            }
        }
        // If a STANDARD label is present, the local overloads are used, the texts starting at the
        // right edge and the bitmaps left of them. Otherwise the base-class versions run, with the
        // text starting standardTextSize dots in from the right.
        if (isContainStandard) {
            int length = handleHeadText(0, 0, texts, bitmaps.size());
            handleHeadBitmap(length, 0, bitmaps);
        } else {
            int length = super.handleHeadText(standardTextSize, 0, texts);
            super.handleHeadBitmap(length, 0, bitmaps);
        }
    }

    @Override
    protected int handleHeadBitmap(int marginRight, int width, ArrayList<BitmapBean> bmp) {
        // Walks the bitmaps from last to first, adding each width plus a 24-dot gap, so the last
        // bitmap sits rightmost. With marginRight 100 and one 80-dot bitmap, length becomes 104
        // and x = 576 - 100 - 104 = 372. All bitmaps share row 11 (y = 72).
        int length = width;
        int startY = (firstPagerHeight + 11) * 8;
        BitmapBean bitmapBean;
        for (int i = bmp.size() - 1; i >= 0; i--) {
            bitmapBean = bmp.get(i);
            length += (bitmapBean.getWidth() + 24);
            printer.drawGraphic(pageWidth - marginRight - length, startY, 0, 0, bitmapBean.getBitmap());
        }
        return length;
    }

    /**
     * The bitmap count is used only to choose the STANDARD label's font size.
     */
    protected int handleHeadText(int marginRight, int width, ArrayList<TextBean> ins, int bitmap) {
        int length = width;
        int startY = (firstPagerHeight + 5) * 8;

        TextBean textBean;
        for (int i = ins.size() - 1; i >= 0; i--) {
            textBean = ins.get(i);
            // The STANDARD label goes on row 5 (y = 24) and never adds to the returned length. It
            // uses font 6, 104 dots from the right, when it is the only text and there are no
            // bitmaps, and font 4, 56 dots from the right, otherwise.
            if (textBean.getText().equals(LabelType.STANDARD.getName())) {
                if (ins.size() == 1 && bitmap == 0) {
                    printer.drawText(pageWidth - (textBean.getLength() + 104), startY, textBean.getText(), 6, 0, 1, textBean.isInverse(), false, 0);
                } else {
                    printer.drawText(pageWidth - (textBean.getLength() + 56), startY, textBean.getText(), 4, 0, 1, textBean.isInverse(), false, 0);
                }
            } else {
                // Every other text shares row 11 with the bitmaps and stacks leftwards by its
                // length plus 24. The returned length becomes marginRight for handleHeadBitmap,
                // which keeps the bitmaps clear of the texts.
                length += (textBean.getLength() + 24);
                if ("内部件".equals(textBean.getText())) {
                    printer.drawText(pageWidth - length - marginRight, (firstPagerHeight + 11) * 8, textBean.getText(),
                            4, 0, 1, textBean.isInverse(), false, 0);
                } else {
                    int textSize = 3;
                    printer.drawText(pageWidth - length - marginRight, (firstPagerHeight + 11) * 8,
                            textBean.getText(), textSize, 0, 1, textBean.isInverse(), false, 0);
                }
            }
        }
        return length;
    }

    /**
     * 打印第一页线条
     */
    @Override
    public void printFirstPagerLine() {
        // Full-width rules at rows 21, 41, 52, 101 (when not a return order) and 120.5. The rules
        // at rows 76 and 85.5 stop at x = 456 so they do not cross the right-hand column.
        printer.drawLine(1, margin, (firstPagerHeight + 21) * 8, pageWidth - margin, (firstPagerHeight + 21) * 8, true);
        printer.drawLine(1, margin, (firstPagerHeight + 41) * 8, pageWidth - margin, (firstPagerHeight + 41) * 8, true);
        printer.drawLine(1, margin, (firstPagerHeight + 52) * 8, pageWidth - margin, (firstPagerHeight + 52) * 8, true);
        printer.drawLine(1, margin, (firstPagerHeight + 76) * 8, 456, (firstPagerHeight + 76) * 8, true);
        printer.drawLine(1, margin, (firstPagerHeight + 85) * 8 + 4, 456, (firstPagerHeight + 85) * 8 + 4, true);
        // A return order cuts the row-101 rule at the divider, adds a right-column rule at row
        // 114.5 and extends the divider down to row 120, making room for the tenant name and the
        // return tag.
        if (mPrintEntity.getReturnOrder()) {
            printer.drawLine(1, margin, (firstPagerHeight + 101) * 8, 456, (firstPagerHeight + 101) * 8, true);
            printer.drawLine(1, 456, (firstPagerHeight + 114) * 8 + 4, pageWidth - margin, (firstPagerHeight + 114) * 8 + 4, true);
        } else {
            printer.drawLine(1, margin, (firstPagerHeight + 101) * 8, pageWidth - margin, (firstPagerHeight + 101) * 8, true);
        }
        printer.drawLine(1, margin, (firstPagerHeight + 120) * 8 + 4, pageWidth - margin, (firstPagerHeight + 120) * 8 + 4, true);
        printer.drawLine(1, 456, (firstPagerHeight + 94) * 8 + 4, pageWidth - margin, (firstPagerHeight + 94) * 8 + 4, true);

        // 竖线
        printer.drawLine(1, 84, (firstPagerHeight + 52) * 8, 84, (firstPagerHeight + 85) * 8 + 4, true);
        if (mPrintEntity.getReturnOrder()) {
            printer.drawLine(1, 456, (firstPagerHeight + 41) * 8, 456, (firstPagerHeight + 120) * 8, true);
        } else {
            printer.drawLine(1, 456, (firstPagerHeight + 41) * 8, 456, (firstPagerHeight + 101) * 8, true);
        }
    }

    @Override
    public void printFirstPagerText() {
        // The base text runs first, and the border codes and header are drawn before the body
        // fields.
        super.printFirstPagerText();
        printAroundSidesBillCodes();
        handleHead();

        printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, mPrintEntity.getBillCode(), 20), (firstPagerHeight + 12) * 8,
                mPrintEntity.getBillCode(), 1, 0, 0, false, false, 0);
        printer.drawText(mStartX + margin, (firstPagerHeight + 12) * 8, mPrintEntity.getRecordingTime(), 1, 0, 0, false, false, 0);
        printer.drawText(margin * 2, (firstPagerHeight + 15) * 8, mPrintEntity.getMark(), 4, 0, 0, false, false, 1);

        int barcodeType = 4;

        // The main barcode uses type 4 at row 22, with its spaced, human-readable form at row 36.
        printer.drawBarCode(mStartX, (firstPagerHeight + 22) * 8 + 6, mPrintEntity.getBarcode(), 1, false, barcodeType, 100, 1);
        printer.drawText(mStartX, (firstPagerHeight + 36) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 2, 0, 0, false, false, 1);

        // The second barcode sits in the right column with the flag after the barcode text set to
        // true. Codes of 12 characters or fewer use type 3, and the barCodeHeight field is raised
        // by 56 (668 to 724 on the first call). Longer codes use type 2.
        if (mPrintEntity.getBarcode().length() <= 12) {
            barcodeType = 3;
            barCodeHeight += 56;
        } else {
            barcodeType = 2;
        }
        printer.drawBarCode(460, barCodeHeight, mPrintEntity.getBarcode(), 1, true, barcodeType, 70, 0);
        printer.drawText(pageWidth - 40 - 2, (firstPagerHeight + 81) * 8 - 4, addSpace2Barcode2(mPrintEntity.getBarcode()),
                1, 1, 0, false, false, 0);

        printer.drawText(mStartX, (firstPagerHeight + 43) * 8 + 4, mPrintEntity.getSiteName(), 4, 0, 1, false, false, 0);

        // Font size follows the four-code's GBK byte length, where a Chinese character counts 2
        // bytes: up to 8 bytes gives size 3, 9 to 24 gives 2, and more gives 1. Four Chinese
        // characters (8 bytes) get size 3, and a 10-character ASCII code gets 2.
        byte[] bytes = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK"));
        final int lengthF = bytes.length;

        final int SIZE = (lengthF > 8 && lengthF <= 24) ? 2 : lengthF > 24 ? 1 : 3;

        // This overload takes a box (x, y, 80, 96) before the text; the four-code is fitted into
        // the right column under the row-41 rule.
        printer.drawText(460, (firstPagerHeight + 41) * 8 + 4, 80, 96, mPrintEntity.getFourCode(), SIZE, 0, 1, false, false);

        printer.drawGraphic(mStartX + margin, (firstPagerHeight + 61) * 8, 0, 0, BitmapUtils.getBitMap(context, R.drawable.icon_receiver, 58, 68));
        printer.drawText(mStartX + 32, (firstPagerHeight + 78) * 8 + 6, "寄", 3, 0, 1, false, false, 0);
        // Receiver and sender fields start at x = 80, just right of the x = 84 divider, in boxes
        // (firstPagerHeight + 51) * 8 = 392 or (firstPagerHeight + 47) * 8 = 360 dots wide.
        printer.drawText(mStartX + 80, (firstPagerHeight + 52) * 8 + 4, (firstPagerHeight + 51) * 8, 64, mPrintEntity.getReceiver(), 3, 0, 1, false, false);
        printer.drawText(mStartX + 80, (firstPagerHeight + 61) * 8 + 2, (firstPagerHeight + 47) * 8, 96, mPrintEntity.getReceiverAddress(), 2, 0, 0, false, false);

        printer.drawText(mStartX + 80, (firstPagerHeight + 76) * 8 + 4, (firstPagerHeight + 51) * 8, 40, mPrintEntity.getSend(), 0, 0, 1, false, false);
        printer.drawText(mStartX + 80, (firstPagerHeight + 80) * 8, (firstPagerHeight + 47) * 8, 32, mPrintEntity.getSendAddress(), 1, 0, 0, false, false);
        printer.drawText(mStartX + margin, (firstPagerHeight + 86) * 8 + 4, "品名内容:", 20, 0, 1, false, false, 0);

        printer.drawText(136, (firstPagerHeight + 87) * 8, 320, (firstPagerHeight + 9) * 8, mPrintEntity.getGoodsName(), 1, 16, 0, false, false);
        printer.drawText(mStartX + margin, (firstPagerHeight + 95) * 8, "备注:", 20, 0, 1, false, false, 0);
        printer.drawText(88, (firstPagerHeight + 95) * 8 + 4, 360, (firstPagerHeight + 9) * 8, mPrintEntity.getRemark(), 1, 0, 0, false, false);

        // The QR code sits at the left of the row-101 band, and the hint text fills the 336 dots
        // to its right.
        printer.drawQrCode(mStartX + margin,(firstPagerHeight + 102) * 8, mPrintEntity.getQrText(), 0,3,10);
        printer.drawText(120, (firstPagerHeight + 102) * 8 + 2, 336, 96, mPrintEntity.getHint(), 1, 0, 0, false, false);

        printer.drawText(120, (firstPagerHeight + 110) * 8 + 4, "签收人/时间", 20, 0, 1, false, false, 0);

        // Appreciation is printed only when it is not blank; the staff name line below is always
        // printed, trimmed.
        if (!StringUtils.isBlank(mPrintEntity.getAppreciation())) {
            printer.drawText(mStartX + margin, (firstPagerHeight + 116) * 8, mPrintEntity.getAppreciation(), 24, 0, 1, false, false, 0);
        }
        printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, mPrintEntity.getMarkAndRealName().trim(), 24) - margin, (firstPagerHeight + 122) * 8 + 4, mPrintEntity.getMarkAndRealName().trim(), 2, 0, 1, false, false, 0);

        //当此单为退改单时，在面单快递员信息处做标识
        if (mPrintEntity.getReturnOrder()) {
            printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, "退改单", 32), (firstPagerHeight + 116) * 8, "退改单", 3, 0, 1, true, false, 0);
            printer.drawText(458, (firstPagerHeight + 100) * 8, pageWidth - 488, 136, mPrintEntity.getTenantName(), 1, 0, 0, false, false);
        }

        // Codes of 6 or more characters use font 1 at x = 460 without a box.
        if (mPrintEntity.getStaffCode().length() < 6) {
            //当staffCode长度小于6时，以大字号显示
            printer.drawText(484, (firstPagerHeight + 95) * 8 + 4, 96, (firstPagerHeight + 9) * 8, mPrintEntity.getStaffCode(), 2, 0, 1, false, false);
        } else {
            printer.drawText(460, (firstPagerHeight + 95) * 8 + 4, mPrintEntity.getStaffCode(), 1, 0, 1, false, false , 0);
        }
    }
}
