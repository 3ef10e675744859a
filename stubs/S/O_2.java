// Stand-in for media3's MediaMetadata (M is the empty one).
package S;

public class O_2 {
    public static final O_2 M = new O_2();
}
