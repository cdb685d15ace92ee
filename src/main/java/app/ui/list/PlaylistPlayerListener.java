package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.pellenex.ullu.tvflix.PlayerAct2;

import util.AppContextHolder;
import model.ChannelItem;

/**
 * Opens PlayerAct2 with the playlist id under "pid". That id is the same value the row shows as its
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
        adapter.context.startActivity(new Intent(adapter.context, PlayerAct2.class)
                .putExtra("pid", playlist.getId_playlist()));
        AppContextHolder.showInterstitial();
    }
}
