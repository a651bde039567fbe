package androidx;

/**
 * Placeholder handed out before the provider it stands for exists; bound by setDelegate.
 */
public final class DelegateProvider<T> implements Provider<T> {

    /**
     * Volatile, so a delegate set on one thread is seen by get on another.
     */
    public volatile Provider<T> delegate;

    /**
     * Throws ClassCastException unless the placeholder is a DelegateProvider.
     */
    public static <T> void setDelegate(Provider<T> placeholder, Provider<T> delegate) {
        ((DelegateProvider<T>) placeholder).delegate = delegate;
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("No delegate set yet");
        }
        return delegate.get();
    }
}
