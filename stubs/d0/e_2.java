// Stand-in for media3's AudioCapabilitiesReceiver: follows the routed device (i) and tells its listener when
// the audio capabilities change.
package d0;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class e_2 {
    public final Context a;
    /** Told of each new capabilities value. */
    public final Consumer<b_2> listener;
    /** Current capabilities, or null before the first. */
    public b_2 h;
    /** Routed device, or null. */
    public AudioDeviceInfo i;
    /** Audio attributes of the playback. */
    public S.d_2 j;

    public e_2(Context a, Consumer<b_2> listener, S.d_2 j) {
        this.a = a;
        this.listener = listener;
        this.j = j;
    }

    /** The output devices now connected. */
    public List a() {
        AudioManager audioManager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    /** Keeps new capabilities and tells the listener; the same value again is ignored. */
    public void b(b_2 capabilities) {
        if (capabilities.equals(h)) {
            return;
        }
        h = capabilities;
        listener.accept(capabilities);
    }
}
