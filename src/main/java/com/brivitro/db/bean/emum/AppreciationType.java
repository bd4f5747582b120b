/*
 * Defines the value-added service constants. Each one carries a numeric type code, a display name,
 * a short value string and a priority. Two static lookups read them: one maps a type code to its
 * name and one maps free text to a value string. Both scan values() in declaration order and
 * return an empty string when nothing matches.
 */
package com.brivitro.db.bean.emum;

import android.text.TextUtils;

public enum  AppreciationType {

    DOA(22,"当日达","DOA",6),
    COD(2,"代收金额","COD",10),
    COSTD(1,"到付运费","COSTD",20),
    INS(18,"保价","INS",25),
    TK(30,"特快","TK",27),
    BK(29,"标快","BK",28),
    VIP(6,"尊享件","VIP",30),
    SHDD(23,"送货到店","SHDD",35),
    YXS(5,"优鲜送","YXS",40),
    SBO(10,"签单返还","SBO",50),
    SBO2(14,"签单返还","SBO",55),
    RFO(3,"退改单","RFO",60),
    XLWJ(6666,"文件","XLWJ",63),
    TCJ(5555,"同城件","TCJ",65),
    XLFLL(24,"星联非冷链","XLFLL",66),
    TwoHour(21,"两小时","TwoHour",67),
    YSMD(16,"隐私面单","YSMD",70),
    GZWP(9,"贵重物品","GZWP",100),
    TSP(19,"同时派","TSP",200),
    GGTK(20,"裹裹特快","GGTK",300),
    SAFECODE(900,"安全号码","SAFECODE",100);

    int type;
    String name;
    String value;
    int priority;

    AppreciationType(int type,String name,String value,int priority){
        this.type = type;
        this.name = name;
        this.value = value;
        this.priority = priority;
    }

    /**
     * Returns the name of the first constant whose type equals the argument, or an empty string
     * for an unknown code. Every type code listed here is distinct, so at most one constant can
     * match.
     */
    public static String getNameBytype(int type){
        AppreciationType[]results = AppreciationType.values();
        for(AppreciationType appreciationType:results){
            if(type == appreciationType.getType()){
                return appreciationType.getName();
            }
        }
        return "";
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setters change the enum constant itself, so a new value is seen by every caller and by
     * both lookups for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static String getValueByName(String name){
        if (TextUtils.isEmpty(name)) return "";
        AppreciationType[]values = AppreciationType.values();
        String value = "";
        for (AppreciationType appreciationType:values
             ) {
            // This is a substring match on the given text. A string that contains several service
            // names yields the value of whichever constant is declared first. SBO2 shares SBO's
            // name, so SBO always matches first and SBO2 is never returned here.
            if (name.contains(appreciationType.getName())){
                value = appreciationType.getValue();
                return value;
            }
        }
        return value;
    }
}
