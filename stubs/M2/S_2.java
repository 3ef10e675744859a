// Stand-in for media3 session's settable future: z is the value it was completed with.
package M2;

public class S_2 {
    public volatile Object z;
}
