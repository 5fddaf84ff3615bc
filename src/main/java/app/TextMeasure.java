package app;

import java.util.ArrayList;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Pages of leaderboard lines. A page holds as many lines of Game.topPaint as fit above top (the
 * y where the list ends); columnWidths holds each page's half width.
 */
public final class TextMeasure {
    public static float scroll;
    public static int page, top;
    public static ArrayList<ArrayList<String>> columns = new ArrayList<>(0);
    public static ArrayList<Float> columnWidths = new ArrayList<>(0);
    public static int[] highlight = new int[]{-1, -1};

    public static float lineHeight() {
        return Game.topPaint.getTextSize() * 1.5F;
    }

    public static void add(String line) {
        if (columns.get(page).size() >= Math.max(1, (int) (top / lineHeight()))) {
            page++;
            columns.add(new ArrayList<>(0));
        }
        columns.get(page).add(line);
    }
}
