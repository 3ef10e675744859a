// Stand-in for a media3 task (V.b_2): kind 1 hands a new background state to the foreground copy of a V.c_2.
package V;

public class b_2 implements Runnable {
    public final c_2 a;
    public final Object b;
    public final int c;

    public b_2(c_2 a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.g = b;
    }
}
