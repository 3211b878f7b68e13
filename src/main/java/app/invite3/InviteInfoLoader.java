/*
 * Loads one page of InviteRecord items through request 10005 and never returns null. It asks for
 * 20 items per page and passes the caller's offset and cursor through, so paging state stays with
 * the PagedLoadAction caller.
 */
package app.invite3;

import java.lang.reflect.Type;

import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.ResponseStore;
import app.params.ApiRequestBuilder;
import app.task.model.InviteRecord;
import list.callback.PagedLoadAction;

public final class InviteInfoLoader extends PagedLoadAction<InviteRecord> {
    @Override
    public final PageResult<InviteRecord> loadPage(int offset, String cursor) {

        ApiRequestBuilder httpApiInviteInfo = new ApiRequestBuilder(10005);
        // Page size is fixed at 20; offset and cursor come unchanged from the caller.
        httpApiInviteInfo.setQuery(10005, offset, 20, cursor);

        Type[] modelTypes = new Type[]{InviteRecord.class};
        // Declares the response as a PageResult of InviteRecord so the store can type its current
        // result.
        httpApiInviteInfo.type =  new PageResultType(modelTypes);

        ResponseStore responseStore = httpApiInviteInfo.build();

        PageResult<InviteRecord> pageResult = responseStore.getCurrentResult();

        // A missing result becomes an empty PageResult, so the list layer gets an empty page
        // instead of null.
        PageResult<InviteRecord> result =
                (null == pageResult ? new PageResult<>() : pageResult);

        return result;
    }
}
