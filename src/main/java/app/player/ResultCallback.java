/*
 * Passes a callback's argument on to result.c: mode 0 casts it to Boolean, and any other mode
 * casts it to Map. The call always returns Unit.
 */
package app.player;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {

    public final int mode;

    public final e4.h_2 result;

    public ResultCallback(e4.h_2 result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // An argument of the wrong type throws ClassCastException, and result.c is not
                // called.
                this.result.c((Boolean) obj);
                break;
            default:
                this.result.c((Map) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
