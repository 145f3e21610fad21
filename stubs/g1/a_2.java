// Stand-in for the engine's file handle: an asset path that reads through Android's AssetManager.
package g1;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public final AssetManager assets;
    public final String path;

    public a_2(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** The file named name in this folder. */
    public a_2 b(String name) {
        return new a_2(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset " + path, e);
        }
    }

    /** Length in bytes. */
    public long e() {
        try (InputStream in = read()) {
            long length = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                length += n;
            }
            return length;
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset " + path, e);
        }
    }
}
