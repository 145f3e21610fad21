// Stand-in for the engine's live-wallpaper listener: home-screen offsets, preview state and dropped icons.
package h1;

public interface q_2 {
    void b(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void h(boolean isPreview);

    void f(int x, int y);
}
