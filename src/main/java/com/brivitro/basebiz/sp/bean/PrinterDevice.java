package com.brivitro.basebiz.sp.bean;

import java.io.Serializable;

/**
 * A bound printer as the printer screens show it: its name, the nickname the user gives it and
 * its paper count. The cloud printer saved by AppSettings is a PrintConfig2, which extends this.
 */
public class PrinterDevice implements Serializable {
    private String name;
    private String nickName;
    private int paperNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPaperNum() {
        return paperNum;
    }
}
