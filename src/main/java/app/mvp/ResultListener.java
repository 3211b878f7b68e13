/*
 * Callback told when a Loader starts and given each ValueHolder result.
 */
package app.mvp;

public interface ResultListener  {

    void onStart(Loader loader);

    void onResult(ValueHolder<?> data);
}
