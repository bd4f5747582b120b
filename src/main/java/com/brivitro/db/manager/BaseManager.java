/*
 * Generic greenDAO helper that takes the shared session from DatabaseProvider. It wraps batch
 * insert, delete and update calls so that failures are logged and reported as false instead of
 * being thrown.
 */
package com.brivitro.db.manager;

import android.content.Context;
import android.util.Log;

import com.brivitro.db.PrintInfoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

public class BaseManager<T> {

    public final static String TAG = "BaseManager";
    public DatabaseProvider daoProvider;
    public PrintInfoSession session;

    /**
     * The context must be set before getDaoSession, because the first session request builds the
     * database helper from it. Enabling debug mode turns on SQL and value logging for every query
     * builder in the process.
     */
    public BaseManager(Context context) {
        daoProvider = DatabaseProvider.getInstance();
        daoProvider.setContext(context);
        session = daoProvider.getDaoSession();
        daoProvider.setDebugMode(true);
    }

    /**
     * Null or empty input returns false without touching the database. Otherwise
     * insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose key
     * already exists.
     */
    public boolean insertList(List<T> datas, final Class clazz) {

        if (datas == null || datas.isEmpty()) {
            return false;
        }
        boolean result = true;

        try {
            ((AbstractDao) session.getDao(clazz)).insertOrReplaceInTx(datas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            result = false;
        }
        return result;
    }

    public boolean deleteList(final List<T> datas) {
        if (datas == null || datas.isEmpty()) return false;
        boolean result = true;
        try {
            // Running the deletes inside runInTx makes the loop one transaction. An exception from
            // any element rolls back the deletes before it and is caught below.
            daoProvider.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T data : datas) {
                        daoProvider.getDaoSession().delete(data);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            result = false;
        }
        return result;
    }

    public boolean updateList(List<T> datas, final Class clazz) {
        if (datas == null || datas.isEmpty()) return false;
        boolean result = true;
        try {
            ((AbstractDao) session.getDao(clazz)).updateInTx(datas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            result = false;
        }
        return result;
    }

    /**
     * Updates the row that matches the entity's key, and returns false for null input or on any
     * exception.
     */
    public boolean updateOne(T data) {
        if (data == null) return false;
        boolean result = true;
        try {
            daoProvider.getDaoSession().update(data);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            result = false;
        }
        return result;
    }


}
