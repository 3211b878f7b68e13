/*
 * Receives a request's outcome: the body string on success, nothing on failure.
 */
package app.offerwall;

public interface ResultCallback<T>{
	void onSuccess(String respose);
	void onFailure();
}
