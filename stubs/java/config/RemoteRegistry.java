package config;

/**
 * Stand-in for the merged SDK's remote flag registry (read by app.offerwall.JsRequestParser.fetch): one
 * flag, unset until given a value.
 */
public final class RemoteRegistry {

    public static final RemoteRegistry INSTANCE = new RemoteRegistry();

    public final Flag flag = new Flag();

    public Flag fetch() {
        return flag;
    }

    public static final class Flag {
        public volatile Object value;

        public Object resolve() {
            return value;
        }
    }
}
