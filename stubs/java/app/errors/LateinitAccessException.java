package app.errors;

/**
 * Stand-in for Kotlin's UninitializedPropertyAccessException (Kotlin's library is not on the class
 * path), thrown by app.reflect.AppUtils.throwUninitializedProperty.
 */
public class LateinitAccessException extends RuntimeException {

    public LateinitAccessException(String message) {
        super(message);
    }
}
