package provider;

/**
 * Supplies an instance on each get().
 */
public interface Provider<T> {
    T get();
}
