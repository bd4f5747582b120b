/*
 * Generic contract whose mutable, nullable data holds a sub-printer's output.
 */
package com.brivitro.print.core

/**
 * 子打印机的输出结果
 */
interface IResult<T> {

    var data: T?
}
