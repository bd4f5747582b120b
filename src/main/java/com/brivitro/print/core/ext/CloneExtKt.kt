/*
 * Deep-copies objects, lists, sets and maps by writing them to JSON with Gson and parsing that
 * JSON back, so a copy shares no references with its source. The size variants return that many
 * independent copies, serialising once per object, or once per distinct element through a cache.
 * Only what Gson round-trips survives, so transient fields are not carried over.
 */
@file:JvmName("CloneExtKt")

package com.brivitro.print.core.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//<editor-fold desc="T">
/**
 * clone 任意对象
 */
inline fun <reified T> T.clone(): T {
    return Gson().let {
        // T::class.java is the static type at the call site, so an instance typed as its parent
        // comes back as the parent class.
        it.fromJson(it.toJson(this), T::class.java)
    }
}

/**
 * clone 任意对象并复制size份
 * 对象只序列化一次
 */
inline fun <reified T> T.clone(size: Int): List<T> {
    val list = ArrayList<T>()
    Gson().let {
        val json = it.toJson(this)
        // A size of zero or less leaves the loop empty and returns an empty list.
        for (i in 0 until size) {
            list.add(it.fromJson(json, T::class.java))
        }
        return list
    }
}
//</editor-fold>

//<editor-fold desc="Collection<T>">
/**
 * clone 任意对象集合
 */
fun <T> List<T>.clone(): List<T> {
    val list = ArrayList<T>()
    Gson().let { gson ->
        forEach {
            // Each element is parsed as its own runtime class, so mixed subclasses keep their
            // types, and null elements are kept as null.
            list.add(if (it != null) gson.fromJson(gson.toJson(it), it.javaClass) else it)
        }
    }
    return list
}

/**
 * clone 任意对象集合并复制 size 份
 * 每个元素的序列化结果会被缓存
 * (这里的缓存key主要通过hashCode跟equals作比较)
 */
fun <T> List<T>.clone(size: Int): List<List<T>> {
    val list = ArrayList<List<T>>()
    // Elements equal by equals and hashCode share one cached JSON string, which is parsed again
    // for every copy so no two copies share objects.
    val cache = mutableMapOf<T, String>()
    Gson().let { gson ->
        for (i in 0 until size) {
            val items = ArrayList<T>()
            forEach {
                val json = cache.getOrPut(it) { gson.toJson(it) }
                items.add(if (it != null) gson.fromJson(json, it.javaClass) else it)
            }
            list.add(items)
        }
    }
    return list
}
//</editor-fold>

//<editor-fold desc="Set<T>">
/**
 * clone 任意对象集合
 */
fun <T> Set<T>.clone(): Set<T> {
    // LinkedHashSet keeps the source's iteration order in the copy.
    val set = LinkedHashSet<T>()
    Gson().let { gson ->
        forEach {
            set.add(if (it != null) gson.fromJson(gson.toJson(it), it.javaClass) else it)
        }
    }
    return set
}

/**
 * clone 任意对象集合并复制size份
 * 每个元素的序列化结果会被缓存
 * (这里的缓存key主要通过hashCode跟equals作比较)
 */
fun <T> Set<T>.clone(size: Int): List<Set<T>> {
    val list = ArrayList<Set<T>>()
    val cache = mutableMapOf<T, String>()
    Gson().let { gson ->
        for (i in 0 until size) {
            val items = LinkedHashSet<T>()
            forEach {
                val json = cache.getOrPut(it) { gson.toJson(it) }
                items.add(if (it != null) gson.fromJson(json, it.javaClass) else it)
            }
            list.add(items)
        }
    }
    return list
}
//</editor-fold>

//<editor-fold desc="HashMap<T, P>">
/**
 * clone 任意对象Map
 */
inline fun <reified T : Any, reified P : Any> Map<T, P>.clone(): Map<T, P> {
    Gson().let {
        val json = it.toJson(this)
        // The reified types fill in the TypeToken, but the returned Map is whatever class Gson
        // builds for that type, not necessarily the source's class.
        val type = object : TypeToken<Map<T, P>>() {}.type
        return it.fromJson(json, type)
    }
}

/**
 * clone 任意对象Map并复制size份
 * Map只序列化一次
 */
inline fun <reified T : Any, reified P : Any> Map<T, P>.clone(size: Int): List<Map<T, P>> {
    Gson().let {
        val json = it.toJson(this)
        val list = ArrayList<Map<T, P>>()
        val type = object : TypeToken<Map<T, P>>() {}.type
        for (i in 0 until size) {
            list.add(it.fromJson(json, type))
        }
        return list
    }
}
//</editor-fold>
