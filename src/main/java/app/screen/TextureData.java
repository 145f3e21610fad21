package app.screen;

import g1.a_2;

import k1.j_2;
import k1.k_2;

/**
 * What a texture is made from. It keeps what it is given and decodes nothing.
 */
public class TextureData implements k_2 {
	public a_2       file;
	public j_2       pixmap;
	public j_2.c_2   format;
	public boolean   useMipMaps;
	public int       tag;

	public TextureData(a_2 file, j_2 pixmap, j_2.c_2 format, boolean useMipMaps, int tag) {
		this.file       = file;
		this.pixmap     = pixmap;
		this.format     = format;
		this.useMipMaps = useMipMaps;
		this.tag        = tag;
	}
}
