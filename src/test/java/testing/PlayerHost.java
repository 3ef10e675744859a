package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.player.PlayerSession;

import com.lematsystems.sports.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** MainActivity with the sample media served: sends plugin calls and keeps the events of the players. */
public final class PlayerHost {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final HttpServer server;
    public final String base;

    @SuppressWarnings("unchecked")
    public PlayerHost(File media) throws Exception {
        server = example.ExampleRun.serve(media);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity.messenger.dartSide = (channel, event) -> {
            if (channel.startsWith("ethio_player/events/")) {
                events.add((Map<String, Object>) event);
            }
        };
    }

    /** Sends a plugin call and answers its reply (the value, or the error code). */
    public Object call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Replies reply = new Replies();
        activity.messenger.send("ethio_player", method, arguments, reply);
        return reply.error != null ? reply.error : reply.notImplemented ? "notImplemented" : reply.value;
    }

    /** Creates a player with the config (its SNTP host on this machine), listens to its events and answers its session. */
    public PlayerSession create(Map<String, Object> config) {
        Map<String, Object> local = new HashMap<>(config == null ? Map.of() : config);
        local.put("ntpHost", "127.0.0.1");
        long id = (Long) call("create", "config", local);
        activity.messenger.listen("ethio_player/events/" + id, null);
        return activity.plugin.getPlayers().get(id);
    }

    public Map<String, Object> source(String file, Object... keysAndValues) {
        Map<String, Object> source = new HashMap<>();
        source.put("uri", base + file);
        source.put("type", file.endsWith(".mpd") ? "dash" : "hls");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            source.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return source;
    }

    /** Moves the Android clock on in 50 ms steps, giving the loader threads real time between steps. */
    public void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the clock on until the condition holds (at most 20 s of Android time); false if it never did. */
    public boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 400 && !condition.getAsBoolean(); step++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** Whether the last event of the kind has the value under key. */
    public boolean has(String kind, String key, Object value) {
        Map<String, Object> event = last(kind);
        return event != null && value.equals(event.get(key));
    }

    /** The events of one kind, in order. */
    public List<Map<String, Object>> of(String kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : events) {
            if (kind.equals(event.get("event"))) {
                found.add(event);
            }
        }
        return found;
    }

    public Map<String, Object> last(String kind) {
        List<Map<String, Object>> found = of(kind);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void close() {
        server.stop(0);
    }
}
