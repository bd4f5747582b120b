/*
 * Unwraps an HttpResult into its payload: a false status throws HttpResultException, and a null
 * result or empty list throws HttpEmptyException, each carrying the message and status code.
 */
@file:JvmName("HttpResultKt")

package com.brivitro.print.console.model.resp

import com.brivitro.print.console.exception.HttpEmptyException
import com.brivitro.print.console.exception.HttpResultException

val <R> HttpResult<R>.handleResult: R
    get() {
        if (!status) {
            throw HttpResultException(message, statusCode)
        }
        if (result == null) {
            throw HttpEmptyException(message, statusCode)
        }
        // A non-empty list is returned unchanged; only a list of size zero throws.
        if (result is List<*>) {
            // 空列表也视为空结果
            (result as List<*>).ifEmpty {
                throw HttpEmptyException(message, statusCode)
            }
        }
        return result
    }
