/*
 * Receives player analytics callbacks and turns them into session state, log lines and events. A
 * format change becomes a "format" event. Load completions and abandons only produce log lines.
 * Bandwidth callbacks update bandwidthEstimate and append to pendingSamples. The first rendered
 * frame sets firstFrameRendered, which the PlaybackPoller modes wait for, and sends "firstFrame".
 * Dropped frames are added to droppedFrames. Every handler works on the same PlayerSession passed
 * in at construction.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerAnalyticsListener implements c0.b_2 {

    public final PlayerSession session;

    public PlayerAnalyticsListener(PlayerSession session) {
        this.session = session;
    }

    @Override
    public final void c(c0.a_2 eventTime, S.u_2 format) {
        Intrinsics.checkNotNullParameter(format, "format");
        int bitrate = format.k;
        int height = format.x;
        this.session.log("shown bitrate=" + bitrate + " height=" + height);
        PlayerSession playerSession = this.session;
        // A value of −1 means the height or bitrate is unknown, and it is sent as null rather than
        // −1.
        Pair heightPair = new Pair("height", height == -1 ? null : Integer.valueOf(height));
        Pair bitratePair = new Pair("bitrate", bitrate != -1 ? Integer.valueOf(bitrate) : null);
        Object codecs = format.l_2;
        playerSession.sendEvent("format", MapsKt.mapOf(heightPair, bitratePair, new Pair("codecs", codecs)));
    }

    @Override
    public final void d(c0.a_2 eventTime, r0.u_2 loadEventInfo, o0.g_2 mediaLoadData) {
        S.u_2 format = (S.u_2) mediaLoadData.E;
        // A load is logged only when mediaLoadData.A is 2 or 0 and the format has a known height.
        if (format != null && (mediaLoadData.A == 2 || mediaLoadData.A == 0) && format.x != -1) {
            this.session.log("loaded bitrate=" + format.k + " height=" + format.x + " bytes=" + loadEventInfo.g + " ms=" + loadEventInfo.f);
        }
    }

    @Override
    public final void g(c0.a_2 eventTime, r0.u_2 loadEventInfo, o0.g_2 mediaLoadData) {
        S.u_2 format = (S.u_2) mediaLoadData.E;
        // Abandoned loads with no format or an unknown height are ignored.
        if (format == null || format.x == -1) {
            return;
        }
        this.session.log("abandoned bitrate=" + format.k + " height=" + format.x);
    }

    @Override
    public final void h(c0.a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        PlayerSession playerSession = this.session;
        // The estimate is kept in bandwidthEstimate, which progress events report as bandwidthBps.
        playerSession.bandwidthEstimate = bitrateEstimate;
        ArrayDeque samples = playerSession.pendingSamples;
        samples.addLast(Long.valueOf(bitrateEstimate));
        // The queue is capped at 10000 entries by dropping the oldest, so a long session cannot
        // grow it without bound.
        if (samples.size() > 10000) {
            samples.removeFirst();
        }
    }

    @Override
    public final void j(c0.a_2 eventTime, Object output) {
        Intrinsics.checkNotNullParameter(output, "output");
        // Only the first rendered frame after firstFrameRendered is cleared is handled. Later frames
        // return here.
        if (this.session.firstFrameRendered) {
            return;
        }
        this.session.firstFrameRendered = true;
        // When sourceFailed is set, the first frame records the current wall-clock time under the
        // source's lowercased host in the app's shared preferences.
        if (this.session.sourceFailed) {
            Map map = this.session.sourceConfig;
            Object uriValue = map != null ? map.get("uri") : null;
            String str = uriValue instanceof String ? (String) uriValue : null;
            if (str != null) {
                Context context = this.session.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Object host = null;
                try {
                    host = Uri.parse(str).getHost();
                } catch (Throwable th) {
                    // A parse failure is wrapped as a Result failure and then treated as having no
                    // host, so nothing is stored.
                    host = ResultKt.createFailure(th);
                }
                String hostName = (String) (host instanceof Result.Failure ? null : host);
                String lowerCase = hostName != null ? hostName.toLowerCase(Locale.ROOT) : null;
                if (lowerCase != null) {
                    // apply() writes in the background, so the write does not block this callback.
                    context.getApplicationContext().getSharedPreferences("ethio_cronet_failed", 0).edit().putLong(lowerCase, System.currentTimeMillis()).apply();
                }
            }
        }
        // The log and the event each read the clock separately, so their sinceSourceMs values can
        // differ slightly.
        this.session.log("firstFrame sinceSourceMs=" + (SystemClock.elapsedRealtime() - this.session.loadStartMs));
        PlayerSession playerSession = this.session;
        playerSession.sendEvent("firstFrame", MapsKt.mapOf(new Pair("sinceSourceMs", Long.valueOf(SystemClock.elapsedRealtime() - playerSession.loadStartMs))));
    }

    @Override
    public final void l(c0.a_2 eventTime, int droppedFrames) {
        PlayerSession playerSession = this.session;
        // Keeps a running total in droppedFrames, which progress events report as droppedFrames.
        playerSession.droppedFrames = playerSession.droppedFrames + ((long) droppedFrames);
    }
}
