// Stand-in for media3's Timeline.Period: a the uid, c the window index, e the period's start in its window (us).
package S;

public class i0_2 {
    public Object a;
    public int c;
    public long e;
}
