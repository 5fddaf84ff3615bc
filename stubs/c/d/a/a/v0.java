// Stands in for an ExoPlayer class with a builder (under the short name c.d.a.a.v0); only an uncalled helper names it.
package c.d.a.a;

public class v0 {
    public static class b_2 {
        int value;

        public b_2 b(int v) {
            value = v;
            return this;
        }
    }
}
