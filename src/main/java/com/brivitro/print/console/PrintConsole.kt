/*
 * Keeps ISV codes, templates and their config in a local store, fetches missing or newer templates
 * from the console service, and turns business data into ConsoleModel lists through one shared
 * instance. init loads asset presets on a background job that apply and parse join first, so
 * presets are stored before any lookup. Templates without a script are filled by following
 * paramKey paths, and scripted ones go through the JS loader. Failures caught in init, apply and
 * parse reach the registered ExceptionCallback set rather than the caller.
 */
package com.brivitro.print.console

import android.util.Log
import com.brivitro.print.console.callbak.ExceptionCallback
import com.brivitro.print.console.database.model.ConsoleTemplate
import com.brivitro.print.console.database.repository.deleteAndSaveCurrentIsv
import com.brivitro.print.console.database.repository.queryCurrentIsv
import com.brivitro.print.console.database.repository.queryTemplateByIsvCodeAndCode
import com.brivitro.print.console.database.repository.save
import com.brivitro.print.console.database.repository.saveIsvCode
import com.brivitro.print.console.database.repository.saveTemplateAsync
import com.brivitro.print.console.exception.ErrorCode
import com.brivitro.print.console.exception.IsvException
import com.brivitro.print.console.exception.JsParseException
import com.brivitro.print.console.exception.LocalTemplateException
import com.brivitro.print.console.exception.OriginalException
import com.brivitro.print.console.exception.TemplateException
import com.brivitro.print.console.ext.boldFontTypeface
import com.brivitro.print.console.ext.fontTypeface
import com.brivitro.print.console.js.JsLoader
import com.brivitro.print.console.ext.createPath
import com.brivitro.print.console.log.ConsoleLog
import com.brivitro.print.console.log.LogManager
import com.brivitro.print.console.log.callback.LogExceptionCallback
import com.brivitro.print.console.log.callback.LogParseCallback
import com.brivitro.print.console.log.callback.LogPrintCallback
import com.brivitro.print.console.model.ConsoleParse
import com.brivitro.print.console.model.ConsolePresetTemplates
import com.brivitro.print.console.model.ExceptionInfo
import com.brivitro.print.console.model.cpcl.ConsoleModel
import com.brivitro.print.console.model.req.ConsoleContentReq
import com.brivitro.print.console.model.req.ConsoleInitReq
import com.brivitro.print.console.model.req.VersionUpgradeReq
import com.brivitro.print.console.model.resp.ConsoleContentResp
import com.brivitro.print.console.model.resp.handleResult
import com.brivitro.print.console.service.ConsoleService
import com.brivitro.print.core.IoScope
import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.ext.application
import com.brivitro.print.transmit.PrintsConfigManager
import com.brivitro.print.transmit.printer.BluetoothCpclPrinter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 打印控制台: 管理 isv 码、模板与配置(Room 数据库 "PrintConsole"), 模板不在本地时从控制台接口获取,
 * 用模板把业务数据解析为 [ConsoleModel]
 */
class PrintConsole private constructor() {

    companion object {
        /**
         * 模板脚本中被调用的方法: parse(模板内容, 业务数据, 自定义数据), 返回 ConsoleModel 列表的 json
         */
        private const val JS_METHOD = "parse"

        /**
         * The constructor is private, so every caller shares this object and all state below.
         */
        @JvmField
        val instance = PrintConsole()

        @JvmStatic
        fun getInstance() = instance
    }

    private val scope = IoScope()

    private val gson = Gson()

    /**
     * Set this before anything logs: logManager reads it once when first built, so a later
     * setLogConfig swaps this field but not the running log's settings.
     */
    internal var logConfig = LogConfig()

    /**
     * Read once when service and logManager are first built; setEnv after that changes neither.
     */
    private var env = PrintEnv.ENV_PRO

    private var presetPath: String? = null

    /**
     * Blank means not yet known in this process; getCurrentIsvCode then reads the store.
     */
    private var currentIsvCode = ""

    /**
     * Null when init was not called or had no preset path, so the joins in apply and parse return
     * at once.
     */
    private var initJob: Job? = null

    /**
     * Insertion-ordered: a repeated add keeps one entry and callbacks run in the order added;
     * every access locks on the set.
     */
    private val exceptionCallbacks = linkedSetOf<ExceptionCallback>()

    private val jsLoader by lazy { JsLoader(true) }

    /**
     * 面单底部留白(点)
     */
    var paddingBottom = 0f

    /**
     * 面单右侧留白(点)
     */
    var paddingEnd = 0f

    private val service: ConsoleService by lazy {
        Retrofit.Builder()
            .baseUrl(env.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConsoleService::class.java)
    }

    /**
     * 日志: [ConsoleLog] 按 logConfig 写入并上传, 首条日志时按当时的配置创建
     */
    internal val logManager by lazy {
        // The service goes in as a lambda, so building the log does not itself build the service.
        LogManager().add("console", ConsoleLog({ service }, logConfig).apply {
            setPath("print_console_log".createPath)
            setCachePath(application.cacheDir.absolutePath)
            setDay(logConfig.day)
            setEncryptKey16(logConfig.encryptKey16)
            setEncryptIV16(logConfig.encryptIV16)
            setEnv(env)
            setLogUploadEncryptEnabled(logConfig.logUploadEncryptEnabled)
            addLogCallback(logConfig.logCallbacks)
            setDebug(PrintSettings.isDebug)
            init()
        })
    }

    fun setLogConfig(logConfig: LogConfig) = apply { this.logConfig = logConfig }

    fun setEnv(env: PrintEnv) = apply { this.env = env }

    /**
     * 预置模板所在的 assets 目录, 目录下每个 json 文件是一个 [ConsolePresetTemplates]
     */
    fun presetFromAsset(path: String) = apply { presetPath = path }

    fun addExceptionCallback(callback: ExceptionCallback) = apply { synchronized(exceptionCallbacks) { exceptionCallbacks.add(callback) } }

    fun removeExceptionCallback(callback: ExceptionCallback) = apply { synchronized(exceptionCallbacks) { exceptionCallbacks.remove(callback) } }

    /**
     * 注册日志回调, 把预置模板写入数据库
     */
    fun init() = apply {
        addExceptionCallback(LogExceptionCallback)
        PrintsConfigManager.addParseCallback(LogParseCallback)
        PrintsConfigManager.addPrintCallback(LogPrintCallback)
        val path = presetPath ?: return@apply
        initJob = scope.launch {
            try {
                // Only .json names are read; a null listing becomes empty and nothing loads.
                val files = application.assets.list(path).orEmpty().filter { it.endsWith(".json") }
                files.forEach { name ->
                    val json = application.assets.open("$path/$name").bufferedReader().use { it.readText() }
                    val preset = gson.fromJson(json, ConsolePresetTemplates::class.java)
                    // Each ISV code is saved and awaited before its templates are written.
                    saveIsvCode(preset.isvCode).join()
                    // saveNewer skips equal or higher stored versions, so a preset v2 never
                    // replaces a downloaded v3 on restart.
                    preset.templates.forEach { saveNewer(preset.isvCode, it) }
                }
            } catch (e: Exception) {
                // The try wraps the whole loop, so one bad file stops all files after it; the
                // report has a blank ISV code.
                fail("", LocalTemplateException(ErrorCode.TEMPLATE_GET_FAIL.msg, ErrorCode.TEMPLATE_GET_FAIL.code, e), false, null)
            }
        }
    }

    /**
     * 启用 isv 码: 记为当前 isv, 拉取配置(字体等)并升级本地模板
     */
    fun apply(isvCode: String): Job {
        // Set before the job runs, so getCurrentIsvCode returns the new code at once while the
        // store is updated later.
        currentIsvCode = isvCode
        return scope.launch {
            initJob?.join()
            deleteAndSaveCurrentIsv(isvCode).join()
            saveIsvCode(isvCode).join()
            try {
                // Any exception from fetching, handleResult or saving the config is reported with
                // isInterface true, and the template upgrade is then skipped.
                service.initData(ConsoleInitReq(isvCode)).handleResult.save(isvCode).join()
                upgradeTemplates(isvCode)
            } catch (e: Exception) {
                fail(isvCode, IsvException(ErrorCode.ISV_FAIL.msg, ErrorCode.ISV_FAIL.code, e), true, null)
            }
        }
    }

    fun getCurrentIsvCode(): String {
        if (currentIsvCode.isBlank()) {
            // runBlocking lets this plain method call the suspending query, blocking the caller's
            // thread; a blank stored value means the next call queries again.
            currentIsvCode = kotlinx.coroutines.runBlocking { queryCurrentIsv() }
        }
        return currentIsvCode
    }

    fun getFontTypeface(isvCode: String) = isvCode.fontTypeface

    fun getBoldFontTypeface(isvCode: String) = isvCode.boldFontTypeface

    /**
     * 取模板(本地没有则从接口获取), 用业务数据解析出 [ConsoleModel], 成功时回调 onParseSuccess
     */
    fun parse(
        printer: BluetoothCpclPrinter?,
        parse: ConsoleParse,
        onParseSuccess: (List<ConsoleModel>) -> Unit
    ): Job = scope.launch {
        initJob?.join()
        try {
            // Only a local miss calls the service through fetchTemplate; presets are visible
            // because initJob was joined first.
            val template = queryTemplateByIsvCodeAndCode(parse.isvCode, parse.templateCode)
                ?: fetchTemplate(parse)
            // Stores the version used on the request, which fail also passes to callbacks.
            parse.templateVersion = template.version.toString()
            if (PrintSettings.isDebug) Log.d("PrintConsole", "parse ${parse.templateCode} v${template.version} printer=${printer?.deviceInfo?.name}")
            // This callback runs on the background job; if it throws, the catch below reports a
            // parse failure.
            onParseSuccess(render(template, parse))
        } catch (e: OriginalException) {
            fail(parse.isvCode, e, false, parse)
        } catch (e: Exception) {
            // Anything not already an OriginalException, such as invalid JSON or a script error,
            // becomes a TEMPLATE_PARSE_FAIL report carrying parse.
            fail(parse.isvCode, JsParseException(ErrorCode.TEMPLATE_PARSE_FAIL.msg, ErrorCode.TEMPLATE_PARSE_FAIL.code, e), false, parse)
        }
    }

    /**
     * Requests this one code, saves it through saveNewer, then reads the stored row back.
     */
    private suspend fun fetchTemplate(parse: ConsoleParse): ConsoleTemplate {
        val content = try {
            service.getContent(ConsoleContentReq(parse.isvCode, listOf(parse.templateCode))).handleResult
        } catch (e: Exception) {
            throw TemplateException(ErrorCode.TEMPLATE_GET_FAIL.msg, ErrorCode.TEMPLATE_GET_FAIL.code, e)
        }
        content.forEach { saveNewer(parse.isvCode, it) }
        // Null here means the reply lacked this code, which is reported as a failed fetch.
        return queryTemplateByIsvCodeAndCode(parse.isvCode, parse.templateCode)
            ?: throw TemplateException(ErrorCode.TEMPLATE_GET_FAIL.msg, ErrorCode.TEMPLATE_GET_FAIL.code)
    }

    /**
     * 询问接口哪些本地模板有新版本, 下载并保存
     */
    private suspend fun upgradeTemplates(isvCode: String) {
        // Only templates already stored for this ISV are checked; others are fetched when parse
        // needs them.
        val local = com.brivitro.print.console.database.repository.queryTemplateByIsvCode(isvCode)
        if (local.isEmpty()) return
        val upgrades = service.versionUpgrade(
            VersionUpgradeReq(isvCode, local.map { VersionUpgradeReq.Code(it.code, it.version) })
        ).handleResult
        // Keeps replies strictly newer than the stored copy of the same code: stored A v2 and B v5
        // with reply A v3 and B v5 downloads only A.
        val codes = upgrades.filter { up -> local.any { it.code == up.templateCode && it.version < up.version } }.map { it.templateCode }
        if (codes.isEmpty()) return
        service.getContent(ConsoleContentReq(isvCode, codes)).handleResult.forEach { saveNewer(isvCode, it) }
    }

    /**
     * 本地没有该模板或本地版本较旧时保存
     */
    private suspend fun saveNewer(isvCode: String, resp: ConsoleContentResp) {
        val old = queryTemplateByIsvCodeAndCode(isvCode, resp.templateCode)
        // Equal versions are skipped too: stored v4 with reply v4 returns here, while reply v5
        // goes on to save.
        if (old != null && old.version >= resp.version) return
        // Awaited so a query right after sees the row; a null referenced is stored as 0.
        saveTemplateAsync(
            ConsoleTemplate(resp.templateCode, resp.title, resp.previewUrl, resp.version, resp.content, resp.joinScript, isvCode, resp.referenced ?: 0)
        ).await()
    }

    /**
     * 没有脚本的模板: 元素按 paramKey 从业务数据取值; 有脚本的模板交给 js 引擎执行
     */
    private fun render(template: ConsoleTemplate, parse: ConsoleParse): List<ConsoleModel> {
        val script = template.joinScript
        // A null or blank script picks the paramKey binding; otherwise the script's parse function
        // builds the JSON.
        val json = if (script.isNullOrBlank()) {
            // Template content and businessData must both be valid JSON, or parse reports a parse
            // failure.
            bind(JsonParser.parseString(template.content), JsonParser.parseString(parse.businessData)).toString()
        } else {
            // content, businessData and customData become parse's three arguments, and JSON text
            // is expected back.
            jsLoader.injectAs<String>(JS_METHOD, script, template.content, parse.businessData, parse.customData)
        }
        val element = JsonParser.parseString(json)
        // A single object comes back as a list of one.
        return if (element.isJsonArray) {
            gson.fromJson(element, object : TypeToken<List<ConsoleModel>>() {}.type)
        } else {
            listOf(gson.fromJson(element, ConsoleModel::class.java))
        }
    }

    private fun bind(template: JsonElement, data: JsonElement): JsonElement {
        // A lone object is wrapped so both shapes share one path; elements are edited in place.
        val models = if (template.isJsonArray) template.asJsonArray else JsonArray().apply { add(template) }
        // Each model must be a JSON object or the cast throws; models without printElementList are
        // skipped.
        models.forEach { model ->
            (model as JsonObject).getAsJsonArray("printElementList")?.forEach { element ->
                val item = element.asJsonObject
                // A missing or non-primitive paramKey leaves the element unchanged.
                val key = item.get("paramKey")?.takeIf { it.isJsonPrimitive }?.asString
                if (!key.isNullOrBlank()) {
                    // Overwrites any existing data; a path that finds nothing writes an empty
                    // string.
                    item.addProperty("data", valueOf(data, key))
                }
            }
        }
        return models
    }

    /**
     * 按 a.b.0.c 形式的路径取值, 取不到时为空串
     */
    private fun valueOf(data: JsonElement, path: String): String {
        var current: JsonElement? = data
        // Each dot segment picks an object member by name or an array item by number: items.0.name
        // on {items:[{name:x}]} gives x, while items.3.name on a one-item array gives an empty
        // string.
        path.split(".").forEach { key ->
            current = when {
                current == null || current!!.isJsonNull -> null
                current!!.isJsonObject -> current!!.asJsonObject.get(key)
                // A non-numeric segment on an array, or an index at or past its size, yields null,
                // and every later step then stays null.
                current!!.isJsonArray -> key.toIntOrNull()?.let { i -> current!!.asJsonArray.takeIf { i < it.size() }?.get(i) }
                else -> null
            }
        }
        val value = current ?: return ""
        // Primitives return as text and objects or arrays as their JSON, so 12 gives 12 and {a:1}
        // gives its JSON text.
        return when {
            value.isJsonNull -> ""
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }
    }

    /**
     * other is the parse request or null; isInterface is true only on the path from apply.
     */
    private fun fail(isvCode: String, e: Exception, isInterface: Boolean, other: Any?) {
        e.printStackTrace()
        val info = ExceptionInfo(isvCode, e, isInterface, other)
        // Callbacks run on a copy taken under the lock, so one can add or remove callbacks during
        // this loop; each throw is caught so the rest still run.
        synchronized(exceptionCallbacks) { exceptionCallbacks.toList() }.forEach {
            try {
                it.onFail(info)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }
}
