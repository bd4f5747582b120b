package com.brivitro.login.api.entity.response;

import java.io.Serializable;

/**
 * Result of /getSheetCount: the bound billing account and its balances. Serializable: AppSettings
 * keeps it as sheetInfo with Java serialization.
 */
public class SheetResp implements Serializable {
    private String parnterId;
    private String billGetType;
    private String billGetTypeName;
    private String expressCompanyName;
    private String siteName;
    private String parnterAmount;
    private String xlBalance;

    public String getParnterId() {
        return parnterId;
    }

    public String getBillGetType() {
        return billGetType;
    }

    public String getBillGetTypeName() {
        return billGetTypeName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getParnterAmount() {
        return parnterAmount;
    }

    public String getXlBalance() {
        return xlBalance;
    }
}
