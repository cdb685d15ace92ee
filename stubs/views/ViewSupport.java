/*
 * Stand-in for androidx.core's ViewCompat as the first commit reads it: its map of view animators
 * (private in ViewCompat) and the elevation read, which hands on to ViewCompat.getElevation.
 */
package views;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static final class Levels {
        private Levels() {
        }

        public static float getElevation(View view) {
            return ViewCompat.getElevation(view);
        }
    }
}
