package app.screen;

import o1.g_2;
import o1.i_2;

/**
 * Something placed in the world: position is its centre, bounds its rectangle.
 */
public class Sprite {
	public g_2   position;
	public float width;
	public float height;
	public i_2   bounds;

	public Sprite(float x, float y, float width, float height) {
		this.position = new g_2().d(x, y);
		this.width    = width;
		this.height   = height;
		this.bounds   = new i_2(x - width / 2f, y - height / 2f, width, height);
	}
}
