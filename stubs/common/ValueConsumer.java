// Stand-in for media3's Consumer: takes one value.
package common;

public interface ValueConsumer {
    void accept(Object value);
}
