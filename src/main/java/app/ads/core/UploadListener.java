package app.ads.core;

/**
 * Set on InstallReferrerClient by the application; while it is set, the referrer is uploaded
 * (UploadTask), and marked uploaded once a send succeeds.
 */
public final class UploadListener {
}
