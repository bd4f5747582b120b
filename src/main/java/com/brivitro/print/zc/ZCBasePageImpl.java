/*
 * Base layout for CPCL sheets on zp_cpcl_BluetoothPrinter. print stores the bean, builds a
 * PrintEntity, sets the page size, then calls the six section hooks: first, second and third
 * section, lines before text in each. After that it prints and sleeps. The hooks here are empty,
 * except for the logo, so subclasses draw the layout using the page size and section heights they
 * set. The header helpers need mPrintEntity, which print sets, so they only work once print has
 * started.
 */
package com.brivitro.print.zc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivitro.bluetoothlibrary.PrintEntity;
import com.brivitro.bluetoothlibrary.PrintEntityManager;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.TextBean;
import com.brivitro.print.zq.base.BasePage;

import java.nio.charset.Charset;
import java.util.ArrayList;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * 中控(ZK)面单基类，处理通用方法（与 zq.base.BasePageImpl 同样的排版，画在 CPCL 打印机上）
 */
public class ZCBasePageImpl implements BasePage<PrintBean> {
    protected String qrUrl = "https://q.courier.example/c/w/b?id=";
    protected static final int DOTS = 8;//点阵
    protected int mStartX = 16;//左右偏移量
    protected int marginRight = 0;
    protected int pageWidth;//页面宽度
    protected int pageHeight;//页面高度
    /**
     * Section heights. The header row is drawn (firstPagerHeight + 11) * 8 dots from the top.
     */
    protected int firstPagerHeight;
    protected int secondPagerHeight;
    protected int thirdPagerHeight;
    /**
     * Replaced at the start of every print call and read by the hooks.
     */
    protected PrintBean printBean;
    protected PrintEntity mPrintEntity;
    protected zp_cpcl_BluetoothPrinter printer;
    protected Context context;
    /**
     * Seconds that print() blocks after each job.
     */
    protected int waitTime = 3;
    protected int barCodeLength = 14;

    public ZCBasePageImpl(zp_cpcl_BluetoothPrinter printer, Context context) {
        this.printer = printer;
        this.context = context;
    }

    /**
     * 顶部标签：先画文字，图片画到文字的左边
     */
    protected void handleHead() {
        // Text is drawn first, and its returned width becomes the starting width for the images,
        // so the images land left of the text. Example: texts 100 and 60 wide return 208; a
        // 50-wide image then gets x = pageWidth - marginRight - 282.
        int length = handleHeadText(marginRight, 0, mPrintEntity.getOrderText());
        handleHeadBitmap(length, 0, mPrintEntity.getOrderBitmap());
    }

    /**
     * Draws from the last item to the first, right to left from pageWidth - marginRight; each item
     * moves left by its width plus 24 dots. Returns the width used, including the starting width.
     */
    protected int handleHeadBitmap(int marginRight, int width, ArrayList<BitmapBean> bmp) {
        int length = width;
        for (int i = bmp.size() - 1; i >= 0; i--) {
            BitmapBean bitmapBean = bmp.get(i);
            length += bitmapBean.getWidth() + 24;
            printer.drawGraphic(pageWidth - marginRight - length, (firstPagerHeight + 11) * 8, 0, 0, bitmapBean.getBitmap());
        }
        return length;
    }

    /**
     * Walks right to left in the same way as handleHeadBitmap, using each TextBean's getLength as
     * its width. The font number comes from toFont.
     */
    protected int handleHeadText(int marginRight, int width, ArrayList<TextBean> ins) {
        int length = width;
        for (int i = ins.size() - 1; i >= 0; i--) {
            TextBean textBean = ins.get(i);
            length += textBean.getLength() + 24;
            printer.drawText(pageWidth - length - marginRight, (firstPagerHeight + 11) * 8, textBean.getText(),
                    toFont(textBean.getSize().getSize()), 0, 1, textBean.isInverse(), false, 0);
        }
        return length;
    }

    /**
     * CPCL 字体号：16/20 点为1，24 为2，32 为3，48 为4，更大为6
     */
    protected int toFont(int size) {
        // Any size up to 20, including zero or negative, maps to font 1; 28 maps to 3.
        if (size <= 20) {
            return 1;
        } else if (size <= 24) {
            return 2;
        } else if (size <= 32) {
            return 3;
        } else if (size <= 48) {
            return 4;
        }
        return 6;
    }

    /**
     * 单号每4位插入一个空格：12位 "1234 5678 9012"，14位及以上 "1234 5678 9012 34"
     */
    protected String addSpace2Barcode2(String billCode) {
        if (!TextUtils.isEmpty(billCode) && billCode.length() == 12) {
            StringBuilder sb = new StringBuilder(billCode);
            // Inserting at the later index first keeps the earlier index valid: "123456789012"
            // becomes "12345678 9012", then "1234 5678 9012".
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

    /**
     * GBK 汉字2字节、ASCII 1字节，宽度为字节数乘字号的一半
     */
    protected int getStringLength(String info, int unitLength) {
        // "AB中" is 4 GBK bytes, so with unit 24 it returns 48.
        return info.getBytes(Charset.forName("GBK")).length * unitLength / 2;
    }

    /**
     * Text that does not parse returns 0.0, so a bad value and a real zero look the same.
     */
    protected double toDouble(String str) {
        double doubleWeight = 0d;
        try {
            doubleWeight = Double.parseDouble(str);
        } catch (NumberFormatException e) {
        }
        return doubleWeight;
    }

    @Override
    public boolean print(PrintBean t, int count) {
        // Both fields are set before the hooks run, because printFirstPagerText and subclass hooks
        // read them.
        printBean = t;
        mPrintEntity = PrintEntityManager.get(context, printBean, printer);
        //设置面单宽高
        printer.pageSetup(pageWidth, pageHeight);

        printFirstPagerLine();
        printFirstPagerText();
        printSecondPagerLine();
        printSecondPagerText();
        printThirdPagerLine();
        printThirdPagerText();

        // The value returned by print is the printer's own result.
        boolean result = printer.print(0, 0);
        try {
            // An interruption ends the wait early and is swallowed.
            Thread.sleep(waitTime * 1000);
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void printFirstPagerText() {
        // The library's pic_logo drawable is scaled to 200 by 30 and drawn at the top-left corner,
        // only when the bean asks for it.
        if (printBean.isPrintLogo()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.pic_logo);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap logoBitmap = Bitmap.createScaledBitmap(bd.getBitmap(), 200, 30, true);
            printer.drawGraphic(0, 0, 200, 30, logoBitmap);
        }
    }

    /**
     * Subclasses override whichever hooks their layout needs.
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
