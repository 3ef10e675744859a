package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.os.Build;

/**
 * API 26 helpers: the app's two notification channels (playback, updates) and new picture-in-picture
 * parameter builders. compat.PipBuilderFactory is the same class under its other name.
 */
public class PipBuilderFactory {
    public static final String PLAYBACK_CHANNEL_ID = "playback";
    public static final String UPDATES_CHANNEL_ID = "updates";

    /** Notification channels exist only from API 26. */
    public static void prepareChannel() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
    }

    public static NotificationChannel createPlaybackChannel() {
        return new NotificationChannel(PLAYBACK_CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configurePlaybackChannel(NotificationChannel channel) {
        channel.setDescription("Video playback");
    }

    public static NotificationChannel createUpdatesChannel() {
        return new NotificationChannel(UPDATES_CHANNEL_ID, "Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureUpdatesChannel(NotificationChannel channel) {
        channel.setDescription("App updates");
    }

    public static PictureInPictureParams.Builder newPipBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
