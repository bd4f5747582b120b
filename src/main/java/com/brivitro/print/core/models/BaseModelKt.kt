/*
 * Caches BitImage objects by string key in one shared LRU cache; getCacheBitmap runs init only on
 * a miss and stores the result.
 */
@file:JvmName("BaseModelKt")

package com.brivitro.print.core.models

import android.util.Log
import androidx.collection.LruCache
import com.brivitro.print.core.models.utlis.BitImage

private val maxMemory = Runtime.getRuntime().maxMemory()

/**
 * Capacity is a quarter of the max heap, capped at Int.MAX_VALUE; each entry is weighed by its
 * byteWidth.
 */
private val BITMAP_CACHE = object :
    LruCache<String, BitImage>((if (maxMemory / 4 < Int.MAX_VALUE) (maxMemory / 4) else Int.MAX_VALUE).toInt()) {

    override fun sizeOf(key: String, value: BitImage): Int {
        return value.byteWidth
    }
}

@Synchronized
fun getCacheBitmap(key: String, init: () -> BitImage) = BITMAP_CACHE[key] ?: init.invoke().apply {
    Log.d("getCacheBitmap",key)
    BITMAP_CACHE.put(key, this)
}

fun getMaxMemory(): Long {
    return maxMemory
}
