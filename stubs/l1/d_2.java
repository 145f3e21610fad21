// Stand-in for the engine's particle emitter: while running and continuous it emits particles at its
// position, which fly outwards and fade over their life.
package l1;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import k1.l_2;

import r1.a_2;

public class d_2 {
    public static class Particle {
        public float x, y, velocityX, velocityY, age;
    }

    public String name;
    /** Particles a second. */
    public float emission;
    /** Seconds a particle lives. */
    public float life;
    public float speed;
    public float size;
    public a_2<String> imagePaths;
    public g_2 image;
    public boolean continuous;
    public boolean running;
    public float x;
    public float y;
    public final List<Particle> particles = new ArrayList<>();
    float due;
    final Random random = new Random();

    /** Sets the image paths. */
    public void t(a_2<String> paths) {
        imagePaths = paths;
    }

    /** Continuous emitters keep emitting; otherwise emission ends. */
    public void s(boolean continuous) {
        this.continuous = continuous;
    }

    void load(g1.a_2 dir) {
        g1.a_2 file = dir.b(imagePaths.get(0));
        file.e();
        image = new g_2(new l_2(file), 0, 0, (int) size, (int) size);
    }

    void update(float delta) {
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            p.age += delta;
            if (p.age >= life) {
                particles.remove(i);
                continue;
            }
            p.x += p.velocityX * delta;
            p.y += p.velocityY * delta;
        }
        if (!running || !continuous) {
            due = 0;
            return;
        }
        for (due += emission * delta; due >= 1; due--) {
            Particle p = new Particle();
            double angle = random.nextDouble() * 2 * Math.PI;
            p.x = x;
            p.y = y;
            p.velocityX = (float) Math.cos(angle) * speed;
            p.velocityY = (float) Math.sin(angle) * speed;
            particles.add(p);
        }
    }

    void draw(f_2 batch) {
        for (Particle p : particles) {
            batch.a(image, p.x, p.y, size, size, 0f, 1f - p.age / life);
        }
    }
}
