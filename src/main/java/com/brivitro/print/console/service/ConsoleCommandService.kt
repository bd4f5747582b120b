package com.brivitro.print.console.service

import com.brivitro.print.console.model.req.UploadCommandReq
import com.brivitro.print.console.model.resp.HttpResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 远程命令的接口服务类
 */
interface ConsoleCommandService {
    /**
     * 数据上传
     */
    @POST("upload/printPdf")
    suspend fun uploadCommand(@Body uploadCommandReq: UploadCommandReq): HttpResult<Any>
}
