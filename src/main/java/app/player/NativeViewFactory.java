/*
 * Builds a platform view in one of three ways, chosen by the constructor used. Each constructor
 * stores a codec plus a kind and a source object, and create() casts source according to kind.
 * Kind 0 reads a "playerId" from the creation arguments, looks the session up through the stored
 * function and wraps it in a VideoPlatformView. Kind 1 takes a t4.s message, picks an entry from
 * the stored state object and wraps that entry's player. Kind 2 looks up an instance by integer id
 * and either returns it or wraps it.
 */
package app.player;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeViewFactory {

    public final f4.l argsCodec;

    /**
     * Set by the secondary constructors to 0, 1 or 2; any value other than 0 or 1 takes the
     * default branch in create.
     */
    public int kind;

    /**
     * Its type must match kind (a Function1, b0.E_2 or w4.c_2), or the cast in create throws.
     */
    public Object source;

    public NativeViewFactory(f4.l argsCodec) {
        this.argsCodec = argsCodec;
    }

    public final io.flutter.plugin.platform.f_2 create(Context context, Object obj) {
        PlayerSession playerSession = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                // Arguments that are not a map, or have no numeric playerId, still produce a view,
                // but with a null session, which VideoPlatformView leaves unattached.
                Map map = obj instanceof Map ? (Map) obj : null;
                Object playerIdValue = map != null ? map.get("playerId") : null;
                Number number = playerIdValue instanceof Number ? (Number) playerIdValue : null;
                // Any Number is accepted and converted with longValue(), so 3.0 and 3 both select
                // session 3.
                Long playerId = number != null ? Long.valueOf(number.longValue()) : null;
                if (playerId != null) {
                    playerSession = (PlayerSession) ((Function1) this.source).invoke(playerId);
                }
                return new VideoPlatformView(context, playerSession);
            case 1:
                t4.s message = (t4.s) obj;
                // A null message fails here with NullPointerException before any lookup.
                Objects.requireNonNull(message);
                b0.n_2 player = ((t4.x_2) ((b0.E_2) this.source).A.get(message.a)).e;
                return new u4.a_2(context, player);
            default:
                Integer num = (Integer) obj;
                if (num == null) {
                    // A null identifier throws immediately instead of looking anything up.
                    throw new IllegalStateException("An identifier is required to retrieve a View instance.");
                }
                long identifier = num.intValue();
                Object instance = ((w4.c_2) this.source).e(identifier);
                // A stored platform view is returned as is, a plain View is wrapped, and anything
                // else, including null, throws.
                if (instance instanceof io.flutter.plugin.platform.f_2) {
                    return (io.flutter.plugin.platform.f_2) instance;
                }
                if (instance instanceof View) {
                    return new u4.a_2((View) instance);
                }
                throw new IllegalStateException("Unable to find a PlatformView or View instance: " + num + ", " + instance);
        }
    }

    /**
     * Kind 2 uses the f4.r_2.a codec.
     */
    public NativeViewFactory(w4.c_2 instanceManager) {
        this(f4.r_2.a);
        this.kind = 2;
        this.source = instanceManager;
    }

    /**
     * Kind 0 uses the same codec as kind 2.
     */
    public NativeViewFactory(Function1 map) {
        this(f4.r_2.a);
        this.kind = 0;
        this.source = map;
    }

    /**
     * Kind 1 uses the codec from t4.b_2.a().
     */
    public NativeViewFactory(b0.E_2 stateAccess) {
        this(t4.b_2.a());
        t4.c_2.y.getClass();
        this.kind = 1;
        this.source = stateAccess;
    }
}
