/*
 * ValueHolder subtypes for outcomes: Empty adds nothing, Count carries an int, and Failure carries
 * a code, a message and a retryable flag.
 */
package app.model2;

import app.mvp.ValueHolder;

public class Result extends ValueHolder<Object> {

  public static final class Empty extends Result {}

  public static final class Count extends Result {
    public int value4;
  }

  public static final class Failure extends Result {
    public int code;
    public String message;
    public boolean retryable;
  }

}
