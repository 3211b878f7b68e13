/*
 * Action that, when run, releases the target player's resource if it has one and otherwise does
 * nothing.
 */
package app.ads.core;

public final class ReleaseAction implements Action {
   public final Player target;

   public ReleaseAction(Player target) {
      this.target = target;
   }

   @Override
   public final void run() {
      Player player = this.target;
      if (player.getResource() != null) {
         player.getResource().release();
      }
   }
}
