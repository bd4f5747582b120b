/*
 * Abstract connection type. Subclasses implement connecting, disconnecting, state and writes, and
 * the worker thread stores the config and open socket here through the setters once connected.
 * state is a package-visible cache that BluetoothConnection.getState refreshes.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothSocket;

public abstract class ConnectionBase<Config> {

    ConnectState state;

    private Config config;
    private BluetoothSocket socket;
    public BluetoothSocket getSocket() {
        return socket;
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }
    public void setConfig(Config config) {
        this.config = config;
    }


    abstract public void connect(Config arg) throws Exception;

    abstract public void disconnect();

    abstract public ConnectState getState();

    abstract public void write(byte[] bytes) ;

    abstract public void writeWithLength(byte[] mBuffer, int count) ;
}
