package com.brivitro.db;

import com.brivitro.db.bean.PrintInfoResponse;

import h.b.a.c;
import h.b.a.i.d_2;
import h.b.a.j.a;

import java.util.Map;

public class PrintInfoSession extends c {

    private final PrintInfoResponseDao printInfoResponseDao;
    private final a printInfoResponseDaoConfig;

    public PrintInfoSession(h.b.a.h.a db, d_2 type, Map<Class<? extends h.b.a.a<?, ?>>, a> daoConfigMap) {
        super(db);
        // Throws NullPointerException if the map has no entry for PrintInfoResponseDao. The config
        // is cloned before the type is applied to it.
        printInfoResponseDaoConfig = daoConfigMap.get(PrintInfoResponseDao.class).clone();
        printInfoResponseDaoConfig.c(type);
        printInfoResponseDao = new PrintInfoResponseDao(printInfoResponseDaoConfig, this);
        c(PrintInfoResponse.class, printInfoResponseDao);
    }

    public PrintInfoResponseDao getPrintInfoResponseDao() {
        return printInfoResponseDao;
    }
}
