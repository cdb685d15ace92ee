/* Stand-in for material's elevation overlay state: whether the theme turns the overlay on (ElevationOverlayProvider). */
package elevation;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

public final class OverlayInfo {
    public final boolean enabled;

    public OverlayInfo(Context context) {
        this.enabled = new ElevationOverlayProvider(context).isThemeElevationOverlayEnabled();
    }
}
