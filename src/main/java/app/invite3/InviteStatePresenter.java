/*
 * Presents the invite record screen by routing typed result boxes into a Detail model. ListMapping
 * fills items2, OwnerMapping fills owner, and ItemMapping fills parent. The user's invite income
 * is compared with the last value saved in InviteInfoStore preferences, and a rise is published as
 * IncomeMoney in extra. The constructor subscribes to the base-info change event, and onEvent then
 * refreshes owner from SessionConfig. It also seeds the saved income when none exists.
 */
package app.invite3;

import java.util.List;

import app.config.SessionConfig;
import app.events.EventBus;
import app.invite.InviteInfoStore;
import app.invite.vm.Detail;
import app.invite.vm.Mapping;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.Marker;
import app.mvp.ResultBox;
import app.mvp.ValueHolder;
import app.task.model.IncomeMoney;
import list.callback.PagedLoadController;

public final class InviteStatePresenter extends PagedLoadController {

    public InviteStatePresenter() {
        // Registration happens once per presenter instance; onEvent below filters for this key.
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");
    }


    @Override
    public final void onResult(ResultBox resultBox) {

        super.onResult(resultBox);

        // Each branch writes only when the box has a value and that value is non-null, so failed
        // results leave the model untouched.
        if (resultBox instanceof Mapping.ListMapping) {
            Object resultObj = ((Mapping.ListMapping)resultBox).value;
            if (((Mapping.ListMapping)resultBox).hasValue) {
                if (null != resultObj) {
                    ((Detail) model).items2.setValue((List) resultObj);
                }
            }
        } else if (resultBox instanceof Mapping.OwnerMapping) {
            Object userInfoObj = ((Mapping.OwnerMapping)resultBox).value;
            if (((Mapping.OwnerMapping)resultBox).hasValue) {
                if (null != userInfoObj) {
                    UserInfo userInfo = (UserInfo) userInfoObj;
                    ((Detail) model).owner.setValue(userInfo);

                    // The default -1.0f means no income has been saved yet.
                    float lastInviteIncome = InviteInfoStore.getInstance().
                            getPrefs().getFloat("LAST_INVITATION_INCOME_MONEY", -1.0f);

                    // On first sight the current income is saved as the baseline and no increase
                    // is shown.
                    if (lastInviteIncome == -1.0f) {
                        InviteInfoStore.saveInvitationIncome(userInfo.getInviteIncome());
                    } else if (userInfo.getInviteIncome() > lastInviteIncome) {
                        float increase = userInfo.getInviteIncome() - lastInviteIncome;
                        // The increase is checked again as positive before the model is updated.
                        if (0.0f < increase) {
                            ((Detail) model).extra.setValue(
                                    new IncomeMoney(userInfo.getInviteIncome(), increase));
                        }
                    }
                }
            }
        } else if (resultBox instanceof Mapping.ItemMapping) {
            // App config results go to Detail.parent.
            Object appConfigObj = ((Mapping.ItemMapping)resultBox).value;

            if (((Mapping.ItemMapping)resultBox).hasValue) {
                if (null != appConfigObj) {
                    AppConfig appConfig = (AppConfig) appConfigObj;
                    ((Detail) model).parent.setValue(appConfig);
                }
            }
        }

    }

    @Override
    public final void onResult(ValueHolder userInfo) {
        super.onResult(userInfo);
    }

    @Override
    public final Marker createModel() {
        // The Detail instance created here is what every ((Detail) model) cast in this class
        // relies on.
        return new Detail();
    }

    @Override
    public final void onEvent(String eventKey, Object... eventTarget) {
        // The check passes when eventKey is a suffix of the registered key, and only when
        // eventTarget is non-null.
        if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(eventKey) && null != eventTarget) {
            // The event arguments are never read, yet at least one must be present; the user is
            // taken from SessionConfig instead.
            if (eventTarget.length == 0) return;

            UserInfo userInfo = SessionConfig.baseInfo;

            if (null == userInfo) return;

            ((Detail) model).owner.setValue(userInfo);

            float lastInviteIncome = InviteInfoStore.getInstance().
                    getPrefs().getFloat("LAST_INVITATION_INCOME_MONEY", -1.0f);

            // Here a missing baseline is only seeded; no increase is computed on this path.
            if (-1.0f == lastInviteIncome) {
                InviteInfoStore.saveInvitationIncome(userInfo.getInviteIncome());
            }

        }
    }


}
