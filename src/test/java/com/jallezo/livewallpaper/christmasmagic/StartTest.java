/*
 * Robolectric test of a start as Android performs it. The settings stored before binding are read
 * at create. The input handler becomes the backend's touch processor. A changed fps updates
 * frameDelay at once. Frames run only while the wallpaper is visible.
 */
package com.jallezo.livewallpaper.christmasmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import app.screen.InputHandler;
import app.wallpaper.WallpaperEngine;

import java.time.Duration;

import k1.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void createReadsEverythingAndFramesRenderOnlyWhileVisible() {
		// Stored before the service binds, so that create has to read them.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("quantity", "20").putString("fps", "15").commit();
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		WallpaperEngine wallpaper = (WallpaperEngine) service.listener;
		WallpaperService.Engine engine = service.onCreateEngine();

		engine.onSurfaceChanged(null, 0, 480, 800);
		assertTrue(wallpaper.sprites.texture != null && wallpaper.sprites.icon5 != null);
		assertSame(wallpaper.inputHandler, g1.f_2.d.processor);
		assertTrue(g1.f_2.d.processor instanceof InputHandler);
		assertEquals(20, wallpaper.quantity);
		assertEquals(1000 / 15, wallpaper.frameDelay);
		wallpaper.preferences.edit().putString("fps", "60").commit();
		assertEquals(1000 / 60, wallpaper.frameDelay);

		// Each frame calls render, whose begin() sets the texture's filtering.
		engine.onVisibilityChanged(true);
		// Advances the main looper, running the frames that the backend posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(l_2.a_2.Linear, wallpaper.sprites.texture.magFilter);

		engine.onVisibilityChanged(false);
		// Clears the filters; with frames stopped, nothing sets magFilter again, so it stays null.
		wallpaper.sprites.texture.c(null, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNull(wallpaper.sprites.texture.magFilter);
	}
}
