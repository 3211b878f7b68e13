/*
 * Turns the gain page's results into values on a UserProfile model. The header state fills the
 * balance, texts and announcement list, while the bank list and the outcome of an amount
 * submission go to their own fields. An IntHolder result is wrapped in an IndexedBox and
 * forwarded, which is the kind of result GainListLoader submits. Two global events refresh the
 * balance and the bank account from SessionConfig.
 */
package earn.gain.mvi;

import java.util.List;

import app.config.SessionConfig;
import app.events.EventBus;
import app.holder.Box;
import app.holder.Holder.IntHolder;
import app.invite.vm.GainResultBox.ExtendedSettings;
import app.invite.vm.GainResultBox.ListSettings;
import app.invite.vm.GainResultBox.StringSettings;
import app.invite.vm.UserProfile;
import app.model4.UserBalance;
import app.model4.UserInfo;
import app.mvp.Marker;
import app.mvp.ResultBox;
import app.mvp.ValueHolder;
import app.reflect.AppUtils;
import app.request.simple.SimpleResultBox;
import list.callback.PagedLoadController;

public final class GainViewModel extends PagedLoadController {

    public GainViewModel() {
        // Both targets are handled in onEvent.
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");
    }

    @Override
    public final Marker createModel() {
        return new UserProfile();
    }

    @Override
    public final void onResult(ResultBox result) {
        super.onResult(result);
        if (result instanceof ExtendedSettings) {
            // The header fields map value to address, summary to firstName, label to lastName and
            // link to email.
            ExtendedSettings state = (ExtendedSettings) result;
            ((UserProfile)model).address.setValue(state.value) ;
            ((UserProfile)model).firstName.setValue(state.summary);
            ((UserProfile)model).lastName.setValue(state.label);
            ((UserProfile)model).email.setValue(state.link);
            UserInfo baseInfo = SessionConfig.baseInfo;
            // Without base info the phone field keeps whatever it held before.
            if (baseInfo != null)
                ((UserProfile)model).phone.setValue(baseInfo.getBankAccount());
            ((UserProfile)model).history.setValue(state.options);
        }else if (result instanceof ListSettings) {
            ListSettings state = (ListSettings) result;
            ((UserProfile)model).interests.setValue((List) state.value);

        }else if (result instanceof StringSettings) {
            SimpleResultBox state = (StringSettings) result;
            // A successful submission logs an analytics event and puts the message into city; a
            // failed one puts it into country.
            if (state.hasValue) {
                AppUtils.logAnalyticsEvent("withdraw_summit");
                ((UserProfile)model).city.setValue(state.errorMessage);
            }else {
                ((UserProfile)model).country.setValue(state.errorMessage);
            }
        }
    }

    @Override
    public final void onResult(ValueHolder result) {
        super.onResult(result);
        if (result instanceof IntHolder) {
            IntHolder event = (IntHolder) result;
            Box.IndexedBox pendingRequest = new Box.IndexedBox();
            // The IntHolder's value5 becomes the index that AmountSubmitTask later sends as the
            // amount.
            pendingRequest.index = event.value5;
            forwardToView(pendingRequest);

        }
    }

    @Override
    public final void onEvent(String target, Object... params) {
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(target)) {
            // Both events need at least one parameter but never read it; the new values come from
            // SessionConfig.
            if (null == params || params.length == 0)
                return;
            UserBalance listener = SessionConfig.accountAssetsListener;
            ((UserProfile)model).address.setValue(listener);

        } else if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(target)) {
            if (null == params || params.length == 0)
                return;
            UserInfo baseInfo = SessionConfig.baseInfo;
            if (baseInfo == null)
                return;
            ((UserProfile)model).phone.setValue(baseInfo.getBankAccount());

        }
    }
}
