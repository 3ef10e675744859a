package app.player;

/**
 * Keeps the plugin it was created with. The reference never changes.
 */
public final class ValueHolder {

    public final EthioPlayerPlugin plugin;

    public ValueHolder(EthioPlayerPlugin plugin) {
        this.plugin = plugin;
    }

    /** Sends the activity's new picture-in-picture mode to the Dart side listening on ethio_player/pip. */
    public void onPictureInPictureModeChanged(boolean inPictureInPicture) {
        Object sink = plugin.getPipController().second;
        if (sink != null) {
            ((f4.g_2) sink).b(inPictureInPicture);
        }
    }
}
