// Stand-in for the engine's input processor: touches in screen pixels, origin at the top left.
package g1;

public interface j_2 {
    boolean touchDown(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);

    boolean touchUp(int x, int y, int pointer, int button);
}
