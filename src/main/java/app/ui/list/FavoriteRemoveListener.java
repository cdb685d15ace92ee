/*
 * Removes a favourite when its heart is tapped in the favourites list. It sets the icon to white
 * and deletes the entry through the adapter's FavoriteDao. The adapter's items list is not
 * touched, so the row stays in the adapter.
 */
package app.ui.list;

import android.view.View;

import com.pellenex.ullu.tvflix.R;

import model.FavoriteChannel;

public final class FavoriteRemoveListener implements View.OnClickListener {

    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavoritesViewHolder holder;
    public final FavoriteChannel favorite;

    public FavoriteRemoveListener(FavoritesAdapter favoritesAdapter, FavoritesAdapter.FavoritesViewHolder holder, FavoriteChannel favorite) {
        this.adapter = favoritesAdapter;
        this.holder = holder;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        holder.favIcon.setImageResource(R.drawable.fav_white);
        adapter.favDao.delete(favorite);
    }
}
