/*
 * Opens the printer.db database through the generated open helper. Its upgrade runs the default
 * upgrade first and then adds MigrationHelper steps.
 */
package com.brivitro.db.manager;

import android.content.Context;

import com.brivitro.db.PrintInfoDaoMaster;
import com.brivitro.db.PrintInfoResponseDao;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends PrintInfoDaoMaster.PrintInfoOpenHelper {

    public DBHelper(Context context) {
        super(context, "printer.db", null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // version 14 gets its own upgrade; later upgrades migrate the print info table
        if (newVersion == 14) {
            MigrationHelper.getInstance().upgrade(db);
        } else if (oldVersion >= 14) {
            MigrationHelper.getInstance().migrate(db, PrintInfoResponseDao.class);
        }

    }
}
