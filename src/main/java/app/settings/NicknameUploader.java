/*
 * Normalizes a nickname, saves it to a private file and sends it to the leaderboard server as a
 * one-entry JSON object with value 0. The cleaned name is stored in AppContext.nickname first, and
 * both the file write and the request read it from there. The request is enqueued, so run returns
 * before the server answers, and LeaderboardCallback handles the reply.
 */
package app.settings;

import android.content.Context;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.LeaderboardCallback;
import app.AppContext;
import app.GameTask;
import app.HttpHolder;
import app.ui.util.UiUtils;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class NicknameUploader implements GameTask {
    public final String nickname;

    public NicknameUploader(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public final void run() {
        String nick = nickname;
        int status = MainActivity.status;
        // Splitting on single spaces leaves empty strings for leading or repeated spaces, and the
        // loop drops them. For example, "  Neo  Ace " yields the tokens Neo and Ace.
        String[] words = nick.split(" ");
        StringBuilder builder = new StringBuilder();
        List<String> tokens = new ArrayList(0);

        for (String s : words) {
            if (!s.equals("")) {
                tokens.add(s);
            }
        }

        int size = tokens.size();
        // Two or more tokens are rejoined with exactly one space between them, giving "Neo Ace".
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                builder.append(tokens.get(i));
                if (i != size - 1) {
                    builder.append(" ");
                }
            }
        } else {
            // One token prints as [Neo], and cutting the first and last character gives Neo. A
            // nickname of only spaces prints as [] and ends up empty.
            builder.append(tokens.toString());
            builder.deleteCharAt(0).deleteCharAt(builder.length() - 1);
        }

        AppContext.nickname = builder.toString();

        // MODE_PRIVATE replaces any earlier file; a failed save is only logged and the upload
        // still happens. The file is closed either way.
        try (FileOutputStream fos = AppContext.context.openFileOutput("NICKNAME.txt", Context.MODE_PRIVATE);
             OutputStreamWriter osw = new OutputStreamWriter(fos)) {
            osw.write(AppContext.nickname);
        } catch (Exception e) {
            AppUtils.logError("Can't save NICKNAME " + e);
        }

        nick = AppContext.nickname;
        JSONObject obj = new JSONObject();
        try {
            // The cleaned name becomes the only key, with 0 as its value, for example {"Neo
            // Ace":0}.
            obj.put(nick, 0);
        } catch (JSONException e) {
            AppUtils.logError(e.toString());
        }

        OkHttpClient client = HttpHolder.client;
        Request.Builder builder2 = new Request.Builder();
        // The JSON text is URL-encoded into the data parameter, so {"Neo Ace":0} is sent as
        // %7B%22Neo+Ace%22%3A0%7D.
        builder2.url(UiUtils.newBuilderFrom(HttpHolder.server + "/write?data=").append(encodeQueryValue(obj.toString())).toString());
        Request request = builder2.build();
        Call call = client.newCall(request);
        LeaderboardCallback callback = new LeaderboardCallback();
        call.enqueue(callback);
    }

    /**
     * Every Java platform must support UTF-8, so the checked exception is only rewrapped as
     * unchecked and is not expected to occur.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
