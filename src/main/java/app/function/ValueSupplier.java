package app.function;

public interface ValueSupplier<T> {

  T get();
}
