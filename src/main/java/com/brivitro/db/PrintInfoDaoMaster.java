/*
 * Sets up greenDAO for a schema at version 19 with one registered DAO, PrintInfoResponseDao.
 * Sessions made here share the master's database and DAO config map. Creating and dropping the
 * table goes through that DAO's static helpers. The nested open helper hands the same version to
 * the Android helper and builds the table when a new database is created.
 */
package com.brivitro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class PrintInfoDaoMaster extends AbstractDaoMaster {

    public PrintInfoDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public PrintInfoDaoMaster(Database db) {
        // The 19 here and the 19 in the helper below must stay equal, or the helper's version and
        // the master's schema version disagree.
        super(db, 19);
        registerDaoClass(PrintInfoResponseDao.class);
    }

    public PrintInfoSession newSession() {
        return new PrintInfoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PrintInfoSession newSession(IdentityScopeType type) {
        return new PrintInfoSession(db, type, daoConfigMap);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        PrintInfoResponseDao.createTable(db, ifNotExists);
    }

    public static void dropTable(Database db, boolean ifExists) {
        PrintInfoResponseDao.dropTable(db, ifExists);
    }

    public static abstract class PrintInfoOpenHelper extends DatabaseOpenHelper {

        public PrintInfoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, 19);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 19");
            createTable(db, false);
        }
    }
}
