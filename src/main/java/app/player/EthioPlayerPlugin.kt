/*
 * Routes method-channel calls from the engine to per-player sessions and to global capabilities
 * such as picture-in-picture (PiP), brightness, volume, warm-up and device queries. attachToEngine
 * must run first, because it sets the binding, the screen controller and the channels that onCall
 * and attachToActivity rely on. Activity attach and detach hand the host activity to pipController
 * and screen, so calls that need a window fall back to defaults while no activity is attached.
 * Sessions live in players under increasing ids: "create" adds one, "dispose" removes one, and
 * engine detach releases all of them. Any exception inside onCall is reported as
 * "player_call_failed".
 */
package app.player

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Rational

import bindings.EngineBinding
import tasks.ConfigTask
import bindings.PluginBinding
import calls.Call
import channels.CallResult
import channels.Channel
import config.ConfigParser
import display.ScreenController
import engine.EnginePlugin
import host.HostActivity
import lifecycle.ActivityAttachable
import messaging.CallHandler
import phone.PhoneInfo
import support.ResolverDelegate

import java.util.LinkedHashMap
import kotlin.math.max

/**
 * Plugin entry point — thin routing layer only. Every command maps to ONE
 * PlayerSession (or a global capability).
 *
 * Channels:
 *   "ethio_player"              → method calls (all commands)
 *   "ethio_player/connectivity" → stream handler
 *   "ethio_player/pip"          → stream handler (PiP controller)
 *
 * Platform view: viewType "ethio_player/view"
 */
class EthioPlayerPlugin : EnginePlugin, ActivityAttachable, CallHandler {

    /**
     * Assigned in attachToEngine. It is lateinit, so touching it before that throws.
     */
    lateinit var channel: Channel
    var connectivityChannel: Channel? = null
    var pipChannel: Channel? = null
    lateinit var screen: ScreenController
    /**
     * Starts at 16:9 and keeps that ratio until a "pipArm" call replaces it.
     */
    val pipController = PlayerHelper().apply {
        third = Rational(16, 9)
    }
    /**
     * Maps creation ids to sessions. Insertion order means detachFromEngine releases sessions in
     * the order they were created.
     */
    val players = LinkedHashMap<Long, PlayerSession>()
    /**
     * Starts at 1 and only grows, so a disposed id is not handed out again by this instance. A
     * stale id from the caller gets "no_player" instead of reaching another session.
     */
    var nextPlayerId: Long = 1

    lateinit var binding: EngineBinding
    var activityBinding: PluginBinding? = null

    /**
     * The same instance is added on attach and removed on detach, so the removal matches the
     * earlier add.
     */
    val activityListener = ValueHolder(this)
    val embedResolver = EmbedResolver(ResolverDelegate(3, this))

    // ── Activity wiring (sets screen + pip activity refs) ──────────────────

    override fun attachToActivity(binding: PluginBinding) {
        // Kept so that detachFromActivity can remove the listener from the same binding it was
        // added to.
        activityBinding = binding
        binding.listeners.add(activityListener)
        // The cast throws if the owner is not a HostActivity.
        val activity = binding.owner as HostActivity
        pipController.first = activity
        // Reapplies the stored ratio and armed flag to the newly attached activity.
        pipController.updatePictureInPictureParams()
        // screen is lateinit, so this throws unless attachToEngine has already run.
        screen.activity = activity
    }

    /**
     * Reattaching after a configuration change takes the same path as a first attach.
     */
    override fun reattachToActivity(binding: PluginBinding) = attachToActivity(binding)
    override fun detachFromActivity() {
        activityBinding?.listeners?.remove(activityListener)
        activityBinding = null
        // With these cleared, "pipActive" answers false, "brightness" answers 0.5, and
        // "setBrightness" changes nothing until an activity attaches again.
        pipController.first = null
        screen.activity = null
    }

    /**
     * A configuration-change detach clears the same references as a full detach.
     */
    override fun detachFromActivityForConfigChanges() = detachFromActivity()

    // ── Engine wiring ──────────────────────────────────────────────────────

    override fun attachToEngine(binding: EngineBinding) {
        this.binding = binding
        val context = binding.applicationContext
        screen = ScreenController(context, 15)

        channel = Channel(binding.messenger, "ethio_player", 4)
        channel.setCallHandler(this)

        connectivityChannel = Channel(binding.messenger, "ethio_player/connectivity", 3)
        // Connectivity events stream through their own channel, separate from the method calls.
        connectivityChannel!!.setStreamHandler(PluginBinding(context, 1))

        pipChannel = Channel(binding.messenger, "ethio_player/pip", 3)
        pipChannel!!.setStreamHandler(pipController)
        // Publishes this instance's controller through the companion. detachFromEngine clears it
        // only if it still points here.
        currentPip = pipController

        // The platform view resolves its session by the creation id. An id with no session yields
        // null from the map.
        binding.viewRegistry.registerViewFactory(
            "ethio_player/view",
            NativeViewFactory { id: Any? -> players[id as Long?] },
        )
    }

    override fun detachFromEngine(binding: EngineBinding) {
        channel.setCallHandler(null)
        connectivityChannel?.setStreamHandler(null)
        connectivityChannel = null
        pipChannel?.setStreamHandler(null)
        pipChannel = null
        // The identity check keeps a controller that another plugin instance published later.
        if (currentPip === pipController) {
            currentPip = null
        }
        // Every session is released before the map is cleared, so none stays referenced after the
        // engine is gone.
        players.values.forEach { it.release() }
        players.clear()
        // MobileBoost state is global, so it is switched off together with the engine.
        MobileBoost.disable()
    }

    // ── Method calls ───────────────────────────────────────────────────────

    override fun onCall(call: Call, result: CallResult) {
        // Every branch runs inside this try. For example, a missing "source" in "warm" makes
        // requireNotNull throw IllegalArgumentException, which is reported with that class name.
        try {
            when (call.method) {
                "create" -> {
                    // Post-increment: the first "create" returns 1 and the next returns 2.
                    val id = nextPlayerId++
                    val eventChannel = Channel(binding.messenger, "ethio_player/events/$id", 3)
                    val config = ConfigParser.parse(call.argument("config") as Map<*, *>?)
                    players[id] = PlayerSession(id, binding.applicationContext, eventChannel, config)
                    result.success(id)
                }

                "warm" -> {
                    val context = binding.applicationContext
                    val config = ConfigParser.parse(call.argument("config") as Map<*, *>?)
                    // The result is answered later through the callback, not in this branch.
                    PlayerWarmer.warm(
                        context,
                        config,
                        requireNotNull(call.argument<Map<*, *>>("source")),
                        ResultCallback(result, 0),
                    )
                }

                "resolveEmbed" -> {
                    // A missing "headers" becomes an empty map and a missing "timeoutMs" becomes
                    // 20 000 ms. The callback answers the call.
                    embedResolver.resolve(
                        requireNotNull(call.argument<String>("page")),
                        call.argument("headers") as Map<*, *>? ?: emptyMap<Any?, Any?>(),
                        call.argument("host") as String?,
                        (call.argument("timeoutMs") as Number?)?.toLong() ?: 20_000L,
                        ResultCallback(result, 1),
                    )
                }

                "deviceInfo" -> {
                    val activityManager =
                        binding.applicationContext.getSystemService(ActivityManager::class.java)
                    // Counts as low-RAM when the system flags it or the memory class is under 128.
                    // For example, a memoryClass of 96 gives true.
                    val lowRam = activityManager.isLowRamDevice || activityManager.memoryClass < 128
                    result.success(mapOf("lowRam" to lowRam))
                }

                "mobileBoost" -> {
                    if (call.argument("enabled") == true) {
                        // The counter is reset to 0 on every enable, so stats count from the
                        // latest enable.
                        MobileBoost.counter.set(0L)
                        MobileBoost.enable(binding.applicationContext)
                    } else {
                        MobileBoost.disable()
                    }
                    result.success(null)
                }

                "mobileBoostStats" -> result.success(MobileBoost.stats())

                "phoneState" -> result.success(PhoneInfo.state(binding.applicationContext))

                "phoneCountry" -> result.success(PhoneInfo.country(binding.applicationContext))

                "openPhoneSettings" -> result.success(
                    PhoneInfo.openSettings(binding.applicationContext, call.argument("page") as String? ?: ""),
                )
                "warmUp" -> {
                    val context = binding.applicationContext
                    val config = ConfigParser.parse(call.argument("config") as Map<*, *>?)
                    // Cronet warm-up runs on a daemon thread.
                    if (config.httpStack == "cronet") {
                        // Only the "cronet" stack gets this warm-up. As a daemon, the thread does
                        // not keep the JVM alive.
                        val thread = Thread(CronetWarmUp(context, 0))
                        thread.isDaemon = true
                        thread.start()
                    }

                    // The task runs on the main looper after this call returns, so the result
                    // below is sent before it runs.
                    Handler(Looper.getMainLooper()).post(ConfigTask(4, config))
                    result.success(null)
                }

                // ── global PiP ────────────────────────────────────────
                "pipArm" -> {
                    // Arms PiP and records the media aspect ratio,
                    // clamped to the 100/239–2.39 band.
                    val armed = call.argument("armed") == true
                    // A missing width or height falls back to 16 or 9.
                    val w = (call.argument("width") as Number?)?.toInt() ?: 16
                    val h = (call.argument("height") as Number?)?.toInt() ?: 9
                    pipController.flag = armed
                    // For example, 21×9 gives 2.33 and stays 21/9, 32×9 gives 3.56 and becomes
                    // 239/100, and 1×3 gives 0.33 and becomes 100/239. A width or height of zero
                    // or less resets to 16:9. The lower bound equals 100/239.
                    pipController.third = if (w > 0 && h > 0) {
                        val ratio = w.toDouble() / h
                        when {
                            ratio > 2.39 -> Rational(239, 100)
                            ratio < 0.41841004184100417 -> Rational(100, 239)
                            else -> Rational(w, h)
                        }
                    } else {
                        Rational(16, 9)
                    }
                    // Pushes the new armed flag and ratio to the attached activity.
                    pipController.updatePictureInPictureParams()
                    result.success(null)
                }

                "pipSupported" -> result.success(pipController.isPictureInPictureSupported())

                "pipEnter" -> {
                    // Entry uses the width and height from this call, not the ratio stored by
                    // "pipArm".
                    val w = (call.argument("width") as Number?)?.toInt() ?: 16
                    val h = (call.argument("height") as Number?)?.toInt() ?: 9
                    result.success(pipController.enterPictureInPicture(w, h))
                }

                "pipActive" -> {
                    // With no attached activity this is null, and the answer is false.
                    val act = pipController.first as HostActivity?
                    val active = act != null && act.isInPictureInPictureMode
                    result.success(active)
                }

                "brightness" -> {
                    // A window override from 0 to 1 is returned as is. A negative value means the
                    // window follows the system setting, which is read on a 0–255 scale with 128
                    // as the default, giving about 0.502. With no activity the answer is 0.5.
                    val act = screen.activity as HostActivity?
                    val attrs = act?.window?.attributes
                    result.success(
                        if (act == null || attrs == null) {
                            0.5
                        } else if (attrs.screenBrightness >= 0f) {
                            attrs.screenBrightness.toDouble()
                        } else {
                            val cr = (screen.context as Context).contentResolver
                            (Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 128) / 255.0)
                                .coerceIn(0.0, 1.0)
                        },
                    )
                }

                "setBrightness" -> {
                    val level = (call.argument("level") as Number?)?.toDouble()
                    val act = screen.activity as HostActivity?
                    val window = act?.window
                    if (act != null && window != null) {
                        val attrs = window.attributes
                        // A null level gives -1, which returns the window to the system
                        // brightness. Other values are clamped, so 0 becomes 0.01 and 1.5 becomes
                        // 1. The attributes must be assigned back for the change to take effect.
                        attrs.screenBrightness = level?.toFloat()?.coerceIn(0.01f, 1f) ?: -1f
                        window.attributes = attrs
                    }
                    result.success(null)
                }

                "mediaVolume" -> result.success(screen.mediaVolume())

                "setMediaVolume" -> {
                    // A missing level throws and is reported as "player_call_failed".
                    val level = requireNotNull(call.argument<Number>("level")).toInt()
                    val ctx = screen.context as Context
                    val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // On fixed-volume devices the call succeeds without changing anything. Flags
                    // of 0 set the volume without showing the system volume UI.
                    if (!am.isVolumeFixed) {
                        am.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            level.coerceIn(
                                0,
                                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                            ),
                            0,
                        )
                    }
                    result.success(null)
                }
                else -> {
                    // Every remaining method needs "playerId". A missing or unknown id answers
                    // "no_player", and the return leaves onCall.
                    val id = (call.argument("playerId") as Number?)?.toLong()
                    val ps = players[id] ?: run {
                        result.error("no_player", "Unknown player", null)
                        return
                    }
                    // "pause" and "setVolume" call the player directly instead of going through
                    // the session.
                    val player = ps.player
                    when (call.method) {
                        "selectText" -> {
                            // 3: text track type
                            ps.selectTrack(3, call.argument("trackId") as String?)
                            result.success(null)
                        }
                        "setSource" -> {
                            ps.load(requireNotNull(call.argument<Map<String, Any?>>("source")))
                            result.success(null)
                        }
                        "play" -> {
                            ps.play()
                            result.success(null)
                        }
                        "pause" -> {
                            player.pause()
                            result.success(null)
                        }
                        "seekTo" -> {
                            ps.seekTo(requireNotNull(call.argument<Number>("positionMs")).toLong())
                            result.success(null)
                        }
                        "setVolume" -> {
                            // The volume is clamped, so 1.5 becomes 1 and -0.2 becomes 0.
                            player.setVolume(
                                requireNotNull(call.argument<Number>("volume")).toFloat().coerceIn(0f, 1f),
                            )
                            result.success(null)
                        }
                        // Live continuity: target live offset (µs) from 'offsetMs' when enabled.
                        "setContinuity" -> {
                            val enabled = call.argument("enabled") == true
                            // The default of 25 000 ms becomes 25 000 000 µs below.
                            val offsetMs = (call.argument("offsetMs") as Number?)?.toLong() ?: 25_000L
                            ps.liveOffsetPinned = enabled
                            // TIME_UNSET acts as the "no offset" marker, both here and in
                            // the live controller's target checked below.
                            ps.pinnedLiveOffset = if (enabled) offsetMs * 1000 else PlayerSession.TIME_UNSET
                            val lc = ps.liveSpeedControl
                            if (enabled) {
                                val offsetUs = offsetMs * 1000
                                // When lc.h is set, the larger of lc.h and the offset is passed.
                                // For example, lc.h = 30 000 000 with offsetMs = 25 000 passes 30
                                // 000 000.
                                lc.b(
                                    if (lc.h != PlayerSession.TIME_UNSET) {
                                        max(lc.h, offsetUs)
                                    } else {
                                        offsetUs
                                    },
                                )
                            } else {
                                lc.b(PlayerSession.TIME_UNSET)
                            }
                            result.success(null)
                        }
                        // Ambient mode per player — toggles the session's ambient tick.
                        "setAmbient" -> {
                            val enabled = call.argument("enabled") == true
                            // Repeating the current value leaves the running tick alone.
                            if (ps.ambientEnabled == enabled) {
                                result.success(null)
                                return
                            }
                            ps.ambientEnabled = enabled
                            // Removing first means this branch leaves at most one pending tick.
                            ps.mainHandler.removeCallbacks(ps.ambientTick)
                            if (enabled) ps.mainHandler.post(ps.ambientTick)
                            result.success(null)
                        }
                        "seekToLive" -> {
                            ps.seekToLive()
                            result.success(null)
                        }
                        "seekToLiveEdge" -> {
                            ps.seekToLiveEdge()
                            result.success(null)
                        }
                        "selectAudio" -> {
                            // 1: audio track type
                            ps.selectTrack(1, call.argument("trackId") as String?)
                            result.success(null)
                        }
                        "setQuality" -> {
                            // The new hint replaces the old one before it is applied.
                            ps.hint = QualityMap.parse(call.argument("quality") as Map<*, *>?)
                            ps.applyQualityHint()
                            result.success(null)
                        }
                        "dispose" -> {
                            // The session is released before it is dropped. Later calls with this
                            // id answer "no_player".
                            ps.release()
                            players.remove(id)
                            result.success(null)
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        } catch (e: Exception) {
            // Only the exception class name reaches the caller, not its message.
            result.error("player_call_failed", e.javaClass.simpleName, null)
        }
    }

    /**
     * currentPip is a single static slot, shared by every instance of the plugin in the process.
     */
    companion object {
        /** The PiP controller of the engine-attached plugin instance. */
        @JvmField
        var currentPip: PlayerHelper? = null
    }
}
