/*
 * Queues an EventSendTask on the shared OfferEventTracker pool, so the caller returns at once.
 */
package app.account;

public final class EventSender {

  public static void send(String type, String data) {
    OfferEventTracker.execute(new EventSendTask(type, data));
  }
}
