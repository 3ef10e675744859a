// Stand-in for media3's BackgroundThreadStateHandler: f is the background state, g the foreground copy, c the foreground HandlerWrapper (a V.L_2).
package V;

public class c_2 {
    public final Object c;
    public Object f;
    public Object g;

    public c_2(Object c, Object initialState) {
        this.c = c;
        this.f = initialState;
        this.g = initialState;
    }
}
