// Stand-in for the ZQ printer SDK's port interface (com.cydalin.port.PrinterPort, vendor jar not to be had):
// the members its Wi-Fi port implements.
package com.cydalin.port;

public interface PrinterPort {
    int write(byte[] data);

    int read(byte[] buffer, int byteCount, int timeOut);

    void notifyStatus(int status, String message);

    boolean isBusy();

    String[] findPrinters(boolean modify);

    int connect();

    void close();

    int clearInput();

    int testConnection();
}
