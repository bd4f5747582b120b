/*
 * Splits a collection into size consecutive chunks whose lengths differ by at most one, with the
 * extra items going to the earliest chunks. Empty input or a size of zero or less returns one
 * chunk holding the input itself.
 */
@file:JvmName("CollectionsExtKt")

package com.brivitro.print.core.ext

/**
 * 集合分配, 平均分配到各个队列
 */
fun <T> List<T>.averageAssign(size: Int): List<List<T>> {
    if (isNullOrEmpty() || size <= 0) {
        return listOf(this)
    }
    val ret: MutableList<List<T>> = ArrayList<List<T>>()
    // For 7 items and size 3, the remainder is 1 and the quotient 2, giving [0,3), [3,5) and
    // [5,7).
    var remaider: Int = this.size % size  //(先计算出余数)
    val number: Int = this.size / size  //然后是商
    var offset = 0
    for (i in 0 until size) {
        var value: List<T>
        if (remaider > 0) {
            // Chunks are subList views of the source list, not copies, and with fewer items than
            // size the last chunks are empty.
            value = this.subList(i * number + offset, (i + 1) * number + offset + 1)
            remaider--
            offset++
        } else {
            value = this.subList(i * number + offset, (i + 1) * number + offset)
        }
        ret.add(value)
    }
    return ret
}

fun <K, V> Map<K, V>.averageAssign(size: Int): List<Map<K, V>> {
    if (isNullOrEmpty() || size <= 0) {
        return listOf(this)
    }
    val keyList = mutableListOf<K>()
    keyList.addAll(keys)
    val ret = mutableListOf<Map<K, V>>()
    keyList.averageAssign(size).forEach {
        val map = mutableMapOf<K, V>()
        // Keys keep their original iteration order inside each smaller map.
        it.forEach { k -> map[k] = getValue(k) }
        ret.add(map)
    }
    return ret
}
