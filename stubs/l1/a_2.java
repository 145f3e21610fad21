// Stand-in for the engine's frame animation: frames shown for frameDuration seconds each.
package l1;

public class a_2<T> {
    public final float frameDuration;
    public final T[] frames;

    @SafeVarargs
    public a_2(float frameDuration, T... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** The frame at stateTime: looping wraps around, otherwise it stays on the last frame. */
    public T b(float stateTime, boolean looping) {
        int index = (int) (stateTime / frameDuration);
        index = looping ? index % frames.length : Math.min(index, frames.length - 1);
        return frames[index];
    }
}
