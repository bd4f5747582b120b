/*
 * Reads and writes the two isv-code tables and the template table on behalf of ConsoleDao. Writes
 * go through two helpers. write runs one entity adapter call (insert, update or delete by key) in
 * a transaction. execute binds string arguments into a reusable shared statement and runs it in a
 * transaction. Reads take a pooled RoomSQLiteQuery and map the rows through readTemplates or
 * readIsvCodes. Every public method returns the Object that CoroutinesRoom.execute yields for the
 * continuation, so Kotlin callers use these methods as suspend functions.
 */
package com.brivitro.print.console.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivitro.print.console.database.model.ConsoleTemplate;
import com.brivitro.print.console.database.model.CurrentIsvCode;
import com.brivitro.print.console.database.model.IsvCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the isv tables (print_console_isv, print_console_isv_current) and the template table
 * (print_console_template). Each method hands its work to CoroutinesRoom.execute, so the database
 * work runs off the caller's thread. The @Transaction methods of ConsoleDao run their interface
 * bodies over the methods below.
 */
public final class ConsoleDao_Impl implements ConsoleDao {
   /**
    * The database that every adapter and statement below is bound to, and on which the helpers
    * open their transactions.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<IsvCode> __insertionAdapterOfIsvCode;
   private final EntityInsertionAdapter<CurrentIsvCode> __insertionAdapterOfCurrentIsvCode;
   private final EntityInsertionAdapter<ConsoleTemplate> __insertionAdapterOfConsoleTemplate;
   /**
    * Deletion adapters match on the primary key only: isvCode for IsvCode and code for
    * ConsoleTemplate. The other fields of the object passed in are not used.
    */
   private final EntityDeletionOrUpdateAdapter<IsvCode> __deletionAdapterOfIsvCode;
   private final EntityDeletionOrUpdateAdapter<ConsoleTemplate> __deletionAdapterOfConsoleTemplate;
   private final EntityDeletionOrUpdateAdapter<ConsoleTemplate> __updateAdapterOfConsoleTemplate;
   /**
    * Shared statements are compiled once and reused. execute acquires one, binds it, runs it and
    * releases it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteIsvCodes;
   private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentIsv;
   private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateByCode;
   private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateByIsvCode;
   private final SharedSQLiteStatement __preparedStmtOfDeleteTemplates;

   /**
    * Only builds the adapters and statements; each compiles the SQL from its createQuery when it
    * is first used.
    */
   public ConsoleDao_Impl(RoomDatabase database) {
      this.__db = database;
      // Plain @Insert is OR ABORT: saving a key that is already stored throws.
      this.__insertionAdapterOfIsvCode = new EntityInsertionAdapter<IsvCode>(database) {
         public String createQuery() {
            return "INSERT OR ABORT INTO `print_console_isv` (`isvCode`) VALUES (?)";
         }

         public void bind(SupportSQLiteStatement statement, IsvCode value) {
            // A null code binds NULL, which the NOT NULL column rejects, so the insert fails.
            bindString(statement, 1, value.getIsvCode());
         }
      };
      this.__insertionAdapterOfCurrentIsvCode = new EntityInsertionAdapter<CurrentIsvCode>(database) {
         public String createQuery() {
            return "INSERT OR ABORT INTO `print_console_isv_current` (`isvCode`) VALUES (?)";
         }

         public void bind(SupportSQLiteStatement statement, CurrentIsvCode value) {
            bindString(statement, 1, value.getIsvCode());
         }
      };
      this.__insertionAdapterOfConsoleTemplate = new EntityInsertionAdapter<ConsoleTemplate>(database) {
         public String createQuery() {
            return "INSERT OR ABORT INTO `print_console_template` (`code`,`title`,`url`,`version`,`content`,`joinScript`,`isvCode`,`referenced`) VALUES (?,?,?,?,?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement statement, ConsoleTemplate value) {
            bindTemplate(statement, value);
         }
      };
      this.__deletionAdapterOfIsvCode = new EntityDeletionOrUpdateAdapter<IsvCode>(database) {
         public String createQuery() {
            return "DELETE FROM `print_console_isv` WHERE `isvCode` = ?";
         }

         public void bind(SupportSQLiteStatement statement, IsvCode value) {
            bindString(statement, 1, value.getIsvCode());
         }
      };
      this.__deletionAdapterOfConsoleTemplate = new EntityDeletionOrUpdateAdapter<ConsoleTemplate>(database) {
         public String createQuery() {
            return "DELETE FROM `print_console_template` WHERE `code` = ?";
         }

         public void bind(SupportSQLiteStatement statement, ConsoleTemplate value) {
            bindString(statement, 1, value.getCode());
         }
      };
      // The update binds all eight columns, then the primary key for the WHERE clause at index 9.
      this.__updateAdapterOfConsoleTemplate = new EntityDeletionOrUpdateAdapter<ConsoleTemplate>(database) {
         public String createQuery() {
            return "UPDATE OR ABORT `print_console_template` SET `code` = ?,`title` = ?,`url` = ?,`version` = ?,`content` = ?,`joinScript` = ?,`isvCode` = ?,`referenced` = ? WHERE `code` = ?";
         }

         public void bind(SupportSQLiteStatement statement, ConsoleTemplate value) {
            bindTemplate(statement, value);
            bindString(statement, 9, value.getCode());
         }
      };
      this.__preparedStmtOfDeleteIsvCodes = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // Clears the whole isv table; no arguments are bound.
            return "DELETE FROM print_console_isv";
         }
      };
      this.__preparedStmtOfDeleteCurrentIsv = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM print_console_isv_current";
         }
      };
      this.__preparedStmtOfDeleteTemplateByCode = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // Removes the template whose primary key equals the one bound argument; matching no
            // row is not an error.
            return "delete from print_console_template where code = ?";
         }
      };
      this.__preparedStmtOfDeleteTemplateByIsvCode = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // Removes every template of one isv, which can be several rows, since isvCode is not a
            // key of this table.
            return "delete from print_console_template where isvCode = ?";
         }
      };
      this.__preparedStmtOfDeleteTemplates = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM print_console_template";
         }
      };
   }

   /**
    * Binds SQL NULL for a null value and the string otherwise; bind indexes start at 1.
    */
   private static void bindString(SupportSQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }

   // Bind indexes 1 to 8 must follow the column order in the insert and update queries.
   private static void bindTemplate(SupportSQLiteStatement statement, ConsoleTemplate value) {
      bindString(statement, 1, value.getCode());
      bindString(statement, 2, value.getTitle());
      bindString(statement, 3, value.getUrl());
      // version and referenced are ints widened to long, because bindLong is the only integer
      // binding these statements offer.
      statement.bindLong(4, (long) value.getVersion());
      bindString(statement, 5, value.getContent());
      bindString(statement, 6, value.getJoinScript());
      bindString(statement, 7, value.getIsvCode());
      statement.bindLong(8, (long) value.getReferenced());
   }

   /**
    * Runs one write inside a transaction; if it throws, endTransaction runs without
    * setTransactionSuccessful and the write is rolled back.
    */
   private Object write(final Runnable work, Continuation<? super Unit> continuation) {
      // The true flag tells CoroutinesRoom that the work is a transaction. The explicit begin and
      // end below open and close that transaction on the thread it picks.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            ConsoleDao_Impl.this.__db.beginTransaction();
            try {
               // If work throws, setTransactionSuccessful is skipped, and the exception passes out
               // through CoroutinesRoom to the suspended caller.
               work.run();
               ConsoleDao_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ConsoleDao_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Runs a shared statement with the given string arguments; the statement is released in
    * finally so the next caller gets an unbound one.
    */
   private Object execute(final SharedSQLiteStatement shared, final String[] args, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Arguments are bound before the transaction starts, at 1-based positions. For
            // example, deleteTemplateByCode("T1") puts "T1" at index 1, and an empty array binds
            // nothing.
            SupportSQLiteStatement statement = shared.acquire();
            for (int i = 0; i < args.length; i++) {
               bindString(statement, i + 1, args[i]);
            }
            ConsoleDao_Impl.this.__db.beginTransaction();
            try {
               statement.executeUpdateDelete();
               ConsoleDao_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ConsoleDao_Impl.this.__db.endTransaction();
               shared.release(statement);
            }
         }
      }, continuation);
   }

   private List<ConsoleTemplate> readTemplates(String sql, String[] args) {
      // Takes a pooled query with one bind slot per argument, and the release in finally returns
      // it to the pool. A null argument binds NULL; since = NULL never matches in SQL, such a
      // lookup returns an empty list.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
      for (int i = 0; i < args.length; i++) {
         if (args[i] == null) {
            statement.bindNull(i + 1);
         } else {
            statement.bindString(i + 1, args[i]);
         }
      }
      // false and null mean the cursor is used as returned, without a copy and without a
      // cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, statement, false, null);
      try {
         // Columns are looked up by name, so the column order of SELECT * does not matter; a
         // missing column throws.
         int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int joinScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "joinScript");
         int isvCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isvCode");
         int referencedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenced");
         // Sized to the row count; rows are added in the order the cursor returns them.
         List<ConsoleTemplate> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // The constructor arguments follow the table's column order; joinScript is the only
            // column that may hold NULL.
            list.add(new ConsoleTemplate(cursor.getString(codeIndex), cursor.getString(titleIndex), cursor.getString(urlIndex), cursor.getInt(versionIndex), cursor.getString(contentIndex), cursor.getString(joinScriptIndex), cursor.getString(isvCodeIndex), cursor.getInt(referencedIndex)));
         }
         return list;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   private List<IsvCode> readIsvCodes(String sql) {
      // No arguments, so the pooled query has zero bind slots; an empty table yields an empty
      // list.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      Cursor cursor = DBUtil.query(this.__db, statement, false, null);
      try {
         int isvCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isvCode");
         List<IsvCode> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(new IsvCode(cursor.getString(isvCodeIndex)));
         }
         return list;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   public Object saveIsvCode(final IsvCode isvCode, Continuation<? super Unit> continuation) {
      // Fails if the code is already stored, and the transaction then rolls back, leaving the
      // table unchanged.
      return write(() -> __insertionAdapterOfIsvCode.insert(isvCode), continuation);
   }

   public Object deleteIsvCode(final IsvCode isvCode, Continuation<? super Unit> continuation) {
      // Deletes by isvCode only; a code that is not stored deletes nothing, and the transaction
      // still commits.
      return write(() -> __deletionAdapterOfIsvCode.handle(isvCode), continuation);
   }

   public Object queryIsvCodes(Continuation<? super List<IsvCode>> continuation) {
      // false means a plain read, without a transaction wrapper.
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<IsvCode>>() {
         public List<IsvCode> call() {
            return readIsvCodes("SELECT * FROM print_console_isv");
         }
      }, continuation);
   }

   public Object deleteIsvCodes(Continuation<? super Unit> continuation) {
      return execute(__preparedStmtOfDeleteIsvCodes, new String[0], continuation);
   }

   public Object saveCurrentIsv(final CurrentIsvCode isvCode, Continuation<? super Unit> continuation) {
      // Does not clear the table first. Inserting a second, different code keeps the first row,
      // and only deleteCurrentIsv removes rows.
      return write(() -> __insertionAdapterOfCurrentIsvCode.insert(isvCode), continuation);
   }

   // The current-isv table has the same single column, so its rows are read as IsvCode.
   public Object queryCurrentIsv(Continuation<? super List<IsvCode>> continuation) {
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<IsvCode>>() {
         public List<IsvCode> call() {
            return readIsvCodes("SELECT * FROM print_console_isv_current");
         }
      }, continuation);
   }

   public Object deleteCurrentIsv(Continuation<? super Unit> continuation) {
      return execute(__preparedStmtOfDeleteCurrentIsv, new String[0], continuation);
   }

   public Object saveTemplate(final ConsoleTemplate consoleTemplate, Continuation<? super Unit> continuation) {
      return write(() -> __insertionAdapterOfConsoleTemplate.insert(consoleTemplate), continuation);
   }

   public Object updateTemplate(final ConsoleTemplate consoleTemplate, Continuation<? super Unit> continuation) {
      // Finds the stored row by code and rewrites every column. If no row has that code, nothing
      // changes and no error is raised.
      return write(() -> __updateAdapterOfConsoleTemplate.handle(consoleTemplate), continuation);
   }

   public Object deleteTemplate(final ConsoleTemplate consoleTemplate, Continuation<? super Unit> continuation) {
      return write(() -> __deletionAdapterOfConsoleTemplate.handle(consoleTemplate), continuation);
   }

   public Object deleteTemplate(final List<ConsoleTemplate> consoleTemplates, Continuation<? super Unit> continuation) {
      // Deletes each listed template by code inside one transaction, so either all of the deletes
      // commit or none do.
      return write(() -> __deletionAdapterOfConsoleTemplate.handleMultiple(consoleTemplates), continuation);
   }

   public Object queryTemplateByIsvCodeAndCode(final String isvCode, final String code, Continuation<? super ConsoleTemplate> continuation) {
      return CoroutinesRoom.execute(this.__db, false, new Callable<ConsoleTemplate>() {
         public ConsoleTemplate call() {
            // code is the primary key, so at most one row comes back; a template stored under
            // another isv gives null.
            List<ConsoleTemplate> list = readTemplates("SELECT * FROM print_console_template where isvCode = ? AND code =?", new String[]{isvCode, code});
            return list.isEmpty() ? null : list.get(0);
         }
      }, continuation);
   }

   public Object queryTemplateByCode(final String code, Continuation<? super ConsoleTemplate> continuation) {
      return CoroutinesRoom.execute(this.__db, false, new Callable<ConsoleTemplate>() {
         public ConsoleTemplate call() {
            // Returns null when no template has this code.
            List<ConsoleTemplate> list = readTemplates("SELECT * FROM print_console_template where code =?", new String[]{code});
            return list.isEmpty() ? null : list.get(0);
         }
      }, continuation);
   }

   public Object deleteTemplateByCode(final String templateCode, Continuation<? super Unit> continuation) {
      return execute(__preparedStmtOfDeleteTemplateByCode, new String[]{templateCode}, continuation);
   }

   public Object deleteTemplateByIsvCode(final String isvCode, Continuation<? super Unit> continuation) {
      // Removes every template whose isvCode matches, however many there are.
      return execute(__preparedStmtOfDeleteTemplateByIsvCode, new String[]{isvCode}, continuation);
   }

   public Object queryTemplateByIsvCode(final String isvCode, Continuation<? super List<ConsoleTemplate>> continuation) {
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<ConsoleTemplate>>() {
         public List<ConsoleTemplate> call() {
            // Returns an empty list when the isv has no templates.
            return readTemplates("SELECT * FROM print_console_template where isvCode = ?", new String[]{isvCode});
         }
      }, continuation);
   }

   public Object deleteTemplates(Continuation<? super Unit> continuation) {
      // Clears every template of every isv.
      return execute(__preparedStmtOfDeleteTemplates, new String[0], continuation);
   }
}
