// Stand-in for Guava's AbstractFuture.Cancellation (M2.d_2): the value a cancelled future holds.
package M2;

public class d_2 {
    public final boolean a;

    public d_2(boolean wasInterrupted) {
        this.a = wasInterrupted;
    }
}
