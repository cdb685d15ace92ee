/*
 * Filters a ChannelAdapter's channels by title. performFiltering scans adapter.allChannels for
 * titles that contain the query, ignoring case. publishResults then makes the result
 * adapter.channels and redraws, and the full list is never changed.
 */
package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.Channel;

public final class ChannelFilter extends Filter {

    public final ChannelAdapter adapter;

    public ChannelFilter(ChannelAdapter channelAdapter) {
        this.adapter = channelAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String searchQuery = charSequence.toString();
        // Runs on the filter's worker thread, so the shown list changes only in publishResults.
        List<Channel> results;
        // An empty query returns allChannels itself, so channels and allChannels become the same
        // list again.
        if (searchQuery.isEmpty()) {
            results = adapter.allChannels;
        } else {
            ArrayList<Channel> filteredList = new ArrayList<>();
            for (Channel item : adapter.allChannels) {
                // Lower-casing both sides lets a query of "sport" keep both "Sports HD" and
                // "ESPORTS".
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
        adapter.channels = (ArrayList<Channel>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
