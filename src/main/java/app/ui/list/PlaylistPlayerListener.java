package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.pellenex.ullu.tvflix.PlayerAct;

import util.AppContextHolder;
import model.ChannelItem;

/**
 * Opens PlayerAct with the playlist id under "pid". That id is the same value the row shows as its
 * path.
 */
public final class PlaylistPlayerListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final ChannelItem playlist;

    public PlaylistPlayerListener(PlaylistAdapter adapter, ChannelItem playlist ) {
        this.adapter = adapter;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PlayerAct.class)
                .putExtra("pid", playlist.getId_playlist()));
        AppContextHolder.startTransition();
    }
}
