/*
 * Result box that flags success or error; setError keeps any earlier value and setValue keeps any
 * earlier message.
 */
package app.request.simple;

import app.mvp.ResultBox;

public class SimpleResultBox<D> extends ResultBox<D> {

    public String errorMessage;
    public boolean hasValue;

    public final void setError(String errorMessage) {
        this.hasValue = false;
        this.errorMessage = errorMessage;
    }

    public final void setValue(D value) {
        this.hasValue = true;
        this.value = value;
    }
}
