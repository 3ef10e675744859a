// Stand-in for media3's LocalMediaDrmCallback: answers every key request with the keys it holds.
package b3;

import drm.KeyRequest;
import drm.LicenseResponse;
import drm.MediaDrmCallback;
import drm.ProvisionRequest;

import java.util.UUID;

public class o_2 implements MediaDrmCallback {
    public final byte[] keyResponse;
    /** In its other role under this name (a media3 HLS callback holder): the value it keeps. */
    public Object A;

    public o_2(byte[] keyResponse) {
        this.keyResponse = keyResponse;
    }

    @Override
    public LicenseResponse createProvisionRequest(ProvisionRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LicenseResponse createLicenseRequest(UUID uuid, KeyRequest request) {
        return new LicenseResponse(keyResponse);
    }
}
