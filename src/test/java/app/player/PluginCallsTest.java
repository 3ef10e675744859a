/*
 * Tests the ethio_player calls that need no player: warm-up and embed resolution against a local
 * server, mobile boost, telephony, picture-in-picture, brightness, media volume and the
 * connectivity stream. Before each test the activity is rebuilt and outgoing events are logged as
 * "channel event" strings. call packs alternating key and value arguments into a map, sends it and
 * idles the main looper until it is answered, failing on an error or notImplemented reply. network
 * changes the active network and notifies the registered callbacks.
 */
package app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Rational;

import com.lematsystems.sports.MainActivity;
import com.sun.net.httpserver.HttpServer;

import example.ExampleRun;
import testing.Replies;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PluginCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.messenger.dartSide = (channel, event) -> events.add(channel + " " + event);
    }

    /** Sends a call on ethio_player; answers made on the main looper are waited for (2 s at most). */
    private Object call(String method, Object... args) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Arguments come in key and value pairs, so an odd count would index past the end.
        for (int i = 0; i < args.length; i += 2) map.put((String) args[i], args[i + 1]);
        Replies reply = new Replies();
        activity.messenger.send("ethio_player", method, map, reply);
        // 200 rounds of 10 ms give the 2 s limit. Idling the main looper runs replies that were
        // posted to it.
        for (int i = 0; i < 200 && !reply.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The method name serves as the assertion message, showing which call failed.
        assertTrue(method, reply.answered && reply.error == null && !reply.notImplemented);
        return reply.value;
    }

    @Test
    public void warmWarmUpAndResolveEmbed() throws Exception {
        HttpServer server = ExampleRun.serve(new File("example/media"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // warm answers true for a reachable playlist and false for a missing one.
            assertEquals(true, call("warm", "source", Map.of("uri", base + "/master.m3u8")));
            assertEquals(false, call("warm", "source", Map.of("uri", base + "/missing.m3u8")));
            // resolveEmbed finds the stream uri and type hls in the embed page; a page without a
            // stream answers error noStream.
            assertEquals(Map.of("uri", base + "/master.m3u8", "type", "hls"), call("resolveEmbed", "page", base + "/embed.html"));
            assertEquals(Map.of("error", "noStream"), call("resolveEmbed", "page", base + "/plain.html"));
        } finally {
            server.stop(0);
        }
        // The static CronetWarmUp.engine is cleared by reflection so that the warmUp checks start
        // with no engine.
        Field engine = CronetWarmUp.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(null, null);
        // Without httpStack cronet, warmUp leaves engine null. With it, the engine appears only
        // later, so it is polled for up to 2 s.
        call("warmUp", "config", Map.of("ntpHost", "127.0.0.1"));
        assertNull(engine.get(null));
        call("warmUp", "config", Map.of("httpStack", "cronet", "ntpHost", "127.0.0.1"));
        for (int i = 0; i < 200 && engine.get(null) == null; i++) Thread.sleep(10);
        assertNotNull(engine.get(null));
    }

    @Test
    public void mobileBoostStatsFollowTheSwitch() throws Exception {
        // The counter is preset to 7, and the stats after enabling show 0 bytes.
        MobileBoost.INSTANCE.getCounter().set(7);
        call("mobileBoost", "enabled", true);
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        // Reporting each registered callback's network as available makes the boost active.
        for (ConnectivityManager.NetworkCallback c : cm.getNetworkCallbacks()) c.onAvailable(ShadowNetwork.newInstance(1));
        assertEquals(Map.of("enabled", true, "active", true, "bytes", 0L), call("mobileBoostStats"));
        call("mobileBoost", "enabled", false);
        assertEquals(Map.of("enabled", false, "active", false, "bytes", 0L), call("mobileBoostStats"));
        // Disabling unregisters every network callback and reports inactive.
        assertTrue(cm.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void phoneCallsAnswerFromTelephony() throws Exception {
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        tm.setNetworkOperatorName("ethio telecom");
        tm.setIsNetworkRoaming(true);
        tm.setDataState(TelephonyManager.DATA_CONNECTED);
        assertEquals(Map.of("simState", TelephonyManager.SIM_STATE_READY, "simReady", true, "operator", "ethio telecom",
                "roaming", true, "dataState", TelephonyManager.DATA_CONNECTED), call("phoneState"));
        // phoneCountry prefers the network country, then the SIM country, then the default locale,
        // upper-cased in each case.
        tm.setNetworkCountryIso("et");
        tm.setSimCountryIso("ke");
        assertEquals("ET", call("phoneCountry"));
        tm.setNetworkCountryIso("");
        assertEquals("KE", call("phoneCountry"));
        tm.setSimCountryIso("");
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT), call("phoneCountry"));

        // The network page opens the wireless settings and answers true. After
        // checkActivities(true), an intent that no activity handles fails, and the call without a
        // page answers false.
        assertEquals(true, call("openPhoneSettings", "page", "network"));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).checkActivities(true);
        assertEquals(false, call("openPhoneSettings"));
    }

    @Test
    public void pictureInPicture() throws Exception {
        PlayerHelper pip = activity.plugin.getPipController();
        assertEquals(false, call("pipSupported"));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        assertEquals(true, call("pipSupported"));
        // The width and height pairs 32x9, 9x32, 21x9 and 0x9 give 239:100, 100:239, 21:9 and
        // 16:9. A ratio beyond 2.39 is held at that limit either way, 21:9 (about 2.33) is kept,
        // and a zero width falls back to 16:9.
        int[] sizes = {32, 9, 9, 32, 21, 9, 0, 9};
        Rational[] ratios = {new Rational(239, 100), new Rational(100, 239), new Rational(21, 9), new Rational(16, 9)};
        for (int i = 0; i < 4; i++) {
            call("pipArm", "armed", true, "width", sizes[2 * i], "height", sizes[2 * i + 1]);
            assertEquals(ratios[i], pip.third);
        }
        assertTrue(pip.flag);
        assertEquals(false, call("pipActive"));
        // pipEnter applies the same limit to 9x32, giving 100:239, after which pipActive answers
        // true.
        assertEquals(true, call("pipEnter", "width", 9, "height", 32));
        assertEquals(new Rational(100, 239), pip.third);
        assertEquals(true, call("pipActive"));
        // While something listens on ethio_player/pip, a mode change arrives as one event.
        activity.messenger.listen("ethio_player/pip", null);
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(List.of("ethio_player/pip true"), events);
    }

    @Test
    public void brightnessIsHeldToItsLimitsAndNullFollowsTheSystem() throws Exception {
        // Requested and read-back levels in pairs: 0.3 stays 0.3, 0.001 is raised to 0.01, and 7
        // is lowered to 1.
        double[] levels = {0.3, 0.3, 0.001, 0.01, 7, 1};
        for (int i = 0; i < 6; i += 2) {
            call("setBrightness", "level", levels[i]);
            assertEquals(levels[i + 1], (Double) call("brightness"), 1e-6);
        }
        // A null level follows the system setting, read here as 51/255 = 0.2.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        call("setBrightness", "level", null);
        assertEquals(0.2, (Double) call("brightness"), 1e-6);
        activity.plugin.detachFromActivity();
        // Once detached from the activity, brightness answers 0.5.
        assertEquals(0.5, (Double) call("brightness"), 0);
    }

    @Test
    public void mediaVolumeIsClampedToTheStreamRange() throws Exception {
        // -3 is raised to 0, and 99 is lowered to the stream's max.
        call("setMediaVolume", "level", -3);
        assertEquals(0, ((Map<?, ?>) call("mediaVolume")).get("level"));
        call("setMediaVolume", "level", 99);
        Map<?, ?> volume = (Map<?, ?>) call("mediaVolume");
        assertEquals(volume.get("max"), volume.get("level"));
    }

    @Test
    public void connectivitySendsTheCurrentStateThenEachChange() throws Exception {
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        network(cm, ConnectivityManager.TYPE_MOBILE);
        // Mobile is already active when listening starts, so the first event is the current state.
        // The repeated wifi change sends only one event. After cancel, listening again sends the
        // current none.
        assertTrue(activity.messenger.listen("ethio_player/connectivity", null));
        network(cm, ConnectivityManager.TYPE_WIFI);
        network(cm, ConnectivityManager.TYPE_WIFI);
        network(cm, -1);
        activity.messenger.cancel("ethio_player/connectivity", null);
        assertTrue(cm.getNetworkCallbacks().isEmpty());
        activity.messenger.listen("ethio_player/connectivity", null);
        String c = "ethio_player/connectivity ";
        assertEquals(List.of(c + "mobile", c + "wifi", c + "none", c + "none"), events);
    }

    /** Makes a network of this type (none below 0) the active one and tells the registered callbacks. */
    private static void network(ShadowConnectivityManager cm, int type) {
        cm.setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        // A copy is iterated so that the loop is unaffected if a callback changes the registered
        // list.
        for (ConnectivityManager.NetworkCallback c : new ArrayList<>(cm.getNetworkCallbacks())) {
            if (type < 0) c.onLost(ShadowNetwork.newInstance(9)); else c.onAvailable(ShadowNetwork.newInstance(type));
        }
        // Idling delivers the events that the callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
