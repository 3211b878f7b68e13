package app.envmodel;

public final class ResultCode {

  public ResultCode(int code, String message) {
    this.code = code;
  }

  public int code;
}
