/*
 * Runs each Bluetooth session on its own SocketThread: connect starts a fresh thread for the given
 * device config, and disconnect, writes and state queries go to the current thread. Before any
 * connect these calls do nothing, and getState returns the cached state field.
 */
package printer.bluetooth;

public class BluetoothConnection extends ConnectionBase {
    private SocketThread thread;


    @Override
    public void connect(Object arg) throws Exception {

        System.out.println("com.rt.printerlibrary.connect.BluetoothInterface.connect:" + arg.toString() );
        if (!(arg instanceof BluetoothDeviceConfig)) {

            throw new Exception("Method com.rt.printerlibrary.connect.BluetoothInterface.connect's param must be BluetoothEdrConfigBean");
        }

        BluetoothDeviceConfig config = (BluetoothDeviceConfig) arg;
        if(thread == null) {
            thread = new SocketThread( config);
        }
        else {
            // Interrupting does not close the old socket; that thread closes it and reports state
            // 0 at its next sleep between reads.
            thread.interrupt();
            thread = new SocketThread( config);
        }
        // The listener is set before start() so that early callbacks carry this connection.
        thread.setListener(this);
        thread.start();
    }

    @Override
    public void disconnect() {
        if(thread != null) {
            thread.close();
        }
    }

    @Override
    public ConnectState getState() {
        if (thread != null) {
            state = thread.getConnectState() ;
        }
        return state;
    }

    @Override
    public void write(byte[] buffer) {
        if (thread != null) {
            thread.write(buffer);
        }
    }

    @Override
    public void writeWithLength(byte[] buffer, int length) {
        if(thread != null)  {
            // Unlike write, this returns before sending, because the bytes go out on a separate
            // thread.
            thread.writeAsync(buffer,length);
        }
    }
}
