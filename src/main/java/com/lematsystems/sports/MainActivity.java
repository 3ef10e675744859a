package com.lematsystems.sports;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.guard.CrashReportHandler;
import app.guard.ExitTraceUtils;
import app.guard.SystemMethodHandler;
import app.player.EthioPlayerPlugin;
import app.player.ValueHolder;
import bindings.EngineBinding;
import bindings.PluginBinding;
import channels.Channel;
import host.HostActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app: attaches the player plugin, answers the system and update channels and guards the start. */
public class MainActivity extends HostActivity {
    public static final String SYSTEM_CHANNEL = "app/system";
    public static final String UPDATE_CHANNEL = "app/update";
    /** The crash report file, in the files directory. */
    public static final String CRASH_REPORT_FILE = "crash_report.txt";

    public EngineBinding engineBinding;
    public EthioPlayerPlugin plugin;
    public PluginBinding activityBinding;
    public Channel systemChannel;
    public Channel updateChannel;
    public CrashReportHandler crashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashHandler = new CrashReportHandler(new File(getFilesDir(), CRASH_REPORT_FILE), Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        recordStart();

        engineBinding = new EngineBinding(getApplicationContext(), messenger, viewRegistry);
        plugin = new EthioPlayerPlugin();
        plugin.attachToEngine(engineBinding);
        activityBinding = new PluginBinding(this, 0);
        plugin.attachToActivity(activityBinding);

        systemChannel = new Channel(messenger, SYSTEM_CHANNEL, 4);
        systemChannel.setCallHandler(new SystemMethodHandler(this, 0));
        updateChannel = new Channel(messenger, UPDATE_CHANNEL, 4);
        updateChannel.setCallHandler(new SystemMethodHandler(this, 1));
    }

    @Override
    protected void onDestroy() {
        systemChannel.setCallHandler(null);
        updateChannel.setCallHandler(null);
        plugin.detachFromActivity();
        plugin.detachFromEngine(engineBinding);
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler.defaultHandler);
        }
        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Forwarding to the activity binding's listeners (the plugin's ValueHolder):
        for (Object listener : activityBinding.listeners) if (listener instanceof ValueHolder) ((ValueHolder) listener).onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /** A television: the system's UI mode says so, or the device has the leanback feature. */
    public boolean isTelevision() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Hands the apk to the system's package installer; a missing file fails. */
    public void installApk(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Once per process: keeps when this run started ("running_since") and, when the previous run
     * ended without ExitTraceUtils.resetRunningSince, counts it in "streak" and stores the report of
     * its exit.
     */
    void recordStart() {
        if (ExitTraceUtils.reported) {
            return;
        }
        ExitTraceUtils.reported = true;
        SharedPreferences preferences = getSharedPreferences("startup_guard", 0);
        long runningSince = preferences.getLong("running_since", 0L);
        SharedPreferences.Editor editor = preferences.edit().putLong("running_since", System.currentTimeMillis());
        if (runningSince != 0) {
            editor.putInt("streak", preferences.getInt("streak", 0) + 1);
            String report = lastExitReport();
            if (report != null) {
                editor.putString("report", report);
            }
        }
        editor.apply();
    }

    /**
     * The previous run's exit as JSON (reason, trace lines, the last crash report), or null below
     * API 30, without a recorded exit, or for a reason not in ExitTraceUtils.reportedReasons (the
     * reasons worth a report: crash, native crash, ANR, low memory, failed start, excess use).
     */
    String lastExitReport() {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        List<ApplicationExitInfo> exits = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(getPackageName(), 0, 1);
        if (exits.isEmpty() || !ExitTraceUtils.reportedReasons.contains(exits.get(0).getReason())) {
            return null;
        }
        ApplicationExitInfo exit = exits.get(0);
        // A trace that cannot be read leaves the report without trace lines.
        JSONArray trace = null;
        try {
            trace = ExitTraceUtils.extractTraceLines(exit);
        } catch (Exception ignored) {
        }
        File crashReport = new File(getFilesDir(), CRASH_REPORT_FILE);
        try {
            return new JSONObject()
                    .put("reason", exit.getReason())
                    .put("trace", trace)
                    .put("crash", crashReport.isFile() ? kotlin.io.FilesKt.readText(crashReport, kotlin.text.Charsets.UTF_8) : null)
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
