/*
 * Shows the options popup for one playlist row. On each tap it builds a PopupMenu anchored to the
 * row's options icon and inflates the popmenu resource into it. It then attaches a
 * PlaylistMenuItemListener created as an inner instance of this adapter, so Open and Delete act on
 * that adapter's database and lists.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.pellenex.ullu.tvflix.R;

import model.ChannelItem;

public final class PlaylistMenuListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final ChannelItem playlist;

    public PlaylistMenuListener(PlaylistAdapter adapter, PlaylistAdapter.PlaylistViewHolder holder,
                                ChannelItem playlist) {
        this.adapter = adapter;
        this.holder = holder;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        PopupMenu popupMenu = new PopupMenu(context, holder.optionIcon);
        popupMenu.getMenuInflater().inflate(R.menu.popmenu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(adapter.new PlaylistMenuItemListener(playlist, context));
        popupMenu.show();
    }
}
