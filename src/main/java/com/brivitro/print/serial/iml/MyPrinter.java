/*
 * Prints waybill records and non-business records, either by pushing them to a configured remote
 * device through the presenter or by printing them on a local printer. When no remote device is
 * set, some printers get whole lists through PrintExtKt with a MyPrintCallback. The others take
 * one PrintBean per record, built here, and print each page through mBluetoothManager with a
 * template chosen from the sheet mode or the print model setting. The field num holds the
 * remaining sheet count: it is loaded from AppSettings at the start of a run, gates every page and
 * drops, and is saved, each time a page succeeds. parseAppreciation must run before a bean's
 * pages, because it sets hasSbo and the back-bill fields that the back-page methods read. Progress
 * goes to the Handler as Message codes, and final results go to ListResultCallBack.
 */
package com.brivitro.print.serial.iml;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.bluetoothlibrary.base.BasePrinterManager;
import com.brivitro.bluetoothlibrary.base.ChannelType;
import com.brivitro.bluetoothlibrary.base.Label;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.bean.Template;
import com.brivitro.bluetoothlibrary.qr.QRBean;
import com.brivitro.bluetoothlibrary.untils.StringUntilsForPrint;
import com.brivitro.db.bean.NonBusinessPrintInfo;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.bean.emum.AppreciationType;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.db.bean.emum.SheetMode;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.net.HttpResult;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.print.api.entity.request.CustomerInfo;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;
import com.brivitro.print.api.entity.response.PushToRemoteDeviceResponse;
import com.brivitro.print.middle.PrintExtKt;
import com.brivitro.print.middle.PrintInit;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.serial.inter.CommonPrinter;
import com.brivitro.print.serial.inter.ListResultCallBack;
import com.brivitro.print.transmit.bean.print.PrintComplete;
import com.brivitro.print.transmit.bean.print.PrintSend;
import com.brivitro.print.transmit.bean.print.PrintSuccess;
import com.brivitro.print.transmit.callback.PrintCallback;
import com.brivitro.print.transmit.exception.PrintException;
import com.brivitro.print.zc.ZCPrintManager;
import com.brivitro.print.zq.ZQPrintManager;
import com.brivitro.utils.common.DateUtils;
import com.brivitro.utils.common.MoneyUtils;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.common.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements CommonPrinter on top of one BasePrinterManager chosen by the constructor, plus the
 * presenters used for remote pushes.
 */
public class MyPrinter implements CommonPrinter {
    /**
     * Receives every status Message: what is a progress position or a negative code, and obj is
     * the text, if any.
     */
    private Handler handler;
    private DbContract.Presenter dbPresenter;
    private PrintContract.Presenter presenter;

    private Context context;
    /**
     * Set to true by hasSbo(list) when a counted appreciation is an SBO or SBO2 type, and read by
     * every back-page method as one of its conditions.
     */
    private boolean hasSbo = false;

    /**
     * Both callbacks are reused for every run, and setCallBack swaps in the listener of the
     * current run; the second one routes results as non-business.
     */
    private final MyPrintCallback myPrintCallback = new MyPrintCallback();
    private final MyPrintCallback nonPrintCallback = new MyPrintCallback(true);

    /**
     * Uses the manager from ZQPrintManager.getInstance, built with the given status SDK.
     */
    public MyPrinter(Handler handler, ZQLabelAutoStatusSDK zqLabelAutoStatusSDK,Context context,PrintContract.Presenter presenter) {
        this.presenter = presenter;
        this.context = context;
        mBluetoothManager = ZQPrintManager.getInstance(context, zqLabelAutoStatusSDK);
        this.handler = handler;
    }


    /**
     * Uses the manager from ZCPrintManager.getInstance.
     */
    public MyPrinter(Handler handler, Context context, PrintContract.Presenter presenter) {
        this.presenter = presenter;
        this.context = context;
        mBluetoothManager = ZCPrintManager.getInstance(context);
        this.handler = handler;
    }

    /**
     * Also keeps dbPresenter, which the remote push uses to mark accepted orders as printed.
     */
    public MyPrinter(Handler handler, Context context, DbContract.Presenter dbPresenter, PrintContract.Presenter presenter) {
        this.presenter = presenter;
        this.context = context;
        this.dbPresenter = dbPresenter;
        this.handler = handler;
        // PrintInit is initialised before YunPrintManager.getInstance is called for the manager.
        PrintInit.INSTANCE.init(context);
        mBluetoothManager = YunPrintManager.getInstance(context);
    }

    /**
     * Every local page method prints through this manager and passes it one of the two timeout
     * constants below.
     */
    private BasePrinterManager<PrintBean, QRBean> mBluetoothManager;

    /**
     * Sheets left, taken from AppSettings.getPrintCount at the start of each local run and lowered
     * by updatePageCount.
     */
    private int num;

    /**
     * OVER_LONG_TIME is passed only by the large two-page and three-page layouts; every other page
     * call passes OVER_TIME.
     */
    private static final int OVER_TIME = 5000;
    private static final int OVER_LONG_TIME = 10000;

    /**
     * A non-null remote device config takes priority over any local printer; otherwise
     * isNotSpecialPrinter picks the PrintExtKt path, which uses isScate, or the per-bean loop
     * here, which does not.
     */
    @Override
    public void doPrint(List<PrintInfoResponse> printBeanList, ListResultCallBack callBack, boolean isScate) {
        PrintConfig2 config2 = AppSettings.getInstance().getRemoteDevice();
        if (config2 != null) {
            pushToRemote(printBeanList, config2, callBack);
            return;
        }
        if (PrinterTypes.isNotSpecialPrinter()) {
            printByDevice(printBeanList, callBack, isScate);
        } else {
            printByDevice(printBeanList, callBack);
        }
    }

    /**
     * Same routing as doPrint for non-business records, except that only the non-special-printer
     * path prints locally.
     */
    @Override
    public void doPrintNonBusinessPrintInfo(List<NonBusinessPrintInfo> printBeanList, ListResultCallBack callBack) {
        PrintConfig2 config2 = AppSettings.getInstance().getRemoteDevice();
        if (config2 != null) {
            pushToRemoteNoNbusiness(printBeanList, config2, callBack);
            return;
        }
        if (PrinterTypes.isNotSpecialPrinter()) {
            printNonBusinessPrintByDevice(printBeanList, callBack);
        }
    }

    private void printByDevice(List<PrintInfoResponse> printBeanList, ListResultCallBack callBack, boolean isScate) {
        // A count of 1 or less is rejected before any page: the listener gets a failure and the
        // handler gets what -1. For example, a stored count of 1 prints nothing.
        num = AppSettings.getInstance().getPrintCount();
        if (num <= 1) {
            callBack.onResult(false, "打印纸不足，请换纸", 0);
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
            return;
        }
        // The listener is attached before PrintExtKt.print, so that the callback events raised by
        // that run reach it.
        myPrintCallback.setCallBack(callBack);
        PrintExtKt.print(printBeanList, myPrintCallback, isScate);
    }

    /**
     * Converts each PrintInfoResponse into a PrintBean, attaches its appreciation data, and prints
     * it in list order, counting the beans that used at least one sheet.
     */
    private void printByDevice(List<PrintInfoResponse> printBeanList, ListResultCallBack callBack) {
        num = AppSettings.getInstance().getPrintCount();
        if (num <= 1) {
            callBack.onResult(false, "打印纸不足，请换纸", 0);
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
            return;
        }
        // Counts beans of which the printer took a sheet (see print()).
        int successSuccess = 0;
        for (int i = 0; i < printBeanList.size(); i++) {
            PrintInfoResponse pb = printBeanList.get(i);
            PrintBean printBean = new PrintBean();
            printBean.setOrderCode(pb.getOrderId());
            printBean.setBarcode(pb.getMailno());
            printBean.setBigPen(pb.getMark());
            printBean.setSendStation(pb.getSiteName());
            // Both dates are taken when the bean is built: the recording time is formatted with
            // formatDate and the print date with formatDateTime.
            printBean.setRecordingTime(DateUtils.formatDate(new Date()));
            printBean.setReceiveName(pb.getReceiveName());
            printBean.setReceivePhone(pb.getReceivePhone());
            printBean.setReceiveAddress(pb.getReceiveAddress());
            printBean.setRemark(pb.getRemark());
            printBean.setSendName(pb.getSendName());
            printBean.setSendPhone(pb.getSendPhone());
            printBean.setSendAddress(pb.getSendAddress());
            // A null goods name is stored as an empty string.
            printBean.setGoodsName(pb.getGoodsName() == null ? "" : pb.getGoodsName());
            printBean.setWeight(pb.getWeight());
            printBean.setGoodsValue(pb.getGoodsValue());
            printBean.setMarks(pb.getChecked());
            printBean.setPrintDate(DateUtils.formatDateTime(new Date()));
            printBean.setInternationalreceiveAddress(pb.getUnionAttachInfo());
            printBean.setUnion(pb.getUnion());
            printBean.setPaiMan(pb.getPaiMan());
            printBean.setReceiveProv(pb.getReceiveProv());
            printBean.setReceiveCity(pb.getReceiveCity());
            printBean.setReceiveArea(pb.getReceiveArea());
            printBean.setReceiveStreet(pb.getReceiveStreet());
            // The flag is true for any getRealName value other than 1.
            printBean.setRealName(pb.getRealName() != 1);
            printBean.setSheetMode(pb.getSheetMode());
            printBean.setPrintCount(pb.getPrintCount());
            printBean.setPrintLogo(AppSettings.getInstance().isUseLogo());
            printBean.setPayType(pb.getPayType());
            printBean.setFee(pb.getParcelFreight());
            printBean.setChannel(pb.getChannel());
            // The employee code is set only for a non-empty staff code; otherwise the bean keeps
            // its own default.
            if (!TextUtils.isEmpty(pb.getStaffCode())) {
                printBean.setEmpCode(pb.getStaffCode());
            }

            // Falls back to the receiver phone as masked by hideTel when the record gives no
            // blank-free concealed mobile.
            String conmer = pb.getConcealReceiverMobile();
            if (StringUtils.isBlank(conmer)) {
                conmer = StringUntilsForPrint.hideTel(pb.getReceivePhone());
            }
            printBean.setConcealReceiverMobile(conmer);
            printBean.setTakingEmpCode(pb.getTakingEmpCode());
            printBean.setTenantName(pb.getTenantName());
            printBean.setFourCode(pb.getFourCode());
            // The first partner check that matches sets the channel type; a record that matches
            // none of them gets DEFAULT.
            if (Validator.isStarunion(pb.getPartnerId())) {
                printBean.setChannelType(ChannelType.STAR);
            } else if (Validator.isInternalExpress(pb.getPartnerId())) {
                printBean.setChannelType(ChannelType.INTERNAL);
            } else if (Validator.isBozhihui(pb.getPartnerId())) {
                printBean.setChannelType(ChannelType.BZH);
            } else {
                printBean.setChannelType(ChannelType.DEFAULT);
            }
            // A union of exactly U_AMZN or U_GEN replaces whatever channel type the partner checks
            // chose.
            if (!TextUtils.isEmpty(pb.getUnion()) && "U_AMZN".equals(pb.getUnion())) {
                printBean.setChannelType(ChannelType.U_AMZN);
            } else if (!TextUtils.isEmpty(pb.getUnion()) && "U_GEN".equals(pb.getUnion())) {
                printBean.setChannelType(ChannelType.U_GEN);
            }

            //处理增值
            parseAppreciation(pb, printBean);

            //**打印
            if (print(printBean, callBack, i)) {
                // A bean counts as printed when print saw num drop, so a bean whose main page
                // printed but whose back page failed still counts.
                successSuccess++;
            }
        }
        // Every failure in this summary, a refused page too, is reported as a paper shortage.
        callBack.onResult(true, successSuccess == printBeanList.size() ? "打印完毕" : successSuccess == 0 ? "打印失败，原因：打印纸不足，失败订单可到打印任务列表重新操作" : "打印成功" + successSuccess + "条，失败" + (printBeanList.size() - successSuccess) + "条，原因：打印纸不足，失败订单可到打印任务列表重新操作", 0);
    }

    /**
     * Returns true when the printer took a sheet of the bean: each taken sheet drops num through
     * updatePageCount, and a refused page does not. num is not re-read here, so after enough
     * sheets every remaining bean in the loop fails here and reports through callBack.
     */
    private boolean print(PrintBean printBean, ListResultCallBack callBack, int i) {
        //**打印
        if (num <= 2) {
            // With num at 2 or less this bean prints nothing: the handler gets what -1 and the
            // listener a failure. With num 4 or 3, the warning below reports num - 1 sheets left,
            // for example 3 when num is 4.
            sendMsg("打印纸不足，请换纸", -1);
            callBack.onResult(false, "打印纸不足，请换纸", 0);
            return false;
        } else if (num <= 4) {
            sendMsg("打印纸剩余" + (num - 1) + "张,请注意换纸", 0);
        }
        // Snapshot of num, used to compare against after the pages have printed.
        int before = num;
        String sheetMode = printBean.getSheetMode();
        // A blank sheet mode or "0" leaves the choice to the print model setting through
        // printLocal.
        if (StringUtils.isBlank(sheetMode) || "0".equals(sheetMode)) {
            printLocal(printBean);
        } else {
            if (SheetMode.PRINT_SHEET_SENDPAGE.getName().equals(sheetMode)) {
                printOneCommon(printBean);
                printOneSend(printBean);
            } else if (SheetMode.PRINT_SHEET.getName().equals(sheetMode)) {
                printOneCommon(printBean);
            } else if (SheetMode.PRINT_SENDPAGE.getName().equals(sheetMode)) {
                printOneSend(printBean);
            } else if (printBean.getChannelType() == ChannelType.STAR) {
                printStarThree(printBean);
            } else if (SheetMode.THREE_NORMAL_76_203.getName().equals(sheetMode)) {
                printThree(printBean);
            } else if (SheetMode.TWO_NORMAL_100_180.getName().equals(sheetMode)) {
                printLargeTwo(printBean);
            } else if (SheetMode.THREE_NORMAL_100_180.getName().equals(sheetMode)) {
                printLargeThree(printBean);
            } else {
                // An unrecognised sheet mode falls back to the print model setting.
                printLocal(printBean);
            }
        }
        // Posts i + 2 as a positive progress position, so the first bean sends 2, apart from the
        // negative codes that the page methods post.
        sendMsg("", i + 2);
        return num < before;
    }

    /**
     * Chooses pages from the print model in AppSettings, which is read again for every bean.
     */
    private void printLocal(PrintBean printBean) {
        int printModel = AppSettings.getInstance().getPrintModel();
        PrintTempName printTempName = PrintTempName.nameOf(printModel);
        // STAR beans: ONE_MAIN prints the common page, its back page and, if enabled, the sender
        // page; any other model prints the star three-part layout, unless the bean is a return
        // order, which gets only the common page.
        if (printBean.getChannelType() == ChannelType.STAR) {
            if (printTempName == PrintTempName.ONE_MAIN) {
                printOneCommon(printBean);
                if (AppSettings.getInstance().isPrintSender()) {
                    printOneSend(printBean);
                }
            } else {
                if (!printBean.getReturnOrder()) {
                    printStarThree(printBean);
                } else {
                    printOneCommon(printBean);
                }
            }
        } else {
            // Non-STAR beans are switched on the print model; ONE_MAIN and any model not listed
            // print the common page plus the optional sender page.
            switch (printTempName) {
                case THREE_MAIN: {
                    printThree(printBean);
                    break;
                }
                case THREE_LARGE_MAIN:
                    printLargeThree(printBean);
                    break;
                case TWO_LARGE_MAIN:
                    printLargeTwo(printBean);
                    break;
                case ONE_MAIN:
                default: {
                    printOneCommon(printBean);
                    if (AppSettings.getInstance().isPrintSender()) {
                        printOneSend(printBean);
                    }
                }
            }
        }
    }

    /**
     * Applies the same sheet-count gate as printByDevice, then passes the whole list to
     * PrintExtKt.printNon with the non-business callback.
     */
    private void printNonBusinessPrintByDevice(List<NonBusinessPrintInfo> printBeanList, ListResultCallBack callBack) {
        num = AppSettings.getInstance().getPrintCount();
        if (num <= 1) {
            callBack.onResult(false, "打印纸不足，请换纸", 0);
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
            return;
        }
        nonPrintCallback.setCallBack(callBack);
        PrintExtKt.printNon(printBeanList, nonPrintCallback);
    }

    private void parseAppreciation(PrintInfoResponse pb, PrintBean printBean) {
        // Runs on the raw list from the record, before checkStarFile can change or extend it.
        hasSbo(pb.getAppreciationDTOS());
        boolean isUamaz = printBean.getChannelType() == ChannelType.U_AMZN || printBean.getChannelType() == ChannelType.U_GEN;
        // U_AMZN and U_GEN beans skip every later step, so labels, return order, standard, privacy
        // and back-bill data are never set for them.
        if (isUamaz) {
            return;
        }
        //处理之星星网面单规则
        List<PrintInfoResponse.AppreciationDTO> tmplaldto = checkStarFile(pb, pb.getAppreciationDTOS());
        List<Label> labelsTemp = new ArrayList<>();
        if (tmplaldto != null && !tmplaldto.isEmpty()) {
            for (PrintInfoResponse.AppreciationDTO appreciationDTO : tmplaldto) {
                // De-duplicates by comparing with the types of the labels already built. A type-14
                // entry is stored as type 10, so a later type-10 entry is dropped as a duplicate,
                // while a second type-14 entry is not matched, because 14 differs from 10.
                boolean hasAddded = false;
                for (Label ap : labelsTemp) {
                    if (ap.getType() == appreciationDTO.getType()) {
                        hasAddded = true;
                        break;
                    }
                }
                // Entries of types 9, 13, 19, 20, 21 and 24 never become labels.
                if (!hasAddded && appreciationDTO.getType() != 9
                        && appreciationDTO.getType() != 13
                        && appreciationDTO.getType() != 19
                        && appreciationDTO.getType() != 20
                        && appreciationDTO.getType() != 21
                        && appreciationDTO.getType() != 24
                ) {
                    Label label = new Label();
                    label.setAmount(appreciationDTO.getAmount());
                    label.setBackBillCode(appreciationDTO.getBackBillCode());
                    label.setConcealReceiverMobile(appreciationDTO.getConcealReceiverMobile());
                    label.setConcealSendMobile(appreciationDTO.getConcealSendMobile());
                    label.setDetail(appreciationDTO.getDetail());
                    label.setPaperOrder(appreciationDTO.isPaperOrder());
                    label.setPrice(appreciationDTO.getPrice());
                    label.setStatus(appreciationDTO.getStatus());
                    if (appreciationDTO.getType() == 14) {
                        label.setType(10);
                    } else {
                        label.setType(appreciationDTO.getType());
                    }
                    label.setPriority(appreciationDTO.getPriority());
                    labelsTemp.add(label);
                }
            }
        }
        // Set even when empty, so every bean that gets this far carries a non-null label list.
        printBean.setLabels(labelsTemp);

        List<PrintInfoResponse.AppreciationDTO> list = pb.getAppreciationDTOS();
        if (list == null || list.isEmpty()) {
            return;
        }
        //处理是否逆向单
        returnOrder(printBean, list);
        //处理是否标准件
        this.setStandard(printBean, list);
        //处理是否隐私面单
        isPrivacyFaceSheet(printBean, list);
        // Only the first SBO or SBO2 entry supplies the back-bill data.
        for (PrintInfoResponse.AppreciationDTO appreciation : list) {
            if (appreciation.getType() == AppreciationType.SBO.getType() || appreciation.getType() == AppreciationType.SBO2.getType()) {
                setBackBill(pb, printBean, appreciation);
                break;
            }
        }
    }

    /**
     * Builds a new Message whose what is the position and whose obj is the text, and sends it to
     * the handler.
     */
    private void sendMsg(String msg, int position) {
        Message message = new Message();
        message.what = position;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * A non-return-order bean becomes standard if any entry has the BK type; this method only ever
     * sets the flag to true.
     */
    private void setStandard(PrintBean b, List<PrintInfoResponse.AppreciationDTO> list) {
        if (!b.getReturnOrder()) {
            for (PrintInfoResponse.AppreciationDTO appreciation : list) {
                if (appreciation.getType() == AppreciationType.BK.getType()) {
                    b.setStandard(true);
                    return;
                }
            }
        }
    }

    /**
     * Uses the first YSMD entry: the receiver phone comes from that entry, or from the bean's
     * concealed mobile when the entry's is blank, and the sender phone is replaced only when the
     * entry has a non-blank one.
     */
    private void isPrivacyFaceSheet(PrintBean printBean, List<PrintInfoResponse.AppreciationDTO> list) {
        for (PrintInfoResponse.AppreciationDTO appreciation : list) {
            if (appreciation.getType() == AppreciationType.YSMD.getType()) {
                printBean.setPrivacyFaceSheet(true);
                printBean.setConcealReceiverPhone(StringUtils.isBlank(appreciation.getConcealReceiverMobile()) ? printBean.getConcealReceiverMobile() : appreciation.getConcealReceiverMobile());
                if (!StringUtils.isBlank(appreciation.getConcealSendMobile())) {
                    printBean.setConcealSendPhone(appreciation.getConcealSendMobile());
                }
                break;
            }
        }
    }

    /**
     * Counts entries of the listed types, and the count check at the top of each pass stops the
     * loop once two are counted. For example, [DOA, COD, SBO] returns before reaching SBO and
     * leaves hasSbo as it was, while [SBO, DOA] sets it.
     */
    private void hasSbo(List<PrintInfoResponse.AppreciationDTO> list) {
        if (list == null) {
            return;
        }

        if (!list.isEmpty()) {
            int count = 0;
            for (PrintInfoResponse.AppreciationDTO appreciation : list) {
                if (count >= 2) {
                    return;
                }
                if (appreciation.getType() == AppreciationType.DOA.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.COD.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.COSTD.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.INS.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.VIP.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.SHDD.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.YXS.getType()) {
                    count++;
                }
                if (appreciation.getType() == AppreciationType.SBO.getType()) {
                    count++;
                    hasSbo = true;
                }
                if (appreciation.getType() == AppreciationType.SBO2.getType()) {
                    count++;
                    hasSbo = true;
                }
                if (appreciation.getType() == AppreciationType.TCJ.getType()) {
                    count++;
                }
            }
        }
    }

    /**
     * A back page prints only when the channel is not U_AMZN or U_GEN, a back bill code is
     * present, hasSbo is true and the order is not a paper order; the original barcode is copied
     * into originalBillcode first.
     */
    private void printLargeThreeBack(PrintBean printBean) {
        if (printBean.getChannelType() != ChannelType.U_AMZN && printBean.getChannelType() != ChannelType.U_GEN) {
            if (!TextUtils.isEmpty(printBean.getBackBillcode()) && hasSbo && !printBean.isPaperOrder()) {
                printBean.setTemplate(Template.LARGE_BACK_THREE);
                printBean.setOriginalBillcode(printBean.getBarcode());
                if (mBluetoothManager.printLargeThreePage(printBean, OVER_LONG_TIME)) {
                    sendMsg(printBean.getOrderCode(), -9);
                    updatePageCount();
                }
            }
        }
    }

    /**
     * The back page is tried whether or not the main page printed.
     */
    private void printLargeThree(PrintBean printBean) {
        printBean.setTemplate(Template.LARGE_THREE);
        if (mBluetoothManager.printLargeThreePage(printBean, OVER_LONG_TIME)) {
            sendMsg(printBean.getOrderCode(), -8);
            updatePageCount();
        }
        printLargeThreeBack(printBean);
    }

    /**
     * Same conditions as the large three-part back page, but it uses the two-part template and
     * posts code -11.
     */
    private void printLargeTwoBack(PrintBean printBean) {
        if (printBean.getChannelType() != ChannelType.U_AMZN && printBean.getChannelType() != ChannelType.U_GEN) {
            if (!TextUtils.isEmpty(printBean.getBackBillcode()) && hasSbo && !printBean.isPaperOrder()) {
                printBean.setTemplate(Template.LARGE_BACK_TWO);
                printBean.setOriginalBillcode(printBean.getBarcode());
                if (mBluetoothManager.printLargeTwoPage(printBean, OVER_LONG_TIME)) {
                    sendMsg(printBean.getOrderCode(), -11);
                    updatePageCount();
                }
            }
        }
    }

    /**
     * The back page is tried whether or not the main page printed.
     */
    private void printLargeTwo(PrintBean printBean) {
        printBean.setTemplate(Template.LARGE_TWO);
        if (mBluetoothManager.printLargeTwoPage(printBean, OVER_LONG_TIME)) {
            sendMsg(printBean.getOrderCode(), -10);
            updatePageCount();
        }
        printLargeTwoBack(printBean);
    }

    /**
     * The code posted for each page depends on the print model setting: -3 or -4 for the main page
     * and -7 or -6 for the back page. Unlike the other back-page methods, this one does not check
     * the union channel.
     */
    private void printStarThree(PrintBean printBean) {
        printBean.setTemplate(Template.STAR_THREE);
        if (mBluetoothManager.printStarLinkPage(printBean, OVER_TIME)) {
            int printModel = AppSettings.getInstance().getPrintModel();
            PrintTempName printTempName = PrintTempName.nameOf(printModel);
            if (printTempName == PrintTempName.THREE_MAIN) {
                sendMsg(printBean.getOrderCode(), -3);
            } else {
                sendMsg(printBean.getOrderCode(), -4);
            }
            updatePageCount();
        }
        if (!TextUtils.isEmpty(printBean.getBackBillcode()) && hasSbo && !printBean.isPaperOrder()) {
            printBean.setTemplate(Template.STAR_BACK_THREE);
            printBean.setOriginalBillcode(printBean.getBarcode());
            if (mBluetoothManager.printStarLinkPage(printBean, OVER_TIME)) {
                int printModel = AppSettings.getInstance().getPrintModel();
                PrintTempName printTempName = PrintTempName.nameOf(printModel);
                if (printTempName == PrintTempName.THREE_MAIN) {
                    sendMsg(printBean.getOrderCode(), -7);
                } else {
                    sendMsg(printBean.getOrderCode(), -6);
                }
                updatePageCount();
            }
        }
    }

    /**
     * The standard page uses the COMMON_ONE template and never prints a back page.
     */
    private void printStandardOne(PrintBean printBean) {
        printBean.setTemplate(Template.COMMON_ONE);
        if (mBluetoothManager.printOnePageStandardPage(printBean, OVER_TIME)) {
            sendMsg(printBean.getOrderCode(), -4);
            updatePageCount();
        }
    }

    /**
     * A return order gets only the common page, a standard bean gets only the standard page, and
     * any other bean gets the three-part page followed by its back page.
     */
    private void printThree(PrintBean printBean) {
        if (!printBean.getReturnOrder()) {
            if (printBean.isStandard()) {
                printStandardOne(printBean);
            } else {
                printBean.setTemplate(Template.COMMON_THREE);
                if (mBluetoothManager.printThreePage(printBean, OVER_TIME)) {
                    sendMsg(printBean.getOrderCode(), -3);
                    updatePageCount();
                }
                printThreeBack(printBean);
            }
        } else {
            printOneCommon(printBean);
        }
    }

    private void printThreeBack(PrintBean printBean) {
        if (printBean.getChannelType() != ChannelType.U_AMZN && printBean.getChannelType() != ChannelType.U_GEN) {
            if (!TextUtils.isEmpty(printBean.getBackBillcode()) && hasSbo && !printBean.isPaperOrder()) {
                printBean.setTemplate(Template.COMMON_BACK_THREE);
                printBean.setOriginalBillcode(printBean.getBarcode());
                if (mBluetoothManager.printThreePage(printBean, OVER_TIME)) {
                    sendMsg(printBean.getOrderCode(), -7);
                    updatePageCount();
                }
            }
        }
    }

    /**
     * Prints the main page and then tries the back page on the same bean.
     */
    private void printOneCommon(PrintBean printBean) {
        printBean.setTemplate(Template.COMMON_ONE);
        if (mBluetoothManager.printOnePageCommonPage(printBean, OVER_TIME)) {
            sendMsg(printBean.getOrderCode(), -4);
            updatePageCount();
        }
        printOneBack(printBean);
    }

    private void printOneSend(PrintBean printBean) {
        printBean.setTemplate(Template.COMMON_SEND_ONE);
        // Clears originalBillcode, which printOneBack may already have set on this bean, before
        // the sender page prints.
        printBean.setOriginalBillcode(null);
        if (mBluetoothManager.printOnePageSendPage(printBean, OVER_TIME)) {
            sendMsg(printBean.getOrderCode(), -5);
            updatePageCount();
        }
    }

    private void printOneBack(PrintBean printBean) {
        if (printBean.getChannelType() != ChannelType.U_AMZN && printBean.getChannelType() != ChannelType.U_GEN) {
            // The template is switched to COMMON_BACK_ONE before the conditions are checked, so
            // the bean keeps that template even when no back page prints.
            printBean.setTemplate(Template.COMMON_BACK_ONE);
            if (!TextUtils.isEmpty(printBean.getBackBillcode()) && hasSbo && !printBean.isPaperOrder()) {
                printBean.setOriginalBillcode(printBean.getBarcode());
                if (mBluetoothManager.printOnePageCommonPage(printBean, OVER_TIME)) {
                    sendMsg(printBean.getOrderCode(), -6);
                    updatePageCount();
                }
            }
        }
    }

    /**
     * Any RFO entry marks the bean as a return order; the flag is never cleared here.
     */
    private void returnOrder(PrintBean b, List<PrintInfoResponse.AppreciationDTO> list) {
        for (PrintInfoResponse.AppreciationDTO appreciation : list) {
            if (appreciation.getType() == AppreciationType.RFO.getType()) {
                b.setReturnOrder(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Lowers num only while it is above 0 and saves each new value, so a count of 3 becomes 2 both
     * in memory and in AppSettings.
     */
    private void updatePageCount() {
        if (num > 0) {
            num--;
            AppSettings.getInstance().setPrintCountValue(num);
        }
    }

    /**
     * 处理之星星网面单规则
     *
     * @param list
     */
    private List<PrintInfoResponse.AppreciationDTO> checkStarFile(PrintInfoResponse pb, List<PrintInfoResponse.AppreciationDTO> list) {
        // Applies only to partners that pass isStarunionF: the first XLWJ entry is retyped in
        // place to BK, or a bare BK entry is appended when there is none, so such records always
        // end up with a BK entry.
        if (Validator.isStarunionF(pb.getPartnerId())) {
            if (list == null) {
                list = new ArrayList<>();
            }
            boolean has = false;
            for (PrintInfoResponse.AppreciationDTO appreciation : list) {
                if (appreciation.getType() == AppreciationType.XLWJ.getType()) {
                    has = true;
                    appreciation.setType(AppreciationType.BK.getType());
                    break;
                }
            }
            if (!has) {
                PrintInfoResponse.AppreciationDTO appreciation = new PrintInfoResponse.AppreciationDTO();
                appreciation.setType(AppreciationType.BK.getType());
                list.add(appreciation);
            }
        }

        return list;
    }

    /**
     * The back mark, site, PaiMan and bill code are copied only when the record has a back-bill
     * mark; the paper-order flag is always taken from the given entry.
     */
    public void setBackBill(PrintInfoResponse pb, PrintBean printBean, PrintInfoResponse.AppreciationDTO obj) {
        PrintInfoResponse.BigMark mark = pb.getAppreciationBackBillMark();
        if (mark != null) {
            printBean.setBackMark(mark.getMark());
            printBean.setBackSite(mark.getSiteName());
            printBean.setBackPaiMan(mark.getPaiMan());
            printBean.setBackBillcode(pb.getAppreciationBackBillCode());
        }
        printBean.setPaperOrder(obj.isPaperOrder());
    }


    /**
     * 云打印推送 数据封装
     *
     * @param data
     */
    private void pushToRemote(List<PrintInfoResponse> data, PrintConfig2 starPrinter, ListResultCallBack callBack) {
        // Lists of more than 40 are refused with a failure to the listener.
        if (data != null && data.size() > 40) {
            callBack.onResult(false, "最多只能推送40单", 0);
            return;
        }
        List<PushToRemoteDeviceRequest.PrintInfo> requestData = new ArrayList<>();
        PushToRemoteDeviceRequest pushToRemoteDeviceRequest = new PushToRemoteDeviceRequest();
        // The config's phone, code and remark are sent as the printer id, device id and qrcode id.
        pushToRemoteDeviceRequest.setPrinterId(starPrinter.getPhone());
        pushToRemoteDeviceRequest.setDeviceId(starPrinter.getCode());
        pushToRemoteDeviceRequest.setQrcodeId(starPrinter.getRemark());
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setCustomerCode(AppSettings.getInstance().getUserPhone());
        customerInfo.setCustomerName(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag());
        customerInfo.setCustomerPhone(AppSettings.getInstance().getUserPhone());
        pushToRemoteDeviceRequest.setCustomerInfo(customerInfo);
        for (PrintInfoResponse datum : data) {
            PushToRemoteDeviceRequest.PrintInfo printInfo = new PushToRemoteDeviceRequest.PrintInfo();
            printInfo.setPartnerCode(datum.getOrderId());
            PushToRemoteDeviceRequest.PrintParamBean printParamBean = new PushToRemoteDeviceRequest.PrintParamBean();
            printParamBean.setMailNo(datum.getMailno());
            printParamBean.setPrintBagaddr(datum.getSiteName());
            printParamBean.setPrintMark(datum.getMark());
            printInfo.setPrintParam(printParamBean);

            printInfo.setSiteName(datum.getSiteName());
            printInfo.setRemark(datum.getRemark());
            printInfo.setUnion(datum.getUnion());
            printInfo.setUnionAttachInfo(datum.getUnionAttachInfo());
            printInfo.setGoodsName(datum.getGoodsName());
            printInfo.setWeight(datum.getWeight());
            printInfo.setRealName(datum.getRealName());
            printInfo.setSheetMode(datum.getSheetMode());

            // Freight is converted to cents before it is sent.
            printInfo.setFreight(MoneyUtils.toCents(datum.getParcelFreight()));

            printInfo.setStaffCode(datum.getStaffCode());
            printInfo.setChecked(datum.getChecked());
            printInfo.setRepetition(datum.getRepeat());

            // Pay type defaults to CASH; a pay type text that matches the second check overrides
            // one that matches the first, so a text matching both becomes MS.
            String payType = "CASH";
            if (!TextUtils.isEmpty(datum.getPayType()) && datum.getPayType().contains("到付")) {
                payType = "COSTD";
            }
            if (!TextUtils.isEmpty(datum.getPayType()) && datum.getPayType().contains("月结")) {
                payType = "MS";
            }
            printInfo.setPayType(payType);

            printInfo.setPartnerId(datum.getPartnerId());
            PushToRemoteDeviceRequest.SenderBean sender = new PushToRemoteDeviceRequest.SenderBean();
            sender.setName(datum.getSendName());
            sender.setMobile(datum.getSendPhone());
            sender.setProv(datum.getSendProv());
            sender.setCity(datum.getSendCity());
            sender.setCounty(datum.getSendArea());
            sender.setAddress(datum.getSendStreet());
            printInfo.setSender(sender);

            PushToRemoteDeviceRequest.ReceiverBean receiverBean = new PushToRemoteDeviceRequest.ReceiverBean();
            receiverBean.setName(datum.getReceiveName());
            receiverBean.setMobile(datum.getReceivePhone());
            receiverBean.setProv(datum.getReceiveProv());
            receiverBean.setCity(datum.getReceiveCity());
            receiverBean.setCounty(datum.getReceiveArea());
            receiverBean.setAddress(datum.getReceiveStreet());
            printInfo.setReceiver(receiverBean);


            // Appreciation entries are sent as the record holds them, without the label filtering
            // used for local printing.
            printInfo.setAppreciationDTOS(datum.getAppreciationDTOS());
            printInfo.setDestinationType(datum.getDestinationType());
            printInfo.setDestinationTypeName(datum.getDestinationTypeName());
            printInfo.setReturnSiteName(datum.getReturnSiteName());

            printInfo.setTakingEmpCode(datum.getTakingEmpCode());
            printInfo.setTakingEmpName(datum.getTakingEmpName());
            printInfo.setMerchantName(datum.getMerchantName());
            printInfo.setPrintSiteName(datum.getPrintSiteName());
            requestData.add(printInfo);
        }
        pushToRemoteDeviceRequest.setPrintInfos(requestData);
        // The result arrives asynchronously; the listener is called from either observer method
        // below.
        presenter.pushToRemoteDevice(pushToRemoteDeviceRequest, new ErrorHandlingObserver<HttpResult>() {
            @Override

            protected void onErrorResponse(String s, String s1) {
                callBack.onResult(false, s, 0);
            }

            @Override
            public void onNext(@NonNull HttpResult httpResult) {
                try {
                    String msg = httpResult.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "远程推送打印失败";
                    }
                    PushToRemoteDeviceResponse response = JsonUtil.fromJson(JsonUtil.toJson(httpResult.getResult()), PushToRemoteDeviceResponse.class);
                    if (response.getcMc() == null || response.getcMc().size() == 0) {
                        callBack.onResult(false, msg, 0);
                    } else {
                        //更新数据库成功的
                        for (PushToRemoteDeviceResponse.CMc item : response.getcMc()) {
                            List<PrintInfoResponse> infoResponses = dbPresenter.getPrintBeanByOrder(item.getPartnerCode());
                            for (PrintInfoResponse infoResponse : infoResponses) {
                                infoResponse.setUploadStatus("1");
                                infoResponse.setIsPrint("1");
                                dbPresenter.updatePrinter(infoResponse, context);
                            }
                        }
                        // Equal counts report full success. With more records than accepted orders
                        // it reports a partial result, for example 7 of 10 as 7 succeeded and 3
                        // failed, together with the server message.
                        if (data.size() == response.getcMc().size()) {
                            callBack.onResult(true, "打印任务已成功推送给远程设备", 0);
                        } else if (data.size() > response.getcMc().size()) {
                            int num = data.size() - response.getcMc().size();
                            callBack.onResult(true, "云打印任务推送成功" + response.getcMc().size() + "条,失败" + num + "条，失败原因：" + msg, 0);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a failed JSON conversion of the result, is reported
                    // as a failed remote push.
                    e.printStackTrace();
                    callBack.onResult(false, "远程推送打印失败", 0);
                }
            }
        });
    }

    /**
     * Sends only the record ids, each turned into a string, with the same 40-record limit and
     * device ids as the waybill push.
     */
    private void pushToRemoteNoNbusiness(List<NonBusinessPrintInfo> printBeanList, PrintConfig2 config2, ListResultCallBack callBack) {
        if (printBeanList != null && printBeanList.size() > 40) {
            callBack.onResult(false, "最多只能推送40单", 0);
            return;
        }
        List<String> ids = new ArrayList<>();
        PushToRemoteDeviceNonRequest pushToRemoteDeviceRequest = new PushToRemoteDeviceNonRequest();
        pushToRemoteDeviceRequest.setPrinterId(config2.getPhone());
        pushToRemoteDeviceRequest.setDeviceId(config2.getCode());
        pushToRemoteDeviceRequest.setQrcodeId(config2.getRemark());
        for (NonBusinessPrintInfo item : printBeanList) {
            ids.add("" + item.getRecordId());
        }

        pushToRemoteDeviceRequest.setRecordIds(ids);
        presenter.pushToRemoteDeviceNonBusiness(pushToRemoteDeviceRequest, new ErrorHandlingObserver<HttpResult>() {
            @Override
            protected void onErrorResponse(String s, String s1) {
                callBack.onResult(false, s, 0);
            }

            @Override
            public void onNext(@NonNull HttpResult httpResult) {
                try {
                    String msg = httpResult.getMessage();
                    // The server status and message are passed to the listener unchanged.
                    callBack.onResult(httpResult.getStatus(), msg, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns PrintCallback events into handler messages or listener results. isNonBusiness decides
     * whether failures and bill codes go to the handler or to the listener.
     */
    private class MyPrintCallback implements PrintCallback {


        private boolean isNonBusiness;

        public MyPrintCallback(boolean isNonBusiness) {
            this.isNonBusiness = isNonBusiness;
        }

        public MyPrintCallback() {

        }

        public void setCallBack(ListResultCallBack printCallBack) {
            this.printCallBack = printCallBack;
        }

        private ListResultCallBack printCallBack;

        @Override
        public void onPrintStart(String s) {

        }

        @Override
        public void onPrintFail(PrintException e) {
            // The failed count is the total minus the successes that the exception reports.
            int total = e.getAllAnyTotalNum();
            int success = e.getAllAnySuccessNum();
            int fail = total - success;
            // -3: out of paper
            if (e.getCode() == -3) {
                if (fail != 0) {
                    // For non-business runs a partial out-of-paper failure posts nothing.
                    if (isNonBusiness) {
                        return;
                    }
                    sendMsg("打印成功" + success + "条，失败" + fail + "条，原因：打印纸不足，失败订单可到首页-待打印中重新操作", 0);
                } else {
                    sendMsg("打印纸不足，请换纸", -1);
                }
            } else {
                // Every failure code other than -3 posts -2 with the printer's message.
                sendMsg("打印机" + e.getMsg(), -2);
            }
        }


        @Override
        public void onPrintSend(PrintSend printSend) {
            // Posts the overall index from the event as a positive progress position.
            int success = printSend.getAllAnyIndex();
            sendMsg("", success);
        }


        @Override
        public void onPrintSuccess(PrintSuccess success) {
            // Only a String extra is treated as a bill code, and only then is a sheet counted;
            // business runs post it as -12, and non-business runs pass it to the listener with
            // code 12.
            Object object = success.getSheet().getExtra2();
            if (object instanceof String) {
                String billCode = (String) object;
                if (!isNonBusiness) {
                    sendMsg(billCode, -12);
                } else {
                    printCallBack.onResult(true, billCode, 12);
                }
                updatePageCount();
            }
        }

        @Override
        public void onPrintComplete(PrintComplete complete) {
            // A total of -1, or any failure, gives the listener false with an empty message.
            int total = complete.getAllAnyTotalNum();
            int success = complete.getAllAnySuccessNum();
            int fail = total - success;
            if (total != -1 && fail == 0) {
                printCallBack.onResult(true, "打印完毕", 0);
            } else {
                printCallBack.onResult(false, "", 0);
            }
        }

        /**
         * Lets a caller switch an existing callback between business and non-business routing.
         */
        public void setNonBusiness(boolean nonBusiness) {
            isNonBusiness = nonBusiness;
        }
    }

}
