/*
 * Singleton that rebuilds the print-info tables through PrintInfoDaoMaster. upgrade drops and
 * recreates them, discarding every row. migrate renames one DAO's table to <table>_TEMP and
 * recreates the tables. It then copies back the columns the old and new schemas share, and drops
 * the temp table.
 */
package com.brivitro.db.manager;

import android.database.Cursor;

import com.brivitro.db.PrintInfoDaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema changes for DBHelper: upgrade rebuilds the tables, migrate keeps the rows of a table
 * (columns present in both the old and the new schema) across a rebuild.
 */
public class MigrationHelper {

    private static final MigrationHelper instance = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return instance;
    }

    public void upgrade(Database db) {
        // With ifExists set to true, a table that is missing does not make the drop fail.
        PrintInfoDaoMaster.dropTable(db, true);
        PrintInfoDaoMaster.createTable(db, true);
    }

    public void migrate(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = config.tablename;
        String temp = table + "_TEMP";
        // Clears a temp table left behind by an interrupted earlier run, so the rename below
        // cannot collide with it.
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
        // ifNotExists is true, so tables that still exist are kept and only the renamed one is
        // recreated, empty.
        PrintInfoDaoMaster.createTable(db, true);
        // These column names come from the renamed table, so they describe the old schema.
        List<String> oldColumns = columns(db, temp);
        List<String> kept = new ArrayList<>();
        for (String column : config.allColumns) {
            // A new column missing from the old table gets its default; an old column that the new
            // schema dropped is lost.
            if (oldColumns.contains(column)) {
                kept.add("\"" + column + "\"");
            }
        }
        // With no shared column the new table stays empty, and the temp table is still dropped.
        if (!kept.isEmpty()) {
            String list = String.join(",", kept);
            db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    private List<String> columns(Database db, String table) {
        // LIMIT 0 fetches no rows; only the cursor's column names are needed.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
