// Stand-in for the engine's 2D vector.
package o1;

public class g_2 {
    public float f;
    public float g;

    public g_2 d(float x, float y) {
        f = x;
        g = y;
        return this;
    }

    public g_2 e(g_2 v) {
        return d(v.f, v.g);
    }
}
