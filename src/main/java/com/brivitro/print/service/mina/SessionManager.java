/*
 * Process-wide holder of the current socket session, created lazily with double-checked locking on
 * a volatile instance. ConnectManager stores each opened session here, and writeToServer sends
 * through it, dropping data when none is stored. closeSession closes the session, disposes its
 * service, clears it and sets a flag; setCloseSession is private and called only with true, so
 * once set the flag stays set.
 */
package com.brivitro.print.service.mina;

import org.apache.mina.core.session.IoSession;

/**
 * socket连接管理
 */
public class SessionManager {
    private boolean isCloseSession;
    private IoSession ioSession;

    private static volatile SessionManager mInstance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (mInstance == null) {
            synchronized (SessionManager.class) {
                if (mInstance == null) {
                    mInstance = new SessionManager();
                }
            }
        }
        return mInstance;
    }

    private void setCloseSession(boolean isSession) {
        isCloseSession = isSession;
    }

    /**
     * 断开连接
     */
    public void closeSession() {
        // With no stored session, closeSession still clears the reference and sets the flag.
        if (ioSession != null) {
            ioSession.closeNow();
            ioSession.closeOnFlush();
            ioSession.getService().dispose();
        }
        removeSession();
        setCloseSession(true);
    }

    public boolean isCloseSession() {
        return isCloseSession;
    }

    /**
     * 置空session
     */
    public void removeSession() {
        ioSession = null;
    }


    /**
     * 设置当前session
     * @param session
     */
    public void setIoSession(IoSession session) {
        ioSession = session;
    }

    /**
     * 写对象到服务器端
     *
     * @param data
     */
    public void writeToServer(Object data) {
        if (ioSession != null) {
            ioSession.write(data);
        }
    }

}
