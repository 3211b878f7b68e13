package app.tasks;

/**
 * Stand-in for the crash-reporting SDK's settings-fetch listener merged into app.config.SessionConfig.
 */
public interface SettingsListener {
    Object onSettingsResult(TaskResult result);
}
