// Stand-in for the HTTP client's URL type.
package androidx;

import java.net.MalformedURLException;
import java.net.URL;

public final class zx1 {

    public final URL url;
    public final String host;

    public zx1(URL url) {
        this.url = url;
        host = url.getHost();
    }

    public static final class a {
        public URL url;

        /** Parses the URL, resolved against the base when there is one. */
        public a d(zx1 base, String text) {
            try {
                // Accepts any scheme, unlike OkHttp's http and https.
                url = base == null ? new URL(text) : new URL(base.url, text);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("Bad URL: " + text, e);
            }
            return this;
        }

        public zx1 a() {
            return new zx1(url);
        }
    }
}
