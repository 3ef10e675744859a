// Stand-in for the video_player plugin's state: A its player entries (t4.x_2) by id.
package b0;

public final class E_2 {
    public final android.util.LongSparseArray<Object> A = new android.util.LongSparseArray<>();
}
