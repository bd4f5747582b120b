/*
 * Lays out a one-page waybill label on a ZQLabelAutoStatusSDK printer, reading every value from
 * the printBean that BasePageImpl provides. printFirstPagerLine draws the grid of separators, and
 * printFirstPagerText fills it with the header badge, barcode, QR code, parties, goods and footer.
 * Both methods place rows at (firstPagerHeight + offset) * 8, so changing firstPagerHeight moves
 * lines and text together. The header and several fields depend on the channel type and, for
 * two-hour orders, the face-sheet type. A return receipt with an original bill number swaps sender
 * and receiver and prints the back bill number as the barcode. The second- and third-page hooks
 * draw nothing.
 */
package com.brivitro.print.zq.impl.onepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.utils.barcode.BarcodeUtils;

/**
 * 一页普通
 */
public class ZQOnePageCommonImpl extends BasePageImpl {


    /**
     * Sets the page geometry; with firstPagerHeight 0 every row offset counts from the top, e.g.
     * the first separator lands at y = (0 + 20) * 8 = 160.
     */
    public ZQOnePageCommonImpl(ZQLabelAutoStatusSDK printer, Context context) {
        super(printer, context);
        pageHeight = 1000;//高度 1000
        pageWidth = 680; //宽度
        firstPagerHeight = 0;
        waitTime = 3;//等待时间
    }

    /**
     * With h = 0 the horizontal separators sit at y 160, 320, 400, 520, 624, 784 and 880, each
     * spanning the full pageWidth of 680.
     */
    @Override
    public void printFirstPagerLine() {
        int w = pageWidth;
        int h = firstPagerHeight;
        printer.prn_DrawLine(1, 0, (h + 20) * 8, w, (h + 20) * 8);
        printer.prn_DrawLine(1, 0, (h + 40) * 8, w, (h + 40) * 8);
        printer.prn_DrawLine(1, 0, (h + 50) * 8, w, (h + 50) * 8);
        printer.prn_DrawLine(1, 0, (h + 65) * 8, w, (h + 65) * 8);
        printer.prn_DrawLine(1, 0, (h + 78) * 8, w, (h + 78) * 8);
        printer.prn_DrawLine(1, 0, (h + 98) * 8, w, (h + 98) * 8);
        printer.prn_DrawLine(1, 0, (h + 110) * 8, w, (h + 110) * 8);
        // Splits the 320–400 band, which holds startCenter on the left and the courier code and
        // time on the right.
        printer.prn_DrawLine(1, 72 + 216, (h + 40) * 8, 72 + 216, (h + 50) * 8);
        // Runs from 400 to 624 and separates the 收 and 寄 labels from the name and address rows,
        // which start at startX + 72.
        printer.prn_DrawLine(1, 72, (h + 50) * 8, 72, (h + 78) * 8);
        // The divider at x = 464 in the bottom band appears when there is a positive COD amount or
        // a positive appreciation amount on a "到付" order. If both hold, the same line is simply
        // drawn twice.
        if (!TextUtils.isEmpty(printBean.getArrivePayMoney()) && toDouble(printBean.getArrivePayMoney()) > 0)
            printer.prn_DrawLine(1, 400 + 64, (h + 98) * 8, 400 + 64, (h + 110) * 8);
        if (!TextUtils.isEmpty(printBean.getPayType()) && "到付".equals(printBean.getPayType()) && !TextUtils.isEmpty(printBean.getAppreciationAmount()) && toDouble(printBean.getAppreciationAmount()) > 0)
            printer.prn_DrawLine(1, 400 + 64, (h + 98) * 8, 400 + 64, (h + 110) * 8);
    }


    /**
     * The channel switch runs first because it sets mstr, mawbNo, mwaybillNo_bot and, for return
     * receipts, swaps the parties and the barcode; every draw after the switch reads those locals.
     */
    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        int h = firstPagerHeight;
        String waybillNo = printBean.getBarcode();
        String title = printBean.getBigPen();
        String startCenter = printBean.getSendStation();
        String busCode = printBean.getEmpCode();
        String receiverNamePhone = printBean.getReceiveName() + "  " + printBean.getReceivePhone();
        String receiverAddress = printBean.getReceiveAddress();
        String senderNamePhone = printBean.getSendName() + "  " + printBean.getSendPhone();
        String senderAddress = printBean.getSendAddress();
        // Top-right text; a U_AMZN order replaces it with part of the international receive
        // address.
        String mwaybillNo_bot = TextUtils.isEmpty(printBean.getOrderCode()) ? "" : "订单号:" + printBean.getOrderCode();
        String mawbNo = "";
        // Default header label, kept only when nothing below reassigns it, e.g. an RFO, non-YXS
        // DEFAULT order or a two-hour VIP_INS order.
        String mstr = "退改单";

        switch (printBean.getChannelType()) {
            case DEFAULT:
                if (printBean.isYXS()) {
                    mstr = "优鲜送";
                } else {
                    // RFO orders skip every branch below and keep 退改单.
                    if (!printBean.isRFO()) {
                        // A positive collect-on-delivery amount takes priority over return
                        // receipts, union types and pay-on-arrival.
                        if (!TextUtils.isEmpty(printBean.getArrivePayMoney()) && toDouble(printBean.getArrivePayMoney()) > 0) {
                            mstr = "代收:￥" + (printBean.getArrivePayMoney());
                        } else {
                            if (!TextUtils.isEmpty(printBean.getBackBillcode())) {
                                // With an original bill code this label is the return receipt
                                // itself: parties swap, title, start centre and courier code come
                                // from the back fields, and the back bill code becomes the barcode
                                // and QR value.
                                if (printBean.getOriginalBillcode() != null && printBean.getOriginalBillcode().length() > 0) {
                                    mstr = "";
                                    mawbNo = "原单号:" + printBean.getOriginalBillcode();
                                    String TopBillcode = printBean.getBackBillcode();
                                    senderNamePhone = printBean.getReceiveName() + "  " + printBean.getReceivePhone();
                                    senderAddress = printBean.getReceiveAddress();
                                    receiverNamePhone = printBean.getSendName() + "  " + printBean.getSendPhone();
                                    receiverAddress = printBean.getSendAddress();//回单填充
                                    title = printBean.getBackMark();
                                    startCenter = printBean.getBackSite();
                                    busCode = printBean.getBackPaiMan();
                                    waybillNo = TopBillcode;
                                } else {
                                    // Without an original bill code the label prints 签单返还 and
                                    // shows the return bill number top-left.
                                    mstr = "签单返还";
                                    mawbNo = "回单号:" + printBean.getBackBillcode();
                                }
                            } else {
                                if (!TextUtils.isEmpty(printBean.getUnion()) && "U_AMZN".equals(printBean.getUnion())) {
                                    mstr = "退货";
                                    // substring(3) drops the first three characters of the
                                    // international address and needs at least three of them.
                                    mwaybillNo_bot = printBean.getInternationalreceiveAddress().substring(3);
                                } else {
                                    if (!TextUtils.isEmpty(printBean.getUnion()) && "U_GEN".equals(printBean.getUnion())) {
                                        // This changes the bean itself and the local
                                        // receiverAddress read above.
                                        printBean.setReceiveAddress(printBean.getInternationalreceiveAddress());
                                        receiverAddress = printBean.getInternationalreceiveAddress();
                                        mstr = "";
                                    } else {
                                        // Only 到付 with a positive appreciation amount gets an
                                        // amount label; any other combination clears mstr.
                                        if (!TextUtils.isEmpty(printBean.getPayType()) && "到付".equals(printBean.getPayType())
                                                && !TextUtils.isEmpty(printBean.getAppreciationAmount()) && toDouble(printBean.getAppreciationAmount()) > 0) {
                                            mstr = "到付:￥" + (printBean.getAppreciationAmount());
                                        } else {
                                            mstr = "";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                mstr = subZeroAndDot(mstr);
                // INS or VIP shows a 108×40 badge instead of the mstr text, INS winning when both
                // are set; mstr is still used later for the bottom amount.
                if (printBean.isINS() || printBean.isVIP()) {
                    Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), printBean.isINS() ? R.drawable.baojia : R.drawable.zunxiang);
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, 108, 40, true);
                    printer.prn_PrintBitmap(264, 0, bitmap2);
                } else {
                    // An empty mstr prints 普通订单, and the last argument is 1 only when mstr has
                    // text.
                    printer.prn_DrawText(264, 0, TextUtils.isEmpty(mstr) ? "普通订单" : mstr, "32", 0, 0, 1, 0, TextUtils.isEmpty(mstr) ? 0 : 1);
                }
                break;
            // Internal orders get a fixed header; mstr stays 退改单, so the bottom amount block is
            // skipped.
            case INTERNAL:
                printer.prn_DrawText(264, 0, "内部件", "32", 0, 0, 1, 0, 1);
                break;
            // BZH orders show only a 118×40 image at x 312, and mstr also stays 退改单.
            case BZH:
                Bitmap bitmap3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_bozhihui);
                Bitmap bitmap4 = Bitmap.createScaledBitmap(bitmap3, 118, 40, true);
                printer.prn_PrintBitmap(312, 0, bitmap4);
                break;
            // The DEFAULT face-sheet branch repeats the DEFAULT-channel logic and draws its own
            // header; the other types only choose images and mstr, which are drawn after the inner
            // switch.
            case TWO_HOURS:
                Bitmap twoImg = null;
                Bitmap twoImgBZ = null;
                switch (printBean.getFaceSheetType()) {
                    case DEFAULT:
                        if (printBean.isYXS()) {
                            mstr = "优鲜送";
                        } else {
                            if (!printBean.isRFO()) {
                                if (!TextUtils.isEmpty(printBean.getArrivePayMoney()) && toDouble(printBean.getArrivePayMoney()) > 0) {
                                    mstr = "代收:￥" + (printBean.getArrivePayMoney());
                                } else {
                                    if (!TextUtils.isEmpty(printBean.getBackBillcode())) {
                                        if (printBean.getOriginalBillcode() != null && printBean.getOriginalBillcode().length() > 0) {
                                            mstr = "";
                                            mawbNo = "原单号:" + printBean.getOriginalBillcode();
                                            String TopBillcode = printBean.getBackBillcode();
                                            senderNamePhone = printBean.getReceiveName() + "  " + printBean.getReceivePhone();
                                            senderAddress = printBean.getReceiveAddress();
                                            receiverNamePhone = printBean.getSendName() + "  " + printBean.getSendPhone();
                                            receiverAddress = printBean.getSendAddress();//回单填充
                                            title = printBean.getBackMark();
                                            startCenter = printBean.getBackSite();
                                            busCode = printBean.getBackPaiMan();
                                            waybillNo = TopBillcode;
                                        } else {
                                            mstr = "签单返还";
                                            mawbNo = "回单号:" + printBean.getBackBillcode();
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(printBean.getUnion()) && "U_AMZN".equals(printBean.getUnion())) {
                                            mstr = "退货";
                                            mwaybillNo_bot = printBean.getInternationalreceiveAddress().substring(3);
                                        } else {
                                            if (!TextUtils.isEmpty(printBean.getUnion()) && "U_GEN".equals(printBean.getUnion())) {
                                                printBean.setReceiveAddress(printBean.getInternationalreceiveAddress());
                                                receiverAddress = printBean.getInternationalreceiveAddress();
                                                mstr = "";
                                            } else {
                                                if (!TextUtils.isEmpty(printBean.getPayType()) && "到付".equals(printBean.getPayType())
                                                        && !TextUtils.isEmpty(printBean.getAppreciationAmount()) && toDouble(printBean.getAppreciationAmount()) > 0) {
                                                    mstr = "到付:￥" + (printBean.getAppreciationAmount());
                                                } else {
                                                    mstr = "";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mstr = subZeroAndDot(mstr);
                        if (printBean.isINS() || printBean.isVIP()) {
                            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), printBean.isINS() ? R.drawable.baojia : R.drawable.zunxiang);
                            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, 108, 40, true);
                            printer.prn_PrintBitmap(264, 0, bitmap2);
                        } else {
                            printer.prn_DrawText(264, 0, TextUtils.isEmpty(mstr) ? "普通订单" : mstr, "32", 0, 0, 1, 0, TextUtils.isEmpty(mstr) ? 0 : 1);
                        }
                        break;
                    // Pairs the 保价 image with a 代收 label; here the amount string is used as
                    // stored, without subZeroAndDot.
                    case INS_COD:
                        twoImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.baojia);
                        mstr = "代收:￥" + (printBean.getArrivePayMoney());
                        break;
                    // Two images side by side and no amount; mstr stays 退改单.
                    case VIP_INS:
                        twoImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.zunxiang);
                        twoImgBZ = BitmapFactory.decodeResource(context.getResources(), R.drawable.baojia);
                        break;
                    case VIP_COD:
                        twoImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.zunxiang);
                        mstr = "代收:￥" + (printBean.getArrivePayMoney());
                        break;
                }
                // Both images are scaled to 108×40 and drawn at x 256 and x 416; the DEFAULT
                // face-sheet branch leaves both null.
                if (twoImg != null) {
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(twoImg, 108, 40, true);
                    printer.prn_PrintBitmap(256, 0, bitmap2);
                }
                if (twoImgBZ != null) {
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(twoImgBZ, 108, 40, true);
                    printer.prn_PrintBitmap(416, 0, bitmap2);
                }
                // Reached with 代收 by INS_COD, VIP_COD, or a DEFAULT face-sheet branch that
                // produced a 代收 label.
                if (mstr.contains("代收"))
                    printer.prn_DrawText(400, 0, mstr, "32", 0, 0, 1, 0, 1);
                break;

        }

        // Encodes qrUrl followed by the final waybillNo, so a return receipt encodes the back bill
        // code; at h = 0 its 140-dot-high bitmap spans y 624 to 764, between the 624 and 784
        // separators.
        Bitmap mBitmap = BarcodeUtils.createQrBitmap(qrUrl + waybillNo, 140);
        printer.prn_PrintBitmap(0, (h + 78) * 8, mBitmap);

        // mawbNo stays empty unless a return-receipt branch set it.
        printer.prn_DrawText(startX, 40, mawbNo, "55", 0, 0, 0, 0, 0);//顶部原单号
        // Right-aligned: x is pageWidth minus the width getStringDoatLenght returns for the text
        // and 32.
        printer.prn_DrawText(pageWidth - getStringDoatLenght(mwaybillNo_bot, 32), 56, mwaybillNo_bot, "55", 0, 0, 0, 0, 0);//顶部订单号
        // Centred: x is half of pageWidth minus the measured title width; y is (0 + 10) * 8 = 80
        // when h is 0.
        printer.prn_DrawText((pageWidth - getStringDoatLenght(title, 60)) / 2, (h + 10) * 8, title, "24", 17, 0, 1, 0, 0);


        // The barcode starts at y 176 inside the 160–320 band, and its spaced readable copy
        // follows at y 280.
        printer.prn_DrawBarcode(72, (h + 22) * 8, waybillNo, 128, 0, 3, 100);
        printer.prn_DrawText(160, (h + 35) * 8, addSpace2Barcode2(waybillNo), "32", 0, 0, 1, 0, 0);

        printer.prn_DrawText(startX, (h + 43) * 8, startCenter, "32", 0, 0, 1, 0, 0);
        // When busCode contains a dot, only the part after the first dot is kept, e.g. "12.345.6"
        // becomes "345". A code ending in "." keeps its trailing empty part and gives "".
        String[] split = !TextUtils.isEmpty(busCode) ? busCode.split("\\.", -1) : new String[]{""};
        if (!TextUtils.isEmpty(busCode) && busCode.contains("."))
            busCode = split[1];
        else if (TextUtils.isEmpty(busCode))
            busCode = "";
        // The print count is appended in parentheses, e.g. code 345 with count 2 becomes 345(2).
        busCode += "(" + printBean.getPrintCount() + ")";
        // Dashes become slashes, e.g. a yyyy-MM-dd value prints as yyyy/MM/dd; a missing time
        // prints an empty string.
        String mTime = !TextUtils.isEmpty(printBean.getRecordingTime()) ? printBean.getRecordingTime().replace("-", "/") : "";
        // busCode ends 160 left of the right edge at y 328, while the time is flush right at y
        // 368.
        printer.prn_DrawText(pageWidth - getStringDoatLenght(busCode, 24) - 160, (h + 41) * 8, busCode, "24", 0, 0, 1, 0, 0);
        printer.prn_DrawText(pageWidth - getStringDoatLenght(mTime, 55), (h + 46) * 8, mTime, "24", 0, 0, 0, 0, 0);
        // The 收 block: label at y 448, name and phone at 408, address wrapped from 440; after a
        // return-receipt swap these hold the original sender.
        printer.prn_DrawText(startX, (h + 56) * 8, "收", "32", 0, 0, 1, 0, 0);

        printer.prn_DrawText(startX + 72, (h + 51) * 8, receiverNamePhone, "24", 0, 0, 0, 0, 0);
        printChangeLineText(receiverAddress, startX + 72, (h + 55) * 8, 24, 22, "24", false);

        // The 寄 block mirrors it one band lower: label at 552, name and phone at 528, address
        // wrapped from 560.
        printer.prn_DrawText(startX, (h + 69) * 8, "寄", "32", 0, 0, 1, 0, 0);

        printer.prn_DrawText(startX + 72, (h + 66) * 8, senderNamePhone, "24", 0, 0, 0, 0, 0);
        printChangeLineText(senderAddress, startX + 72, (h + 70) * 8, 24, 22, "24", false);
        // Goods text starts at startX + 160, right of the QR code, and wraps with 11 where the
        // address rows pass 22.
        printer.prn_DrawText(startX + 160, (h + 80) * 8, "品名内容:", "24", 0, 0, 1, 0, 0);
        printChangeLineText(printBean.getGoodsName(), startX + 160, (h + 84) * 8, 24, 11, "24", false);
        printer.prn_DrawText(16, (h + 94) * 8, "扫码享中通服务", "55", 0, 0, 0, 0, 0);
        // Internal orders get an internal-use notice from y 808; all others get the service-terms
        // notice from y 792.
        if (printBean.getChannelType() == ChannelType.INTERNAL)
            printChangeLineText("本票件属于中通内部面单，仅限网点之间的流转", startX, (h + 101) * 8, 24, 35, "24", true);
        else
            printChangeLineText("本次服务适用中通官网(www.express.example)公示的快递服务协议条款。您对此单的签收代表您已经收到快件且包装完好无损。", startX, (h + 99) * 8, 24, 35, "55", false);
        printer.prn_DrawText(startX, (h + 106) * 8, "签收人/时间", "24", 0, 0, 1, 0, 0);
        // For labels built above as 代收:￥… or 到付:￥…, mstrs[0] is the label and mstrs[1] the amount
        // with its ￥ sign.
        if (mstr.contains("到付") || mstr.contains("代收")) {
            String[] mstrs = mstr.split(":");
            // The label sits at x 472, just right of the x 464 divider printFirstPagerLine adds
            // for a positive 代收 or 到付 amount; y is h * 8 + 800, i.e. (h + 100) * 8.
            printer.prn_DrawText(472, h * 8 + 800, mstrs[0], "32", 0, 0, 1, 0, 0);
            printer.prn_DrawText(pageWidth - getStringDoatLenght(mstrs[1], 32), (h + 105) * 8, mstrs[1], "32", 0, 0, 1, 0, 0);
        }
        // Both flags give 已验视   已实名, while marks alone gives 已验视 after trim; the result is
        // right-aligned at y 896, below the last separator at 880.
        String state = "";
        if (printBean.isMarks())
            state += "已验视   ";
        if (printBean.isRealName())
            state += "已实名";
        printer.prn_DrawText(pageWidth - getStringDoatLenght(state.trim(), 42), (h + 112) * 8, state.trim(), "24", 0, 0, 1, 0, 0);

    }

    /**
     * This layout is a single page, so the second- and third-page hooks draw nothing.
     */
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
