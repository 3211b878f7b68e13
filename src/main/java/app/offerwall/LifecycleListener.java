/*
 * Seven lifecycle callbacks, from onCreate through onDestroy, none taking arguments.
 */
package app.offerwall;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onRestart();

    void onCreate();

}
