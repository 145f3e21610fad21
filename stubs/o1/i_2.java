// Stand-in for the engine's rectangle: corner f, g and size h (width), i (height).
package o1;

public class i_2 {
    public float f;
    public float g;
    public float h;
    public float i;

    public i_2(float x, float y, float width, float height) {
        f = x;
        g = y;
        h = width;
        i = height;
    }
}
