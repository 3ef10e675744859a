// Stand-in for media3's DecoderCounters: a decoder's counters, which writers update under its lock.
package b0;

public final class c_2 {
}
