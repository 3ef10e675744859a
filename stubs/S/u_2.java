// Stand-in for media3's Format: one rendition's properties (-1 when unknown).
package S;

public final class u_2 {
    /** Id. */
    public String a;
    /** Bitrate, bps. */
    public int k = -1;
    /** Codecs. */
    public String l_2;
    /** Width. */
    public int w = -1;
    /** Height. */
    public int x = -1;
    /** Language. */
    public String d;
    /** Sample mime type. */
    public String n;
}
