// Stand-in for the engine's graphics: the surface size and the time between frames, set by the backend.
package g1;

public class e_2 {
    public int width;
    public int height;
    public float delta;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Seconds since the last frame. */
    public float a() {
        return delta;
    }
}
