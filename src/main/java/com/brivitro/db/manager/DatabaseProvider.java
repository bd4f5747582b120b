/*
 * Lazily builds one DBHelper, one DAO master and one session for the process, and hands them out
 * through a double-checked singleton. The helper is built from whatever context was set when
 * getDaoMaster first runs. Later setContext calls do not rebuild it.
 */
package com.brivitro.db.manager;

import android.content.Context;

import com.brivitro.db.PrintInfoDaoMaster;
import com.brivitro.db.PrintInfoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseProvider {

    private static volatile DatabaseProvider instance;

    private Context context;
    private static DBHelper dbHelper;
    private static PrintInfoDaoMaster daoMaster;
    private static PrintInfoSession daoSession;

    public static DatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (DatabaseProvider.class) {
                if (instance == null) {
                    instance = new DatabaseProvider();
                }
            }
        }
        return instance;
    }

    public PrintInfoDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            dbHelper = new DBHelper(context);
            daoMaster = new PrintInfoDaoMaster(dbHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Creates the master on demand and then one session from it. Every later call returns that
     * same session.
     */
    public PrintInfoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sets static QueryBuilder flags, so logging of SQL and bound values changes for every query
     * in the process.
     */
    public void setDebugMode(boolean flag) {
        QueryBuilder.LOG_SQL = flag;
        QueryBuilder.LOG_VALUES = flag;
    }

}
