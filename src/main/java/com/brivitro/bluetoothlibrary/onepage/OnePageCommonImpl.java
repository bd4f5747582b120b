/*
 * Lays out a single-page waybill label on a 576-dot-wide page for a label printer. The constructor
 * sets the page size and a per-printer vertical offset, firstPagerHeight, which every later y row
 * adds before multiplying by 8, so one value shifts the whole label. printFirstPagerLine draws the
 * grid of rules and dividers, and printFirstPagerText fills its cells. It first picks the
 * top-right badge or text from the channel type, face-sheet type and printBean flags, then draws
 * the barcode, QR code, addresses and footer. The corner text rt chosen there also decides whether
 * an amount is printed at the bottom right.
 */
package com.brivitro.bluetoothlibrary.onepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.R;
import com.brivitro.bluetoothlibrary.base.BasePrintImpl;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.utils.barcode.BarcodeUtils;

import device.printer.api.LabelPrinter;

import solravia.ZTOPrint;

import printer.bluetooth.ZicoxPrinter;


/**
 * 单页通用代码
 */
public class OnePageCommonImpl extends BasePrintImpl {

    /**
     * Left margin in dots, used as the x of every left-aligned item.
     */
    private int startX = 8;

    /**
     * Fixes a 576 by 1000 dot page and adjusts firstPagerHeight for some printer classes; any
     * other printer keeps the value it already had.
     */
    public OnePageCommonImpl(LabelPrinter printer, Context context) {
        super(printer, context);
        waitTime=3;
        pageWidth = 576;
        pageHeight = 1000;
        //按打印机类型调整起始高度
        if (printer instanceof QRPrinter){
            // Offsets count in 8-dot rows, so -3 moves every element up 24 dots. For example, the
            // first rule at row 25 lands at (25 - 3) * 8 = 176.
            firstPagerHeight = -3;
        }
        if (printer instanceof ZicoxPrinter){
            firstPagerHeight = -4;
        }
        if (printer instanceof ZTO_JQ_Printer){
            firstPagerHeight = -4;
        }
        if (printer instanceof ZTOPrint){
            firstPagerHeight = -5;
        }
    }
 /*      注意：纵坐标的固定值都要乘以8*/

    @Override
    public void printFirstPagerLine() {
        //横线
        printer.drawLine(1, 0, (25 + firstPagerHeight) * 8, pageWidth, (25 + firstPagerHeight) * 8, true);
        // Each rule spans the full page width at a fixed row, marking the cell bands used by
        // printFirstPagerText. With an offset of -4, this one sits at (45 - 4) * 8 = 328.
        printer.drawLine(1, 0, (45+ firstPagerHeight) * 8, pageWidth, (45+ firstPagerHeight) * 8, true);
        printer.drawLine(1, 0, (55+ firstPagerHeight) * 8,  pageWidth, (55+ firstPagerHeight) * 8, true);
        printer.drawLine(1, 0, (75+ firstPagerHeight) * 8,  pageWidth, (75+ firstPagerHeight) * 8, true);
        printer.drawLine(1, 0, (88+ firstPagerHeight) * 8,  pageWidth, (88+ firstPagerHeight) * 8, true);
        printer.drawLine(1, 0, (108+ firstPagerHeight) * 8, pageWidth, (108+ firstPagerHeight) * 8, true);
        printer.drawLine(1, 0, (120+ firstPagerHeight) * 8, pageWidth, (120+ firstPagerHeight) * 8, true);

        //竖线
        printer.drawLine(1, 288, (45+ firstPagerHeight) * 8, 288, (55+ firstPagerHeight) * 8, true);
        // The divider at x = 72 runs from row 55 to 88 and separates the 64-dot-wide receiver and
        // sender label column from their text, which starts at startX + 72 = 80.
        printer.drawLine(1, 72, (55+ firstPagerHeight) * 8, 72, (88+ firstPagerHeight) * 8, true);
        // The divider at x = 464 marks off the bottom-right cell where the amount label and value
        // are drawn near x = 472.
        if (!TextUtils.isEmpty(printBean.getArrivePayMoney()) && toDouble(printBean.getArrivePayMoney()) > 0)
        {   //代收数字
            printer.drawLine(1, 464, (108+ firstPagerHeight) * 8, 464, (120+ firstPagerHeight) * 8, true);
        }
        // This condition matches the one that sets the pay-on-arrival text, so the same divider is
        // also drawn for that case. When both conditions hold, it is drawn twice in the same
        // place.
        if (!TextUtils.isEmpty(printBean.getPayType())&& "到付".equals(printBean.getPayType()) && !TextUtils.isEmpty(printBean.getAppreciationAmount())&& toDouble(printBean.getAppreciationAmount()) > 0){
            printer.drawLine(1, 464, (108+ firstPagerHeight) * 8, 464, (120+ firstPagerHeight) * 8, true);
        }
    }
    /**
     * 添加固定内容
     */
    /*      注意：纵坐标的固定值都要乘以8*/
    @Override
    public void printFirstPagerText() {
        super.printFirstPagerText();
        // Holds the top-right text. It is also checked at the end of printFirstPagerText to decide
        // whether an amount is split into label and value at the bottom right.
        String rt = "";
        // Stays empty unless the return-bill branch sets an original or return number.
        String orderNumber = "";
        String bigPen = printBean.getBigPen();   //大单笔
        String receiveI = printBean.getSendStation(); //接收网点
        String code = printBean.getEmpCode(); //经办人员
        String expressCode = printBean.getBarcode(); //面单单号
        String receiveInfo = printBean.getReceiveName() + "  " + printBean.getReceivePhone(); //收件人信息
        String receiveAddress = printBean.getReceiveAddress(); //收件人地址
        String sendInfo = printBean.getSendName() + "  " + printBean.getSendPhone(); //寄件人信息
        String sendAddress = printBean.getSendAddress(); //寄件人地址
        // 订单号
        String orderCode = TextUtils.isEmpty(printBean.getOrderCode()) ? "" : "订单号:" + printBean.getOrderCode();
        // Badge images for the combined face-sheet types. Whichever is non-null is scaled and
        // drawn after the inner switch.
        Bitmap imageFee1 = null; //图片 1
        Bitmap imageFee2 = null; //图片 2
        String returnImage =  "";  //文字

        switch (printBean.getChannelType()){
            case DEFAULT: //默认
                // In the DEFAULT face-sheet case, an if/else chain picks the first matching flag,
                // so a YXS order never shows a collection amount.
                switch (printBean.getFaceSheetType()) {
                    case DEFAULT: //默认
                        //订单右上角文字
                        if (printBean.isYXS()) {
                            returnImage =  "优鲜送";
                        }else if (printBean.isRFO()) {
                            returnImage =  "退改单";
                        } else if (!TextUtils.isEmpty(printBean.getArrivePayMoney()) && toDouble(printBean.getArrivePayMoney()) > 0) {
                            returnImage =  "代收:￥" + printBean.getArrivePayMoney();
                        } else if (!TextUtils.isEmpty(printBean.getBackBillcode())) {
                            // 反单的原单号
                            String originalBillcode = printBean.getOriginalBillcode();
                            // With an original bill code present, the label is printed for the
                            // return leg. The barcode number, sender and receiver, and the
                            // back-site fields all replace the originals.
                            if (null != originalBillcode && originalBillcode.length() > 0) {
                                expressCode = printBean.getBackBillcode();  // 回单号BackBillcode changes to 面单单号
                                receiveInfo = printBean.getSendName() + "  " + printBean.getSendPhone(); //收件人信息
                                receiveAddress = printBean.getSendAddress(); //收件人地址
                                sendInfo = printBean.getReceiveName() + "  " + printBean.getReceivePhone(); //寄件人信息
                                sendAddress = printBean.getReceiveAddress(); //寄件人地址
                                bigPen = printBean.getBackMark();
                                receiveI = printBean.getBackSite();
                                code = printBean.getBackPaiMan();
                                returnImage =  "";
                                orderNumber = "原单号:" + originalBillcode;
                            } else {
                                // Without an original code, the return bill number is only shown
                                // in the top-left order line, and the corner shows the
                                // sign-and-return text.
                                orderNumber = "回单号:" + printBean.getBackBillcode();
                                returnImage =  "签单返还";
                            }
                        } else if (!TextUtils.isEmpty(printBean.getUnion()) && "U_AMZN".equals(printBean.getUnion())){ //退货单
                            returnImage = "退货";
                            // Keeps the international address from index 3 onward as the order
                            // code shown at the top right.
                            orderCode = printBean.getInternationalreceiveAddress().substring(3);
                        }
                        else if (!TextUtils.isEmpty(printBean.getUnion()) && "U_GEN".equals(printBean.getUnion())){ //国际件
                            // The local receiveAddress was read at the start of this method, so it
                            // is read again below.
                            printBean.setReceiveAddress(printBean.getInternationalreceiveAddress());
                            receiveAddress = printBean.getReceiveAddress();
                        } else if (!TextUtils.isEmpty(printBean.getPayType()) && "到付".equals(printBean.getPayType()) && !TextUtils.isEmpty(printBean.getAppreciationAmount()) && toDouble(printBean.getAppreciationAmount()) > 0){
                            returnImage =  "到付:￥" + printBean.getAppreciationAmount();
                        }

                        // rt is derived from returnImage here, but only in the DEFAULT face-sheet
                        // case. The other cases set rt directly or leave it empty.
                        rt = subZeroAndDot(returnImage);

                        //右上角 商标
                        if (printBean.isINS() || printBean.isVIP()) {
                            // The insured image takes priority when both INS and VIP are set.
                            // Drawing the image means rt is not drawn here, and is only shown
                            // later when it contains the collection text.
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), printBean.isINS() ? R.drawable.baojia : R.drawable.zunxiang);
                            bitmap = Bitmap.createScaledBitmap(bitmap,130, 50, true);
                            printer.drawBitmap(312, (firstPagerHeight + 4) * 8, bitmap);
                        } else {
                            // With no special text, the fallback label is drawn with the seventh
                            // argument false. That flag is true only when rt is non-empty.
                            printer.drawText(312, (firstPagerHeight + 5) * 8, TextUtils.isEmpty(rt) ? "普通订单" : rt, 48, 0, 1, !TextUtils.isEmpty(rt) ? true : false, false);
                        }
                        break;
                    case INS_COD:   //保价 代收
                        // In this case rt is built directly from the collection amount, without
                        // subZeroAndDot.
                        imageFee1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.baojia);
                        rt =  "代收:￥" + printBean.getArrivePayMoney();
                        break;
                    case VIP_INS:    //尊享  保价
                        imageFee1 = BitmapFactory.decodeResource(context.getResources(),R.drawable.zunxiang);
                        imageFee2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.baojia);
                        break;
                    case VIP_COD:    //尊享 代收
                        imageFee1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.zunxiang);
                        rt =  "代收:￥" + printBean.getArrivePayMoney();
                        break;
                }

                if (null != imageFee1) {
                    imageFee1 = Bitmap.createScaledBitmap(imageFee1, 116, 44, true);
                    printer.drawBitmap(256, (firstPagerHeight + 4) * 8, imageFee1);
                }
                if (null != imageFee2) {
                    imageFee2 = Bitmap.createScaledBitmap(imageFee2, 116, 44, true);
                    printer.drawBitmap(416, (firstPagerHeight + 4) * 8, imageFee2);
                }
                // Draws a collection amount in smaller type beside a badge. This happens either
                // because an image was decoded in the inner switch or because the DEFAULT case
                // drew an image instead of rt at x 312.
                if (rt.contains("代收") && (null != imageFee1 || printBean.isINS() || printBean.isVIP())) {
                    printer.drawText(376, (firstPagerHeight + 5) * 8, rt, 32, 0, 1, true, false);
                }
                break;
            case BZH:
                //右上角 商标
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_bozhihui);
                bitmap = Bitmap.createScaledBitmap(bitmap, 140, 50, true);
                printer.drawBitmap(312, (firstPagerHeight + 4) * 8, bitmap);
                break;
            case INTERNAL:
                //右上角 商标
                printer.drawText(312, (firstPagerHeight + 5) * 8, "内部件", 48, 0, 1, true, false);
                break;
        } //获得右上角

        //二维码
        Bitmap bitmap = BarcodeUtils.createQrBitmap(qrUrl+expressCode, 140);
        printer.drawBitmap(startX, (firstPagerHeight + 88) * 8, bitmap);
        //订单
        printer.drawText(startX, (firstPagerHeight + 12) * 8, orderNumber, 20, 0, 0, false, false);
        // The x is pageWidth minus getStringDoatLenght of the text, which places the order code
        // toward the right edge. The same pattern is used for the handler, time and amount value
        // below.
        printer.drawText(pageWidth - getStringDoatLenght(orderCode, 20), (firstPagerHeight + 12) * 8, orderCode, 20, 0, 0, false, false);
        //大单笔
        printer.drawTextInRect(startX, (firstPagerHeight + 14) * 8, pageWidth, (firstPagerHeight + 25) * 8, bigPen, 56, 1, false, false, true);

        //条形码
        printer.drawBarcode(64, (firstPagerHeight + 26) * 8, expressCode, 0, 0, 4, 100);
        //单号
        printer.drawTextInRect(startX, (firstPagerHeight + 39) * 8, pageWidth, (firstPagerHeight + 45) * 8, addSpace2Barcode2(expressCode), 24, 1, false, false, true);
        //接收网点
        printer.drawText(startX, (firstPagerHeight + 48) * 8, receiveI, FONT_32, 0, 1, false, false);
        //经办人员
        String top = "";
        // Only the part after the first dot is kept. For example, "01.Wang" becomes "Wang". A code
        // ending in "." keeps its trailing empty part, so it gives "".
        if (!TextUtils.isEmpty(code) && code.contains(".")) {
            // The -1 limit keeps trailing empty parts. Without it, a code like "01." would leave
            // index 1 out of range.
            String[] codes = code.split("\\.", -1);
            top = codes[1];
        }
        if(!TextUtils.isEmpty(code) && !code.contains(".")){
            top = code;
        }
        // The print count is always appended. For example, "01.Wang" with count 2 gives "Wang(2)",
        // and a null or empty code gives "(2)".
        if (TextUtils.isEmpty(top)) {
            top = top + "(" + printBean.getPrintCount() + ")";
        } else {
            if (!TextUtils.isEmpty(code) && !code.contains(".")) {
                top = code;
            }
            top = top + "(" + printBean.getPrintCount() + ")";
        }
        // 开单时间
        String time = "";
        if (!TextUtils.isEmpty(printBean.getRecordingTime())) {
            // Dashes in the recording time become slashes; an empty time stays "".
            time = printBean.getRecordingTime().replace("-", "/");
        }

        printer.drawText(pageWidth - getStringDoatLenght(top, FONT_32), (firstPagerHeight + 46) * 8, top, FONT_32, 0, 1, false, false);
        printer.drawText(pageWidth - getStringDoatLenght(time, 24), (firstPagerHeight + 51) * 8, time, 24, 0, 0, false, false);
        //收件人
        printer.drawTextInRect(startX, (firstPagerHeight + 55) * 8, 64, (firstPagerHeight + 75) * 8, "收", FONT_32, 1, false, false, true);
        printer.drawText(startX + 72, (firstPagerHeight + 56) * 8, receiveInfo, 24, 0, 1, false, false);

        // The receiver address wraps inside the block from x 80 to pageWidth - 16, between rows 60
        // and 75.
        printer.drawBlockText(startX + 72, (firstPagerHeight + 60) * 8, pageWidth-16, (firstPagerHeight + 75) * 8, receiveAddress, 24, 0, false, false);

        //寄件人
        printer.drawTextInRect(startX, (firstPagerHeight + 75) * 8, 64, (firstPagerHeight + 88) * 8, "寄", FONT_32, 0, false, true, true);
        printer.drawText(startX + 72, (firstPagerHeight + 76) * 8, sendInfo, 24, 0, 0, false, false);

        printer.drawBlockText(startX + 72, (firstPagerHeight + 80) * 8, pageWidth-16, (firstPagerHeight + 100) * 8, sendAddress, 16, 0, false, false);

        //品名内容
        printer.drawText(startX + 160, (firstPagerHeight + 90) * 8, "品名内容:", 24, 0, 1, false, false);

        printer.drawBlockText(startX + 160, (firstPagerHeight + 94) * 8, pageWidth-16, (firstPagerHeight + 110) * 8, printBean.getGoodsName(), 16, 0, false, false);

        // The caption sits under the 140-dot QR code, which is drawn from row 88.
        printer.drawTextInRect(startX, (firstPagerHeight + 104) * 8, startX+136, (firstPagerHeight + 109) * 8, "扫码享速邦服务", 16, 0, false, false, true);

        //品名描述 责任申明
        if (printBean.getChannelType() == ChannelType.INTERNAL) {
            // Internal-channel labels replace the service terms with a notice that uses nearly the
            // full width. The other text stops at pageWidth - 112 = 464, clear of the bottom-right
            // amount cell.
            printer.drawBlockText(startX, (firstPagerHeight + 111) * 8, pageWidth-32, (firstPagerHeight + 120) * 8, "本票件属于速邦内部面单，仅限网点之间的流转", 24, 1, false, false);
        } else {
            printer.drawBlockText(startX, (firstPagerHeight + 109) * 8, pageWidth - 112, (firstPagerHeight + 120) * 8, "本次服务适用速邦官网(www.courier.example)公示的快递服务协议条款。您对此单的签收代表您已经收到快件且包装完好无损。", 16, 0, false, false);
        }

        //签收人 日期
        printer.drawText(startX, (firstPagerHeight + 116) * 8, "签收人/时间", 24, 0, 1, false, false);

        // Splits an amount at its colon. For example, "到付:￥5" gives the label "到付", drawn at x 472
        // on row 110, and the value "￥5", drawn at the right edge on row 115.
        if (rt.contains("到付") || rt.contains("代收")) {
            String[] split = rt.split(":");
            printer.drawText(472, (firstPagerHeight + 110) * 8, split[0], FONT_32, 0, 1, false, false);
            printer.drawText(pageWidth - getStringDoatLenght(split[1], FONT_32), (firstPagerHeight + 115) * 8, split[1], FONT_32, 0, 1, false, false);
        }

        String fee = "";
        if (printBean.isMarks()) {
            // The trailing spaces separate the two marks. trim removes them when only this flag is
            // set, so the right-aligned width is measured on the visible text.
            fee += "已验视   ";
        }
        if (printBean.isRealName()) {
            fee += "已实名";
        }
        printer.drawText(pageWidth - getStringDoatLenght(fee.trim(), 24), (firstPagerHeight + 122) * 8, fee.trim(), 24, 0, 1, false, false);

    }


}
