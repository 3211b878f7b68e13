/*
 * Submits an invite code to the backend and reports the outcome to the callback that scheduled it.
 * run builds request 10006 with the code under "invite_code" and takes the ResponseStore that
 * build() returns. It then wraps the outcome in a Group.StringGroup: on success the box carries
 * the submitted code, otherwise only the error. InviteSubmitCallback creates this task and runs it
 * on BackgroundExecutor, then receives the box through notifyListener.
 */
package app.invite3;

import java.util.Objects;

import app.invite.vm.Group;
import app.net.api.ResponseStore;
import app.params.ApiRequestBuilder;
import app.request.simple.SimpleResultBox;

public final class InviteCodeSubmitTask implements Runnable {


    public final InviteSubmitCallback callback;
    public final String inviteCode;

    public InviteCodeSubmitTask(InviteSubmitCallback inviteSubmitCallback, String code) {
        this.callback = inviteSubmitCallback;
        this.inviteCode = code;
    }


    @Override
    public final void run() {
        // A null callback fails here with NullPointerException, before any request is built or
        // sent.
        Objects.requireNonNull(callback);
        SimpleResultBox<String> simpleResultBox = new Group.StringGroup();

        ApiRequestBuilder httpApiInviteCode = new ApiRequestBuilder(10006);
        httpApiInviteCode.params.put("invite_code",inviteCode);

        ResponseStore responseStore = httpApiInviteCode.build();

        if (responseStore.hasAnySuccess()) {
            simpleResultBox.setValue(inviteCode);
            // The current error text is kept even on success, because InviteSubmitHandler shows
            // errorMessage as the title when the box has a value.
            simpleResultBox.errorMessage = responseStore.getCurrentError();
        } else {
            simpleResultBox.setError(responseStore.getCurrentError());
        }
        // Both outcomes go out through the same listener path, so the presenter decides between
        // them by checking hasValue.
        callback.notifyListener(simpleResultBox);

    }
}
