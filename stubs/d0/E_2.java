// Stand-in for media3's DefaultAudioSink: keeps its audio capabilities receiver (i).
package d0;

public class E_2 {
    public e_2 i;
}
