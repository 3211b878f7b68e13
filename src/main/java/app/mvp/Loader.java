package app.mvp;

/**
 * start begins a load; load passes one ResultBox to every added target.
 */
public interface Loader {

    void start();

    void addTarget(Target target);

    void load(ResultBox<?> data);
}
