// Stand-in for a holder of one value (A), here a Google data transport context.
package B3;

public class A_2 {
    public Object A;

    public A_2(Object a) {
        this.A = a;
    }
}
