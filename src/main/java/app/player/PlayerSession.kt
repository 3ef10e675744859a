/*
 * Wraps one media player for a platform channel and drives it from stream maps sent to load. The
 * constructor seeds a bandwidth meter with stored per-network throughput, builds the load control,
 * live speed control and track selector, and starts posting polling tasks on the main looper. load
 * resets per-stream state, derives a start estimate and bitrate cap into the shared qualityState,
 * then prepareSource builds an HLS or DASH source with optional DRM and split-segment fetching.
 * Queued throughput samples are saved as a median on the next load or on release. After release,
 * sendEvent and ensureMediaSession do nothing.
 */
package app.player

import S.k0_2
import S.l0_2
import S.m0_2
import S.n0_2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.SurfaceView

import androidx.media3.exoplayer.dash.DashMediaSource.Factory as DashMediaSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory as HlsMediaSourceFactory

import com.google.common.collect.ImmutableList

import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * Everything is wired in init, including tasks posted to mainHandler and a handler set on channel,
 * so each instance must reach release to undo them.
 */
class PlayerSession(
    val playerId: Long,
    @JvmField val context: Context,
    val channel: e4.k_2,
    @JvmField val config: PlayerConfig,
) {
  /**
   * When true, seekToLive targets pinnedLiveOffset; load resets it to false for every new stream.
   */
  @JvmField var liveOffsetPinned = false
  var retryCount = 0
  /**
   * Exists only while the session is neither released nor paused; ensureMediaSession creates and
   * drops it.
   */
  var mediaSession: l1.x_2? = null
  @JvmField var ambientEnabled = false
  @JvmField var droppedFrames = 0L
  @JvmField var darkFrameStreak = 0
  /**
   * Set by reportNoPicture and cleared by load, so it covers one stream at a time.
   */
  @JvmField var noPictureReported = false
  var eventSink: f4.g_2? = null
  /**
   * Once set by release it is never cleared, and it turns sendEvent and ensureMediaSession into
   * no-ops.
   */
  @JvmField var released = false
  @JvmField var surfaceView: SurfaceView? = null
  @JvmField var loadStartMs = 0L
  @JvmField var firstFrameRendered = false
  @JvmField var ticksSinceLog = 0
  @JvmField var noFirstFrameMs = 0L
  @JvmField var bandwidthEstimate = 0L
  /**
   * Computed in load; when true and the hint makes no explicit selection, applyQualityHint caps
   * bitrate at config.liveStartCapBps.
   */
  @JvmField var startCapEnabled = false
  /**
   * The map last passed to load; persistSamples reads its "uri" to find the host that samples are
   * filed under.
   */
  @JvmField var sourceConfig: Map<String, Any?>? = null
  @JvmField var sourceFailed = false

  @JvmField val mainHandler = Handler(Looper.getMainLooper())
  val sessionStore = SessionStore(context, config)
  val bandwidthMeter: Any
  val loadErrorPolicy: LoadErrorPolicy
  val qualityState: QualityState
  @JvmField val loadControl: DelegatingLoadControl
  @JvmField val liveSpeedControl: b0.e_2
  @JvmField val player: b0.D_2
  /**
   * Throughput samples for the current stream; persistSamples reduces them to one median and
   * always empties the queue.
   */
  @JvmField val pendingSamples: ArrayDeque<Long>
  /**
   * The requested quality; it only reaches track selection once applyQualityHint copies it into
   * qualityState.
   */
  var hint: QualityHint
  @JvmField var sourceType: String
  /**
   * Key of the last state event sent by reportState; setting it to "" makes the next report go out
   * even if unchanged.
   */
  var lastState: String
  @JvmField val DEBUG: Boolean
  val instanceId: Int
  @JvmField val ambientBitmap: Lazy<Any?>
  val ambientTick: PlaybackPoller
  @JvmField val blackFrameBitmap: Lazy<Any?>
  /**
   * Stays TIME_UNSET until assigned elsewhere, so a pinned seekToLive before then passes
   * TIME_UNSET to the speed control.
   */
  var pinnedLiveOffset = 0L

  init {
    // Stored estimates are used only when rememberBandwidth is on; a kind whose bestOf returns
    // null is left out, so its default below stays in place.
    val savedEstimates: Map<Int, Long> = if (!config.rememberBandwidth) {
      emptyMap()
    } else {
      val now = System.currentTimeMillis()
      val estimates = LinkedHashMap<Int, Long>()
      for (kind in SessionStore.sessionKinds) {
        val best = sessionStore.bestOf(now, sessionStore.readRecent("sessions_$kind", now))
        if (best != null) estimates[kind] = best
      }
      estimates
    }
    val storeContext = sessionStore.context
    // Both meter branches seed the same defaults, 1000000 for key 0 and TIME_UNSET for the others,
    // and then overlay the stored estimates keyed by the same network-type values persistSamples
    // writes.
    bandwidthMeter = if (config.abrFastEstimator) {
      val appContext = storeContext.applicationContext
      val clock = x0.c_2()
      val initialEstimates = HashMap<Int, Long>(8)
      initialEstimates[0] = 1000000L
      initialEstimates[2] = TIME_UNSET
      initialEstimates[3] = TIME_UNSET
      initialEstimates[4] = TIME_UNSET
      initialEstimates[5] = TIME_UNSET
      initialEstimates[10] = TIME_UNSET
      initialEstimates[9] = TIME_UNSET
      initialEstimates[7] = TIME_UNSET
      val bandwidthConfig = BandwidthConfig(
          config.abrMinIqrSamples,
          config.abrSampleMinBytes,
          config.abrEstimateWindowMs,
          config.abrSampleIntervalMs)
      // Applied after the defaults so saved values win; a stored 4000000 for kind 2 replaces its
      // TIME_UNSET.
      for ((kind, estimate) in savedEstimates) initialEstimates[kind] = estimate
      FastBandwidthMeter(appContext, initialEstimates, clock, bandwidthConfig)
    } else {
      val appContext = storeContext.applicationContext
      val initialEstimates = HashMap<Int, Long>(8)
      initialEstimates[0] = 1000000L
      initialEstimates[2] = TIME_UNSET
      initialEstimates[3] = TIME_UNSET
      initialEstimates[4] = TIME_UNSET
      initialEstimates[5] = TIME_UNSET
      initialEstimates[10] = TIME_UNSET
      initialEstimates[9] = TIME_UNSET
      initialEstimates[7] = TIME_UNSET
      for ((kind, estimate) in savedEstimates) initialEstimates[kind] = estimate
      v0.i_2(appContext, initialEstimates)
    }
    // One policy instance is shared by the HLS and DASH factories in prepareSource.
    loadErrorPolicy = LoadErrorPolicy(config.maxBehindLiveWindowRecoveries, callbacks.SessionCallback(2, this))
    val state = QualityState()
    // Starts with no selection and no bitrate cap until load calls applyQualityHint.
    state.hint = QualityHint(null, null, false)
    state.maxBitrate = Int.MAX_VALUE
    qualityState = state
    // The selection factory is handed the same qualityState object that applyQualityHint later
    // mutates, so it is never replaced, only updated.
    val trackSelector = u0.p_2(context, AbrTrackSelectionFactory(config, qualityState))
    val bufferSizes = HashMap<String, Int>()
    bufferSizes[c0.m_2.c.a] = 144179200
    val minBufferMs = config.minBufferMs
    val maxBufferMs = config.maxBufferMs
    val bufferForPlaybackMs = config.bufferForPlaybackMs
    val bufferAfterRebufferMs = config.bufferForPlaybackAfterRebufferMs
    b0.g_2.k(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0")
    b0.g_2.k(bufferAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0")
    b0.g_2.k(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs")
    b0.g_2.k(minBufferMs, bufferAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
    b0.g_2.k(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs")
    val defaultLoadControl = b0.g_2(
        v0.g_2(), minBufferMs, minBufferMs, maxBufferMs, maxBufferMs,
        bufferForPlaybackMs, bufferForPlaybackMs, bufferAfterRebufferMs, bufferAfterRebufferMs,
        true, bufferSizes)
    // The paused flag on this wrapper is the one play, load, persistSamples and ensureMediaSession
    // consult.
    loadControl = DelegatingLoadControl(defaultLoadControl, config.liveTargetOffsetMs, config.liveStartBufferMs)
    liveSpeedControl = b0.e_2(V.Q_2.S(20L), V.Q_2.S(500L))
    val builder = b0.l(context)
    o2.b_2.s(!builder.B)
    builder.t = liveSpeedControl
    builder.b(trackSelector)
    o2.b_2.s(!builder.B)
    o2.b_2.g(bandwidthMeter !== v0.f_2.a)
    builder.g = b0.k_2(1, bandwidthMeter)
    o2.b_2.s(!builder.B)
    builder.f = b0.k_2(0, loadControl)
    val audioAttributes = S.d_2(3, 0, 1, 1, 0, false, true)
    o2.b_2.s(!builder.B)
    builder.j = audioAttributes
    builder.k = true
    o2.b_2.s(!builder.B)
    builder.l = true
    player = builder.a()
    pendingSamples = ArrayDeque()
    hint = QualityHint(null, null, false)
    sourceType = "okhttp"
    lastState = ""
    // Verbose logging on debuggable builds or when the tag is enabled via adb.
    val debug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
        Log.isLoggable("EthioAbr", Log.DEBUG)
    AbrLog.enabled = debug
    DEBUG = debug
    // Each session takes the next number from the companion counter, and log prefixes every line
    // with it.
    instanceId = nextInstance++
    ambientBitmap = lazy(callbacks.LazyInit(1))
    ambientTick = PlaybackPoller(this, 0)
    blackFrameBitmap = lazy(callbacks.LazyInit(2))
    val healthTask = PlaybackPoller(this, 1)
    val progressTask = PlaybackPoller(this, 2)
    channel.t0(handlers.EventStreamHandler(15, this))
    player.L.a(PlayerEventListener(this))
    val analyticsCollector = player.R
    analyticsCollector.f.a(PlayerAnalyticsListener(this))
    // Posted rather than run inline, so neither task runs before the constructor finishes.
    mainHandler.post(progressTask)
    mainHandler.post(healthTask)
    // The warm-up runs on a daemon thread only for the "cronet" stack, so construction does not
    // wait for it and it does not keep the process alive.
    if (config.httpStack == "cronet") {
      val thread = Thread(CronetWarmUp(context, 0))
      thread.isDaemon = true
      thread.start()
    }
    Handler(Looper.getMainLooper()).post(tasks.ConfigTask(4, config))
    pinnedLiveOffset = TIME_UNSET
  }

  /** Folds the current quality hint and the start cap into the shared quality state. */
  fun applyQualityHint() {
    // An explicit selection (forceHighest or a maxHeight) turns off the start cap, and generation
    // is bumped only when maxHeight or forceHighest change, not maxBitrate. Example: hint
    // maxBitrate 3000000, no maxHeight, start cap 1500000 gives maxBitrate 1500000; add maxHeight
    // 720 and the cap is ignored, giving 3000000; with no hint bitrate and no cap the result is
    // Int.MAX_VALUE.
    val current = hint
    val hasSelection = current.forceHighest || current.maxHeight != null
    val state = qualityState
    val startCap: Int? = if (startCapEnabled && !hasSelection) config.liveStartCapBps else null
    if (current.maxHeight != state.hint.maxHeight || current.forceHighest != state.hint.forceHighest) {
      state.generation++
    }
    state.hint = current
    state.maxBitrate = min(current.maxBitrate ?: Int.MAX_VALUE, startCap ?: Int.MAX_VALUE)
  }

  /**
   * Returns null while the timeline is empty; reportState turns that null into hasTimeline=false
   * and into false for isDynamic and isLive.
   */
  fun getCurrentWindow(): k0_2? {
    val timeline: l0_2 = player.z0()
    if (timeline.p()) return null
    return timeline.m(player.v0(), k0_2(), 0L)
  }

  fun release() {
    // Repeat calls return here, so samples are persisted and the player released at most once.
    if (released) return
    released = true
    // Runs first, while sourceConfig and the paused flag still describe the current stream.
    persistSamples()
    // Cancels everything posted through mainHandler, including the health and progress tasks.
    mainHandler.removeCallbacksAndMessages(null)
    mediaSession?.a()
    mediaSession = null
    // Undoes the handler registration made on channel in init.
    channel.t0(null)
    eventSink = null
    surfaceView = null
    player.P0()
  }

  fun play() {
    // Clearing paused first makes ensureMediaSession create the media session rather than drop it.
    loadControl.paused = false
    ensureMediaSession()
    // State 1, which reportState reports as "idle", gets player.a() before playback is requested;
    // other states skip it.
    if (player.o() == 1) player.a()
    player.q()
  }

  fun prepareSource(type: String, source: Map<String, Any?>) {
    // "uri" is required; a missing or non-string value makes this cast throw. Any type other than
    // "hls" is built as DASH.
    val uri = source["uri"] as String
    val isHls = source["type"] == "hls"
    @Suppress("UNCHECKED_CAST")
    val headers = source["headers"] as? Map<String, String> ?: emptyMap()
    sourceType = type
    val baseFactory: X.w = DataSources.create(context, config, type, headers)
    // Splitting is on unless "splitSegments" is explicitly false, so a missing key enables it.
    val segmentFactory: X.g_2 = if (source["splitSegments"] != false) {
      // Takes the first User-Agent header matched without regard to case, falling back to the JVM
      // http.agent property.
      val userAgent = headers.entries.firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }?.value
          ?: System.getProperty("http.agent")
      // Double-checked creation of the shared segment client: HTTP/1.1 only, with a pool of 8 idle
      // connections kept for 30 seconds, built once and reused by later sessions.
      val client = DataSources.segmentClient ?: synchronized(DataSources) {
        DataSources.segmentClient ?: run {
          val clientBuilder = DataSources.baseClient(config).newBuilder()
          clientBuilder.protocols(listOf(okhttp3.Protocol.HTTP_1_1))
          clientBuilder.connectionPool(okhttp3.ConnectionPool(8, 30L, TimeUnit.SECONDS))
          clientBuilder.build().also { DataSources.segmentClient = it }
        }
      }
      val okHttpFactory = Z.a_2(client)
      okHttpFactory.c = userAgent
      // User-Agent is left out here because it was already set on the factory above.
      val forwarded = LinkedHashMap<String, String>()
      for ((key, value) in headers) {
        if (!key.equals("User-Agent", ignoreCase = true)) forwarded[key] = value
      }
      okHttpFactory.a.d(forwarded)
      SplitSegmentDataSourceFactory(
          baseFactory, okHttpFactory, SourceCallback(0, this, headers),
          config.rangeParts, config.rangePartBytes)
    } else {
      baseFactory
    }
    val clippingBuilder = S.z_2()
    val drmBuilder = S.C_2()
    val streamKeys = Collections.emptyList<Any>()
    val subtitles = ImmutableList.of<Any>()
    val requestMetadata = S.H.d
    val parsedUri = Uri.parse(uri)
    val mimeType = if (isHls) "application/x-mpegURL" else "application/dash+xml"
    val liveBuilder = S.E_2()
    // Live offset and playback-speed limits come from config, so every stream shares the same live
    // targets.
    liveBuilder.a = config.liveTargetOffsetMs
    liveBuilder.b = config.liveMinOffsetMs
    liveBuilder.d = config.liveMinSpeed
    liveBuilder.e = config.liveMaxSpeed
    val liveBuilderCopy: S.E_2 = S.F_2(liveBuilder).a()
    o2.b_2.s(drmBuilder.b == null || drmBuilder.a != null)
    val localConfiguration = if (parsedUri != null)
      S.G_2(parsedUri, mimeType, if (drmBuilder.a != null) S.D_2(drmBuilder) else null, null,
          streamKeys, null, subtitles, TIME_UNSET)
    else null
    val mediaItem = S.L_2("", S.B_2(clippingBuilder), localConfiguration, S.F_2(liveBuilderCopy), S.O_2.M, requestMetadata)
    // When both keys are present, ClearKey is chosen and the Widevine URI is ignored.
    val clearKeyJson = source["clearKeyJson"] as? String
    val widevineLicenseUri = source["widevineLicenseUri"] as? String
    val drmSessionManager: g0.g_2? = if (clearKeyJson != null) {
      val clearKeyUuid: UUID = S.k_2.d
      val keyBytes = clearKeyJson.toByteArray(Charsets.UTF_8)
      g0.g_2(clearKeyUuid, b3.o_2(keyBytes), HashMap<String, String>(), false, IntArray(0), true, V3.u_2(-1))
    } else if (widevineLicenseUri != null) {
      val widevineUuid: UUID = S.k_2.e
      g0.g_2(widevineUuid, PlayerHelper(widevineLicenseUri, false, baseFactory),
          HashMap<String, String>(), false, IntArray(0), true, V3.u_2(-1))
    } else {
      null
    }
    val mediaSource: r0.a_2
    // DRM, when present, is attached through the matching factory field; without it the sources
    // are built unprotected.
    if (isHls) {
      val factory = HlsMediaSourceFactory(tasks.HlsSourceFactory(11, segmentFactory, baseFactory))
      o2.b_2.n(loadErrorPolicy,
          "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.")
      factory.j = loadErrorPolicy
      if (drmSessionManager != null) factory.i = DrmProvider(drmSessionManager, 0)
      mediaSource = factory.a(mediaItem)
    } else {
      val factory = DashMediaSourceFactory(G2.Q_2(segmentFactory), baseFactory)
      // Only DASH sources get this manifest parser with the configured buffer cap.
      factory.h = TunedManifestParser(config.liveDashMinBufferCapMs)
      o2.b_2.n(loadErrorPolicy,
          "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.")
      factory.e = loadErrorPolicy
      if (drmSessionManager != null) factory.c = DrmProvider(drmSessionManager, 1)
      mediaSource = factory.a(mediaItem)
    }
    player.h1()
    val mediaSources = Collections.singletonList(mediaSource)
    player.h1()
    player.h1()
    player.X0(mediaSources, -1, TIME_UNSET, true)
    player.a()
    // Autoplay unless "autoplay" is explicitly false, the same rule load uses for the paused flag.
    player.e(source["autoplay"] != false)
  }

  /** Stores the median throughput of this session per network type and per host. */
  fun persistSamples() {
    // Nothing is stored for a paused session, but the queue is still cleared at the end.
    if (pendingSamples.isNotEmpty() && !loadControl.paused) {
      val store = sessionStore
      // Picks the upper-middle value for even counts: samples 4, 1, 3, 2 sort to 1, 2, 3, 4 and
      // index 2 gives 3.
      val median = pendingSamples.sorted()[pendingSamples.size / 2]
      val uri = sourceConfig?.get("uri") as? String
      val host = if (uri != null) Uri.parse(uri).host else null
      // A zero median, or rememberBandwidth turned off, stores nothing.
      if (store.config.rememberBandwidth && median > 0L) {
        val networkType = V.y_2.a(store.context).b()
        if (SessionStore.sessionKinds.contains(networkType)) {
          val now = System.currentTimeMillis()
          val prefs: SharedPreferences = store.prefs
          val editor = prefs.edit()
          // Writes the per-network key and, when the uri has a host, the per-host key too.
          val keys = listOfNotNull("sessions_$networkType", if (host != null) SessionStore.hostKey(networkType, host) else null)
          for (key in keys) {
            // The recent samples plus the new (time, median) pair, trimmed to the newest 20 before
            // joining with ";".
            val samples = store.readRecent(key, now) + (now to median)
            editor.putString(key, samples.takeLast(20).joinToString(";", transform = callbacks.SampleFormatter(1)))
          }
          // Removes other keys starting with "host_" when readRecent finds no samples for them,
          // but never a key written in this pass.
          for (key in prefs.all.keys) {
            if (key.startsWith("host_") && !keys.contains(key) && store.readRecent(key, now).isEmpty()) {
              editor.remove(key)
            }
          }
          // apply writes asynchronously; the removals and puts land together.
          editor.apply()
        }
      }
    }
    pendingSamples.clear()
  }

  fun seekTo(targetMs: Long) {
    // Negative targets are clamped to 0.
    player.h0(5, targetMs.coerceAtLeast(0))
  }

  fun seekToLive() {
    // The speed control is set twice in a row, ending on the pinned offset when liveOffsetPinned
    // is true and on TIME_UNSET otherwise.
    liveSpeedControl.b(2305843009213693951L)
    liveSpeedControl.b(if (liveOffsetPinned) pinnedLiveOffset else TIME_UNSET)
    player.s()
    // Same idle handling as play, and playback is then requested.
    if (player.o() == 1) player.a()
    player.q()
  }

  fun seekToLiveEdge() {
    // Unlike seekToLive, this leaves the speed control untouched and does not request playback.
    player.s()
    if (player.o() == 1) player.a()
  }

  /** [selection] is "groupIndex:trackIndex"; null restores the default selection for [trackType]. */
  fun selectTrack(trackType: Int, selection: String?) {
    val parameters = player.I0()
    val builder = u0.j_2(parameters)
    builder.d(trackType)
    if (selection == null) {
      // Clears any override for the type; the flag passed is true only for type 3.
      builder.h(trackType, trackType == 3)
    } else {
      val parts = selection.split(":")
      val groups = player.A0().a
      // "1:0" picks group 1, track 0. An unknown group index returns with no change, but text that
      // is not numeric, or has no ":", throws.
      val group = groups.getOrNull(parts[0].toInt()) ?: return
      builder.h(trackType, false)
      val trackIndex = parts[1].toInt()
      val trackGroup: m0_2 = group.b
      builder.g(n0_2(trackGroup, trackIndex))
    }
    player.x(u0.k_2(builder))
  }

  fun sendEvent(event: String, data: Map<String, Any?>) {
    if (released) return
    // Events are dropped after release or while no sink is set. The "event" key is added last, so
    // it replaces any "event" already in data.
    eventSink?.b(if (data.isEmpty()) mapOf("event" to event) else data + ("event" to event))
  }

  fun load(streamConfig: Map<String, Any?>) {
    // Runs before sourceConfig is replaced, so the old stream's samples are filed under the old
    // stream's host.
    persistSamples()
    sourceConfig = streamConfig
    sourceFailed = false
    val quality = streamConfig["quality"]
    hint = QualityMap.parse(quality as? Map<*, *>)
    // Only an explicit autoplay=false pauses. The flag must be set before ensureMediaSession, which drops
    // the media session while paused.
    loadControl.paused = streamConfig["autoplay"] == false
    ensureMediaSession()
    // The start cap applies only when it is positive and the stream starts playing.
    startCapEnabled = config.liveStartCapBps > 0 && !loadControl.paused
    applyQualityHint()
    val state = qualityState
    val store = sessionStore
    val uri = streamConfig["uri"] as? String
    val host = if (uri != null) Uri.parse(uri).host else null
    // The start estimate comes from this host's samples for the current network type; null, logged
    // as "network", leaves the choice to the meter.
    state.startEstimate = if (store.config.rememberBandwidth && host != null) {
      val networkType = V.y_2.a(store.context).b()
      if (SessionStore.sessionKinds.contains(networkType)) {
        val now = System.currentTimeMillis()
        store.bestOf(now, store.readRecent(SessionStore.hostKey(networkType, host), now))
      } else {
        null
      }
    } else {
      null
    }
    val startEstimate = qualityState.startEstimate
    log("source startEstimate=" + (startEstimate ?: "network").toString())
    // Per-stream counters and flags are reset so health and state reporting start fresh for the
    // new source.
    loadStartMs = SystemClock.elapsedRealtime()
    firstFrameRendered = false
    droppedFrames = 0L
    darkFrameStreak = 0
    noPictureReported = false
    ticksSinceLog = 0
    noFirstFrameMs = 0L
    lastState = ""
    liveOffsetPinned = false
    liveSpeedControl.b(TIME_UNSET)
    // preferOkHttp=true forces "okhttp"; otherwise DataSources picks the type from the uri.
    val type = if (streamConfig["preferOkHttp"] == true) {
      "okhttp"
    } else {
      DataSources.pickSourceType(context, config, streamConfig["uri"] as? String)
    }
    prepareSource(type, streamConfig)
  }

  fun log(message: String) {
    if (DEBUG)
      // Nothing is logged unless DEBUG was set in init.
      Log.i("EthioAbr", "p$instanceId t=${SystemClock.elapsedRealtime()} $message")
  }

  fun ensureMediaSession() {
    if (released) return
    // While paused, any existing session is released and none is created.
    if (loadControl.paused) { mediaSession?.a(); mediaSession = null; return }
    if (mediaSession == null)
      // A failure to build the session is swallowed. mediaSession stays null, and creation is retried on
      // the next call.
      mediaSession = runCatching {
        val sessionBuilder = l1.r_2(context, player)
        sessionBuilder.c = "ethio_player_$playerId"
        sessionBuilder.a()
      }.getOrNull()
  }

  companion object {
    @JvmField
    var nextInstance = 1

    const val TIME_UNSET = -9223372036854775807L

    /**
     * Marks the session so the no-picture condition is flagged once per stream, since load clears
     * the mark.
     */
    @JvmStatic
    fun reportNoPicture(session: PlayerSession, reason: String) {
      session.noPictureReported = true
      session.log("noPicture reason=$reason"); session.sendEvent("noPicture", mapOf("reason" to reason))
    }

    @JvmStatic
    fun reportState(session: PlayerSession) {
      val player = session.player
      val state = when (player.o()) {
        2 -> "buffering"
        3 -> "ready"
        4 -> "ended"
        else -> "idle"
      }
      // The dedup key covers only state, playWhenReady and isPlaying, for example
      // "ready/true/true"; a change in timeline fields alone does not send a new event.
      val currentKey = "$state/${player.j()}/${player.e0()}"
      val stateKey = currentKey
      if (stateKey == session.lastState) return
      session.lastState = currentKey
      val timeline = session.getCurrentWindow()
      session.sendEvent("state", mapOf(
          "state" to state,
          "playWhenReady" to player.j(),
          "isPlaying" to player.e0(),
          "hasTimeline" to (timeline != null),
          "isDynamic" to (timeline?.i ?: false),
          "isLive" to (timeline?.a() ?: false),
      ))
    }
  }
}
