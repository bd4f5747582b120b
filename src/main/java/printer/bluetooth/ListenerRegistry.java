/*
 * Eagerly created singleton whose listener list each SocketThread walks for state and data
 * callbacks; getListeners returns the live ArrayList itself.
 */
package printer.bluetooth;

import java.util.ArrayList;

public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    private ArrayList<ConnectionListener> listeners = new ArrayList<>();

    public static ListenerRegistry getInstance() {
        return instance;
    }


    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }


    public ArrayList<ConnectionListener> getListeners() {
        return listeners;
    }
}
