/*
 * Loads reward options for the gain page in one batched call that also fetches the user balance
 * and a page of announcements. loadPage builds a TypedParams with three commands, converts it into
 * a ListRequest plus a command-to-type table, and runs it. It then notifies the listener twice,
 * first with an ExtendedSettings header state and then with a ListSettings bank list, before
 * returning the amount list as the page. onResult hands any IndexedBox to an AmountSubmitTask on
 * BackgroundExecutor, which reports back through this same listener.
 */
package earn.gain.mvi;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.config.SessionConfig;
import app.events.BackgroundExecutor;
import app.holder.Box;
import app.invite.vm.GainResultBox.ExtendedSettings;
import app.invite.vm.GainResultBox.ListSettings;
import app.model4.UserBalance;
import app.mvp.ValueHolder;
import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.params.TypedParams;
import app.request.ListRequest;
import app.task.model.Announcement;
import app.task.model.RewardOption;
import app.task.response.WithdrawInfo;
import list.callback.PagedLoadAction;

public final class GainListLoader extends PagedLoadAction<RewardOption> {
    @Override
    public final void onResult(ValueHolder<?> result) {
        super.onResult(result);
        // Only IndexedBox results start a submission; every result still goes to the superclass
        // first.
        if (result instanceof Box.IndexedBox) {
            BackgroundExecutor.execute(new AmountSubmitTask(this, (Box.IndexedBox) result));
        }
    }

    @Override
    public final PageResult<RewardOption> loadPage(int startIndex, String sort) {
        // Request multiple optional items
        TypedParams batchRequest = new TypedParams();
        // Add main data request
        batchRequest.addType(10204, WithdrawInfo.class);
        batchRequest.putValue(10204, "cmd", 10204);
        batchRequest.putValue(10204, "page", startIndex);
        // The same page size of 30 is used for the main list and the announcement list.
        Integer pageSize = 30;
        batchRequest.putValue(10204, "pagesize", pageSize);
        batchRequest.putValue(10204, "lastid", sort);
        // Add optional requests
        batchRequest.addType(10003, UserBalance.class);
        // The announcement command is registered by hand: its key goes into keys and a
        // PageResultType over Announcement goes into types, so its result is read as a page of
        // announcements rather than a single object.
        ArrayList commandList = batchRequest.keys;
        Integer announcementCmd = 10101;
        commandList.add(announcementCmd);
        ArrayMap typeMap = batchRequest.types;
        Type[] types = {Announcement.class};
        typeMap.put(announcementCmd, new PageResultType(types));
        batchRequest.putValue(10101, "cmd", announcementCmd);
        // Announcements are always read from page 1, whatever page of rewards is being loaded.
        batchRequest.putValue(10101, "page", 1);
        batchRequest.putValue(10101, "pagesize", pageSize);

        // Collect the parameters of every command, each tagged with its "cmd"
        ArrayMap paramMap = batchRequest.values;
        ArrayList paramList;
        // With no stored parameters paramList stays null and the loop that adds parameters to the
        // request is skipped.
        if (paramMap != null && paramMap.size() != 0) {
            paramList = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) paramMap.entrySet()) {
                Integer key = (Integer) entry.getKey();
                Map value = (Map) entry.getValue();
                // This writes into the map held by batchRequest, so the cmd key also ends up in
                // the stored parameters.
                value.put("cmd", key);
                paramList.add(value);
            }
        } else {
            paramList = null;
        }
        ArrayList commands = batchRequest.keys;
        ArrayMap typeMapping = batchRequest.types;
        ListRequest.ListRequestBuilder listBuilder = ListRequest.create();
        listBuilder.builder.mode = 1;
        if (paramList != null && paramList.size() != 0) {
            Iterator iterator = paramList.iterator();
            while (iterator.hasNext()) {
                listBuilder.addParams((Map) iterator.next());
            }
        }
        if (commands != null && commands.size() > 0) {
            for (Integer command : (ArrayList<Integer>) commands) {
                listBuilder.findOrCreateCmd(command);
            }
        }
        ApiRequest requestBuilder = new ApiRequest();
        requestBuilder.builder = listBuilder.builder;
        // Every command's expected type is copied into a SparseArray keyed by command number, so
        // each result can be read back as the class registered for it.
        if (typeMapping != null && typeMapping.size() > 0) {
            for (Integer command : (Set<Integer>) typeMapping.keySet()) {
                if (command != null) {
                    int cmd = command;
                    Type type = (Type) typeMapping.get(command);
                    if (requestBuilder.resultTypes == null) {
                        requestBuilder.resultTypes = new SparseArray<>();
                    }
                    requestBuilder.resultTypes.put(cmd, type);
                }
            }
        }
        // These fallbacks make sure executeSync runs with a builder and a type table even if
        // nothing was added above.
        if (requestBuilder.builder == null) {
            requestBuilder.builder = new RequestBuilder();
        }
        if (requestBuilder.resultTypes == null) {
            requestBuilder.resultTypes = new SparseArray<>();
        }
        ResponseStore response = requestBuilder.executeSync();
        PageResult pageResult = new PageResult<>();
        WithdrawInfo baseResult = (WithdrawInfo) response.getResult(10204);
        // If command 10204 returned nothing, the page items are null.
        pageResult.setItems(baseResult == null ? null : baseResult.getAmountList()
        );


        ExtendedSettings hostInfoState;
        // Even on success each result is null-checked, falling back to an empty string or an empty
        // list of announcements.
        if (response.hasAnySuccess()) {
            WithdrawInfo StoreResult = (WithdrawInfo) response.getResult(10204);
            UserBalance Store = (UserBalance) response.getResult(10003);
            PageResult PageResultResult = (PageResult) response.getResult(10101);

            if (Store != null) {
                // Stores the fetched balance in SessionConfig before the header state is built.
                SessionConfig.setAccountAssetsListener(Store);
            }

            hostInfoState = new ExtendedSettings();
            hostInfoState.hasValue = true;
            hostInfoState.errorMessage = null;
            hostInfoState.label = StoreResult == null ? "" : StoreResult.getDesc();
            hostInfoState.summary = StoreResult == null ? "" : StoreResult.getIfscUrl();
            hostInfoState.value = Store;
            hostInfoState.link = StoreResult == null ? "" : StoreResult.getWithdrawTips();
            hostInfoState.options = PageResultResult == null ? new ArrayList<Announcement>() : PageResultResult.getItems();

        } else {
            String itemListResult = response.getCurrentError();
            ArrayList<Announcement> bannerList;
            hostInfoState = new ExtendedSettings();
            hostInfoState.hasValue = false;
            hostInfoState.errorMessage = itemListResult;
            hostInfoState.value = null;
            hostInfoState.label = "";
            hostInfoState.summary ="";
            hostInfoState.link = "";
            bannerList = new ArrayList<>();
            hostInfoState.options = bannerList;
        }

        // Send result to the listener
        notifyListener(hostInfoState);
        ListSettings banksList = new ListSettings();
        WithdrawInfo tokenWrapper = (WithdrawInfo) response.getResult(10204);
        // The bank list depends only on command 10204; without its result the listener receives
        // the current error instead.
        if (response.hasAnySuccess() && tokenWrapper != null) {
            banksList.setValue(tokenWrapper.getBankList());
            banksList.errorMessage = response.getCurrentError();
        } else {
            banksList.setError(response.getCurrentError());
        }

        // Send result to the listener
        notifyListener(banksList);
        return pageResult;
    }

}
