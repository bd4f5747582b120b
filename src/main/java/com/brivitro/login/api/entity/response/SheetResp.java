package com.brivitro.login.api.entity.response;

/**
 * Result of /getSheetCount: the bound billing account and its balances.
 */
public class SheetResp {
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
