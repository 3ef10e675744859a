// Stand-in for a DRM server's response body.
package drm;

public final class LicenseResponse {
    public final byte[] data;

    public LicenseResponse(byte[] data) {
        this.data = data;
    }
}
