/*
 * Drives the app end to end from a plain-text script: run() starts a loopback HTTP file server and
 * a loopback SNTP responder, then starts MainActivity under Robolectric. It reads the calls file
 * line by line and hands each line to the messenger, to view(), to device() or to advance(). After
 * every line it runs the main looper once and prints any new EthioAbr log lines. Replies go
 * through Printer and events through the dartSide hook set in startActivity(), so the output is
 * one ordered transcript. The activity and controller fields are replaced whenever exitAndStart()
 * restarts the app, so later lines always reach the newest activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import app.guard.ExitTraceUtils;

import channels.CallResult;

import com.lematsystems.sports.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Plays the Dart side: starts MainActivity under Robolectric, serves example/media on a loopback
 * HTTP server and sends each call of the calls file (-Dcalls=...) through the engine's messenger,
 * printing each reply and each event. A line is "channel method [json arguments]" (${server} is
 * the server's address), or one of: "sleep N" (advances the Android clock N ms, running what is
 * due), "listen channel", "cancel channel", "view create {json}", "view dispose {json}",
 * "device pip true|false", "device network wifi|mobile|none", "device crash" (an uncaught exception
 * on a thread), "device exit <reason> <trace>" (the process ended so; the app starts again).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Index of the first EthioAbr log line not yet printed; it persists across script lines so
     * each log line is printed at most once.
     */
    private int logsShown;

    @Test
    public void run() throws Exception {
        // The server picks a free port, and the address built from that port replaces ${server} in
        // every script line.
        HttpServer server = serve(new File("example/media"));
        timeServer();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // Debug logging must be enabled for this tag before start, or ShadowLog does not capture
        // the debug lines printed below.
        ShadowLog.setLoggable("EthioAbr", Log.DEBUG);
        // Installed before the activity starts, so this handler is the one already in place when
        // the app starts; its output shows whether a crash is passed on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.out.println("previous handler got " + error));
        // The system keeps the connectivity broadcast sticky: a receiver registered later gets the host's network at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The sticky connectivity broadcast must be sent before start, so receivers registered
        // during setup get it at once.
        startActivity();
        try {
            for (String raw : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
                String line = raw.replace("${server}", address).trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] parts = line.split("\\s+", 3);
                // Only non-device lines with a third word get JSON arguments. For example, "a b
                // {"x":[1]}" gives a Map holding x mapped to a List of 1, while "device exit 6
                // text" keeps "6 text" raw for device().
                Object arguments = parts.length > 2 && !parts[0].equals("device") ? value(new JSONTokener(parts[2]).nextValue()) : null;
                switch (parts[0]) {
                    case "sleep":
                        advance(Long.parseLong(parts[1]));
                        break;
                    case "listen":
                        activity.messenger.listen(parts[1], arguments);
                        break;
                    case "cancel":
                        activity.messenger.cancel(parts[1], arguments);
                        break;
                    case "view":
                        view(parts[1], (Map<?, ?>) arguments);
                        break;
                    case "device":
                        // A device line with no third word passes an empty value.
                        device(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    default:
                        activity.messenger.send(parts[0], parts[1], arguments, new Printer(parts[0] + " " + parts[1]));
                }
                // Runs whatever the line queued on the main looper, so its replies and events
                // print before the next line is echoed.
                advance(0);
                List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EthioAbr");
                for (; logsShown < logs.size(); logsShown++) {
                    // Lines containing " tick " are counted as shown but not printed, which keeps
                    // periodic logging out of the transcript.
                    if (!logs.get(logsShown).msg.contains(" tick ")) {
                        System.out.println("log " + logs.get(logsShown).msg);
                    }
                }
            }
        } finally {
            // Runs even when a line throws, so the activity is torn down and the port freed on
            // failure too.
            controller.pause().stop().destroy();
            server.stop(0);
        }
    }

    private void startActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Reassigned on every start, because a restarted activity has a new messenger; every event
        // prints as "event channel json".
        activity.messenger.dartSide = (channel, event) -> System.out.println("event " + channel + " " + json(event));
    }

    /** Moves the Android clock on with real time (20 ms steps), running what is due, so loader threads keep pace. */
    private static void advance(long ms) throws InterruptedException {
        // The loop is a do-while, so advance(0) still sleeps 10 ms and idles for 0 ms, which runs
        // only what is already due. For advance(45), the steps are 20, 20 and 5 ms, with real
        // sleeps of 20, 20 and 10 ms.
        long left = ms;
        do {
            long step = Math.min(left, 20);
            Thread.sleep(Math.max(step, 10));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            left -= step;
        } while (left > 0);
    }

    private void view(String action, Map<?, ?> arguments) {
        if (action.equals("create")) {
            activity.viewRegistry.create("ethio_player/view", activity, arguments);
        } else {
            // Any action other than create is treated as dispose and needs a numeric "id" in the
            // arguments.
            activity.viewRegistry.dispose(((Number) arguments.get("id")).intValue());
        }
        // Which view (by id) holds each player's surface now.
        for (Map.Entry<Long, app.player.PlayerSession> player : activity.plugin.getPlayers().entrySet()) {
            // Only view ids 0 to 15 are scanned. A view matches a player when its SurfaceView
            // holder is the very object in the player's t0 field.
            for (int id = 0; id < 16; id++) {
                io.flutter.plugin.platform.f_2 view = activity.viewRegistry.view(id);
                if (view != null && ((android.view.SurfaceView) view.getView()).getHolder() == player.getValue().player.t0) {
                    System.out.println("view " + id + " holds player " + player.getKey() + "'s surface");
                }
            }
        }
    }

    private void device(String what, String value) throws Exception {
        switch (what) {
            case "pip":
                activity.onPictureInPictureModeChanged(Boolean.parseBoolean(value), activity.getResources().getConfiguration());
                break;
            case "network":
                network(value);
                break;
            case "crash":
                crash();
                break;
            case "exit":
                exitAndStart(value);
                break;
            default:
                throw new IllegalArgumentException(what);
        }
    }

    /** Throws an uncaught exception (with two causes) on a thread and prints the report it left. */
    private void crash() throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("example crash", new RuntimeException("cause", new Error("root")));
        }, "example-crash");
        thread.start();
        // join returns only after the thread has ended, and the uncaught-exception handlers run on
        // that thread before it ends, so the report file is complete when it is read.
        thread.join();
        List<String> report = Files.readAllLines(new File(activity.getFilesDir(), MainActivity.CRASH_REPORT_FILE).toPath());
        System.out.println("crash report " + report.size() + " lines, first: " + report.get(0));
    }

    /** The process ends for the reason given (with the trace given) and the app starts again. */
    private void exitAndStart(String reasonAndTrace) throws Exception {
        // The first word is the exit reason as an integer, and the rest of the line, if any, is
        // the trace.
        String[] parts = reasonAndTrace.split(" ", 2);
        shadowOf(activity.getSystemService(ActivityManager.class)).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setReason(Integer.parseInt(parts[0]))
                .setTraceInputStream(new ByteArrayInputStream((parts.length > 1 ? parts[1] : "").replace("\\n", "\n").getBytes()))
                .build());
        controller.pause().stop().destroy();
        // This static flag lives on in the JVM across activity instances, so it is cleared before
        // the new start.
        ExitTraceUtils.reported = false;
        startActivity();
    }

    /** Makes wifi, mobile or no network the active one and tells the registered callbacks (the broadcast sticky, as the system's). */
    private void network(String type) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        boolean connected = !type.equals("none");
        // The network info is null when the type is "none". Any type other than "wifi" and "none"
        // is reported as mobile.
        shadow.setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED) : null);
        activity.sendStickyBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The id comes from the type name, so the same type gives the same network id each time.
        android.net.Network network = ShadowNetwork.newInstance(type.hashCode());
        // Iterates over a copy, so a callback that registers or unregisters during the loop does
        // not disturb the iteration.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            if (connected) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    /** Prints the answer to one call. */
    private static final class Printer implements CallResult {
        /**
         * The label "channel method" that starts every printed reply.
         */
        private final String call;

        Printer(String call) {
            this.call = call;
        }

        @Override
        public void c(Object result) {
            System.out.println("reply " + call + " " + json(result));
        }

        @Override
        public void b(String code, String message, Object details) {
            System.out.println("reply " + call + " error " + code + " " + message);
        }

        @Override
        public void a() {
            System.out.println("reply " + call + " notImplemented");
        }
    }

    static String json(Object value) {
        if (value instanceof String) {
            // Strings are quoted, so a string "1" prints differently from the number 1.
            return JSONObject.quote((String) value);
        }
        // Maps, collections and arrays become JSONObject or JSONArray text. When wrap gives null,
        // the value's own toString is printed instead.
        Object wrapped = JSONObject.wrap(value);
        return String.valueOf(wrapped == null ? value : wrapped);
    }

    /** JSON as the Dart side's codec gives it: maps, lists, numbers, strings, booleans, null. */
    static Object value(Object json) throws Exception {
        // Recursive, so nested objects and arrays convert all the way down; JSONObject.NULL
        // becomes a Java null at any depth.
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(value(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** Serves files under root (with byte ranges), 404 for others; a license request (POST) is refused (403). */
    public static HttpServer serve(File root) throws IOException {
        // Port 0 lets the system choose a free port; the second argument 0 uses the default
        // request backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // try-with-resources closes each exchange whether the handler returns early or throws.
            try (HttpExchange ex = exchange) {
                if (ex.getRequestMethod().equals("POST")) {
                    // The request body is read fully and only its size is printed.
                    byte[] body = ex.getRequestBody().readAllBytes();
                    System.out.println("server license request " + body.length + " bytes");
                    send(ex, 403, new byte[0]);
                    return;
                }
                // The request path is resolved under root; anything that is not a regular file,
                // such as a directory, gets 404.
                File file = new File(root, ex.getRequestURI().getPath());
                if (!file.isFile()) {
                    send(ex, 404, new byte[0]);
                    return;
                }
                byte[] bytes = Files.readAllBytes(file.toPath());
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=")) {
                    // The limit of -1 keeps a trailing empty string, so "bytes=100-" yields
                    // bounds[1] equal to "" and the end becomes the last byte.
                    String[] bounds = range.substring(6).split("-", -1);
                    int start = Integer.parseInt(bounds[0]);
                    // For a 150-byte file and "bytes=100-199", end is min(199, 149), which is 149.
                    // The response is 206 with "bytes 100-149/150" and a 50-byte body.
                    int end = bounds[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(bounds[1]), bytes.length - 1);
                    ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                    send(ex, 206, java.util.Arrays.copyOfRange(bytes, start, end + 1));
                } else {
                    send(ex, 200, bytes);
                }
            }
        });
        server.start();
        return server;
    }

    /** Answers SNTP requests on 127.0.0.1:123 with this machine's clock, while the JVM runs. */
    public static void timeServer() throws IOException {
        // UDP port 123 on the loopback address. Binding happens on the calling thread, so a bind
        // failure surfaces from timeServer itself.
        java.net.DatagramSocket socket = new java.net.DatagramSocket(123, java.net.InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            // One buffer serves both as the request and the reply; the reply overwrites the
            // request's bytes in place.
            byte[] buffer = new byte[48];
            while (true) {
                try {
                    java.net.DatagramPacket request = new java.net.DatagramPacket(buffer, 48);
                    socket.receive(request);
                    long now = System.currentTimeMillis();
                    // Shifts Unix seconds onto the SNTP timestamp epoch.
                    long seconds = now / 1000 + 2208988800L;
                    // Scales the leftover milliseconds to a 32-bit binary fraction of a second;
                    // for example, 500 ms gives 0x80000000.
                    long fraction = (now % 1000) * 0x100000000L / 1000;
                    buffer[0] = 0x24;
                    buffer[1] = 1;
                    for (int i = 0; i < 4; i++) {
                        // Writes the seconds big-endian into bytes 40 to 43 and the fraction into
                        // bytes 44 to 47, with the least significant byte last.
                        buffer[43 - i] = (byte) (seconds >> (8 * i));
                        buffer[47 - i] = (byte) (fraction >> (8 * i));
                    }
                    socket.send(new java.net.DatagramPacket(buffer, 48, request.getSocketAddress()));
                } catch (IOException e) {
                    // Any socket error ends the loop and the thread with it.
                    return;
                }
            }
        }, "time-server");
        // A daemon thread, so the endless receive loop does not keep the JVM alive after the test.
        thread.setDaemon(true);
        thread.start();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        // A length of -1 tells HttpServer there is no body, so empty responses never open the body
        // stream.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
