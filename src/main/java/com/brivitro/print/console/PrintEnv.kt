package com.brivitro.print.console

/**
 * 控制台环境, 决定控制台接口的地址
 */
enum class PrintEnv(val baseUrl: String) {
    /** 正式环境 */
    ENV_PRO("http://console.print.example/"),

    /** 测试环境 */
    ENV_FAT("http://console-fat.print.example/")
}
