/*
 * Immutable value object carrying 38 player tuning settings, built in one positional constructor
 * call and compared as a whole. equals, hashCode and toString each walk every field in declaration
 * order, so two configs with the same values act as the same key in hashed collections. Values are
 * stored exactly as passed, with no range or null checks.
 */
package app.player;

import hash.HashCodes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public final and set once in the constructor, so an instance does not change
 * after construction.
 */
public final class PlayerConfig {
    /**
     * The first four values are ints, followed by four long live durations; this is the order the
     * constructor expects.
     */
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final long liveTargetOffsetMs;
    public final long liveMinOffsetMs;
    public final long liveStartBufferMs;
    public final long liveDashMinBufferCapMs;
    /**
     * The three float fields (liveMinSpeed, liveMaxSpeed, bandwidthFraction) are compared with
     * Float.compare, so NaN matches NaN but 0.0f and -0.0f count as different.
     */
    public final float liveMinSpeed;
    public final float liveMaxSpeed;
    public final int minDurationForQualityIncreaseMs;
    public final int maxDurationForQualityDecreaseMs;
    public final float bandwidthFraction;
    public final int maxBehindLiveWindowRecoveries;
    public final long progressIntervalMs;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    /**
     * httpStack and ntpHost may be null as far as equals goes, since Intrinsics.areEqual treats
     * two nulls as equal; toString prints them as null.
     */
    public final String httpStack;
    public final int liveStartCapBps;
    public final long liveStartCapLiftBufferMs;
    public final int liveSegmentRetries;
    public final boolean rememberBandwidth;
    public final long bandwidthMemoryMaxAgeMs;
    public final long bandwidthMemoryHalfLifeMs;
    public final String ntpHost;
    public final boolean abrFastEstimator;
    public final long abrSampleIntervalMs;
    /**
     * abrSampleIntervalMs, abrEstimateWindowMs and abrSampleMinBytes are consecutive longs,
     * another run where swapped constructor arguments go unnoticed.
     */
    public final long abrEstimateWindowMs;
    public final long abrSampleMinBytes;
    public final int abrMinIqrSamples;
    public final boolean abrBufferRules;
    /**
     * Compared by value through SigmoidCurve.equals; hashCode calls its hashCode directly, so it
     * must be non-null before the config is hashed.
     */
    public final SigmoidCurve abrBufferDiscount;
    public final long abrDownswitchLockMs;
    public final int abrBufferCriticalMs;
    public final boolean abrAbandonSegments;
    public final long standbyBufferMs;
    public final int rangeParts;
    public final long rangePartBytes;

    /**
     * Reference equality returns true at once. After the type check, the single condition stops at
     * the first differing field, so the cost depends on how early two configs differ.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(other instanceof PlayerConfig)) {
            return false;
        }
        PlayerConfig playerConfig = (PlayerConfig) other;
        // Ints, longs and booleans use !=, floats use Float.compare, and the two strings plus
        // abrBufferDiscount use areEqual. A new field has to be added here, in hashCode, in
        // toString and in the constructor, or configs that look equal will disagree.
        if (this.minBufferMs != playerConfig.minBufferMs || this.maxBufferMs != playerConfig.maxBufferMs || this.bufferForPlaybackMs != playerConfig.bufferForPlaybackMs || this.bufferForPlaybackAfterRebufferMs != playerConfig.bufferForPlaybackAfterRebufferMs || this.liveTargetOffsetMs != playerConfig.liveTargetOffsetMs || this.liveMinOffsetMs != playerConfig.liveMinOffsetMs || this.liveStartBufferMs != playerConfig.liveStartBufferMs || this.liveDashMinBufferCapMs != playerConfig.liveDashMinBufferCapMs || Float.compare(this.liveMinSpeed, playerConfig.liveMinSpeed) != 0 || Float.compare(this.liveMaxSpeed, playerConfig.liveMaxSpeed) != 0 || this.minDurationForQualityIncreaseMs != playerConfig.minDurationForQualityIncreaseMs || this.maxDurationForQualityDecreaseMs != playerConfig.maxDurationForQualityDecreaseMs || Float.compare(this.bandwidthFraction, playerConfig.bandwidthFraction) != 0 || this.maxBehindLiveWindowRecoveries != playerConfig.maxBehindLiveWindowRecoveries || this.progressIntervalMs != playerConfig.progressIntervalMs || this.connectTimeoutMs != playerConfig.connectTimeoutMs || this.readTimeoutMs != playerConfig.readTimeoutMs || !Intrinsics.areEqual(this.httpStack, playerConfig.httpStack) || this.liveStartCapBps != playerConfig.liveStartCapBps || this.liveStartCapLiftBufferMs != playerConfig.liveStartCapLiftBufferMs || this.liveSegmentRetries != playerConfig.liveSegmentRetries || this.rememberBandwidth != playerConfig.rememberBandwidth || this.bandwidthMemoryMaxAgeMs != playerConfig.bandwidthMemoryMaxAgeMs || this.bandwidthMemoryHalfLifeMs != playerConfig.bandwidthMemoryHalfLifeMs || !Intrinsics.areEqual(this.ntpHost, playerConfig.ntpHost) || this.abrFastEstimator != playerConfig.abrFastEstimator || this.abrSampleIntervalMs != playerConfig.abrSampleIntervalMs || this.abrEstimateWindowMs != playerConfig.abrEstimateWindowMs || this.abrSampleMinBytes != playerConfig.abrSampleMinBytes || this.abrMinIqrSamples != playerConfig.abrMinIqrSamples || this.abrBufferRules != playerConfig.abrBufferRules || !Intrinsics.areEqual(this.abrBufferDiscount, playerConfig.abrBufferDiscount) || this.abrDownswitchLockMs != playerConfig.abrDownswitchLockMs || this.abrBufferCriticalMs != playerConfig.abrBufferCriticalMs || this.abrAbandonSegments != playerConfig.abrAbandonSegments || this.standbyBufferMs != playerConfig.standbyBufferMs || this.rangeParts != playerConfig.rangeParts || this.rangePartBytes != playerConfig.rangePartBytes) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain: each step adds one field's hash to the running result and
     * multiplies by 31, letting int overflow wrap. With minBufferMs 1000 and maxBufferMs 5000 the
     * first two steps give 1000*31 = 31000 and (5000+31000)*31 = 1116000.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.minBufferMs) * 31;
        result = (Integer.hashCode(this.maxBufferMs) + result) * 31;
        result = (Integer.hashCode(this.bufferForPlaybackMs) + result) * 31;
        result = (Integer.hashCode(this.bufferForPlaybackAfterRebufferMs) + result) * 31;
        // Long.hashCode xors the high and low 32 bits, so for liveTargetOffsetMs 3000 the added
        // term is just 3000.
        result = (Long.hashCode(this.liveTargetOffsetMs) + result) * 31;
        result = (Long.hashCode(this.liveMinOffsetMs) + result) * 31;
        result = (Long.hashCode(this.liveStartBufferMs) + result) * 31;
        result = (Long.hashCode(this.liveDashMinBufferCapMs) + result) * 31;
        // Float.hashCode works on the float's bit pattern, matching Float.compare in equals, so
        // NaN values hash alike and 0.0f and -0.0f hash differently.
        result = (Float.hashCode(this.liveMinSpeed) + result) * 31;
        result = (Float.hashCode(this.liveMaxSpeed) + result) * 31;
        result = (Integer.hashCode(this.minDurationForQualityIncreaseMs) + result) * 31;
        result = (Integer.hashCode(this.maxDurationForQualityDecreaseMs) + result) * 31;
        result = (Float.hashCode(this.bandwidthFraction) + result) * 31;
        result = (Integer.hashCode(this.maxBehindLiveWindowRecoveries) + result) * 31;
        result = (Long.hashCode(this.progressIntervalMs) + result) * 31;
        result = (Long.hashCode(this.connectTimeoutMs) + result) * 31;
        // The two String fields go through HashCodes.combine with the running value and 31 instead
        // of an inline hashCode call; the Long hash of the preceding field is folded in first.
        result = HashCodes.combine((Long.hashCode(this.readTimeoutMs) + result) * 31, this.httpStack, 31);
        result = (Integer.hashCode(this.liveStartCapBps) + result) * 31;
        result = (Long.hashCode(this.liveStartCapLiftBufferMs) + result) * 31;
        result = (Integer.hashCode(this.liveSegmentRetries) + result) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping rememberBandwidth
        // alone still changes the result.
        result = (Boolean.hashCode(this.rememberBandwidth) + result) * 31;
        result = (Long.hashCode(this.bandwidthMemoryMaxAgeMs) + result) * 31;
        result = HashCodes.combine((Long.hashCode(this.bandwidthMemoryHalfLifeMs) + result) * 31, this.ntpHost, 31);
        result = (Boolean.hashCode(this.abrFastEstimator) + result) * 31;
        result = (Long.hashCode(this.abrSampleIntervalMs) + result) * 31;
        result = (Long.hashCode(this.abrEstimateWindowMs) + result) * 31;
        result = (Long.hashCode(this.abrSampleMinBytes) + result) * 31;
        result = (Integer.hashCode(this.abrMinIqrSamples) + result) * 31;
        result = (Boolean.hashCode(this.abrBufferRules) + result) * 31;
        result = (this.abrBufferDiscount.hashCode() + result) * 31;
        result = (Long.hashCode(this.abrDownswitchLockMs) + result) * 31;
        result = (Integer.hashCode(this.abrBufferCriticalMs) + result) * 31;
        result = (Boolean.hashCode(this.abrAbandonSegments) + result) * 31;
        result = (Long.hashCode(this.standbyBufferMs) + result) * 31;
        result = (Integer.hashCode(this.rangeParts) + result) * 31;
        // The last field is added with no trailing multiply by 31. Changing the order of steps
        // changes the hash values but not which configs are equal.
        return Long.hashCode(this.rangePartBytes) + result;
    }

    /**
     * Prints PlayerConfig(name=value, ...) for every field in declaration order; abrBufferDiscount
     * appears in its own Sigmoid(...) form.
     */
    public final String toString() {
        return "PlayerConfig(minBufferMs=" + this.minBufferMs + ", maxBufferMs=" + this.maxBufferMs + ", bufferForPlaybackMs=" + this.bufferForPlaybackMs + ", bufferForPlaybackAfterRebufferMs=" + this.bufferForPlaybackAfterRebufferMs + ", liveTargetOffsetMs=" + this.liveTargetOffsetMs + ", liveMinOffsetMs=" + this.liveMinOffsetMs + ", liveStartBufferMs=" + this.liveStartBufferMs + ", liveDashMinBufferCapMs=" + this.liveDashMinBufferCapMs + ", liveMinSpeed=" + this.liveMinSpeed + ", liveMaxSpeed=" + this.liveMaxSpeed + ", minDurationForQualityIncreaseMs=" + this.minDurationForQualityIncreaseMs + ", maxDurationForQualityDecreaseMs=" + this.maxDurationForQualityDecreaseMs + ", bandwidthFraction=" + this.bandwidthFraction + ", maxBehindLiveWindowRecoveries=" + this.maxBehindLiveWindowRecoveries + ", progressIntervalMs=" + this.progressIntervalMs + ", connectTimeoutMs=" + this.connectTimeoutMs + ", readTimeoutMs=" + this.readTimeoutMs + ", httpStack=" + this.httpStack + ", liveStartCapBps=" + this.liveStartCapBps + ", liveStartCapLiftBufferMs=" + this.liveStartCapLiftBufferMs + ", liveSegmentRetries=" + this.liveSegmentRetries + ", rememberBandwidth=" + this.rememberBandwidth + ", bandwidthMemoryMaxAgeMs=" + this.bandwidthMemoryMaxAgeMs + ", bandwidthMemoryHalfLifeMs=" + this.bandwidthMemoryHalfLifeMs + ", ntpHost=" + this.ntpHost + ", abrFastEstimator=" + this.abrFastEstimator + ", abrSampleIntervalMs=" + this.abrSampleIntervalMs + ", abrEstimateWindowMs=" + this.abrEstimateWindowMs + ", abrSampleMinBytes=" + this.abrSampleMinBytes + ", abrMinIqrSamples=" + this.abrMinIqrSamples + ", abrBufferRules=" + this.abrBufferRules + ", abrBufferDiscount=" + this.abrBufferDiscount + ", abrDownswitchLockMs=" + this.abrDownswitchLockMs + ", abrBufferCriticalMs=" + this.abrBufferCriticalMs + ", abrAbandonSegments=" + this.abrAbandonSegments + ", standbyBufferMs=" + this.standbyBufferMs + ", rangeParts=" + this.rangeParts + ", rangePartBytes=" + this.rangePartBytes + ")";
    }

    /**
     * Takes all 38 values positionally in field order, with no validation. Runs of neighbours with
     * the same type, such as the four int buffer values or the longs from liveTargetOffsetMs to
     * liveDashMinBufferCapMs, mean swapped arguments still compile, so check call sites by name
     * when editing.
     */
    public PlayerConfig(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, long liveTargetOffsetMs, long liveMinOffsetMs, long liveStartBufferMs, long liveDashMinBufferCapMs, float liveMinSpeed, float liveMaxSpeed, int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, float bandwidthFraction, int maxBehindLiveWindowRecoveries, long progressIntervalMs, long connectTimeoutMs, long readTimeoutMs, String httpStack, int liveStartCapBps, long liveStartCapLiftBufferMs, int liveSegmentRetries, boolean rememberBandwidth, long bandwidthMemoryMaxAgeMs, long bandwidthMemoryHalfLifeMs, String ntpHost, boolean abrFastEstimator, long abrSampleIntervalMs, long abrEstimateWindowMs, long abrSampleMinBytes, int abrMinIqrSamples, boolean abrBufferRules, SigmoidCurve abrBufferDiscount, long abrDownswitchLockMs, int abrBufferCriticalMs, boolean abrAbandonSegments, long standbyBufferMs, int rangeParts, long rangePartBytes) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.liveTargetOffsetMs = liveTargetOffsetMs;
        this.liveMinOffsetMs = liveMinOffsetMs;
        this.liveStartBufferMs = liveStartBufferMs;
        this.liveDashMinBufferCapMs = liveDashMinBufferCapMs;
        this.liveMinSpeed = liveMinSpeed;
        this.liveMaxSpeed = liveMaxSpeed;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.bandwidthFraction = bandwidthFraction;
        this.maxBehindLiveWindowRecoveries = maxBehindLiveWindowRecoveries;
        this.progressIntervalMs = progressIntervalMs;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.httpStack = httpStack;
        this.liveStartCapBps = liveStartCapBps;
        this.liveStartCapLiftBufferMs = liveStartCapLiftBufferMs;
        this.liveSegmentRetries = liveSegmentRetries;
        this.rememberBandwidth = rememberBandwidth;
        this.bandwidthMemoryMaxAgeMs = bandwidthMemoryMaxAgeMs;
        this.bandwidthMemoryHalfLifeMs = bandwidthMemoryHalfLifeMs;
        this.ntpHost = ntpHost;
        this.abrFastEstimator = abrFastEstimator;
        this.abrSampleIntervalMs = abrSampleIntervalMs;
        this.abrEstimateWindowMs = abrEstimateWindowMs;
        this.abrSampleMinBytes = abrSampleMinBytes;
        this.abrMinIqrSamples = abrMinIqrSamples;
        this.abrBufferRules = abrBufferRules;
        this.abrBufferDiscount = abrBufferDiscount;
        this.abrDownswitchLockMs = abrDownswitchLockMs;
        this.abrBufferCriticalMs = abrBufferCriticalMs;
        this.abrAbandonSegments = abrAbandonSegments;
        this.standbyBufferMs = standbyBufferMs;
        this.rangeParts = rangeParts;
        this.rangePartBytes = rangePartBytes;
    }
}
