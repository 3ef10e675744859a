// Stand-in for Guava's AbstractFuture internals (M2.g0_2): z is the future's value, an M2.d_2 once cancelled.
package M2;

public class g0_2 {
    public volatile Object z;
}
