/*
 * Builds a PrintEntity from a PrintBean for one label print. get first adjusts static length
 * limits according to the printer object's class, then copies, trims and formats the bean's
 * parties, codes, timestamps, hint and staff code. After that it adds label texts and icons
 * according to the channel type. For ordinary channels, softAppreciation gives the bean's labels
 * priorities and sorts them, and softFaceSheet turns at most two of them into texts or bitmaps.
 * softFaceSheet may call setBillReturn, which rewrites the entity as a return label. The bean's
 * labels and concealed phones are changed in place, and the static limits and context carry over
 * from one call to the next.
 */
package com.brivitro.bluetoothlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.bluetoothlibrary.base.Label;
import com.brivitro.bluetoothlibrary.base.LabelType;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.Template;
import com.brivitro.bluetoothlibrary.bean.TextBean;
import com.brivitro.bluetoothlibrary.untils.StringUntilsForPrint;
import com.brivitro.utils.barcode.BarcodeUtils;
import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

import printer.bluetooth.ZicoxPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 将打印传递过来的内容，实例化成PrintEntity
 */
public class PrintEntityManager {

    /**
     * Overwritten by every get call, and read by the BitmapBean factories in the BZH branch and in
     * softFaceSheet.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Limits passed to StringUntilsForPrint.substring. get overwrites them per printer class and
     * never restores them, so a LabelPrinter call followed by a ZicoxPrinter call prints with
     * 44/114/34 rather than 47/116/37.
     */
    private static int receiverLength = 47;
    private static int senderLength = 37;
    private static int receiverAddressLength = 116;
    private static int senderAddressLength = 87;
    /**
     * Prefix to which a bill number is appended to form the QR text and images.
     */
    private static final String QR_URL = "https://q.courier.example/c/w/b?id=";

    /**
     * Updates the static limits and context before the null check, so even a null bean returns an
     * empty entity with the new limits in force. Exceptions inside the channel switch are printed
     * and swallowed, so the entity comes back with whatever had been filled before the failure.
     */
    public static PrintEntity get(Context context, PrintBean bean, Object printer) {
        mContext = context;
        // Only the receiver and sender limits change here; both address limits keep their values
        // from earlier calls.
        if (printer instanceof QRPrinter) {
            receiverLength = 43 ;
            senderLength = 19 ;
        } else if (printer instanceof ZicoxPrinter || printer instanceof ZTO_JQ_Printer) {
            // 保持当前长度不变
        } else if (printer instanceof LabelPrinter) {
            receiverLength = 44;
            receiverAddressLength = 114;
            senderLength = 34;
        } else {
            receiverLength = 44;
            receiverAddressLength = 120;
            senderLength = 31;
            senderAddressLength = 92;
        }
        PrintEntity printEntity = new PrintEntity();

        if (bean == null) return printEntity;
        // True for the six LARGE templates. Passed to every TextBean and BitmapBean factory call
        // below.
        boolean largeHeatSensitive = bean.getTemplate() == Template.LARGE_ONE || bean.getTemplate() == Template.LARGE_TWO || bean.getTemplate() == Template.LARGE_THREE
                || bean.getTemplate() == Template.LARGE_BACK_ONE || bean.getTemplate() == Template.LARGE_BACK_TWO || bean.getTemplate() == Template.LARGE_BACK_THREE;

        printEntity.setOrderCode(bean.getOrderCode());

        // Also stores concealed phones into the bean, so it must run before the receiver and
        // sender lines below are built.
        boolean isPrivacyFaceSheet = isPrivacyFaceSheet(bean);
        // The name budget subtracts the byte length of the real phone even when the concealed
        // phone is printed. With receiverLength 47 and an 11-digit phone, " 13800000000" is 12
        // bytes, which leaves 35 bytes for the name; getBytes uses the platform default charset.
        printEntity.setReceiver(StringUntilsForPrint.substring(bean.getReceiveName(), receiverLength - (" " + bean.getReceivePhone()).getBytes().length) + " "
                + (isPrivacyFaceSheet ? bean.getConcealReceiverPhone() : bean.getReceivePhone()));
        printEntity.setReceiverUnencrypted(StringUntilsForPrint.substring(bean.getReceiveName(), receiverLength - (" " + bean.getReceivePhone()).getBytes().length) + " "
                + bean.getReceivePhone());
        printEntity.setReceiverAddress(StringUntilsForPrint.substring(bean.getReceiveAddress(), receiverAddressLength));

            // The sender line uses two spaces before the phone. With senderLength 37 and an
            // 11-digit phone, the name keeps 24 bytes.
            printEntity.setSend(StringUntilsForPrint.substring(bean.getSendName(), senderLength - ("  " + bean.getSendPhone()).getBytes().length)
                    + "  " + bean.getSendPhone());
        printEntity.setSendAddress(StringUntilsForPrint.substring(bean.getSendAddress(), senderAddressLength));

        // setBillReturn later replaces both images and the QR text with ones built from the return
        // bill number.
        printEntity.setQrImage(BarcodeUtils.createQrBitmap(QR_URL + bean.getBarcode(), 130));
        printEntity.setQrImageBig(BarcodeUtils.createQrBitmap(QR_URL + bean.getBarcode(), 180));
        printEntity.setQrText(QR_URL + bean.getBarcode());
        printEntity.setBarcode(bean.getBarcode());
        printEntity.setFourCode(bean.getFourCode());
        printEntity.setReturnOrder(isReturnOrder(bean));
        // Both strings use the device default locale and the current clock.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        printEntity.setRecordingTime(timeFormat.format(new Date()));
        printEntity.setRecordingData(dateFormat.format(new Date()));
        printEntity.setMark(bean.getBigPen());
        printEntity.setSiteName(bean.getSendStation());

        printEntity.setGoodsName(StringUntilsForPrint.substring(bean.getGoodsName(), 130));
        printEntity.setRemark(StringUntilsForPrint.substring(bean.getRemark() ,96));

        // The internal channel gets the internal-routing notice, and every other channel gets the
        // service-terms notice; either is cut to 165.
        String hint = bean.getChannelType() == ChannelType.INTERNAL ? "本票件属于远达内部面单，仅限网点之间的流转" : "本次服务适用远达官网(www.courier.example)公示的快递服务协议条款。您对此单的签收代表您已经收到快件且包装完好无损。";

        printEntity.setHint(StringUntilsForPrint.substring(hint, 165));

        // The month fee flag and amount are set only when the pay type text contains the
        // monthly-settlement word; otherwise they stay false and null.
        if(!TextUtils.isEmpty(bean.getPayType())){
            if(bean.getPayType().contains("月结")){
                printEntity.setMonthFee(true);
                printEntity.setMonthFee(bean.getFee());
            }
        }
        if (bean.isMarks()) {
            printEntity.setVerify(true);
        }
        // Marks plus real name give "已验视   已实名", real name alone gives "已实名", and neither gives an
        // empty string.
        String mark = bean.isMarks() ? "已验视   " : "";
        if (bean.isRealName()) {
            printEntity.setRealName(true);
            mark += "已实名";
        }
        printEntity.setMarkAndRealName(mark);

        String staffCode = bean.getEmpCode();

        // Appends the taking employee code only when the bean's own return flag is set. With
        // employee code "A1" and taking code "B2" the result is "A1/B2", and with a blank employee
        // code it is just "B2".
        if (!StringUtils.isBlank(bean.getTakingEmpCode())) {
            if (bean.getReturnOrder()) {
                if (StringUtils.isBlank(staffCode)) {
                    staffCode = bean.getTakingEmpCode();
                } else {
                    staffCode += ("/" + bean.getTakingEmpCode());
                }
            }
        }


        printEntity.setStaffCode(staffCode);
        printEntity.setTenantName(StringUntilsForPrint.substring(bean.getTenantName(), 72));
        printEntity.setWeight(bean.getWeight());

        // The lists are attached before the switch so that the helpers can fetch them with getters
        // and add to them in place.
        ArrayList<BitmapBean> list = new ArrayList<>();
        ArrayList<TextBean> textList = new ArrayList<>();
        printEntity.setOrderBitmap(list);
        printEntity.setOrderText(textList);


        try {
            // A null channel type makes the enum switch throw NullPointerException, which the
            // catch below absorbs.
            switch (bean.getChannelType()) {
                case INTERNAL:
                    textList.add(TextBean.create("内部件", true));
                    break;
                // Re-setting the same list instance has no further effect.
                case BZH:
                    list.add(BitmapBean.createBoZhiHui(mContext, largeHeatSensitive));
                    printEntity.setOrderBitmap(list);
                    break;
                // Replaces every text and icon with one return text and takes the order code from
                // the international address after its first three characters. For example "ABC123"
                // becomes "123"; an address shorter than three characters throws, and the catch
                // below absorbs it.
                case U_AMZN:
                    printEntity.getOrderBitmap().clear();
                    printEntity.getOrderText().clear();
                    printEntity.getOrderText().add(TextBean.create("退货", largeHeatSensitive));
                    printEntity.setOrderCode(bean.getInternationalreceiveAddress().substring(3));
                    break;
                // Overwrites the trimmed address with the full international address, with no
                // length limit.
                case U_GEN:
                    printEntity.setReceiverAddress(bean.getInternationalreceiveAddress());
                    break;
                default:
                    // 按优先级排序标签
                    softAppreciation(bean);
                    // 根据标签生成面单文字和图标
                    softFaceSheet(bean, printEntity, isPrivacyFaceSheet, largeHeatSensitive);
                    break;
            }
        } catch (Exception e) {
            // The entity is still returned after a failure, partly filled.
            e.printStackTrace();
        }

        return printEntity;
    }

    /**
     * The first YSMD label decides the result. The concealed receiver phone comes from that label,
     * or from the bean when the label's value is blank. The concealed sender phone is only
     * replaced when the label supplies a non-blank one. Returns false for null or empty labels.
     */
    private static boolean isPrivacyFaceSheet(PrintBean bean) {
        List<Label> labels = bean.getLabels();
        if (labels != null && !labels.isEmpty()) {
            for (Label label : labels) {
                if (label.getType() == LabelType.YSMD.getType()) {
                    bean.setConcealReceiverPhone(StringUtils.isBlank(label.getConcealReceiverMobile()) ? bean.getConcealReceiverMobile() : label.getConcealReceiverMobile());
                    if (!StringUtils.isBlank(label.getConcealSendMobile())) {
                        bean.setConcealSendPhone(label.getConcealSendMobile());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any label has the RFO type; null or empty labels give false.
     */
    private static boolean isReturnOrder(PrintBean bean) {
        List<Label> labels = bean.getLabels();
        if (labels == null || labels.isEmpty()) {
            return false;
        }
        for (Label label : labels) {
            if (label.getType() == LabelType.RFO.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has two modes. Sign-back adds a text and a "回单号:" bill code and leaves the parties alone. A
     * full return label swaps sender and receiver, uses the return bill number for the barcode and
     * QR, takes mark, site and staff from the back fields, and clears the four code.
     */
    private static void setBillReturn(PrintBean bean, PrintEntity printEntity, boolean isPrivacyFaceSheet, boolean largeHeatSensitive) {
        ArrayList<BitmapBean> bitmapList = printEntity.getOrderBitmap();
        ArrayList<TextBean> textList = printEntity.getOrderText();
        // 原单号为空：签单返还，只打印回单号；
        // 原单号不为空：打印回单，单号改为回单号，收寄件信息互换。
        String originalBillCode = bean.getOriginalBillcode();
        // A null or empty original bill number selects sign-back mode.
        if (originalBillCode == null || originalBillCode.length() <= 0) {
            // 签单返还
            textList.add(TextBean.create("签单返还", largeHeatSensitive));
            printEntity.setBillCode("回单号:" + bean.getBackBillcode());
            return;
        }
        // softFaceSheet later checks for exactly this text, and when it is present removes every
        // other text and all bitmaps.
        textList.add(TextBean.create("回单", largeHeatSensitive, false));
        printEntity.setBillCode("原单号:" + originalBillCode);

        printEntity.setBarcode(bean.getBackBillcode());
        printEntity.setQrImage(BarcodeUtils.createQrBitmap(QR_URL + bean.getBackBillcode(), 130));
        printEntity.setQrImageBig(BarcodeUtils.createQrBitmap(QR_URL + bean.getBackBillcode(), 180));
        printEntity.setQrText(QR_URL + bean.getBackBillcode());
        // The former sender becomes the receiver line, trimmed with receiverLength and two spaces.
        // On privacy labels it shows the concealed sender phone.
        printEntity.setReceiver(StringUntilsForPrint.substring(bean.getSendName(), receiverLength - ("  " + bean.getSendPhone()).getBytes().length) + "  " +
                (isPrivacyFaceSheet ? bean.getConcealSendPhone() : bean.getSendPhone()));
        printEntity.setReceiverUnencrypted(StringUntilsForPrint.substring(bean.getSendName(), receiverLength - ("  " + bean.getSendPhone()).getBytes().length) + "  "
                + bean.getSendPhone());
        printEntity.setReceiverAddress(StringUntilsForPrint.substring(bean.getSendAddress(), receiverAddressLength));


        // The former receiver becomes the sender line, always with the real phone.
        printEntity.setSend(StringUntilsForPrint.substring(bean.getReceiveName(), senderLength - ("  " + bean.getReceivePhone()).getBytes().length)
                + "  " + bean.getReceivePhone());
        printEntity.setSendAddress(StringUntilsForPrint.substring(bean.getReceiveAddress(), senderAddressLength));
        printEntity.setMark(bean.getBackMark());
        printEntity.setSiteName(bean.getBackSite());
        printEntity.setStaffCode(bean.getBackPaiMan());
        printEntity.setFourCode("");
    }

    /**
     * Copies each known type's LabelType priority onto its label. Labels of other types keep
     * whatever priority they had. XLWJ labels become STANDARD. The list is then sorted in place;
     * Collections.sort is stable, so labels with equal priority keep their input order.
     */
    private static void softAppreciation(PrintBean bean) {
        List<Label> labels = bean.getLabels();
        if (labels == null) return;
            for (Label label : labels) {
                // 代收
                if (label.getType() == LabelType.COD.getType()) {
                    label.setPriority(LabelType.COD.getPriority());
                }

                if(label.getType() == LabelType.COSTD.getType()){
                    label.setPriority(LabelType.COSTD.getPriority());
                }

                if (label.getType() == LabelType.INS.getType()) {
                    label.setPriority(LabelType.INS.getPriority());
                }

                if (label.getType() == LabelType.VIP.getType()) {
                    label.setPriority(LabelType.VIP.getPriority());
                }

                if (label.getType() == LabelType.SBO.getType()) {
                    label.setPriority(LabelType.SBO.getPriority());
                }

                if (label.getType() == LabelType.RFO.getType()) {
                    label.setPriority(LabelType.RFO.getPriority());
                }

                if (label.getType() == LabelType.YSMD.getType()) {
                    label.setPriority(LabelType.YSMD.getPriority());
                }

                if (label.getType() == LabelType.SAFECODE.getType()) {
                    label.setPriority(LabelType.SAFECODE.getPriority());
                }
                // 转为标快
                if (label.getType() == LabelType.XLWJ.getType()) {
                    // Changes the label's type in the bean itself, so softFaceSheet prints it as a
                    // standard-express label.
                    label.setType(LabelType.STANDARD.getType());
                    label.setPriority(LabelType.STANDARD.getPriority());
                }

            }

        // Sorts in ascending order, so lower priority numbers come first and survive the two-label
        // cap in softFaceSheet.
        Collections.sort(labels, new Comparator<Label>() {
            @Override
            public int compare(Label label, Label t1) {
                return label.getPriority()-t1.getPriority();
            }
        });
    }

    /**
     * Reads the labels already sorted by softAppreciation and appends texts and bitmaps to the
     * entity's lists. It then records the fee or service text and strips the lists down to the
     * return text when one is present.
     */
    private static void softFaceSheet(PrintBean bean, PrintEntity printEntity, boolean isPrivacyFaceSheet, boolean largeHeatSensitive) {

        ArrayList<BitmapBean> bitmapList = printEntity.getOrderBitmap();
        ArrayList<TextBean> textList = printEntity.getOrderText();
            List<Label> labels = bean.getLabels();
            if (labels == null || labels.isEmpty()) {
                // A label list that is null or empty produces a single ordinary-order text.
                textList.add(TextBean.create("普通订单", largeHeatSensitive, false));
            } else {
                String amountText;
                // 最多处理两个标签
                int tempString = 0;
                for (Label label : labels) {
                    if(tempString >= 2){
                        break;
                    }
                    // The amount is divided by 100: 1250 gives "12.5" and 100 gives "1.0". Zero
                    // gives an empty string, so a COD line reads "代收:￥" with no number.
                    if (label.getAmount() == 0) {
                        amountText = "";
                    } else {
                        amountText = String.valueOf(label.getAmount() / 100F);
                    }

                    // 代收
                    if (label.getType() == LabelType.COD.getType()) {
                        textList.add(TextBean.create("代收:" + "￥" + amountText, largeHeatSensitive));
                        printEntity.setCollectionAmount(amountText);
                        tempString ++;
                    }

                    // 到付
                    if (label.getType() == LabelType.COSTD.getType()) {
                        textList.add(TextBean.create("到付:" + "￥" + amountText, largeHeatSensitive));
                        printEntity.setArrivalFee(amountText);
                        printEntity.setArrivalFee(true);
                        tempString ++;
                    }
                    // 保价
                    if (label.getType() == LabelType.INS.getType()) {
                        bitmapList.add(BitmapBean.createInsured(mContext, largeHeatSensitive));
                        tempString ++;
                    }

                    // 标准
                    if (label.getType() == LabelType.STANDARD.getType()) {
                        // The amount text is appended directly, for example "标快12.5", or just "标快"
                        // when the amount is zero.
                        textList.add(TextBean.create("标快" + amountText, largeHeatSensitive, false) );
                        tempString ++;
                    }

                    // 特快
                    if (label.getType() == LabelType.TK.getType()) {
                        textList.add(TextBean.create("特快" + amountText, largeHeatSensitive, false));
                        tempString ++;
                    }

                    // vip
                    if (label.getType() == LabelType.VIP.getType()) {
                        bitmapList.add(BitmapBean.createVip(mContext, largeHeatSensitive));
                        tempString ++;
                    }

                    // 签单返还
                    if (label.getType() == LabelType.SBO.getType()) {
                        // May rewrite the parties, barcode and QR that get already set, depending
                        // on whether an original bill number exists.
                        setBillReturn(bean, printEntity, isPrivacyFaceSheet, largeHeatSensitive);
                        tempString ++;
                    }

                    //返单
                    if(label.getType() == LabelType.RFO.getType() && bean.getTemplate() == Template.COMMON_SEND_ONE){
                        textList.add(TextBean.create(LabelType.RFO.getName(), largeHeatSensitive));
                        tempString ++;
                    }
                }
            }

            // When several texts match, the last one in the list wins.
            for (TextBean textBean : textList) {
                if (textBean.getText().contains("到付") || textBean.getText().contains("代收")
                        || textBean.getText().contains(LabelType.STANDARD.getName())
                        || textBean.getText().contains(LabelType.TK.getName())) {
                    printEntity.setAppreciation(textBean.getText());
                }
            }


        // Return labels keep only the "回单" text. The iterator's remove is used so the list can
        // shrink while it is being walked.
        boolean flag = false;
        for (TextBean textBean : textList) {
            if ("回单".equals(textBean.getText())) {
                flag = true;
                break;
            }
        }

        if (flag) {
            Iterator<TextBean> iterator = textList.iterator();
            while (iterator.hasNext()) {
                TextBean bean1 = iterator.next();
                if (!"回单".equals(bean1.getText())) {
                    iterator.remove();
                }
            }
            printEntity.getOrderBitmap().clear();
        }
    }
    /**
     * Returns 0 for text that does not parse. A null argument makes Double.parseDouble throw
     * NullPointerException, which this catch does not handle.
     */
    private static double toDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException ignored) {
        }
        return 0;
    }
}
