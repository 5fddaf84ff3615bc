/*
 * Shared static state: the app Context used for file access and the leaderboard nickname.
 */
package app;

import android.content.Context;

public final class AppContext {
    public static Context context;
    public static String nickname = "";
}
