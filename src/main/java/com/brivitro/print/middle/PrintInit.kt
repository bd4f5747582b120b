/*
 * Configures PrintConsole at startup. It picks the environment and ISV code, sets debug mode, and
 * sets up real-time log upload. It preloads templates from the asset folder named after the ISV
 * code and dismisses the loading dialog on exceptions. It applies the ISV code only after init.
 */
package com.brivitro.print.middle

import android.content.Context
import com.brivitro.basebiz.component.CommonDialogs
import com.brivitro.print.console.LogConfig
import com.brivitro.print.console.LogUploadStrategy
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.PrintEnv
import com.brivitro.print.core.PrintSettings

/**
 * 运单打印配置
 */
object PrintInit {

    fun init(context: Context) {
        val development = "release" != "release"
        var env = PrintEnv.ENV_PRO
        val isv: String
        if (development) {
            env = PrintEnv.ENV_FAT
            //测试环境
            isv = "YOUR_TEST_ISV_CODE"
        } else {
            //正式环境
            isv = "YOUR_ISV_CODE"
        }
        PrintSettings.isDebug = development //控制台配置信息控制
        PrintConsole.getInstance()
            .setLogConfig(LogConfig().setLogUploadStrategy(LogUploadStrategy.REAL_TIME))
            .setEnv(env)
            .presetFromAsset("templates/$isv") //预加载模版
            .addExceptionCallback {
                CommonDialogs.dismissLoading()
            }
            .init()

        PrintConsole.getInstance().apply(isv)
    }
}
