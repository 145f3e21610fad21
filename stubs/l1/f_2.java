// Stand-in for the engine's sprite batch, the renderer: it draws no pixels, it keeps what a frame draws.
package l1;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public float[] projection;
    public boolean blending;
    public boolean drawing;
    public int blendSource = 770;
    public int blendDestination = 771;
    /** The regions drawn since the last begin, in order. */
    public final List<g_2> drawn = new ArrayList<>();

    /** Enables blending. */
    public void f() {
        blending = true;
    }

    /** Begin: a frame's draws start here. */
    public void c() {
        if (drawing) {
            throw new IllegalStateException("begin twice");
        }
        drawing = true;
        drawn.clear();
    }

    /** Sets the blend function. */
    public void b(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    /** End. */
    public void g() {
        if (!drawing) {
            throw new IllegalStateException("end without begin");
        }
        drawing = false;
    }

    /** Sets the projection matrix. */
    public void l(float[] projection) {
        this.projection = projection;
    }

    /** Draws region centred at x, y at width x height, turned by rotation degrees, with alpha. */
    public void a(g_2 region, float x, float y, float width, float height, float rotation, float alpha) {
        if (!drawing) {
            throw new IllegalStateException("draw without begin");
        }
        drawn.add(region);
    }
}
