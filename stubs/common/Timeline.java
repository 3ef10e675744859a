// Stand-in for media3's Timeline as the load control names it; S.l0_2 is the same thing.
package common;

public abstract class Timeline {
}
