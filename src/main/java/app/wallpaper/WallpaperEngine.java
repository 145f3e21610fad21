/*
 * Runs a wallpaper scene with four parallax layers, a passing sleigh, falling icons and a
 * touch-driven sparkle effect. k loads the atlas, installs the gesture listener and reads every
 * setting, and q then draws each frame. The state field is the shared switch: settings, size and
 * orientation changes set it to Setup, and the next q call runs begin, which rebuilds the whole
 * scene and sets Running. Layers scroll from TouchListener.pan drags until b has counted five
 * home-screen offset callbacks while Running; after that, b scrolls them from the offsets. A sleep
 * at the end of q holds the frame rate near fps.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import app.screen.InputHandler;
import app.screen.WorldSize;

import g1.b_2;
import g1.i_2;

import h1.q_2;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class WallpaperEngine extends i_2 implements SharedPreferences.OnSharedPreferenceChangeListener, b_2, q_2 {
	public SpriteSheet            sprites;
	public SharedPreferences      preferences;
	public int                    fps;
	/**
	 * Milliseconds per frame, computed as 1000 / fps with integer division: fps 30 gives 33 and
	 * fps 60 gives 16. An fps setting of 0 would throw at that division.
	 */
	public int                    frameDelay;
	public long                   lastFrameTime;
	public long                   frameDuration;
	/**
	 * The per-frame step passed to every update in q: f_2.b.a() multiplied by the speed setting.
	 */
	public float                  timeScale;
	public boolean                started;
	public int                       quantity;
	public int                       particleIndex;
	public float                     size;
	public float                     speed;
	public boolean                lightEnabled;
	public boolean                lightDragging;
	/**
	 * Starts true. b sets it false on its fifth counted offset call, and only the constructor sets
	 * it true, so from then on pan stops moving the layers and b moves them instead.
	 */
	public boolean                dragEnabled;
	public float                  scrollOffset;
	public boolean                scrolling;
	public boolean                preview;
	/**
	 * Filled by buildScene with quantity sprites; begin sets Running only after calling
	 * buildScene.
	 */
	public WallpaperSprite[]         particles;
	/**
	 * Counts offset callbacks received while Running; j sets it back to 0.
	 */
	public int                    offsetCalls;
	public InputHandler           inputHandler;
	public TouchListener          touchListener;
	public o1.h_2                 touchVector;

	public l1.f_2                 spriteBatch;
	public k1.i_2                 camera;

	public WallpaperService       service;

	public ParticleEffect         sparkles;

	public WallpaperSprite        backLayer;
	public WallpaperSprite        frontLayer;
	public WallpaperSprite        nearLayer;
	public WallpaperSprite        middleLayer;
	public WallpaperSprite sleigh;
	public State                  state;
	public enum State {
		Setup,
		Running};

	public WallpaperEngine(WallpaperService service) {
		super();

		this.state     = State.Setup;
		this.started   = false;
		this.preview   = false;
		this.timeScale = 0.0f;

		this.sprites = new SpriteSheet();

		this.service   = service;
		this.fps       = 30;
		this.frameDelay = 0;
		this.lastFrameTime = 0;
		this.frameDuration = 0;
		this.scrollOffset  = 0;
		this.scrolling     = true;
		this.particles     = null;
		this.quantity      = 60;
		this.size          = 1.0f;
		this.speed         = 1.0f;
		this.lightEnabled  = true;
		this.lightDragging = true;
		this.dragEnabled   = true;
		this.offsetCalls   = 0;

		this.preferences = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	@Override
	public void c() {
	}

	@Override
	public void f(int width, int height) {
	}

	@Override
	public void n() {
	}

	@Override
	public void b(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		// Offsets that arrive before the scene is built are ignored and are not counted.
		if (state != State.Running) {
			return;
		}

		// Calls one to four only raise the counter. On the fifth call offsetCalls is already 4, so
		// drag is switched off and this call goes on to scroll.
		if (offsetCalls > 3) {
			dragEnabled = false;
		} else { offsetCalls++; }

		if (dragEnabled) { return; }
        // Scroll the layers with the home screen offset

        scrollOffset  = (0.5f - xOffset) * (WorldSize.getLongestSide() - WorldSize.getWidth());
        // scrollOffset maps xOffset 0..1 onto plus half to minus half of the hidden width. For a
        // 480x853 portrait world the span is 373, so xOffset 0 gives 186.5, 0.5 gives 0 and 1
        // gives -186.5. Preview and disabled scrolling pin every layer at 0.
        if (preview) {
        	backLayer.setOffset(0, 0);
        	frontLayer.setOffset(0, 0);
        	nearLayer.setOffset(0, 0);
        	middleLayer.setOffset(0, 0);
        } else if (scrolling) {
        	backLayer.setOffset(scrollOffset, 0);
        	frontLayer.setOffset(scrollOffset, 0);
        	nearLayer.setOffset(scrollOffset, 0);
        	middleLayer.setOffset(scrollOffset, 0);
        } else {
        	backLayer.setOffset(0, 0);
        	frontLayer.setOffset(0, 0);
        	nearLayer.setOffset(0, 0);
        	middleLayer.setOffset(0, 0);
        }
	}

	@Override
	public void k() {
		// The atlas is loaded once here, while begin only changes its filtering. The gesture
		// listener has to exist before the first begin, because buildScene calls setPageCount on
		// it.
		sprites.load();
		touchListener = new TouchListener();
		inputHandler = new InputHandler(touchListener);
		g1.f_2.d.a(inputHandler);
		WorldSize.setLandscape(this.service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

		// Settings changes are only followed under the expected package name length
		if (service.getPackageName().length() == 46) {
			preferences.registerOnSharedPreferenceChangeListener(this);
		}

		// The empty key makes the handler reread every setting and set Setup, so the first q call
		// builds the scene.
		this.onSharedPreferenceChanged(preferences, "");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

        // Returns without reading anything when the package name differs from the expected one.
        if (!"com.example.seasonalwallpaper.festivesnowscene".equals(service.getPackageName())) { return; }

		// Keys that change what buildScene creates (the full reload, smooth, quantity, size and
		// light) set Setup, so the next frame rebuilds. fps, speed, scrolling and light_dragging
		// are read directly by q or the listener. Numbers are stored as strings, so a non-numeric
		// value throws NumberFormatException.
		if (key.equals("")) {
			scrolling = preferences.getBoolean("scrolling", true);
			quantity = Integer.valueOf(preferences.getString("quantity", "60"));
			size = Float.valueOf(preferences.getString("size", "1"));
			speed = Float.valueOf(preferences.getString("speed", "1"));

			lightEnabled  = preferences.getBoolean("light", true);
			lightDragging = preferences.getBoolean("light_dragging", true);

	    	fps = Integer.valueOf(preferences.getString("fps", "30"));
			// Restarting the frame clock stops the next pacing check from measuring against an old
			// timestamp.
			lastFrameTime = System.currentTimeMillis();
			frameDelay = 1000 / fps;

			state = State.Setup;
		} else if (key.equals("smooth")) {

			// begin reads smooth through setFiltering, so setting Setup is enough to apply it.
			state = State.Setup;
		} else if (key.equals("fps")) {
        	fps = Integer.valueOf(preferences.getString("fps", "30"));
			lastFrameTime = System.currentTimeMillis();
			frameDelay = 1000 / fps;
		} else if (key.equals("quantity")) {
			quantity = Integer.valueOf(preferences.getString("quantity", "60"));
			state = State.Setup;
		} else if (key.equals("size"))       {
			size = Float.valueOf(preferences.getString("size", "1"));
			state = State.Setup;
		} else if (key.equals("speed"))      {
			speed = Float.valueOf(preferences.getString("speed", "1"));
		} else if (key.equals("scrolling"))  {
			scrolling = preferences.getBoolean("scrolling", true);
		} else if (key.equals("light"))      {
			lightEnabled  = preferences.getBoolean("light", true);
			state = State.Setup;
		} else if (key.equals("light_dragging"))      {
			lightDragging = preferences.getBoolean("light_dragging", true);
		}
	}
	/**
	 * Turns horizontal drags into a shared layer offset. extent is the layer width hidden past the
	 * screen, range is how far one drag may travel in one direction before the offset stops, and
	 * dragDistance is how far the current drag has gone.
	 */
	public class TouchListener implements InputHandler.GestureListener {
		public boolean           dragging;
		public int               dragLimit;
		public float             offset;
		public float             lastDelta;
		public float             dragDistance;
		public float             range;
		public float             extent;

		public TouchListener() {
			dragging = false;
			dragLimit = 5;
			offset = 0.0f;
			lastDelta = 0;
			dragDistance = 0.0f;
			range = 0.0f;
			extent = 0.0f;
		}

		/**
		 * range = extent / (pages - 1). With width 480 and a back layer 853 wide: extent 373, and
		 * 5 pages give range 93.25. One page divides by zero.
		 */
		public void setPageCount(int pagesCount) {
			offset = 0.0f;
			extent = Math.abs(WorldSize.getWidth() - backLayer.width);
			range = extent / (pagesCount - 1);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			if (state != State.Running) {
			   return false;
			}
			// Each touch starts a new drag, so the range limit in pan counts from this point.
			dragging = false;
	    	dragDistance = 0.0f;

		// The sparkles jump to the touch point: camera.a is given touchVector set to the screen
		// coordinates, and touchVector's f and g then position the effect.
		if  (lightEnabled && sparkles != null) {
	    	camera.a(touchVector.j(x, y, 0));
	        sparkles.setPosition(touchVector.f, touchVector.g);
	        sparkles.start();
	    }
			return false;
		}

		@Override
		public boolean tap(float x, float y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			return false;
		}

		@Override
		public boolean panStop(float x, float y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean touchUp(float x, float y, int pointer, int button) {
			if (state != State.Running) {
				return false;
			}
				// Moving the effect to -200, -200, its creation point, puts it off screen while
				// its emitters stop.
				if (lightEnabled && sparkles != null) {
					sparkles.setPosition(-200f, -200f);
					sparkles.stop();
				}
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			if (state != State.Running) {
				return false;
			}

			if (lightEnabled && lightDragging && sparkles != null) {
				camera.a(touchVector.j(x, y, 0));
				sparkles.setPosition(touchVector.f, touchVector.g);
			}
			if (dragEnabled) {
				// Preview and disabled scrolling pin the layers at 0, the same as b does.
				if (preview || !scrolling) {
					backLayer.setOffset(0, 0);
					frontLayer.setOffset(0, 0);
					nearLayer.setOffset(0, 0);
					middleLayer.setOffset(0, 0);

				} else if (deltaX != 0.0f) {
					// Each event moves a fixed 6 units, whatever the size of deltaX. Reversing
					// direction first zeroes dragDistance. Offset moves only while
					// |dragDistance| <= range: with range 93.25 that is 15 steps, 90 units.
					lastDelta = (deltaX > 0.0f) ? 6.0f : -6.0f;
					dragDistance += lastDelta;

					if (lastDelta < 0.0f) {
						if (dragDistance > 0.0f) { dragDistance = 0.0f;
						} else if (dragDistance >= -range) {
							offset += lastDelta;
						}
					} else if (lastDelta > 0.0f) {
						if (dragDistance < 0.0f) { dragDistance = 0.0f;
						} else if (dragDistance <= range) {
							offset += lastDelta;
						}
					}
					// Keep the offset within half the scrollable extent
					if (offset >= extent / 2f) { offset = extent / 2f;
					} else if (offset <= -extent / 2f) { offset = -extent / 2f; }

					backLayer.setOffset(offset, 0);
					frontLayer.setOffset(offset, 0);
					nearLayer.setOffset(offset, 0);
					middleLayer.setOffset(offset, 0);
				}
			}
			return false;
		}

		@Override
		public boolean touchDragged(float x, float y, int pointer) {
			dragging = true;
			return false;
		}

		@Override
		public boolean pinch(o1.g_2 initialPointer1, o1.g_2 initialPointer2, o1.g_2 pointer1, o1.g_2 pointer2) {
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY) {
			return false;
		}
		@Override
		public void pinchStop() {
		}
	}

	@Override
	public void q() {
		// Rebuilding happens at the start of a frame, before anything is drawn. If begin returns
		// early, state stays Setup, so begin is retried on each later call and nothing is drawn.
		if (state == State.Setup) {
			this.begin();
		}

		if (state != State.Running) {
			return;
		}

		timeScale = g1.f_2.b.a() * speed;

		g1.f_2.h.glClearColor(0f, 0f, 0f, 1f);
		g1.f_2.h.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		spriteBatch.f();
		spriteBatch.c();

		// Draw order follows depth: back layer, sleigh, middle layer, near layer, particles, front
		// layer, then the sparkles on top.
		this.backLayer.applyOffset();
		this.backLayer.render(spriteBatch);
		
		this.sleigh.update(timeScale);
		this.sleigh.renderFrame(this.spriteBatch, sprites.sleighAnimation.b(sleigh.stateTime, true));
		this.middleLayer.applyOffset();
		this.middleLayer.render(spriteBatch);

		this.nearLayer.applyOffset();
		this.nearLayer.render(this.spriteBatch);

		// Only the particles are drawn with additive blending.
		spriteBatch.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Each particle turns, moves and draws using the same step.
		for (this.particleIndex = 0; this.particleIndex < this.particles.length; this.particleIndex++) {
			particles[this.particleIndex].spin(timeScale);
			particles[this.particleIndex].update(timeScale);
			particles[this.particleIndex].render(spriteBatch);
		}
				
		spriteBatch.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		this.frontLayer.applyOffset();
		this.frontLayer.render(this.spriteBatch);

		// Every change to light goes through Setup, and buildScene creates sparkles whenever
		// lightEnabled is true.
		if (lightEnabled) {
			sparkles.update(timeScale);
			sparkles.draw(spriteBatch);
		}
		spriteBatch.g();

		try {
			// Pacing example: with frameDelay 33 and a 20 ms frame, q sleeps 13 ms; a 40 ms frame
			// does not sleep at all. lastFrameTime is taken after the sleep, so the next frame is
			// measured from the end of this one.
			frameDuration = System.currentTimeMillis() - lastFrameTime;
			if (frameDuration < frameDelay) {
				Thread.sleep(frameDelay - frameDuration);
				lastFrameTime = System.currentTimeMillis();
			} else {
				lastFrameTime = System.currentTimeMillis();
			}

		} catch (Throwable e) { e.printStackTrace(); }
	}

	/**
	 * Called from i when the surface size changes. The new size is computed before landscape is
	 * updated, so it uses the previous orientation. The orientation comparison still sets Setup,
	 * and buildScene then calls setScreenSize again with the new flag.
	 */
	public final void checkDisplayChange() {
		int oldWidth    = WorldSize.getWidth();
		int oldHeight   = WorldSize.getHeight();
		boolean oldLandscape = WorldSize.landscape;

		WorldSize.setScreenSize(800, 480);
		WorldSize.setRotation(((WindowManager) service.getApplication()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getOrientation());

		WorldSize.setLandscape(this.service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

		// Trigger world rebuilding if width, height
		// or orientation have changed.
		if (WorldSize.landscape != oldLandscape
				|| WorldSize.getWidth() != oldWidth || WorldSize.getHeight() != oldHeight) {
			state = State.Setup;
		}
	}
	
	public void begin() {
		sprites.setFiltering(preferences.getBoolean("smooth", true));

		// The scene is only built under the expected package name
		if (service.getPackageName().hashCode() != 174946864) {
			// Returning here leaves state at Setup, so q calls begin again on the next frame.
			return;
		}
		buildScene();

		started = true;
		state = State.Running;
	}

	@Override
	public void h(boolean preview) {
		// In preview, both b and pan hold every layer at offset 0.
		this.preview = preview;
	}
	
	public final void buildScene() {
        if (!"com.example.seasonalwallpaper.festivesnowscene".equals(service.getPackageName())) { return; }

		touchVector = new o1.h_2();

        WorldSize.setScreenSize(800, 480);
        // The camera and sprite batch are created once and reused across rebuilds. On each rebuild
        // the camera only gets the new world size and is centred at half width and half height.
        if (camera == null) {
			camera = new k1.i_2(WorldSize.getWidth(), WorldSize.getHeight());
        }
		camera.j = WorldSize.getWidth();
		camera.k = WorldSize.getHeight();
		camera.a.j(WorldSize.getWidth() / 2, WorldSize.getHeight() / 2, 0);
	    camera.c();

	    if (spriteBatch == null) {
	        spriteBatch = new l1.f_2();
	    }

		spriteBatch.l(camera.f);
		
		// Each layer is fitted into a square whose side is getLongestSide, so its width equals
		// that side in both orientations. With a side of 853, the back layer is 853x593, from
		// (int)(853 * 712 / 1024). Its centre y puts its top at height/2 + 853/2, which is the top
		// of that square centred on screen.
		Point layerSize = WorldSize.fitSize(1024, 712, WorldSize.getLongestSide(), WorldSize.getLongestSide());
		backLayer = new WallpaperSprite(WorldSize.getWidth() / 2f,
        		WorldSize.getHeight()-(layerSize.y / 2f) + (WorldSize.getLongestSide() - WorldSize.getHeight()) / 2f,
        		layerSize.x, layerSize.y) {
    		@Override
    		public void init() {
        		startPosition.e(position);
    			parallax = 0.4f;
    		}
        };

    	backLayer.setRegion(sprites.backLayer);

		layerSize = WorldSize.fitSize(1024, 425, WorldSize.getLongestSide(), WorldSize.getLongestSide());
		// The front layer's bottom sits at height/2 - side/2, the bottom of the same square.
		frontLayer = new WallpaperSprite(WorldSize.getWidth() / 2f,
        		layerSize.y / 2f-(WorldSize.getLongestSide() - WorldSize.getHeight()) / 2f,
        		layerSize.x, layerSize.y) {
    		@Override
    		public void init() {
        		startPosition.e(position);
    			parallax = 1.0f;
    		}
        };

		frontLayer.setRegion(sprites.frontLayer);

		layerSize = WorldSize.fitSize(1024, 334, WorldSize.getLongestSide(), WorldSize.getLongestSide());
		Point baseSize = WorldSize.fitSize(1024, 86, WorldSize.getLongestSide(), WorldSize.getLongestSide());
		// The near and middle layers are raised above that bottom by the height of a 1024x86 or
		// 1024x102 band fitted the same way. With a side of 853, the near layer's base is
		// (int)(853 * 86 / 1024) = 71.
		nearLayer = new WallpaperSprite(WorldSize.getWidth() / 2f,
        		layerSize.y / 2f - (WorldSize.getLongestSide() - WorldSize.getHeight()) / 2f + baseSize.y,
        		layerSize.x, layerSize.y) {
    		@Override
    		public void init() {
        		startPosition.e(position);
    			parallax = 0.8f;
    		}
        };

		nearLayer.setRegion(sprites.nearLayer);

		layerSize = WorldSize.fitSize(1024, 398, WorldSize.getLongestSide(), WorldSize.getLongestSide());
		baseSize = WorldSize.fitSize(1024, 102, WorldSize.getLongestSide(), WorldSize.getLongestSide());

		middleLayer = new WallpaperSprite(WorldSize.getWidth() / 2f,
        		layerSize.y / 2f - (WorldSize.getLongestSide() - WorldSize.getHeight()) / 2f + baseSize.y,
        		layerSize.x, layerSize.y) {
    		@Override
    		public void init() {
        		startPosition.e(position);
    			parallax = 0.6f;
    		}
        };

		middleLayer.setRegion(sprites.middleLayer);

	    final Random random = new Random();
	    // On reset the sleigh restarts just left of the screen, in the band between 3/5 and 4/5 of
	    // the height. It waits 4 to 10 units of step, then moves right at 80 to 140 per unit,
	    // bobbing up to 40 around its start. The bob treats x as degrees, so at x 90 it is near
	    // +40. Once its centre is half a width past the right edge, it resets.
	    sleigh = new WallpaperSprite(0f, 0f, 268f, 88f) {
    		@Override
    		public void checkBounds() {
    			if (position.f > WorldSize.getWidth() + width / 2.0f) { reset();  }
    		}
	    	@Override
	    	public void reset() {
	    		position.f = -width / 2.0f;
	    		position.g = WorldSize.getHeight() / 5f * 3f + random.nextFloat() * WorldSize.getHeight() / 5f;

	    		startPosition.e(position);
	    		velocity.d(80f + random.nextFloat() * 60f, 0f);
	    		startVelocity.e(velocity);
	    		alpha = 0.8f;
	    		rotation = 10f;
	    		delay = 4f + random.nextFloat() * 6f;
	    		waitTime = 0.0f;
	    		stateTime = 0.0f;
	    	}

	    	@Override
	    	public void update(float delta) {
	    		if (waitTime > delay) {
	    			stateTime += delta;
	    			position.g = (float)(startPosition.g + (Math.sin((position.f += velocity.f * delta) * 3.14f / 180f) * 40f));
	    			checkBounds();

	    		} else { waitTime += delta; }
	    	}

    		@Override
    		public void init() {
            	this.reset();

        	}
    	};

        o1.g_2 fallVelocity = new o1.g_2();
        particles = new WallpaperSprite[quantity];
        for (int i = 0; i < particles.length; i++) {
            float x = random.nextFloat() * WorldSize.getWidth();
            float y = random.nextFloat() * WorldSize.getHeight();
            // The first eight particles are 64 * size; the rest get a random size between 16 and
            // 48, times size.
            float particleSize = (i < 8) ? 64.0f * size : (16.0f + random.nextFloat() * 32.0f) * size;

            // Icons in spritesheet:
            // 528x216,48x48; 576x216,48x48; 624x216,48x48; 672x216; 720x216; 768x216;
            l1.g_2 icon = sprites.icon0;
            // random.nextInt(6) yields only 0..5, so every case is covered.
            switch (random.nextInt(6)) {
                case 0: { icon = sprites.icon0; break; }
                case 1: { icon = sprites.icon1; break; }
                case 2: { icon = sprites.icon2; break; }
                case 3: { icon = sprites.icon3; break; }
                case 4: { icon = sprites.icon4; break; }
                case 5: { icon = sprites.icon5; break; }
            }

        // Each particle gets its own straight-down speed, chosen at random between 80 and 140.
        fallVelocity.d(0f, -(80f + random.nextFloat() * 60f));

        particles[i] = new WallpaperSprite(x, y, particleSize, particleSize) {
    		@Override
    		public void checkBounds() {
    			// After a particle drops two of its own heights below the bottom, it resets to a
    			// random x at height plus bounds.i. It also gets a new alpha, a new rotation and a
    			// new spin direction.
    			if (position.g < -height * 2.0f) { reset(); }
    		}
    		@Override
    		public void init() {
    			startPosition.e(position);
    			alpha = 0.3f + random.nextFloat() * 0.6f;
            	rotation = 0.0f;
            	rotationSpeed = (random.nextInt(2) == 0)
                    ? 10f + random.nextFloat() * 20f : -10f - random.nextFloat() * 20f;

        	}
    		@Override
    		public void reset() {
    			position.f = (float)(Math.random() * WorldSize.getWidth());
    			position.g = WorldSize.getHeight() + bounds.i;

    			startPosition.e(position);
                alpha = 0.3f + random.nextFloat() * 0.6f;
                rotation = random.nextInt(30);
                rotationSpeed = (random.nextInt(2) == 0)
                   ? 10f + random.nextFloat() * 20f : -10f - random.nextFloat() * 20f;
        	}
        };

        particles[i].velocity.e(fallVelocity);
        particles[i].setRegion(icon);
        }

        // The old effect is disposed before a new one is loaded. Errors at this step are ignored
        // so the rebuild can continue.
        try {
        if (sparkles != null) {
        	sparkles.dispose();
        }
        } catch (Exception e) {
        }

	    if (lightEnabled) {
	    	sparkles = new ParticleEffect(-200f, -200f);
	    	sparkles.load("effects/effect.p", "textures");
	    }

		// Reads backLayer.width, so it must run after backLayer is built.
		touchListener.setPageCount(5);
	}
	
	@Override
	public void i(int width, int height) {
		checkDisplayChange();
	}

	@Override
	public void j() {
		// Restarts the count that b uses; dragEnabled is not changed here.
		this.offsetCalls = 0;
	}
}
