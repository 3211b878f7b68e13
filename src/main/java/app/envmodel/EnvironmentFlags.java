package app.envmodel;

public final class EnvironmentFlags {

  public boolean flagThree;

  public boolean flagFour;

  public boolean flagFive;

  public boolean flagSix;

  public boolean flagOne;

  public boolean flagTwo;
}
