package app.envcheck;

import android.text.TextUtils;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;

import app.task2.NetCallbacks;
import app.task2.ResultCallbackWrapper;

import app.envmodel.EnvironmentFlags;

import app.context.AppContext;

public final class EnvironmentChecker {

  public static String getEnvironmentCode() {
    return AppHelpers.isDebuggable(AppContext.context) ? "" : environmentCode;
  }

  public static void checkEnvironment(EnvironmentCallback callback) {
    StringBuilder digits = new StringBuilder();
    digits.append(flags.flagOne ? "1" : "");
    digits.append(flags.flagTwo ? "2" : "");
    digits.append(flags.flagThree ? "3" : "");
    digits.append(flags.flagFour ? "4" : "");
    digits.append(flags.flagFive ? "5" : "");
    digits.append(flags.flagSix ? "6" : "");

    // Joins the set flag digits with underscores, e.g. "1_3".
    StringBuilder joined = new StringBuilder();

    for (int i = 0; i < digits.length(); ++i) {
      if (i > 0 && i < digits.length()) {
        joined.append("_");
      }

      joined.append(digits.charAt(i));
    }

    environmentCode = joined.toString();
    if (callback != null) {
      if (TextUtils.isEmpty(environmentCode)) {
        if (((ResultCallbackWrapper) callback).callback != null) {
          ((ResultCallbackWrapper) callback).callback.onResult(true, false,
              "", "");
        }
      } else {
        String message = NetCallbacks.getStringRes(R.string.earn_daily_base_illegal_env_err);
        NetCallbacks.notifyFail(((ResultCallbackWrapper) callback).callback, message, "");
      }
    }
  }

  public static final EnvironmentFlags flags = new EnvironmentFlags();

  public static String environmentCode;

  public interface EnvironmentCallback {

  }
}
