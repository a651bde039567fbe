// Stand-in for the remote config's container: the values and when they were made.
package androidx;

import org.json.JSONException;
import org.json.JSONObject;

public final class tp1 {

    public final JSONObject a;
    public final long time;

    public tp1(JSONObject values, long time) {
        a = values;
        this.time = time;
    }

    public static b b() {
        return new b();
    }

    public static final class b {
        public JSONObject a = new JSONObject();

        /** A copy of the values, stamped with the time. */
        public tp1 a() throws JSONException {
            return new tp1(new JSONObject(a.toString()), System.currentTimeMillis());
        }
    }
}
