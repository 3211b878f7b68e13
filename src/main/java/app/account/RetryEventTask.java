/*
 * Sends one tracker event through OfferEventTracker.sendEvent. It makes up to three attempts with
 * a two-second pause after each failure and drops the event if all three fail.
 */
package app.account;

public final class RetryEventTask implements Runnable {

  public final String type;

  public final int[] dataIds;

  public final int time;

  public final String remark;

  public RetryEventTask(String type, int[] dataIds, int time, String remark) {
    this.type = type;
    this.dataIds = dataIds;
    this.time = time;
    this.remark = remark;
  }

  public final void run() {
    String type = this.type;
    int[] dataIds = this.dataIds;
    int time = this.time;
    String remark = this.remark;

    // While the session country code is empty, every attempt returns false, so such events use all
    // three tries and are then lost.
    for (int retries = 3; retries > 0; --retries) {
      if (OfferEventTracker.sendEvent(type, dataIds, time, remark)) {
        break;
      }

      try {
        Thread.sleep(2000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
