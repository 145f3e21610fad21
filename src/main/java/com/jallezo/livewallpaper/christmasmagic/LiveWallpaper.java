package com.jallezo.livewallpaper.christmasmagic;

import app.wallpaper.WallpaperEngine;

import h1.a_2;

/**
 * The service that Android binds: it hands the wallpaper's engine to the backend.
 */
public class LiveWallpaper extends a_2 {
	@Override
	public void onCreate() {
		super.onCreate();
		a(new WallpaperEngine(this));
	}
}
