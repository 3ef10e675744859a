// Stand-in for media3's ExoPlayer.Builder: B build called, t live speed control, f load control
// supplier, g bandwidth meter supplier, j audio attributes, k handle audio focus, l handle noisy.
package b0;

import android.content.Context;

import com.google.common.base.Supplier;

public final class l {
    public final Context context;
    public boolean B;
    public e_2 t;
    public Supplier<Object> f;
    public Supplier<Object> g;
    public S.d_2 j;
    public boolean k;
    public boolean l;
    public u0.p_2 trackSelector;

    public l(Context context) {
        this.context = context;
    }

    /** Sets the track selector. */
    public void b(u0.p_2 trackSelector) {
        o2.b_2.s(!B);
        this.trackSelector = trackSelector;
    }

    /** Builds the player. */
    public D_2 a() {
        o2.b_2.s(!B);
        B = true;
        return new D_2(this);
    }
}
