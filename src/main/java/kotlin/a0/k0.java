/*
 * Static map helpers that forward each call, arguments unchanged, to the same-named static method
 * in m0 or n0 and return that result, adding no logic of their own. Declaring them here hides any
 * same-named statics inherited from o0, which is why every body names its target class explicitly.
 */
package kotlin.a0;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

public final class k0 extends o0 {
    public static final <K, V> Map<K, V> b(Map<K, V> receiver) {
        return m0.b(receiver);
    }

    public static final <K, V> Map<K, V> e(kotlin.o<? extends K, ? extends V> pair) {
        return m0.e(pair);
    }

    public static final <K, V> SortedMap<K, V> g(Map<? extends K, ? extends V> receiver, Comparator<? super K> comparator) {
        return m0.g(receiver, comparator);
    }

    /**
     * The varargs pairs arrive as one array, and that same array reference is what n0.j receives.
     */
    public static final <K, V> HashMap<K, V> j(kotlin.o<? extends K, ? extends V>... pairs) {
        return n0.j(pairs);
    }

    public static final <K, V> Map<K, V> k(kotlin.o<? extends K, ? extends V>... pairs) {
        return n0.k(pairs);
    }

    public static final <K, V> Map<K, V> m(Map<? extends K, ? extends V> receiver, Map<? extends K, ? extends V> other) {
        return n0.m(receiver, other);
    }

    public static final <K, V> Map<K, V> p(Iterable<? extends kotlin.o<? extends K, ? extends V>> iterable) {
        return n0.p(iterable);
    }

    public static final <K, V> Map<K, V> s(Map<? extends K, ? extends V> receiver) {
        return n0.s(receiver);
    }

    public static final <K, V> Map<K, V> c() {
        return m0.c();
    }

    public static final <K, V> Map<K, V> h() {
        return n0.h();
    }

    public static final <K, V> V i(Map<K, ? extends V> receiver, K key) {
        return n0.i(receiver, key);
    }

    public static final int d(int size) {
        return m0.d(size);
    }
}
