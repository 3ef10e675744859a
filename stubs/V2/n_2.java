// Stand-in for Firebase components' OptionalProvider: b is the empty provider d until provided; a collects the waiting handlers.
package V2;

public class n_2 {
    /** The empty provider: gives null. */
    public static final v3.b_2 d = () -> null;

    public v3.a_2 a;
    public volatile v3.b_2 b;

    public n_2(v3.a_2 a, v3.b_2 b) {
        this.a = a;
        this.b = b;
    }
}
