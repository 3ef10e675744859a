// Stand-in for media3's future helpers: a future already set to a value.
package concurrent;

public final class EstimateState {
    private EstimateState() {
    }

    public static SettableResult immediate(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }
}
