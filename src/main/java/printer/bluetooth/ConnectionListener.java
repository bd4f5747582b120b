/*
 * Callbacks SocketThread fires: state 1 on connect, 0 on close, and each received chunk.
 */
package printer.bluetooth;

public  interface ConnectionListener {
    // 通知连接状态
    void onStateChanged(ConnectionBase connection, int state);

    // 通知数据
    void onData(ConnectionBase connection, byte[] bs, int len);
}
