package app.player;

import java.util.Map;

public final class ResultCallback implements K4.l {

    public final int mode;

    public final e4.h_2 result;

    public ResultCallback(e4.h_2 result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    /**
     * Mode 0 passes a Boolean and any other mode a Map to the result. A different type fails the
     * cast.
     */
    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                this.result.c((Boolean) obj);
                break;
            default:
                this.result.c((Map) obj);
                break;
        }
        return z4.k_2.a;
    }
}
