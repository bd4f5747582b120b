/*
 * Shared base for label layouts on the SDK printer. print stores the bean, builds its PrintEntity,
 * clears and sizes the page, and then calls the six section hooks in a fixed order: line then
 * text, for pages one, two and three. It then prints, stops and blocks for waitTime seconds.
 * Subclasses fill in the hooks and must set pageWidth and pageHeight before print, because page
 * setup reads them. The other helpers place right-aligned header items, wrap long text, space out
 * bill codes, center strings and estimate printed widths in dots.
 */
package com.brivitro.print.zq.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.PrintEntity;
import com.brivitro.bluetoothlibrary.PrintEntityManager;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.TextBean;
import com.brivitro.bluetoothlibrary.untils.StringUntilsForPrint;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 面单基类，处理通用方法
 * 对图片进行拉伸，以填充图片区域
 */

public class BasePageImpl implements BasePage<PrintBean> {
    protected String qrUrl = "https://q.courier.example/c/w/b?id=";
    protected static final int DOTS = 8;//点阵
    protected static final int LINE_WIDTH = 1;//线条高度
    protected int startX = 16;//左右偏移量
    /**
     * Zero until a subclass sets it; print sizes the page from it and pageHeight, and header
     * drawing measures x leftward from it.
     */
    protected int pageWidth;//页面宽度
    protected int pageHeight;//页面高度
    protected int firstPagerHeight;
    protected int secondPagerHeight;
    protected int thirdPagerHeight;
    /**
     * Set at the start of print; getLovePhone and the hooks read it.
     */
    protected PrintBean printBean;
    protected PrintEntity mPrintEntity;
    protected ZQLabelAutoStatusSDK printer;
    protected Context context;
    /**
     * Seconds that print blocks after sending each job.
     */
    protected int waitTime = 5;
    /**
     * Minimum length that makes addSpace2Barcode2 split a code into groups of four.
     */
    protected int barCodeLength = 14;

    public BasePageImpl(ZQLabelAutoStatusSDK printer, Context context) {
        this.printer = printer;
        this.context = context;

    }

    /**
     * Draws the header row leftward from pageWidth using the entity built in print, so it only
     * works once print has run. When any text reads 同城件, the bitmaps go rightmost and the text
     * sits to their left; otherwise the text goes rightmost and the bitmaps to its left. The
     * Starlink layout, detected by its simple class name, reserves 60 dots on the right.
     */
    protected void handleHead() {
        ArrayList<BitmapBean> bitmapBeanList = mPrintEntity.getOrderBitmap();
        ArrayList<TextBean> textBeanList = mPrintEntity.getOrderText();
        boolean sameCity = false;
        for (TextBean tb : textBeanList) {
            if ("同城件".equals(tb.getText())) {
                sameCity = true;
                break;
            }
        }

        int drawX;//当前绘制文字的位置
        int rightOffset = 0;//图片绘制偏移间距
        int rightTextOffset = 0;//文字绘制偏移间距
        //同城件先画图片，文字画到图片的左边；否则先画文字，图片画到文字的左边
        if (sameCity) {
            // The 60 lands in the drawX parameter, so bitmaps start 60 dots in; the returned
            // extent becomes the text's right offset. Example, pageWidth 576, not Starlink, one
            // 40-dot bitmap: extent 48, x 528; then 100-dot text gets extent 116, x
            // 576-116-48=412.
            rightOffset = handleHeadBitmap(0, "ZQStarlinkPrintImpl".equals(getClass().getSimpleName()) ? 60 : 0, bitmapBeanList);
        } else {
            rightTextOffset = "ZQStarlinkPrintImpl".equals(getClass().getSimpleName()) ? 60 : 0;
        }

        drawX = handleHeadText(rightTextOffset, rightOffset, textBeanList);

        if (!sameCity) {
            // Here the text extent is passed as the right offset and bitmaps count from 0.
            // Starlink example: text extent 60+100+16=176 at x 400, then a 40-dot bitmap at
            // 576-176-48=352.
            handleHeadBitmap(drawX, rightOffset, bitmapBeanList);
        }
    }

    /**
     * Walks the list from last to first, so the last bitmap ends rightmost; each adds its width
     * plus DOTS to the running extent, and x is pageWidth minus the fixed offset minus that
     * extent. Returns the total extent.
     */
    private int handleHeadBitmap(int rightOffset, int drawX, ArrayList<BitmapBean> bitmapBeanList) {
        //处理绘制图片
        for (int i = bitmapBeanList.size() - 1; i >= 0; i--) {
            BitmapBean bitmapBean = bitmapBeanList.get(i);
            drawX += bitmapBean.getWidth() + DOTS;
            printer.prn_PrintBitmap(pageWidth - rightOffset - drawX, 0, bitmapBean.getBitmap());
        }
        return drawX;
    }

    /**
     * Same right-to-left walk for text, adding each item's length plus 2*DOTS of padding; every
     * item is drawn at y 8.
     */
    private int handleHeadText(int drawX, int rightOffset, ArrayList<TextBean> textBeanList) {
        //处理绘制文本

        for (int i = textBeanList.size() - 1; i >= 0; i--) {
            TextBean textBean = textBeanList.get(i);
            drawX += textBean.getLength() + 2 * DOTS;
            int inverse = textBean.isInverse() ? 1 : 0;

            int size = textBean.getSize().getSize();
            // Size 48 is sent as font "24" with 17 as the fifth argument; every other size passes
            // its own value with 0.
            if (size == 48) {
                printer.prn_DrawText(pageWidth - drawX - rightOffset, 8, textBean.getText(), "24", 17, 0, 0, 0, inverse);
            } else {
                printer.prn_DrawText(pageWidth - drawX - rightOffset, 8, textBean.getText(), String.valueOf(size), 0, 0, 0, 0, inverse);
            }
        }
        return drawX;
    }


    /**
     * 按长度换行打印文本
     */
    protected void printChangeLineText(String text, int x, int y, int lineHeight, int length, String fontSize, boolean isBold) {
        if (text == null) {
            return;
        }
        // With a limit of 11 and text longer than 22 characters, the font switches to "55" and the
        // limit to 17, so i becomes 34.
        if (length == 11 && text.length() > length * 2) {
            fontSize = "55";
            length = 17;
        }
        int i = length * 2;
        // num is the length of the prefix that StringUntilsForPrint cuts from text for the limit
        // i; the text is split only when length is positive and characters remain beyond that
        // prefix.
        int num = StringUntilsForPrint.substring(text, i).length();
        if (length > 0 && text.length() > num) {
            StringBuilder sb = new StringBuilder(text);
            String preText = sb.substring(0, num);
            if (isBold) {
                //加粗
                printer.prn_DrawText(x, y, preText, fontSize, 0, 0, 1, 0, 0);
            } else {
                printer.prn_DrawText(x, y, preText, fontSize, 0, 0, 0, 0, 0);
            }
            sb.delete(0, num);
            String nextLongText = sb.toString();
            // The remainder recurses one lineHeight lower while its default-charset byte count
            // exceeds i + 2, otherwise it is drawn as the last line; bold sets the seventh draw
            // argument to 1.
            if (nextLongText.getBytes().length > i + 2) {
                printChangeLineText(nextLongText, x, y + lineHeight, lineHeight, length, fontSize, isBold);
            } else {
                if (isBold) {
                    printer.prn_DrawText(x, y + lineHeight, nextLongText, fontSize, 0, 0, 1, 0, 0);
                } else {
                    printer.prn_DrawText(x, y + lineHeight, nextLongText, fontSize, 0, 0, 0, 0, 0);
                }
            }
        } else {
            if (isBold) {
                printer.prn_DrawText(x, y, text, fontSize, 0, 0, 1, 0, 0);
            } else {
                printer.prn_DrawText(x, y, text, fontSize, 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * 单号字符间插入空格，第4、8、12位后插入len个空格
     */

    protected String addSpace2Barcode(String billCode, int len) {
        // Indexes 3, 7 and 11 are followed by len spaces and every other character by one,
        // trailing spaces included; "12345678" with len 2 gives "1 2 3 4  5 6 7 8  ".
        StringBuilder sb = new StringBuilder();
        char[] chars = billCode.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 3 || i == 7 || i == 11) {
                sb.append(chars[i]);
                for (int j = 0; j < len; j++) {
                    sb.append(" ");
                }
            } else {
                sb.append(chars[i]);
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    protected String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Only a dot after the first character triggers trimming: "12.500" becomes "12.5",
        // "12.000" becomes "12", while "10" and ".50" come back unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    protected String addSpace2Barcode2(String billCode) {
        // Inserts run from the highest index down so that earlier inserts don't shift later
        // positions: "123456789012" gives "1234 5678 9012", and a 14-character code gives three
        // groups of four plus the tail. Length 13, under 12 or empty is returned as given.
        if (!TextUtils.isEmpty(billCode) && billCode.length() == 12) {
            StringBuilder sb = new StringBuilder(billCode);
            sb.insert(8, " ");
            sb.insert(4, " ");
            return sb.toString();
        } else if (!TextUtils.isEmpty(billCode) && billCode.length() >= barCodeLength) {
            StringBuilder sb = new StringBuilder(billCode);
            sb.insert(12, " ");//0 1 2 3 4 5 6 7 8 9 10 11 12
            sb.insert(8, " ");
            sb.insert(4, " ");
            billCode = sb.toString();
        }
        return billCode;
    }

    /**
     * 根据字符串长度和起始坐标以及指定单位这宽度画字符串,居中显示
     */
    protected int calculateX(int x, int y, String info, int unit) {
        // y is the right bound here, not a vertical position. Example x 0, y 576, ten characters
        // at unit 24: 0 + (576 - 240) / 2 = 168; null or empty text, or a result at or below 0,
        // yields 10.
        int left = 0;
        if (info != null && info.length() > 0) {
            left = x + (y - x - info.length() * unit) / 2;
        }
        return left <= 0 ? 10 : left;
    }

    protected int getOrderTypeCoordinateOfX(String content) {
        // Shorter content sits further right: under 7 characters gives x 320, exactly 7 gives 240,
        // more than 7 gives 160.
        int len = content.length();
        if (len < 7) {
            return 320;
        } else if (len > 7) {
            return 160;
        } else {
            return 240;
        }
    }

    /**
     * 收件人电话脱敏
     */
    protected String getLovePhone() {
        String receivePhone = printBean.getReceivePhone();
        // Eleven-character numbers and those starting with 4 first have characters 3 to 6 masked;
        // every number then keeps all but its last five characters, adds four stars and its final
        // character. "13812345678" becomes "138****5678", then "138*******8". Needs at least 5
        // characters, or 7 when the first branch runs.
        if (receivePhone.length() == 11 || receivePhone.startsWith("4")) {
            receivePhone = receivePhone.substring(0, 3) + "****" + receivePhone.substring(7);
        }
        return receivePhone.substring(0, receivePhone.length() - 5) + "****" + receivePhone.substring(receivePhone.length() - 1);
    }

    /**
     * 计算字符串打印所占的点数
     *
     * @param str
     * @param dots
     * @return
     */
    protected int getStringDoatLenght(String str, int dots) {

        // Null or empty input counts as the whole page width.
        if (str == null || str.equals("")) {
            return pageWidth;
        }
        int len = str.length();
        int chineseCount = 0;
        int englishCount = 0;
        int digitCount = 0;
        int otherCount = 0;
        int blankCount = 0;
        char ch;
        for (int i = 0; i < len; i++) {
            ch = str.charAt(i);
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) { //字母
                englishCount++;
            } else if (ch >= '0' && ch <= '9') {   //数字
                digitCount++;
            } else if (ch == ' ') {   //空格
                blankCount++;
            } else if (isChinese(ch)) {
                chineseCount++;
            } else {
                otherCount++;    //其它字符
            }
        }
        // CJK characters cost a full dots and everything else half, plus 2*DOTS of padding; "中A1"
        // at dots 24 gives 24 + 2*24/2 + 16 = 64.
        return chineseCount * dots + (englishCount + blankCount + digitCount + otherCount) * dots / 2 + 2 * DOTS;
    }

    protected double toDouble(String str) {
        double doubleWeight = 0d;
        try {
            // Non-numeric text yields 0.0 instead of an exception.
            doubleWeight = Double.parseDouble(str);
        } catch (NumberFormatException e) {
        }
        return doubleWeight;
    }

    /**
     * Besides ideographs, CJK symbols, general punctuation and halfwidth/fullwidth forms also
     * count as full-width.
     */
    private boolean isChinese(char ch) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    protected int getStringLength(String info, int unitLength) {
        // GBK stores CJK characters in two bytes and ASCII in one, so a CJK character costs
        // unitLength and an ASCII one half of it; "AB中" at 24 gives 4 * 24 / 2 = 48.
        return info.getBytes(Charset.forName("GBK")).length * unitLength / 2;
    }

    @Override
    public boolean print(PrintBean t, int count) {
        printBean = t;
        // The entity has to exist before the hooks run, since handleHead reads it.
        mPrintEntity = PrintEntityManager.get(context, printBean, printer);
        //清除打印缓存
        printer.prn_PageClear();
        //设置面单宽高
        printer.prn_PageSetup(pageHeight, pageWidth);

        // Fixed order: each page's line hook runs before its text hook, from page one to page
        // three.
        printFirstPagerLine();
        printFirstPagerText();
        printSecondPagerLine();
        printSecondPagerText();
        printThirdPagerLine();
        printThirdPagerText();

        printer.prn_PagePrint(0);
        printer.prn_PrinterStop();//停止打印格式
        // Blocks the calling thread for waitTime seconds, 5 by default, after the job is sent; an
        // interrupted sleep is ignored and true is still returned.
        try {
            Thread.sleep(waitTime * 1000);
        } catch (Exception e) {

        }
        return true;
    }

    @Override
    public void printFirstPagerText() {
        // The logo drawable is cast to BitmapDrawable and scaled to 200 by 30 dots, then drawn at
        // the top-left corner.
        if (printBean.isPrintLogo()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.pic_logo);
            BitmapDrawable bd = (BitmapDrawable)drawable;
            Bitmap logoBitmap = bd.getBitmap();
            logoBitmap = Bitmap.createScaledBitmap(logoBitmap, 200, 30, true);
            printer.prn_PrintBitmap(0, 0, logoBitmap);
        }
    }



    /**
     * The remaining hooks are empty so that a subclass overrides only the sections its layout
     * draws; print still calls all six.
     */
    @Override
    public void printThirdPagerText() {

    }

    @Override
    public void printThirdPagerLine() {

    }

    @Override
    public void printSecondPagerText() {

    }

    @Override
    public void printSecondPagerLine() {

    }

    @Override
    public void printFirstPagerLine() {

    }
}
