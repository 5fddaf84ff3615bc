// Stands in for OkHttp's RealCall (obfuscated g.w), handing on to okhttp3.
package g;

import okhttp3.Call;
import okhttp3.Callback;

public class w implements d_2 {
    private final Call call;

    w(Call call) {
        this.call = call;
    }

    public void a(Object callback) {
        call.enqueue((Callback) callback);
    }
}
