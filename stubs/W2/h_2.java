// Stand-in for Firebase's resolvable future (W2.h_2): one thing with o.h_2.
package W2;

public class h_2 extends o.h_2 {
}
