/*
 * Toggles a channel's favourite state when its heart is tapped. It copies the id, path, title and
 * logo URL into a new FavoriteChannel. Using the same count-equals-1 test as ChannelAdapter's
 * bind, it then either deletes the entry and shows the white heart, or inserts it and shows the
 * red heart.
 */
package app.ui.list;

import android.view.View;

import com.pellenex.ullu.tvflix.R;

import model.Channel;
import model.FavoriteChannel;

public final class ChannelFavoriteListener implements View.OnClickListener {

    public final ChannelAdapter adapter;
    public final Channel channel;
    public final ChannelAdapter.ChannelViewHolder holder;

    public ChannelFavoriteListener(ChannelAdapter channelAdapter, Channel  channel, ChannelAdapter.ChannelViewHolder holder  ) {
        this.adapter = channelAdapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        FavoriteChannel favoriteChannel = new FavoriteChannel();
        int channelId = channel.getIdChaine();
        String title = channel.getTitle();
        String path = channel.getPath();
        String logoUrl = channel.getLogoUrl();

        favoriteChannel.setId_chaine(channelId);
        favoriteChannel.setPath(path);
        favoriteChannel.setTitle(title);
        favoriteChannel.setLogoUrl(logoUrl);


        // The count is read again at tap time instead of trusting the icon, so the toggle follows
        // the stored state.
        if (adapter.favDao.countByChannelId(channelId) == 1) {
            holder.favIcon.setImageResource(R.drawable.fav_white);
            adapter.favDao.delete(favoriteChannel);

        } else {
            holder.favIcon.setImageResource(R.drawable.fav_red);
            adapter.favDao.insert(favoriteChannel);

        }
    }
}
