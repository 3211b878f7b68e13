package com.fenreria.taptime;

/**
 * Runs on the main looper and passes the ad ID that FenreriaTaptimeManger$1 fetched into collectData.
 */
public final class FenreriaTaptimeManger$1$1 implements Runnable {
    public final FenreriaTaptimeManger$1 outer;
    public final String adId;

    public FenreriaTaptimeManger$1$1(FenreriaTaptimeManger$1 outer, String s) {
        this.outer = outer;
        this.adId = s;
    }

    @Override
    public final void run() {
        FenreriaTaptimeManger$1 fenreriaTaptimeManger = this.outer;
        fenreriaTaptimeManger.manager.collectData(fenreriaTaptimeManger.context, this.adId);
    }
}
