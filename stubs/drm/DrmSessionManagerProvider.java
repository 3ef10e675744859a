// Stand-in for media3's DrmSessionManagerProvider: the DRM session manager for a media item.
package drm;

public interface DrmSessionManagerProvider {
    g0.g_2 get(S.L_2 mediaItem);
}
