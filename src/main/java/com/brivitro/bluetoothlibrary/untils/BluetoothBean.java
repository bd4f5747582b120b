/*
 * Serializable record of one Bluetooth printer: its device name, MAC address, a user nickname and
 * a paper type. Its fields start as empty strings and 0, so a fresh bean holds no nulls.
 */
package com.brivitro.bluetoothlibrary.untils;

import java.io.Serializable;

/**
 * 蓝牙打印机：名称、地址、用户起的别名和设置的纸型
 */
public class BluetoothBean implements Serializable {
    /**
     * A fixed stream version, so beans saved through ShareManager still read back after a rebuild
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String name = "";
    private String mac = "";
    private String nickName = "";//别名，未设置为""
    private int paperNum;//纸型，0为未设置

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }
}
