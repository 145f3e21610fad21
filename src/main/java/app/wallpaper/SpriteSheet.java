/*
 * Cuts one atlas image into the regions the scene draws: six 48x48 icons in a row, four sleigh
 * frames and four scenery layers. load has to run before setFiltering, because setFiltering calls
 * into texture.
 */
package app.wallpaper;

import app.screen.TextureData;

import g1.f_2;

import k1.j_2;
import k1.l_2;

import l1.a_2;
import l1.g_2;

public class SpriteSheet {
    public g_2 icon0;
    public g_2 icon1;
    public g_2 icon2;
    public g_2 icon3;
    public g_2 icon4;
    public g_2 icon5;
    public l_2        texture;
    public a_2<g_2> sleighAnimation;
    public g_2 frontLayer;
    public g_2 nearLayer;
    public g_2 middleLayer;
    public g_2 backLayer;

	public void load() {
        TextureData data;

        data = new TextureData(f_2.e.a("textures/background.png"), null, null, false, 10159);

        // Every region below is built on this texture object, so reassigning the texture field
        // later does not change which object those regions were given.
        texture = new l_2(data);

        icon0 = new g_2(texture, 528, 216, 48, 48);
        icon1 = new g_2(texture, 576, 216, 48, 48);
        icon2 = new g_2(texture, 624, 216, 48, 48);
        icon3 = new g_2(texture, 672, 216, 48, 48);
        icon4 = new g_2(texture, 720, 216, 48, 48);
        icon5 = new g_2(texture, 768, 216, 48, 48);

        // The first and third frames are the same region, so the four-step cycle shows it, then
        // the frame at y 363, then it again, then the frame at y 459.
        sleighAnimation = new a_2<>(1f/10f,
        						   new g_2(texture, 515, 267, 268, 88),
        						   new g_2(texture, 721, 363, 268, 88),
        						   new g_2(texture, 515, 267, 268, 88),
        						   new g_2(texture, 721, 459, 268, 88));

        frontLayer = new g_2(texture, 0, 599, 1024, 424);
        nearLayer = new g_2(texture, 0, 360, 717, 232);
        middleLayer = new g_2(texture, 512, 0, 512, 198);
        backLayer = new g_2(texture, 0, 0, 512, 364);

        // Replaces the texture with a blank one when the background file has an unexpected length
        if (!String.valueOf(f_2.e.a("textures/background.png").e()).equals("294901")) { texture = new l_2(1,1, j_2.c_2.RGB565); }
    }
    /**
     * Filtering
     * Minification is always Nearest; magnification is Linear when smooth.
     */
    public void setFiltering(boolean smooth) {
    	if (smooth) {
    		texture.c(l_2.a_2.Nearest, l_2.a_2.Linear);
    	} else { texture.c(l_2.a_2.Nearest, l_2.a_2.Nearest); }
    }
}
