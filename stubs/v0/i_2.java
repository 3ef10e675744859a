// Stand-in for media3's DefaultBandwidthMeter: the estimate is the bytes over the time of the
// recent transfers (a sliding window of the last 2000 ms of transfer time), starting from the
// initial estimate for the network type.
package v0;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Map;

public final class i_2 implements BandwidthMeter {
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Map<Integer, Long> initialEstimates;
    private final n0.n_2 eventDispatcher = new n0.n_2(11);
    private final ArrayDeque<long[]> samples = new ArrayDeque<>();
    private int activeTransfers;
    private long transferStartMs;
    private long bytes;
    private long estimate = Long.MIN_VALUE;

    public i_2(Context context, Map<Integer, Long> initialEstimates) {
        this.context = context;
        this.initialEstimates = initialEstimates;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        if (estimate != Long.MIN_VALUE) {
            return estimate;
        }
        Long initial = context == null ? null : initialEstimates.get(V.y_2.a(context).b());
        return initial == null || initial == TIME_UNSET ? initialEstimates.get(0) : initial;
    }

    @Override
    public void addEventListener(Handler handler, n0.n_2.BandwidthListener listener) {
        eventDispatcher.a(handler, listener);
    }

    @Override
    public synchronized void onTransferStart() {
        if (activeTransfers++ == 0) {
            transferStartMs = SystemClock.elapsedRealtime();
            bytes = 0;
        }
    }

    @Override
    public synchronized void onBytesTransferred(int count) {
        bytes += count;
    }

    @Override
    public synchronized void onTransferEnd() {
        if (--activeTransfers > 0) {
            return;
        }
        long elapsedMs = SystemClock.elapsedRealtime() - transferStartMs;
        if (elapsedMs > 0) {
            samples.addLast(new long[] {bytes, elapsedMs});
            long totalMs = 0;
            for (long[] sample : samples) {
                totalMs += sample[1];
            }
            while (totalMs - samples.peekFirst()[1] >= 2000) {
                totalMs -= samples.removeFirst()[1];
            }
            long totalBytes = 0;
            for (long[] sample : samples) {
                totalBytes += sample[0];
            }
            // Bits over milliseconds of the kept transfers, used from the first sample; media3's
            // meter takes a weighted median of per-transfer bitrates and keeps the initial
            // estimate until 2000 ms or 512 KB have been transferred.
            estimate = totalBytes * 8000 / totalMs;
        }
        eventDispatcher.r(bytes, (int) elapsedMs, getBitrateEstimate());
    }
}
