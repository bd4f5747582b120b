/*
 * Reads and writes ConsoleConfig rows in the print_console_config table through Room, looked up by
 * isvCode. The constructor builds an insertion adapter that maps a ConsoleConfig onto the four
 * columns. save runs that adapter inside a transaction, and query reads a row back into a new
 * ConsoleConfig. Both are suspending calls that hand a Callable to CoroutinesRoom.execute with the
 * caller's Continuation.
 */
package com.brivitro.print.console.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivitro.print.console.database.model.ConsoleConfig;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ConsoleConfigDao_Impl implements ConsoleConfigDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<ConsoleConfig> __insertionAdapterOfConsoleConfig;

   public ConsoleConfigDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfConsoleConfig = new EntityInsertionAdapter<ConsoleConfig>(database) {
         public String createQuery() {
            // OR REPLACE means a row that conflicts on a key is replaced by the new one, so saving
            // again with an existing key overwrites it instead of failing.
            return "INSERT OR REPLACE INTO `print_console_config` (`isvCode`,`openUpload`,`fontAddress`,`boldFontAddress`) VALUES (?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement statement, ConsoleConfig config) {
            if (config.getIsvCode() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, config.getIsvCode());
            }

            // SQLite has no boolean type, so true is stored as 1 and false as 0; query turns any
            // nonzero value back into true.
            int openUpload = 0;
            if (config.getOpenUpload()) {
               openUpload = 1;
            }

            statement.bindLong(2, (long)openUpload);
            if (config.getFontAddress() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, config.getFontAddress());
            }

            if (config.getBoldFontAddress() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, config.getBoldFontAddress());
            }

         }
      };
   }

   public Object query(String isvCode, Continuation<? super ConsoleConfig> continuation) {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM print_console_config where isvCode = ?", 1);
      // A null isvCode binds NULL, and isvCode = NULL is never true in SQL, so the lookup then
      // finds no row and returns null.
      if (isvCode == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, isvCode);
      }

      return CoroutinesRoom.execute(this.__db, false, new Callable<ConsoleConfig>() {
         public ConsoleConfig call() throws Exception {
            Cursor cursor = DBUtil.query(ConsoleConfigDao_Impl.this.__db, statement, false, null);

            ConsoleConfig config = null;
            try {
               int isvCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isvCode");
               int openUploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openUpload");
               int fontAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontAddress");
               int boldFontAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boldFontAddress");
               // Only the first matching row is used; with no match config stays null, and that
               // null is the result.
               if (cursor.moveToFirst()) {
                  config = new ConsoleConfig(cursor.getString(isvCodeIndex), cursor.getInt(openUploadIndex) != 0, cursor.getString(fontAddressIndex), cursor.getString(boldFontAddressIndex));
               }
            } finally {
               // Closing and releasing in finally returns the pooled query even when a column is
               // missing and getColumnIndexOrThrow throws; the query must not be used after
               // release.
               cursor.close();
               statement.release();
            }

            return config;
         }
      }, continuation);
   }

   public Object save(final ConsoleConfig consoleConfig, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            ConsoleConfigDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               ConsoleConfigDao_Impl.this.__insertionAdapterOfConsoleConfig.insert(consoleConfig);
               ConsoleConfigDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ConsoleConfigDao_Impl.this.__db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
