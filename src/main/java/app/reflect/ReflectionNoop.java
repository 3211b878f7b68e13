package app.reflect;

public final class ReflectionNoop {

}
