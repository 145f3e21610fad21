/*
 * Robolectric tests of the settings screen and the home-screen widget. The screen must show the
 * defaults of the "settings" file, and a change made through it must reach an engine whose scene
 * is built. change() sets the engine to Running, commits one edit and checks the state, which
 * shows which keys send the engine back to Setup to rebuild and which only update a field. The
 * widget test clicks each widget's button and checks the activity that it starts.
 */
package com.jallezo.livewallpaper.christmasmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import app.wallpaper.WallpaperEngine;
import app.wallpaper.WallpaperEngine.State;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsAndWidgetTest {
	@Test
	public void theScreenShowsTheDefaultsAndAChangeReachesTheRunningEngine() {
		WallpaperEngine w = new Started(480, 800).scene().wallpaper;
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// All four check boxes default to checked.
		for (String key : new String[] {"scrolling", "light", "light_dragging", "smooth"}) {
			assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
		}
		String[] keys = {"quantity", "size", "speed", "fps"};
		String[] defaults = {"60", "1", "1", "30"};
		for (int i = 0; i < keys.length; i++) {
			ListPreference list = (ListPreference) settings.findPreference(keys[i]);
			assertEquals(defaults[i], list.getValue());
			for (CharSequence value : list.getEntryValues()) {
				// size and speed are parsed as floats, the others as ints; every choice must be
				// positive.
				assertTrue(i == 1 || i == 2 ? Float.valueOf(value.toString()) > 0 : Integer.valueOf(value.toString()) > 0);
			}
		}
		((ListPreference) settings.findPreference("quantity")).setValue("20");
		assertEquals(20, w.quantity);
		assertEquals(State.Setup, w.state);
	}

	static void change(WallpaperEngine w, Consumer<SharedPreferences.Editor> edit, State expected) {
		// Running first, so that a Setup afterwards comes from this edit alone.
		w.state = State.Running;
		SharedPreferences.Editor editor = w.preferences.edit();
		edit.accept(editor);
		editor.commit();
		assertEquals(expected, w.state);
	}

	@Test
	public void quantitySizeLightAndSmoothRebuildTheOthersOnlySetTheirValue() {
		WallpaperEngine w = new Started(480, 800).wallpaper;
		change(w, e -> e.putString("quantity", "40"), State.Setup);
		change(w, e -> e.putString("size", "2"), State.Setup);
		change(w, e -> e.putBoolean("light", false), State.Setup);
		change(w, e -> e.putBoolean("smooth", false), State.Setup);
		change(w, e -> e.putString("fps", "15"), State.Running);
		change(w, e -> e.putString("speed", "0.5"), State.Running);
		change(w, e -> e.putBoolean("scrolling", false), State.Running);
		change(w, e -> e.putBoolean("light_dragging", false), State.Running);
		assertEquals(40, w.quantity);
		assertEquals(2f, w.size, 0f);
		assertFalse(w.lightEnabled || w.scrolling || w.lightDragging);
		// Whole ms per frame: 1000 / 15 = 66.
		assertEquals(1000 / 15, w.frameDelay);
		assertEquals(0.5f, w.speed, 0f);
	}

	@Test
	public void everyWidgetGetsTheLayoutAndItsButtonOpensSettingsForTheFirstId() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// Two widgets are created with the widget layout.
		int[] ids = widgets.createWidgets(SettingWidget.class, R.layout.widget, 2);
		for (int id : ids) {
			View button = widgets.getViewFor(id).findViewById(R.id.imageButton);
			button.performClick();
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Settings.class.getName(), started.getComponent().getClassName());
			// Every button, the second widget's included, carries the first id as appWidgetId.
			assertEquals(ids[0], started.getIntExtra("appWidgetId", -1));
		}
	}
}
