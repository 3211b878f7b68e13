package app.reflect;

import java.io.Serializable;

public final class IntRef implements Serializable {
    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }

    public int element;
}
