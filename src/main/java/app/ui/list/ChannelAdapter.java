/*
 * Shows channels with a title, a logo and a favourite heart, and filters them by title. channels
 * is what is shown and allChannels the full list, and both start as the same list until
 * ChannelFilter replaces channels. A row tap sends its position to the supplied
 * ChannelClickHandler through ChannelPositionListener. A heart tap toggles the channel in
 * FavoriteDao through ChannelFavoriteListener.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.database.Player_FavDatabase;

import util.AppContextHolder;
import util.ChannelClickHandler;
import dao.FavoriteDao;
import database.ChannelDatabase;
import model.Channel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class ChannelAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public Activity activity;
    public List<Channel> channels;
    public List<Channel> allChannels;
    /**
     * Receives the position of a tapped row, which indexes the current and possibly filtered
     * channels list.
     */
    public ChannelClickHandler clickHandler;
    /**
     * Taken from Player_FavDatabase for the given activity. Bind reads the favourite count from
     * it, and ChannelFavoriteListener inserts and deletes through it.
     */
    public FavoriteDao favDao;


    public ChannelAdapter(Context context, Activity activity, List<Channel> channels, ChannelClickHandler clickHandler) {
        this.context = context;
        this.activity = activity;
        this.channels = channels;
        new ChannelDatabase(context);
        this.allChannels = channels;
        this.clickHandler = clickHandler;
        favDao = Player_FavDatabase.getInstance(activity).getFavDao();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        Channel channelItem = channels.get(position);

        new AppContextHolder(context, activity);

        channelHolder.title.setText(channelItem.getTitle());

        // A channel with an empty logo URL shows the tv icon directly and never starts a Picasso
        // request.
        if (channelItem.getLogoUrl().isEmpty()) {
            channelHolder.logo.setImageResource(R.drawable.ic_baseline_tv_24);
        } else {
            // load the logo with the tv icon as fallback
            RequestCreator request = Picasso.get().load(channelItem.getLogoUrl());
            request.placeholder(R.drawable.ic_baseline_tv_24);
            request.error(R.drawable.ic_baseline_tv_24);
            // fit() scales the image to the ImageView's measured size, so Picasso defers the load
            // until the view is laid out.
            request.fit();
            request.into(channelHolder.logo, null);
        }

        // The captured position indexes the channels list as it is at bind time, so after a filter
        // the handler gets a position in the filtered list.
        channelHolder.itemView.setOnClickListener(new ChannelPositionListener(this, position));

        // A count of exactly 1 shows the red heart; any other count, including 0, shows the white
        // one.
        if (favDao.countByChannelId(channelItem.getIdChaine()) == 1) {
            channelHolder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            channelHolder.favIcon.setImageResource(R.drawable.fav_white);
        }

        // The holder is passed in so the listener can switch this row's icon at once, without a
        // rebind.
        channelHolder.favIcon.setOnClickListener(new ChannelFavoriteListener(this, channelItem, channelHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.list_itemgrid, null, false);
        return new ChannelViewHolder(convertView);
    }


    @Override
    public Filter getFilter() {
        return new ChannelFilter(this);
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {

        public ImageView logo;
        public TextView title;
        public ImageView favIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textID);
            logo = itemView.findViewById(R.id.image_viewID);
            favIcon = itemView.findViewById(R.id.favID);
        }
    }
}
