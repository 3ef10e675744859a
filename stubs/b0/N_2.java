// Stand-in for media3's ExoPlayerImplInternal (the playback thread's side of the player).
package b0;

public class N_2 {
}
