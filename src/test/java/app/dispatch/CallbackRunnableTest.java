/*
 * Drives the RTSP client's handling of incoming messages. receive wraps the lines in a kind-23
 * CallbackRunnable and runs it on the handler. Anything the client writes back lands in out, which
 * sent reads and clears. pending registers a request under a CSeq so that a later response can be
 * matched to it, and errors collects every report made to the listener.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import n0.RtspMessageChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    final List<Object> errors = new ArrayList<>();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final n0.m_2 client;
    final h1.i_2 handler;

    public CallbackRunnableTest() {
        RtspMessageChannel channel = new RtspMessageChannel(null);
        // The sender writes into out and runs its work inline through Runnable::run, so a reply
        // can be read as soon as receive returns.
        channel.sender = new n0.y_2(out, channel, Runnable::run);
        client = new n0.m_2(new e0.h_2() {
            public void h(String message, Throwable cause) {
                // A Throwable is stored when there is one and the plain message otherwise, which
                // lets the assertions tell the two kinds of report apart.
                errors.add(cause != null ? cause : message);
            }
            public void g(long start, List timings) {}
        }, "UA", Uri.parse("rtsp://h/s"), channel);
        handler = new h1.i_2(client);
    }

    void receive(String... lines) {
        new CallbackRunnable(23, handler, ImmutableList.copyOf(lines)).run();
    }

    String sent() {
        String s = out.toString();
        out.reset();
        return s;
    }

    void pending(int cSeq, int method, String transport) {
        n0.n_2 headers = new n0.n_2(cSeq, "UA", null);
        if (transport != null) headers.add("Transport", transport);
        // The request is stored in client.E under its CSeq, together with the client's current uri
        // in client.G, so that a response carrying the same CSeq finds it.
        client.E.append(cSeq, new n0.B_2(client.G, method, new n0.o_2(headers), ""));
    }

    @Test
    public void peerRequestAnswered405AndSequenceRaised() {
        // A request from the peer is answered 405, echoing its CSeq. client.F.A then becomes one
        // past that CSeq: 9 gives 10, while a lower CSeq such as 2 leaves it at 10.
        client.F.A = 5;
        receive("OPTIONS rtsp://h/s RTSP/1.0", "CSeq: 9", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: UA\r\nCSeq: 9\r\n\r\n", sent());
        assertEquals(10, client.F.A);
        receive("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 2", "", "");
        assertEquals(10, client.F.A);
    }

    @Test
    public void responsesForPendingCSeqByStatus() {
        // 200 to OPTIONS goes on with DESCRIBE; a repeated or unknown CSeq is dropped
        pending(3, 4, null);
        receive("RTSP/1.0 200 OK", "CSeq: 3", "", "");
        assertTrue(sent().startsWith("DESCRIBE rtsp://h/s RTSP/1.0\r\n"));
        // The first 200 consumed the entry for CSeq 3, so the repeat finds nothing and writes
        // nothing.
        receive("RTSP/1.0 200 OK", "CSeq: 3", "", "");
        assertEquals("", sent());
        pending(4, 4, null);
        // Each of the five failures adds one report: 404 and 401 arrive as exceptions naming the
        // method and status, 301 without Location arrives as a message, and 461 arrives as an
        // n0.u_2 for the UDP transport but as some other error for the TCP one.
        receive("RTSP/1.0 404 Not Found", "CSeq: 4", "", "");
        pending(5, 2, null);
        receive("RTSP/1.0 301 Moved", "CSeq: 5", "", "");
        pending(6, 10, "RTP/AVP;unicast");
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 6", "", "");
        pending(7, 10, "RTP/AVP/TCP;unicast");
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 7", "", "");
        pending(8, 4, null);
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 8", "", "");
        assertEquals(5, errors.size());
        assertEquals("OPTIONS 404", ((Exception) errors.get(0)).getMessage());
        assertEquals("Redirection without new location.", errors.get(1));
        assertTrue(errors.get(2) instanceof n0.u_2);
        assertFalse(errors.get(3) instanceof n0.u_2);
        assertEquals("OPTIONS 401", ((Exception) errors.get(4)).getMessage());
        // a redirect follows Location with DESCRIBE and resets a started state
        client.N = 2;
        // Method 2 here is the same method that got the 301 above. Because a Location header is
        // present, the client moves to the new uri instead of reporting an error.
        pending(9, 2, null);
        receive("RTSP/1.0 302 Moved", "CSeq: 9", "Location: rtsp://o/x", "", "");
        assertEquals(Uri.parse("rtsp://o/x"), client.G);
        assertEquals(0, client.N);
        assertTrue(sent().startsWith("DESCRIBE rtsp://o/x RTSP/1.0\r\n"));
    }
}
