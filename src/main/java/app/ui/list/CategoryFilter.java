/*
 * Filters a CategoryAdapter's categories by name. performFiltering scans adapter.allItems for
 * names that contain the query, ignoring case. publishResults then installs the result as
 * adapter.items and redraws, and the full list is never changed.
 */
package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.Category;

public final class CategoryFilter extends Filter {

    public final CategoryAdapter adapter;

    public CategoryFilter(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String searchQuery = charSequence.toString();
        // Runs on the filter's worker thread, so the shown list changes only in publishResults.
        List<Category> results;
        // An empty query returns allItems itself, so items and allItems become the same list
        // again.
        if (searchQuery.isEmpty()) {
            results = adapter.allItems;
        } else {
            ArrayList<Category> filteredList = new ArrayList<>();
            for (Category item : adapter.allItems) {
                // Both sides are lower-cased, so a query of "new" keeps both "News" and "Renewal".
                if (item.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            results = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<Category>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
