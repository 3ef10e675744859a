// Stand-in for media3's MediaSourceHolderSnapshot: a the holder's uid, c its current timeline.
package b0;

public class A_2 {
    public final Object a;
    public S.l0_2 c;

    public A_2(Object a, S.l0_2 c) {
        this.a = a;
        this.c = c;
    }
}
