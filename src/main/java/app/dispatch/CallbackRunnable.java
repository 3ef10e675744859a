/*
 * Performs one deferred action per instance, so the action can be posted to a Handler or executor
 * as a plain Runnable. The constructor stores an integer kind, a target and an argument. run()
 * reads the three final fields once, switches on kind, casts target and argument to the types that
 * case expects, and makes a single call. Kinds 0 to 2 forward playback metrics events. Kinds 5 and
 * 6 react to an audio routing change in two hops on a handler. Kind 15 binds a player to a legacy
 * media session, and kinds 17 to 22 and 25 settle a task or reply object. Kind 23 parses a
 * received RTSP message, answering either a pending request or the peer.
 */
package app.dispatch;

import B0.M_2;

import B3.L_2;

import G2.Q_2;

import M2.S_2;

import S.T_2;
import S.V_2;
import S.W_2;
import S.b0_2;
import S.l0_2;
import S.r0_2;
import S.t0_2;
import S.v_2;
import S.x0_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.SparseArray;

import b0.y_2;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import d0.E_2;
import d0.q_2;
import d0.x_2;

import h0.t_2;

import i.q0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l1.A0_2;
import l1.C0_2;
import l1.H0_2;
import l1.I0_2;
import l1.Z_2;

import m1.p_2;

import n0.A_2;
import n0.B_2;
import n0.C_2;
import n0.D_2;
import n0.G_2;
import n0.n_2;
import n0.o_2;
import n0.u_2;

import org.chromium.net.NetworkChangeNotifierAutoDetect;
import org.chromium.net.ProxyChangeListener;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on the given target and argument.
 */
public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default proxy branch. The field is final, so an
     * instance always performs the same action however often it runs.
     */
    public final int kind;

    /**
     * Receiver of the action. run() casts it to the type the chosen kind expects, so a target that
     * does not match its kind fails with ClassCastException only when run() executes, not at
     * construction.
     */
    public final Object target;

    /**
     * Second operand of the action, such as a metrics event, a list of message lines, a latch, a
     * ResultReceiver or a byte array. It is cast per kind just like target, and kind 9 also uses
     * it as a map key.
     */
    public final Object argument;

    /**
     * General constructor. Callers must pair each kind with a target and an argument whose types
     * match that kind's case in run(); nothing is checked here.
     */
    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Handles an incoming RTSP message: either a response to a pending request or a request from the server. */
    private final void handleRtspMessage() {
        // The client is held in the handler's B field. The argument is the whole message as a list
        // of lines: the start line, the header lines, one empty line, then the body lines.
        h1.i_2 messageHandler = (h1.i_2) target;
        List message = (ImmutableList) argument;
        n0.m_2 client = (n0.m_2) messageHandler.B;
        // Dereferencing the client here makes a null client fail with NullPointerException before
        // any parsing starts.
        client.getClass();
        CharSequence firstLine = (CharSequence) message.get(0);
        Pattern statusPattern = A_2.b;
        // The first line selects the branch. If it matches the status-line pattern, the message is
        // treated as a response to one of the client's requests. Otherwise it is treated as a
        // request from the peer and answered in the else branch.
        boolean matches = statusPattern.matcher(firstLine).matches();
        Q_2 sender = client.F;
        if (matches) {
            Matcher matcher = statusPattern.matcher((CharSequence) message.get(0));
            o2.b_2.g(matcher.matches());
            String statusText = matcher.group(1);
            statusText.getClass();
            int status = Integer.parseInt(statusText);
            // The first empty line separates headers from body. The check that follows requires
            // that line to come after the start line, which excludes both a missing blank line
            // (-1) and a blank start line (0).
            int emptyLineIndex = message.indexOf("");
            o2.b_2.g(emptyLineIndex > 0);
            List headerLines = message.subList(1, emptyLineIndex);
            n_2 headersBuilder = new n_2(0);
            headersBuilder.p(headerLines);
            o_2 headers = new o_2(headersBuilder);
            Joiner bodyJoiner = Joiner.on(A_2.h);
            emptyLineIndex++;
            String body = bodyJoiner.join(message.subList(emptyLineIndex, message.size()));
            // CSeq pairs the response with its request. A missing header leaves cSeqText null, and
            // getClass() then throws NullPointerException. A non-numeric value makes parseInt
            // throw. Both happen outside the try below, so they propagate out of run().
            String cSeqText = headers.b("CSeq");
            cSeqText.getClass();
            int cSeq = Integer.parseInt(cSeqText);
            SparseArray pendingRequests = client.E;
            // A response whose CSeq matches no pending request is dropped without any call. A
            // matching request is removed before it is handled, so a second response with the same
            // CSeq is ignored.
            B_2 request = (B_2) pendingRequests.get(cSeq);
            if (request != null) {
                pendingRequests.remove(cSeq);
                e0.h_2 sessionListener = client.z;
                // request.b is the method code of the original request. The success switch and the
                // 461 branch both dispatch on it.
                int method = request.b;
                Exception error;
                try {
                    // Non-200 statuses are checked in turn for 401, then 461, then 301 or 302.
                    // Every other status is reported through n0.m_2.a as A_2.g(method) followed by
                    // a space and the code; for example, a 404 adds " 404".
                    if (status != 200) {
                        if (status != 401) {
                            if (status != 461) {
                                if (status != 301 && status != 302) {
                                    n0.m_2.a(client, new I4.b_2(A_2.g(method) + " " + status));
                                    return;
                                }
                                // A redirect resets state N to 0 unless N is -1, so the -1 state
                                // survives a redirect.
                                if (client.N != -1) {
                                    client.N = 0;
                                }
                                String location = headers.b("Location");
                                if (location == null) {
                                    sessionListener.h("Redirection without new location.", null);
                                    return;
                                }
                                client.G = Uri.parse(location);
                                D5.a_2 userInfo = A_2.d(client.G);
                                if (userInfo != null) {
                                    client.I = userInfo;
                                }
                                Uri redirectUri = client.G;
                                String redirectSession = client.J;
                                sender.getClass();
                                sender.y(sender.j(2, redirectSession, ImmutableMap.of("Accept", "application/sdp"), redirectUri));
                                return;
                            }
                            // A 461 for method code 10 whose request Transport header lacks "TCP"
                            // is reported as u_2; every other 461 is reported as I4.b_2. For
                            // example, a Transport value without TCP on code 10 yields u_2. A
                            // request with no Transport header makes getClass() throw
                            // NullPointerException.
                            String errorMessage = A_2.g(method) + " " + status;
                            String transport = request.c.b("Transport");
                            transport.getClass();
                            n0.m_2.a(client, method == 10 && !transport.contains("TCP") ? new u_2(errorMessage) : new I4.b_2(errorMessage));
                            return;
                        }
                        if (client.I != null && !client.P) {
                            ImmutableList authenticateHeaders = headers.a_3.get(o_2.a("WWW-Authenticate"));
                            if (authenticateHeaders.isEmpty()) {
                                throw T_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Each WWW-Authenticate value is parsed into M in order, and the loop
                            // stops at the first whose z is 2. If no value has z equal to 2, M
                            // holds the parse of the last value.
                            for (int i = 0; i < authenticateHeaders.size(); i++) {
                                client.M = A_2.e((String) authenticateHeaders.get(i));
                                if (client.M.z == 2) {
                                    break;
                                }
                            }
                            sender.x();
                            client.P = true;
                            return;
                        }
                        n0.m_2.a(client, new I4.b_2(A_2.g(method) + " " + status));
                        return;
                    }
                    // For a 200 response, method codes 1, 3, 7, 8, 9, 11 and 12 need no further
                    // work. An unlisted code throws IllegalStateException, which neither catch
                    // clause below handles, so it leaves run().
                    switch (method) {
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // Only code 2 uses the response body. The body is parsed through G_2.a
                            // and passed, with the headers, to the handler's U method.
                            messageHandler.U(new h1.i_2(headers, G_2.a(body), 25, false));
                            return;
                        case 4:
                            // Once the keep-alive L exists, this response is ignored. An empty
                            // Public list counts as permitting code 2; a non-empty list must
                            // contain 2, or the listener is told DESCRIBE is unsupported.
                            List publicMethods = ImmutableList.copyOf(A_2.b(headers.b("Public")));
                            if (client.L != null) {
                                return;
                            }
                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                sessionListener.h("DESCRIBE not supported.", null);
                                return;
                            }
                            Uri describeUri = client.G;
                            String describeSession = client.J;
                            sender.getClass();
                            sender.y(sender.j(2, describeSession, ImmutableMap.of("Accept", "application/sdp"), describeUri));
                            return;
                        case 5:
                            messageHandler.V();
                            return;
                        case 6:
                            String range = headers.b("Range");
                            // A missing Range header falls back to C_2.c, and only a present value
                            // is parsed.
                            C_2 rangeHeader = range == null ? C_2.c : C_2.a(range);
                            ImmutableList rtpInfo;
                            try {
                                // A missing or unparsable RTP-Info header both yield the empty
                                // ImmutableList.of(), so a bad value does not fail the response.
                                String rtpInfoValue = headers.b("RTP-Info");
                                if (rtpInfoValue == null) {
                                    rtpInfo = ImmutableList.of();
                                } else {
                                    rtpInfo = D_2.a(client.G, rtpInfoValue);
                                }
                            } catch (T_2 e) {
                                rtpInfo = ImmutableList.of();
                            }
                            ImmutableList trackTimings = ImmutableList.copyOf(rtpInfo);
                            // This response is accepted only in state 1 or 2, and it always leaves
                            // the client in state 2.
                            int state = client.N;
                            o2.b_2.s(state == 1 || state == 2);
                            client.N = 2;
                            // The keep-alive is created only once and scheduled at half of K, the
                            // value case 10 stores; a K of 60000 gives a delay of 30000. Its B
                            // flag prevents a second post of the same task.
                            if (client.L == null) {
                                long interval = client.K / 2L;
                                n0.l keepAlive = new n0.l(client, interval);
                                client.L = keepAlive;
                                if (!keepAlive.B) {
                                    keepAlive.B = true;
                                    keepAlive.z.postDelayed(keepAlive, interval);
                                }
                            }
                            // R is set to Long.MIN_VALUE + 1 before listener A receives the start
                            // position from the range header and the per-track timings.
                            client.R = -9223372036854775807L;
                            client.A.g(V.Q_2.S(rangeHeader.a), trackTimings);
                            return;
                        case 10:
                            // Session and Transport are both required, and missing either throws
                            // T_2, which is reported below. The parsed session yields the id J and
                            // the value K that case 6 halves for the keep-alive delay.
                            String session = headers.b("Session");
                            String transport = headers.b("Transport");
                            if (session == null || transport == null) {
                                throw T_2.b("Missing mandatory session or transport header", null);
                            }
                            M_2 sessionHeader = A_2.c(session);
                            // State -1 is refused here. Otherwise the state becomes 1, one of the
                            // two states case 6 accepts.
                            o2.b_2.s(client.N != -1);
                            client.N = 1;
                            client.J = (String) sessionHeader.B;
                            client.K = sessionHeader.A;
                            client.f();
                            return;
                        default:
                            throw new IllegalStateException();
                    }
                } catch (T_2 e) {
                    error = e;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                n0.m_2.a(client, new I4.b_2(error));
            }
        } else {
            // A request from the peer has its method text and URI parsed for validation, and its
            // body is joined, but only its CSeq feeds the reply. The reply status is fixed at 405.
            CharSequence requestLine = (CharSequence) message.get(0);
            Matcher matcher = A_2.a.matcher(requestLine);
            o2.b_2.g(matcher.matches());
            String methodText = matcher.group(1);
            methodText.getClass();
            A_2.a(methodText);
            String uriText = matcher.group(2);
            uriText.getClass();
            Uri.parse(uriText);
            int emptyLineIndex = message.indexOf("");
            o2.b_2.g(emptyLineIndex > 0);
            List headerLines = message.subList(1, emptyLineIndex);
            n_2 headersBuilder = new n_2(0);
            headersBuilder.p(headerLines);
            o_2 headers = new o_2(headersBuilder);
            Joiner bodyJoiner = Joiner.on(A_2.h);
            emptyLineIndex++;
            bodyJoiner.join(message.subList(emptyLineIndex, message.size()));
            String cSeqText = headers.b("CSeq");
            cSeqText.getClass();
            int cSeq = Integer.parseInt(cSeqText);
            n0.m_2 owner = (n0.m_2) sender.C;
            // The response headers are built from the request's CSeq and the owner's B and J, and
            // the check below requires that a CSeq header ended up in them.
            n_2 responseHeadersBuilder = new n_2(cSeq, owner.B, owner.J);
            Q_2 response = new Q_2(405, new o_2(responseHeadersBuilder), "");
            o_2 responseHeaders = (o_2) response.B;
            o2.b_2.g(responseHeaders.b("CSeq") != null);
            ImmutableList.Builder linesBuilder = ImmutableList.builder();
            int statusCode = response.A;
            String reason;
            // Maps the status code to its reason phrase, and any code outside the table throws
            // IllegalArgumentException. With the fixed 405, the start line becomes "RTSP/1.0 405
            // Method Not Allowed".
            switch (statusCode) {
                case 200:
                    reason = "OK";
                    break;
                case 400:
                    reason = "Bad Request";
                    break;
                case 401:
                    reason = "Unauthorized";
                    break;
                case 404:
                    reason = "Not Found";
                    break;
                case 405:
                    reason = "Method Not Allowed";
                    break;
                case 454:
                    reason = "Session Not Found";
                    break;
                case 455:
                    reason = "Method Not Valid In This State";
                    break;
                case 456:
                    reason = "Header Field Not Valid";
                    break;
                case 457:
                    reason = "Invalid Range";
                    break;
                case 461:
                    reason = "Unsupported Transport";
                    break;
                case 500:
                    reason = "Internal Server Error";
                    break;
                case 505:
                    reason = "RTSP Version Not Supported";
                    break;
                default:
                    switch (statusCode) {
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
            }
            linesBuilder.add("RTSP/1.0 " + statusCode + " " + reason);
            // Each header value becomes its own "key: value" line, formatted with Locale.US, so a
            // key with two values produces two lines. An empty line and the body then complete the
            // message handed to owner.H.f.
            ImmutableListMultimap headerMap = responseHeaders.a_3;
            Iterator it = headerMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                ImmutableList values = headerMap.get(key);
                for (int index = 0; index < values.size(); index++) {
                    linesBuilder.add(String.format(Locale.US, "%s: %s", key, values.get(index)));
                }
            }
            linesBuilder.add("");
            linesBuilder.add((String) response.C);
            owner.H.f(linesBuilder.build());
            // The sender's A becomes the larger of its current value and the incoming CSeq plus
            // one. With A = 3, a CSeq of 7 sets A to 8, while a CSeq of 1 leaves A at 3.
            int lastCSeq = sender.A;
            cSeq++;
            sender.A = Math.max(lastCSeq, cSeq);
        }
    }

    /**
     * Copies the fields to locals and dispatches on kind. Every case returns right after its
     * action, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kinds 0 to 2 pass the prebuilt event unchanged to the report method of the same
                // name on the target's d field.
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) argument;
                l metricsListener = (l) target;
                metricsListener.d.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 1:
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) argument;
                l playbackMetricsListener = (l) target;
                playbackMetricsListener.d.reportPlaybackMetrics(playbackMetrics);
                return;
            case 2:
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) argument;
                l playbackStateListener = (l) target;
                playbackStateListener.d.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 3:
                q_2 audioDispatcher = (q_2) target;
                b0.c_2 decoderCounters = (b0.c_2) argument;
                audioDispatcher.getClass();
                // Synchronizes with writers of the counters before they are reported.
                synchronized (decoderCounters) {
                }
                // After the counters' monitor is taken, event 1013 is sent through the collector's
                // W. Its timing comes from T applied to d.E, and the payload is a d_2 built with
                // 7.
                y_2 playerListener = audioDispatcher.b;
                f_2 analyticsCollector = playerListener.a.R;
                analyticsCollector.W(analyticsCollector.T((r0.C_2) analyticsCollector.d.E), 1013, new d_2(7));
                return;
            case 4:
                q_2 audioTrackDispatcher = (q_2) target;
                audioTrackDispatcher.getClass();
                X1.i_2.b(audioTrackDispatcher.b.a.e0, (b0.b_2) argument);
                return;
            case 5:
                L_2 routingListener = (L_2) target;
                routingListener.getClass();
                // getRoutedDevice may return null when no device is routed, and that case does
                // nothing. A non-null device is reposted as kind 6 on the listener's handler, so
                // the comparison in kind 6 runs on that handler's thread.
                AudioDeviceInfo audioDeviceInfo = ((AudioRouting) argument).getRoutedDevice();
                if (audioDeviceInfo != null) {
                    Handler handler = (Handler) routingListener.C_3;
                    handler.post(new CallbackRunnable(6, routingListener, audioDeviceInfo));
                    return;
                }
                return;
            case 6:
                L_2 repostedRoutingListener = (L_2) target;
                // Work continues only when D and the receiver i both exist and the routed device
                // differs from the stored one. The new device is stored before capabilities are
                // recomputed from the sticky HDMI plug intent that registerReceiver(null, ...)
                // returns, so reporting the same device again does nothing.
                if (((x_2) repostedRoutingListener.D) != null) {
                    d0.e_2 capabilitiesReceiver = ((E_2) ((b5.b_2) repostedRoutingListener.B_3).A).i;
                    if (capabilitiesReceiver != null) {
                        AudioDeviceInfo routedDevice = (AudioDeviceInfo) argument;
                        if (!routedDevice.equals(capabilitiesReceiver.i)) {
                            capabilitiesReceiver.i = routedDevice;
                            S.d_2 audioAttributes = capabilitiesReceiver.j;
                            List devices = capabilitiesReceiver.a();
                            IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                            Context context = capabilitiesReceiver.a;
                            capabilitiesReceiver.b(d0.b_2.b(context, context.registerReceiver(null, intentFilter), audioAttributes, routedDevice, devices));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Passes the pending call's B string and the argument list to z.i.
                q0_2 pendingCall = (q0_2) target;
                ((d3.h_2) pendingCall.z).i((String) pendingCall.B, (List) argument);
                return;
            case 8:
                g0.f_2 registration = (g0.f_2) target;
                g0.g_2 sessionManager = registration.C;
                // Acquisition happens only when p is nonzero and the registration's B flag is
                // unset. The result is stored in A and the registration is added to n. Looper t
                // must be non-null here, or getClass() throws.
                if (sessionManager.p != 0 && !registration.B) {
                    Looper looper = sessionManager.t;
                    looper.getClass();
                    S.u_2 format = (S.u_2) argument;
                    registration.A = sessionManager.f(looper, registration.z, format, false);
                    sessionManager.n.add(registration);
                    return;
                }
                return;
            case 9:
                h0.k_2 mediaLoader = (h0.k_2) target;
                // Requires flag k, then removes the argument key from i. e is called with
                // Long.MIN_VALUE + 1 only when m is set.
                o2.b_2.s(mediaLoader.k);
                mediaLoader.i.remove((String) argument);
                if (mediaLoader.m != null) {
                    mediaLoader.e(-9223372036854775807L);
                    return;
                }
                return;
            case 10:
                // Looks up the bundle for the request's URI L. A URI with no bundle is ignored;
                // otherwise c_2.b is called for that URI with true.
                b3.o_2 callbackHolder = ((t_2) target).B;
                h0.m_2 manifestRequest = (h0.m_2) argument;
                HashMap playlistBundles = ((h0.n_2) callbackHolder.A).A.C;
                Uri playlistUri = manifestRequest.L;
                i0.c_2 mediaPlaylistBundle = (i0.c_2) playlistBundles.get(playlistUri);
                if (mediaPlaylistBundle != null) {
                    i0.c_2.b(mediaPlaylistBundle, playlistUri, true);
                    return;
                }
                return;
            case 11:
                i0.b_2 playlistBundle = (i0.b_2) target;
                playlistBundle.I = false;
                Uri currentUri = playlistBundle.L.Q;
                Uri bundleUri = playlistBundle.z;
                if (bundleUri.equals(currentUri) || playlistBundle.K) {
                    playlistBundle.b((Uri) argument);
                    return;
                }
                return;
            case 12:
                i3.c_2 initializer = (i3.c_2) target;
                initializer.getClass();
                // Any exception from the transport call is swallowed, so countDown always runs. A
                // thread waiting on the latch is released even when the call fails.
                try {
                    B3.A_2 transportHolder = initializer.h;
                    N1.d_2 priority = N1.d_2.HIGHEST;
                    Q1.j_2 transportContext = ((Q1.j_2) transportHolder.A).b(priority);
                    Q1.q_2.a().d.a(transportContext, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) argument).countDown();
                return;
            case 13:
                ((e4.k_2) target).Q((l1.h_2) argument);
                return;
            // The session is only null-checked, and the runnable then runs synchronously on the
            // current thread.
            case 14:
                ((l1.G_2) target).getClass();
                ((Runnable) argument).run();
                return;
            case 15:
                // Binds the player wrapper to the legacy session in a fixed order. It stores the
                // wrapper in t, registers a controller listener, calls n(0, ...) on k, marks the
                // platform session active, snapshots the player state into s, and finally calls g.
                l1.G_2 legacySession = (l1.G_2) target;
                Z_2 sessionImpl = legacySession.h;
                C0_2 playerWrapper = (C0_2) argument;
                legacySession.t = playerWrapper;
                l1.E_2 controllerListener = new l1.E_2(legacySession, playerWrapper);
                playerWrapper.j0();
                // Map A is read and written under its own lock. A forwarding listener already
                // recorded for an equal controller listener is reused rather than duplicated, then
                // added to player.L and stored again.
                synchronized (playerWrapper.A) {
                    v_2 forwardingListener = (v_2) playerWrapper.A.get(controllerListener);
                    if (forwardingListener == null) {
                        forwardingListener = new v_2(playerWrapper, controllerListener);
                    }
                    b0.D_2 player = playerWrapper.z;
                    player.getClass();
                    player.L.a(forwardingListener);
                    playerWrapper.A.put(controllerListener, forwardingListener);
                }
                legacySession.u = controllerListener;
                try {
                    // Lets the checked exception of the call below be caught.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from this call is logged and not rethrown, so the session
                    // is still set active below.
                    sessionImpl.k.n(0, playerWrapper);
                } catch (RemoteException e) {
                    V.a_2.d("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((p_2) sessionImpl.o.A).a.setActive(true);
                // The snapshot is built field by field. Each optional part is read only when v
                // reports its command available; otherwise a fixed default is used, such as volume
                // 1.0F, S.O_2.M, S.d_2.i, U.c_2.d or t0_2.b.
                V_2 playerError = playerWrapper.Z();
                H0_2 positionInfo = playerWrapper.A();
                b0_2 oldPositionInfo = playerWrapper.t();
                // t() is read twice, so the old and new position slots of the snapshot hold values
                // taken back to back.
                b0_2 newPositionInfo = playerWrapper.t();
                W_2 playbackParameters = playerWrapper.Y();
                int repeatMode = playerWrapper.b0();
                boolean shuffleModeEnabled = playerWrapper.D();
                playerWrapper.j0();
                b0.D_2 videoPlayer = playerWrapper.z;
                videoPlayer.h1();
                x0_2 videoSize = videoPlayer.H0;
                l0_2 timeline = playerWrapper.T();
                S.O_2 playlistMetadata = playerWrapper.v(18) ? playerWrapper.a0() : S.O_2.M;
                float volume = playerWrapper.v(22) ? playerWrapper.r() : 1.0F;
                S.d_2 playerAudioAttributes = playerWrapper.v(21) ? playerWrapper.C() : S.d_2.i;
                U.c_2 cueGroup;
                if (playerWrapper.v(28)) {
                    playerWrapper.j0();
                    b0.D_2 cuePlayer = playerWrapper.z;
                    cuePlayer.h1();
                    cueGroup = cuePlayer.B0;
                } else {
                    cueGroup = U.c_2.d;
                }
                S.n_2 deviceInfo = playerWrapper.V();
                if (playerWrapper.v(23)) {
                    playerWrapper.j0();
                    playerWrapper.z.h1();
                }
                if (playerWrapper.v(23)) {
                    playerWrapper.j0();
                    playerWrapper.z.h1();
                }
                boolean playWhenReady = playerWrapper.j();
                int suppressionReason = playerWrapper.y();
                int playbackState = playerWrapper.o();
                boolean isPlaying = playerWrapper.e0();
                boolean isLoading = playerWrapper.d0();
                S.O_2 mediaMetadata = playerWrapper.X();
                playerWrapper.j0();
                b0.D_2 seekBackPlayer = playerWrapper.z;
                seekBackPlayer.h1();
                long seekBackIncrement = seekBackPlayer.I0;
                playerWrapper.j0();
                b0.D_2 seekForwardPlayer = playerWrapper.z;
                seekForwardPlayer.h1();
                long seekForwardIncrement = seekForwardPlayer.J0;
                playerWrapper.j0();
                b0.D_2 seekPreviousPlayer = playerWrapper.z;
                seekPreviousPlayer.h1();
                long maxSeekToPreviousPosition = seekPreviousPlayer.K0;
                t0_2 currentTracks = playerWrapper.v(30) ? playerWrapper.U() : t0_2.b;
                playerWrapper.j0();
                r0_2 trackSelectionParameters = playerWrapper.z.I0();
                legacySession.s = new A0_2(playerError, 0, positionInfo, oldPositionInfo, newPositionInfo, 0, playbackParameters, repeatMode, shuffleModeEnabled, videoSize, timeline, 0, playlistMetadata, volume, 1.0F, playerAudioAttributes, 0, cueGroup, deviceInfo, 0,
                        false, playWhenReady, 1, suppressionReason, playbackState, isPlaying, isLoading, mediaMetadata, seekBackIncrement, seekForwardIncrement, maxSeekToPreviousPosition, currentTracks, trackSelectionParameters);
                // s is replaced as a whole before g receives the wrapper's G() result.
                legacySession.g(playerWrapper.G());
                return;
            case 16:
                // Reads the stored result z and requires it to be non-null. Cancellation maps to
                // result code 1 and failure to -1, both logged. The resulting code and extras go
                // back through the ResultReceiver.
                S_2 future = (S_2) target;
                I0_2 sessionResult;
                try {
                    // Lets the checked exceptions of the result lookup be caught.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    sessionResult = (I0_2) future.z;
                    o2.b_2.n(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    V.a_2.m("MediaSessionLegacyStub", "Custom command cancelled", e);
                    sessionResult = new I0_2(1);
                } catch (ExecutionException | InterruptedException e) {
                    V.a_2.m("MediaSessionLegacyStub", "Custom command failed", e);
                    sessionResult = new I0_2(-1);
                }
                Bundle resultExtras = sessionResult.b;
                ((ResultReceiver) argument).send(sessionResult.a, resultExtras);
                return;
            case 17:
                // An IllegalStateException from the lookup or from b() is treated like a normal
                // return, and the task completes with Unit. Any other exception fails the task
                // with that exception.
                String name = (String) target;
                E2.j_2 taskSource = (E2.j_2) argument;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                try {
                    O2.g_2.f(name).b();
                    taskSource.b(unit);
                    return;
                } catch (IllegalStateException e) {
                    taskSource.b(unit);
                    return;
                } catch (Exception e) {
                    taskSource.a(e);
                    return;
                }
            case 18:
                ((f4.g_2) target).b((String) argument);
                return;
            case 19:
                k4.c_2 reply = (k4.c_2) target;
                try {
                    // Obtains the value of the checkForUnsentReports task through B2.b_2.c and
                    // replies with it wrapped in z4.g_2. Any failure, including one raised while
                    // obtaining the value, goes to m4.d_2.a with the same reply.
                    Boolean hasUnsentReports = (Boolean) B2.b_2.c(FirebaseCrashlytics.getInstance().checkForUnsentReports());
                    reply.a(new z4.g_2(hasUnsentReports));
                    return;
                } catch (Exception e) {
                    ((m4.d_2) argument).getClass();
                    m4.d_2.a(reply, e);
                    return;
                }
            case 20:
                k4.c_2 didCrashReply = (k4.c_2) target;
                try {
                    // Uses the same reply pattern as kind 19, but the value is returned directly
                    // rather than taken from a task.
                    Boolean didCrashOnPreviousExecution = FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution();
                    didCrashReply.a(new z4.g_2(didCrashOnPreviousExecution));
                    return;
                } catch (Exception e) {
                    ((m4.d_2) argument).getClass();
                    m4.d_2.a(didCrashReply, e);
                    return;
                }
            case 21:
                k4.c_2 deleteReportsReply = (k4.c_2) target;
                try {
                    // Kinds 21 and 22 reply with Unit once the call returns. Any exception is
                    // passed to m4.d_2.a instead.
                    FirebaseCrashlytics.getInstance().deleteUnsentReports();
                    deleteReportsReply.a(new z4.g_2(kotlin.Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    ((m4.d_2) argument).getClass();
                    m4.d_2.a(deleteReportsReply, e);
                    return;
                }
            case 22:
                k4.c_2 sendReportsReply = (k4.c_2) target;
                try {
                    FirebaseCrashlytics.getInstance().sendUnsentReports();
                    sendReportsReply.a(new z4.g_2(kotlin.Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    ((m4.d_2) argument).getClass();
                    m4.d_2.a(sendReportsReply, e);
                    return;
                }
            case 23:
                handleRtspMessage();
                return;
            case 24:
                // Writes the packet bytes to the sender's z. An exception from the write ends the
                // action without being rethrown on either path.
                n0.y_2 channelSender = (n0.y_2) target;
                byte[] packet = (byte[]) argument;
                channelSender.getClass();
                try {
                    channelSender.z.write(packet);
                    return;
                } catch (Exception e) {
                    if (!channelSender.C.E) {
                        return;
                    }
                    return;
                }
            case 25:
                o4.f_2 flusher = (o4.f_2) target;
                E2.j_2 flushTaskSource = (E2.j_2) argument;
                try {
                    // The task completes with null after h() returns, or fails with whatever
                    // exception h() threw.
                    flusher.h();
                    flushTaskSource.b(null);
                    return;
                } catch (Exception e) {
                    flushTaskSource.a(e);
                    return;
                }
            case 26:
                ((f4.g_2) target).b((ArrayList) argument);
                return;
            case 27:
                // Kinds 27 and 28 delegate to static helpers of the Chromium network classes,
                // passing the stored target and argument.
                NetworkChangeNotifierAutoDetect.a((NetworkChangeNotifierAutoDetect) target, (Runnable) argument);
                return;
            case 28:
                ProxyChangeListener.a((ProxyChangeListener) target, (Intent) argument);
                return;
            default:
                // Any kind outside 0 to 28, including negative values, lands here. The target is
                // treated as u_2 and the argument as an Intent.
                ProxyChangeListener.b(((org.chromium.net.u_2) target).a, ProxyChangeListener.d((Intent) argument));
                return;
        }
    }

    /**
     * Builds a kind 14 action from the session and the runnable. When run, the session is only
     * null-checked and the runnable is then run directly.
     */
    public CallbackRunnable(l1.G_2 session, l1.v_2 controller, Runnable runnable) {
        this.kind = 14;
        this.target = session;
        this.argument = runnable;
    }

    /**
     * Builds a kind 24 action from the sender and data. When run, it writes data through the
     * sender's z.
     */
    public CallbackRunnable(n0.y_2 sender, byte[] data, ImmutableList lines) {
        this.kind = 24;
        this.target = sender;
        this.argument = data;
    }
}
