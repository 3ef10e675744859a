// Stand-in for a media3 holder of one value (A), here the audio sink's capabilities listener.
package b5;

public class b_2 {
    public Object A;
}
