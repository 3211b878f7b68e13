package app.remote;

/**
 * Stand-in for the merged SDK's remote flag registry read by app.config.SessionConfig.get: one
 * flag, 0 until given a value.
 */
public final class RemoteRegistry {
    public static final RemoteRegistry instance = new RemoteRegistry();
    public final Flag flag = new Flag();

    public Flag current() {
        return flag;
    }

    public static final class Flag {
        public volatile Object value = 0;

        public Object getValue() {
            return value;
        }
    }
}
