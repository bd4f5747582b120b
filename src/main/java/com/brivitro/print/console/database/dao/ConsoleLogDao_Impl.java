/*
 * Tracks whether a print job's log and its command have been uploaded, in the
 * print_console_log_upload table keyed by printNo in every WHERE clause. The constructor prepares
 * one insertion adapter and two shared UPDATE statements. The save methods insert rows, the update
 * methods set one flag for one printNo, and the query methods read all rows or only those with a
 * given flag value. Every method is a suspending call that hands a Callable to
 * CoroutinesRoom.execute, and each write runs in an explicit transaction. Flags are stored as 0 or
 * 1 and read back with any nonzero value meaning true.
 */
package com.brivitro.print.console.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivitro.print.console.database.model.LogDataUploaded;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ConsoleLogDao_Impl implements ConsoleLogDao {
   private final RoomDatabase __db;
   /**
    * Shared by both saveLogDataUploaded overloads.
    */
   private final EntityInsertionAdapter<LogDataUploaded> __insertionAdapterOfLogDataUploaded;
   /**
    * Each SharedSQLiteStatement holds one compiled UPDATE that a caller borrows with acquire and
    * must give back with release, so the statement is reused rather than recompiled on every call.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateLogDataUploadedByCommand;
   private final SharedSQLiteStatement __preparedStmtOfUpdateLogDataUploadedByLog;

   public ConsoleLogDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfLogDataUploaded = new EntityInsertionAdapter<LogDataUploaded>(database) {
         public String createQuery() {
            // OR ABORT makes an insert that conflicts with an existing row on a key fail with an
            // exception instead of replacing it; flags of an existing row are changed through the
            // update methods.
            return "INSERT OR ABORT INTO `print_console_log_upload` (`printNo`,`isLogUploaded`,`isCommandUploaded`) VALUES (?,?,?)";
         }

         public void bind(SupportSQLiteStatement statement, LogDataUploaded uploaded) {
            if (uploaded.getPrintNo() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, uploaded.getPrintNo());
            }

            // true is bound as 1 and false as 0, the same encoding the filtered queries compare
            // against.
            statement.bindLong(2, (long)(uploaded.isLogUploaded() ? 1 : 0));
            statement.bindLong(3, (long)(uploaded.isCommandUploaded() ? 1 : 0));
         }
      };
      this.__preparedStmtOfUpdateLogDataUploadedByCommand = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // The affected row count is not checked, so an unknown printNo updates nothing and
            // raises no error.
            return "UPDATE print_console_log_upload SET isCommandUploaded= ? WHERE printNo = ?";
         }
      };
      this.__preparedStmtOfUpdateLogDataUploadedByLog = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "UPDATE print_console_log_upload SET isLogUploaded= ? WHERE printNo = ?";
         }
      };
   }

   public Object queryLogDataUploaded(Continuation<? super List<LogDataUploaded>> continuation) {
      // No placeholders, so the pooled query is acquired with an argument count of 0.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM print_console_log_upload", 0);
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<LogDataUploaded>>() {
         public List<LogDataUploaded> call() throws Exception {
            Cursor cursor = DBUtil.query(ConsoleLogDao_Impl.this.__db, statement, false, null);

            List<LogDataUploaded> list;
            try {
               int printNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "printNo");
               int logUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLogUploaded");
               int commandUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCommandUploaded");
               // Presized to the row count; an empty table yields an empty list, never null.
               list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String printNo = cursor.getString(printNoIndex);
                  boolean logUploaded;
                  // Any nonzero value reads as true, e.g. a stored 2 still gives logUploaded =
                  // true.
                  if (cursor.getInt(logUploadedIndex) != 0) {
                     logUploaded = true;
                  } else {
                     logUploaded = false;
                  }

                  boolean commandUploaded;
                  if (cursor.getInt(commandUploadedIndex) != 0) {
                     commandUploaded = true;
                  } else {
                     commandUploaded = false;
                  }

                  LogDataUploaded item = new LogDataUploaded(printNo, logUploaded, commandUploaded);
                  list.add(item);
               }
            } finally {
               // Closing the cursor and releasing the pooled query in finally happens even if
               // getColumnIndexOrThrow throws for a missing column.
               cursor.close();
               statement.release();
            }

            return list;
         }
      }, continuation);
   }

   public Object queryLogDataUploadedByCommand(boolean isCommandUploaded, Continuation<? super List<LogDataUploaded>> continuation) {
      // The flag is bound as exactly 1 or 0, so a row holding some other nonzero value reads as
      // true elsewhere but is not found when asking for true.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM print_console_log_upload WHERE isCommandUploaded=?", 1);
      byte uploaded;
      if (isCommandUploaded) {
         uploaded = 1;
      } else {
         uploaded = 0;
      }

      statement.bindLong(1, (long)uploaded);
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<LogDataUploaded>>() {
         public List<LogDataUploaded> call() throws Exception {
            Cursor cursor = DBUtil.query(ConsoleLogDao_Impl.this.__db, statement, false, null);

            List<LogDataUploaded> list;
            try {
               int printNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "printNo");
               int logUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLogUploaded");
               int commandUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCommandUploaded");
               list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String printNo = cursor.getString(printNoIndex);
                  boolean logUploaded;
                  if (cursor.getInt(logUploadedIndex) != 0) {
                     logUploaded = true;
                  } else {
                     logUploaded = false;
                  }

                  boolean commandUploaded;
                  if (cursor.getInt(commandUploadedIndex) != 0) {
                     commandUploaded = true;
                  } else {
                     commandUploaded = false;
                  }

                  LogDataUploaded item = new LogDataUploaded(printNo, logUploaded, commandUploaded);
                  list.add(item);
               }
            } finally {
               cursor.close();
               statement.release();
            }

            return list;
         }
      }, continuation);
   }

   public Object queryLogDataUploadedByLog(boolean isLogUploaded, Continuation<? super List<LogDataUploaded>> continuation) {
      // Same filter as queryLogDataUploadedByCommand but on isLogUploaded; passing false returns
      // the rows whose isLogUploaded is stored as 0.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM print_console_log_upload WHERE isLogUploaded=?", 1);
      byte uploaded;
      if (isLogUploaded) {
         uploaded = 1;
      } else {
         uploaded = 0;
      }

      statement.bindLong(1, (long)uploaded);
      return CoroutinesRoom.execute(this.__db, false, new Callable<List<LogDataUploaded>>() {
         public List<LogDataUploaded> call() throws Exception {
            Cursor cursor = DBUtil.query(ConsoleLogDao_Impl.this.__db, statement, false, null);

            List<LogDataUploaded> list;
            try {
               int printNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "printNo");
               int logUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLogUploaded");
               int commandUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCommandUploaded");
               list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String printNo = cursor.getString(printNoIndex);
                  boolean logUploaded;
                  if (cursor.getInt(logUploadedIndex) != 0) {
                     logUploaded = true;
                  } else {
                     logUploaded = false;
                  }

                  boolean commandUploaded;
                  if (cursor.getInt(commandUploadedIndex) != 0) {
                     commandUploaded = true;
                  } else {
                     commandUploaded = false;
                  }

                  LogDataUploaded item = new LogDataUploaded(printNo, logUploaded, commandUploaded);
                  list.add(item);
               }
            } finally {
               cursor.close();
               statement.release();
            }

            return list;
         }
      }, continuation);
   }

   /**
    * Inserts the whole list in one transaction: if any row fails the OR ABORT check, the exception
    * skips setTransactionSuccessful and endTransaction rolls back every row of the batch, so
    * either all are saved or none.
    */
   public Object saveLogDataUploaded(final List<LogDataUploaded> logDataUploaded, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            ConsoleLogDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               ConsoleLogDao_Impl.this.__insertionAdapterOfLogDataUploaded.insert(logDataUploaded);
               ConsoleLogDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ConsoleLogDao_Impl.this.__db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   public Object updateLogDataUploadedByCommand(final String printNo, final boolean isCommandUploaded, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Binding happens before the transaction begins, and the statement is released in
            // finally so the shared statement is free for the next caller even if the update
            // throws.
            SupportSQLiteStatement statement = ConsoleLogDao_Impl.this.__preparedStmtOfUpdateLogDataUploadedByCommand.acquire();
            long uploaded = 1L;
            // Example: isCommandUploaded = false binds 0 to the SET placeholder at index 1, and
            // printNo goes to the WHERE placeholder at index 2.
            if (!isCommandUploaded) {
               uploaded = 0L;
            }

            statement.bindLong(1, uploaded);
            // A null printNo binds NULL, and printNo = NULL matches no row, so the call then
            // changes nothing.
            if (printNo == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, printNo);
            }

            ConsoleLogDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               ConsoleLogDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ConsoleLogDao_Impl.this.__db.endTransaction();
               ConsoleLogDao_Impl.this.__preparedStmtOfUpdateLogDataUploadedByCommand.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   public Object updateLogDataUploadedByLog(final String printNo, final boolean isLogUploaded, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Mirrors updateLogDataUploadedByCommand but sets isLogUploaded; the row's
            // isCommandUploaded is left as it is.
            SupportSQLiteStatement statement = ConsoleLogDao_Impl.this.__preparedStmtOfUpdateLogDataUploadedByLog.acquire();
            long uploaded = 1L;
            if (!isLogUploaded) {
               uploaded = 0L;
            }

            statement.bindLong(1, uploaded);
            if (printNo == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, printNo);
            }

            ConsoleLogDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               ConsoleLogDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ConsoleLogDao_Impl.this.__db.endTransaction();
               ConsoleLogDao_Impl.this.__preparedStmtOfUpdateLogDataUploadedByLog.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Single-row form: a conflicting row makes insert throw, and the transaction is rolled back
    * before the exception reaches the caller.
    */
   public Object saveLogDataUploaded(final LogDataUploaded logDataUploaded, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            ConsoleLogDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               ConsoleLogDao_Impl.this.__insertionAdapterOfLogDataUploaded.insert(logDataUploaded);
               ConsoleLogDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ConsoleLogDao_Impl.this.__db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
