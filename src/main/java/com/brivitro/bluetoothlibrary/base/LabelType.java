/*
 * Fixed table of bill label kinds, each holding a server type code, a display name and a print
 * priority. The constants are declared in ascending priority order from 10 to 100, so values()
 * already yields them in print order.
 */
package com.brivitro.bluetoothlibrary.base;

/**
 * 面单标签类型：类型码与服务端增值类型一致（db.bean.emum.AppreciationType），优先级小的先打印
 */
public enum LabelType {
    COD(2, "代收金额", 10),
    COSTD(1, "到付运费", 20),
    INS(18, "保价", 25),
    TK(30, "特快", 27),
    STANDARD(29, "标快", 28),
    VIP(6, "尊享件", 30),
    SBO(10, "签单返还", 50),
    RFO(3, "退改单", 60),
    XLWJ(6666, "文件", 63),
    YSMD(16, "隐私面单", 70),
    SAFECODE(900, "安全号码", 100);

    private final int type;
    private final String name;
    private final int priority;

    LabelType(int type, String name, int priority) {
        this.type = type;
        this.name = name;
        this.priority = priority;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }
}
