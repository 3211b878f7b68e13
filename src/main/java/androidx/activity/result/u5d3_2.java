package androidx.activity.result;

import okhttp3.Response;

/**
 * The app's own callback base of its OkHttp requests (app.offerwall), which the code names under
 * this obfuscated name: א parses the response, ה validates it, ד takes the parsed result, ג an
 * error, and ב runs after either.
 */
public abstract class u5d3_2 {

    public abstract Object א(Response response) throws Exception;

    public boolean ה(Response response) {
        return response.isSuccessful();
    }

    public void ב() {
    }

    public void ג(Exception e) {
    }

    public abstract void ד(Object result);
}
