// Stand-in for media3's ExoMediaDrm.KeyRequest: the request data and the license server url.
package drm;

public final class KeyRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public KeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
