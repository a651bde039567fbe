// Stand-in for the HTTP client's form body: application/x-www-form-urlencoded in UTF-8.
package androidx;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class vx1 {

    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    public final byte[] bytes;

    public vx1(List<String> names, List<String> values) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            form.append(i == 0 ? "" : "&")
                    .append(URLEncoder.encode(names.get(i), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(values.get(i), StandardCharsets.UTF_8));
        }
        bytes = form.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final class a {
        public final List<String> a_4 = new ArrayList<>();
        public final List<String> b_8 = new ArrayList<>();

        public a a(String name, String value) {
            a_4.add(name);
            b_8.add(value);
            return this;
        }
    }
}
