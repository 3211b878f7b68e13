package app.offerwall;

/**
 * Process-wide cache of CustomTabsManager: the package of the browser that serves custom tabs,
 * found once.
 */
public final class TimerController {

    public static String customTabsPackage;
}
