/*
 * Generic simple result box whose update-info variant adds a visible flag that starts false.
 */
package app.invite.vm;

import app.request.simple.SimpleResultBox;
import app.task3.UpdateCommand;

public class Level<M> extends SimpleResultBox<M> {

    public static final class ActiveLevel extends Level<UpdateCommand.UpdateInfo> {
        public boolean visible = false;
    }

}
