package com.brivitro.waterbear.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.brivitro.waterbear.WaterBear
import com.brivitro.waterbear.entity.WaterBearConfig
import com.brivitro.waterbear.service.WaterBearService

object WaterBearActions {

    /**
     * The configuration of the last start; the service reads it.
     */
    @Volatile
    @JvmStatic
    var config: WaterBearConfig = WaterBearConfig()
        private set

    fun createAction(name: String): String = "com.brivitro.waterbear.action.$name"

    /**
     * Starts (or, when running, refreshes) the foreground service with this configuration.
     */
    fun startWork(context: Context, config: WaterBearConfig) {
        this.config = config
        val intent = Intent(context, WaterBearService::class.java).setAction(WaterBear.ACTION_WORK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
