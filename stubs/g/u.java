// Stands in for OkHttp's OkHttpClient (obfuscated g.u), handing on to okhttp3.
package g;

import okhttp3.OkHttpClient;

public class u {
    private final OkHttpClient client = new OkHttpClient();

    public d_2 a(x request) {
        return new w(client.newCall(request.request));
    }
}
