// Stand-in for a media3 session value handed to e4.k_2.Q.
package l1;

public class h_2 {
}
