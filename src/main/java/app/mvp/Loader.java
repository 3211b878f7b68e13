package app.mvp;

/**
 * clearTargets forgets the targets added so far; load passes one ResultBox to every added target.
 */
public interface Loader {

    void clearTargets();

    void addTarget(Target target);

    void load(ResultBox<?> data);
}
