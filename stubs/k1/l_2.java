// Stand-in for the engine's texture: no GL upload, it keeps its source, size and filters.
package k1;

public class l_2 {
    public enum a_2 {
        Nearest,
        Linear
    }

    public k_2 data;
    public g1.a_2 file;
    public int width;
    public int height;
    public j_2.c_2 format;
    public a_2 minFilter;
    public a_2 magFilter;

    public l_2(k_2 data) {
        this.data = data;
    }

    public l_2(g1.a_2 file) {
        this.file = file;
    }

    public l_2(int width, int height, j_2.c_2 format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** Sets the minification and magnification filters. */
    public void c(a_2 minFilter, a_2 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
}
