/*
 * Worker thread owning one RFCOMM link: run connects on this thread and then loops reading,
 * passing each event to every ListenerRegistry listener along with the BluetoothConnection given
 * to setListener. Writes arrive from other threads; write and writeWithLength share the object
 * lock, and writeAsync runs writeWithLength on a new thread. Failures in connect, read or write go
 * through close, which releases the streams and socket, stops the read loop and reports state 0.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class SocketThread extends BluetoothWorkerThread {
    /**
     * The standard Serial Port Profile UUID, the service the socket connects to.
     */
    private final UUID serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private InputStream inputStream;
    private OutputStream outputStream;
    private BluetoothSocket socket;
    /**
     * close clears this, which ends readLoop at its next check; run sets it back to true first.
     */
    private boolean running = true;
    private BluetoothDeviceConfig  config;
    private BluetoothConnection listener;

    public SocketThread(BluetoothDeviceConfig mconfig) {
        this.config = mconfig;
    }


    /**
     * Blocks in socket.connect until the link is up or fails; discovery is cancelled first because
     * an ongoing scan slows connection attempts. On failure, close reports state 0 and leaves
     * running false, so readLoop returns at once.
     */
    private void connect3(BluetoothDeviceConfig config1) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.cancelDiscovery();

        try {
            socket = config1.device.createRfcommSocketToServiceRecord(serviceUuid);
            socket.connect();
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            onConnected(socket);

        } catch (IOException e) {
            e.printStackTrace();
            // 连接失败，将running设为false，中断并结束整个线程
            close();
            running = false;
        }
    }

    /**
     * The owning connection receives the config and socket before each notification, so a listener
     * reading them from it sees this link; with no owner set, listeners get null as the
     * connection.
     */
    private void onConnected(final BluetoothSocket socket) {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        ArrayList<ConnectionListener> listeners = registry.getListeners();
        for (ConnectionListener listener1 : listeners) {
            ConnectionBase base = listener;
            if (base != null) {
                base.setConfig(config);
                base.setSocket(socket);
            }
            listener1.onStateChanged(base, 1);
        }
    }

    /**
     * Each pass reads into a new 1024-byte array, so listeners may keep the one they receive; only
     * its first count bytes are valid.
     */
    private void readLoop() {
        while (socket != null && running) {
            byte[] buffer = new byte[1024];
            try {
                int count = inputStream.read(buffer);
                // End of stream (-1) notifies nobody; the loop keeps polling every 20 ms until
                // running is cleared or an exception occurs.
                if (count != -1) {
                    ListenerRegistry registry = ListenerRegistry.getInstance();
                    ArrayList<ConnectionListener> listeners = registry.getListeners();
                    for (ConnectionListener listener1 : listeners) {
                        ConnectionBase base = listener;
                        if (base != null) {
                            base.setConfig(config);
                        }
                        listener1.onData(base, buffer, count);
                    }
                }
                // An interrupt from BluetoothConnection.connect takes effect here, through the
                // InterruptedException branch.
                sleep(20);
            } catch (IOException e) {
                e.printStackTrace();
                // If close already cleared running, the exception does not lead to another close,
                // and the while condition ends the loop.
                if (running) {
                    close();
                    break;
                }
            } catch (InterruptedException f) {
                f.printStackTrace();
                if (running) {
                    close();
                    break;
                }
            } catch (Exception g) {
                g.printStackTrace();
                if (running) {
                    close();
                    break;
                }
            }
        }
    }

    // 断开连接通知
    private void notifyDisconnected() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        ArrayList<ConnectionListener> arrayList = registry.getListeners();
        for (ConnectionListener connectionListener : arrayList)  {
            ConnectionBase base = listener;
            if (base != null) {
                base.setConfig(config);
            }
            connectionListener.onStateChanged(base, 0);
        }
    }

    /**
     * Each resource is closed in its own try so that one failure does not skip the rest. Listeners
     * get state 0 on every call, including after a failed connect that never reported 1.
     */
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception f) {
            f.printStackTrace();
        }

        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception g) {
            g.printStackTrace();
        }
        // 将这个标志置为false，run方法所在的循环就会终止，然后线程就会销毁
        running = false;
        // 通知所有监听者连接已断开
        notifyDisconnected();
    }

    /**
     * A null socket (no attempt yet, or creation failed) and an unconnected socket both give
     * NoConnect, including while connect3 is still blocking.
     */
    public ConnectState getConnectState() {
        ConnectState state1 = ConnectState.NoConnect;
        if (socket == null) {
            return state1;
        }
        if (socket.isConnected()) {
            state1 = ConnectState.Connected;
        } else {
            state1 = ConnectState.NoConnect;
        }
        return state1;
    }

    public void setListener(BluetoothConnection bluetoothInterface) {
     this.listener = bluetoothInterface;
    }

    /**
     * Sends the whole array on the caller's thread; before the streams exist the data is dropped,
     * and an IOException closes the link.
     */
    synchronized public void write(byte[] buffer) {
        if (outputStream != null) {
            try {
                int len1 = buffer.length;
                outputStream.write(buffer);
            } catch (IOException e) {
                e.printStackTrace();
               close();
            }
        }
    }

    /**
     * Sends the first len1 bytes; a len1 above buffer1.length makes write throw
     * IndexOutOfBoundsException, which is not caught here.
     */
    synchronized public void writeWithLength(byte[] buffer1, int len1) {
        if (outputStream != null) {
            try {
                int len = buffer1.length;
                outputStream.write(buffer1, 0, len1);
            } catch (IOException e) {
                e.printStackTrace();
                close();
            }
        }
    }
    /**
     * Returns at once while a new thread does the write. The caller's array is held by reference,
     * so it must stay unchanged until the write runs, and two calls in a row may reach the stream
     * in either order.
     */
    public void writeAsync(final byte[] buffer1, final int len1) {
        new Thread(new Runnable() {
            private byte[] buffer=   buffer1;
            @Override
            public void run() {
                writeWithLength(buffer, len1);
            }
        }).start();

    }

    @Override
    public void run() {
        super.run();
        running = true;
        // 连接，连接不成功直接退出
        connect3(config);
        // 一直循环读取数据，保证连接的畅通
        readLoop();
    }
}
