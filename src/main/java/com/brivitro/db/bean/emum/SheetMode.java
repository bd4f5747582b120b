/*
 * Lists the sheet print modes, each pairing an identifier string equal to the constant's own name
 * with a display label. getName returns the identifier and getValue returns the label.
 */
package com.brivitro.db.bean.emum;

public enum SheetMode {
    PRINT_SHEET("PRINT_SHEET","普通联（默认）"),
    PRINT_SENDPAGE("PRINT_SENDPAGE","寄件联"),
    PRINT_SHEET_SENDPAGE("PRINT_SHEET_SENDPAGE","普通联+寄件联"),
    TWO_NORMAL_100_180("TWO_NORMAL_100_180","二联单(100*180)"),
    THREE_NORMAL_100_180("THREE_NORMAL_100_180","三联单(100*180)"),
    THREE_NORMAL_76_203("THREE_NORMAL_76_203","三联单(76*203)");

    String name;
    String value;

    SheetMode(String name,String value){
        this.name = name;
        this.value = value;
    }


    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
