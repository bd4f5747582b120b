/*
 * Declares the Retrofit endpoints the console calls: device initialisation, template content and
 * upgrade queries, plain and encrypted print-log upload, and a raw file download. Every method
 * suspends, so it must be called from a coroutine, and relative paths resolve against the base URL
 * of the Retrofit instance that builds the service.
 */
package com.brivitro.print.console.service

import com.brivitro.print.console.model.req.ConsoleContentReq
import com.brivitro.print.console.model.req.ConsoleInitReq
import com.brivitro.print.console.model.req.LogInfoEncryptReq
import com.brivitro.print.console.model.req.LogInfoReq
import com.brivitro.print.console.model.req.VersionUpgradeReq
import com.brivitro.print.console.model.resp.ConsoleContentResp
import com.brivitro.print.console.model.resp.ConsoleInitResp
import com.brivitro.print.console.model.resp.HttpResult
import com.brivitro.print.console.model.resp.LogInfoResp
import com.brivitro.print.console.model.resp.VersionUpgradeResp
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 远程服务的接口服务类
 */
interface ConsoleService {

    /**
     * 设备初始化信息
     */
    @POST("initData")
    suspend fun initData(@Body consoleInitReq: ConsoleInitReq): HttpResult<ConsoleInitResp>

    /**
     * 查询打印模板配置列表
     */
    @POST("template/getContent")
    suspend fun getContent(@Body consoleContentReq: ConsoleContentReq): HttpResult<List<ConsoleContentResp>>

    /**
     * 查询打印模板升级列表
     */
    @POST("template/versionUpgrade")
    suspend fun versionUpgrade(@Body versionUpgradeReq: VersionUpgradeReq): HttpResult<List<VersionUpgradeResp>>

    /**
     * Unlike the template calls, the response is parsed straight into LogInfoResp with no
     * HttpResult wrapper.
     */
    @POST("idxPrintLog")
    suspend fun uploadLog(@Body logInfoReq: LogInfoReq): LogInfoResp
    /**
     * Same log upload sent to the v2 path with the encrypted request type.
     */
    @POST("idxPrintLog/v2")
    suspend fun uploadLogEncrypt(@Body logInfoEncryptReq: LogInfoEncryptReq): LogInfoResp
    @GET
    @Streaming
    suspend fun download(@Url url: String): ResponseBody

}
