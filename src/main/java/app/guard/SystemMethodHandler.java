/*
 * Routes calls from the UI layer to Android services, with the command set chosen by the mode
 * fixed at construction. Mode 0 covers the TV check, the stored crash report, notification
 * channels, settings screens and relaunching. Any other mode covers APK installation and package
 * version queries. Each branch switches on the string in the call's A field and answers through c,
 * or through a when that string is null or unrecognised. Only the second set catches exceptions,
 * turning them into an "update_failed" answer through b.
 */
package app.guard;

import X1.i_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.lematsystems.sports.MainActivity;

import e4.h_2;

import f4.m_2;

import notifications.PipBuilderFactory;

import java.io.File;

/** Answers the calls made from the app's UI layer: mode 0 serves system calls, any other mode update calls. */
public final class SystemMethodHandler implements m_2 {
	public final MainActivity activity;
	public final int mode;

	public SystemMethodHandler(MainActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}


	@Override
	public final void r(i_2 methodCall, h_2 methodChannelResult) {
		switch (this.mode) {
			case 0:
				String systemMethod = (String) methodCall.A;
				if (systemMethod != null) {
					switch (systemMethod) {
						case "isTelevision":
							methodChannelResult.c(activity.isTelevision());
							return;
						case "lastExit":
							SharedPreferences sharedPreferences = activity.getSharedPreferences("startup_guard", 0);
							// Null when no report is stored under the key.
							methodChannelResult.c(sharedPreferences.getString("report", null));
							return;
						case "lastExitSent":
							SharedPreferences guardPreferences = activity.getSharedPreferences("startup_guard", 0);
							// Removes the same key that lastExit reads, so a later lastExit gives
							// null until a new report is stored.
							guardPreferences.edit().remove("report").apply();
							methodChannelResult.c(null);
							return;
						case "createNotificationChannels":
							// Below API 26 nothing is created, but the call still answers null.
							if (Build.VERSION.SDK_INT < 26) {
							} else {
								// When no notification service is returned, neither channel is
								// registered and the answer is still null.
								NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
								if (notificationManager != null) {
									PipBuilderFactory.prepareChannel();
									NotificationChannel playbackChannel = PipBuilderFactory.createPlaybackChannel();
									PipBuilderFactory.configurePlaybackChannel(playbackChannel);
									notificationManager.createNotificationChannel(playbackChannel);
									PipBuilderFactory.prepareChannel();
									NotificationChannel updatesChannel = PipBuilderFactory.createUpdatesChannel();
									PipBuilderFactory.configureUpdatesChannel(updatesChannel);
									notificationManager.createNotificationChannel(updatesChannel);
								}
							}
							methodChannelResult.c(null);
							return;
						case "openNotificationSettings":
							Intent intent;
							// API 26 and later open the app's own notification page, while older
							// releases fall back to the app details page.
							if (Build.VERSION.SDK_INT >= 26) {
								intent = new Intent();
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
							} else {
								Uri parse = Uri.parse("package:" + activity.getPackageName());
								intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse);
							}
							kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
							activity.startActivity(intent);
							methodChannelResult.c(null);
							return;
						case "restart":
							// Clears running_since and streak first, so the relaunched process
							// starts from a zero record.
							ExitTraceUtils.resetRunningSince(activity);
							Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
							if (launchIntent == null) {
								// Apps listed only in the TV launcher have no regular launch
								// intent, so the leanback one is tried next.
								launchIntent = activity.getPackageManager().getLeanbackLaunchIntentForPackage(activity.getPackageName());
							}
							if (launchIntent != null) {
								ComponentName componentName = launchIntent.getComponent();
								if (componentName != null) {
									// makeRestartActivityTask clears the existing task and starts
									// the launcher activity afresh.
									activity.startActivity(Intent.makeRestartActivityTask(componentName));
								}
							}
							// The process exits even when no activity was started, and this call
							// is never answered.
							Runtime.getRuntime().exit(0);
							return;
					}
				}
				// Reached for a null name and for any unmatched name in this mode. Exceptions
				// thrown by the cases above are not caught in this method.
				methodChannelResult.a();
				return;
			default:
				// Every exception in this mode becomes an answer. For example, a missing path
				// makes checkNotNull throw, giving b("update_failed", "NullPointerException",
				// null).
				try {
					String updateMethod = (String) methodCall.A;
					if (updateMethod == null) {
						methodChannelResult.a();
						return;
					} else {
						switch (updateMethod) {
							case "install":
								Object installPath = methodCall.f("path");
								kotlin.jvm.internal.Intrinsics.checkNotNull(installPath);
								File file = new File((String) installPath);
								activity.installApk(file);
								methodChannelResult.c(null);
								return;
							case "installedVersion":
								// getPackageInfo can throw NameNotFoundException, which the catch
								// below reports.
								methodChannelResult.c(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
								return;
							case "installedBuild":
								methodChannelResult.c(Integer.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode));
								return;
							case "firstInstallTime":
								methodChannelResult.c(Long.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime));
								return;
							case "canInstall":
								// Before API 26 there is no per-app install permission, so true is
								// returned without asking the package manager.
								methodChannelResult.c(Boolean.valueOf(Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()));
								return;
							case "openInstallSettings":
								Uri unknownSourcesUri = Uri.parse("package:" + activity.getPackageName());
								activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", unknownSourcesUri));
								methodChannelResult.c(null);
								return;
							case "openAppDetails":
								Uri appDetailsUri = Uri.parse("package:" + activity.getPackageName());
								activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", appDetailsUri));
								methodChannelResult.c(null);
								return;
							case "supportedAbis":
								methodChannelResult.c(kotlin.collections.ArraysKt.toList(Build.SUPPORTED_ABIS));
								return;
							case "updateDirectory":
								File directory = new File(activity.getCacheDir(), "updates");
								// mkdirs returns false when the directory already exists. Its
								// result is ignored, so the path is returned either way.
								directory.mkdirs();
								methodChannelResult.c(directory.getAbsolutePath());
								return;
							case "apkVersion":
								Object apkPath = methodCall.f("path");
								kotlin.jvm.internal.Intrinsics.checkNotNull(apkPath);
								String archivePath = (String) apkPath;
								PackageInfo packageArchiveInfo = activity.getPackageManager().getPackageArchiveInfo(archivePath, 0);
								// Only report the version of an archive of this same app
								String versionName = null;
								// An archive that cannot be parsed gives null info. An APK of
								// another package parses but still answers null.
								if (packageArchiveInfo != null && kotlin.jvm.internal.Intrinsics.areEqual(packageArchiveInfo.packageName, activity.getPackageName())) {
									versionName = packageArchiveInfo.versionName;
								}
								methodChannelResult.c(versionName);
								return;
						}
					}
					// Reached when the name matches no case.
					methodChannelResult.a();
				} catch (Exception e) {
					methodChannelResult.b("update_failed", e.getClass().getSimpleName(), null);
					return;
				}
		}
	}
}
