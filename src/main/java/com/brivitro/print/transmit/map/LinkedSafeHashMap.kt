/*
 * Insertion-ordered map. Its get, put, putAll, remove and clear each lock on the map instance;
 * other inherited members run without that lock.
 */
package com.brivitro.print.transmit.map

/**
 * 按插入顺序保存的 HashMap, 修改与读取加锁
 */
class LinkedSafeHashMap<K, V> : LinkedHashMap<K, V>() {

    @Synchronized
    override fun get(key: K): V? = super.get(key)

    @Synchronized
    override fun put(key: K, value: V): V? = super.put(key, value)

    @Synchronized
    override fun putAll(from: Map<out K, V>) = super.putAll(from)

    @Synchronized
    override fun remove(key: K): V? = super.remove(key)

    @Synchronized
    override fun clear() = super.clear()
}
