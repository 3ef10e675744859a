package app.player

/** Hands the session's DRM session manager to its HLS (kind 0) or DASH (kind 1) source factory. */
class DrmProvider(val manager: g0.g_2, val kind: Int) : drm.DrmSessionManagerProvider {
  override fun get(mediaItem: S.L_2): g0.g_2 = manager
}
