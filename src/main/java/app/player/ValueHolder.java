package app.player;

/**
 * Keeps the plugin it was created with. The reference never changes.
 */
public final class ValueHolder {

    public final EthioPlayerPlugin plugin;

    public ValueHolder(EthioPlayerPlugin plugin) {
        this.plugin = plugin;
    }

    // filled by the lead
    public void onPictureInPictureModeChanged(boolean inPictureInPicture) { }
}
