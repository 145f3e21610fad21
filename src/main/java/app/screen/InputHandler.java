/*
 * Turns single-pointer touch callbacks into gesture calls on the listener. touchDown records the
 * point and clears panning. Each touchDragged reports the drag, then a pan with the delta from the
 * last recorded point. touchUp reports the release, then panStop if any drag came since the last
 * down, or tap if none did. This class calls only six of the listener's methods: zoom, pinch,
 * fling and pinchStop are never called here.
 */
package app.screen;

import g1.j_2;

/**
 * Turns the touches of one pointer into gestures: down, drag and pan, up, then pan stop or tap.
 */
public class InputHandler implements j_2 {
	public interface GestureListener {
		boolean touchDown(float x, float y, int pointer, int button);
		boolean tap(float x, float y, int pointer, int button);
		boolean zoom(float initialDistance, float distance);
		boolean panStop(float x, float y, int pointer, int button);
		boolean touchUp(float x, float y, int pointer, int button);
		boolean pan(float x, float y, float deltaX, float deltaY);
		boolean touchDragged(float x, float y, int pointer);
		boolean pinch(o1.g_2 initialPointer1, o1.g_2 initialPointer2, o1.g_2 pointer1, o1.g_2 pointer2);
		boolean fling(float velocityX, float velocityY);
		void pinchStop();
	}

	public GestureListener listener;
	public boolean         panning;
	public float           lastX;
	public float           lastY;

	public InputHandler(GestureListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Cleared on every down, so a press that ends without a drag is reported as a tap, even
		// right after a pan.
		panning = false;
		lastX = x;
		lastY = y;
		return listener.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		boolean handled = listener.touchDragged(x, y, pointer);
		// Measured from the previous event, e.g. down at 100 then drag to 130 gives deltaX 30; a
		// drag with no touchDown before it measures from 0,0.
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		lastX = x;
		lastY = y;
		panning = true;
		// pan is called before the ||, so it runs even when the drag was already handled.
		return listener.pan(x, y, deltaX, deltaY) || handled;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean handled = listener.touchUp(x, y, pointer, button);
		if (panning) {
			panning = false;
			return listener.panStop(x, y, pointer, button) || handled;
		}
		return listener.tap(x, y, pointer, button) || handled;
	}
}
