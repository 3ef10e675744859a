// Stand-in for media3's RtspUdpUnsupportedTransportException.
package n0;

public class u_2 extends I4.b_2 {
    public u_2(String message) {
        super(message);
    }
}
