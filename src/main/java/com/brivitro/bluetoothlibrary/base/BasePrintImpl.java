/*
 * Shared drawing and timing for the Bluetooth bill layouts. print stores the bill, builds its
 * PrintEntity and resets a page of pageWidth by pageHeight. It then calls the six line and text
 * hooks in a fixed order, sends the page, and blocks for waitTime seconds waiting for the
 * printer's answer. The hooks are empty here apart from the optional logo, so each layout fills
 * them in. The helpers measure strings in printer dots and format bill numbers and weights.
 */
package com.brivitro.bluetoothlibrary.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivitro.bluetoothlibrary.PrintEntity;
import com.brivitro.bluetoothlibrary.PrintEntityManager;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.TextBean;

import java.nio.charset.Charset;
import java.util.ArrayList;

import device.printer.api.LabelPrinter;
import device.printer.api.callback.PrintCallback;
import yunprint.sdk.core.print.callback.PrintResultCallback;

/**
 * 蓝牙面单基类，处理通用方法（与 print.zq.base.BasePageImpl 同样的排版，画在蓝牙标签打印机上）
 */
public class BasePrintImpl implements BillCodePrint<PrintBean> {
    protected String qrUrl = "https://q.courier.example/c/w/b?id=";
    /**
     * Dot unit: the gap between head items (text gets 2*DOTS, bitmaps DOTS) and the padding added
     * in getStringDoatLenght.
     */
    protected static final int DOTS = 8;//点阵
    protected static final int LINE_WIDTH = 1;//线条高度
    protected int FONT_32 = 32;
    protected int pageWidth;//页面宽度
    protected int pageHeight;//页面高度
    protected int firstPagerHeight;
    protected int secondPagerHeight;
    protected int thirdPagerHeight;
    protected PrintBean printBean;
    protected PrintEntity mPrintEntity;
    protected LabelPrinter printer;
    protected Context context;
    /**
     * Seconds that print() blocks after each job.
     */
    protected int waitTime = 5;
    /**
     * Minimum length for the four-group spacing in addSpace2Barcode2.
     */
    protected int barCodeLength = 14;

    public BasePrintImpl(LabelPrinter printer, Context context) {
        this.printer = printer;
        this.context = context;
    }

    /**
     * 顶部标签：同城件先画图片，文字画到图片的左边；否则先画文字，图片画到文字的左边
     */
    protected void handleHead() {
        // Head items are drawn right to left from the page's right edge, last list item first.
        ArrayList<BitmapBean> bitmapBeanList = mPrintEntity.getOrderBitmap();
        ArrayList<TextBean> textBeanList = mPrintEntity.getOrderText();
        boolean sameCity = false;
        for (TextBean tb : textBeanList) {
            if ("同城件".equals(tb.getText())) {
                sameCity = true;
                break;
            }
        }
        int rightOffset = 0;
        // In same-city mode the bitmaps take the rightmost place, and their total width becomes
        // the text's offset.
        if (sameCity) {
            rightOffset = handleHeadBitmap(0, 0, bitmapBeanList);
        }
        int drawX = handleHeadText(0, rightOffset, textBeanList);
        if (!sameCity) {
            // The arguments land as rightOffset = text width and drawX = 0, so the bitmaps start
            // just left of the text.
            handleHeadBitmap(drawX, rightOffset, bitmapBeanList);
        }
    }

    private int handleHeadBitmap(int rightOffset, int drawX, ArrayList<BitmapBean> bitmapBeanList) {
        for (int i = bitmapBeanList.size() - 1; i >= 0; i--) {
            BitmapBean bitmapBean = bitmapBeanList.get(i);
            // drawX is the running width used so far. With one 60-dot bitmap after 100 dots of
            // text, it is drawn at x = pageWidth - 100 - 68.
            drawX += bitmapBean.getWidth() + DOTS;
            printer.drawBitmap(pageWidth - rightOffset - drawX, 0, bitmapBean.getBitmap());
        }
        return drawX;
    }

    private int handleHeadText(int drawX, int rightOffset, ArrayList<TextBean> textBeanList) {
        for (int i = textBeanList.size() - 1; i >= 0; i--) {
            TextBean textBean = textBeanList.get(i);
            drawX += textBean.getLength() + 2 * DOTS;
            // Text sits at y 8 and takes its measured length plus 2*DOTS, so each item gets 16
            // dots of gap.
            printer.drawText(pageWidth - drawX - rightOffset, 8, textBean.getText(), textBean.getSize().getSize(), 0, 1, textBean.isInverse(), false);
        }
        return drawX;
    }

    /**
     * 单号每4位插入一个空格：12位 "1234 5678 9012"，14位及以上 "1234 5678 9012 34"
     */
    protected String addSpace2Barcode2(String billCode) {
        if (!TextUtils.isEmpty(billCode) && billCode.length() == 12) {
            StringBuilder sb = new StringBuilder(billCode);
            // Inserting at the higher index first keeps the lower index valid: "123456789012"
            // becomes "1234 5678 9012".
            sb.insert(8, " ");
            sb.insert(4, " ");
            return sb.toString();
        } else if (!TextUtils.isEmpty(billCode) && billCode.length() >= barCodeLength) {
            StringBuilder sb = new StringBuilder(billCode);
            sb.insert(12, " ");
            sb.insert(8, " ");
            sb.insert(4, " ");
            billCode = sb.toString();
        }
        return billCode;
    }

    protected String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Only strings with a dot after the first character are trimmed: "12.500" gives "12.5",
        // "3.0" gives "3", and "100" stays as it is.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 计算字符串打印所占的点数：汉字占dots，其它字符占一半，另加2*DOTS
     */
    protected int getStringDoatLenght(String str, int dots) {
        if (str == null || str.equals("")) {
            // An empty or null string measures as the full page width.
            return pageWidth;
        }
        int chineseCount = 0;
        int otherCount = 0;
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                chineseCount++;
            } else {
                otherCount++;
            }
        }
        // Example with dots 24: "寄件A1" gives 2*24 + 2*24/2 + 16 = 88.
        return chineseCount * dots + otherCount * dots / 2 + 2 * DOTS;
    }

    private boolean isChinese(char ch) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        // Full-width forms, CJK punctuation and general punctuation count at full width, the same
        // as the ideographs.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    protected double toDouble(String str) {
        double doubleWeight = 0d;
        try {
            // Text that does not parse as a number yields 0.
            doubleWeight = Double.parseDouble(str);
        } catch (NumberFormatException e) {
        }
        return doubleWeight;
    }

    /**
     * GBK 汉字2字节、ASCII 1字节，宽度为字节数乘字号的一半
     */
    protected int getStringLength(String info, int unitLength) {
        // Example at size 24: "AB中" is 4 GBK bytes, so 4*24/2 = 48.
        return info.getBytes(Charset.forName("GBK")).length * unitLength / 2;
    }

    /**
     * 排版并打印一张面单，打印机回报成功时返回true
     *
     * @param t      面单数据
     * @param number 传给打印机的超时时间
     */
    @Override
    public boolean print(PrintBean t, int number) {
        printBean = t;
        mPrintEntity = PrintEntityManager.get(context, printBean, printer);
        //清除打印缓存，设置面单宽高
        printer.clearPage();
        // createPage uses the pageWidth and pageHeight set before print; this class leaves both at
        // 0.
        printer.createPage(pageWidth, pageHeight);

        // Fixed order: each part's lines, then its text, from the first part to the third.
        printFirstPagerLine();
        printFirstPagerText();
        printSecondPagerLine();
        printSecondPagerText();
        printThirdPagerLine();
        printThirdPagerText();

        // An array so the anonymous callback can write the result; it stays false unless onSuccess
        // runs before the wait ends.
        final boolean[] result = {false};
        printer.print(new PrintCallback() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onError(int code, String message) {
                result[0] = false;
            }
        }, number);
        try {
            // Blocks the calling thread for waitTime seconds, 5 by default, per bill.
            Thread.sleep(waitTime * 1000);
        } catch (Exception e) {

        }
        return result[0];
    }

    /**
     * 打印面单，结果带着index交给callBack
     */
    @Override
    public void print(PrintBean t, int widthInch, PrintResultCallback callBack, int index) {
        boolean success = print(t, widthInch);
        // widthInch is passed on as the printer's number argument, and a failure carries the
        // message 打印失败.
        callBack.onResult(success, success ? "" : "打印失败", index);
    }

    @Override
    public void printFirstPagerText() {
        if (printBean.isPrintLogo()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.pic_logo);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // The logo is scaled to 200 by 30 dots and drawn at the top left corner, before any
            // later hook draws.
            Bitmap logoBitmap = Bitmap.createScaledBitmap(bd.getBitmap(), 200, 30, true);
            printer.drawBitmap(0, 0, logoBitmap);
        }
    }

    /**
     * Empty hooks for the layouts to fill in.
     */
    @Override
    public void printFirstPagerLine() {

    }

    @Override
    public void printSecondPagerLine() {

    }

    @Override
    public void printSecondPagerText() {

    }

    @Override
    public void printThirdPagerLine() {

    }

    @Override
    public void printThirdPagerText() {

    }
}
