// Stand-in for media3's bandwidth meter placeholder: a meter that is never a real one.
package v0;

public final class f_2 {
    public static final Object a = new Object();
}
