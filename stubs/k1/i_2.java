// Stand-in for the engine's orthographic camera: a viewport centred on a position, no rotation or zoom.
package k1;

import g1.f_2;

import o1.h_2;

public class i_2 {
    public final h_2 a = new h_2();
    public float j;
    public float k;
    /** The combined projection and view transform, a column-major 4x4 matrix. */
    public final float[] f = new float[16];

    public i_2(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k = viewportHeight;
        c();
    }

    /** Recomputes f: the viewport around the position maps onto -1..1 on both axes. */
    public void c() {
        java.util.Arrays.fill(f, 0f);
        f[0] = 2f / j;
        f[5] = 2f / k;
        f[10] = -1f;
        f[12] = -a.f * f[0];
        f[13] = -a.g * f[5];
        f[15] = 1f;
    }

    /** Turns screen pixels (origin top left) into world coordinates in place, through f. */
    public h_2 a(h_2 v) {
        float x = 2f * v.f / f_2.b.getWidth() - 1f;
        float y = 1f - 2f * v.g / f_2.b.getHeight();
        v.f = (x - f[12]) / f[0];
        v.g = (y - f[13]) / f[5];
        return v;
    }
}
