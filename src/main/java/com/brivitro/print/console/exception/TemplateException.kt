/*
 * OriginalException subtype for template errors, where the wrapped exception defaults to null.
 */
package com.brivitro.print.console.exception

class TemplateException(msg: String, code: String, original: Exception? = null) : OriginalException(msg, code, original)
