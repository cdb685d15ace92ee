/*
 * Filters a FavoritesAdapter's favourites by title. performFiltering scans adapter.allItems for
 * titles that contain the query, ignoring case. publishResults then makes the result adapter.items
 * and redraws, and the full list is never changed.
 */
package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.FavoriteChannel;

public final class FavoritesFilter extends Filter {

    public final FavoritesAdapter adapter;

    public FavoritesFilter(FavoritesAdapter favoritesAdapter) {
        this.adapter = favoritesAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String searchQuery = charSequence.toString();
        // Runs on the filter's worker thread, so the shown list changes only in publishResults.
        List<FavoriteChannel> results;

        // An empty query returns allItems itself, so items and allItems become the same list
        // again.
        if (searchQuery.isEmpty()) {
            results = adapter.allItems;
        } else {
            ArrayList<FavoriteChannel> filteredList = new ArrayList<>();
            for (FavoriteChannel item : adapter.allItems) {
                // Lower-casing both sides lets a query of "movie" keep both "Movies 24" and "MOVIE
                // CLASSICS".
                if (item.getTitle().toLowerCase().contains(searchQuery.toLowerCase())) {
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
        adapter.items = (ArrayList<FavoriteChannel>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
