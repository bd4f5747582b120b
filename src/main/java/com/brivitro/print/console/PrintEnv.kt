package com.brivitro.print.console

/**
 * 控制台环境, 决定控制台接口的地址
 */
enum class PrintEnv(val baseUrl: String) {
    /** 正式环境 */
    ENV_PRO("http://print.example/console/"),

    /** 测试环境 */
    ENV_FAT("http://print.example/console-fat/")
}
