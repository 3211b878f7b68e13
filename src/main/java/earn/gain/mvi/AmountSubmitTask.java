/*
 * Submits an amount with command 10007 and reports the outcome as a StringSettings result to the
 * loader that created the task; GainListLoader runs it through BackgroundExecutor when it receives
 * an IndexedBox.
 */
package earn.gain.mvi;

import java.util.Objects;

import app.dialog.WeakListenerHolder;
import app.holder.Box;
import app.invite.vm.GainResultBox.StringSettings;
import app.net.api.ResponseStore;
import app.params.ApiRequestBuilder;
import app.request.simple.SimpleResultBox;

public final class AmountSubmitTask implements Runnable {

    public final GainListLoader task;
    public final Box.IndexedBox pendingRequest;

    public AmountSubmitTask(GainListLoader task, Box.IndexedBox pendingRequest) {
        this.task = task;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public final void run() {
        WeakListenerHolder listener = task;
        Box.IndexedBox holder = pendingRequest;
        // Fails with NullPointerException before any request is built if the task is null.
        Objects.requireNonNull(listener);
        ApiRequestBuilder builder = new ApiRequestBuilder(10007);
        Integer amount = holder.index;
        builder.params.put("amount", amount);
        ResponseStore response = builder.build();
        SimpleResultBox amountState = new StringSettings();
        if (response.hasAnySuccess()){
            // On success the value is an empty string and the server's message is still copied,
            // since GainViewModel reads errorMessage in both outcomes.
            amountState.setValue("");
            amountState.errorMessage =response.getCurrentError();
        }else {
            amountState.setError(response.getCurrentError());
        }

        // Send result to the listener
        listener.notifyListener(amountState);
    }
}
