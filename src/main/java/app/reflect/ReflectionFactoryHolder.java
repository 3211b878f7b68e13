package app.reflect;

import kotlin.reflect.KClass;

public final class ReflectionFactoryHolder {
    public static final ReflectionFactory factory;
    public static final KClass[] emptyKClassArray;

    static {
        // Falls back to the plain factory when full Kotlin reflection is not on the classpath.
        ReflectionFactory loaded;
        try {
            loaded = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            loaded = null;
        }

        factory = loaded != null ? loaded : new ReflectionFactory();
        emptyKClassArray = new KClass[0];
    }
}
