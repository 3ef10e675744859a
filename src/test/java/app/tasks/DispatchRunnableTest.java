/*
 * Robolectric tests run DispatchRunnable with different leading numbers and arguments and check
 * what each run leaves behind. Code 10 updates a monitor from the shadowed network and telephony
 * state. Codes 12 and 14 release a lock on a named thread, and only while a flag is still set.
 * Code 22 applies a playback update to a player. Main-looper idling after each run lets posted
 * work finish before the asserts.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import org.robolectric.RuntimeEnvironment;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void networkTypeTable() {
        // Task 9's receiver gets the sticky connectivity broadcast sent before it, so the type is known at once.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        ctx.sendStickyBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        V.y_2 monitor = new V.y_2(ctx);
        // Idling delivers the sticky broadcast to the monitor's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, monitor.b());
        ShadowTelephonyManager phone = shadowOf(ctx.getSystemService(TelephonyManager.class));
        // Display info override 0 is set before the table, and the last case changes it to 3.
        phone.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
        // type, subtype, code; type -1 = not connected
        int[][] table = {{-1, 0, 1}, {1, 0, 2}, {0, 1, 3}, {0, 3, 4}, {4, 15, 4}, {0, 20, 9}, {0, 18, 2},
                {0, 16, 6}, {9, 0, 7}, {7, 0, 8}, {0, 13, 5}, {6, 0, 5}};
        for (int[] row : table) {
            // -5 matches no code in the table, so a run that failed to update the monitor shows up
            // as a mismatch.
            monitor.d(-5);
            shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, row[0], row[1], row[0] >= 0,
                    row[0] >= 0 ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            new DispatchRunnable(10, new V.x_2(0, monitor), ctx).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(row[0] + "/" + row[1], row[2], monitor.b());
        }
        // 4G reported as LTE is told apart from 5G NSA by the display info
        phone.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 3));
        new DispatchRunnable(10, new V.x_2(0, monitor), ctx).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, monitor.b());
    }

    static Thread named(String name) {
        // Returns the first live thread with exactly this name, or null when there is none.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void locksReleasedOnNamedThreadOnlyWhileFlagSet() throws Exception {
        PowerManager.WakeLock wake = ctx.getSystemService(PowerManager.class).newWakeLock(1, "t");
        WifiManager.WifiLock wifi = ctx.getSystemService(WifiManager.class).createWifiLock(3, "t");
        // Both locks are held first so that a release can be seen through isHeld.
        wake.acquire();
        wifi.acquire();
        Object[][] cases = {{12, wake, "ExoPlayer:WakeLockManager"}, {14, wifi, "ExoPlayer:WifiLockManager"}};
        for (Object[] c : cases) {
            m1.v_2 holder = new m1.v_2(c[1]);
            // With the flag false, the run must start no thread under that name.
            new DispatchRunnable((int) c[0], new V.U_2(holder), new AtomicBoolean(false)).run();
            assertNull(named((String) c[2]));
            for (boolean keepSet : new boolean[] {false, true}) {
                AtomicBoolean flag = new AtomicBoolean(true);
                Thread t;
                // The flag changes while the test holds holder's monitor, so a thread that locks
                // holder sees only the final value.
                synchronized (holder) {
                    new DispatchRunnable((int) c[0], new V.U_2(holder), flag).run();
                    t = named((String) c[2]);
                    flag.set(keepSet);
                }
                t.join(1000);
                // A cleared flag must leave the lock held, and a flag still set must release it.
                // The false case runs first because the lock can be released only once.
                assertEquals(!keepSet, c[1] == wake ? wake.isHeld() : wifi.isHeld());
            }
        }
    }

    @Test
    public void playbackInfoAppliedWhenPendingReachesZero() {
        b0.l builder = new b0.l(ctx);
        builder.f = new b0.k_2(0, null);
        builder.g = new b0.k_2(1, new v0.i_2(ctx, new HashMap<>()));
        b0.D_2 player = builder.a();
        S.l0_2 item = new S.l0_2(new S.k0_2());
        player.O.add(new b0.A_2("u", S.l0_2.EMPTY));
        b0.i0_2 info = new b0.i0_2(new b0.n0_2(new S.l0_2[] {item}), new r0.C_2("u"), 0, 0);
        // The pending count goes 2 → 1 with the first update, so info is not yet applied, and then
        // 1 → 0 with the second, which applies it.
        player.i0 = 2;
        new DispatchRunnable(22, player, new b0.K_2(1, true, 3, info)).run();
        assertEquals(1, player.i0);
        assertEquals(3, player.j0);
        assertTrue(player.k0);
        assertNotSame(info, player.M0);
        new DispatchRunnable(22, player, new b0.K_2(1, false, 0, info)).run();
        assertSame(info, player.M0);
        assertFalse(player.k0);
        // Once applied, the entry in O takes the item from the update's timeline.
        assertSame(item, ((b0.A_2) player.O.get(0)).c);
        // the timeline turning empty resets the masking index and position
        player.N0 = 4;
        player.O0 = 9;
        new DispatchRunnable(22, player, new b0.K_2(0, false, 0, new b0.i0_2(S.l0_2.EMPTY, new r0.C_2(null), 0, 0))).run();
        assertEquals(-1, player.N0);
        assertEquals(0, player.O0);
        // the first non-empty timeline after an empty one is no position discontinuity
        boolean[] reported = {true};
        // This anonymous subclass records the discontinuity flag f1 receives before passing the
        // call on.
        b0.D_2 fresh = new b0.D_2(builder) {
            @Override
            public void f1(b0.i0_2 i, int r, boolean discontinuity, int d, long p, int w, boolean c) {
                reported[0] = discontinuity;
                super.f1(i, r, discontinuity, d, p, w, c);
            }
        };
        fresh.O.add(new b0.A_2("u", S.l0_2.EMPTY));
        // The update passes true, yet f1 must report no discontinuity.
        new DispatchRunnable(22, fresh, new b0.K_2(0, true, 0, new b0.i0_2(new b0.n0_2(new S.l0_2[] {item}), new r0.C_2("u"), 5, 5))).run();
        assertFalse(reported[0]);
    }
}
