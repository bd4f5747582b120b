/*
 * Builds and opens the SQLite database behind ConsoleDatabase, which has four tables: isv codes,
 * the current isv code, print templates and per-isv config. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and opens this schema, and createInvalidationTracker
 * names the tables that observers can watch. The two DAO getters each create one DAO over this
 * database on first use. Every DAO query reaches SQLite through the helper returned by
 * createOpenHelper, which Room calls while it initializes the database.
 */
package com.brivitro.print.console.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivitro.print.console.database.dao.ConsoleDao;
import com.brivitro.print.console.database.dao.ConsoleDao_Impl;
import com.brivitro.print.console.database.dao.ConsoleConfigDao;
import com.brivitro.print.console.database.dao.ConsoleConfigDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ConsoleDatabase (version 3), written in the shape room-compiler gives:
 * Room loads it by reflection as <database>_Impl. The schema is taken as valid when opened.
 */
public final class ConsoleDatabase_Impl extends ConsoleDatabase {
   /**
    * Set on the first getConsoleDao call; volatile so the unlocked null check in the getter sees a
    * fully built instance.
    */
   private volatile ConsoleDao _consoleDao;
   private volatile ConsoleConfigDao _consoleConfigDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Passes schema version 3. RoomOpenHelper checks it and the identity hash given after the
      // delegate against the values stored in the file, and from that decides whether to create,
      // migrate or just open the database.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Runs only on a fresh database. Each isv table has a single TEXT primary key, so a
            // code appears at most once per table. In print_console_template only joinScript may
            // be NULL, and in print_console_config only the two font addresses may.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `print_console_isv` (`isvCode` TEXT NOT NULL, PRIMARY KEY(`isvCode`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `print_console_isv_current` (`isvCode` TEXT NOT NULL, PRIMARY KEY(`isvCode`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `print_console_template` (`code` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `version` INTEGER NOT NULL, `content` TEXT NOT NULL, `joinScript` TEXT, `isvCode` TEXT NOT NULL, `referenced` INTEGER NOT NULL, PRIMARY KEY(`code`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `print_console_config` (`isvCode` TEXT NOT NULL, `openUpload` INTEGER NOT NULL, `fontAddress` TEXT, `boldFontAddress` TEXT, PRIMARY KEY(`isvCode`))");
            // Creates room_master_table and records the identity hash, which later opens read back
            // and compare.
            _db.execSQL(RoomMasterTable.CREATE_QUERY);
            _db.execSQL(RoomMasterTable.createInsertQuery("5b7d3c1e0a9f4e2d8c6b1a3f7e9d2c4b"));
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Used for destructive migration: all four tables are dropped, then each registered
            // callback gets onDestructiveMigration, and createAllTables rebuilds the schema.
            _db.execSQL("DROP TABLE IF EXISTS `print_console_isv`");
            _db.execSQL("DROP TABLE IF EXISTS `print_console_isv_current`");
            _db.execSQL("DROP TABLE IF EXISTS `print_console_template`");
            _db.execSQL("DROP TABLE IF EXISTS `print_console_config`");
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
            // mDatabase is stored and the invalidation tracker started before any user callback
            // sees onOpen.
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
      }, "5b7d3c1e0a9f4e2d8c6b1a3f7e9d2c4b", "5b7d3c1e0a9f4e2d8c6b1a3f7e9d2c4b");
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables or views, so both maps are empty and only the four named tables
      // are tracked for change notifications.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "print_console_isv", "print_console_isv_current", "print_console_template", "print_console_config");
   }

   @Override
   public void clearAllTables() {
      // Throws on the main thread. The four deletes share one transaction, so a failure in any of
      // them rolls them all back.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `print_console_isv`");
         _db.execSQL("DELETE FROM `print_console_isv_current`");
         _db.execSQL("DELETE FROM `print_console_template`");
         _db.execSQL("DELETE FROM `print_console_config`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim file space.
         // VACUUM is skipped while an enclosing transaction is still open, because SQLite refuses
         // to vacuum inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // Neither DAO needs a type converter, so each maps to an empty list.
      _typeConvertersMap.put(ConsoleDao.class, Collections.<Class<?>>emptyList());
      _typeConvertersMap.put(ConsoleConfigDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   @Override
   public ConsoleDao getConsoleDao() {
      // Double-checked locking. Once the field is set, callers return without locking. Under the
      // lock the null check repeats, so two threads racing here still build only one
      // ConsoleDao_Impl.
      if (_consoleDao != null) {
         return _consoleDao;
      } else {
         synchronized(this) {
            if(_consoleDao == null) {
               _consoleDao = new ConsoleDao_Impl(this);
            }
            return _consoleDao;
         }
      }
   }

   @Override
   public ConsoleConfigDao getConsoleConfigDao() {
      // Same double-checked pattern as getConsoleDao, locking on the same database object.
      if (_consoleConfigDao != null) {
         return _consoleConfigDao;
      } else {
         synchronized(this) {
            if(_consoleConfigDao == null) {
               _consoleConfigDao = new ConsoleConfigDao_Impl(this);
            }
            return _consoleConfigDao;
         }
      }
   }
}
