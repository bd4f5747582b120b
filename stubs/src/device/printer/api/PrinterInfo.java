// Stand-in for the label-printer SDK's printer description (device.printer.api.PrinterInfo).
package device.printer.api;

import android.bluetooth.BluetoothSocket;

public class PrinterInfo {
    private BluetoothSocket socket;
    private String paperWidth;
    private String modelName;
    private String manufacturer;
    private String deviceName;
    private String address;
    private String printerName;
    private String version = "";

    public BluetoothSocket getSocket() {
        return socket;
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    /** The printer's name as it reports it, else the Bluetooth name. */
    public String getName() {
        return printerName != null ? printerName : deviceName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
