// Stand-in for Kotlin's Result as boxed for Java: the value, or a z4.f_2 failure.
package z4;

public final class g_2 {
    public final Object a;

    public g_2(Object a) {
        this.a = a;
    }
}
