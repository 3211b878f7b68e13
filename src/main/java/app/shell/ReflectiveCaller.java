package app.shell;

import android.text.TextUtils;

import app.common.ByteCodec;

public final class ReflectiveCaller {

  public final String invokeReflective(String argument) {
    String fallback = null;
    String result;
    try {
      String className = new String(ByteCodec.decode(""));
      String methodName = new String(ByteCodec.decode(""));
      argument = (String) Class.forName(className).getMethod(methodName, String.class).invoke(null, argument);
      if (argument != null) {
        result = argument;
      } else {
        result = null;
      }
    } catch (Throwable e) {
      result = fallback;
    }

    if (!TextUtils.isEmpty(result)) {
      fallback = result;
    }

    return fallback;
  }

  public static final class InstanceHolder {

    static {
      instance = new ReflectiveCaller();
    }

    public static final ReflectiveCaller instance;
  }
}
