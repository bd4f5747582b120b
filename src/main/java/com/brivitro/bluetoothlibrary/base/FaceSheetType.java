package com.brivitro.bluetoothlibrary.base;

/**
 * 面单类型：右上角的增值组合
 */
public enum FaceSheetType {
    DEFAULT,//默认
    INS_COD,//保价 代收
    VIP_INS,//尊享 保价
    VIP_COD//尊享 代收
}
