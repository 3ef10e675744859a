// Stand-in for media3's DefaultDrmSessionManager: opens a session by sending a key request for the
// content's init data through its callback; the response is the session's keys.
package g0;

import drm.KeyRequest;
import drm.MediaDrmCallback;

import java.util.HashMap;
import java.util.UUID;

public class g_2 {
    public final UUID uuid;
    public final MediaDrmCallback callback;
    public final HashMap<String, String> keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final V3.u_2 loadErrorHandlingPolicy;
    /** The keys of the last opened session. */
    public byte[] keys;
    /** Prepare count. */
    public int p;
    /** Playback looper, once set. */
    public android.os.Looper t;
    /** Preacquired session references. */
    public final java.util.Set n = new java.util.HashSet();
    /** Sessions acquired and not released. */
    public final java.util.ArrayList<Session> sessions = new java.util.ArrayList<>();

    /** Acquires a session for the format on the looper. */
    public Object f(android.os.Looper looper, Object eventDispatcher, S.u_2 format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        Session session = new Session(looper, eventDispatcher, format);
        sessions.add(session);
        return session;
    }

    /** An acquired DRM session. */
    public static final class Session {
        public final android.os.Looper looper;
        public final Object eventDispatcher;
        public final S.u_2 format;

        public Session(android.os.Looper looper, Object eventDispatcher, S.u_2 format) {
            this.looper = looper;
            this.eventDispatcher = eventDispatcher;
            this.format = format;
        }
    }

    public g_2(UUID uuid, MediaDrmCallback callback, HashMap<String, String> keyRequestParameters, boolean multiSession,
            int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys, V3.u_2 loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    /** Opens a session for the init data; the license url is the one the content names, if any. */
    public byte[] openSession(byte[] initData, String licenseServerUrl) throws drm.LicenseException {
        keys = callback.createLicenseRequest(uuid, new KeyRequest(initData, licenseServerUrl)).data;
        return keys;
    }
}
