package app;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.settings.AppUtils;

/**
 * The leaderboard client and the last leaderboard read: scores maps name to score, names lists
 * its names from the highest score down. server is the leaderboard address.
 */
public final class HttpHolder {
    public static OkHttpClient client = new OkHttpClient();
    public static JSONObject scores = new JSONObject();
    public static JSONArray names = new JSONArray();
    public static String server = "http://203.0.113.1:49150";

    // Sends GET server + path; the answer goes to the returned callback.
    public static LeaderboardCallback request(String path) {
        LeaderboardCallback callback = new LeaderboardCallback();
        client.newCall(new Request.Builder().url(server + path).build()).enqueue(callback);
        return callback;
    }

    // Reads the leaderboard (GET /read answers {"name":score,...}), waiting at most 5 s.
    public static void fetchTop() {
        LeaderboardCallback callback = request("/read");
        try {
            callback.done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            AppUtils.logError(e.toString());
        }
    }
}
