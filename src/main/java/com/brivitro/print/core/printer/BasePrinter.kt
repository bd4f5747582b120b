/*
 * Drives one page through start, writeData and print, feeding the attached child printers and this
 * printer's own parser, whose output goes to the subclass's write. Start settles the page width
 * and starts each child before the parser header is written. WriteData filters models through the
 * interceptors, sorts them, shares them or deep-copies them per child, then writes parser output
 * per model. Print finishes the children first, gathers their IResult data into result, then
 * writes the parser's closing output.
 */
package com.brivitro.print.core.printer

import android.util.Log
import androidx.annotation.CallSuper
import com.google.gson.Gson
import com.brivitro.print.core.IResult
import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.utlis.InverseModel
import com.brivitro.print.core.parser.IParser

/**
 * 基本的画布实现
 * [IPrinter] 打印业务处理
 * [IParser] 打印语言解析
 */
abstract class BasePrinter<T>(val parser: IParser<T>) : IPrinter {

    /**
     * Children added with dataNewInstance = true, each getting its own copy of the models; linked
     * sets keep insertion order and ignore a repeated add.
     */
    private val printerList by lazy { linkedSetOf<IPrinter>() }

    /**
     * Children added with dataNewInstance = false receive the very model instances that are later
     * copied and parsed, so any change they make to a model carries through.
     */
    private val printerListSame by lazy { linkedSetOf<IPrinter>() }

    /**
     * Built-in interceptor, run after every entry in interceptors; null skips that step.
     */
    private var interceptor: Interceptor? = null

    private val interceptors by lazy { linkedSetOf<Interceptor>() }

    /**
     * Replaced on every print; it stays empty until the first print.
     */
    var result: Map<IPrinter, Any> = linkedMapOf()

    /**
     * Shared children are collected first, then the others, and a child whose data is null is left
     * out.
     */
    private fun handlePrinterResult(): Map<IPrinter, Any> {
        val result = mutableMapOf<IPrinter, Any>()
        printerListSame.forEach {
            if (it is IResult<*>) {
                val data = it.data
                if (data != null) {
                    result[it] = data
                }
            }
        }
        printerList.forEach {
            if (it is IResult<*>) {
                val data = it.data
                if (data != null) {
                    result[it] = data
                }
            }
        }
        return result
    }

    private fun interceptor(
        interceptor: Interceptor,
        pageWidth: Int,
        pageHeight: Int,
        data: List<BaseModel>,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ): List<BaseModel> {
        // A null from proceed drops that model, so an interceptor can filter as well as replace:
        // if proceed returns null for the second of three models, the result holds two.
        val list = arrayListOf<BaseModel>()
        data.forEach {
                val model = interceptor.proceed(
                    Chain(
                        pageWidth,
                        pageHeight,
                        it,
                        sheetExtrasModel,
                        other
                    )
                )
                if (model != null) {
                    list.add(model)
                }
        }
        return list
    }

    @CallSuper
    override fun start(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, other: Any?) {
        // Example: pageWidth 400 with alignType 1 or 2 becomes 608; with alignType 0 it becomes
        // 608 only when adjustWidthWhenAlignLeftAndLessBaseWidth is set; any other alignType keeps
        // 400.
        var width = pageWidth
        if (width < BASE_WIDTH && sheetExtrasModel.markWidthByAlign.not()) {
            when (sheetExtrasModel.alignType) {
                0 -> {  //左对齐
                    if (sheetExtrasModel.adjustWidthWhenAlignLeftAndLessBaseWidth) {
                        width = BASE_WIDTH
                    }
                }

                1, 2 -> {//居中、右对齐
                    width = BASE_WIDTH
                }
            }
            // Set even when the width was unchanged, so later start calls sharing this
            // sheetExtrasModel skip the widening.
            sheetExtrasModel.markWidthByAlign = true
        }
        if (PrintWholeConfig.isCurrentDevice_ZK && width > PrintWholeConfig.PRINTER_ZTO_588_MAX_PAGE_WIDTH) {
            width = PrintWholeConfig.PRINTER_ZTO_588_MAX_PAGE_WIDTH
        }
        // Children get the adjusted width, while writeData later uses whatever pageWidth its own
        // caller passes.
        printerListSame.forEach {
            it.start(
                width,
                pageHeight,
                sheetExtrasModel,
                other
            )
        }
        printerList.forEach {
            it.start(
                width,
                pageHeight,
                sheetExtrasModel,
                other
            )
        }
        write(
            parser.start(
                width,
                pageHeight,
                sheetExtrasModel,
                other
            ),
            sheetExtrasModel,
            other
        )
    }


    @CallSuper
    override fun writeData(
        pageWidth: Int,
        pageHeight: Int,
        data: List<BaseModel>,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ) {
        // Interceptors run in set order, each on the previous output; once the list is empty the
        // rest are skipped, though each is still logged in debug mode.
        var tempData = data
        interceptors.forEach {
            if (PrintSettings.isDebug) {
                Log.d("Print-BasePrinter", it::class.java.simpleName)
            }
            if (tempData.isEmpty()) {
                return@forEach
            }
            tempData = interceptor(
                interceptor = it,
                pageWidth = pageWidth,
                pageHeight = pageHeight,
                data = tempData,
                sheetExtrasModel = sheetExtrasModel,
                other = other
            )
        }
        val dataPrinter = if (interceptor != null) {
            interceptor(
                interceptor = interceptor!!,
                pageWidth = pageWidth,
                pageHeight = pageHeight,
                data = tempData,
                sheetExtrasModel = sheetExtrasModel,
                other = other
            )
        } else {
            tempData
        }.sortedBy {
            it is InverseModel
        }.sortedByDescending {
            //优先处理图片, 比如反色
            it is ImageModel
        }
        // Shared children run before any copy is made.
        printerListSame.forEach {
            it.writeData(
                pageWidth = pageWidth,
                pageHeight = pageHeight,
                data = dataPrinter,
                sheetExtrasModel = sheetExtrasModel,
                other = other
            )
        }
        if (printerList.isNotEmpty()) {
            // Each printer in printerList gets its own deep copy of the data via a JSON round trip
            val copySize: Int = printerList.size
            val copyDatas = mutableListOf<List<*>>()
            val map = mutableMapOf<Any?, Any?>()
            val gson = Gson()

            // Index i of copyDatas belongs to the i-th printer in printerList's iteration order,
            // and every copy exists before any of these children runs.
            for (i in 0 until copySize) {
                val list = mutableListOf<Any?>()
                dataPrinter.forEach {
                    // JSON is cached per model by equality, so equal models are serialized once.
                    // fromJson uses each element's runtime class, and null elements stay null. The
                    // model inside an InverseModel is copied under its own runtime class too.
                    val json = if (map.keys.contains(it)) {
                        map[it] as String
                    } else {
                        val j = gson.toJson(it)
                        map[it] = j
                        j
                    }
                    list.add(it?.let {
                        gson.fromJson(json, it.javaClass).also { copy ->
                            if (it is InverseModel && copy is InverseModel) copy.model = it.model?.let { m -> gson.fromJson(gson.toJson(m), m.javaClass) }
                        }
                    })
                }
                copyDatas.add(list)
            }
            printerList.forEachIndexed { index, it ->
                it.writeData(
                    pageWidth = pageWidth,
                    pageHeight = pageHeight,
                    data = copyDatas[index] as List<BaseModel>,
                    sheetExtrasModel = sheetExtrasModel,
                    other = other
                )
            }
        }
        dataPrinter.forEach {
            write(
                parser.writeData(
                    pageWidth,
                    pageHeight,
                    it,
                    sheetExtrasModel,
                    other
                ),
                sheetExtrasModel,
                other
            )
        }
    }


    @CallSuper
    @Throws(InterruptedException::class)
    override fun print(sheetExtrasModel: SheetExtrasModel, other: Any?) {
        // A child throwing InterruptedException stops the remaining children, so result and the
        // closing output are not produced.
        printerListSame.forEach {
            it.print(sheetExtrasModel, other)
        }
        printerList.forEach {
            it.print(sheetExtrasModel, other)
        }
        result = handlePrinterResult()

        write(
            parser.print(sheetExtrasModel, other),
            sheetExtrasModel,
            other
        )
    }

    /**
     * Receives, in order, the parser's start chunk, one chunk per model, and the print chunk.
     */
    abstract fun write(
        content: T,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    )

    fun addInterceptor(index: Int, interceptor: Interceptor): BasePrinter<T> {
        // An out-of-range index is swallowed and the set stays as it was; toSet keeps first
        // occurrences, so with [A, B] inserting B at 0 gives [B, A], while inserting A at 2 leaves
        // [A, B].
        val list = interceptors.toMutableList()
        try {
            list.add(index, interceptor)
        } catch (_: Exception) {

        }
        val listSet = list.toSet()
        this.interceptors.clear()
        this.interceptors.addAll(listSet)

        return this
    }

    fun addInterceptor(interceptor: Interceptor): BasePrinter<T> {
        interceptors.add(interceptor)
        return this
    }

    fun addInterceptor(interceptor: Set<Interceptor>): BasePrinter<T> {
        interceptors.addAll(interceptor)
        return this
    }

    /**
     * 移除拦截器
     */
    fun removeInterceptor(interceptor: Interceptor): BasePrinter<T> {
        interceptors.remove(interceptor)
        return this
    }

    /**
     * 设置内置拦截器
     */
    fun setInterceptor(interceptor: Interceptor?): BasePrinter<T> {
        // Replaces any earlier built-in interceptor; null turns it off.
        this.interceptor = interceptor
        return this
    }

    /**
     * 添加新的打印机
     */
    fun addPrinter(printers: IPrinter, dataNewInstance: Boolean = true): BasePrinter<T> {
        // A printer added to both sets is started, written to and printed twice.
        if (dataNewInstance) {
            printerList.add(printers)
        } else {
            printerListSame.add(printers)
        }
        return this
    }

    fun addPrinter(printers: Set<IPrinter>, dataNewInstance: Boolean = true): BasePrinter<T> {
        if (dataNewInstance) {
            printerList.addAll(printers)
        } else {
            printerListSame.addAll(printers)
        }
        return this
    }

    fun addPrinter(printers: IPrinter): BasePrinter<T> {
        return addPrinter(printers, dataNewInstance = true)
    }

    fun addPrinter(printers: Set<IPrinter>): BasePrinter<T> {
        return addPrinter(printers, dataNewInstance = true)
    }

    companion object {
        /**
         * Width that start widens to for alignType 1 and 2, and for alignType 0 when the sheet
         * asks for it.
         */
        const val BASE_WIDTH = 608
    }
}
