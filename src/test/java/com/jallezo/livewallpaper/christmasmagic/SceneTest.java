/*
 * Robolectric tests of the scene that the wallpaper engine builds and animates. Started binds the
 * service and gives it a surface; scene() builds the scene and marks it running; frame() sets the
 * delta and calls render directly. The tests check the world size and layer sizes, the draw order
 * of one frame, particle respawn and sleigh timing. They also check that a rebuild keeps the
 * camera and batch, which surface changes rebuild, WorldSize's fitting arithmetic, and that the
 * engine waits in Setup before loading.
 */
package com.jallezo.livewallpaper.christmasmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.screen.WorldSize;
import app.wallpaper.ParticleEffect;
import app.wallpaper.WallpaperEngine;
import app.wallpaper.WallpaperEngine.State;
import app.wallpaper.WallpaperSprite;

import java.util.List;

import k1.j_2;
import k1.l_2;

import l1.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	@Test
	public void sceneIsBuiltAndEveryFrameDrawsAndMovesIt() {
		Started started = new Started(480, 800).scene();
		WallpaperEngine w = started.wallpaper;
		assertEquals(480, WorldSize.getWidth());
		assertEquals(800, WorldSize.getHeight());
		// The back layer is 800x556 on a 480x800 world, centred at x 240 and with its top at the
		// world top: 800 - 556 / 2 = 522.
		assertEquals(800, w.backLayer.width, 0f);
		assertEquals(556, w.backLayer.height, 0f);
		assertEquals(240, w.backLayer.position.f, 0f);
		assertEquals(800 - 278, w.backLayer.position.g, 0f);
		assertEquals(332, w.frontLayer.height, 0f);
		assertEquals(60, w.particles.length);
		assertEquals(64, w.particles[7].width, 0f);
		// Particle widths past index 7 are random, so only a range is checked.
		assertTrue(w.particles[8].width >= 16 && w.particles[8].width <= 48);
		assertEquals("textures/particle2.png", w.sparkles.effect.c().get(0).image.texture.file.path);

		WallpaperSprite particle = w.particles[20];
		float y = particle.position.g;
		float rotation = particle.rotation;
		// Started so that its draws come after the 65 sprite regions: 20 extra draws, the first
		// being the effect's image.
		w.sparkles.start();
		started.frame(0.5f);
		List<g_2> drawn = w.spriteBatch.drawn;
		assertFalse(w.spriteBatch.drawing);
		// Draw order: back layer, the sleigh frame at time 0, middle, near, all 60 particles, then
		// front.
		assertSame(w.backLayer.region, drawn.get(0));
		assertSame(w.sprites.sleighAnimation.b(0, true), drawn.get(1));
		assertSame(w.middleLayer.region, drawn.get(2));
		assertSame(w.nearLayer.region, drawn.get(3));
		for (int i = 0; i < 60; i++) {
			assertSame(w.particles[i].region, drawn.get(4 + i));
		}
		assertSame(w.frontLayer.region, drawn.get(64));
		assertEquals(65 + 20, drawn.size());
		assertSame(w.sparkles.effect.c().get(0).image, drawn.get(65));
		assertEquals(y + particle.velocity.g * 0.5f, particle.position.g, 0.01f);
		assertEquals(rotation + particle.rotationSpeed * 0.5f, particle.rotation, 0.01f);

		// Two heights below the bottom, a particle respawns above the top.
		particle.position.g = -particle.height * 2f - 1f - particle.velocity.g * 0.5f;
		started.frame(0.5f);
		assertEquals(800 + particle.height, particle.position.g, 0f);

		// The sleigh waits out its delay, then crosses with its bob and its animation, then resets.
		WallpaperSprite sleigh = w.sleigh;
		// Brings waitTime to 0.1 s short of the delay, so the sleigh is still at its start x of
		// -134.
		started.frame(sleigh.delay - sleigh.waitTime - 0.1f);
		assertEquals(-134f, sleigh.position.f, 0f);
		// This frame crosses the delay, yet the sleigh does not move in it; it moves only in the
		// next frame, by that frame's whole delta.
		started.frame(0.2f);
		assertEquals(-134f, sleigh.position.f, 0f);
		started.frame(0.15f);
		float x = -134f + sleigh.velocity.f * 0.15f;
		assertEquals(x, sleigh.position.f, 0.01f);
		// The bob is 40 times the sine of x read as degrees with 3.14 for pi, added to the start
		// y.
		assertEquals(sleigh.startPosition.g + Math.sin(x * 3.14f / 180f) * 40f, sleigh.position.g, 0.01f);
		// The animation's time starts with the crossing, so after one 0.15 s step it shows the
		// frame for 0.15 s, not the one for 0.
		assertSame(w.sprites.sleighAnimation.b(0.15f, true), w.spriteBatch.drawn.get(1));
		assertNotSame(w.sprites.sleighAnimation.b(0f, true), w.spriteBatch.drawn.get(1));
		// After a 20 s frame the sleigh has reset: it is back at -134 with waitTime 0.
		started.frame(20f);
		assertEquals(-134f, sleigh.position.f, 0f);
		assertEquals(0f, sleigh.waitTime, 0f);

		// The frame sleeps out the fps budget.
		w.lastFrameTime = System.currentTimeMillis();
		long start = System.nanoTime();
		started.frame(0f);
		// With lastFrameTime at now, the frame has to sleep about frameDelay ms; 1 ms of slack
		// covers the truncation to whole ms.
		assertTrue((System.nanoTime() - start) / 1000000 >= w.frameDelay - 1);
	}

	@Test
	public void aRebuildReusesCameraAndBatchAndFollowsTheLightSetting() {
		Started started = new Started(480, 800).scene();
		WallpaperEngine w = started.wallpaper;
		Object camera = w.camera;
		Object batch = w.spriteBatch;
		// With the light off, the rebuild gives the sparkles no effect, but it keeps the same
		// camera and batch objects.
		w.lightEnabled = false;
		w.buildScene();
		assertSame(camera, w.camera);
		assertSame(batch, w.spriteBatch);
		assertNull(w.sparkles.effect);
	}

	@Test
	public void aNewSizeOrOrientationRebuildsAndTheSameDoesNot() {
		Started started = new Started(800, 800);
		WallpaperEngine w = started.wallpaper;
		// Set to Running first, so that a Setup afterwards proves a rebuild was asked for.
		w.state = State.Running;
		started.engine.onSurfaceChanged(null, 0, 800, 800);
		assertEquals(State.Running, w.state);
		// 800 x 800 gives an 800 x 800 world in either orientation.
		RuntimeEnvironment.setQualifiers("+land");
		started.engine.onSurfaceChanged(null, 0, 800, 800);
		assertEquals(State.Setup, w.state);
		w.state = State.Running;
		started.engine.onSurfaceChanged(null, 0, 800, 480);
		assertEquals(State.Setup, w.state);
	}

	@Test
	public void worldSizeFitsAndCoversInBothBranches() {
		// Scaled by the smaller ratio: min(800/1024, 800/712) = 0.781 gives 800x556; min(800/1024,
		// 400/712) = 0.562 gives 575x400.
		assertEquals(new Point(800, 556), WorldSize.fitSize(1024, 712, 800, 800));
		assertEquals(new Point(575, 400), WorldSize.fitSize(1024, 712, 800, 400));
		g1.f_2.b = new g1.e_2();
		g1.f_2.b.width = 720;
		g1.f_2.b.height = 1280;
		WorldSize.landscape = false;
		WorldSize.setScreenSize(800, 480);
		// Portrait surface 720x1280: width is 480, height 480 x 1280/720 = 853.
		assertEquals(new Point(480, 853), new Point(WorldSize.width, WorldSize.height));
		g1.f_2.b.width = 800;
		g1.f_2.b.height = 480;
		WorldSize.setScreenSize(800, 480);
		// Surface 800x480 with landscape false: height 800, width 800 x 800/480 = 1333.
		assertEquals(new Point(1333, 800), new Point(WorldSize.width, WorldSize.height));
		WorldSize.landscape = true;
		WorldSize.setScreenSize(800, 480);
		assertEquals(new Point(800, 480), new Point(WorldSize.width, WorldSize.height));
	}

	@Test
	public void theChecksAndAnEffectBeforeLoadHoldBack() {
		WallpaperEngine w = new Started(480, 800).wallpaper;
		// Without scene(), begin() runs its checks and the engine stays in Setup.
		w.begin();
		assertEquals(State.Setup, w.state);
		assertEquals(l_2.a_2.Linear, w.sprites.texture.magFilter);
		// The placeholder background has another length: the texture is the 1x1 blank.
		assertEquals(1, w.sprites.texture.width);
		assertEquals(j_2.c_2.RGB565, w.sprites.texture.format);
		ParticleEffect effect = new ParticleEffect(0f, 0f);
		effect.start();
		effect.stop();
		// An effect made but never loaded has a null effect, and start and stop on it must not
		// throw.
		assertNull(effect.effect);
	}
}
