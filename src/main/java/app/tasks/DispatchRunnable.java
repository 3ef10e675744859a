/*
 * Runs one of many unrelated small actions, picked by an integer task type, on whatever thread
 * executes it. The target and payload fields carry the objects for that action, and run casts them
 * to the types its chosen branch expects. The generic constructor takes any type with its two
 * objects, while the other two constructors build fixed tasks of type 4 and type 26. Two helper
 * methods hold the longer bodies of types 23 and 25, and types 12 and 14 create new instances of
 * this class to run types 13 and 15 on fresh threads.
 */
package app.tasks;

import E5.n0_2;

import M2.g0_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import b0.i0_2;
import b0.l0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;

import i.q0_2;

import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.chromium.net.impl.CronetUrlRequestContext;
import org.chromium.net.impl.ProxyCallbackRequestImpl;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value falls to
     * the default, which reports a NetworkEvent.
     */
    public final int taskType;
    /**
     * Its meaning depends on taskType; if it does not match the cast in the chosen branch, run
     * throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    /**
     * The caller must pair the id with objects of the types its branch casts to, because nothing
     * here checks them beforehand.
     */
    public DispatchRunnable(int id, Object arg1, Object arg2) {
        this.taskType = id;
        this.target = arg1;
        this.payload = arg2;
    }

    /**
     * Reached through type 23, which passes the player message as payload.
     */
    private void deliverPlayerMessage() {
        l0_2 message = (l0_2) this.payload;
        ((b0.N_2) this.target).getClass();
        try {
            // Acquires and releases the message's monitor before delivering it.
            synchronized (message) {
            }
            // The finally block calls message.a(true) even when the delivery call throws, so the
            // message is marked done in either case.
            try {
                message.a.c(message.c, message.d);
            } finally {
                message.a(true);
            }
        } catch (b0.j_2 e) {
            V.a_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The id is passed through d3.e_2.a with a limit of 1024, then compared under the reference's
     * lock, where two nulls count as equal. An unchanged value returns without scheduling
     * anything. A change is stored with mark true, and CrashlyticsTask is queued after the lock is
     * released.
     */
    private void setUserId() {
        b3.x_2 holder = (b3.x_2) this.target;
        String userId = (String) this.payload;
        b3.r_2 core = holder.h;
        q0_2 store = core.d;
        // Throws NullPointerException here if the store is missing, before any sanitizing happens.
        store.getClass();
        String sanitized = d3.e_2.a(1024, userId);
        AtomicMarkableReference current = (AtomicMarkableReference) store.F;
        synchronized (current) {
            String stored = (String) ((AtomicMarkableReference) store.F).getReference();
            if (sanitized == null ? stored == null : sanitized.equals(stored)) {
                return;
            }
            current.set(sanitized, true);
        }
        ((c3.c_2) store.A).b.a(new CrashlyticsTask(18, store));
    }

    @Override
    public void run() {
        int type = this.taskType;
        Object messageObj = this.payload;
        Object receiver = this.target;
        // Each case returns directly, so no case falls through into the next one.
        switch (type) {
            case 0:
                ((IntentHandler) receiver).handle((Intent) messageObj);
                return;
            case 1:
                E2.j_2 callback = (E2.j_2) messageObj;
                // An Exception thrown by callback.b itself is also caught, so the same callback
                // can then get a failure through callback.a after its success call.
                try {
                    callback.b(((ResultSupplier) receiver).get());
                    return;
                } catch (final Exception e) {
                    callback.a(e);
                    return;
                }
            case 2:
                E5.l0_2 observer = (E5.l0_2) receiver;
                E5.m_2 result = (E5.m_2) messageObj;
                // Observer exceptions are logged and swallowed, so one failing observer does not
                // stop the caller; Errors still propagate.
                try {
                    observer.onRequestFinished(result);
                    return;
                } catch (final Exception e) {
                    Log.e(
                            "HttpEngineWrapper",
                            "Exception thrown from observation task",
                            e);
                    return;
                }
            case 3:
                HashSet allCronetUrlRequestContexts =
                        CronetUrlRequestContext.y;
                ((n0_2) receiver)
                        .a.onBeforeTunnelRequest((ProxyCallbackRequestImpl) messageObj);
                return;
            case 4:
                ListenableFuture future = (ListenableFuture) messageObj;
                ((M2.D_2) receiver).u(future);
                return;
            case 5:
                ((M2.D_2) receiver).r((G2.H) messageObj);
                return;
            case 6:
                // Here the new value comes from the target field and the binding from the payload,
                // the reverse of most other cases.
                ActivityPluginBinding binding = (ActivityPluginBinding) messageObj;
                Object value = this.target;
                // Values are compared with equals, so a repeat value is not emitted again; a null
                // target throws NullPointerException.
                if (!value.equals(binding.lastValue)) {
                    // lastValue is updated even when no sink is attached, so a sink attached later
                    // gets nothing until the value changes again.
                    binding.lastValue = value;
                    f4.g_2 emitter = (f4.g_2) binding.eventSink;
                    if (emitter != null) {
                        emitter.b(value);
                    }
                }
                return;
            case 7:
                Context context = (Context) receiver;
                // The AudioManager is stored in a static field before listener.f() runs, so f can
                // read it.
                B2.b_2.b = (AudioManager) context.getSystemService("audio");
                V.j_2 listener = (V.j_2) messageObj;
                listener.f();
                return;
            case 8:
                V.c_2 valueHolder = (V.c_2) receiver;
                Object previousState = valueHolder.f;
                b0.x_2 processor = (b0.x_2) messageObj;
                // The new state is stored even if the dispatcher thread is dead; only the
                // follow-up task is skipped then.
                Object newState = processor.apply(previousState);
                valueHolder.f = newState;
                V.b_2 loggingTask = new V.b_2(valueHolder, newState, 1);
                V.L_2 dispatcher = (V.L_2) valueHolder.c;
                Thread thread = dispatcher.a.getLooper().getThread();
                // Posting is gated on the looper thread being alive, so a stopped dispatcher never
                // receives the task.
                if (thread.isAlive()) {
                    dispatcher.e(loggingTask);
                }
                return;
            case 9:
                V.y_2 monitor = (V.y_2) receiver;
                monitor.getClass();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                Context context2 = (Context) messageObj;
                // The receiver is built in mode 0 around the monitor and gets each
                // CONNECTIVITY_CHANGE broadcast from the payload context.
                V.x_2 connectivityReceiver = new V.x_2(0, monitor);
                context2.registerReceiver(connectivityReceiver, filter);
                return;
            case 10:
                V.x_2 networkCallback = (V.x_2) receiver;
                V.y_2 networkMonitor = (V.y_2) networkCallback.b;
                networkMonitor.getClass();
                Context context3 = (Context) messageObj;
                Object connectivity = context3.getSystemService("connectivity");
                // Maps the active network to a network type code.
                int i = 0;
                // If the connectivity service is missing, the code stays 0; a SecurityException
                // while reading the active network also yields 0.
                if (connectivity != null) {
                    try {
                        NetworkInfo networkInfo =
                                ((ConnectivityManager) connectivity).getActiveNetworkInfo();
                        // A missing or disconnected network gives 1 before any type is checked.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            i = 1;
                        } else {
                            switch (networkInfo.getType()) {
                                // Types 0, 4 and 5 are the mobile types of ConnectivityManager and
                                // are sorted by subtype; for example, subtype 13 (LTE) gives 5.
                                case 0:
                                case 4:
                                case 5:
                                    int subtype = networkInfo.getSubtype();
                                    switch (subtype) {
                                        case 1:
                                        case 2:
                                            i = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            i = 4;
                                            break;
                                        case 13:
                                            i = 5;
                                            break;
                                        // Subtype 20 (NR) gives 9 only on API 29 or later and 0 on
                                        // older releases.
                                        case 20:
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                i = 9;
                                                break;
                                            } else {
                                                i = 0;
                                                break;
                                            }
                                        default:
                                            // Subtype 18 (IWLAN) gives 2, the same code as Wi-Fi;
                                            // any other unlisted subtype gives 6.
                                            switch (subtype) {
                                                case 18:
                                                    i = 2;
                                                    break;
                                                default:
                                                    i = 6;
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                // Type 1 is Wi-Fi, 6 is WiMAX and 9 is Ethernet; every other type
                                // gives 8.
                                case 1:
                                    i = 2;
                                    break;
                                case 6:
                                    i = 5;
                                    break;
                                case 9:
                                    i = 7;
                                    break;
                                default:
                                    i = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException e) {
                        i = 0;
                    }
                }
                // The code is reported directly unless the device runs API 31 or later and the
                // code is 5, as with LTE.
                if (Build.VERSION.SDK_INT < 31 || i != 5) {
                    networkMonitor.d(i);
                    return;
                }
                try {
                    // Instead of reporting here, a V.v_2 callback is registered on the monitor's
                    // executor field a and then unregistered right away.
                    Object telephonyManagerObj = context3.getSystemService("phone");
                    telephonyManagerObj.getClass();
                    TelephonyManager tm = (TelephonyManager) telephonyManagerObj;
                    V.v_2 telcallback = new V.v_2(networkMonitor);
                    tm.registerTelephonyCallback(networkMonitor.a, telcallback);
                    tm.unregisterTelephonyCallback(telcallback);
                    return;
                } catch (RuntimeException e) {
                    networkMonitor.d(5);
                    return;
                }
            case 11:
                g0_2 wrapper = (g0_2) receiver;
                Future future2 = (ListenableFuture) messageObj;
                // The future is cancelled without interrupting only when wrapper.z holds an
                // M2.d_2; otherwise it is left alone.
                if (wrapper.z instanceof M2.d_2) {
                    future2.cancel(false);
                    return;
                }
                return;
            case 12:
                Object wakeLockManager = (m1.v_2) ((V.U_2) receiver).f;
                AtomicBoolean atomicBoolean = (AtomicBoolean) messageObj;
                wakeLockManager.getClass();
                // The flag is checked before a thread is started, so a cleared flag costs no
                // thread.
                if (atomicBoolean.get()) {
                    Thread thread2 =
                            new Thread(
                                    new DispatchRunnable(13, wakeLockManager, atomicBoolean),
                                    "ExoPlayer:WakeLockManager");
                    thread2.start();
                    return;
                }
                return;
            case 13:
                m1.v_2 wl = (m1.v_2) receiver;
                AtomicBoolean enabled = (AtomicBoolean) messageObj;
                synchronized (wl) {
                    // The flag is read again under the manager's monitor, so a clear that happens
                    // before this thread gets the lock prevents the release.
                    if (enabled.get()) {
                        PowerManager.WakeLock lock = (PowerManager.WakeLock) wl.B;
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                return;
            case 14:
                Object screenController = (m1.v_2) ((V.U_2) receiver).f;
                AtomicBoolean flag = (AtomicBoolean) messageObj;
                screenController.getClass();
                // This mirrors type 12, but starts type 15, which releases a WifiLock rather than
                // a wake lock.
                if (flag.get()) {
                    Thread thread3 =
                            new Thread(
                                    new DispatchRunnable(15, screenController, flag),
                                    "ExoPlayer:WifiLockManager");
                    thread3.start();
                    return;
                }
                return;
            case 15:
                m1.v_2 wifi = (m1.v_2) receiver;
                AtomicBoolean enabled2 = (AtomicBoolean) messageObj;
                synchronized (wifi) {
                    // This is the same recheck as in type 13; a null lock in field B is skipped.
                    if (enabled2.get()) {
                        WifiManager.WifiLock lock2 = (WifiManager.WifiLock) wifi.B;
                        if (lock2 != null) {
                            lock2.release();
                        }
                    }
                }
                return;
            case 16:
                V2.n_2 provider = (V2.n_2) receiver;
                v3.b_2 input = (v3.b_2) messageObj;
                // The sentinel check runs before the lock, and a second provide throws
                // IllegalStateException because b no longer holds V2.n_2.d.
                if (provider.b != V2.n_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                v3.a_2 waiters;
                // Waiters are taken and cleared and the input is stored in one locked step, and
                // they are notified after the lock is released.
                synchronized (provider) {
                    waiters = provider.a;
                    provider.a = null;
                    provider.b = input;
                }
                waiters.g(input);
                return;
            case 17:
                V2.m_2 collector = (V2.m_2) receiver;
                v3.b_2 input2 = (v3.b_2) messageObj;
                synchronized (collector) {
                    // Until collector.b exists, inputs are queued unresolved in a; afterwards each
                    // input is resolved with get() at once and its value is added to b.
                    if (collector.b == null) {
                        collector.a.add(input2);
                    } else {
                        Object value2 = input2.get();
                        collector.b.add(value2);
                    }
                }
                return;
            case 18:
                Map.Entry entry = (Map.Entry) receiver;
                s3.b_2 subscriber = (s3.b_2) entry.getKey();
                s3.a_2 event = (s3.a_2) messageObj;
                subscriber.a(event);
                return;
            case 19:
                int jobServiceState = JobInfoSchedulerService.z;
                ((JobInfoSchedulerService) receiver).jobFinished((JobParameters) messageObj, false);
                return;
            case 20:
                W2.a_2 pr = (W2.a_2) receiver;
                Runnable task = (Runnable) messageObj;
                // The priority and the StrictMode policy are set on the current thread before the
                // task runs, and they are not restored after it returns.
                android.os.Process.setThreadPriority(pr.c);
                StrictMode.ThreadPolicy policy = pr.d;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            case 21:
                Callable callable = (Callable) receiver;
                B1.o_2 state = (B1.o_2) messageObj;
                o.h_2 completion = (W2.h_2) state.A;
                // As in type 1, an exception thrown by completion.k is caught too and then passed
                // to completion.l.
                try {
                    Object o = callable.call();
                    completion.k(o);
                    return;
                } catch (Exception e6) {
                    completion.l(e6);
                    return;
                }
            case 22:
                b0.D_2 impl = (b0.D_2) receiver;
                b0.K_2 update = (b0.K_2) messageObj;
                // Each update lowers the pending count by update.a; for example, 3 - 2 = 1 does
                // nothing more, and a later update with a = 1 reaches 0 and applies the result.
                int pendingRequests = impl.i0 - update.a;
                impl.i0 = pendingRequests;
                // The discontinuity reason and flag build up across updates and are used only when
                // the count reaches 0.
                if (update.c) {
                    impl.j0 = update.d;
                    impl.k0 = true;
                }
                if (pendingRequests == 0) {
                    i0_2 playbackInfo = (i0_2) update.e;
                    S.l0_2 timeline = playbackInfo.a;
                    // When the timeline goes from non-empty to empty, the stored indices reset to
                    // -1 and 0.
                    if (!impl.M0.a.p() && timeline.p()) {
                        impl.N0 = -1;
                        impl.O0 = 0;
                    }
                    boolean discontinuityPositionRemapNeeded = false;
                    if (!timeline.p()) {
                        List timelines = Arrays.asList(((b0.n0_2) timeline).k);
                        // The asserted check requires one child timeline for each entry in impl.O
                        // before each entry's timeline is replaced by index.
                        o2.b_2.s(timelines.size() == impl.O.size());
                        for (int playingPeriodIndex = 0;
                                playingPeriodIndex < timelines.size();
                                playingPeriodIndex++) {
                            ((b0.A_2) impl.O.get(playingPeriodIndex)).c =
                                    (S.l0_2) timelines.get(playingPeriodIndex);
                        }
                    }
                    int discontinuityWindowStartPositionUs = -1;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (impl.k0) {
                        boolean isInitialTimelineUpdate = impl.M0.a.p();
                        boolean isExpectedPeriod = playbackInfo.b.b(impl.M0.b);
                        boolean isExpectedPosition = playbackInfo.d == impl.M0.s;
                        // A remap is needed only for a flagged discontinuity that is not the first
                        // timeline and does not match both the expected period and the expected
                        // position.
                        discontinuityPositionRemapNeeded =
                                !(isInitialTimelineUpdate || (isExpectedPeriod && isExpectedPosition));
                        if (discontinuityPositionRemapNeeded) {
                            discontinuityWindowStartPositionUs = impl.v0();
                            // When the timeline is empty or b.c() is true, the position is used as
                            // is; otherwise the period offset is added, so 1000000 plus 500000
                            // gives 1500000.
                            if (timeline.p()
                                    || playbackInfo.b.c()) {
                                discontinuityPositionUs = playbackInfo.d;
                            } else {
                                r0.C_2 mediaPeriodId = playbackInfo.b;
                                long periodPositionUs = playbackInfo.d;
                                Object uid = mediaPeriodId.a;
                                S.i0_2 period = impl.N;
                                timeline.g(uid, period);
                                long a = period.e;
                                discontinuityPositionUs = periodPositionUs + a;
                            }
                        }
                    }
                    // The flag is cleared before f1 runs, so the next batch starts with no
                    // discontinuity recorded.
                    impl.k0 = false;
                    i0_2 finalPlaybackInfo = (i0_2) update.e;
                    impl.f1(
                            finalPlaybackInfo,
                            1,
                            discontinuityPositionRemapNeeded,
                            impl.j0,
                            discontinuityPositionUs,
                            discontinuityWindowStartPositionUs,
                            false);
                }
                return;
            case 23:
                this.deliverPlayerMessage();
                return;
            case 24:
                b3.r_2 core = (b3.r_2) receiver;
                // Calls core.c with the string payload and Boolean.FALSE.
                core.c((String) messageObj, Boolean.FALSE);
                return;
            case 25:
                this.setUserId();
                return;
            case 26:
                b3.r_2 core2 = ((b3.x_2) receiver).h;
                Thread currentThread = Thread.currentThread();
                core2.getClass();
                long timestamp = System.currentTimeMillis();
                Map attributes = Collections.EMPTY_MAP;
                b3.z_2 session = core2.n;
                // A non-fatal is written only when there is no session object or its flag e is
                // false.
                if (session == null || !session.e.get()) {
                    // Integer division turns milliseconds into whole seconds, so 5999 becomes 5.
                    long timestamp2 = timestamp / 1000;
                    String sessionId = core2.g();
                    // Without an open session id, the exception is dropped with a warning and
                    // nothing is persisted.
                    if (sessionId == null) {
                        Log.w(
                                "FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.",
                                null);
                        return;
                    }
                    Map attributes2 = attributes;
                    d3.c_2 event2 =
                            new d3.c_2(sessionId, timestamp2, attributes2);
                    h3.d_2 writer = core2.m;
                    writer.getClass();
                    String prefix =
                            "Persisting non-fatal event for session "
                                    .concat(sessionId);
                    boolean shouldLog =
                            Log.isLoggable("FirebaseCrashlytics", 2);
                    if (shouldLog) {
                        Log.v("FirebaseCrashlytics", prefix, null);
                    }
                    writer.j(
                            (Throwable) messageObj,
                            currentThread,
                            "error",
                            event2,
                            false);
                }
                return;
            case 27:
                b3.x_2 holder = (b3.x_2) receiver;
                X1.i_2 call = holder.c;
                b3.r_2 core3 = holder.h;
                AtomicInteger recorded = (AtomicInteger) call.A;
                // Both counters are written as decimal strings before the settings check, so they
                // are stored even when the report is skipped.
                String recordedCount = Integer.toString(recorded.get());
                core3.k("com.crashlytics.on-demand.recorded-exceptions", recordedCount);
                b3.r_2 core4 = holder.h;
                AtomicInteger dropped = (AtomicInteger) call.B;
                String droppedCount = Integer.toString(dropped.get());
                core4.k("com.crashlytics.on-demand.dropped-exceptions", droppedCount);
                Object activity = holder.h;
                Thread thread5 = Thread.currentThread();
                Object settings = ((b3.r_2) activity).o;
                // With no settings provider, the FlutterError is not reported and only a warning
                // is logged.
                if (settings == null) {
                    Log.w(
                            "FirebaseCrashlytics",
                            "settingsProvider not set",
                            null);
                    return;
                }
                ((b3.r_2) activity)
                        .i((P1.s) settings, thread5, (FlutterError) messageObj, true);
                return;
            case 28:
                TrackChangeEvent trackEvent = (TrackChangeEvent) messageObj;
                ((c0.l) receiver).d.reportTrackChangeEvent(trackEvent);
                return;
            // Any task type not matched above, including negative values, ends here and must carry
            // a c0.l target.
            default:
                NetworkEvent networkEvent = (NetworkEvent) messageObj;
                ((c0.l) receiver).d.reportNetworkEvent(networkEvent);
                return;
        }
    }

    /**
     * Fixes the type at 4, so run passes the future to holder.u.
     */
    public DispatchRunnable(M2.D_2 holder, int variant, ListenableFuture future) {
        this.taskType = 4;
        this.target = holder;
        this.payload = future;
    }

    /**
     * Fixes the type at 26, so run writes the throwable as a non-fatal event for the core's
     * current session.
     */
    public DispatchRunnable(b3.x_2 core, Throwable e) {
        this.taskType = 26;
        Map attributes = Collections.EMPTY_MAP;
        this.target = core;
        this.payload = e;
    }
}
