// Stand-in for androidx's CallbackToFutureAdapter.Completer (B1.o_2): A is the future it completes (a W2.h_2).
package B1;

public class o_2 {
    public final Object A;

    public o_2(Object A) {
        this.A = A;
    }
}
