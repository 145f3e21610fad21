// Stand-in for the engine's texture region: a rectangle of a texture, in texels.
package l1;

import k1.l_2;

public class g_2 {
    public l_2 texture;
    public int x;
    public int y;
    public int width;
    public int height;

    public g_2(l_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
