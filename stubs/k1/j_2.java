// Stand-in for the engine's pixmap: only its pixel formats are named here.
package k1;

public class j_2 {
    public enum c_2 {
        RGB565
    }
}
