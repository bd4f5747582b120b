package com.brivitro.utils.jxl.bean;

import java.util.List;
import java.util.Map;

/**
 * What the statement page hands over for an export (JSON):
 * {excelName, excelFields:[{key:label}], excelData:[{key:value}]}.
 */
public class ExportData {

    private String excelName;
    private List<Map<String, String>> excelFields;
    private Map<String, String>[] excelData;

    public String getExcelName() {
        return excelName;
    }

    public List<Map<String, String>> getExcelFields() {
        return excelFields;
    }

    public Map<String, String>[] getExcelData() {
        return excelData;
    }
}
