// Stand-in for the video_player plugin's Pigeon codec; values stay Java objects here.
package t4;

public final class b_2 {
    public static f4.l a() {
        return f4.r_2.a;
    }
}
