/*
 * Static helpers that each pass their arguments unchanged to the static method of the same name in
 * m or l. The calls from A through r go to m, and the calls from b through l go to l. Most return
 * the delegate's result as is. D and e differ: they discard it and hand back the buffer or
 * destination array the caller passed in.
 */
package kotlin.a0;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Because i_2 extends m and redeclares these static methods, each one hides the inherited one. The
 * explicit m. or l. qualifier in every body is what stops a call such as A(receiver, t) from
 * resolving back to i_2.A and recursing forever.
 */
public final class i_2 extends m {
    public static final <T> int A(T[] receiver, T t) {
        return m.A(receiver, t);
    }

    public static final <T> T I(T[] receiver) {
        return m.I(receiver);
    }

    public static final char L(char[] receiver) {
        return m.L(receiver);
    }

    public static final <T> T M(T[] receiver) {
        return m.M(receiver);
    }

    public static final <T> T N(T[] receiver) {
        return m.N(receiver);
    }

    public static final <T> T u(T[] receiver) {
        return m.u(receiver);
    }

    public static final <T> T v(T[] receiver) {
        return m.v(receiver);
    }

    public static final <T> int x(T[] receiver) {
        return m.x(receiver);
    }

    public static final Integer y(int[] receiver, int index) {
        return m.y(receiver, index);
    }

    /**
     * The trailing int and Object arguments are passed straight through to m.D with the other
     * options. The return value is the caller's own Appendable, so further appends can be chained
     * on it.
     */
    public static final Appendable D(Object[] receiver, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.g0.c.l transform, int flags, Object marker) {
        m.D(receiver, buffer, separator, prefix, postfix, limit, truncated, transform, flags, marker);
        return buffer;
    }

    public static final String G(byte[] receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.g0.c.l transform, int flags, Object marker) {
        return m.G(receiver, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    /**
     * Same options as G but for an Object array; neither method reads the flags or marker values,
     * it only forwards them.
     */
    public static final String H(Object[] receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.g0.c.l transform, int flags, Object marker) {
        return m.H(receiver, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    public static final <T, R> List<R> K(T[] receiver, kotlin.g0.c.l<? super T, ? extends R> transform) {
        return m.K(receiver, transform);
    }

    public static final <T> List<T> P(T[] receiver, Comparator<? super T> comparator) {
        return m.P(receiver, comparator);
    }

    /**
     * R, S, T, U, V, W, Y and Z each take a different primitive array type and return a List of
     * its boxed type; X is the generic-array form.
     */
    public static final List<Byte> R(byte[] receiver) {
        return m.R(receiver);
    }

    public static final List<Character> S(char[] receiver) {
        return m.S(receiver);
    }

    public static final List<Double> T(double[] receiver) {
        return m.T(receiver);
    }

    public static final List<Float> U(float[] receiver) {
        return m.U(receiver);
    }

    public static final List<Integer> V(int[] receiver) {
        return m.V(receiver);
    }

    public static final List<Long> W(long[] receiver) {
        return m.W(receiver);
    }

    public static final <T> List<T> X(T[] receiver) {
        return m.X(receiver);
    }

    public static final List<Short> Y(short[] receiver) {
        return m.Y(receiver);
    }

    public static final List<Boolean> Z(boolean[] receiver) {
        return m.Z(receiver);
    }

    public static final <T> Set<T> j0(T[] receiver) {
        return m.j0(receiver);
    }

    public static final <T> Iterable<e0<T>> k0(T[] receiver) {
        return m.k0(receiver);
    }

    public static final <T, R> List<kotlin.o<T, R>> l0(T[] receiver, R[] other) {
        return m.l0(receiver, other);
    }

    public static final <T> Iterable<T> o(T[] receiver) {
        return m.o(receiver);
    }

    public static final <T> kotlin.m0.h_2<T> p(T[] receiver) {
        return m.p(receiver);
    }

    public static final <T> boolean r(T[] receiver, T t) {
        return m.r(receiver, t);
    }

    /**
     * From here on every method delegates to l rather than m. Inside the method named l, l.l still
     * resolves to the class, since no variable named l is in scope.
     */
    public static final List<Integer> b(int[] receiver) {
        return l.b(receiver);
    }

    public static final <T> T[] g(T[] receiver, int fromIndex, int toIndex) {
        return l.g(receiver, fromIndex, toIndex);
    }

    /**
     * Like D, this returns the destination array it was given, not anything from l.e, and passes
     * flags and marker through unchanged.
     */
    public static final Object[] e(Object[] receiver, Object[] destination, int destinationOffset, int startIndex, int endIndex, int flags, Object marker) {
        l.e(receiver, destination, destinationOffset, startIndex, endIndex, flags, marker);
        return destination;
    }

    public static final <T> List<T> c(T[] receiver) {
        return l.c(receiver);
    }

    public static final <T> void i(T[] receiver, T value, int fromIndex, int toIndex) {
        l.i(receiver, value, fromIndex, toIndex);
    }

    public static final void j(Object[] receiver, Object value, int fromIndex, int toIndex, int flags, Object marker) {
        l.j(receiver, value, fromIndex, toIndex, flags, marker);
    }

    public static final byte[] f(byte[] receiver, int fromIndex, int toIndex) {
        return l.f(receiver, fromIndex, toIndex);
    }

    public static final void h(int[] receiver, int value, int fromIndex, int toIndex) {
        l.h(receiver, value, fromIndex, toIndex);
    }

    public static final byte[] k(byte[] receiver, byte[] other) {
        return l.k(receiver, other);
    }

    public static final int[] l(int[] receiver, int[] other) {
        return l.l(receiver, other);
    }
}
