/*
 * Turns completed transfer measurements into a bits-per-second estimate over a sliding time
 * window. Callers keep activeTransfers, transferStartMs and the accumulated byte and time counters
 * up to date. maybeAddSample turns those counters into a BandwidthSample once enough data has
 * built up, trims the history, reports the new estimate to eventDispatcher and resets the
 * counters. getBitrateEstimate combines the windowed estimate with the rate of the transfer still
 * in progress. Long.MIN_VALUE means there is no estimate yet.
 */
package app.player;

import android.os.SystemClock;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class BandwidthEstimator {

    /**
     * While this is greater than zero, the time since transferStartMs is added to accumulatedMs
     * when elapsed time is computed.
     */
    public int activeTransfers;

    public long transferStartMs;

    /**
     * Time and bytes gathered since the last sample; maybeAddSample zeroes both after recording
     * one.
     */
    public long accumulatedMs;

    public long accumulatedBytes;

    public final long minSampleMs;

    public final long windowMs;

    /**
     * A sample needs both minSampleBytes and minSampleMs, unless 2000 ms have passed with at least
     * one byte.
     */
    public final long minSampleBytes;

    /**
     * Outlier filtering in estimate runs only when the window holds at least this many samples.
     */
    public final int minSamplesForFiltering;

    public final n0.n_2 eventDispatcher;

    /**
     * Samples are held oldest first and capped at 100 by maybeAddSample.
     */
    public final ArrayDeque samples;

    public BandwidthEstimator(int minSamplesForFiltering, long minSampleMs, long windowMs, long minSampleBytes) {
        this.minSampleMs = minSampleMs;
        this.windowMs = windowMs;
        this.minSampleBytes = minSampleBytes;
        this.minSamplesForFiltering = minSamplesForFiltering;
        this.eventDispatcher = new n0.n_2(11);
        this.samples = new ArrayDeque();
    }

    // Linearly interpolated value at the given fraction of a sorted list.
    public static double percentile(List sorted, double fraction) {
        // The list must be non-empty and sorted ascending. For [1, 2, 3, 4] at 0.25, position is
        // 0.75 and index is 0, so the result is 1 + 0.75 × (2 − 1) = 1.75. The min() keeps the
        // upper neighbour inside the list when fraction is 1.
        double position = fraction * (sorted.size() - 1);
        int index = (int) position;
        double lower = ((Number) sorted.get(index)).doubleValue();
        return (position - index) * (((Number) sorted.get(Math.min(index + 1, sorted.size() - 1))).doubleValue() - lower) + lower;
    }

    public final long estimate(long nowMs) {
        AbstractList list;
        ArrayDeque samples;
        // Drop samples older than the window, always keeping the newest one.
        while (true) {
            samples = this.samples;
            list = samples;
            if (samples.size() <= 1) {
                break;
            }
            if (samples.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            // Samples are removed from the oldest end only, so a newer sample that falls out of
            // the window stays until everything before it has gone.
            if (nowMs - ((BandwidthSample) samples.first()).timeMs <= this.windowMs) {
                break;
            }
            samples.removeFirst();
        }
        if (!samples.isEmpty()) {
            if (samples.size() >= this.minSamplesForFiltering) {
                // Discard outliers outside 1.5 interquartile ranges.
                ArrayList bitrates = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    bitrates.add(Double.valueOf(((BandwidthSample) it.next()).bitrate));
                }
                List sorted = CollectionsKt.sorted(bitrates);
                double lowerQuartile = percentile(sorted, 0.25d);
                double upperQuartile = percentile(sorted, 0.75d);
                double range = upperQuartile - lowerQuartile;
                ArrayList kept = new ArrayList();
                for (Object obj : list) {
                    double bitrate = ((BandwidthSample) obj).bitrate;
                    // With quartiles of 2 and 4 Mbps, the range is 2 and the margin is 3, so only
                    // bitrates from −1 to 7 Mbps are kept.
                    double margin = 1.5d * range;
                    if (bitrate >= lowerQuartile - margin && bitrate <= margin + upperQuartile) {
                        kept.add(obj);
                    }
                }
                list = kept;
            }
            Iterator byteIterator = list.iterator();
            long totalBytes = 0;
            while (byteIterator.hasNext()) {
                totalBytes += ((BandwidthSample) byteIterator.next()).bytes;
            }
            Iterator timeIterator = list.iterator();
            long totalMs = 0;
            while (timeIterator.hasNext()) {
                totalMs += ((BandwidthSample) timeIterator.next()).durationMs;
            }
            // The result weights samples by size rather than averaging their bitrates: 1,000,000
            // bytes over 2000 ms gives 1,000,000 × 8000 / 2000 = 4,000,000 bps. A zero total time
            // falls through to Long.MIN_VALUE.
            if (totalMs > 0) {
                return (totalBytes * 8000) / totalMs;
            }
        }
        return Long.MIN_VALUE;
    }

    public final synchronized long getBitrateEstimate() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long estimate = estimate(elapsedRealtime);
        int transfers = this.activeTransfers;
        if (transfers == 0) {
            return estimate;
        }
        long elapsedMs = this.accumulatedMs + (transfers > 0 ? elapsedRealtime - this.transferStartMs : 0L);
        // The live rate is used only after max(1000, 2 × minSampleMs) ms of transfer time, so a
        // very short burst cannot skew the result.
        if (elapsedMs < Math.max(1000L, 2 * this.minSampleMs)) {
            return estimate;
        }
        // The rate is raised to at least 1, so a stalled transfer still gives a positive value.
        long current = this.accumulatedBytes * 8000 / elapsedMs;
        if (current < 1L) {
            current = 1L;
        }
        // Taking the minimum lets a slow current transfer pull the estimate down, while a fast one
        // never lifts it above the windowed value.
        return estimate != Long.MIN_VALUE ? Math.min(estimate, current) : current;
    }

    public final void maybeAddSample(long nowMs) {
        long elapsedMs = this.accumulatedMs + (this.activeTransfers > 0 ? nowMs - this.transferStartMs : 0L);
        long bytes = this.accumulatedBytes;
        // For example, with minSampleBytes 100,000 and minSampleMs 500, 50,000 bytes after 2100 ms
        // still form a sample through the 2000 ms branch.
        if (bytes >= this.minSampleBytes && elapsedMs >= this.minSampleMs || elapsedMs >= 2000L && bytes > 0L) {
            BandwidthSample sample = new BandwidthSample(nowMs, bytes, elapsedMs);
            ArrayDeque samples = this.samples;
            samples.addLast(sample);
            while (samples.size() > 100) {
                samples.removeFirst();
            }
            long sampleBytes = this.accumulatedBytes;
            // The estimate already includes the new sample; it can be Long.MIN_VALUE if the total
            // time is zero.
            long estimate = estimate(nowMs);
            this.eventDispatcher.r(sampleBytes, (int) elapsedMs, estimate);
            this.accumulatedMs = 0L;
            this.accumulatedBytes = 0L;
            // The transfer clock restarts at nowMs, so the next sample measures only time after
            // this one.
            if (this.activeTransfers > 0) {
                this.transferStartMs = nowMs;
            }
        }
    }
}
