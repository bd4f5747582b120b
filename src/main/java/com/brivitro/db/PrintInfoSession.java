/*
 * Builds a greenDAO session that holds one PrintInfoResponseDao, set up from the master's config
 * map with the identity scope the caller picks.
 */
package com.brivitro.db;

import com.brivitro.db.bean.PrintInfoResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class PrintInfoSession extends AbstractDaoSession {

    private final PrintInfoResponseDao printInfoResponseDao;
    private final DaoConfig printInfoResponseDaoConfig;

    public PrintInfoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that setting up the identity scope affects only this session,
        // not the config the master shares; a map without PrintInfoResponseDao gives null here and
        // a NullPointerException.
        printInfoResponseDaoConfig = daoConfigMap.get(PrintInfoResponseDao.class).clone();
        printInfoResponseDaoConfig.initIdentityScope(type);
        printInfoResponseDao = new PrintInfoResponseDao(printInfoResponseDaoConfig, this);
        registerDao(PrintInfoResponse.class, printInfoResponseDao);
    }

    public PrintInfoResponseDao getPrintInfoResponseDao() {
        return printInfoResponseDao;
    }
}
