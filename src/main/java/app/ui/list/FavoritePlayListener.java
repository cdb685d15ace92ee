/*
 * Plays a favourite channel when its row is tapped. If AppContextHolder reports a connection, it
 * starts PlayerAct2 with the channel path under "link" and shows an interstitial. Otherwise it
 * only shows a short toast.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pellenex.ullu.tvflix.PlayerAct2;

import util.AppContextHolder;
import model.FavoriteChannel;

public final class FavoritePlayListener implements View.OnClickListener {

    public final FavoritesAdapter adapter;
    public final FavoriteChannel channel;

    public FavoritePlayListener(FavoritesAdapter adapter, FavoriteChannel  channel ) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        // The connection check comes first, so no player and no interstitial start while offline.
        if (AppContextHolder.isOnline()) {
            adapter.context.startActivity(new Intent(adapter.context, PlayerAct2.class)
                    .putExtra("link", channel.getPath()));
            AppContextHolder.showInterstitial();
        } else {
            Toast.makeText(adapter.context, "Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }

    }
}
