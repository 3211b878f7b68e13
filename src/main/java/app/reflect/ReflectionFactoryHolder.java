package app.reflect;

import app.reflection.ReflectClass;

public final class ReflectionFactoryHolder {
    public static final ReflectionFactory factory;
    public static final ReflectClass[] emptyKClassArray;

    static {
        // Falls back to the plain factory when full Kotlin reflection is not on the classpath.
        ReflectionFactory loaded;
        try {
            loaded = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            loaded = null;
        }

        factory = loaded != null ? loaded : new ReflectionFactory();
        emptyKClassArray = new ReflectClass[0];
    }
}
