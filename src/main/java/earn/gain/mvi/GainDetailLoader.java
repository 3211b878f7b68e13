/*
 * Loads pages of WithdrawRecord with command 10004, ten per page. Before returning each page it
 * sends the response's title to the listener as a StringOptions result.
 */
package earn.gain.mvi;

import app.invite.vm.Options.StringOptions;
import app.mvp.ValueHolder;
import app.net.api.PageResult;
import app.net.api.ResponseStore;
import app.params.ApiRequestBuilder;
import app.request.simple.SimpleResultBox;
import app.task.model.WithdrawRecord;
import app.task.response.TitledOption;
import list.callback.PagedLoadAction;

public final class GainDetailLoader extends PagedLoadAction<WithdrawRecord> {
    @Override
    public final void onResult(ValueHolder<?> result) {
        super.onResult(result);
    }

    @Override
    public final PageResult<WithdrawRecord> loadPage(int startIndex, String sort) {
        final ApiRequestBuilder builder = new ApiRequestBuilder(10004, TitledOption.class);
        builder.setQuery(10004,startIndex,10,sort);
        ResponseStore response = builder.build();
        final SimpleResultBox tokenState = new StringOptions();
        TitledOption tokenWrapper = (TitledOption) response.getCurrentResult();
        // The title is published only when the call succeeded and produced a TitledOption;
        // otherwise the listener gets the error instead.
        if (response.hasAnySuccess() && tokenWrapper != null) {
            tokenState.errorMessage =response.getCurrentError();
            tokenState.setValue(tokenWrapper.getTitle());
        }else {
            tokenState.setError(response.getCurrentError());
        }

        // Send result to the listener
        notifyListener(tokenState);
        // On success the TitledOption itself serves as the page; on failure an empty PageResult is
        // returned.
        return response.hasAnySuccess() ? (TitledOption) response.getCurrentResult() : new PageResult<WithdrawRecord>();
    }

}
