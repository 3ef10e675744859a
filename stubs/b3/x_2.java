// Stand-in for FirebaseCrashlytics: c counts on-demand exceptions (A recorded, B dropped), h is the core.
package b3;

public class x_2 {
    public final X1.i_2 c;
    public final r_2 h;

    public x_2(X1.i_2 c, r_2 h) {
        this.c = c;
        this.h = h;
    }
}
