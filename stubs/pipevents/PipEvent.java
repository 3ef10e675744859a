// Stand-in for a PiP change event (kind 0 entered, 1 left) from its source.
package pipevents;

public final class PipEvent {
    public final Object source;
    public final int kind;

    public PipEvent(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
