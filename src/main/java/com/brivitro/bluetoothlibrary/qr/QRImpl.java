/*
 * Lays out a QR label on a 560×1000 dot page, sends it to a LabelPrinter, and reports the outcome
 * through a callback on the main thread. The constructor picks vertical offsets from the printer's
 * runtime class, and for one printer type a smaller tag font. The callback overload of print
 * clears and creates the page, stores the bean, and then runs the six page hooks in order. Only
 * the first- and second-page text hooks draw anything: the tag, a QR bitmap and a caption, then
 * fixed instruction lines.
 */
package com.brivitro.bluetoothlibrary.qr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.BillCodePrint;

import yunprint.sdk.core.print.callback.PrintResultCallback;
import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.PrintCallback;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;

public class QRImpl implements BillCodePrint<QRBean> {
    /**
     * Printer callbacks are posted to the main looper, so callBack.onResult runs on the main
     * thread whatever thread the printer reports on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int pageWidth, pageHeight;
    /**
     * Offsets are in layout units of DOTS (8) printer dots, so y = (offset + n) * 8. Both stay 0
     * when the printer matches none of the classes checked in the constructor.
     */
    private int firstPagerHeight, secondPagerHeight;
    private static int thirdPagerHeight;
    private QRBean qrBean;
    private LabelPrinter printer;
    private Context context;
    private static final int DOTS = 8;
    private static final int LINE_WIDTH = 1;
    /**
     * Font size for the tag line; one printer type lowers it to 24.
     */
    private int FONT_32 = 32;

    public QRImpl(LabelPrinter printer, Context context) {
        this.printer = printer;
        this.context = context;
        pageWidth = 560;
        pageHeight = 1000;
        // These are separate ifs, so a printer matching several classes keeps the values of the
        // last match.
        if (printer instanceof QRPrinter) {
            firstPagerHeight = -4;
            secondPagerHeight = 65;
        }
        if (printer instanceof ZicoxPrinter) {
            firstPagerHeight = -2;
            secondPagerHeight = 65;
            FONT_32 = 24;
        }
        if (printer instanceof ZTO_JQ_Printer) {
            firstPagerHeight = -3;
            secondPagerHeight = 65;
        }
        if (printer instanceof ZTOPrint) {
            firstPagerHeight = -2;
            secondPagerHeight = 65;
        }
    }

    /**
     * Text that is not a number, such as "12a", gives 0.0.
     */
    private double toDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * 单号每4位插入一个空格
     *
     * @param barcode 单号
     */
    protected String addSpace2Barcode2(String barcode) {
        // Inserting from the highest offset down keeps earlier positions from shifting, so
        // "1234567890123456" becomes "1234 5678 9012 3456". A barcode shorter than 12 characters
        // makes insert(12) throw StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(barcode);
        sb.insert(12, " ");
        sb.insert(8, " ");
        sb.insert(4, " ");
        return sb.toString();
    }

    /**
     * The line hooks are empty, so no borders or rules are drawn on any page.
     */
    @Override
    public void printFirstPagerLine() {

    }

    @Override
    public void printSecondPagerLine() {

    }

    @Override
    public void printThirdPagerLine() {

    }

    /**
     * 第一页
     */
    @Override
    public void printFirstPagerText() {
        if (printer == null) {
            return;
        }
        PrinterInfo info = printer.getPrinterInfo();   //软件版本
        // The small-bitmap layout is used only when info is present, the name is non-empty and the
        // version contains "588". Anything else falls back to the large-bitmap layout.
        if (info != null && !TextUtils.isEmpty(info.getName())
                && info.getVersion().contains("588")) {
            // With firstPagerHeight −4, the tag box runs from y (−4+15)*8 = 88 to (−4+25)*8 = 168
            // across the full width.
            printer.drawTextInRect(0, (firstPagerHeight + 15) * DOTS, pageWidth, (firstPagerHeight + 25) * DOTS, qrBean.getTag(), FONT_32, 0, false, false, true);
            printer.drawBitmap((pageWidth - 256) / 2, (firstPagerHeight + 20) * DOTS, qrBean.getSmartBitmap());
            printer.drawTextInRect(0, (firstPagerHeight + 55) * DOTS, pageWidth, (firstPagerHeight + 68) * DOTS, "微信扫码，即刻下单打印电子面单", 24, 0, false, false, true);

        } else {
            printer.drawTextInRect(0, (firstPagerHeight + 15) * DOTS, pageWidth, (firstPagerHeight + 25) * DOTS, qrBean.getTag(), FONT_32, 0, false, false, true);
            // The large bitmap is taller, so its caption sits 10 units (80 dots) lower than in the
            // small layout.
            printer.drawBitmap(104, (firstPagerHeight + 20) * DOTS, qrBean.getLargeBitmap());
            printer.drawTextInRect(0, (firstPagerHeight + 65) * DOTS, pageWidth, (firstPagerHeight + 78) * DOTS, "微信扫码，即刻下单打印电子面单", 24, 0, false, false, true);
        }
    }

    /**
     * 第二页文字
     */
    @Override
    public void printSecondPagerText() {
        //额外信息
        printer.drawText(16, (secondPagerHeight + 10) * DOTS, "说明:", 24, 0, 0, false, false);
        // Lines step 5 units (40 dots) apart. With secondPagerHeight 65, the heading above sits at
        // y 600 and the last line at 800, inside the 1000-dot page. Long sentences continue as
        // separate drawText calls on the next line.
        printer.drawText(16, (secondPagerHeight + 15) * DOTS, "1.设备二维码可供掌中通、云打单小程序直接扫码", 24, 0, 0, false, false);
        printer.drawText(16, (secondPagerHeight + 20) * DOTS, "绑定打印机，打印面单。", 24, 0, 0, false, false);

        printer.drawText(16, (secondPagerHeight + 25) * DOTS, "2.客户可用微信扫码，寄件下单，自助打印面单。", 24, 0, 0, false, false);
        printer.drawText(16, (secondPagerHeight + 30) * DOTS, "3.云打印正常使用的前提：打印机连接的电脑开", 24, 0, 0, false, false);
        printer.drawText(16, (secondPagerHeight + 35) * DOTS, "机，且登录云打印客户端软件。", 24, 0, 0, false, false);
    }

    @Override
    public void printThirdPagerText() {

    }

    @Override
    public boolean print(QRBean qrBean, int number) {
        // Reports failure without drawing anything; only the callback overload prints.
        return false;
    }

    /**
     * 排版并打印二维码页
     *
     * @param qrBean    二维码数据
     * @param widthInch 传给打印机的参数
     * @param callBack  结果回调
     * @param index     回调时原样返回的序号
     */
    @Override
    public void print(QRBean qrBean, int widthInch, final PrintResultCallback callBack, final int index) {
        printer.clearPage();
        // The drawing hooks below target this freshly created 560×1000 page, so it has to come
        // first.
        printer.createPage(pageWidth, pageHeight);
        // This must be set before the hooks run, because printFirstPagerText reads the tag and
        // bitmaps from it.
        this.qrBean = qrBean;

        printFirstPagerLine();  //第一页边框，线条
        printFirstPagerText();  //第一页文字
        printSecondPagerLine(); //第二页边框，线条
        printSecondPagerText(); //第二页文字
        printThirdPagerLine();  //第三页边框，线条
        printThirdPagerText();  //第三页文字

        // widthInch is passed to the printer unchanged, and the outcome comes back through this
        // PrintCallback.
        printer.print(new PrintCallback() {
            @Override
            public void onError(int errorCode, String invoiceCode) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Printer codes map to messages as follows: −1 disconnected, −2 cover
                        // open, −3 out of paper, −4 overheated, −5 low battery. Any other code,
                        // such as −6, gives the unknown-error message, and the caller's index is
                        // returned unchanged.
                        switch (errorCode) {
                            default: {
                                callBack.onResult(false, "打印机未知错误", index);
                                break;
                            }
                            case -2: {
                                callBack.onResult(false, "打印机开盖", index);
                                break;
                            }
                            case -1: {
                                callBack.onResult(false, "打印机断开连接", index);
                                break;
                            }
                            case -5: {
                                callBack.onResult(false, "电量不足", index);
                                break;
                            }
                            case -3: {
                                callBack.onResult(false, "打印机缺纸", index);
                                break;
                            }
                            case -4: {
                                callBack.onResult(false, "打印机过热", index);
                                break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is reported with an empty message.
                        callBack.onResult(true, "", index);
                    }
                });
            }
        }, widthInch);
    }
}
