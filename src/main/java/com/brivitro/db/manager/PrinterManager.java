package com.brivitro.db.manager;

import android.content.Context;

import com.brivitro.db.PrintInfoResponseDao;
import com.brivitro.db.bean.PrintInfoResponse;

import h.b.a.k.f_2;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager extends BaseManager<PrintInfoResponse> {
    public PrinterManager(Context context) {
        super(context);
    }

    /**
     * Any failure is swallowed, so replaceAll goes on to its delete regardless.
     */
    private void saveUnuploaded() {
        try {
            f_2<PrintInfoResponse> query = session.getPrintInfoResponseDao().w();
            query.k(PrintInfoResponseDao.Properties.UploadStatus.a("1"));
            List<PrintInfoResponse> unUploadList = query.i();
            insertResponses(unUploadList);
        } catch (Exception e) {
        }
    }

    public boolean insertResponses(List<PrintInfoResponse> responses) {
        return insertList(responses, PrintInfoResponse.class);
    }

    /**
     * Null or empty input returns true, unlike insertList. Only the first stored row per order id
     * is collected, and items without one are skipped. If nothing matches, insertList gets an
     * empty list and returns false.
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

    /**
     * A failed query yields an empty list, never null. The other query methods here follow the
     * same rule.
     */
    public List<PrintInfoResponse> queryByOrderId(String orderId) {
        try {
            f_2<PrintInfoResponse> query = session.getPrintInfoResponseDao().w();
            query.k(PrintInfoResponseDao.Properties.OrderId.a(orderId));
            return query.i();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<PrintInfoResponse> queryByIsPrint(String isPrint) {
        try {
            f_2<PrintInfoResponse> query = session.getPrintInfoResponseDao().w();
            query.k(PrintInfoResponseDao.Properties.IsPrint.a(isPrint));
            return query.i();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    /**
     * Rows must also match IsPrint "1". Page size is 50 in both calls, so page 3 passes 150 and
     * 50.
     */
    public List<PrintInfoResponse> queryUnuploadedPage(String uploadstatus, int page) {
        try {
            f_2<PrintInfoResponse> query = session.getPrintInfoResponseDao().w();
            query.k(PrintInfoResponseDao.Properties.UploadStatus.a(uploadstatus),
                    PrintInfoResponseDao.Properties.IsPrint.a("1"));
            query.j(page * 50);
            query.h(50);
            return query.i();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    public List<PrintInfoResponse> queryPrintedPage(String uploadstatus, int page) {
        try {
            f_2<PrintInfoResponse> query = session.getPrintInfoResponseDao().w();
            // The uploadstatus argument is matched against IsPrint, not UploadStatus.
            query.k(PrintInfoResponseDao.Properties.IsPrint.a(uploadstatus));
            query.j(page * 50);
            query.h(50);
            return query.i();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Order matters: rows with upload status "1" go through insertResponses before the given list
     * is deleted. The result reflects only the delete.
     */
    public boolean replaceAll(List<PrintInfoResponse> printInfoResponses) {
        saveUnuploaded();
        return deleteList(printInfoResponses);
    }

    /**
     * Copies the stored row's id onto the given object so updateOne targets that row. Returns
     * false when no row has this order id.
     */
    public boolean updateByOrderId(PrintInfoResponse printInfoResponse) {
        List<PrintInfoResponse> temp = queryByOrderId(printInfoResponse.getOrderId());
        if (temp == null || temp.isEmpty()) {
            return false;
        }
        printInfoResponse.setId(temp.get(0).getId());
        return updateOne(printInfoResponse);
    }

    public boolean updateAllByOrderId(List<PrintInfoResponse> printInfoResponses){
        // Every order id must already have a stored row, or temp.get(0) throws before anything is
        // updated.
        for(int i = 0;i < printInfoResponses.size();i++){
            List<PrintInfoResponse> temp = queryByOrderId(printInfoResponses.get(i).getOrderId());
            Long id = temp.get(0).getId();
            //更新id
            printInfoResponses.get(i).setId(id);
        }
        return updateList(printInfoResponses, PrintInfoResponse.class);
    }
}
