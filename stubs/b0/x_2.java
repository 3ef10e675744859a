// Stand-in for a media3 state update function (b0.x_2): apply gives the new state from the old one.
package b0;

public interface x_2 {
    Object apply(Object state);
}
