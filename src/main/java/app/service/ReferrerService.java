package app.service;

/**
 * Set on InstallReferrerClient by the application; while it is set, the referrer stored in
 * ReferrerPreferences is used and uploaded.
 */
public final class ReferrerService {
}
