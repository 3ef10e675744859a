// Stand-in for media3's MediaSession.Builder: c the session id; a builds the session.
package l1;

import android.content.Context;

public final class r_2 {
    public final Context context;
    public final b0.D_2 player;
    public String c = "";

    public r_2(Context context, b0.D_2 player) {
        this.context = context;
        this.player = player;
    }

    public x_2 a() {
        return new x_2(c, player);
    }
}
