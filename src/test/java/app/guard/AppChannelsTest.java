/*
 * Tests MainActivity's system and update channels, its crash-report handler and ExitTraceUtils
 * under Robolectric. call sends a method call through the messenger and folds the reply into one
 * value: the error, the string notImplemented, or the result. opened compares the next started
 * activity with an expected intent. exit and lines build an ApplicationExitInfo from a reason and
 * raw trace bytes and pass it to extractTraceLines. The startup_guard preferences running_since
 * and streak tie together the restart, last-exit and reset checks.
 */
package app.guard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import com.lematsystems.sports.MainActivity;
import java.io.*;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import testing.Replies;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    static final String S = MainActivity.SYSTEM_CHANNEL, U = MainActivity.UPDATE_CHANNEL;
    MainActivity a;

    void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Object call(String channel, String method, Object args) {
        Replies r = new Replies();
        a.messenger.send(channel, method, args, r);
        // Every call must be answered before send returns; a reply that came later would fail
        // here.
        assertTrue(r.answered);
        return r.error != null ? r.error : r.notImplemented ? "notImplemented" : r.value;
    }

    void opened(Intent want) {
        // Intent has no value equality, so comparing the toUri(0) strings checks action, data,
        // type and extras in one go.
        assertEquals(want.toUri(0), shadowOf(a).getNextStartedActivity().toUri(0));
    }

    static ApplicationExitInfo exit(int reason, byte[] trace) {
        return ApplicationExitInfoBuilder.newBuilder().setReason(reason).setTraceInputStream(new ByteArrayInputStream(trace)).build();
    }

    static JSONArray lines(int reason, byte[] trace) throws IOException {
        return ExitTraceUtils.extractTraceLines(exit(reason, trace));
    }

    @Test
    public void systemCallsAndRestart() {
        start();
        assertEquals(false, call(S, "isTelevision", null));
        // isTelevision follows the leanback system feature, turning from false to true once that
        // feature is set.
        shadowOf(a.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertEquals(true, call(S, "isTelevision", null));
        assertNull(call(S, "createNotificationChannels", null));
        // The call registers exactly two notification channels.
        assertEquals(2, a.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertNull(call(S, "openNotificationSettings", null));
        opened(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", a.getPackageName()));
        assertEquals("notImplemented", call(S, "nope", null));
        SharedPreferences p = a.getSharedPreferences("startup_guard", 0);
        p.edit().putLong("running_since", 5).putInt("streak", 2).apply();
        // checkExit turns System.exit into a SecurityException carrying the status, so restart's
        // exit(0) can be observed without ending the test JVM. checkPermission is emptied so that
        // every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> call(S, "restart", null)).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Before exiting, restart starts a fresh task for MainActivity and leaves streak plus
        // running_since summing to 0.
        opened(Intent.makeRestartActivityTask(new ComponentName(a, MainActivity.class)));
        assertEquals(0, p.getInt("streak", -1) + p.getLong("running_since", -1));
        p.edit().putInt("streak", 3).apply();
        // resetRunningSince leaves streak alone: 3 stays 3.
        ExitTraceUtils.resetRunningSince(a);
        assertEquals(3, p.getInt("streak", -1));
    }

    @Test
    public void updateCalls() throws Exception {
        start();
        assertEquals("1.0.0", call(U, "installedVersion", null));
        assertEquals(1, call(U, "installedBuild", null));
        assertTrue(call(U, "firstInstallTime", null) instanceof Long);
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, call(U, "canInstall", null));
        assertEquals(Arrays.asList(Build.SUPPORTED_ABIS), call(U, "supportedAbis", null));
        // updateDirectory answers with the path of cacheDir/updates and creates that directory.
        File dir = new File((String) call(U, "updateDirectory", null));
        assertEquals(new File(a.getCacheDir(), "updates"), dir);
        assertTrue(dir.isDirectory());
        File apk = new File(dir, "a.apk");
        Files.write(apk.toPath(), "not a zip".getBytes());
        // A file that cannot be read as an archive gives null.
        assertNull(call(U, "apkVersion", Map.of("path", apk.getPath())));
        PackageInfo info = new PackageInfo();
        info.packageName = "o";
        info.versionName = "9";
        shadowOf(a.getPackageManager()).setPackageArchiveInfo("/o.apk", info);
        // An archive belonging to another package gives null; its versionName is returned only
        // once packageName matches the app's own.
        assertNull(call(U, "apkVersion", Map.of("path", "/o.apk")));
        info.packageName = a.getPackageName();
        assertEquals("9", call(U, "apkVersion", Map.of("path", "/o.apk")));
        // An existing file opens ACTION_VIEW with its file uri and the package-archive MIME type
        // and answers null; a missing file answers the error code update_failed.
        assertNull(call(U, "install", Map.of("path", apk.getPath())));
        opened(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive"));
        assertEquals("update_failed", call(U, "install", Map.of("path", dir + "/missing.apk")));
        Uri pkg = Uri.parse("package:" + a.getPackageName());
        assertNull(call(U, "openInstallSettings", null));
        opened(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", pkg));
        assertNull(call(U, "openAppDetails", null));
        opened(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", pkg));
        assertEquals("notImplemented", call(U, "nope", null));
    }

    @Test
    public void uncaughtExceptionWritesReportAndReachesPreviousHandler() throws Exception {
        // The previous default handler is swapped for a recorder and restored in finally. The test
        // can then check that the handler the activity installs during start passes the throwable
        // on.
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        try {
            start();
            // Four chained exceptions, c0 to c3, each carry the same 40 frames, so the report's
            // depth and frame limits are reached.
            StackTraceElement[] frames = new StackTraceElement[40];
            Arrays.fill(frames, new StackTraceElement("C", "m", "F", 1));
            RuntimeException e = null;
            for (int n = 0; n < 4; n++) {
                e = new IllegalStateException("c" + n, e);
                e.setStackTrace(frames);
            }
            RuntimeException thrown = e;
            Thread t = new Thread(() -> { throw thrown; }, "w");
            t.start();
            t.join();
            assertSame(e, seen[0]);
            String report = new String(Files.readAllBytes(new File(a.getFilesDir(), MainActivity.CRASH_REPORT_FILE).toPath()));
            // The report opens with the thread name, then the exception, then frames indented by
            // two spaces.
            assertTrue(report.startsWith("w: java.lang.IllegalStateException: c3\n  at C.m(F:1)\n"));
            // The causes are followed down to c1 but c0 is left out.
            assertTrue(report.contains("Caused by: java.lang.IllegalStateException: c1\n") && !report.contains("c0"));
            // Splitting into 46 pieces means 45 frame lines were written, out of the 120 available
            // across the three exceptions included.
            assertEquals(46, report.split("  at ").length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void lastExitReportsTheRecordedExitUntilSent() throws Exception {
        // The preferences, crash file and exit info are all set before start, so the activity
        // reads them at launch.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences p = app.getSharedPreferences("startup_guard", 0);
        p.edit().putLong("running_since", 5).apply();
        Files.write(new File(app.getFilesDir(), MainActivity.CRASH_REPORT_FILE).toPath(), "boom".getBytes());
        ActivityManager am = app.getSystemService(ActivityManager.class);
        shadowOf(am).addApplicationExitInfo(exit(6, "x\n\"main\" tid=1\n  at a.B".getBytes()));
        // reported is cleared so that the new activity looks at the exit info again.
        ExitTraceUtils.reported = false;
        start();
        JSONObject r = new JSONObject((String) call(S, "lastExit", null));
        assertEquals(6, r.getInt("reason"));
        // The trace begins at the "main" thread line; the line x before it is dropped.
        assertEquals("[\"\\\"main\\\" tid=1\",\"  at a.B\"]", r.getJSONArray("trace").toString());
        assertEquals("boom", r.getString("crash"));
        // This launch raises streak from unset to 1.
        assertEquals(1, p.getInt("streak", 0));
        // Once lastExitSent has been called, lastExit answers null, so an exit is reported only
        // once.
        assertNull(call(S, "lastExitSent", null));
        assertNull(call(S, "lastExit", null));
        // a user's exit: no report
        shadowOf(am).addApplicationExitInfo(exit(10, new byte[0]));
        ExitTraceUtils.reported = false;
        start();
        // The next launch raises streak to 2, but an exit with reason 10 yields no report.
        assertEquals(2, p.getInt("streak", 0));
        assertNull(call(S, "lastExit", null));
    }

    @Test
    public void traceLinesKeepTheirLimits() throws Exception {
        // ANR: lines from "main" on, cut to 160
        String y = "y".repeat(200);
        // The 200-character line after "main" is cut to its first 160 characters.
        JSONArray anr = lines(6, ("pid 1\n\"main\" tid=1\n" + y).getBytes());
        assertEquals(2, anr.length());
        assertEquals(y.substring(0, 160), anr.get(1));
        // A trace with no "main" thread line gives null, not an empty array.
        assertNull(lines(6, "\"other\"".getBytes()));
        // tombstone: native names, once each, cut to 160, 40 at most
        String sig = "SIGSEGV" + y, t = "libx.so\0libx.so\0x.so\0plain text\0" + sig + "\1";
        for (int n = 0; n < 50; n++) t += "lib" + n + ".so\n";
        JSONArray nat = lines(5, t.getBytes());
        assertEquals(40, nat.length());
        assertEquals("libx.so", nat.get(0));
        assertEquals(sig.substring(0, 160), nat.get(1));
        assertEquals("lib0.so", nat.get(2));
        // 512 KiB read
        byte[] big = new byte[540681];
        System.arraycopy("libend.so".getBytes(), 0, big, 540672, 9);
        assertEquals(0, lines(5, big).length());
    }
}
