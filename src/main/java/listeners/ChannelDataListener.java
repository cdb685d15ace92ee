/*
 * Fills the M3U fragment's category list from a delivered snapshot. e walks the snapshot value's
 * children, converts each one to a Category and appends it to the fragment's items. It then
 * installs a fresh CategoryAdapter over those items.
 */
package listeners;

import com.pellenex.ullu.tvflix.ui.M3U_Fragment;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ui.list.CategoryAdapter;

import model.Category;

import t8.m_2;

/**
 * Reads the categories of the "mm" node into the fragment's list, shows them and ends the
 * progress dialog (on an error too).
 */
public final class ChannelDataListener implements m_2 {
    private final M3U_Fragment fragment;

    public ChannelDataListener(M3U_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(t8.a_2 snapshot) {
        Object value = snapshot.a.r.getValue();
        // A map contributes its values, a list its elements, and anything else, null included,
        // contributes nothing. For example, a list [null, x] gives one category.
        Collection<?> children = value instanceof Map ? ((Map<?, ?>) value).values()
                : value instanceof List ? (List<?>) value : Collections.emptyList();
        for (Object child : children) {
            if (child != null) {
                // Each delivery appends to the existing items rather than replacing them.
                fragment.items.add(c9.a_2.b(child, Category.class));
            }
        }
        fragment.adapter = new CategoryAdapter(fragment.requireActivity(), fragment.items);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.progressDialog.dismiss();
    }

    @Override
    public final void c(t8.b_2 error) {
        // The dialog must be dismissed on error too, or it would stay on screen.
        fragment.progressDialog.dismiss();
    }
}
