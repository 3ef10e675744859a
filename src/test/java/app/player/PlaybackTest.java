/*
 * Runs PlayerSession end to end against the example media through PlayerHost. start builds a host
 * serving a media directory and creates the first player, id 1. view attaches a platform view to a
 * player, and stop closes the host after each test. Events sent to the app side are read back by
 * type with host.of and host.last, and host.until polls a condition, so asynchronous playback is
 * checked without fixed waits. DelegatingLoadControl and the pixel-copy listeners are driven
 * directly.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private PlayerHost host;

    /**
     * Each call replaces host, and stop closes only the last one.
     */
    private PlayerSession start(File media) throws Exception {
        host = new PlayerHost(media);
        return host.create(null);
    }

    private int view(long playerId) {
        return host.activity.viewRegistry.create("ethio_player/view", host.activity, Collections.singletonMap("playerId", playerId));
    }

    @After
    public void stop() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void createDisposeAndBadCalls() throws Exception {
        start(new File("example/media"));
        // Player ids count up from 1, so a second create gets 2.
        assertEquals(2L, host.create(null).getPlayerId());
        assertNull(host.call("dispose", "playerId", 1));
        // After dispose, calls for id 1 answer no_player. Player 2 exists, so an unknown method
        // answers notImplemented, and seekTo without positionMs fails with player_call_failed.
        assertEquals("no_player", host.call("play", "playerId", 1));
        assertEquals("notImplemented", host.call("fly", "playerId", 2));
        assertEquals("player_call_failed", host.call("seekTo", "playerId", 2));
    }

    @Test
    public void playsHlsWithEvents() throws Exception {
        // The local time server answers the SNTP sync that the config task starts; the
        // clockOffsetMs check below depends on it.
        example.ExampleRun.timeServer();
        PlayerSession session = start(new File("example/media"));
        view(1);
        host.call("setSource", "playerId", 1, "source", host.source("master.m3u8"));
        assertTrue(host.until(() -> host.has("state", "isPlaying", true) && host.last("firstFrame") != null));
        assertEquals("ready", host.last("state").get("state"));
        host.run(1000);
        List<Object> states = host.of("state").stream().map(event -> event.get("state")).collect(java.util.stream.Collectors.toList());
        // The state list must report buffering before ready.
        assertTrue(states.indexOf("buffering") < states.indexOf("ready"));
        // The format event matches the 360p variant at 800000 bps.
        assertEquals(360, host.last("format").get("height"));
        assertEquals(800000, host.last("format").get("bitrate"));
        assertNotNull(host.last("firstFrame"));
        long playing = (Long) host.last("progress").get("positionMs");
        assertTrue(playing > 0);
        // Unset times go out as null.
        assertNull(host.last("progress").get("liveOffsetMs"));
        assertNull(host.last("progress").get("liveTargetMs"));
        // The config task synced the clock with the config's SNTP host.
        assertTrue(host.until(() -> host.last("progress").get("clockOffsetMs") != null));
        host.call("pause", "playerId", 1);
        host.run(1000);
        long paused = (Long) host.last("progress").get("positionMs");
        host.run(1000);
        assertEquals(paused, host.last("progress").get("positionMs"));
        // A negative seek lands at 0, and a volume above 1 is held at 1.0.
        host.call("seekTo", "playerId", 1, "positionMs", -5);
        assertEquals(0L, session.player.x0());
        host.call("setVolume", "playerId", 1, "volume", 1.5);
        assertEquals(1.0f, session.player.getVolume(), 0f);
    }

    @Test
    public void dashLiveAndMissingSources() throws Exception {
        start(new File("example/media"));
        // The DASH manifest reaches ready and reports the same 360p height.
        host.call("setSource", "playerId", 1, "source", host.source("manifest.mpd"));
        assertTrue(host.until(() -> host.has("state", "state", "ready")));
        assertEquals(360, host.last("format").get("height"));
        host.call("setSource", "playerId", 1, "source", host.source("live.m3u8"));
        assertTrue(host.until(() -> host.has("state", "isLive", true)));
        // Switching to the live playlist reports both isLive and isDynamic.
        assertEquals(true, host.last("state").get("isDynamic"));
        // The next progress event after the live state carries the live offset.
        assertTrue(host.until(() -> host.last("progress").get("liveOffsetMs") != null));
        host.call("setSource", "playerId", 1, "source", host.source("missing.m3u8"));
        // A playlist that cannot be loaded drops the player back to idle.
        assertTrue(host.until(() -> host.has("state", "state", "idle")));
    }

    @Test
    public void loadControlStartAndLoadingRules() {
        // 500 is the paused load limit and 2_000 the start cap. With the last LoadingInfo value at
        // 3_000_000 µs, half of it is 1.5 s, which is below 2 s. So 1_500_000 buffered starts
        // playback and 1_400_000 does not. With TIME_UNSET, 2 s buffered is still not enough.
        DelegatingLoadControl control = new DelegatingLoadControl(new playback.DefaultLoadControl(10_000, 20_000, 2_500, 5_000), 500, 2_000);
        // After an earlier rebuffer, playback starts at the smaller of 2 s and half its time.
        assertTrue(control.shouldStartPlayback(new playback.LoadingInfo(0, 1_500_000, 1f, false, 3_000_000)));
        assertFalse(control.shouldStartPlayback(new playback.LoadingInfo(0, 1_400_000, 1f, false, 3_000_000)));
        assertFalse(control.shouldStartPlayback(new playback.LoadingInfo(0, 2_000_000, 1f, false, PlayerSession.TIME_UNSET)));
        // While not paused, 5 s of buffer still keeps loading.
        assertTrue(control.shouldContinueLoading(new playback.LoadingInfo(0, 5_000_000, 1f, false, 0)));
        // Paused, it loads only up to 500 ms.
        control.paused = true;
        // Paused, 2.5 s buffered still starts playback, but loading stops at 500 ms buffered.
        assertTrue(control.shouldStartPlayback(new playback.LoadingInfo(0, 2_500_000, 1f, false, 3_000_000)));
        assertFalse(control.shouldContinueLoading(new playback.LoadingInfo(0, 500_000, 1f, false, 0)));
    }

    @Test
    public void stateEventsOnlyOnChange() throws Exception {
        PlayerSession session = start(new File("example/media"));
        // Two reports of an unchanged state send a single event.
        PlayerSession.reportState(session);
        PlayerSession.reportState(session);
        assertEquals(1, host.of("state").size());
    }

    @Test
    public void noPictureReasons() throws Exception {
        // The temporary directory holds only audio and 360p files plus odd.m3u8, whose single
        // variant declares an unknown codec. Each source therefore leads to one particular
        // noPicture reason.
        File media = Files.createTempDirectory("media").toFile();
        for (String name : new String[] {"audio_only.m3u8", "audio_en.m3u8", "a_1.ts", "a_2.ts", "a_3.ts", "v360.m3u8", "v360_1.ts", "v360_2.ts", "v360_3.ts"}) {
            Files.copy(new File("example/media", name).toPath(), new File(media, name).toPath());
        }
        Files.writeString(new File(media, "odd.m3u8").toPath(),
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"xyz1\"\nv360.m3u8\n");
        start(media);
        host.call("setSource", "playerId", 1, "source", host.source("audio_only.m3u8"));
        assertTrue(host.until(() -> host.has("noPicture", "reason", "noVideo")));
        host.call("setSource", "playerId", 1, "source", host.source("odd.m3u8"));
        assertTrue(host.until(() -> host.has("noPicture", "reason", "videoUnsupported")));
        // Video that never gets a surface shows no frame.
        host.call("setSource", "playerId", 1, "source", host.source("v360.m3u8"));
        assertTrue(host.until(() -> host.has("noPicture", "reason", "noFrames")));
    }

    @Test
    public void protectedSources() throws Exception {
        // DEBUG logging for EthioAbr is switched on so that the license error line can be found in
        // ShadowLog.
        ShadowLog.setLoggable("EthioAbr", android.util.Log.DEBUG);
        PlayerSession session = start(new File("example/media"));
        // Clear content opens no session, so it asks for no license.
        host.call("setSource", "playerId", 1, "source", host.source("master.m3u8", "widevineLicenseUri", host.base + "license"));
        assertTrue(host.until(() -> host.has("state", "state", "ready")));
        // Loading the clear master leaves keys null.
        assertNull(session.player.source.drmSessionManager.keys);
        // The keyed source's request reaches the example's license server, which refuses it (403).
        host.call("setSource", "playerId", 1, "source", host.source("drm.m3u8", "widevineLicenseUri", host.base + "license"));
        assertTrue(host.until(() -> host.has("state", "state", "idle")));
        // The Widevine manager's callback is the PlayerHelper, and it received no keys after the
        // refusal.
        g0.g_2 widevine = session.player.source.drmSessionManager;
        assertTrue(widevine.callback instanceof PlayerHelper);
        assertNull(widevine.keys);
        assertTrue(ShadowLog.getLogsForTag("EthioAbr").stream().anyMatch(log -> log.msg.endsWith("error LicenseException: java.io.IOException: Response code: 403")));
        // Given clearKeyJson together with a Widevine uri, the manager's uuid becomes S.k_2.d and
        // its callback holds the JSON bytes unchanged as keyResponse.
        host.call("setSource", "playerId", 1, "source",
                host.source("master.m3u8", "clearKeyJson", "{\"keys\":[]}", "widevineLicenseUri", host.base + "license"));
        g0.g_2 clearKey = session.player.source.drmSessionManager;
        assertEquals(S.k_2.d, clearKey.uuid);
        assertEquals("{\"keys\":[]}", new String(((b3.o_2) clearKey.callback).keyResponse));
    }

    @Test
    public void newerViewTakesTheSurface() throws Exception {
        PlayerSession session = start(new File("example/media"));
        // Two views for one player: disposing the older one leaves player.t0 on the newer view's
        // holder, and disposing the newer one sets it to null.
        int first = view(1);
        int second = view(1);
        android.view.SurfaceView latest = (android.view.SurfaceView) host.activity.viewRegistry.view(second).getView();
        host.activity.viewRegistry.dispose(first);
        assertSame(latest.getHolder(), session.player.t0);
        host.activity.viewRegistry.dispose(second);
        assertNull(session.player.t0);
    }

    @Test
    public void ambientColorsAndBlackFrames() throws Exception {
        PlayerSession session = start(new File("example/media"));
        assertNull(host.call("setAmbient", "playerId", 1, "enabled", true));
        assertTrue(session.ambientEnabled);
        Bitmap sample = (Bitmap) session.ambientBitmap.getValue();
        // After the sample bitmap is erased to red, a pixel-copy result sends an ambient event
        // with three red colors.
        sample.eraseColor(Color.RED);
        new AmbientColorListener(session).onPixelCopyFinished(0);
        assertEquals(List.of(Color.RED, Color.RED, Color.RED), host.last("ambient").get("colors"));
        session.sourceConfig = Collections.emptyMap();
        BlackFrameListener check = new BlackFrameListener(session, session.sourceConfig);
        // Nine checks on the bitmap as created come first. One white frame then resets
        // darkFrameStreak to 0, and ten black frames in a row afterwards raise exactly one black
        // noPicture event.
        for (int i = 0; i < 9; i++) {
            check.onPixelCopyFinished(0);
        }
        ((Bitmap) session.blackFrameBitmap.getValue()).eraseColor(Color.WHITE);
        check.onPixelCopyFinished(0);
        assertEquals(0, session.darkFrameStreak);
        ((Bitmap) session.blackFrameBitmap.getValue()).eraseColor(Color.BLACK);
        for (int i = 0; i < 10; i++) {
            check.onPixelCopyFinished(0);
        }
        assertEquals("black", host.last("noPicture").get("reason"));
        assertFalse(host.of("noPicture").size() > 1);
    }
}
