// Stand-in for the engine's files: handles on the app's assets.
package g1;

import android.content.res.AssetManager;

public class c_2 {
    public final AssetManager assets;

    public c_2(AssetManager assets) {
        this.assets = assets;
    }

    /** The asset at path. */
    public a_2 a(String path) {
        return new a_2(assets, path);
    }
}
