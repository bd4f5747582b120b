/*
 * Lays out the standard single-page label on a CPCL printer, inheriting printer, mPrintEntity,
 * pageWidth, firstPagerHeight and mStartX from ZCBasePageImpl. printFirstPagerText first runs the
 * base text step, then repeats the barcode around all four edges, then calls handleHead.
 * handleHead checks whether any header text equals the STANDARD label name and, if so, uses this
 * class's overloads: the standard tag goes on its own upper line and other texts and bitmaps pack
 * right to left below it. The grid drawn by printFirstPagerLine changes with getReturnOrder,
 * matching the extra return-order text.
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
 * 标准标签打印格式实现类
 */
public class ZCOnePageStandardImpl extends ZCBasePageImpl {

    /**
     * Starting y of the second barcode drawn at x 460; printFirstPagerText raises it in place for
     * short barcodes.
     */
    private int barCodeHeight = 668;
    /**
     * Edge inset in dots, also halved to give an 8-dot gap between header bitmaps.
     */
    private int margin = 16;

    public ZCOnePageStandardImpl(zp_cpcl_BluetoothPrinter printerCpcl, Context context) {
        super(printerCpcl, context);
        pageWidth = 576;
        pageHeight = 1000;
        // Evaluates to -2, so row n maps to y = (n - 2) * 8.
        firstPagerHeight = (3 - 5);
    }

    /**
     * Draws "*" plus the barcode three times along the top (y 4) and bottom (y 984) at x = 32 + i
     * * 192. It also draws it five times down each side, 200 dots apart, using direction argument
     * 1 on the right edge (x 560) and 3 on the left (x 16). The right column starts at 8 * (length
     * + 2), so a 13-character string begins at y 120.
     */
    private void printAroundSidesBillCodes() {
        String barcode = "*" + mPrintEntity.getBarcode();
        for (int i = 0; i < 3; i++) {
            printer.drawText(2 * margin + (i * (pageWidth / 3)), 4, barcode,
                    1, 0, 0, false, false, 0);
        }
        for (int i = 0; i < 3; i++) {
            printer.drawText(2 * margin + (i * (pageWidth / 3)), pageHeight - margin, barcode,
                    1, 0, 0, false, false, 0);
        }
        for (int i = 0; i < 5; i++) {
            printer.drawText(pageWidth - margin, 8 * (barcode.length() + 2) + (i * (pageHeight / 5)), barcode,
                    1, 1, 0, false, false, 0);
        }
        for (int i = 0; i < 5; i++) {
            printer.drawText(margin, 16 + (i * (pageHeight / 5)), barcode,
                    1, 3, 0, false, false, 0);
        }
    }

    /**
     * Only when the header has a STANDARD entry do the texts go first and their returned width
     * become the bitmap start, placing images left of the texts. Otherwise the base-class versions
     * run, with a 56-dot start offset when the runtime class's simple name is ZCStarlinkPrintImpl.
     */
    @Override
    protected void handleHead() {
        ArrayList<BitmapBean> orderBitmapList = mPrintEntity.getOrderBitmap();
        ArrayList<TextBean> orderTextList = mPrintEntity.getOrderText();
        boolean staggeredHeader = false;
        for (TextBean textBean : orderTextList) {
            if (textBean.getText().equals(LabelType.STANDARD.getName())) {
                staggeredHeader = true;
                break;
            }
        }
        int start = 0;
        if (staggeredHeader) {
            // 含标准件标签：先文字后图形
            start = handleHeadText(start, 0, orderTextList, orderBitmapList.size());
            handleHeadBitmap(start, 0, orderBitmapList);
        } else {
            // 星联打印时，设置偏移额
            if ("ZCStarlinkPrintImpl".equals(this.getClass().getSimpleName())) {
                start = 56;
            }
            start = super.handleHeadText(start, 0, orderTextList);
            super.handleHeadBitmap(start, 0, orderBitmapList);
        }
    }

    /**
     * Walks the list from the end, adding each width plus 8, and draws at pageWidth - start -
     * tempStart on y 96, so the last bitmap ends up rightmost. For example, with start 100 and
     * widths [40, 50], it draws at x 418, then 370, and returns 106. That return value excludes
     * start, because tempStart begins at space.
     */
    @Override
    protected int handleHeadBitmap(int start, int space, ArrayList<BitmapBean> orderBitmapList) {
        int tempStart = space;
        for (int i = orderBitmapList.size() - 1; i >= 0; i--) {
            tempStart += (orderBitmapList.get(i).getWidth() + margin / 2);
            printer.drawGraphic(
                    pageWidth - start - tempStart,
                    8 * (firstPagerHeight + 14),
                    0, 0, orderBitmapList.get(i).getBitmap()
            );
        }
        return tempStart;
    }

    /**
     * 标准件文字单独放在上方，其他文字从右向左排在下方
     *
     * @return 其他文字占用的宽度
     */
    protected int handleHeadText(int start, int space, ArrayList<TextBean> orderTextList, int bitMapSize) {
        // Unlike the bitmap version, the running offset includes start, so the returned width
        // already contains it.
        int tempStart = start;
        for (int i = orderTextList.size() - 1; i >= 0; i--) {
            TextBean textBean = orderTextList.get(i);
            if (textBean.getText().equals(LabelType.STANDARD.getName())) {
                // A lone standard tag with no bitmaps uses size 6 at pageWidth - (length + 104);
                // otherwise it uses size 4 at pageWidth - (length + 56). Both sit on y 24 and add
                // nothing to tempStart.
                if (orderTextList.size() == 1 && bitMapSize == 0) {
                    printer.drawText(
                            pageWidth - (24 + textBean.getLength() + 80),
                            8 * (firstPagerHeight + 5),
                            textBean.getText(), 6, 0, 1, textBean.isInverse(), false, 0
                    );
                } else {
                    printer.drawText(
                            pageWidth - (24 + textBean.getLength() + 32),
                            8 * (firstPagerHeight + 5),
                            textBean.getText(), 4, 0, 1, textBean.isInverse(), false, 0
                    );
                }
            } else {
                // Each non-standard text reserves its length plus 24 and is drawn right-aligned at
                // that running offset on y 104. 内部件 gets size 4 and the rest size 3.
                tempStart += textBean.getLength() + 24;
                if ("内部件".equals(textBean.getText())) {
                    printer.drawText(
                            pageWidth - tempStart - space,
                            8 * (firstPagerHeight + 15),
                            textBean.getText(), 4, 0, 1, textBean.isInverse(), false, 0
                    );
                } else {
                    printer.drawText(
                            pageWidth - tempStart - space,
                            8 * (firstPagerHeight + 15),
                            textBean.getText(), 3, 0, 1, textBean.isInverse(), false, 0
                    );
                }
            }
        }
        return tempStart;
    }

    @Override
    public void printFirstPagerLine() {

        //绘制第一部分横线
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 21), pageWidth - margin, 8 * (firstPagerHeight + 21), true);
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 32), pageWidth - margin, 8 * (firstPagerHeight + 32), true);
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 52), pageWidth - margin, 8 * (firstPagerHeight + 52), true);
        // The receiver rows (62 and 86) stop at x 456, where the vertical divider drawn below
        // begins.
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 62), 2 * 228, 8 * (firstPagerHeight + 62), true);
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 86) + 4, 2 * 228, 8 * (firstPagerHeight + 86) + 4, true);
        // For return orders the row-101 rule covers only the left part and a short rule is added
        // on the right at row 114. Otherwise row 101 spans the full width.
        if (mPrintEntity.getReturnOrder()) {
            printer.drawLine(1, margin, 8 * (firstPagerHeight + 101), 2 * 228, 8 * (firstPagerHeight + 101), true);
            printer.drawLine(1, 2 * 228, 8 * (firstPagerHeight + 114) + 4, pageWidth - margin, 8 * (firstPagerHeight + 114) + 4, true);
        } else {
            printer.drawLine(1, margin, 8 * (firstPagerHeight + 101), pageWidth - margin, 8 * (firstPagerHeight + 101), true);
        }
        printer.drawLine(1, margin, 8 * (firstPagerHeight + 120) + 4, pageWidth - margin, 8 * (firstPagerHeight + 120) + 4, true);
        printer.drawLine(1, 2 * 228, 8 * (firstPagerHeight + 94) + 4, pageWidth - margin, 8 * (firstPagerHeight + 94) + 4, true);
        // The x 84 divider between rows 62 and 86 separates the receiver icon from the receiver
        // text at mStartX + 80. The x 460 divider in rows 21 to 32 borders the four-code box drawn
        // at x 460.
        printer.drawLine(1, 84, 8 * (firstPagerHeight + 62), 84, 8 * (firstPagerHeight + 86) + 4, true);
        printer.drawLine(1, 2 * 230, 8 * (firstPagerHeight + 21), 2 * 230, 8 * (firstPagerHeight + 32), true);
        printer.drawLine(1, 2 * 228, 8 * (firstPagerHeight + 52), 2 * 228, 8 * (firstPagerHeight + 101), true);
    }

    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();

        printAroundSidesBillCodes();     // 四周单号

        // 处理标准件和文字
        handleHead();

        printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, mPrintEntity.getBillCode(), 20), 8 * (firstPagerHeight + 12), mPrintEntity.getBillCode(), 1, 0, 0, false, false, 0);
        printer.drawText(mStartX + margin, 8 * (firstPagerHeight + 12), mPrintEntity.getRecordingTime(), 1, 0, 0, false, false, 0);
        printer.drawText(margin * 2, 8 * (firstPagerHeight + 24), mPrintEntity.getMark(), 4, 0, 1, false, false, 0);

        printer.drawBarCode(mStartX, 8 * (firstPagerHeight + 33) + 6, mPrintEntity.getBarcode(), 1, false, 4, 100, 1);
        printer.drawText(mStartX, 8 * (firstPagerHeight + 47), addSpace2Barcode2(mPrintEntity.getBarcode()), 2, 0, 0, false, false, 1);
        int qrCodeStrength = 2;

        // The += persists in the field, so each later call on the same instance starts from the
        // raised value: 668 becomes 724, then 780.
        if ((mPrintEntity.getBarcode()).length() <= 12) {
            // 码较短时加宽条码
            barCodeHeight += 56;    // 当码小于等于12个值时 改变纵坐标
            qrCodeStrength = 3;
        }

        printer.drawBarCode(460, barCodeHeight, mPrintEntity.getBarcode(), 1,
                true, qrCodeStrength, 70, 0);

        printer.drawText(pageWidth - 40 - 2, (firstPagerHeight + 81) * 8 - 4,
                addSpace2Barcode2(mPrintEntity.getBarcode()), 1, 1, 0, false, false, 0);

        // 机构名称
        printer.drawText(mStartX + margin, 8 * (firstPagerHeight + 54), mPrintEntity.getSiteName(), 4, 0, 1, false, false, 0);

        // 四位码
        int length = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        int fourWidthSize = 3;
        if (length > 24) {
            fourWidthSize = 1;
        } else if (length > 8) {
            fourWidthSize = 2;
        }
        printer.drawText(460, (firstPagerHeight + 23) * 8 + 4, 80, 96, mPrintEntity.getFourCode(), fourWidthSize, 0, 1, false, false);

        // 收件人信息
        printer.drawGraphic(mStartX + margin, 8 * (firstPagerHeight + 68), 0, 0, BitmapUtils.getBitMap(context, R.drawable.icon_receiver, 58, 68));
        printer.drawText(mStartX + 80, 8 * (firstPagerHeight + 63) + 4, 8 * (firstPagerHeight + 51), 64, mPrintEntity.getReceiver(), 3, 0, 1, false, false);
        printer.drawText(mStartX + 80, 8 * (firstPagerHeight + 72) + 2, 8 * (firstPagerHeight + 47), 144, mPrintEntity.getReceiverAddress(), 2, 0, 0, false, false);

        // 品名内容
        printer.drawText(mStartX + margin, 8 * (firstPagerHeight + 88) + 4, "品名内容:", 20, 0, 1, false, false, 0);
        printer.drawText(136, 8 * (firstPagerHeight + 89), 320, 8 * (firstPagerHeight + 9),
                mPrintEntity.getGoodsName(), 1, 16, 0, false, false);

        printer.drawText(mStartX + margin, 8 * (firstPagerHeight + 95), "备注:", 20, 0, 1, false, false, 0);
        printer.drawText(88, 8 * (firstPagerHeight + 95) + 4, 360, 8 * (firstPagerHeight + 9),
                mPrintEntity.getRemark(), 1, 0, 0, false, false);

        // 二维码
        printer.drawQrCode(mStartX + margin, 8 * (firstPagerHeight + 102), mPrintEntity.getQrText(), 0, 3, 10);
        printer.drawText(120, 8 * (firstPagerHeight + 102) + 2, 336, 96, mPrintEntity.getHint(), 1, 0, 0, false, false);

        // 签收人/时间
        printer.drawText(120, 8 * (firstPagerHeight + 110) + 4, "签收人/时间", 20, 0, 1, false, false, 0);

        // The appreciation line is drawn only when the value is not blank.
        if (!StringUtils.isBlank(mPrintEntity.getAppreciation())) {
            printer.drawText(mStartX + margin, 8 * (firstPagerHeight + 116), mPrintEntity.getAppreciation(), 24, 0, 1, false, false, 0);
        }

        printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, mPrintEntity.getMarkAndRealName().trim(), 24) - margin,
                8 * (firstPagerHeight + 122) + 4, mPrintEntity.getMarkAndRealName().trim(), 2, 0, 1, false, false, 0);

        // 退改单 is drawn inverted, since true sits in the same argument slot that handleHeadText
        // fills from isInverse. The tenant name fills the right-hand cell that printFirstPagerLine
        // leaves open for return orders.
        if (mPrintEntity.getReturnOrder()) {
            printer.drawText(StringUntilsForPrint.getAlignRight(pageWidth, "退改单", 32),
                    8 * (firstPagerHeight + 116), "退改单", 3, 0, 1, true, false, 0);

            printer.drawText(2 * 229, 8 * (firstPagerHeight + 100), pageWidth - 2 * 244,
                    136, mPrintEntity.getTenantName(), 1, 0, 0, false, false);
        }

        // Staff codes shorter than 6 characters use the boxed overload at x 484 with size 2;
        // longer ones are drawn at x 460 with size 1.
        if (mPrintEntity.getStaffCode().length() < 6) {
            printer.drawText(242 * 2, (firstPagerHeight + 95) * 8 + 4, 96, (firstPagerHeight + 9) * 8,
                    mPrintEntity.getStaffCode(), 2, 0, 1, false, false);
        } else {
            printer.drawText(2 * 230, 8 * (firstPagerHeight + 95) + 4,
                    mPrintEntity.getStaffCode(), 1, 0, 1, false, false, 0);
        }
    }
}
