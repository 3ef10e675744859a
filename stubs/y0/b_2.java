// Stand-in for media3's SntpClient: asks an NTP host for the time over UDP (port 123) and keeps
// the offset between its clock and elapsedRealtime; b is the lock, c whether it is known, d the
// offset (ms).
package y0;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class b_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static long d;
    public static String host = "time.android.com";

    /** Whether the offset is known. */
    public static boolean d() {
        synchronized (b) {
            return c;
        }
    }

    public static void setNtpHost(String ntpHost) {
        synchronized (b) {
            if (!ntpHost.equals(host)) {
                host = ntpHost;
                c = false;
            }
        }
    }

    /** Queries the host once (blocking) unless the offset is known; false when the query fails. */
    public static boolean initialize() {
        String target;
        synchronized (b) {
            if (c) {
                return true;
            }
            target = host;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(5000);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b;
            long requestRealtime = SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(target), 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseRealtime = SystemClock.elapsedRealtime();
            long transmitMs = readTimestamp(buffer, 40);
            long ntpTime = transmitMs + (responseRealtime - requestRealtime) / 2;
            synchronized (b) {
                if (target.equals(host)) {
                    d = ntpTime - responseRealtime;
                    c = true;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xff);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xff);
        }
        return (seconds - 2208988800L) * 1000 + fraction * 1000 / 0x100000000L;
    }
}
