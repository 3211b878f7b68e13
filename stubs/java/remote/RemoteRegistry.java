package remote;

/**
 * Stand-in for the merged SDK's remote flag registry (read by util.CompatUtils.get and
 * customtabs.GifDrawableEncoder.get): two flags, unset until given values.
 */
public final class RemoteRegistry {

    public static final RemoteRegistry INSTANCE = new RemoteRegistry();

    public final Flags flags = new Flags();

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        public volatile Object cache;
        public volatile Object value;

        public Object getCache() {
            return cache;
        }

        public Object getValue() {
            return value;
        }
    }
}
