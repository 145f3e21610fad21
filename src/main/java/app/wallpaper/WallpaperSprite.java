package app.wallpaper;

import app.screen.Sprite;

import l1.f_2;

/**
 * A sprite of the scene: it moves by its velocity, spins, and follows the scroll offset by its parallax.
 * Subclasses set their start values in init() and their rules in reset() and checkBounds().
 */
public class WallpaperSprite extends Sprite {
	public o1.g_2  startPosition;
	public o1.g_2  velocity;
	public o1.g_2  startVelocity;
	public o1.g_2  offset;
	public float   alpha;
	public float   rotation;
	public float   rotationSpeed;
	public float   delay;
	public float   waitTime;
	public float   stateTime;
	public float   parallax;
	public l1.g_2  region;

	public WallpaperSprite(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.startPosition = new o1.g_2();
		this.velocity      = new o1.g_2();
		this.startVelocity = new o1.g_2();
		this.offset        = new o1.g_2();
		this.alpha         = 1.0f;
		init();
	}

	public void init() {
	}

	public void reset() {
	}

	public void checkBounds() {
	}

	public void update(float delta) {
		position.f += velocity.f * delta;
		position.g += velocity.g * delta;
		checkBounds();
	}

	public void spin(float delta) {
		rotation += rotationSpeed * delta;
	}

	public void setRegion(l1.g_2 region) {
		this.region = region;
	}

	public void render(f_2 batch) {
		renderFrame(batch, region);
	}

	/** Draws frame centred on position at width x height, with rotation and alpha. */
	public void renderFrame(f_2 batch, l1.g_2 frame) {
		batch.a(frame, position.f, position.g, width, height, rotation, alpha);
	}

	public void setOffset(float x, float y) {
		offset.d(x, y);
	}

	public void applyOffset() {
		position.f = startPosition.f + offset.f * parallax;
		position.g = startPosition.g + offset.g * parallax;
	}
}
