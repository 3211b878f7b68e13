package app.shell;

import android.annotation.SuppressLint;
import android.content.Context;

import app.context.AppContext;
import app.dialog.style.SharedPrefs;

public final class DetectInfoStore extends SharedPrefs {

  public DetectInfoStore(Context context) {
    super(context, "app_detect_info");
  }

  @SuppressLint("StaticFieldLeak")
  public static DetectInfoStore instance;

  public static synchronized DetectInfoStore getInstance() {
    if (instance == null) {
      instance = new DetectInfoStore(AppContext.context);
    }

    return instance;
  }
}
