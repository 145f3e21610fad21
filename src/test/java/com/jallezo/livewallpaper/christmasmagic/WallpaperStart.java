package com.jallezo.livewallpaper.christmasmagic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.WallpaperEngine;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as Android would: binds LiveWallpaper, gives its engine a 480x800 surface, makes it
 * visible and runs frames for three seconds. Run it with mvn test -Dtest=WallpaperStart.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void run() {
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
		WallpaperEngine wallpaper = (WallpaperEngine) service.listener;
		for (int second = 1; second <= 3; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("second " + second + ": state " + wallpaper.state + ", last frame took "
					+ g1.f_2.b.a() + " s");
		}
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		service.onDestroy();
	}
}
