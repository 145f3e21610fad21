// Stand-in for the engine's application listener, the callbacks that the backend drives.
package g1;

public interface b_2 {
    /** Create, once, at the first surface size. */
    void k();

    /** Resize, at every surface size. */
    void i(int width, int height);

    /** Render one frame. */
    void q();

    /** Pause. */
    void c();

    /** Resume. */
    void j();

    /** Dispose. */
    void n();
}
