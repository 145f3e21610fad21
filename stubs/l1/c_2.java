// Stand-in for the engine's particle effect: emitters read from a plain text definition (effects/effect.p),
// one block a emitter, each line "key: value".
package l1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import r1.a_2;

public class c_2 {
    final a_2<d_2> emitters = new a_2<>();

    /** Reads the emitters from file. */
    public void e(g1.a_2 file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
            d_2 emitter = null;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int colon = line.indexOf(':');
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equals("emitter")) {
                    emitter = new d_2();
                    emitter.name = value;
                    emitters.j(emitter);
                } else if (key.equals("emission")) {
                    emitter.emission = Float.parseFloat(value);
                } else if (key.equals("life")) {
                    emitter.life = Float.parseFloat(value);
                } else if (key.equals("speed")) {
                    emitter.speed = Float.parseFloat(value);
                } else if (key.equals("size")) {
                    emitter.size = Float.parseFloat(value);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file.path, e);
        }
    }

    public a_2<d_2> c() {
        return emitters;
    }

    /** Finds each emitter's image in dir. */
    public void d(g1.a_2 dir) {
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).load(dir);
        }
    }

    /** Sets the position of every emitter. */
    public void h(float x, float y) {
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).x = x;
            emitters.get(i).y = y;
        }
    }

    /** Starts every emitter. */
    public void i() {
        // Only the running flag is set here; the engine's start also restarts each emitter, which
        // this stub does not do.
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).running = true;
        }
    }

    public void j(float delta) {
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).update(delta);
        }
    }

    public void b(f_2 batch) {
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).draw(batch);
        }
    }

    /** Dispose: the emitters and their images are let go. */
    public void a() {
        // Only references are dropped here and no texture is disposed, unlike the engine's
        // dispose, which frees the textures the effect loaded.
        for (int i = 0; i < emitters.g; i++) {
            emitters.get(i).image = null;
            emitters.get(i).particles.clear();
        }
    }
}
