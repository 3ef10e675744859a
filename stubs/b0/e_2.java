// Stand-in for media3's DefaultLivePlaybackSpeedControl: h is the live offset target (us) the
// player holds to; b sets an override (unset clears it) and the media's own target applies otherwise.
package b0;

public final class e_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long targetLiveOffsetIncrementOnRebufferUs;
    public final long maxLiveOffsetErrorUsForUnitSpeed;
    public long h = TIME_UNSET;
    private long overrideUs = TIME_UNSET;
    private long mediaTargetUs = TIME_UNSET;

    public e_2(long targetLiveOffsetIncrementOnRebufferUs, long maxLiveOffsetErrorUsForUnitSpeed) {
        this.targetLiveOffsetIncrementOnRebufferUs = targetLiveOffsetIncrementOnRebufferUs;
        this.maxLiveOffsetErrorUsForUnitSpeed = maxLiveOffsetErrorUsForUnitSpeed;
    }

    /** Sets the target override, us. */
    public void b(long liveOffsetUs) {
        overrideUs = liveOffsetUs;
        h = overrideUs != TIME_UNSET ? overrideUs : mediaTargetUs;
    }

    /** The media's live target, us (unset for media that is not live). */
    public void setMediaTargetUs(long targetUs) {
        mediaTargetUs = targetUs;
        h = overrideUs != TIME_UNSET ? overrideUs : mediaTargetUs;
    }
}
