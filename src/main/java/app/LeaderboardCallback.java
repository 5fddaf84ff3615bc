package app;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import app.settings.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback of the leaderboard requests. A body that is a JSON object of name to score becomes the
 * leaderboard in HttpHolder; any other body is ignored. done opens when the request is over.
 */
public class LeaderboardCallback implements Callback {
    public final CountDownLatch done = new CountDownLatch(1);

    @Override
    public void onFailure(Call call, IOException e) {
        AppUtils.logError(e.toString());
        done.countDown();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            JSONObject scores = new JSONObject(body.string());
            ArrayList<String> names = new ArrayList<>(0);
            for (Iterator<String> keys = scores.keys(); keys.hasNext(); ) {
                names.add(keys.next());
            }
            names.sort((a, b) -> Long.compare(scores.optLong(b), scores.optLong(a)));
            // names first: the leaderboard reads scores.length() entries of names.
            HttpHolder.names = new JSONArray(names);
            HttpHolder.scores = scores;
        } catch (JSONException e) {
            AppUtils.logError(e.toString());
        } finally {
            done.countDown();
        }
    }
}
