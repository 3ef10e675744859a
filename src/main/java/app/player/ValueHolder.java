package app.player;

/**
 * Keeps the plugin it was created with. The reference never changes.
 */
public final class ValueHolder {

    public final PlayerPlugin plugin;

    public ValueHolder(PlayerPlugin plugin) {
        this.plugin = plugin;
    }
}
