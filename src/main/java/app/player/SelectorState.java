/*
 * Mutable state holder whose volatile fields make each single write visible across threads.
 */
package app.player;

public final class SelectorState {
    public volatile Long lastSwitchTimeMs;
    public volatile QualityLimit qualityLimit;
    public volatile int generation;
    public volatile int selectedIndex;
}
