// Stand-in for the engine's Android live-wallpaper backend: a WallpaperService whose Engine drives the
// application listener that the subclass hands to a(listener).
package h1;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import g1.b_2;
import g1.c_2;
import g1.d_2;
import g1.e_2;
import g1.f_2;
import g1.h_2;

public abstract class a_2 extends WallpaperService {
    /** Milliseconds between two posted frames; the listener sleeps out its own frame budget in q(). */
    public static final long FRAME_INTERVAL = 16;

    public b_2 listener;

    /** Hands the application listener to the backend. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Engine onCreateEngine() {
        return new r_2();
    }

    public class r_2 extends Engine {
        public boolean created;
        public boolean visible;
        public long lastFrame;
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable frame = new Runnable() {
            @Override
            public void run() {
                if (!visible) {
                    return;
                }
                // Frames are Handler posts on the main looper every FRAME_INTERVAL milliseconds,
                // so q() runs on the main thread here, while the engine's real backend renders on
                // its own GL thread.
                long now = SystemClock.uptimeMillis();
                f_2.b.delta = (now - lastFrame) / 1000f;
                lastFrame = now;
                listener.q();
                handler.postDelayed(this, FRAME_INTERVAL);
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            if (listener instanceof q_2) {
                ((q_2) listener).h(isPreview());
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (!created) {
                f_2.b = new e_2();
                f_2.d = new d_2();
                f_2.e = new c_2(getAssets());
                f_2.h = new h_2();
            }
            f_2.b.width = width;
            f_2.b.height = height;
            if (!created) {
                created = true;
                listener.k();
            }
            listener.i(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible == this.visible || !created) {
                return;
            }
            this.visible = visible;
            if (visible) {
                listener.j();
                lastFrame = SystemClock.uptimeMillis();
                handler.post(frame);
            } else {
                handler.removeCallbacks(frame);
                listener.c();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                int xPixelOffset, int yPixelOffset) {
            if (listener instanceof q_2) {
                ((q_2) listener).b(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (f_2.d == null || f_2.d.processor == null) {
                return;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Every touch reaches the processor as pointer 0 with button 0, and other actions such
            // as a second finger going down are dropped, whereas the real backend tracks each
            // pointer.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    f_2.d.processor.touchDown(x, y, 0, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    f_2.d.processor.touchDragged(x, y, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    f_2.d.processor.touchUp(x, y, 0, 0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            visible = false;
            if (created) {
                listener.n();
            }
            super.onDestroy();
        }
    }
}
