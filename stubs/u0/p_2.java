// Stand-in for media3's DefaultTrackSelector: picks a track of each group from the parameters,
// the adaptive selection factory for video, the first track otherwise.
package u0;

import android.content.Context;

public final class p_2 {
    public final Context context;
    public final trackselection.TrackSelection.Factory factory;
    public k_2 parameters = k_2.DEFAULT;

    public p_2(Context context, trackselection.TrackSelection.Factory factory) {
        this.context = context;
        this.factory = factory;
    }
}
