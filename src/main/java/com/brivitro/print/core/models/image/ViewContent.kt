package com.brivitro.print.core.models.image

import android.content.Context
import com.brivitro.print.core.ext.application

/**
 * 文本、水印转图片时创建 View 使用的 Context
 */
internal val ViewContent: Context
    get() = application
