// Stand-in for a media3 update value (G2.H) handed to M2.D_2.r.
package G2;

public class H {
}
