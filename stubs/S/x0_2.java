// Stand-in for media3's VideoSize: width and height in pixels (0 when unknown).
package S;

public class x0_2 {
    public final int width;
    public final int height;

    public x0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
