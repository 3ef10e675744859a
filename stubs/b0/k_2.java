// Stand-in for the builder's suppliers (kind 0 load control, 1 bandwidth meter): supplies the value.
package b0;

public final class k_2 implements com.google.common.base.Supplier<Object> {
    public final int kind;
    public final Object value;

    public k_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
