/*
 * Records an array of shown offer ids in the tracker under the id2 lock, the array form of
 * DataLoadTask's kind 0 path. Null or empty input forces a flush of whatever is already pending;
 * otherwise new ids are queued and flush decides whether to send.
 */
package app.account;

public final class ShownIdsTask implements Runnable {
    public final int[] ids;

    public ShownIdsTask(int[] ids) {
        this.ids = ids;
    }

    public final void run() {
        int[] ids = this.ids;
        synchronized (OfferEventTracker.id2) {
            if (ids == null || ids.length == 0) {
                OfferEventTracker.flush(true);
            } else {
                for (int id : ids) {
                    if (!OfferEventTracker.id2.contains(id) && !OfferEventTracker.id1.contains(id)) {
                        OfferEventTracker.id2.add(id);
                    }
                }

                OfferEventTracker.flush(false);
            }

        }
    }
}
