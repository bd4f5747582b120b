/*
 * Opens the SQLite database behind ConsoleLogDatabase. It holds one table,
 * print_console_log_upload, keyed by printNo and carrying two integer upload flags. It follows the
 * same create, drop, open, invalidation and clear steps as ConsoleDatabase_Impl, limited to that
 * single table. It also hands out one ConsoleLogDao, created on first request.
 */
package com.brivitro.print.console.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivitro.print.console.database.dao.ConsoleLogDao;
import com.brivitro.print.console.database.dao.ConsoleLogDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ConsoleLogDatabase (version 1), written in the shape room-compiler gives:
 * Room loads it by reflection as <database>_Impl. The schema is taken as valid when opened.
 */
public final class ConsoleLogDatabase_Impl extends ConsoleLogDatabase {
   /**
    * Set on the first getConsoleLogDao call; volatile so the unlocked read in the getter sees the
    * finished object.
    */
   private volatile ConsoleLogDao _consoleLogDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Passes schema version 1. RoomOpenHelper checks it and the identity hash given after the
      // delegate against the stored values.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // printNo is the primary key, so each print number has at most one row, holding both
            // of its flags.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `print_console_log_upload` (`printNo` TEXT NOT NULL, `isLogUploaded` INTEGER NOT NULL, `isCommandUploaded` INTEGER NOT NULL, PRIMARY KEY(`printNo`))");
            _db.execSQL(RoomMasterTable.CREATE_QUERY);
            _db.execSQL(RoomMasterTable.createInsertQuery("9e1f2a3b4c5d6e7f8091a2b3c4d5e6f7"));
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Dropped on destructive migration; callbacks are then told, and createAllTables
            // recreates the table.
            _db.execSQL("DROP TABLE IF EXISTS `print_console_log_upload`");
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onCreate(_db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // Stores the open database and starts the invalidation tracker before the user
            // callbacks run.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onOpen(_db);
               }
            }
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "9e1f2a3b4c5d6e7f8091a2b3c4d5e6f7", "9e1f2a3b4c5d6e7f8091a2b3c4d5e6f7");
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // Only this table is tracked for change notifications; there are no shadow tables or views.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "print_console_log_upload");
   }

   @Override
   public void clearAllTables() {
      // Throws on the main thread. The delete runs in a transaction and is rolled back if it
      // throws.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `print_console_log_upload`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // A checkpoint and a VACUUM shrink the file once the delete has ended. VACUUM is skipped
         // while an enclosing transaction is still open, since SQLite rejects it inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // The DAO uses no type converters.
      _typeConvertersMap.put(ConsoleLogDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   @Override
   public ConsoleLogDao getConsoleLogDao() {
      // Double-checked locking on this database: only the first caller builds the DAO, and later
      // callers return it without locking.
      if (_consoleLogDao != null) {
         return _consoleLogDao;
      } else {
         synchronized(this) {
            if(_consoleLogDao == null) {
               _consoleLogDao = new ConsoleLogDao_Impl(this);
            }
            return _consoleLogDao;
         }
      }
   }
}
