/*
 * One class filling several unrelated roles, chosen by which constructor runs: a cached preference
 * string under a key, a wrapper around an ExtractorOutput, a Spatializer state watcher, a DRM
 * license and provisioning callback, a coalescing submitter for a keyed request store, and
 * picture-in-picture control for a host activity. Each role gives the three Object fields and flag
 * its own meaning and casts them on use. Calling a method from one role on an instance built for
 * another therefore fails with a cast or null error. The empty constructor leaves every field null
 * and false.
 */
package app.player;

import app.options.AudioManagerProvider;
import app.tasks.CallbackTask;

import audio.SpatializerListener;

import base.Guards;

import channel.EventSink;
import channel.SessionCallback;

import com.google.common.collect.ImmutableMap;
import collect.HeaderValidator;

import common.DrmUuids;

import compat.PipBuilderFactory;

import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.DataSpec;

import drm.KeyRequest;
import drm.LicenseException;
import drm.LicenseResponse;
import drm.MediaDrmCallback;
import drm.ProvisionRequest;

import eventbus.EventDispatcher;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import http.DrmHttpRequests;

import kotlin.jvm.internal.Intrinsics;

import metadata.LatestRequest;

import com.google.common.net.MediaType;

import pipevents.PipEvent;

import playback.HandlerExecutor;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Rational;
import android.util.SparseArray;

import store.KeyValueStore;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;

import prefs.ContextHolder;

import subtitle.TrackOutputListener;
import subtitle.TrackOutputWrapper;

import ui.HostActivity;

import util.Validation;

import workers.Workers;

public final class PlayerHelper implements SessionCallback, ExtractorOutput, MediaDrmCallback {

    // These fields hold different things depending on which constructor built the instance.
    public Object first;
    public Object second;
    public Object third;
    /**
     * What flag means depends on the role: stored string already loaded; a track other than type 3
     * or 5 requested; immersive audio level non-zero; license URL forced; internal request store;
     * or, for picture-in-picture, the current state and the auto-enter setting.
     */
    public boolean flag;

    /**
     * Preference role: contextHolder must be non-null, and the key goes through
     * Validation.checkNotEmpty before it is stored as the preference name.
     */
    public PlayerHelper(ContextHolder contextHolder, String key) {
        Objects.requireNonNull(contextHolder);
        third = contextHolder;
        Validation.checkNotEmpty(key);
        first = key;
    }

    /**
     * Does nothing without a HostActivity in first, device support or API 26. Any Throwable from
     * the platform call is wrapped by ResultKt.createFailure and then discarded.
     */
    public void updatePictureInPictureParams() {
        Activity activity = (HostActivity) first;
        if (activity != null && isPictureInPictureSupported() && Build.VERSION.SDK_INT >= 26) {
            try {
                activity.setPictureInPictureParams(buildPictureInPictureParams());
                return;
            } catch (Throwable e) {
                ResultKt.createFailure(e);
                return;
            }
        }
    }

    public boolean enterPictureInPicture(int videoWidth, int videoHeight) {
        Activity activity = (HostActivity) first;
        if (activity != null && isPictureInPictureSupported() && Build.VERSION.SDK_INT >= 26) {
            Rational aspectRatio;
            // Clamps extreme ratios: 3840x1080 (3.56) becomes 239:100, 400x1000 (0.40) becomes
            // 100:239, 1920x1080 is kept as is, and a zero or negative side falls back to 16:9.
            // The lower bound is the reciprocal of 2.39.
            if (videoWidth > 0 && videoHeight > 0) {
                double ratio = (double) videoWidth / videoHeight;
                aspectRatio = ratio > 2.39 ? new Rational(239, 100)
                        : ratio < 0.41841004184100417 ? new Rational(100, 239) : new Rational(videoWidth, videoHeight);
            } else {
                aspectRatio = new Rational(16, 9);
            }
            // Stored before building, because buildPictureInPictureParams reads the ratio back
            // from third.
            third = aspectRatio;
            Object result;
            try {
                result = activity.enterPictureInPictureMode(buildPictureInPictureParams());
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Boolean fallback = Boolean.FALSE;
            // A thrown call yields false; otherwise the platform's own Boolean result is returned.
            return (Boolean) (result instanceof Result.Failure ? fallback : result);
        }
        return false;
    }

    public boolean isPictureInPictureSupported() {
        if (Build.VERSION.SDK_INT >= 26) {
            Context context = (HostActivity) first;
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                // Needs API 26, a non-null activity and a package manager that reports the
                // picture-in-picture system feature; without any one of these the result is false.
                if (packageManager != null && packageManager.hasSystemFeature("android.software.picture_in_picture")) {
                    return true;
                }
            }
        }
        return false;
    }

    public PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = PipBuilderFactory.newPipBuilder().setAspectRatio((Rational) third);
        // Auto-enter follows flag and seamless resize is switched off, but only on API 31 and
        // later; earlier versions get only the aspect ratio.
        if (Build.VERSION.SDK_INT >= 31) {
            MetricsBuilders.setAutoEnter(builder, flag);
            MetricsBuilders.disableSeamlessResize(builder);
        }
        PictureInPictureParams params = builder.build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        return params;
    }

    @Override
    public void clearSession(Object session) {
        second = null;
    }

    public void setInPictureInPicture(boolean enabled) {
        // A call with the current state sends nothing. A change sends PipEvent code 0 on entering
        // and 1 on leaving, then records the new state in flag.
        if (enabled == flag) {
            return;
        }
        EventDispatcher eventDispatcher = (EventDispatcher) third;
        if (enabled) {
            eventDispatcher.sendEvent(new PipEvent(this, 0));
            flag = true;
        } else {
            eventDispatcher.sendEvent(new PipEvent(this, 1));
            flag = false;
        }
    }

    public boolean checkAndMarkRequest(String key, String jsonPayload) {
        synchronized (this) {
            // Under the instance lock, a refused reserve returns false and schedules nothing; an
            // accepted one sets the mark to true while keeping the same LatestRequest.
            if (!((LatestRequest) ((AtomicMarkableReference) first).getReference()).reserve(key, jsonPayload)) {
                return false;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) first;
            reference.set((LatestRequest) reference.getReference(), true);
        }
        CallbackTask callbackTask = new CallbackTask(19, this);
        AtomicReference pending = (AtomicReference) second;
        // Coalesces flushes: only the caller whose compareAndSet moves pending from null to its
        // task submits that task to the disk writer. If another task is already pending, the loop
        // ends and true is returned without a second submit. The loop repeats only when pending
        // was cleared between the failed swap and the re-read.
        do {
            if (pending.compareAndSet(null, callbackTask)) {
                ((Workers) ((KeyValueStore) third).workers).diskWriter.submit(callbackTask);
                return true;
            }
        } while (pending.get() == null);
        return true;
    }

    public String getStoredString() {
        // flag records the first read, so a missing preference cached as null is not looked up
        // again.
        if (!flag) {
            flag = true;
            second = ((ContextHolder) third).getPreferences().getString((String) first, null);
        }
        return (String) second;
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) first).endTracks();
        // After forwarding, the wrappers are marked released only if a track of a type other than
        // 3 or 5 was requested earlier.
        if (flag) {
            for (int i = 0; i < ((SparseArray) third).size(); i++) {
                ((TrackOutputWrapper) ((SparseArray) third).valueAt(i)).released = true;
            }
        }
    }

    public void setStoredString(String newValue) {
        SharedPreferences.Editor editor = ((ContextHolder) third).getPreferences().edit();
        editor.putString((String) first, newValue);
        // apply() writes in the background; second is updated right away so the cached value
        // matches what was just stored.
        editor.apply();
        second = newValue;
    }

    @Override
    public LicenseResponse createLicenseRequest(UUID uuid, KeyRequest request) throws LicenseException {
        String url = request.licenseServerUrl;
        // With forceLicenseUrl set, the constructor URL always replaces the request's URL;
        // otherwise it is used only when the request carries none.
        if (flag || TextUtils.isEmpty(url)) {
            url = (String) second;
        }
        if (TextUtils.isEmpty(url)) {
            // With no URL from either source, a LicenseException wrapping an IllegalStateException
            // is thrown, carrying an empty DataSpec and no response headers.
            Map emptyHeaders = Collections.EMPTY_MAP;
            Uri uri = Uri.EMPTY;
            Guards.checkNotNull(uri, "The uri must be set.");
            throw new LicenseException(new DataSpec(uri, 1, null, emptyHeaders, 0L, -1L, null, 0), uri,
                    ImmutableMap.of(), 0L, new IllegalStateException("No license URL"));
        }
        HashMap headers = new HashMap<>();
        UUID playReadyUuid = DrmUuids.playReadyUuid;
        // Content-Type depends on the scheme UUID: text/xml for playReadyUuid, which also gets a
        // SOAPAction header, application/json for clearKeyUuid, and application/octet-stream for
        // any other UUID.
        headers.put("Content-Type", playReadyUuid.equals(uuid) ? "text/xml"
                : DrmUuids.clearKeyUuid.equals(uuid) ? "application/json" : "application/octet-stream");
        if (playReadyUuid.equals(uuid)) {
            headers.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        // Extra headers are copied under the map's own lock and after the defaults, so a
        // caller-set Content-Type or SOAPAction replaces the computed one.
        synchronized ((HashMap) third) {
            headers.putAll((HashMap) third);
        }
        return DrmHttpRequests.execute(((DataSourceFactory) first).create(), url, request.data, headers);
    }

    @Override
    public void setListener(Object session, EventSink listener) {
        second = listener;
    }

    @Override
    public LicenseResponse createProvisionRequest(ProvisionRequest request) throws LicenseException {
        byte[][] bytesArray = new byte[3][];
        Charset charset = StandardCharsets.UTF_8;
        // The body is an 18-byte JSON prefix, the raw request bytes and a 2-byte closing quote and
        // brace, so 100 bytes of request data make a 120-byte body.
        bytesArray[0] = "{\"signedRequest\":\"".getBytes(charset);
        byte[] closingBytes = "\"}".getBytes(charset);
        bytesArray[1] = request.data;
        bytesArray[2] = closingBytes;
        long length = 0L;
        // The total is summed as a long so the int cast can be checked against it before the array
        // is allocated.
        for (int i = 0; i < 3; i++) {
            length += (long) bytesArray[i].length;
        }
        int totalLength = (int) length;
        Guards.checkArgumentWithValue(length, "the total number of elements (%s) in the arrays must fit in an int",
                length == totalLength);
        byte[] body = new byte[totalLength];
        int position = 0;
        for (int i = 0; i < 3; i++) {
            byte[] part = bytesArray[i];
            System.arraycopy(part, 0, body, position, part.length);
            position += part.length;
        }
        DataSource dataSource = ((DataSourceFactory) first).create();
        Object[] keysAndValues = new Object[4];
        keysAndValues[0] = "Content-Type";
        String contentType = (String) (keysAndValues[1] = MediaType.JSON_UTF_8.toString());
        keysAndValues[2] = "Content-Length";
        String contentLength = (String) (keysAndValues[3] = String.valueOf(totalLength));
        // Both header values pass through HeaderValidator before the immutable header map is
        // built; the request goes to the provisioning request's default URL.
        HeaderValidator.validate("Content-Type", contentType);
        HeaderValidator.validate("Content-Length", contentLength);
        ImmutableMap headers = ImmutableMap.of(keysAndValues[0], keysAndValues[1], keysAndValues[2], keysAndValues[3]);
        return DrmHttpRequests.execute(dataSource, request.defaultUrl, body, headers);
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        ((ExtractorOutput) first).seekMap(seekMap);
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Any track type other than 3 or 5 sets flag, which later makes endTracks mark the
        // wrappers released; only type 3 is wrapped.
        if (type != 3 && type != 5) {
            flag = true;
        }
        ExtractorOutput extractorOutput = (ExtractorOutput) first;
        if (type != 3) {
            return extractorOutput.track(id, type);
        }
        // Tracks of type 3 are wrapped once per id and reused.
        SparseArray sparseArray = (SparseArray) third;
        TrackOutputWrapper existing = (TrackOutputWrapper) sparseArray.get(id);
        if (existing != null) {
            return existing;
        }
        TrackOutputWrapper wrapper = new TrackOutputWrapper(extractorOutput.track(id, type),
                (TrackOutputListener) second);
        sparseArray.put(id, wrapper);
        return wrapper;
    }

    /**
     * Extractor role: third starts as an empty SparseArray of wrappers keyed by track id.
     */
    public PlayerHelper(ExtractorOutput extractorOutput, TrackOutputListener trackOutputListener) {
        first = extractorOutput;
        second = trackOutputListener;
        third = new SparseArray<>();
    }

    public PlayerHelper(Context context, Runnable runnable, Boolean disabled) {
        AudioManager manager;
        if (context == null) {
            manager = null;
        } else {
            manager = AudioManagerProvider.getAudioManager(context);
        }
        // With no context, no AudioManager, or disabled set to true, every field stays null or
        // false and no listener is registered.
        if (manager != null && (disabled == null || !disabled)) {
            Spatializer spatializer = manager.getSpatializer();
            first = spatializer;
            flag = spatializer.getImmersiveAudioLevel() != 0;
            // Listener callbacks run on a Handler for the calling thread's Looper, so this
            // constructor must run on a thread that has one, or requireNonNull throws.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            second = handler;
            SpatializerListener listener = new SpatializerListener(runnable);
            third = listener;
            spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(1, handler), listener);
            return;
        }
        first = null;
        flag = false;
        second = null;
        third = null;
    }

    public PlayerHelper(String licenseUrl, boolean forceLicenseUrl, DataSourceFactory dataSourceFactory) {
        // Forcing the license URL requires a non-empty URL; third starts as an empty extra-header
        // map that createLicenseRequest merges in.
        Guards.checkArgument(!forceLicenseUrl || !TextUtils.isEmpty(licenseUrl));
        first = dataSourceFactory;
        second = licenseUrl;
        flag = forceLicenseUrl;
        third = new HashMap<>();
    }

    public PlayerHelper(KeyValueStore keyValueStore, boolean internal) {
        third = keyValueStore;
        second = new AtomicReference<>(null);
        flag = internal;
        // The LatestRequest is sized 8192 when internal and 1024 otherwise; it starts unmarked,
        // and no flush task is pending.
        LatestRequest latestRequest = new LatestRequest(internal ? 8192 : 1024);
        first = new AtomicMarkableReference<>(latestRequest, false);
    }

    public PlayerHelper() {
    }
}
