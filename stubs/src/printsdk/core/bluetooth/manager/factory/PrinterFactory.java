// Stand-in for the print SDK's printer factory (printsdk.core): picks the driver for a Bluetooth printer by the
// name it advertises, with the same name prefixes as print.core.printer.device.PrinterManufacturerKt.
package printsdk.core.bluetooth.manager.factory;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.brivitro.print.core.printer.device.PrinterManufacturer;
import com.brivitro.print.core.printer.device.PrinterManufacturerKt;
import com.jq.android.jqprinter.ZTO_JQ_Printer;
import com.qr.print.QRPrinter;

import device.printer.api.LabelPrinter;
import printer.bluetooth.ZicoxPrinter;
import solravia.ZTOPrint;

public class PrinterFactory {

    public static LabelPrinter create(BluetoothDevice device, Context context) {
        return createByName(device.getName(), context);
    }

    /** QR, JQ (JLP/JQ) and HM (HPRT) printers get their own drivers; every other name the Zicox one. */
    public static LabelPrinter createByName(String name, Context context) {
        String n = name == null ? "" : name;
        PrinterManufacturer manufacturer = PrinterManufacturerKt.manufacturerByName(n);
        if (manufacturer == PrinterManufacturer.QR.INSTANCE) {
            return new QRPrinter(context);
        } else if (manufacturer == PrinterManufacturer.JQ.INSTANCE || n.startsWith("JQ")) {
            return new ZTO_JQ_Printer(context);
        } else if (manufacturer == PrinterManufacturer.HM.INSTANCE) {
            return new ZTOPrint(context);
        }
        return new ZicoxPrinter();
    }
}
