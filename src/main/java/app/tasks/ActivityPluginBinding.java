package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import channel.EventSink;
import channel.SessionCallback;

/**
 * The player plugin's connectivity stream handler ("ethio_player/connectivity"). On listen it sends
 * the current connectivity ("wifi", "mobile", "ethernet", "vpn", "bluetooth", "other" or "none"),
 * then each change; DispatchRunnable task 6 does the sending, so a repeat of the last value sent
 * is dropped. On cancel it stops watching and sends nothing more.
 */
public class ActivityPluginBinding implements SessionCallback {
    /** The last value sent; task 6 compares with it and stores the new one. */
    public Object lastValue;
    /** The event sink (an f4.g_2) while a listener is attached, else null. */
    public Object eventSink;

    private final Object context;
    private Handler mainHandler;
    private ConnectivityManager.NetworkCallback networkCallback;

    /** context is the Context whose connectivity is watched; it is only read on listen. */
    public ActivityPluginBinding(Object context) {
        this.context = context;
    }

    @Override
    public void setListener(Object arguments, EventSink events) {
        ConnectivityManager manager =
                (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        eventSink = events;
        // A new listener gets the current value even when it equals the one sent before.
        lastValue = null;
        new DispatchRunnable(6, connectivity(manager), this).run();
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                post(manager);
            }

            @Override
            public void onLost(Network network) {
                post(manager);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                post(manager);
            }
        };
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void clearSession(Object arguments) {
        if (networkCallback != null) {
            ConnectivityManager manager =
                    (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        eventSink = null;
    }

    /** Reads the connectivity on the main thread, where lastValue and eventSink are kept, and sends it if changed. */
    private void post(ConnectivityManager manager) {
        mainHandler.post(() -> new DispatchRunnable(6, connectivity(manager), this).run());
    }

    private static String connectivity(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_VPN:
                return "vpn";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "bluetooth";
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_WIMAX:
                return "mobile";
            default:
                return "other";
        }
    }
}
