package com.brivitro.print.console.log

/**
 * w accepts any object; DefaultLog turns it into JSON with Gson before writing.
 */
interface ILog {

    /**
     * log 提交
     * @param content Any
     */
    fun w(content: Any)

    /**
     * 读取日志
     * @param dates Array<Long>
     * @param block Function1<Any, Unit>
     */
    fun r(dates: Array<Long>, block: (Any) -> Unit)

    /**
     * 提交日志
     * @param dates Array<Long>
     * @param block Function1<Any, Unit>
     */
    fun u(dates: Array<Long>, block: (Any) -> Unit)
}
