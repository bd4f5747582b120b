/*
 * Stores and reads PrintInfoResponse rows through greenDAO, matching rows by order id. Lookups by
 * order id supply the stored rows whose keys the insert and update paths reuse. Query methods
 * return an empty list on any exception, and the page queries read 50 rows at a time.
 */
package com.brivitro.db.manager;

import android.content.Context;

import com.brivitro.db.PrintInfoResponseDao;
import com.brivitro.db.bean.PrintInfoResponse;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager extends BaseManager<PrintInfoResponse> {
    public PrinterManager(Context context) {
        super(context);
    }

    /**
     * Reloads the rows whose UploadStatus is "1" and writes them back through insert-or-replace,
     * so each one is rewritten under its own key. Any exception here is ignored.
     */
    private void saveUnuploaded() {
        try {
            QueryBuilder<PrintInfoResponse> query = session.getPrintInfoResponseDao().queryBuilder();
            query.where(PrintInfoResponseDao.Properties.UploadStatus.eq("1"));
            List<PrintInfoResponse> unUploadList = query.list();
            insertResponses(unUploadList);
        } catch (Exception e) {
        }
    }

    public boolean insertResponses(List<PrintInfoResponse> responses) {
        return insertList(responses, PrintInfoResponse.class);
    }

    /**
     * Null or empty input returns true. The list actually written holds the first stored row for
     * each given order id, not the given objects. If none of the ids is stored, insertList
     * receives an empty list and returns false.
     */
    public boolean insertByOrderId(List<PrintInfoResponse> printInfoResponses) {
        if (printInfoResponses == null || printInfoResponses.size() == 0) {
            return true;
        }
        List<PrintInfoResponse> list = new ArrayList<>();
        for (PrintInfoResponse printInfoResponse : printInfoResponses) {
            List<PrintInfoResponse> temp = queryByOrderId(printInfoResponse.getOrderId());
            if (temp != null && temp.size() > 0) {
                list.add(temp.get(0));
            }
        }
        return insertList(list, PrintInfoResponse.class);
    }

    public List<PrintInfoResponse> queryByOrderId(String orderId) {
        try {
            QueryBuilder<PrintInfoResponse> query = session.getPrintInfoResponseDao().queryBuilder();
            query.where(PrintInfoResponseDao.Properties.OrderId.eq(orderId));
            return query.list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<PrintInfoResponse> queryByIsPrint(String isPrint) {
        try {
            QueryBuilder<PrintInfoResponse> query = session.getPrintInfoResponseDao().queryBuilder();
            query.where(PrintInfoResponseDao.Properties.IsPrint.eq(isPrint));
            return query.list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    /**
     * Page numbers start at zero. For example, page 2 skips 100 rows and returns rows 101 to 150
     * among those that have the given upload status and are also printed.
     */
    public List<PrintInfoResponse> queryUnuploadedPage(String uploadstatus, int page) {
        try {
            QueryBuilder<PrintInfoResponse> query = session.getPrintInfoResponseDao().queryBuilder();
            query.where(PrintInfoResponseDao.Properties.UploadStatus.eq(uploadstatus),
                    PrintInfoResponseDao.Properties.IsPrint.eq("1"));
            query.offset(page * 50);
            query.limit(50);
            return query.list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    public List<PrintInfoResponse> queryPrintedPage(String uploadstatus, int page) {
        try {
            QueryBuilder<PrintInfoResponse> query = session.getPrintInfoResponseDao().queryBuilder();
            // The argument is matched against IsPrint, and upload status is not filtered.
            query.where(PrintInfoResponseDao.Properties.IsPrint.eq(uploadstatus));
            query.offset(page * 50);
            query.limit(50);
            return query.list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Only the deletion result is returned; the rewrite of unuploaded rows that runs first reports
     * nothing.
     */
    public boolean replaceAll(List<PrintInfoResponse> printInfoResponses) {
        saveUnuploaded();
        return deleteList(printInfoResponses);
    }

    /**
     * Copies the key of the first stored row with the same order id into the argument, so the
     * update targets that row. With no stored row it returns false and updates nothing.
     */
    public boolean updateByOrderId(PrintInfoResponse printInfoResponse) {
        List<PrintInfoResponse> temp = queryByOrderId(printInfoResponse.getOrderId());
        if (temp == null || temp.isEmpty()) {
            return false;
        }
        printInfoResponse.setId(temp.get(0).getId());
        return updateOne(printInfoResponse);
    }

    /**
     * Each element must already have a stored row with its order id; otherwise get(0) throws
     * before any update runs. The stored ids are written into the given objects, which are then
     * updated in one transaction.
     */
    public boolean updateAllByOrderId(List<PrintInfoResponse> printInfoResponses){
        for(int i = 0;i < printInfoResponses.size();i++){
            List<PrintInfoResponse> temp = queryByOrderId(printInfoResponses.get(i).getOrderId());
            Long id = temp.get(0).getId();
            //更新id
            printInfoResponses.get(i).setId(id);
        }
        return updateList(printInfoResponses, PrintInfoResponse.class);
    }
}
