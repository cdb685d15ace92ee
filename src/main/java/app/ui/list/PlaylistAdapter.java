/*
 * Shows saved playlists in a RecyclerView and lets the user open, filter or delete them. Each bind
 * asks ChannelDatabase for the playlist's channel count and picks a link or file icon from its id.
 * A row tap goes to PlaylistPlayerListener, and the options icon goes to PlaylistMenuListener.
 * That popup hands the choice to PlaylistMenuItemListener, which either opens the playlist or
 * deletes it and reloads both lists from the database.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;

import database.ChannelDatabase;
import model.ChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists playlists with name, id/path, channel count and a link-or-file icon. items is shown,
 * allItems is the unfiltered source, and database supplies the per-playlist channel counts.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ChannelItem> items;
    /**
     * Created from the activity given to the constructor. Bind counts channels through it, and the
     * Delete menu action deletes and reloads through it.
     */
    public ChannelDatabase database;
    public List<ChannelItem> allItems;
    /**
     * Used here as the View passed to PlaylistPlayerListener.onClick by the Open menu action; that
     * onClick does not read it.
     */
    public RecyclerView recyclerView;


    public PlaylistAdapter(FragmentActivity context, RecyclerView recyclerView,
                           ArrayList<ChannelItem> items) {
        this.context = context;
        this.items = items;
        this.database = new ChannelDatabase(context);
        this.allItems = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
        ChannelItem item = items.get(position);
        playlistHolder.title.setText(item.getCat_name());
        // The playlist id is shown as the path text, and it also decides the icon below.
        playlistHolder.path.setText(item.getId_playlist());
        // Each bind runs one database count; a playlist with 12 stored channels shows "Total
        // Channel : 12".
        playlistHolder.countText.setText("Total Channel : "
                + database.countChannels(item.getId_playlist()));

        // An id containing either scheme prefix anywhere in the string gets the link icon. Every
        // other id, including an empty one, gets the file icon.
        if (item.getId_playlist().contains("http://") || item.getId_playlist().contains("https://")) {
            playlistHolder.image.setImageResource(R.drawable.link_variant);
        } else {
            playlistHolder.image.setImageResource(R.drawable.file_document);
        }

        // Listeners are rebuilt on each bind, so a recycled row opens and edits the playlist now
        // at its position.
        playlistHolder.container.setOnClickListener(new PlaylistPlayerListener(this, item));
        playlistHolder.optionIcon.setOnClickListener(new PlaylistMenuListener(this, playlistHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.list_itemplaylist, null, false);
        return new PlaylistViewHolder(convertView);
    }


    @Override
    public Filter getFilter() {
        // The anonymous filter builds its list on the worker thread and sets the enclosing adapter's
        // items in publishResults. It matches playlist names case-insensitively against allItems,
        // and an empty query restores all playlists.
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                String searchQuery = charSequence.toString();
                List<ChannelItem> results;
                if (searchQuery.isEmpty()) {
                    results = allItems;
                } else {
                    ArrayList<ChannelItem> filteredList = new ArrayList<>();
                    for (ChannelItem item : allItems) {
                        if (item.getCat_name().toLowerCase().contains(searchQuery.toLowerCase())) {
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
                // This assigns the enclosing adapter's items field, so after the notify,
                // getItemCount and bind see the filtered list.
                items = (ArrayList<ChannelItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
        public ChannelItem item;
        public Context context;


        public PlaylistMenuItemListener(ChannelItem item, Context context) {
            this.item = item;
            this.context = context;

        }

        /** "Open" opens the playlist as a tap on its row does; "Delete" removes it with its channels. */
        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.pop_openID:
                    // Opens the playlist the same way a row tap does; the RecyclerView is passed
                    // only because onClick takes a View.
                    new PlaylistPlayerListener(PlaylistAdapter.this, item).onClick(recyclerView);
                    return true;
                case R.id.pop_deletID:
                    database.deletePlaylist(item.getId_playlist());
                    // The list is reloaded from the database instead of removing one entry, so
                    // items matches what the database now holds. Pointing allItems at the same
                    // list makes later filters scan the reloaded set, and any filter in effect is
                    // dropped from the display.
                    items = database.getAllPlaylists();
                    allItems = items;
                    notifyDataSetChanged();
                    return true;
            }
            // Any menu id other than the two handled returns false, so the click is left
            // unconsumed.
            return false;
        }

    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView title, path, countText;
        public ImageView image, optionIcon;
        public LinearLayout container;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            optionIcon = itemView.findViewById(R.id.optionID);
            title = itemView.findViewById(R.id.textID);
            image = itemView.findViewById(R.id.image_viewPid);
            container = itemView.findViewById(R.id.Listitem);
            path = itemView.findViewById(R.id.pathID);
            countText = itemView.findViewById(R.id.playlistitemnumber);

        }
    }
}
