/*
 * Keeps the virtual world's width, height, orientation and rotation as static state that the rest
 * of the app reads. setLandscape has to run before setScreenSize. setScreenSize swaps the
 * reference sides by orientation and reads the drawing surface size from f_2.b. It then keeps one
 * reference side exact and stretches the other to the surface's aspect ratio. fitSize is a
 * separate calculation that scales an aspect ratio to fit inside a box.
 */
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
        float screenRatio = (float) sizeHeight / sizeWidth;
        float calculatedRatio = (float) targetHeight / targetWidth;

        Point newSize = new Point(0, 0);
        // Example: a 1024x712 target in an 800x800 box gives a screenRatio of 1.0, above the
        // calculatedRatio of 0.6953, so the width fills the box and y = (int)(800 * 0.6953) = 556.
        if (screenRatio <= calculatedRatio) {
            newSize.x = (int) (sizeHeight / calculatedRatio);
            newSize.y = sizeHeight;
        } else if (screenRatio > calculatedRatio) {
            newSize.x = sizeWidth;
            newSize.y = (int) (sizeWidth * calculatedRatio);
        }
        return newSize;
    }

    public static void setLandscape(Boolean landscape) {
        WorldSize.landscape = landscape;
        Log.v("WorldSize", "Landscape: "+landscape);
    }

    /**
     * Defines a good virtual resolution based on the reference size and screen size.
     */
    public static void setScreenSize(int referenceWidth, int referenceHeight) {
        int targetWidth = (WorldSize.landscape) ? referenceWidth : referenceHeight;
        int targetHeight = (WorldSize.landscape) ? referenceHeight : referenceWidth;

        int surfaceWidth  = f_2.b.getWidth();
        int surfaceHeight = f_2.b.getHeight();

        float calculatedScaleX = (targetWidth / (float)surfaceWidth);
        float calculatedScaleY = ((float)targetHeight / surfaceHeight);

        // The side with the larger scale stays exact. Portrait, reference 800x480, surface
        // 720x1280: scaleX 480/720 = 0.667 beats scaleY 0.625, so width is 480 and height is
        // (int)(1280 * 0.667) = 853.
        if (calculatedScaleX > calculatedScaleY) {
            width  = targetWidth;
            height = (int)(surfaceHeight * calculatedScaleX);
        } else {
            width     = (int)(surfaceWidth * calculatedScaleY);
            height    = targetHeight;
        }
    }

    public static void setRotation(int apiRotation) {
        WorldSize.rotation = apiRotation;
    }
}
