/*
 * Robolectric tests drive a PlayerSession through PlayerHost plugin calls against the sample media
 * served on this machine. They cover track choice, start caps and quality hints, rendition rules,
 * bandwidth estimates and their memory, and live controls. Most tests build a fresh host through
 * play, which waits for a "ready" state event. Some then read player fields directly, and others
 * poll events with host.until, which advances the Android clock by at most 20 s. The @After hook
 * stops the host's HTTP server.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class QualityTest {
    private PlayerHost host;

    /**
     * Every later call addresses player id 1, so the session created here must be the one with
     * that id. The assertion fails the test if no "ready" state arrives within the 20 s that until
     * allows.
     */
    private PlayerSession play(Map<String, Object> config, String file) throws Exception {
        host = new PlayerHost(new File("example/media"));
        PlayerSession session = host.create(config);
        host.call("setSource", "playerId", 1, "source", host.source(file));
        assertTrue(host.until(() -> host.has("state", "state", "ready")));
        return session;
    }

    @After
    public void stop() {
        // Tests that never build a host, such as renditionChoiceRules, leave it null, so this
        // guard avoids a NullPointerException.
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void tracksChosenByGroupAndTrack() throws Exception {
        PlayerSession session = play(null, "master.m3u8");
        b0.D_2 player = session.player;
        // Track ids are "group:track" strings, and "1:0" names track 0 of group 1.
        host.call("selectAudio", "playerId", 1, "trackId", "1:0");
        host.call("selectText", "playerId", 1, "trackId", "2:0");
        u0.k_2 chosen = player.I0();
        // The single override must hold the very same object found at index 1 of A0().a, not a
        // copy.
        assertSame(player.A0().a.get(1).b, chosen.overrides.values().toArray(new S.n0_2[0])[0].a);
        // Selecting text must leave type 3 out of disabledTypes, and clearing the text choice
        // below must add it.
        assertFalse(chosen.disabledTypes.contains(3));
        assertTrue(player.A0().a.get(2).e[0]);
        // Group 9 does not exist, so the selection object must be left exactly as it was.
        host.call("selectAudio", "playerId", 1, "trackId", "9:0");
        assertSame(chosen, player.I0());
        // An id without a colon is rejected, and host.call hands back the error code instead of a
        // value.
        assertEquals("player_call_failed", host.call("selectText", "playerId", 1, "trackId", "2"));
        host.call("selectText", "playerId", 1, "trackId", null);
        assertTrue(player.I0().disabledTypes.contains(3));
        // Clearing text removes only its own override, so the audio override remains as the single
        // entry.
        assertEquals(1, player.I0().overrides.size());
    }

    @Test
    public void qualityHintsAndStartCap() throws Exception {
        // Without the cap this bandwidth would start at 1080p.
        PlayerSession session = play(Map.of("liveStartCapBps", 1_000_000, "liveStartCapLiftBufferMs", 3_000, "bandwidthFraction", 10), "master.m3u8");
        // With the 1,000,000 bps cap, the first format event reports 360.
        assertEquals(360, host.of("format").get(0).get("height"));
        // The cap must be lifted within the wait, and after that the quality state keeps no
        // bitrate ceiling (Integer.MAX_VALUE).
        assertTrue(host.until(() -> host.has("progress", "startCapped", false)));
        assertEquals(Integer.MAX_VALUE, session.getQualityState().getMaxBitrate());
        host.call("setSource", "playerId", 1, "source", host.source("master.m3u8", "quality", Map.of("height", 720)));
        assertTrue(host.until(() -> host.has("format", "height", 720)));
        host.call("setQuality", "playerId", 1, "quality", Map.of("highest", true));
        host.call("seekTo", "playerId", 1, "positionMs", 0);
        assertTrue(host.until(() -> host.has("format", "height", 1080)));
        // A positive bandwidthBps shows that the estimate was fed by the segment loads.
        assertTrue((Long) host.last("progress").get("bandwidthBps") > 0);
    }

    @Test
    public void renditionChoiceRules() {
        // parse(null) gives the default config. choose returns an index into the unsorted list, so
        // 0 is 720, 1 is 360 and 2 is 1080.
        AbrTrackSelectionFactory factory = new AbrTrackSelectionFactory(config.ConfigParser.INSTANCE.parse(null), new QualityState());
        List<S.u_2> formats = Arrays.asList(format(720, 2_500_000), format(360, 800_000), format(1080, 5_000_000));
        // A 720 height limit picks index 0 even when the bandwidth is only 1.
        assertEquals(0, factory.choose(formats, new QualityLimit(720, null, false), false, 1));
        // Only the 800,000 rendition fits under a 1,000,000 bitrate limit, whatever the bandwidth.
        assertEquals(1, factory.choose(formats, new QualityLimit(null, 1_000_000, false), true, 1e9));
        assertEquals(1, factory.choose(formats, new QualityLimit(null, null, true), true, 1e9));
        assertEquals(2, factory.choose(formats, new QualityLimit(null, null, false), true, 1));
        // At 3,000,000 bps the highest rendition that fits is 2,500,000 (index 0). At 1 bps
        // nothing fits, and the lowest rendition, index 1, is chosen.
        assertEquals(0, factory.choose(formats, new QualityLimit(null, null, false), false, 3_000_000));
        assertEquals(1, factory.choose(formats, new QualityLimit(null, null, false), false, 1));
        assertTrue(factory.bufferDiscount(0) < factory.bufferDiscount(20_000));
    }

    /**
     * Sets only height and bitrate, and every other field keeps its default.
     */
    private static S.u_2 format(int height, int bitrate) {
        S.u_2 format = new S.u_2();
        format.x = height;
        format.k = bitrate;
        return format;
    }

    @Test
    public void fastEstimatorFedBySegmentTransfers() throws Exception {
        // The sample thresholds are set as low as they go, so the first segment transfers already
        // yield samples.
        PlayerSession session = play(Map.of("abrFastEstimator", true, "abrSampleMinBytes", 1, "abrSampleIntervalMs", 0), "master.m3u8");
        // The cast needs getBandwidthMeter to return a FastBandwidthMeter whenever
        // abrFastEstimator is true.
        assertFalse(((FastBandwidthMeter) session.getBandwidthMeter()).estimator.samples.isEmpty());
        assertTrue(host.until(() -> !session.pendingSamples.isEmpty()));
    }

    @Test
    public void estimatorWindowAndOutliers() {
        BandwidthEstimator estimator = new BandwidthEstimator(4, 0, 10_000, 0);
        long[] rates = {1_000, 1_100, 900, 1_000, 100_000};
        for (int i = 0; i < rates.length; i++) {
            // Each sample is fed by setting the accumulated counters directly and then stamping it
            // at 1,000 × i ms. The expected results equal bytes × 8,000 / ms, for example 1,000 ×
            // 8,000 / 8,000 = 1,000.
            estimator.accumulatedBytes = rates[i];
            estimator.accumulatedMs = 8_000;
            estimator.maybeAddSample(1_000L * i);
        }
        // The outlier is dropped: about 1,000 bytes per 8 s.
        assertEquals(1_000, estimator.estimate(5_000));
        // Past the window only the newest sample is left.
        assertEquals(100_000, estimator.estimate(60_000));
    }

    @Test
    public void rememberedBandwidth() throws Exception {
        host = new PlayerHost(new File("example/media"));
        V.y_2.a(host.activity).d(2);
        PlayerSession session = host.create(Map.of("rememberBandwidth", true, "bandwidthMemoryHalfLifeMs", 1000, "bandwidthMemoryMaxAgeMs", 5000));
        SessionStore store = session.getSessionStore();
        long now = System.currentTimeMillis();
        // With a 1,000 ms half-life, 100 from 1 s ago weighs 0.5 and 400 from now weighs 1, so (50
        // + 400) / 1.5 = 300.
        assertEquals(300L, (long) store.bestOf(now, List.of(new Pair<>(now - 1000, 100L), new Pair<>(now, 400L))));
        assertEquals(3L, (long) store.bestOf(now, List.of(new Pair<>(now - 10, 3L))));
        session.sourceConfig = Map.of("uri", host.base + "master.m3u8");
        // The four pending samples must persist as ":3" under a key built from 2, the value passed
        // to d above, and the source host 127.0.0.1.
        session.pendingSamples.addAll(List.of(3L, 1L, 2L, 4L));
        session.persistSamples();
        SharedPreferences prefs = store.getPrefs();
        assertTrue(prefs.getString("host_2_127.0.0.1", "").endsWith(":3"));
        // This prepends a "time:value;" entry 6,000 ms old, beyond the 5,000 ms max age, so
        // readRecent drops it and only one entry is left.
        prefs.edit().putString("sessions_2", (now - 6000) + ":7;" + prefs.getString("sessions_2", "")).commit();
        assertEquals(1, store.readRecent("sessions_2", now).size());
        host.call("setSource", "playerId", 1, "source", host.source("master.m3u8"));
        // The start estimate comes from the persisted 3, not from the expired 7.
        assertEquals(3L, (long) session.getQualityState().getStartEstimate());
    }

    @Test
    public void liveControls() throws Exception {
        PlayerSession session = play(null, "live.m3u8");
        host.call("setContinuity", "playerId", 1, "enabled", true, "offsetMs", 9000);
        // The 9,000 ms offset is held as 9,000 × 1,000.
        assertEquals(9_000_000L, session.liveSpeedControl.h);
        assertTrue(host.until(() -> host.has("progress", "liveTargetMs", 9000L)));
        host.call("setContinuity", "playerId", 1, "enabled", false);
        assertEquals(8_000_000L, session.liveSpeedControl.h);
        SystemClock.sleep(1000);
        host.call("seekToLive", "playerId", 1);
        // Both seekToLive and seekToLiveEdge must land at 4,000, even after a seek back to 0 in
        // between.
        assertEquals(4_000L, session.player.x0());
        host.call("seekTo", "playerId", 1, "positionMs", 0);
        host.call("seekToLiveEdge", "playerId", 1);
        assertEquals(4_000L, session.player.x0());
        assertNotNull(host.last("progress").get("liveOffsetMs"));
    }
}
