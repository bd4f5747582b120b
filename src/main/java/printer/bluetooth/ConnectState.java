/*
 * SocketThread.getConnectState returns only Connected or NoConnect.
 */
package printer.bluetooth;

public enum ConnectState {
    Connected,
    NoConnect,
    Connecting
}
