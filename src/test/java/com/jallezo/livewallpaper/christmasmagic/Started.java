package com.jallezo.livewallpaper.christmasmagic;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import app.wallpaper.WallpaperEngine;

import org.robolectric.Robolectric;

/** The wallpaper as Android starts it: LiveWallpaper bound, its engine given a surface. */
final class Started {
	final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
	final WallpaperEngine wallpaper = (WallpaperEngine) service.listener;
	final WallpaperService.Engine engine = service.onCreateEngine();

	Started(int width, int height) {
		engine.onSurfaceChanged(null, 0, width, height);
	}

	/** The scene, started behind begin()'s package check. */
	Started scene() {
		wallpaper.buildScene();
		wallpaper.state = WallpaperEngine.State.Running;
		return this;
	}

	/** One frame, delta seconds after the last. */
	void frame(float delta) {
		g1.f_2.b.delta = delta;
		wallpaper.q();
	}

	/** A touch event of one pointer at x, y on the screen. */
	void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
