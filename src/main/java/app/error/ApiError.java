package app.error;

/**
 * The error of a failed load, handed to ResultCallback.onError.
 */
public class ApiError {
}
