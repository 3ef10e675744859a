/*
 * Immutable value of three quality limits, where either Integer may be null; equals and hashCode
 * handle a null like any other value. With lockHeight 720, maxBitrate null and forceLowest false,
 * hashCode gives (720*31 + 0)*31 + 1237 = 693157.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class QualityLimit {
    public final Integer lockHeight;
    public final Integer maxBitrate;
    public final boolean forceLowest;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QualityLimit)) {
            return false;
        }
        QualityLimit qualityLimit = (QualityLimit) other;
        // The Integers are compared by value through Intrinsics.areEqual, not by reference.
        if (!Intrinsics.areEqual(this.lockHeight, qualityLimit.lockHeight) || !Intrinsics.areEqual(this.maxBitrate, qualityLimit.maxBitrate) || this.forceLowest != qualityLimit.forceLowest) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer lockHeight = this.lockHeight;
        int hash = (lockHeight == null ? 0 : lockHeight.hashCode()) * 31;
        Integer maxBitrate = this.maxBitrate;
        return ((hash + (maxBitrate != null ? maxBitrate.hashCode() : 0)) * 31) + Boolean.hashCode(this.forceLowest);
    }

    public final String toString() {
        return "QualityLimit(lockHeight=" + this.lockHeight + ", maxBitrate=" + this.maxBitrate + ", forceLowest=" + this.forceLowest + ")";
    }

    /**
     * Stored as passed with no checks, so null and negative values are kept as given.
     */
    public QualityLimit(Integer lockHeight, Integer maxBitrate, boolean forceLowest) {
        this.lockHeight = lockHeight;
        this.maxBitrate = maxBitrate;
        this.forceLowest = forceLowest;
    }
}
