/*
 * Runnable with two jobs chosen by mode. Mode 0 requests the sign-in status (command 10203), maps
 * SignInData into an UpdateInfo and notifies the SignInInfoHandler. Any other mode rounds the
 * second card of an InvitationFragment. The target's type must match the mode, or the cast fails
 * with ClassCastException.
 */
package app.signin;

import android.util.SparseArray;

import androidx.cardview.widget.CardView;

import app.invite2.InvitationFragment;
import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

public final class SignInStateTask implements Runnable {
  public final int mode;
  /**
   * A SignInInfoHandler for mode 0 and an InvitationFragment for any other mode.
   */
  public final Object target;
  public SignInStateTask(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override public final void run() { switch(mode) {
  case 0: {
    SignInInfoHandler handler = (SignInInfoHandler) target;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    builder.findOrCreateCmd(10203);
    RequestBuilder request = builder.builder;
    ApiRequest apiRequest = new ApiRequest();
    apiRequest.builder = request;
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    apiRequest.resultTypes.put(10203, SignInInfoHandler.SignInData.class);
    if(apiRequest.builder == null) {
      apiRequest.builder = new RequestBuilder();
    }
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    ResponseStore store = apiRequest.executeSync();
    ListHolder.UpdateInfo info = new ListHolder.UpdateInfo();
    // Both checks are needed, so a success with a null result is reported as an error.
    if (store.hasAnySuccess() && store.getCurrentResult() != null) {
      SignInInfoHandler.SignInData data = (SignInInfoHandler.SignInData) store.getCurrentResult();
      info.setValue(SignInInfoHandler.SignInData.getSigninList(data));
      // A todayState of 1 sets forceUpdate, and 0 or any other value leaves it false.
      info.forceUpdate = SignInInfoHandler.SignInData.getTodayState(data) == 1;
      info.title = SignInInfoHandler.SignInData.getTitle(data);
      // The income goes into content, and signinTips goes into versionCode.
      info.content = SignInInfoHandler.SignInData.getIncome(data);
      info.versionCode = SignInInfoHandler.SignInData.getSigninTips(data);
    } else {
      info.setError(store.getCurrentError());
    }
    // The listener is notified in both branches.
    handler.notifyListener(info);
  }
  break;
  default: {
    InvitationFragment f = (InvitationFragment) target;
    CardView cardView = f.binding.secondCard;
    // Half the height gives fully rounded ends, so a card 120 pixels high gets radius 60. Before
    // layout the height is 0, which gives radius 0.
    cardView.setRadius(cardView.getHeight() / 2f);
  }
  break;
  }  }
}
