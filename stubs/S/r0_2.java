// Stand-in for media3's TrackSelectionParameters; the player's u0.k_2 (DefaultTrackSelector.Parameters) extends it.
package S;

public class r0_2 {
}
