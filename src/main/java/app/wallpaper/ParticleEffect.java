package app.wallpaper;

import app.screen.Sprite;

import g1.f_2;

import java.util.Random;

import l1.c_2;
import l1.d_2;

import r1.a_2;

public class ParticleEffect extends Sprite {
	public c_2 effect;
	public float scaleX;
	public float scaleY;
	public float scaleZ;
	public float angle;
	public float originX;
	public float spread;
	public Random random;

	public ParticleEffect(float x ,float y) {
        // The size passed to Sprite is a fixed 10x10, whatever the effect draws.
        super(x, y, 10, 10);

        this.scaleX  = 1f;
        this.scaleY  = 1f;
        this.scaleZ  = 1f;
        this.angle   = -45;
        this.originX = 0f;
        this.spread  = 3000;

        this.random      = new Random();
    }

	/**
	 * After this, draw, update and setPosition throw on the null effect. start and stop swallow
	 * the exception.
	 */
	public void dispose() {
		effect.a();
		effect = null;
	}
    /** Loads the effect from file, and its emitters' images from the folder dir. */
    public void load(String file, String dir) {
    	// The image name depends only on whether the larger side reaches 800.
    	String image = (Math.max(f_2.b.getWidth(), f_2.b.getHeight()) >= 800) ? "particle2.png" : "particle1.png";
    	a_2<String> paths = new a_2<>();
    	paths.j(image);

        effect = new c_2();
        effect.e(f_2.e.a(file));

        a_2<d_2> emitters = effect.c();

        // Every entry gets the single image path and s(true) before effect.d is given the
        // directory.
        for (int i = 0; i < emitters.g; i++) {
        	d_2 emitter = emitters.get(i);
        	emitter.t(paths);
        	emitter.s(true);
        }
        effect.d(f_2.e.a(dir));
        effect.h(position.f, position.g);
    }

    public void start() {
    	// Every exception is ignored, so calling this before load does nothing.
    	try {
    		a_2<d_2> emitters = effect.c();
    		for (int i = 0; i < emitters.g; i++) {
    			emitters.get(i).s(true);
    		}
    		effect.i();
    	} catch (Exception e) {}
    }

    public void stop() {
    	try {
    		a_2<d_2> emitters = effect.c();
    		for (int i = 0; i < emitters.g; i++) {
    			emitters.get(i).s(false);
    		}
    	}catch (Exception e) {}
    }

    public void draw(l1.f_2 batch) {
    	this.effect.b(batch);
    }

    public void update(float deltaTime) {
    	effect.j(deltaTime);
    }

    public void setPosition(float x, float y) {
    	effect.h(x, y);
    }
}
