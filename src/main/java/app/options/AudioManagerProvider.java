package app.options;

import android.content.Context;
import android.media.AudioManager;

/**
 * Small shared helpers: null-safe equality and hash code, and the audio manager of a context.
 */
public final class AudioManagerProvider {
    private AudioManagerProvider() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
