package ads;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the ad SDK's loader (ad services are not rebuilt): no ad service answers, so its
 * queue of results stays empty and app.offerwall.JsRequestParser.requestWithTimeout ends with the empty
 * result.
 */
public final class AdLoader {

    public final BlockingQueue<AdResult> results = new LinkedBlockingQueue<>();

    public AdLoader(Context context, String slotId, String adType) {
    }

    public static AdResult emptyResult() {
        return new AdResult();
    }
}
