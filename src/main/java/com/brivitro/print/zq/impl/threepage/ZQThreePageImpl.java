/*
 * Lays out and prints a three-part (上联, 中联, 下联) shipping label on a single tall page, using the
 * printer object, the print entity and the channel data held by BasePageImpl. The fields fix every
 * coordinate in printer dots: the three sections are stacked top to bottom, with the upper part
 * ending near y 744, the middle part at 1152, and the page 1520 tall. Each section has a Line
 * method that draws its ruled grid and a Text method that fills the cells from mPrintEntity. The
 * Text methods read mPrintEntity, printBean and barCodeLength, so they rely on the base class
 * having loaded a print job first. print only hands off to the base class, which decides when the
 * section methods run.
 */
package com.brivitro.print.zq.impl.threepage;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.common.StringUtils;

import java.nio.charset.Charset;

/**
 * 三联单打印布局
 */

public class ZQThreePageImpl extends BasePageImpl {

    /**
     * Scale factor for the page-size fields below, so a figure such as 85 becomes 85 * 8 = 680
     * dots; the per-section coordinates further down are already absolute dots and are not
     * multiplied.
     */
    protected static final int MULTIPLE = 8;

    public static BluetoothAdapter myBluetoothAdapter = null; //获取本地蓝牙适配器，即蓝牙设备

    //标签Label的设置
    protected static final int page_left = 0;//快递单标签距离左边已留出余量高度
    /**
     * 85 * 8 = 680; the constructor does not use it, because it sets pageWidth to 576 directly.
     */
    protected static final int page_width = 85 * MULTIPLE;//快递单标签宽度
    /**
     * 190 * 8 = 1520, copied into pageHeight by the constructor, so the three sections must all
     * fit between y 0 and 1520.
     */
    protected static final int page_height = 190 * MULTIPLE;//快递单标签高度
    /**
     * 71 * 8 = 568 is the right end of every horizontal rule, so rules run from x 0 to 568.
     */
    protected static final int page_right = 71 * MULTIPLE;//快递单标签距离右边高度
    /**
     * 93 * 8 = 744; the upper section's two bottom verticals stop 20 dots above this, at 724, and
     * the first sender line is placed 205 dots above it, at 539.
     */
    protected static final int first_pager_bottom = 93 * MULTIPLE;//上联标签底部相对顶部距离
    /**
     * 144 * 8 = 1152 is where the middle section ends; the bottom barcode is placed 16 dots below
     * it, at 1168, and the middle section's x 112 vertical runs down to it.
     */
    protected static final int second_pager_bottom = 144 * MULTIPLE;//中联标签底部相对顶部距离

    // 上联
    protected final int first_horizontal_line1_x1 = page_left, first_horizontal_line1_y1 = 65, first_horizontal_line1_x2 = page_right, first_horizontal_line1_y2 = first_horizontal_line1_y1;
    /**
     * Upper-section rows are bounded by rules at y 65, 217, 297, 361, 523 and 603; the barcode and
     * waybill number sit between 65 and 217, the mark and four-part code between 217 and 297, the
     * site row between 297 and 361, receiver and sender between 361 and 603, and the goods and
     * signature area below 603.
     */
    protected final int first_horizontal_line2_x1 = page_left, first_horizontal_line2_y1 = 217, first_horizontal_line2_x2 = page_right, first_horizontal_line2_y2 = first_horizontal_line2_y1;
    protected final int first_horizontal_line3_x1 = page_left, first_horizontal_line3_y1 = 297, first_horizontal_line3_x2 = page_right, first_horizontal_line3_y2 = first_horizontal_line3_y1;
    protected final int first_horizontal_line4_x1 = page_left, first_horizontal_line4_y1 = 361, first_horizontal_line4_x2 = page_right, first_horizontal_line4_y2 = first_horizontal_line4_y1;
    protected final int first_horizontal_line5_x1 = page_left, first_horizontal_line5_y1 = 523, first_horizontal_line5_x2 = page_right, first_horizontal_line5_y2 = first_horizontal_line5_y1;
    protected final int first_horizontal_line6_x1 = page_left, first_horizontal_line6_y1 = 603, first_horizontal_line6_x2 = page_right, first_horizontal_line6_y2 = first_horizontal_line6_y1;
    /**
     * The x 64 vertical divides the side captions at x 20 from the receiver and sender text at x
     * 72 to 76, running from y 361 down to 744 - 20 = 724.
     */
    protected final int first_vertical_line1_x1 = 64, first_vertical_line1_y1 = 361, first_vertical_line1_x2 = first_vertical_line1_x1, first_vertical_line1_y2 = first_pager_bottom - 20;
    /**
     * Splits the site row (y 297 to 361) at x 280, so the site name and the staff/piece text each
     * get one half.
     */
    protected final int first_vertical_line2_x1 = 280, first_vertical_line2_y1 = 297, first_vertical_line2_x2 = first_vertical_line2_x1, first_vertical_line2_y2 = 361;
    /**
     * The same x 280 split repeated for the goods block and the signature block, from y 603 to
     * 724.
     */
    protected final int first_vertical_line3_x1 = 280, first_vertical_line3_y1 = 603, first_vertical_line3_x2 = first_vertical_line3_x1, first_vertical_line3_y2 = first_pager_bottom - 20;

    protected final int first_text1_size = 24, first_text1_x = 320, first_text1_y = 0, first_billcode_y = 48;
    protected final int first_text2_size = 32, first_text2_x = 112, first_text2_y = 165;
    protected final int first_text3_size = 30, first_text3_y = 242;
    protected final int first_text4_size = 32, first_text4_y = 313;
    protected final int first_text5_size = 32, first_text5_y = first_text4_y;
    protected final int first_text6_size = 24, first_text6_x = 20, first_text6_y = 413;
    protected final String first_text6 = "收";

    protected final int first_text7_size = first_text6_size, first_text7_x = first_text6_x, first_text7_y = first_text6_y - 16;
    protected final String first_text7 = "件";

    protected final int first_text8_size = first_text6_size, first_text8_x = first_text6_x, first_text8_y = first_text6_y + 8;
    protected final String first_text8 = "信";

    protected final int first_text9_size = first_text6_size, first_text9_x = first_text6_x, first_text9_y = first_text6_y + 32;
    protected final String first_text9 = "息";

    protected final int first_text10_size = first_text6_size, first_text10_x = 76, first_text10_y = 385;

    protected final int first_text11_size = first_text6_size, first_text11_x = 280, first_text11_y = first_text10_y;

    protected final int first_text12_size = first_text6_size, first_text12_x = first_text10_x, first_text12_y = first_text10_y + 24;

    protected final int first_text13_size = first_text6_size, first_text13_x = first_text6_x, first_text13_y = 560;
    protected final String first_text13 = "寄";

    protected final int first_text14_size = first_text6_size, first_text14_x = first_text6_x, first_text14_y = 564;
    protected final String first_text14 = "件";

    protected final int first_text15_size = first_text6_size, first_text15_x = first_text6_x, first_text15_y = 564 + 16;
    protected final String first_text15 = "信";

    protected final int first_text16_size = first_text6_size, first_text16_x = first_text6_x, first_text16_y = 564 + 40;
    protected final String first_text16 = "息";

    /**
     * 744 - 205 = 539; printFirstPagerText draws the sender name 8 dots higher, at 531.
     */
    protected final int first_text17_size = 16, first_text17_x = 72, first_text17_y = first_pager_bottom - 205;
    protected final int first_text18_size = 16, first_text18_x = 280, first_text18_y = first_pager_bottom - 205;

    protected final int first_text19_size = 20, first_text19_x = 72, first_text19_y = 559;

    protected final int first_text20_size = first_text6_size, first_text20_x = first_text6_x, first_text20_y = 659;
    protected final String first_text20 = "服";

    protected final int first_text21_size = first_text6_size, first_text21_x = first_text6_x, first_text21_y = 683;
    protected final String first_text21 = "务";

    protected final int first_text22_size = 16, first_text22_x = 80, first_text22_y = 609;

    protected final int first_text23_size = 16, first_text23_x = 80, first_text23_y = 637;

    protected final int first_text24_size = 16, first_text24_x = 80, first_text24_y = 660;

    protected final int first_text25_size = 16, first_text25_x = 80, first_text25_y = 683;

    protected final int first_text26_size = 16, first_text26_x = 80, first_text26_y = 706;

    protected final int first_text27_size = 24, first_text27_x = 285, first_text27_y = 612;
    protected final String first_text27 = "签收人/签收时间";

    protected final int first_text28_size = 24, first_text28_x = 440, first_text28_y = 672;

    /**
     * Base position of the upper barcode; printFirstPagerText moves it 25 or 50 dots left for
     * barcodes that are as long as, or longer than, barCodeLength.
     */
    protected final int first_barcode1_x = 80 , first_barcode1_y = 85;

    // 中联
    protected final int second_horizontal_line1_x1 = page_left, second_horizontal_line1_y1 = 874, second_horizontal_line1_x2 = page_right, second_horizontal_line1_y2 = second_horizontal_line1_y1;
    /**
     * In the middle section only the second rule is drawn with an offset, at 930 + 18 = 948; the
     * others are drawn at the y values shown.
     */
    protected final int second_horizontal_line2_x1 = page_left, second_horizontal_line2_y1 = 930, second_horizontal_line2_x2 = page_right, second_horizontal_line2_y2 = second_horizontal_line2_y1;
    protected final int second_horizontal_line3_x1 = page_left, second_horizontal_line3_y1 = 1050, second_horizontal_line3_x2 = page_right, second_horizontal_line3_y2 = second_horizontal_line3_y1;
    protected final int second_horizontal_line4_x1 = page_left, second_horizontal_line4_y1 = 1098, second_horizontal_line4_x2 = page_right, second_horizontal_line4_y2 = second_horizontal_line4_y1;
    /**
     * printSecondPagerLine starts this divider at 874 + 76 = 950, below the barcode, so only the
     * receiver/sender block (950 to 1050) is split at x 280.
     */
    protected final int second_vertical_line1_x1 = 280, second_vertical_line1_y1 = 874, second_vertical_line1_x2 = second_vertical_line1_x1, second_vertical_line1_y2 = 1050;
    /**
     * Not drawn by printSecondPagerLine, so the middle value table has four columns: 0 to 224, 224
     * to 336, 336 to 448 and 448 to 568.
     */
    protected final int second_vertical_line2_x1 = 112, second_vertical_line2_y1 = 1050, second_vertical_line2_x2 = second_vertical_line2_x1, second_vertical_line2_y2 = second_pager_bottom;
    protected final int second_vertical_line3_x1 = 224, second_vertical_line3_y1 = 1050, second_vertical_line3_x2 = second_vertical_line3_x1, second_vertical_line3_y2 = 1142;
    protected final int second_vertical_line4_x1 = 336, second_vertical_line4_y1 = 1050, second_vertical_line4_x2 = second_vertical_line4_x1, second_vertical_line4_y2 = 1142;
    protected final int second_vertical_line5_x1 = 448, second_vertical_line5_y1 = 1050, second_vertical_line5_x2 = second_vertical_line5_x1, second_vertical_line5_y2 = 1142;

    protected final int second_text1_size = 16, second_text1_x = 8, second_text1_y = 890;
    protected final int second_text2_size = 16, second_text2_x = 288, second_text2_y = 890;
    protected final int second_text3_size = 16, second_text3_x = 8, second_text3_y = 930;
    protected final String second_text3 = "收件方信息";

    protected final int second_text4_size = 16, second_text4_x = 8, second_text4_y = 951;
    protected final int second_text5_size = 24, second_text5_x = 8, second_text5_y = 972;
    protected final int second_text6_size = 16, second_text6_x = 288, second_text6_y = 930;
    protected final String second_text6 = "寄件方信息";

    protected final int second_text7_size = 16, second_text7_x = 288, second_text7_y = 951;
    protected final int second_text8_size = 24, second_text8_x = 288, second_text8_y = 977;
    protected final int second_text9_size = 16, second_text9_x = 20, second_text9_y = 1066;
    protected final String second_text9 = "内容品名";
    protected final int second_text10_size = 16, second_text10_x = 122, second_text10_y = 1066;
    protected final String second_text10 = "计费重量(kg)";
    protected final int second_text11_size = 16, second_text11_x = 234, second_text11_y = 1066;
    protected final String second_text11 = "声明价值(￥)";
    protected final int second_text12_size = 16, second_text12_x = 346, second_text12_y = 1066;
    protected String second_text12 = "代收金额(￥)";
    protected final int second_text13_size = 16, second_text13_x = 458, second_text13_y = 1066;
    protected final String second_text13 = "到付金额(￥)";
    protected final int second_text14_size = 16, second_text14_y = 1114;
    protected final int second_text15_size = 16, second_text15_y = 1114;
    protected final int second_text16_size = 16, second_text16_y = 1114;
    protected final int second_text17_size = 16, second_text17_y = 1114;
    protected final int second_text18_size = 16, second_text18_y = 1114;

    // 下联
    protected final int third_horizontal_line1_x1 = page_left, third_horizontal_line1_y1 = 1248, third_horizontal_line1_x2 = page_right, third_horizontal_line1_y2 = third_horizontal_line1_y1;
    /**
     * Lower-section rows: the receiver/sender block ends at 1368, the column headers sit between
     * 1368 and 1416, the values between 1416 and 1464, and the footer lies below 1464.
     */
    protected final int third_horizontal_line2_x1 = page_left, third_horizontal_line2_y1 = 1368, third_horizontal_line2_x2 = page_right, third_horizontal_line2_y2 = third_horizontal_line2_y1;
    protected final int third_horizontal_line3_x1 = page_left, third_horizontal_line3_y1 = 1416, third_horizontal_line3_x2 = page_right, third_horizontal_line3_y2 = third_horizontal_line3_y1;
    protected final int third_horizontal_line4_x1 = page_left, third_horizontal_line4_y1 = 1464, third_horizontal_line4_x2 = page_right, third_horizontal_line4_y2 = third_horizontal_line4_y1;

    /**
     * Starts at 1152 (the middle section's bottom), so the x 280 split also passes beside the
     * bottom barcode down to 1368.
     */
    protected final int third_vertical_line1_x1 = 280, third_vertical_line1_y1 = 1152, third_vertical_line1_x2 = third_vertical_line1_x1, third_vertical_line1_y2 = 1368;
    /**
     * Unlike the middle section, the x 112 divider is drawn here, so the lower table has five
     * columns: 0 to 112, 112 to 224, 224 to 336, 336 to 448 and 448 to 568.
     */
    protected final int third_vertical_line2_x1 = 112, third_vertical_line2_y1 = 1368, third_vertical_line2_x2 = third_vertical_line2_x1, third_vertical_line2_y2 = 1464;
    protected final int third_vertical_line3_x1 = 224, third_vertical_line3_y1 = 1368, third_vertical_line3_x2 = third_vertical_line3_x1, third_vertical_line3_y2 = 1464;
    protected final int third_vertical_line4_x1 = 336, third_vertical_line4_y1 = 1368, third_vertical_line4_x2 = third_vertical_line4_x1, third_vertical_line4_y2 = 1464;
    protected final int third_vertical_line5_x1 = 448, third_vertical_line5_y1 = 1368, third_vertical_line5_x2 = third_vertical_line5_x1, third_vertical_line5_y2 = 1464;
    /**
     * Splits the footer at x 280 into the print-time half and the courier-signature half, from
     * 1464 to 1549.
     */
    protected final int third_vertical_line6_x1 = 280, third_vertical_line6_y1 = 1464, third_vertical_line6_x2 = third_vertical_line6_x1, third_vertical_line6_y2 = 1549;

    protected final int third_text1_size = 24, third_text1_x = 50, third_text1_y = 1224;
    protected final int third_text2_size = 16, third_text2_x = 8, third_text2_y = 1256;
    protected final String third_text2 = "收件方信息";

    protected final int third_text3_size = 16, third_text3_x = 8, third_text3_y = 1280;
    protected final int third_text4_size = 16, third_text4_x = 8, third_text4_y = 1308;
    protected final int third_text5_size = 16, third_text5_x = 288, third_text5_y = 1256;
    protected final String third_text5 = "寄件方信息";

    protected final int third_text6_size = 16, third_text6_x = 288, third_text6_y = 1280;
    protected final int third_text7_size = 16, third_text7_x = 288, third_text7_y = 1308;
    protected final int third_text9_size = 16, third_text9_x = 20, third_text9_y = 1384;
    protected final String third_text9 = "内容品名";
    protected final int third_text10_size = 16, third_text10_x = 122, third_text10_y = 1384;
    protected final String third_text10 = "计费重量(kg)";
    protected final int third_text11_size = 16, third_text11_x = 234, third_text11_y = 1384;
    protected final String third_text11 = "声明价值(￥)";
    protected final int third_text12_size = 16, third_text12_x = 346, third_text12_y = 1384;
    protected final String third_text12 = "代收金额(￥)";
    protected final int third_text13_size = 16, third_text13_x = 458, third_text13_y = 1384;
    protected final int third_text14_size = 16, third_text14_y = 1432;
    protected final int third_text15_size = 16, third_text15_y = 1432;
    protected final int third_text16_size = 16, third_text16_y = 1432;
    protected final int third_text17_size = 16, third_text17_y = 1432;
    protected final int third_text18_size = 16, third_text18_y = 1432;
    protected final int third_text19_size = 16, third_text19_x = 8, third_text19_y = 1472;
    protected final String third_text19 = "打印时间";
    protected final int third_text20_size = 16, third_text20_x = 8, third_text20_y = 1496;
    protected final int third_text21_size = 16, third_text21_x = 288, third_text21_y = 1472;
    protected final String third_text21 = "快递员签名/签名时间";
    protected final int third_text22_size = 16, third_text22_x = 412, third_text22_y = 1504;
    /**
     * The runs of spaces keep blank gaps before 月 and before 日 in the printed text.
     */
    protected final String third_text22 = "       月       日";

    /**
     * 1152 + 16 = 1168, the y used for the bottom barcode.
     */
    protected final int third_barcode1_x = 32 , third_barcode1_y = second_pager_bottom + 16;


    /**
     * Passes the printer and context to the base class, then fixes the page at 1520 high and 576
     * wide; these fields belong to BasePageImpl.
     */
    public ZQThreePageImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        pageHeight = page_height;
        pageWidth = 576;
    }

    /**
     * Draws the upper section's ten rules, all with a line width argument of 1; the calls only
     * emit drawing commands, so their order does not change the result.
     */
    @Override
    public void printFirstPagerLine() {
        //上联
        printer.prn_DrawLine(1, first_horizontal_line1_x1, first_horizontal_line1_y1, first_horizontal_line1_x2, first_horizontal_line1_y2);
        printer.prn_DrawLine(1, first_horizontal_line2_x1, first_horizontal_line2_y1, first_horizontal_line2_x2, first_horizontal_line2_y2);
        printer.prn_DrawLine(1, first_horizontal_line3_x1, first_horizontal_line3_y1, first_horizontal_line3_x2, first_horizontal_line3_y2);
        printer.prn_DrawLine(1, first_horizontal_line4_x1, first_horizontal_line4_y1, first_horizontal_line4_x2, first_horizontal_line4_y2);
        printer.prn_DrawLine(1, first_horizontal_line5_x1, first_horizontal_line5_y1, first_horizontal_line5_x2, first_horizontal_line5_y2);
        printer.prn_DrawLine(1, first_horizontal_line6_x1, first_horizontal_line6_y1, first_horizontal_line6_x2, first_horizontal_line6_y2);
        printer.prn_DrawLine(1, first_vertical_line1_x1, first_vertical_line1_y1, first_vertical_line1_x2, first_vertical_line1_y2);
        printer.prn_DrawLine(1, first_vertical_line2_x1, first_vertical_line2_y1, first_vertical_line2_x2, first_vertical_line2_y2);
        printer.prn_DrawLine(1, first_vertical_line3_x1, first_vertical_line3_y1, first_vertical_line3_x2, first_vertical_line3_y2);
        // Short extra divider at x 280 + 176 = 456 between the rules at y 217 and 297; it sets off
        // the four-part code printed from x 460 in the same row.
        printer.prn_DrawLine(1, first_vertical_line2_x2+176, first_horizontal_line2_y1, first_vertical_line2_x2+176, first_horizontal_line3_y1);
    }

    /**
     * Fills the upper section: the header, the large barcode and its spaced number, the bill code,
     * mark, four-part code, site and staff row, receiver and sender, then a goods summary or a
     * hint, chosen by channel type, and finally the signature caption and verified stamp.
     */
    @Override
    public void printFirstPagerText() {
        // The base-class text step and handleHead run before anything is drawn here, so any header
        // they emit comes first in the command stream.
        super.printFirstPagerText();
        handleHead();
        // Spaced form of the barcode for the human-readable line; the raw getBarcode value is what
        // goes into the barcode itself.
        String waybillCode = addSpace2Barcode2(mPrintEntity.getBarcode());
        // Three cases on length against barCodeLength: shorter stays at x 80, equal moves to 55
        // and longer to 30. The height (80) and other arguments are the same in all three, so only
        // x changes.
        if (mPrintEntity.getBarcode().length() < barCodeLength) {
            printer.prn_DrawBarcode(first_barcode1_x, first_barcode1_y, mPrintEntity.getBarcode(), 128, 0, 3, 80);
        } else if (mPrintEntity.getBarcode().length() == barCodeLength) {
            printer.prn_DrawBarcode(first_barcode1_x - 25, first_barcode1_y, mPrintEntity.getBarcode(), 128, 0, 3, 80);
        } else {
            printer.prn_DrawBarcode(first_barcode1_x - 50, first_barcode1_y, mPrintEntity.getBarcode(), 128, 0, 3, 80);
        }
        // The bill code is drawn at the literal point (0, 48) with font "55", not from the
        // first_text1 fields.
        printer.prn_DrawText(0, 48, mPrintEntity.getBillCode(), "55", 0, 0, 1, 0, 0);
        // The readable number follows the same three length cases as the barcode, at x 112, 75 or
        // 82, on y 165.
        if (mPrintEntity.getBarcode().length() < barCodeLength) {
            printer.prn_DrawText(first_text2_x, first_text2_y, waybillCode, "24", 17, 0, 1, 0, 0);
        }else if (mPrintEntity.getBarcode().length() == barCodeLength) {
            printer.prn_DrawText(first_text2_x - 37, first_text2_y, waybillCode, "24", 17, 0, 1, 0, 0);
        }else {
            printer.prn_DrawText(first_text2_x - 30, first_text2_y, waybillCode, "24", 17, 0, 1, 0, 0);
        }

        printer.prn_DrawText(4, 242, mPrintEntity.getMark(), "24", 17, 0, 2, 0, 0);

        //四段码按字节长度选择字号和每行字数
        int fourCodeLength = mPrintEntity.getFourCode().getBytes(Charset.forName("GBK")).length;
        String fourCodeFont;
        int fourCodeLineLength;
        // Worked cases for the thresholds: two Chinese characters are 4 GBK bytes and give font
        // 32, three per line; six characters are 12 bytes and give font 24, four per line;
        // thirteen characters are 26 bytes and give font 16, five per line. A byte count of
        // exactly 24 still falls in the middle case.
        if (fourCodeLength > 24) {
            fourCodeFont = "16";
            fourCodeLineLength = 5;
        } else if (fourCodeLength > 8) {
            fourCodeFont = "24";
            fourCodeLineLength = 4;
        } else {
            fourCodeFont = "32";
            fourCodeLineLength = 3;
        }
        // The chosen font number is passed twice, once parsed to an int and once as the font
        // string, so the two always agree; x 460 places the text just right of the divider at 456.
        printChangeLineText(mPrintEntity.getFourCode(), 460, 221, Integer.parseInt(fourCodeFont), fourCodeLineLength, fourCodeFont, false);

        // calculateX gets the cell bounds 0 and 280 (the site half of the row) with the text and
        // size 32, and the site name is drawn at the x it returns.
        int fontWidth = calculateX(0, first_vertical_line3_x1, mPrintEntity.getSiteName(), first_text5_size);
        //网点
        printer.prn_DrawText(fontWidth, 313, mPrintEntity.getSiteName(), String.valueOf(first_text5_size), 0, 0, 0, 0, 0);

        //代数
        String generation = "";
        // The staff code can carry a prefix separated by '.', and only the segment after the first
        // '.' is kept.
        String staffCode = mPrintEntity.getStaffCode();
        String staffCode1 = "";
        if (!TextUtils.isEmpty(staffCode) && staffCode.contains(".")) {
            // A limit of -1 keeps trailing empty segments, so "12." splits into ["12", ""] and
            // index 1 exists, giving ""; with the default limit the trailing segment would be
            // dropped and index 1 would throw. "12.34.56" gives "34".
            staffCode1 = staffCode.split("\\.", -1)[1];
        }
        // Empty or null staff code gives "" (staffCode1 stays at its default), a dotted code gives
        // the segment after the first dot, and any other value such as "345" is used whole.
        if (TextUtils.isEmpty(staffCode) || staffCode.contains(".")) {
            generation = staffCode1;
        } else {
            generation = staffCode;
        }
        //员工ID和件
        generation = generation + " " + mPrintEntity.getRecordingData();


        // Positioned within the right half of the site row, 280 to 568; calculateX is given size
        // 16 here although the text is drawn with size 32.
        int generationX = calculateX(first_vertical_line3_x1, page_right, generation, 16);

        printer.prn_DrawText(generationX, 313, generation, String.valueOf(first_text5_size), 0, 0, 0, 0, 0);

        // Only the single caption character 收 is drawn at the left of the receiver block; the
        // other caption fields declared for this column are not used by this method.
        printer.prn_DrawText(first_text6_x, first_text6_y, first_text6, String.valueOf(first_text6_size), 0, 0, 0, 0, 0);
        // The receiver is wrapped at 14 characters per line with a 32 step, from (76, 377); the
        // address starts 40 dots lower at (76, 449) and wraps at 20 per line with step 24.
        printChangeLineText(mPrintEntity.getReceiver(), first_text10_x, first_text10_y - 8, 32, 14, String.valueOf(first_text2_size), true);
        printChangeLineText(mPrintEntity.getReceiverAddress(), first_text12_x, first_text12_y + 40, first_text6_size, 20, String.valueOf(first_text6_size), true);
        printer.prn_DrawText(first_text13_x, first_text13_y, first_text13, String.valueOf(first_text13_size), 0, 0, 0, 0, 0);
        printer.prn_DrawText(first_text17_x, first_text17_y - 8, mPrintEntity.getSend(), "24", 0, 0, 0, 0, 0);
        // The sender address wraps at 29 characters per line with step 20, from (72, 564), in font
        // "55".
        printChangeLineText(mPrintEntity.getSendAddress(), first_text19_x, first_text19_y + 5, 20, 29, "55", false);
        printer.prn_DrawText(first_text20_x, first_text20_y, first_text20, String.valueOf(first_text20_size), 0, 0, 0, 0, 0);
        printer.prn_DrawText(first_text21_x, first_text21_y, first_text21, String.valueOf(first_text21_size), 0, 0, 0, 0, 0);

        // Channels other than INTERNAL get a four-row goods summary at y 609, 660, 683 and 706;
        // INTERNAL prints the entity's hint in the same area instead.
        if (printBean.getChannelType() != ChannelType.INTERNAL) {
            printChangeLineText("内容品名:" + mPrintEntity.getGoodsName(), first_text22_x, first_text22_y, 18, 12, "55", false);
            printer.prn_DrawText(first_text24_x, first_text22_y + 51, "计费重量:" + mPrintEntity.getWeight() + "(kg)", "55", 0, 0, 0, 0, 0);
            printer.prn_DrawText(first_text24_x, first_text22_y + 74, "声明价值:" + mPrintEntity.getApplyValue(), "55", 0, 0, 0, 0, 0);
            String cargoName = "";
            String cash = "";
            // Both branches use the same label, so a blank collection amount prints "代收金额:" with
            // no figure, and a value such as "30" prints "代收金额:￥30".
            if (StringUtils.isBlank(mPrintEntity.getCollectionAmount())) {
                cargoName = "代收金额:";
                cash = "";
            } else {
                cargoName = "代收金额:";
                cash = "￥" + mPrintEntity.getCollectionAmount();
            }
            // With isArrivalFee set, the arrival fee replaces the collection amount entirely in
            // this row, so only one of the two is shown.
            if (mPrintEntity.isArrivalFee()) {
                if (StringUtils.isBlank(mPrintEntity.getArrivalFee())) {
                    cargoName = "到付运费:";
                    cash = "";
                } else {
                    cargoName = "到付运费:";
                    cash = "￥" + mPrintEntity.getArrivalFee();
                }
            }
            printer.prn_DrawText(first_text24_x, first_text22_y + 97, cargoName + cash, "55", 0, 0, 0, 0, 0);
        } else {
            // The hint starts 16 dots further left, at x 64, wraps at 6 characters per line with a
            // 34 step, and uses the size-32 font.
            printChangeLineText(mPrintEntity.getHint(), first_text22_x - 16, first_text22_y, 34, 6, String.valueOf(first_text2_size), false);
        }
        // Drawn at the literal position that first_text27 also holds, so changing those fields
        // does not move this text.
        printer.prn_DrawText(285, 612, "签收人/签收时间", "24", 0, 0, 0, 0, 0);

        String sign = "";
        // When isVerify is false an empty string is still drawn, at (440, 687), so no stamp text
        // appears.
        if (mPrintEntity.isVerify()) {
            sign = "已验视";
        }
        printer.prn_DrawText(440, 612 + 75, sign, "32", 0, 0, 1, 0, 0);

    }

    /**
     * Draws the middle section's eight rules; two of them are shifted from their field values, as
     * the notes on those fields explain.
     */
    @Override
    public void printSecondPagerLine() {
        //中联
        printer.prn_DrawLine(1, second_horizontal_line1_x1, second_horizontal_line1_y1, second_horizontal_line1_x2, second_horizontal_line1_y2);
        printer.prn_DrawLine(1, second_horizontal_line2_x1, second_horizontal_line2_y1 + 18, second_horizontal_line2_x2, second_horizontal_line2_y2 + 18);
        printer.prn_DrawLine(1, second_horizontal_line3_x1, second_horizontal_line3_y1, second_horizontal_line3_x2, second_horizontal_line3_y2);
        printer.prn_DrawLine(1, second_horizontal_line4_x1, second_horizontal_line4_y1, second_horizontal_line4_x2, second_horizontal_line4_y2);
        printer.prn_DrawLine(1, second_vertical_line1_x1, second_vertical_line1_y1 + 76, second_vertical_line1_x2, second_vertical_line1_y2);
        printer.prn_DrawLine(1, second_vertical_line3_x1, second_vertical_line3_y1, second_vertical_line3_x2, second_vertical_line3_y2);
        printer.prn_DrawLine(1, second_vertical_line4_x1, second_vertical_line4_y1, second_vertical_line4_x2, second_vertical_line4_y2);
        printer.prn_DrawLine(1, second_vertical_line5_x1, second_vertical_line5_y1, second_vertical_line5_x2, second_vertical_line5_y2);
    }

    /**
     * Fills the middle section: a smaller barcode and its number, then the receiver and sender
     * names and addresses side by side, and a four-column table of goods, weight, declared value
     * and either the collection amount or the arrival fee.
     */
    @Override
    public void printSecondPagerText() {
        String waybillCode = addSpace2Barcode2(mPrintEntity.getBarcode());
        // Two cases only here (<= versus >), unlike the upper section's three: barcodes up to
        // barCodeLength start at x 152, longer ones at 122, both with height 40.
        if (mPrintEntity.getBarcode().length() <= barCodeLength) {
            printer.prn_DrawBarcode(136 + 16, 880, mPrintEntity.getBarcode(), 128, 0, 1, 40);
        } else {
            printer.prn_DrawBarcode(106 + 16, 880, mPrintEntity.getBarcode(), 128, 0, 1, 40);
        }
        // Fixed caption at (503, 834), above the middle section's top rule at 874.
        printer.prn_DrawText(489 + 14, 834, "云打印", "24", 0, 0, 0, 0, 0);
        if (mPrintEntity.getBarcode().length() <= barCodeLength) {
            printer.prn_DrawText(152 + 16, 922, waybillCode, "24", 0, 0, 0, 0, 0);
        } else {
            printer.prn_DrawText(137 + 16, 922, waybillCode, "24", 0, 0, 0, 0, 0);
        }
        // The receiver block is drawn at x 8 and the sender block at x 288, each as a caption, a
        // name 51 dots below 930 and an address from 1007 wrapped at 11 characters per line.
        printer.prn_DrawText(8, 930 + 30, second_text3, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(8, 930 + 51, mPrintEntity.getReceiver(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getReceiverAddress(),8, 930 + 77 , second_text5_size, 11, "24", false);
        printer.prn_DrawText(second_text2_x, second_text2_y + 70, second_text6, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(288, 930 + 51, mPrintEntity.getSend(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getSendAddress(),288, 930 + 77 , second_text5_size, 11, "24", false);
        // Header x positions are 80, 234, 346 and 458, one inside each column left by the dividers
        // at 224, 336 and 448.
        printer.prn_DrawText(second_text9_x + 60, second_text9_y, second_text9, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(second_text10_x + 112, second_text10_y, second_text10, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(second_text11_x + 112, second_text11_y, second_text11, "55", 0, 0, 0, 0, 0);
        // The label and value are picked together: the collection amount by default, or the
        // arrival fee with its own label when isArrivalFee is set.
        String arrivalFeeText = "代收金额(￥)";
        String arrivalFee = mPrintEntity.getCollectionAmount();
        if (mPrintEntity.isArrivalFee()) {
            arrivalFee = mPrintEntity.getArrivalFee();
            arrivalFeeText = "到付运费(￥)";
        }
        printer.prn_DrawText(second_text13_x, second_text13_y, arrivalFeeText, "55", 0, 0, 0, 0, 0);
        // A null goods name is skipped; when present it wraps at 13 characters per line within the
        // column 0 to 224.
        if (mPrintEntity.getGoodsName() != null) {
            int goodsNameX = calculateX(second_horizontal_line4_x1, second_vertical_line3_x1, mPrintEntity.getGoodsName(), 16);
            printChangeLineText(mPrintEntity.getGoodsName(), goodsNameX, 1114, 18, 13, "55", false);
        }

        // Weight is drawn without a null check in the column 224 to 336; declared value (336 to
        // 448) is only drawn when non-null.
        int weightX = calculateX(second_vertical_line3_x1, second_vertical_line4_x1, mPrintEntity.getWeight(), 8);
        printer.prn_DrawText(weightX, 1114, mPrintEntity.getWeight(), "55", 0, 0, 0, 0, 0);

        if (mPrintEntity.getApplyValue() != null) {
            int applyValueX = calculateX(second_vertical_line4_x1, second_vertical_line5_x1, mPrintEntity.getApplyValue(), 8);
            printer.prn_DrawText(applyValueX, 1114, mPrintEntity.getApplyValue(), "55", 0, 0, 0, 0, 0);
        }

        // The chosen fee is positioned within the last column, from 448 to the right edge at 568.
        int arrivalFeeX = calculateX(second_vertical_line5_x1, page_right, arrivalFee, 8);
        printer.prn_DrawText(arrivalFeeX, 1114, arrivalFee, "55", 0, 0, 0, 0, 0);

    }

    /**
     * Draws the lower section's ten rules at the positions their fields give, with none shifted.
     */
    @Override
    public void printThirdPagerLine() {
        //下联
        printer.prn_DrawLine(1, third_horizontal_line1_x1, third_horizontal_line1_y1, third_horizontal_line1_x2, third_horizontal_line1_y2);
        printer.prn_DrawLine(1, third_horizontal_line2_x1, third_horizontal_line2_y1, third_horizontal_line2_x2, third_horizontal_line2_y2);
        printer.prn_DrawLine(1, third_horizontal_line3_x1, third_horizontal_line3_y1, third_horizontal_line3_x2, third_horizontal_line3_y2);
        printer.prn_DrawLine(1, third_horizontal_line4_x1, third_horizontal_line4_y1, third_horizontal_line4_x2, third_horizontal_line4_y2);
        printer.prn_DrawLine(1, third_vertical_line1_x1, third_vertical_line1_y1, third_vertical_line1_x2, third_vertical_line1_y2);
        printer.prn_DrawLine(1, third_vertical_line2_x1, third_vertical_line2_y1, third_vertical_line2_x2, third_vertical_line2_y2);
        printer.prn_DrawLine(1, third_vertical_line3_x1, third_vertical_line3_y1, third_vertical_line3_x2, third_vertical_line3_y2);
        printer.prn_DrawLine(1, third_vertical_line4_x1, third_vertical_line4_y1, third_vertical_line4_x2, third_vertical_line4_y2);
        printer.prn_DrawLine(1, third_vertical_line5_x1, third_vertical_line5_y1, third_vertical_line5_x2, third_vertical_line5_y2);
        printer.prn_DrawLine(1, third_vertical_line6_x1, third_vertical_line6_y1, third_vertical_line6_x2, third_vertical_line6_y2);

    }

    /**
     * Fills the lower section: the barcode and number, receiver and sender blocks, a five-column
     * table that adds the collection amount next to the weight and declared value, a freight fee
     * whose kind depends on the entity flags, and a print-time and courier-signature footer.
     */
    @Override
    public void printThirdPagerText() {


        // Barcodes up to barCodeLength start at x 32 and longer ones at x 2, both at y 1168 with
        // height 50; the number below follows the same split at x 50 or 35.
        if (mPrintEntity.getBarcode().length() <= barCodeLength) {
            printer.prn_DrawBarcode(32, third_barcode1_y, mPrintEntity.getBarcode(), 128, 0, 1, 50);
        } else {
            printer.prn_DrawBarcode(2, third_barcode1_y, mPrintEntity.getBarcode(), 128, 0, 1, 50);
        }
        String waybillCode = addSpace2Barcode2(mPrintEntity.getBarcode());
        if (mPrintEntity.getBarcode().length() <= barCodeLength) {
            printer.prn_DrawText(third_text1_x, third_text1_y - 3, waybillCode, String.valueOf(third_text1_size), 0, 0, 0, 0, 0);
        } else {
            printer.prn_DrawText(third_text1_x - 15, third_text1_y - 3, waybillCode, String.valueOf(third_text1_size), 0, 0, 0, 0, 0);
        }
        printer.prn_DrawText(third_text2_x, third_text2_y, third_text2, "55", 0, 0, 0, 0, 0);
        // This section prints getReceiverUnencrypted, where the upper and middle sections print
        // getReceiver.
        printer.prn_DrawText(third_text3_x, third_text3_y, mPrintEntity.getReceiverUnencrypted(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getReceiverAddress(),third_text3_x, third_text4_y, 24, 11, "24", false);
        printer.prn_DrawText(third_text5_x, third_text5_y, third_text5, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(third_text6_x, third_text6_y, mPrintEntity.getSend(), "24", 0, 0, 0, 0, 0);
        printChangeLineText(mPrintEntity.getSendAddress(), third_text7_x, third_text7_y, 24, 11, "24", false);

        printer.prn_DrawText(third_text9_x, third_text9_y, third_text9, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(third_text10_x, third_text10_y, third_text10, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(third_text11_x, third_text11_y, third_text11, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(third_text12_x, third_text12_y, third_text12, "55", 0, 0, 0, 0, 0);
        // Fee precedence: the delivery fee by default, replaced by the arrival fee when
        // isArrivalFee is set, then by the month fee when isMonthFee is set.
        String nowFee = "现付运费(￥)";
        String waybillFee = mPrintEntity.getDeliveryFee();
        if (mPrintEntity.isArrivalFee()) {
            nowFee = "到付运费(￥)";
            waybillFee = mPrintEntity.getArrivalFee();
        }
        // Checked last, so when both flags are set the label is 月结运费 and the value is getMonthFee.
        if (mPrintEntity.isMonthFee()) {
            nowFee = "月结运费(￥)";
            waybillFee = mPrintEntity.getMonthFee();
        }
        printer.prn_DrawText(third_text13_x, third_text13_y, nowFee, "55", 0, 0, 0, 0, 0);

        // The goods column here is only 0 to 112 wide, so the name wraps at 6 characters per line,
        // against 13 in the middle section.
        if (mPrintEntity.getGoodsName() != null) {
            int goodsNameX = calculateX(third_horizontal_line3_x1, third_vertical_line2_x1, mPrintEntity.getGoodsName(), 16);
            printChangeLineText(mPrintEntity.getGoodsName(), goodsNameX, 1432, 16, 6, "55", false);
        }
        int weightX = calculateX(third_vertical_line2_x1, third_vertical_line3_x1, mPrintEntity.getWeight(), 8);
        printer.prn_DrawText(weightX, 1432, mPrintEntity.getWeight(), "55", 0, 0, 0, 0, 0);

        if (mPrintEntity.getApplyValue() != null) {
            int applyValueX = calculateX(third_vertical_line3_x1, third_vertical_line4_x1, mPrintEntity.getApplyValue(), 8);
            printer.prn_DrawText(applyValueX, 1432, mPrintEntity.getApplyValue(), "55", 0, 0, 0, 0, 0);
        }
        // The collection amount has its own column (336 to 448) in this section and is drawn
        // whenever it is non-null, whatever the fee flags.
        if (mPrintEntity.getCollectionAmount() != null) {
            int cashFeeX = calculateX(third_vertical_line4_x1, third_vertical_line5_x1, mPrintEntity.getCollectionAmount(), 8);
            printer.prn_DrawText(cashFeeX, 1432, mPrintEntity.getCollectionAmount(), "55", 0, 0, 0, 0, 0);
        }
        // A null fee leaves the last column empty while its header is still printed.
        if (waybillFee != null) {
            int waybillFeeX = calculateX(third_vertical_line5_x1, page_right, waybillFee, 8);
            printer.prn_DrawText(waybillFeeX, 1432, waybillFee, "55", 0, 0, 0, 0, 0);
        }


        // Footer rows at y 1480 and 1504: the print-time caption and recording time on the left
        // from x 8, and the courier caption on the right from x 288.
        printer.prn_DrawText(third_text19_x, third_text19_y + 8, third_text19, "55", 0, 0, 0, 0, 0);
        printer.prn_DrawText(third_text20_x, third_text20_y + 8, mPrintEntity.getRecordingTime(), "55", 0, 0, 0, 0, 0);

        printer.prn_DrawText(third_text20_x + 280, third_text19_y + 8, third_text21, "55", 0, 0, 0, 0, 0);
        // x 8 + 404 = 412 and y 1504 put the month and day blanks under the courier caption.
        printer.prn_DrawText(third_text20_x + 404, third_text22_y, third_text22, "55", 0, 0, 0, 0, 0);
    }
    /**
     * Adds nothing to the base class: the job and the copy count are passed to BasePageImpl.print
     * and its result is returned unchanged.
     */
    @Override
    public boolean print(PrintBean printBean, int copies) {
        return super.print(printBean, copies);
    }
}
