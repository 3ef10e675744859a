// Stand-in for a Firebase initializer that flushes its transport when asked (h holds the transport).
package i3;

public class c_2 {
    public final B3.A_2 h;

    public c_2(B3.A_2 h) {
        this.h = h;
    }
}
