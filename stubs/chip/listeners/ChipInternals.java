/*
 * Stand-in for a read of material's private Chip field that the first commit names `z`: the chip's
 * internal check listener (material 1.6.0's onCheckedChangeListenerInternal, which has a public
 * setter but no getter). It reads it by reflection and relays to it as a CompoundButton listener,
 * or gives null when none is set.
 */
package chip.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;

public final class ChipInternals {
    private ChipInternals() {
    }

    @SuppressWarnings("unchecked")
    public static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        MaterialCheckable.OnCheckedChangeListener<Chip> listener;
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            listener = (MaterialCheckable.OnCheckedChangeListener<Chip>) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return listener == null ? null : (button, isChecked) -> listener.onCheckedChanged(chip, isChecked);
    }
}
