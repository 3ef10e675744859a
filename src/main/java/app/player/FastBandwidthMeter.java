/*
 * Measures download throughput: the transfer callbacks update the estimator's counters and add
 * samples under the estimator's own lock. getBitrateEstimate returns the estimator's figure once
 * it has one; until then it returns an initial value chosen by the current network type.
 */
package app.player;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

import x0.c_2;

/**
 * The fast bandwidth meter: segment transfers feed a BandwidthEstimator; before it has an
 * estimate, the initial estimate for the current network type applies (the default, key 0, when
 * the type's entry is unset).
 */
public final class FastBandwidthMeter implements v0.BandwidthMeter {
    public final Context context;
    public final Map<Integer, Long> initialEstimates;
    public final c_2 clock;
    public final BandwidthEstimator estimator;

    public FastBandwidthMeter(Context context, Map<Integer, Long> initialEstimates, c_2 clock, BandwidthConfig config) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.clock = clock;
        this.estimator = new BandwidthEstimator(config.getMinIqrSamples(), config.getSampleIntervalMs(),
                config.getEstimateWindowMs(), config.getSampleMinBytes());
    }

    @Override
    public long getBitrateEstimate() {
        long estimate = estimator.getBitrateEstimate();
        // Long.MIN_VALUE is how the estimator reports that it has no estimate yet.
        if (estimate != Long.MIN_VALUE) {
            return estimate;
        }
        Long initial = initialEstimates.get(V.y_2.a(context).b());
        // Falls back to the entry for key 0 when the type has no entry or its entry is TIME_UNSET.
        return initial == null || initial == PlayerSession.TIME_UNSET ? initialEstimates.get(0) : initial;
    }

    @Override
    public void addEventListener(Handler handler, n0.n_2.BandwidthListener listener) {
        estimator.eventDispatcher.a(handler, listener);
    }

    @Override
    public void onTransferStart() {
        synchronized (estimator) {
            // Only the first of overlapping transfers sets the start time, so parallel downloads
            // are timed as one span.
            if (estimator.activeTransfers++ == 0) {
                estimator.transferStartMs = clock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onBytesTransferred(int bytes) {
        synchronized (estimator) {
            estimator.accumulatedBytes += bytes;
            estimator.maybeAddSample(clock.elapsedRealtime());
        }
    }

    @Override
    public void onTransferEnd() {
        synchronized (estimator) {
            long now = clock.elapsedRealtime();
            estimator.accumulatedMs += now - estimator.transferStartMs;
            // The start time moves to now, so the time just added is not counted again when
            // another transfer that is still active ends.
            estimator.transferStartMs = now;
            estimator.activeTransfers--;
            estimator.maybeAddSample(now);
        }
    }
}
