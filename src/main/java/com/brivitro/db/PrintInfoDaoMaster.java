package com.brivitro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import h.b.a.h.d_2;

/**
 * Schema version 19 applies to PrintInfoResponseDao, the only DAO class passed in.
 */
public class PrintInfoDaoMaster extends h.b.a.b {

    public PrintInfoDaoMaster(SQLiteDatabase db) {
        // Wraps the raw handle, then runs the same setup as the other constructor.
        this(new d_2(db));
    }

    public PrintInfoDaoMaster(h.b.a.h.a db) {
        // Keep 19 in step with PrintInfoOpenHelper's version and its log message.
        super(db, 19);
        a(PrintInfoResponseDao.class);
    }

    public PrintInfoSession newSession() {
        return new PrintInfoSession(a_4, h.b.a.i.d_2.Session, b);
    }

    public static void createTable(h.b.a.h.a db, boolean ifNotExists) {
        PrintInfoResponseDao.H(db, ifNotExists);
    }

    public static void dropTable(h.b.a.h.a db, boolean ifExists) {
        PrintInfoResponseDao.I(db, ifExists);
    }

    public static abstract class PrintInfoOpenHelper extends h.b.a.h.b {

        public PrintInfoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, 19);
        }

        @Override
        public void a(h.b.a.h.a db) {
            Log.i("greenDAO", "Creating tables for schema version 19");
            createTable(db, false);
        }
    }
}
