package com.brivitro.basebiz.sp;

import com.brivitro.basebiz.sp.bean.PrinterDevice;
import com.brivitro.basebiz.sp.model.PrintConfig2;

/**
 * The printer screens' view of the saved settings. It keeps them where the rest of the app reads
 * them: the cloud printer as AppSettings' remote device, the paper count as its print count, the
 * registration info as its device info.
 */
public class SpManager {
    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    private SpManager() {
    }

    /**
     * null clears the bound cloud printer. A device given here is the PrintConfig2 read from its QR
     * code or from getCloudPrinter.
     */
    public void setCloudPrinter(PrinterDevice device) {
        AppSettings.getInstance().setRemoteDevice((PrintConfig2) device);
    }

    public PrinterDevice getCloudPrinter() {
        return AppSettings.getInstance().getRemoteDevice();
    }

    public void setPaperNum(int paperNum) {
        AppSettings.getInstance().setPrintCount(paperNum);
    }

    public <T> T getObject(Class<T> clz) {
        return AppSettings.getInstance().getDeviceInfo(clz);
    }
}
