package app.screen;

import android.graphics.Point;
import android.util.Log;

import g1.f_2;

public class WorldSize {
    public static int width;
    public static int height;
    public static boolean landscape;
    public static int rotation;

    public static int getWidth() {
        return WorldSize.width;
    }

    public static int getHeight() {
        return WorldSize.height;
    }
    
    /**
     * Size of the biggest side of the virtual world.
     */
    public static int getLongestSide() {
        return Math.max(width, height);
    }

    /**
     * Scales the resolution target to fit the maximum available space of the display surface while respecting the aspect ratio
     */
    public static Point fitSize(int targetWidth, int targetHeight, int sizeWidth, int sizeHeight) {
        // Both ratios are height over width. For fitSize(1024, 712, 800, 800): 1.0 > 0.695, so the
        // result is 800 x (int)(800 * 0.6953) = 800 x 556.
        float screenRatio = (float) sizeHeight / (float) sizeWidth;
        float calculatedRatio = (float) targetHeight / (float) targetWidth;

        Point newSize = new Point(0, 0);
        // When both sizes are zero a ratio is NaN, neither branch runs, and (0, 0) is returned.
        if (screenRatio <= calculatedRatio) {
            newSize.x = (int) ((float) sizeHeight / calculatedRatio);
            newSize.y = sizeHeight;
        } else if (screenRatio > calculatedRatio) {
            newSize.x = sizeWidth;
            newSize.y = (int) ((float) sizeWidth * calculatedRatio);
        }
        return newSize;
    }

    public static void setLandscape(Boolean dock) {
        WorldSize.landscape = dock;
        Log.v("WorldSize", "Landscape: "+String.valueOf(landscape));
    }

    /**
     * Defines a good virtual resolution based on the reference size and screen size.
     */
    public static void setScreenSize(int referenceWidth, int referenceHeight) {
        // In portrait the reference pair is swapped, so 800x480 becomes 480 wide and 800 tall.
        int screenWidth = (WorldSize.landscape) ? referenceWidth : referenceHeight;
        int screenHeight = (WorldSize.landscape) ? referenceHeight : referenceWidth;

        int worldW     = f_2.b.getWidth();
        int worldH     = f_2.b.getHeight();

        float calculatedScaleX = (screenWidth / (float)worldW);
        float calculatedScaleY = ((float)screenHeight / (float)worldH);

        // The larger factor is used so the world covers both sides. For 480x800 against 720x1280:
        // 0.667 > 0.625, giving 480 x (int)(1280 * 0.667) = 480 x 853.
        if (calculatedScaleX > calculatedScaleY) {
            width  = screenWidth;
            height = (int)((float)worldH * calculatedScaleX);
        } else {
            width     = (int)((float)worldW * calculatedScaleY);
            height    = screenHeight;
        }
    }

    public static void setRotation(int apiRotation) {
        WorldSize.rotation = apiRotation;
    }
}
