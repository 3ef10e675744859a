// Stand-in for media3's AudioCapabilities: the encodings the output supports and its maximum channel count.
package d0;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.TreeSet;

public final class b_2 {
    private static final int ENCODING_PCM_16BIT = 2;

    /** The encodings of the default capabilities: 16-bit PCM. */
    public static final ImmutableList<Integer> e = ImmutableList.of(ENCODING_PCM_16BIT);

    public final TreeSet<Integer> encodings = new TreeSet<>();
    public final int maxChannelCount;

    public b_2(Iterable encodings, int maxChannelCount) {
        for (Object encoding : encodings) {
            this.encodings.add((Integer) encoding);
        }
        this.maxChannelCount = maxChannelCount;
    }

    /**
     * The capabilities of the routed device, else of a plugged HDMI output (the sticky HDMI intent), else
     * 16-bit PCM stereo; any HDMI device in devices adds its encodings and channel counts.
     */
    public static b_2 b(Context context, Intent hdmiIntent, S.d_2 audioAttributes, AudioDeviceInfo routedDevice, List devices) {
        // Context and audioAttributes go unused in this stub, unlike media3, which uses the
        // attributes to query the platform's direct-playback support.
        TreeSet<Integer> encodings = new TreeSet<>();
        int maxChannels = 0;
        if (routedDevice != null) {
            for (int encoding : routedDevice.getEncodings()) {
                encodings.add(encoding);
            }
            for (int channels : routedDevice.getChannelCounts()) {
                maxChannels = Math.max(maxChannels, channels);
            }
        } else if (hdmiIntent != null && hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] plugged = hdmiIntent.getIntArrayExtra("android.media.extra.ENCODINGS");
            if (plugged != null) {
                for (int encoding : plugged) {
                    encodings.add(encoding);
                }
            }
            maxChannels = hdmiIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
        }
        if (devices != null) {
            for (Object device : devices) {
                AudioDeviceInfo info = (AudioDeviceInfo) device;
                int type = info.getType();
                if (type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_HDMI_ARC || type == AudioDeviceInfo.TYPE_HDMI_EARC) {
                    for (int encoding : info.getEncodings()) {
                        encodings.add(encoding);
                    }
                    for (int channels : info.getChannelCounts()) {
                        maxChannels = Math.max(maxChannels, channels);
                    }
                }
            }
        }
        if (encodings.isEmpty()) {
            for (Object encoding : e) {
                encodings.add((Integer) encoding);
            }
        }
        return new b_2(encodings, maxChannels == 0 ? 2 : maxChannels);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).encodings.equals(encodings) && ((b_2) other).maxChannelCount == maxChannelCount;
    }

    @Override
    public int hashCode() {
        return encodings.hashCode() * 31 + maxChannelCount;
    }
}
