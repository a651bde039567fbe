package androidx;

/**
 * Asks the wrapped provider once and hands back that same instance ever after.
 */
public final class ScopedProvider<T> implements Provider<T> {

    public final Provider<T> provider;
    public boolean resolved;
    public T instance;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> Provider<T> wrap(Provider<T> provider) {
        return new ScopedProvider<>(provider);
    }

    @Override
    public synchronized T get() {
        // A flag rather than a null check, so a null result is cached too and the wrapped provider
        // is never asked twice.
        if (!resolved) {
            instance = provider.get();
            resolved = true;
        }
        return instance;
    }
}
