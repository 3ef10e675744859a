// Stand-in for the video_player plugin's Pigeon message class: y its empty instance.
package t4;

public final class c_2 {
    public static final c_2 y = new c_2();
}
