// Stands in for OkHttp's Request (obfuscated g.x) and its Builder a_2, handing on to okhttp3.
package g;

import okhttp3.Request;

public class x {
    final Request request;

    x(Request request) {
        this.request = request;
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 d(String url) {
            builder.url(url);
            return this;
        }

        public x a() {
            return new x(builder.build());
        }
    }
}
