/*
 * Single-method listener that receives each preview result.
 */
package com.brivitro.print.transmit.callback

import com.brivitro.print.transmit.bean.PreviewResult

/**
 * 预览回调
 */
interface PreviewCallback {

    fun onPreview(previewResult: PreviewResult)
}
