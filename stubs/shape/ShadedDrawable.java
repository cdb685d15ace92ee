/*
 * Stand-in for material's MaterialShapeDrawable with its state (private in material): the overlay
 * and the parent's elevation; updateElevation hands the elevation on to MaterialShapeDrawable.
 */
package shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import elevation.OverlayInfo;

public class ShadedDrawable extends MaterialShapeDrawable {
    public final State state = new State();

    public void updateElevation() {
        setParentAbsoluteElevation(state.parentElevation);
    }

    public static final class State {
        public OverlayInfo overlay;
        public float parentElevation;
    }
}
