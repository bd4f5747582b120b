package com.brivitro.bluetoothlibrary.base;

/**
 * 通道类型：面单按下单渠道换头部和提示语
 */
public enum ChannelType {
    DEFAULT,//默认
    INTERNAL,//内部件
    BZH,//伯芝汇
    STAR,//星联
    TWO_HOURS,//两小时
    U_AMZN,//联盟 亚马逊
    U_GEN//联盟 通用
}
