// Stand-in for media3's ExoPlayerImpl (player engine): reads the source's manifest, offers its
// renditions as tracks, loads segments of the selected one through the segment data source
// (telling the bandwidth meter), moves buffering to ready by the load control, advances the
// position on the Android clock and tells its listeners; it decodes nothing.
package b0;

public class D_2 implements n_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** The player's listeners. */
    public final V.ListenerSet<S.Listener> L = new V.ListenerSet<>();
    /** The analytics collector and its listeners. */
    public final app.dispatch.f_2 R = new app.dispatch.f_2();
    /** The surface holder video goes to, or null. */
    public android.view.SurfaceHolder t0;
    public Object videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;

    public final android.content.Context context;
    public final u0.p_2 trackSelector;
    public final playback.LoadControl loadControl;
    public final v0.BandwidthMeter bandwidthMeter;
    public final e_2 liveSpeedControl;
    public final S.d_2 audioAttributes;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final java.util.concurrent.ExecutorService loader = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlayerLoader");
        thread.setDaemon(true);
        return thread;
    });
    private final Runnable tick = this::doSomeWork;

    public r0.a_2 source;
    private r0.Presentation presentation;
    private int state = 1;
    private boolean playWhenReady;
    private float volume = 1f;
    private S.W_2 playbackParameters = new S.W_2(1f);
    private u0.k_2 parameters = u0.k_2.DEFAULT;
    private S.Tracks tracks = S.Tracks.EMPTY;
    private S.l0_2 timeline = S.l0_2.EMPTY;
    private trackselection.TrackSelection videoSelection;
    private S.m0_2 videoGroup;
    private java.util.List<r0.Rendition> videoRenditions = new java.util.ArrayList<>();
    private r0.Rendition loadingRendition;
    private S.u_2 videoFormat;
    private boolean firstFrameRendered;
    private boolean released;
    private boolean loading;
    private int generation;
    private long positionBaseMs;
    private long realtimeBaseMs;
    private long bufferedUntilMs;
    private int nextSegment;
    private boolean rebuffering;
    private long lastRebufferRealtimeMs = TIME_UNSET;

    public D_2(l builder) {
        this.context = builder.context;
        this.trackSelector = builder.trackSelector;
        this.loadControl = (playback.LoadControl) builder.f.get();
        this.bandwidthMeter = (v0.BandwidthMeter) builder.g.get();
        this.liveSpeedControl = builder.t;
        this.audioAttributes = builder.j;
        this.M0 = new i0_2(S.l0_2.EMPTY, new r0.C_2(null), 0L, 0L);
        bandwidthMeter.addEventListener(handler, R);
    }

    /** Checks that the call is on the application (main) thread. */
    public void h1() {
        // The main looper is fixed here; media3 checks the player's application looper, which its
        // builder can set to another thread's looper.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The current timeline. */
    public S.l0_2 z0() {
        return timeline;
    }

    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int o() {
        return state;
    }

    /** Play when ready. */
    public boolean j() {
        return playWhenReady;
    }

    /** Whether playing: ready and play when ready. */
    public boolean e0() {
        // media3's isPlaying also needs the playback suppression reason to be none; this stub has
        // no suppression, so ready plus play-when-ready is enough.
        return state == 3 && playWhenReady;
    }

    public S.W_2 E0() {
        return playbackParameters;
    }

    public S.Tracks A0() {
        return tracks;
    }

    public u0.k_2 I0() {
        return parameters;
    }

    /** Sets the track selection parameters and selects again. */
    public void x(u0.k_2 parameters) {
        if (parameters.equals(this.parameters)) {
            return;
        }
        this.parameters = parameters;
        if (presentation != null) {
            buildTracks();
            notifyEvents();
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** Sets the media sources; the first one plays. */
    public void X0(java.util.List<?> mediaSources, int startIndex, long startPositionMs, boolean resetPosition) {
        // Only the first source is kept, and startIndex, startPositionMs and resetPosition are
        // unused, unlike media3, which keeps the whole list as a playlist and starts at the given
        // index and position.
        source = (r0.a_2) mediaSources.get(0);
        resetForNewSource();
        if (state != 1) {
            setState(2);
            startLoading();
        }
        notifyEvents();
    }

    /** Prepares the player: idle goes to buffering and the source loads. */
    public void a() {
        if (state != 1 || source == null || released) {
            return;
        }
        setState(2);
        startLoading();
        notifyEvents();
    }

    /** play. */
    public void q() {
        e(true);
    }

    public void pause() {
        e(false);
    }

    /** setPlayWhenReady. */
    public void e(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        rebase();
        this.playWhenReady = playWhenReady;
        notifyEvents();
    }

    /** Seeks in the current item (command 5) to positionMs. */
    public void h0(int command, long positionMs) {
        long durationMs = presentation == null ? Long.MAX_VALUE : presentation.durationUs / 1000;
        seekInternal(Math.max(0, Math.min(positionMs, durationMs)));
    }

    /** Seeks to the window's default position. */
    public void s() {
        S.k0_2 window = timeline.p() ? null : timeline.m(0, new S.k0_2(), 0L);
        seekInternal(window == null ? 0 : window.l / 1000);
    }

    /** Current position, ms. */
    public long x0() {
        long position = positionBaseMs;
        if (e0()) {
            position += (long) ((android.os.SystemClock.elapsedRealtime() - realtimeBaseMs) * playbackParameters.a);
        }
        return Math.min(position, Math.max(positionBaseMs, bufferedUntilMs));
    }

    /** Buffered position, ms. */
    public long p0() {
        return Math.max(bufferedUntilMs, x0());
    }

    /** Current live offset (window end less position), ms; unset when not live. */
    public long Q() {
        if (presentation == null || !presentation.live) {
            return TIME_UNSET;
        }
        // Here the offset is the presentation duration less the position; media3 measures it as
        // the current wall-clock time less the window start time and the content position.
        return presentation.durationUs / 1000 - x0();
    }

    /** setVideoSurfaceHolder. */
    @Override
    public void b1(android.view.SurfaceHolder holder) {
        t0 = holder;
        Z0(holder == null ? null : holder.getSurface());
        maybeRenderFirstFrame();
    }

    /** Removes the surface holder. */
    public void T0() {
        t0 = null;
    }

    /** Sets the video output. */
    public void Z0(Object output) {
        videoOutput = output;
    }

    /** The surface size changed. */
    public void N0(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /** Releases the player. */
    public void P0() {
        released = true;
        generation++;
        loader.shutdownNow();
        handler.removeCallbacks(tick);
        state = 1;
        t0 = null;
    }

    private void resetForNewSource() {
        generation++;
        loading = false;
        presentation = null;
        tracks = S.Tracks.EMPTY;
        timeline = S.l0_2.EMPTY;
        M0 = new i0_2(timeline, new r0.C_2(null), 0L, 0L);
        videoSelection = null;
        videoGroup = null;
        videoRenditions = new java.util.ArrayList<>();
        videoFormat = null;
        firstFrameRendered = false;
        positionBaseMs = 0;
        realtimeBaseMs = android.os.SystemClock.elapsedRealtime();
        bufferedUntilMs = 0;
        nextSegment = 0;
        rebuffering = false;
        lastRebufferRealtimeMs = TIME_UNSET;
        liveSpeedControl.setMediaTargetUs(TIME_UNSET);
    }

    private void setState(int newState) {
        rebase();
        state = newState;
    }

    private void rebase() {
        positionBaseMs = x0();
        realtimeBaseMs = android.os.SystemClock.elapsedRealtime();
    }

    private void notifyEvents() {
        for (S.Listener listener : L) {
            listener.onEvents();
        }
    }

    private void startLoading() {
        int loadGeneration = ++generation;
        r0.a_2 loadSource = source;
        loader.execute(() -> {
            try {
                r0.Presentation loaded = loadSource.loadPresentation();
                // As with no clear-content track types: a session (and its key request) only for content with init data.
                if (loadSource.drmSessionManager != null && loaded.drmInitData != null) {
                    loadSource.drmSessionManager.openSession(loaded.drmInitData, loaded.licenseServerUrl);
                }
                handler.post(() -> {
                    if (loadGeneration == generation) {
                        onPrepared(loaded);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (loadGeneration == generation) {
                        onError(e);
                    }
                });
            }
        });
    }

    private void onError(Exception error) {
        generation++;
        loading = false;
        handler.removeCallbacks(tick);
        setState(1);
        for (S.Listener listener : L) {
            listener.onPlayerError(error);
        }
        notifyEvents();
    }

    private void onPrepared(r0.Presentation loaded) {
        presentation = loaded;
        videoRenditions = new java.util.ArrayList<>();
        for (r0.Rendition rendition : loaded.renditions) {
            if (rendition.type == 2) {
                videoRenditions.add(rendition);
            }
        }
        buildTracks();
        S.k0_2 window = new S.k0_2();
        window.m = loaded.durationUs;
        window.h = true;
        window.i = loaded.live;
        long targetUs = TIME_UNSET;
        if (loaded.live) {
            S.F_2 live = source.mediaItem.d;
            targetUs = live != null && live.targetOffsetMs != TIME_UNSET ? live.targetOffsetMs * 1000
                    : loaded.suggestedLiveOffsetUs != TIME_UNSET ? loaded.suggestedLiveOffsetUs : loaded.minBufferTimeUs;
            window.k = live;
        }
        liveSpeedControl.setMediaTargetUs(targetUs);
        window.l = loaded.live && targetUs != TIME_UNSET ? Math.max(0, loaded.durationUs - targetUs) : 0;
        timeline = new S.l0_2(window);
        Object uid = source.mediaItem.b.a;
        M0 = new i0_2(timeline, new r0.C_2(uid), window.l, window.l);
        seekInternal(window.l / 1000);
        notifyEvents();
    }

    private void buildTracks() {
        java.util.List<S.s0_2> groups = new java.util.ArrayList<>();
        java.util.Map<Integer, S.n0_2> overrides = new java.util.HashMap<>();
        for (S.n0_2 override : parameters.overrides.values()) {
            overrides.put(override.a.c, override);
        }
        if (!videoRenditions.isEmpty()) {
            S.u_2[] formats = new S.u_2[videoRenditions.size()];
            int[] support = new int[formats.length];
            for (int i = 0; i < formats.length; i++) {
                formats[i] = videoRenditions.get(i).format;
                support[i] = supported(formats[i].l_2) ? 4 : 1;
            }
            if (videoGroup == null) {
                videoGroup = new S.m0_2(2, formats);
                int[] indices = new int[formats.length];
                for (int i = 0; i < indices.length; i++) {
                    indices[i] = i;
                }
                videoSelection = trackSelector.factory.create(videoGroup, indices, bandwidthMeter);
            }
            boolean[] selected = new boolean[formats.length];
            if (!parameters.disabledTypes.contains(2)) {
                selected[videoSelection.getSelectedIndex()] = true;
            }
            groups.add(new S.s0_2(videoGroup, support, selected));
        }
        boolean audioChosen = false;
        for (int type = 1; type <= 3; type += 2) {
            for (r0.Rendition rendition : presentation.renditions) {
                if (rendition.type != type) {
                    continue;
                }
                S.m0_2 group = existingGroup(rendition.format);
                S.n0_2 override = overrides.get(type);
                boolean selected;
                if (parameters.disabledTypes.contains(type)) {
                    selected = false;
                } else if (override != null) {
                    selected = override.a == group;
                } else {
                    selected = type == 1 && !audioChosen;
                }
                audioChosen |= type == 1 && selected;
                // Audio and text groups are always reported as handled (4) here, with no device
                // check.
                groups.add(new S.s0_2(group, new int[] {4}, new boolean[] {selected}));
            }
        }
        tracks = new S.Tracks(groups);
    }

    private S.m0_2 existingGroup(S.u_2 format) {
        for (S.s0_2 group : tracks.a) {
            if (group.b.formats.length == 1 && group.b.formats[0] == format) {
                return group.b;
            }
        }
        return new S.m0_2(format.n.startsWith("audio") ? 1 : 3, format);
    }

    /** Codecs this device's decoders take (an unnamed codec is taken). */
    private static boolean supported(String codecs) {
        // Support here comes from a fixed list of codec names; media3 asks each renderer, and its
        // video and audio renderers query the device's MediaCodec list.
        if (codecs == null) {
            return true;
        }
        for (String codec : codecs.split(",")) {
            if (codec.trim().matches("(avc[13]|hvc1|hev1|vp0?[89]|av01|mp4a|ac-3|ec-3|opus)(\\..*)?")) {
                continue;
            }
            return false;
        }
        return true;
    }

    private void seekInternal(long positionMs) {
        generation++;
        loading = false;
        positionBaseMs = positionMs;
        realtimeBaseMs = android.os.SystemClock.elapsedRealtime();
        r0.Rendition primary = primaryRendition();
        if (primary != null) {
            nextSegment = primary.segmentAt(positionMs * 1000);
            bufferedUntilMs = primary.segmentStartUs(nextSegment) / 1000;
        } else {
            nextSegment = 0;
            bufferedUntilMs = positionMs;
        }
        if (state == 3 || state == 4) {
            state = 2;
        }
        handler.removeCallbacks(tick);
        if (presentation != null && state != 1) {
            handler.post(tick);
        }
        notifyEvents();
    }

    /** The rendition whose segments are loaded: the selected video one, else the selected audio one. */
    private r0.Rendition primaryRendition() {
        if (presentation == null) {
            return null;
        }
        if (videoSelection != null) {
            return videoRenditions.get(videoSelection.getSelectedIndex());
        }
        for (r0.Rendition rendition : presentation.renditions) {
            if (rendition.type == 1) {
                return rendition;
            }
        }
        return null;
    }

    private boolean allLoaded(r0.Rendition primary) {
        return primary == null || nextSegment >= primary.segmentUris.size();
    }

    /** The loop: moves the state on from the buffer and the position, and loads the next segment. */
    private void doSomeWork() {
        if (released || presentation == null || state == 1) {
            return;
        }
        long positionMs = x0();
        long durationMs = presentation.durationUs / 1000;
        r0.Rendition primary = primaryRendition();
        boolean ended = allLoaded(primary);
        playback.LoadingInfo info = new playback.LoadingInfo(positionMs * 1000, (bufferedUntilMs - positionMs) * 1000,
                playbackParameters.a, rebuffering, lastRebufferRealtimeMs);
        if (state == 3 && !ended && positionMs >= bufferedUntilMs && e0()) {
            rebuffering = true;
            lastRebufferRealtimeMs = android.os.SystemClock.elapsedRealtime();
            setState(2);
            notifyEvents();
        } else if (state == 3 && ended && !presentation.live && positionMs >= durationMs) {
            setState(4);
            notifyEvents();
        } else if (state == 2 && (ended || loadControl.shouldStartPlayback(info))) {
            rebuffering = false;
            setState(3);
            maybeRenderFirstFrame();
            notifyEvents();
        }
        if (!loading && !ended && loadControl.shouldContinueLoading(info)) {
            loadNextSegment(primary, positionMs);
        }
        handler.removeCallbacks(tick);
        if (state != 4) {
            handler.postDelayed(tick, 100);
        }
    }

    private void loadNextSegment(r0.Rendition current, long positionMs) {
        if (videoSelection != null) {
            videoSelection.updateSelectedTrack(positionMs * 1000, (bufferedUntilMs - positionMs) * 1000);
            buildTracks();
        }
        r0.Rendition rendition = primaryRendition();
        if (rendition != current) {
            nextSegment = rendition.segmentAt(bufferedUntilMs * 1000);
        }
        int segment = nextSegment;
        android.net.Uri uri = rendition.segmentUris.get(segment);
        int loadGeneration = generation;
        r0.a_2 loadSource = source;
        loading = true;
        loadingRendition = rendition;
        loader.execute(() -> {
            long startMs = android.os.SystemClock.elapsedRealtime();
            bandwidthMeter.onTransferStart();
            long bytes = 0;
            Exception failure = null;
            datasource.DataSource dataSource = loadSource.segmentSource();
            try {
                dataSource.open(new datasource.DataSpec(uri));
                byte[] buffer = new byte[16384];
                int read;
                while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                    bytes += read;
                    bandwidthMeter.onBytesTransferred(read);
                }
            } catch (Exception e) {
                failure = e;
            } finally {
                try {
                    dataSource.close();
                } catch (Exception ignored) {
                    // Closing after a failed read.
                }
                bandwidthMeter.onTransferEnd();
            }
            long loadedBytes = bytes;
            long loadMs = android.os.SystemClock.elapsedRealtime() - startMs;
            Exception error = failure;
            handler.post(() -> {
                if (loadGeneration != generation) {
                    return;
                }
                loading = false;
                if (error != null) {
                    // A failed segment goes straight to the player error here, with no retry;
                    // media3 consults the load error handling policy, which by default retries a
                    // failed load several times first.
                    onError(error);
                    return;
                }
                onSegmentLoaded(rendition, segment, uri, loadedBytes, loadMs);
            });
        });
    }

    private void onSegmentLoaded(r0.Rendition rendition, int segment, android.net.Uri uri, long bytes, long loadMs) {
        bufferedUntilMs = (rendition.segmentStartUs(segment) + rendition.segmentDurationsUs.get(segment)) / 1000;
        nextSegment = segment + 1;
        c0.a_2 eventTime = R.eventTime();
        if (rendition.type == 2 && rendition.format != videoFormat) {
            videoFormat = rendition.format;
            for (c0.b_2 listener : R.f) {
                listener.c(eventTime, videoFormat);
            }
        }
        r0.u_2 loadEventInfo = new r0.u_2(uri, loadMs, bytes);
        o0.g_2 mediaLoadData = new o0.g_2(rendition.type, rendition.format);
        for (c0.b_2 listener : R.f) {
            listener.d(eventTime, loadEventInfo, mediaLoadData);
        }
        doSomeWork();
    }

    /** The first frame shows once ready with a video track selected and a surface to show it on. */
    private void maybeRenderFirstFrame() {
        if (firstFrameRendered || state != 3 || t0 == null || videoFormat == null || !supported(videoFormat.l_2)
                || parameters.disabledTypes.contains(2)) {
            return;
        }
        firstFrameRendered = true;
        c0.a_2 eventTime = R.eventTime();
        for (c0.b_2 listener : R.f) {
            listener.j(eventTime, videoOutput != null ? videoOutput : t0);
        }
    }

    /** Pending operations not yet acknowledged by the playback thread. */
    public int i0;
    /** The latched discontinuity reason and whether one is latched. */
    public int j0;
    public boolean k0;
    /** The current playback info. */
    public i0_2 M0;
    /** The masking media item index (-1 unset) and position (ms). */
    public int N0 = -1;
    public long O0;
    /** One snapshot (A_2) per playlist item. */
    public final java.util.List O = new java.util.ArrayList();
    /** A scratch period. */
    public final S.i0_2 N = new S.i0_2();
    /** The video size (0 x 0 while unknown). */
    public S.x0_2 H0 = new S.x0_2(0, 0);
    /** The current subtitle cues. */
    public U.c_2 B0 = U.c_2.d;
    /** Seek back and seek forward increments and the max seek-to-previous position, ms. */
    public long I0 = 5000;
    public long J0 = 15000;
    public long K0 = 3000;
    /** The audio track configurations the audio renderer reported. */
    public final java.util.List e0 = new java.util.concurrent.CopyOnWriteArrayList();

    /** The current media item index: the masking index while the timeline is empty (0 if unset). */
    public int v0() {
        if (M0.a.p()) {
            return N0 == -1 ? 0 : N0;
        }
        return M0.a.g(M0.b.a, N).c;
    }

    /** Applies a new playback info and tells the listeners. */
    public void f1(
            i0_2 playbackInfo,
            int timelineChangeReason,
            boolean positionDiscontinuity,
            int discontinuityReason,
            long discontinuityPositionUs,
            int oldMaskingMediaItemIndex,
            boolean repeatCurrentMediaItem) {
        // Every argument but the playback info is unused here; media3 compares the old and new
        // playback info and sends the matching listener callbacks, such as timeline, position
        // discontinuity and playback state changes, before onEvents.
        M0 = playbackInfo;
        notifyEvents();
    }
}
