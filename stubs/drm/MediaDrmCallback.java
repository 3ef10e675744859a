// Stand-in for media3's MediaDrmCallback: performs key and provision requests for a DRM session.
package drm;

import java.util.UUID;

public interface MediaDrmCallback {
    LicenseResponse createProvisionRequest(ProvisionRequest request) throws LicenseException;

    LicenseResponse createLicenseRequest(UUID uuid, KeyRequest request) throws LicenseException;
}
