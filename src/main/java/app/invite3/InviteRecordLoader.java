/*
 * Fetches invite summaries through request 10201, 10 per page, and splits them in two. The first
 * three items go to listeners in a Mapping.ListMapping box, and the page returned to the list
 * keeps only the items from index 3 on. After the split it also publishes the session user
 * (OwnerMapping) and app config (ItemMapping). InviteStatePresenter.onResult handles all three box
 * types and stores each in a different Detail field.
 */
package app.invite3;

import java.lang.reflect.Type;
import java.util.List;

import app.account.AuthApi;
import app.config.SessionConfig;
import app.invite.vm.Mapping;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.ValueHolder;
import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.ResponseStore;
import app.params.ApiRequestBuilder;
import app.request.simple.SimpleResultBox;
import app.task.model.InviteSummary;
import list.callback.PagedLoadAction;

public final class InviteRecordLoader extends PagedLoadAction<InviteSummary> {
    @Override
    public final PageResult<InviteSummary> loadPage(int offset, String cursor) {
        ApiRequestBuilder httpApiInviteRecord = new ApiRequestBuilder(10201);

        Type[] modelTypes = new Type[]{InviteSummary.class};
        httpApiInviteRecord.type = new PageResultType(modelTypes);
        // Page size here is 10, not the 20 used for invite info pages.
        httpApiInviteRecord.setQuery(10201, offset, 10, cursor);

        ResponseStore responseStore = httpApiInviteRecord.build();

        // Reads the result stored under the same request id 10201.
        PageResult<InviteSummary> result = responseStore.getResult(10201);

        UserInfo userInfo = SessionConfig.baseInfo;

        // When a session user exists, its token login runs after the page fetch and before any box
        // is published.
        if (null != userInfo) {
            AuthApi loginApi = new AuthApi();
            loginApi.loginWithToken(userInfo.getToken());
        }

        if (result == null) {
            result = new PageResult<>();
        }

        // Example: with 5 items, subList holds items 0–2 and the returned page keeps items 3–4.
        // With exactly 3 items the page gets an empty list.
        List itemLists = result.getItems();

        List subList = null;
        List inviteInfoOperationList = null;

        try {
            // If getItems returns null, size() throws here, the exception is caught and subList
            // stays null.
            subList = itemLists.size() >= 3 ?
                    itemLists.subList(0, 3) : itemLists.subList(0, itemLists.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (itemLists != null && !itemLists.isEmpty()) {
            try {
                // With fewer than 3 items the range 3..size is invalid and throws. The exception
                // is caught and the page's items are set to null.
                inviteInfoOperationList = itemLists.subList(3, itemLists.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The returned page holds only the items after the first three, which listeners receive
        // separately.
        result.setItems(inviteInfoOperationList);

        SimpleResultBox<List<InviteSummary>> simpleResultBox =
                new Mapping.ListMapping();

        if (responseStore.hasAnySuccess()) {
            // The first three items are published only when the response reports success.
            simpleResultBox.setValue(subList);
            simpleResultBox.errorMessage = responseStore.getCurrentError();
        } else {
            simpleResultBox.setError(responseStore.getCurrentError());
        }
        notifyListener(simpleResultBox);

        // SessionConfig.baseInfo is read again so the box holds the value current after the token
        // login call above.
        userInfo = SessionConfig.baseInfo;
        SimpleResultBox<UserInfo> userInfoBox = new Mapping.OwnerMapping();

        if (null != userInfo) {
            userInfoBox.setValue(userInfo);
        } else {
            // An empty error marks "no user"; InviteStatePresenter only checks hasValue, so the
            // text is never shown.
            userInfoBox.setError("");
        }
        notifyListener(userInfoBox);

        AppConfig accountInfo = SessionConfig.accountInfo;
        SimpleResultBox<AppConfig> accountInfoBox = new Mapping.ItemMapping();

        if (null != accountInfo) {
            accountInfoBox.setValue(accountInfo);
        } else {
            accountInfoBox.setError("");
        }

        // All three boxes are published before the page is returned to the paging layer.
        notifyListener(accountInfoBox);
        return result;
    }

    @Override
    public final void onResult(ValueHolder<?> event) {
        super.onResult(event);
    }
}
