/*
 * Empty abstract Thread subclass that serves as SocketThread's base type.
 */
package printer.bluetooth;

public abstract class BluetoothWorkerThread extends Thread {
}
