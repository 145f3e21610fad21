// Stand-in for the engine's GL access: there is no GL context here, so nothing is cleared.
package g1;

public class h_2 {
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
