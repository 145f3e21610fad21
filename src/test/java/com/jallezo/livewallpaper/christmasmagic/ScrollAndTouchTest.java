/*
 * Robolectric tests of how the layers follow the home-screen offset and finger drags, and of the
 * touch light. Offsets go through the engine's onOffsetsChanged with a step of 0.25. Touches go
 * through onTouchEvent as single-pointer MotionEvents. A frame is run before positions are
 * checked, so the offset is applied to the layers first.
 */
package com.jallezo.livewallpaper.christmasmagic;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallpaper.WallpaperEngine;

import l1.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollAndTouchTest {
	static void offsets(Started started, int calls, float xOffset) {
		for (int i = 0; i < calls; i++) {
			started.engine.onOffsetsChanged(xOffset, 0f, 0.25f, 0f, 0, 0);
		}
	}

	/**
	 * Expected x of each layer is its start x plus the offset times its parallax: back 0.4, middle
	 * 0.6, near 0.8, front 1.
	 */
	static void assertLayersAt(WallpaperEngine w, float offset) {
		assertEquals(w.backLayer.startPosition.f + offset * 0.4f, w.backLayer.position.f, 0.01f);
		assertEquals(w.frontLayer.startPosition.f + offset, w.frontLayer.position.f, 0.01f);
		assertEquals(w.nearLayer.startPosition.f + offset * 0.8f, w.nearLayer.position.f, 0.01f);
		assertEquals(w.middleLayer.startPosition.f + offset * 0.6f, w.middleLayer.position.f, 0.01f);
	}

	@Test
	public void fromTheFifthOffsetCallTheLayersFollowTheHomeScreen() {
		Started started = new Started(480, 800).scene();
		offsets(started, 4, 0f);
		started.frame(0f);
		// Four offset calls leave every layer at its start.
		assertLayersAt(started.wallpaper, 0);
		offsets(started, 1, 0f);
		started.frame(0f);
		// (0.5 - 0) x (800 - 480)
		assertLayersAt(started.wallpaper, 160);
		// A visibility change sets the call count back to 0, so the wait of four calls starts
		// again.
		started.engine.onVisibilityChanged(true);
		assertEquals(0, started.wallpaper.offsetCalls);
	}

	@Test
	public void previewAndScrollingOffPutTheLayersBack() {
		Started started = new Started(480, 800).scene();
		WallpaperEngine w = started.wallpaper;
		offsets(started, 5, 1f);
		// With h(true), an offset of 1 still leaves the layers at 0; after h(false), turning
		// scrolling off does the same.
		w.h(true);
		offsets(started, 1, 1f);
		started.frame(0f);
		assertLayersAt(w, 0);
		w.h(false);
		w.preferences.edit().putBoolean("scrolling", false).commit();
		offsets(started, 1, 1f);
		started.frame(0f);
		assertLayersAt(w, 0);
	}

	@Test
	public void aDragMovesEveryLayerBySixAStep() {
		Started started = new Started(480, 800).scene();
		started.touch(ACTION_DOWN, 100, 400);
		// Every move steps 6 in its direction, whatever its size: moves of 30 px and of 1 px
		// together give 12.
		started.touch(ACTION_MOVE, 130, 400);
		started.touch(ACTION_MOVE, 131, 400);
		started.touch(ACTION_UP, 131, 400);
		started.frame(0f);
		assertLayersAt(started.wallpaper, 12);
	}

	@Test
	public void aDragStopsOnAReversalAtTheRangeAndAtHalfTheExtent() {
		Started started = new Started(480, 800).scene();
		WallpaperEngine.TouchListener touch = started.wallpaper.touchListener;
		started.touch(ACTION_DOWN, 300, 400);
		for (int x = 301; x <= 303; x++) {
			started.touch(ACTION_MOVE, x, 400);
		}
		// The first move against the direction only resets dragDistance to 0 and keeps the offset
		// at 18; the next move steps back by 6.
		started.touch(ACTION_MOVE, 302, 400);
		assertEquals(0f, touch.dragDistance, 0f);
		assertEquals(18f, touch.offset, 0f);
		started.touch(ACTION_MOVE, 301, 400);
		assertEquals(12f, touch.offset, 0f);
		// range = 320 / 4 = 80: drag distance -78 is the last step that moves.
		for (int x = 300; x > 280; x--) {
			started.touch(ACTION_MOVE, x, 400);
		}
		assertEquals(12f - 72f, touch.offset, 0f);
		// Each drag starts at drag distance 0; half the extent, 160, is the end.
		for (int drag = 0; drag < 2; drag++) {
			started.touch(ACTION_DOWN, 300, 400);
			// Two drags of 20 leftward moves each would pass -160, but the offset stops there.
			for (int x = 299; x > 279; x--) {
				started.touch(ACTION_MOVE, x, 400);
			}
		}
		assertEquals(-160f, touch.offset, 0f);
		assertEquals(-160f, started.wallpaper.frontLayer.offset.f, 0f);
		started.wallpaper.h(true);
		started.touch(ACTION_MOVE, 200, 400);
		// After h(true), the next move puts the front layer's offset back to 0.
		assertEquals(0f, started.wallpaper.frontLayer.offset.f, 0f);
	}

	@Test
	public void theTouchLightFollowsTheFingerInWorldCoordinates() {
		Started started = new Started(480, 800).scene();
		d_2 sparkle = started.wallpaper.sparkles.effect.c().get(0);
		started.touch(ACTION_DOWN, 120, 200);
		// Screen y is flipped into the 800 high world: 200 gives 600, 400 gives 400.
		assertEquals(120f, sparkle.x, 0.01f);
		assertEquals(600f, sparkle.y, 0.01f);
		assertTrue(sparkle.running && sparkle.continuous);
		started.touch(ACTION_MOVE, 240, 400);
		assertEquals(240f, sparkle.x, 0.01f);
		assertEquals(400f, sparkle.y, 0.01f);
		started.touch(ACTION_UP, 240, 400);
		// On release the light is parked at -200,-200, off the world, and stops emitting
		// continuously.
		assertEquals(-200f, sparkle.x, 0f);
		assertEquals(-200f, sparkle.y, 0f);
		assertFalse(sparkle.continuous);
	}

	@Test
	public void theLightStaysWithLightDraggingOffAndTouchesWaitForTheScene() {
		Started waiting = new Started(480, 800);
		waiting.touch(ACTION_DOWN, 120, 200);
		waiting.touch(ACTION_MOVE, 240, 400);
		waiting.touch(ACTION_UP, 240, 400);
		// Before scene(), touches create no sparkles; they stay null.
		assertEquals(null, waiting.wallpaper.sparkles);

		Started started = new Started(480, 800).scene();
		started.wallpaper.preferences.edit().putBoolean("light_dragging", false).commit();
		d_2 sparkle = started.wallpaper.sparkles.effect.c().get(0);
		started.touch(ACTION_DOWN, 120, 200);
		started.touch(ACTION_MOVE, 240, 400);
		// With light_dragging off, a move leaves the light at the down point.
		assertEquals(120f, sparkle.x, 0.01f);
		assertEquals(600f, sparkle.y, 0.01f);
	}
}
