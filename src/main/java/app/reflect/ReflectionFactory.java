package app.reflect;

public final class ReflectionFactory {
}
