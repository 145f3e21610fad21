package app.wallpaper;

import app.screen.Sprite;

import g1.f_2;

import java.util.Random;

import l1.c_2;
import l1.d_2;

import r1.a_2;

public class ParticleEffect extends Sprite {
	public c_2 emitter;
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
	 * After this, draw, setTime and setPosition throw on the null emitter. start and stop swallow
	 * the exception.
	 */
	public void dispose() {
		emitter.a();
		emitter = null;
	}
    /** Load from File and Texture: Folder’s filesystem path. */
    public void load(String file, String dir) {
    	// The image name depends only on whether the larger side reaches 800.
    	String gfx = (Math.max(f_2.b.getWidth(), f_2.b.getHeight()) >= 800) ? "particle2.png" : "particle1.png";
    	a_2<String> paths = new a_2<>();
    	paths.j(gfx);

        emitter = new c_2();
        emitter.e(f_2.e.a(file));

        a_2<d_2> list = emitter.c();

        // Every entry gets the single image path and s(true) before emitter.d is given the
        // directory.
        for (int i = 0; i < list.g; i++) {
        	d_2 particle = list.get(i);
        	particle.t(paths);
        	particle.s(true);
        }
        emitter.d(f_2.e.a(dir));
        emitter.h(position.f, position.g);
    }

    public void start() {
    	// Every exception is ignored, so calling this before load does nothing.
    	try {
    		a_2<d_2> list = emitter.c();
    		for (int i = 0; i < list.g; i++) {
    			list.get(i).s(true);
    		}
    		emitter.i();
    	} catch (Exception e) {}
    }

    public void stop() {
    	try {
    		a_2<d_2> list = emitter.c();
    		for (int i = 0; i < list.g; i++) {
    			list.get(i).s(false);
    		}
    	}catch (Exception e) {}
    }

    public void draw(l1.f_2 batch) {
    	this.emitter.b(batch);
    }

    public void setTime(float deltaTime) {
    	emitter.j(deltaTime);
    }

    public void setPosition(float x, float y) {
    	emitter.h(x, y);
    }
}
