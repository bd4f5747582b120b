/*
 * Enumerates print templates, each pairing an integer code (held in the field called name) with a
 * label giving paper size and sheet layout, and provides a reverse lookup from code to constant.
 */
package com.brivitro.db.bean.emum;

public enum PrintTempName {
    DEFAULT(0,"未知"),
    ONE_MAIN(10,"76*130mm 一联单"),
    ONE_BACK(11,"76*130mm 一联单-签单返还"),
    ONE_SEND(12,"76*130mm 一联单-寄件联"),
    THREE_MAIN(30,"76*203mm 三联单"),
    THREE_BACK(31,"76*203mm 三联单-签单返还"),
    THREE_LARGE_MAIN(300,"100*180mm 三联单"),
    THREE_LARGE_BACK(310,"100*180mm 三联单-签单返还"),
    TWO_LARGE_MAIN(20,"100*180mm 二联单"),
    TWO_LARGE_BACK(21,"100*180mm 二联单-签单返还");

    PrintTempName(int name,String value){
        this.name = name;
        this.value = value;
    }

    int name;
    String value;

    public int getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans in declaration order for a matching code and falls back to DEFAULT for any code not
     * listed, so callers never receive null.
     */
    public static PrintTempName nameOf(int name) {
        PrintTempName[] printTempNames = PrintTempName.values();
        for (PrintTempName printTempName : printTempNames) {
            if (printTempName.getName() == name) {
                return printTempName;
            }
        }
        return PrintTempName.DEFAULT;
    }


}
