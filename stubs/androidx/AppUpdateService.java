// Stand-in for Play Core's in-app update service: offers no newer version unless a test sets one.
package androidx;

public final class AppUpdateService {
    public static volatile boolean newerVersionOffered;
}
