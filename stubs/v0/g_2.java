// Stand-in for media3's DefaultAllocator: counts the bytes the loader holds.
package v0;

public final class g_2 {
    public long allocatedBytes;
}
