/*
 * Packs a mode and two untyped slots into one object that can act as a task completion listener,
 * value consumer, source loader, stream opener or extractor factory. Each interface method casts
 * first and second to the types its mode expects, so whoever constructs it must pair the mode with
 * matching objects or a ClassCastException follows. onComplete, accept and load read the mode
 * numbers separately, while openStream and createExtractors ignore mode. Most branches forward to
 * a result sink: a PendingResult, Completer, MethodChannelResult, PlayerSession or EventSink.
 */
package analytics;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import collect.TrackList;
import collect.TrackRequest;

import concurrent.CrashlyticsTask;
import concurrent.EstimateState;
import com.google.common.util.concurrent.SettableFuture;

import media.MediaFormat;
import media.TrackBuilder;
import media.TrackEntry;
import media.TrackInfo;
import media.Config;

import android.view.Surface;

import runner.TaskCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import session.LoadRequest;
import session.LoadTask;
import session.PlaybackError;
import session.PlayerCore;
import session.PlayerRequest;
import session.PlayerSession;
import session.PlayerState;
import session.SourceCallback;
import session.SourceLoader;
import session.SourceResult;
import session.SurfaceHolder;

import playback.EventSink;
import playback.Listener;
import playback.MediaPeriodId;

import tasks.EmbedTask;
import tasks.OnCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import channels.MethodChannelResult;

import streams.Acceptor;

import events.Tag;

import probing.Probe;

import common.FutureUtil;
import common.ValueConsumer;

import callbacks.Completer;
import callbacks.ErrorHandler;

import results.Success;
import kotlin.Unit;

import messaging.MessageOwner;

// Shared callback whose behaviour is selected by the mode passed at construction.
public final class MultiCallback implements OnCompleteListener, ValueConsumer, SourceLoader, Acceptor, ExtractorsFactory {
  public final Object first;
  public final Object second;
  public final int mode;
  public MultiCallback(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public InputStream openStream() throws IOException {
    // Treats first as the ZipFile and second as its entry, and the not-null check throws if
    // getInputStream returns null.
    InputStream inputStream = ((ZipFile) this.first).getInputStream((ZipEntry) this.second);
    Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
    return inputStream;
  }

  @Override
  public Object load(PlayerCore playerCore, LoadRequest loadRequest, int sequenceNumber) {
    Object wrapped = this.first;
    Object resultHandler = this.second;
    // Mode 5 passes second to LoadTask as a SourceCallback with variant 0, and every other mode
    // passes it as a SourceResult with variant 1.
    switch (this.mode) {
      case 5:
        // A released player short-circuits to an immediate PlaybackError(-100) without calling the
        // wrapped loader in first; otherwise the wrapped loader's future is transformed by the
        // LoadTask.
        return playerCore.isReleased() ? EstimateState.immediate(new PlaybackError(-100)) : FutureUtil.transform((ListenableFuture) ((SourceLoader) wrapped).load(playerCore, loadRequest, sequenceNumber), new LoadTask(playerCore, loadRequest, (SourceCallback) resultHandler, 0));
      default:
        return playerCore.isReleased() ? EstimateState.immediate(new PlaybackError(-100)) : FutureUtil.transform((ListenableFuture) ((SourceLoader) wrapped).load(playerCore, loadRequest, sequenceNumber), new LoadTask(playerCore, loadRequest, (SourceResult) resultHandler, 1));
    }
  }

  @Override
  public Extractor[] createExtractors() {
    Listener listener = (Listener) this.first;
    Probe probe = listener.registry;
    MediaFormat mediaFormat = (MediaFormat) this.second;
    // Always returns exactly one extractor: the registry's own when it supports the format in
    // second, otherwise a FallbackExtractor for that format.
    Extractor[] extractors = new Extractor[1];
    extractors[0] = probe.isSupported(mediaFormat) ? new probe.ProbeExtractor(listener.registry.create(mediaFormat), null) : new fallback.FallbackExtractor(mediaFormat);
    return extractors;
  }

  @Override
  public void onComplete(EmbedTask embedTask) {
    switch (this.mode) {
      case 0:
      case 1:
      case 2: {
        Intrinsics.checkNotNullParameter(embedTask, "task");
        PendingResult pendingResult = (PendingResult) this.second;
        ((AnalyticsHolder) this.first).getClass();
        AnalyticsHolder.handleTask(embedTask, pendingResult);
        return;
      }
      // Modes 9, 10, 11 and 13 complete the Completer with Unit and drop any task value; mode 14
      // does the same on a PendingResult, while modes 12 and 15 forward the task's result.
      case 9:
      case 10:
      case 11:
      case 13: {
        Intrinsics.checkNotNullParameter(embedTask, "task");
        boolean successful = embedTask.isSuccessful();
        Completer completer = (Completer) this.first;
        if (successful) {
          completer.complete(new Success(Unit.INSTANCE));
        } else {
          Exception exception = embedTask.getException();
          ((ErrorHandler) this.second).getClass();
          ErrorHandler.fail(completer, exception);
        }
        return;
      }
      case 12:
      case 15: {
        Intrinsics.checkNotNullParameter(embedTask, "task");
        boolean successful = embedTask.isSuccessful();
        PendingResult pendingResult = (PendingResult) this.first;
        if (successful) {
          Object value = embedTask.getResult();
          pendingResult.complete(new Success(value));
        } else {
          Exception exception = embedTask.getException();
          ((ErrorHandler) this.second).getClass();
          ErrorHandler.fail(pendingResult, exception);
        }
        return;
      }
      case 14: {
        Intrinsics.checkNotNullParameter(embedTask, "task");
        boolean successful = embedTask.isSuccessful();
        PendingResult pendingResult = (PendingResult) this.first;
        if (successful) {
          pendingResult.complete(new Success(Unit.INSTANCE));
        } else {
          Exception exception = embedTask.getException();
          ((ErrorHandler) this.second).getClass();
          ErrorHandler.fail(pendingResult, exception);
        }
        return;
      }
      // Any unlisted mode answers a method channel with the task result, or with a
      // firebase_messaging error whose details map always holds code unknown.
      default: {
        ((MessageOwner) this.first).getClass();
        boolean successful = embedTask.isSuccessful();
        MethodChannelResult channelResult = (MethodChannelResult) this.second;
        if (successful) {
          channelResult.success(embedTask.getResult());
        } else {
          Throwable exception = embedTask.getException();
          // With no exception the message argument is null while the details map carries the
          // generic fallback text; otherwise both carry the exception's message.
          String errorMessage = exception != null ? exception.getMessage() : null;
          HashMap map = new HashMap();
          map.put("code", "unknown");
          if (exception != null) {
            map.put("message", exception.getMessage());
          } else {
            map.put("message", "An unknown error has occurred.");
          }
          channelResult.error("firebase_messaging", errorMessage, map);
        }
        return;
      }
    }
  }

  @Override
  public void accept(Object value) {
    switch (this.mode) {
      // Mode 3 rebuilds the config's track list before handing it to the session, and an empty
      // list passes the config through unchanged.
      case 3: {
        PlayerSession session = (PlayerSession) value;
        PlayerState playerState = (PlayerState) this.first;
        Config config = (Config) this.second;
        TrackList tracks = config.tracks;
        if (!tracks.isEmpty()) {
          TrackBuilder builder = config.buildUpon().toMutable();
          Iterator iterator = tracks.toList().iterator();
          while (iterator.hasNext()) {
            TrackEntry trackEntry = (TrackEntry) iterator.next();
            TrackInfo info = trackEntry.info;
            // Looks up the live selection by the entry's key; for example, an entry of type T
            // whose key maps to current info also of type T is re-added with that info at the same
            // index, while a missing key or a type mismatch keeps the original entry.
            TrackInfo current = (TrackInfo) playerState.selection.trackMap.get(info.key);
            // Swap in the current track info when its key and type still match
            if (current != null && trackEntry.info.type == current.type) {
              builder.add(new TrackEntry(current, trackEntry.index));
              continue;
            }
            builder.add(trackEntry);
          }
          config = builder.build();
        }
        session.setTracks(config);
        return;
      }
      case 4: {
        PlayerSession session = (PlayerSession) value;
        PlayerState playerState = (PlayerState) this.first;
        ((PlayerCore) playerState.playerRef.get()).getClass();
        Surface surface = (Surface) this.second;
        // A null surface clears both the session output and the cached holder; otherwise the new
        // SurfaceHolder is stored on the state and passed to the session in one expression.
        if (surface == null) {
          session.setOutputSurface(null);
          playerState.surface = null;
        } else {
          session.setOutputSurface(playerState.surface = new SurfaceHolder(surface));
        }
        return;
      }
      case 7: {
        PlayerSession session = (PlayerSession) value;
        PlayerCore playerCore = (PlayerCore) ((PlayerState) this.first).playerRef.get();
        // Does nothing once the player is missing or released.
        if (playerCore != null && !playerCore.isReleased()) {
          LoadRequest loadRequest = (LoadRequest) this.second;
          SettableFuture immediate = EstimateState.immediate(Boolean.TRUE);
          PlayerRequest playerRequest = new PlayerRequest(playerCore, loadRequest, false);
          TaskCallback callback = new TaskCallback(2, playerCore);
          // The CrashlyticsTask listener built from the PlayerRequest is attached to the TRUE
          // future, with TaskCallback as its executor.
          immediate.addListener(new CrashlyticsTask(0, immediate, playerRequest), callback);
        }
        return;
      }
      // Every other mode forwards the request's index and period, plus the tag in second, to the
      // event sink.
      default: {
        EventSink eventSink = (EventSink) value;
        TrackRequest trackRequest = (TrackRequest) this.first;
        int index = trackRequest.index;
        Tag tag = (Tag) this.second;
        eventSink.onEvent(index, (MediaPeriodId) trackRequest.period, tag);
        return;
      }
    }
  }
}
