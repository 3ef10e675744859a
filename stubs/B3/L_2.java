// Stand-in for media3's DefaultAudioSink routing listener: the audio output (D), the handler it reposts on
// (C_3) and the holder of the capabilities listener (B_3).
package B3;

public class L_2 {
    public Object B_3;
    public Object C_3;
    public Object D;

    public L_2(Object b3, Object c3, Object d) {
        this.B_3 = b3;
        this.C_3 = c3;
        this.D = d;
    }
}
