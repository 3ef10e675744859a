/*
 * Launches MainActivity and sends deviceInfo on the ethio_player channel, checking that the
 * attached plugin answers with a map whose lowRam entry is a Boolean.
 */
package app.player;

import static org.junit.Assert.assertTrue;

import com.lematsystems.sports.MainActivity;

import testing.Replies;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EthioPlayerPluginTest {
    @Test
    public void deviceInfoAnswersThroughTheAttachedPlugin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Replies reply = new Replies();
        activity.messenger.send("ethio_player", "deviceInfo", null, reply);
        assertTrue(((Map<?, ?>) reply.value).get("lowRam") instanceof Boolean);
    }
}
