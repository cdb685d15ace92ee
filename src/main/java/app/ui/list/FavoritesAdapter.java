/*
 * Shows saved favourite channels with a title, a logo and a heart, and filters them by title.
 * items is the shown list and allItems the full list, and both start as the same list until
 * FavoritesFilter replaces items. A tap on the row container plays the channel through
 * FavoritePlayListener. A tap on the heart deletes it through FavoriteRemoveListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.database.Player_FavDatabase;

import util.AppContextHolder;
import dao.FavoriteDao;
import model.FavoriteChannel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class FavoritesAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public Activity activity;
    public List<FavoriteChannel> items;
    public List<FavoriteChannel> allItems;
    /**
     * Shared with FavoriteRemoveListener, which deletes through it; bind reads the count from it
     * to colour the heart.
     */
    public FavoriteDao favDao;

    /**
     * The activity comes before the context here. The activity opens the favourites database,
     * while the context inflates rows and starts activities.
     */
    public FavoritesAdapter(FragmentActivity activity, Context context, List<FavoriteChannel> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.allItems = items;
        favDao = Player_FavDatabase.getInstance(activity).getFavDao();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoritesViewHolder favHolder = (FavoritesViewHolder) holder;
        FavoriteChannel favorite = items.get(position);

        // Built on each bind from this adapter's context and activity. A row tap later calls
        // AppContextHolder's static isOnline and showInterstitial through FavoritePlayListener.
        new AppContextHolder(context, activity);

        favHolder.title.setText(items.get(position).getTitle());

        // An empty logo URL skips Picasso and shows the tv icon.
        if (favorite.getLogoUrl().isEmpty()) {
            favHolder.logo.setImageResource(R.drawable.ic_baseline_tv_24);
        } else {
            // load the logo with the tv icon as fallback
            RequestCreator request = Picasso.get().load(favorite.getLogoUrl());
            request.placeholder(R.drawable.ic_baseline_tv_24);
            request.error(R.drawable.ic_baseline_tv_24);
            request.fit();
            request.into(favHolder.logo, null);
        }

        // The heart colour comes from the stored count, so a favourite deleted earlier but still
        // in items shows a white heart on its next bind.
        if (favDao.countByChannelId(favorite.getId_chaine()) == 1) {
            favHolder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            favHolder.favIcon.setImageResource(R.drawable.fav_white);
        }

        // Both listeners are created fresh on each bind, so a recycled row acts on the favourite
        // now at this position.
        favHolder.favIcon.setOnClickListener(new FavoriteRemoveListener(this, favHolder, favorite));
        favHolder.container.setOnClickListener(new FavoritePlayListener(this, favorite));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.list_itemgrid, null);
        return new FavoritesViewHolder(convertView);
    }

    @Override
    public Filter getFilter() {
        return new FavoritesFilter(this);
    }

    public final class FavoritesViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView logo;
        public ImageView favIcon;
        public LinearLayout container;

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            favIcon = itemView.findViewById(R.id.favID);
            title = itemView.findViewById(R.id.textID);
            logo = itemView.findViewById(R.id.image_viewID);
            container = itemView.findViewById(R.id.Listitemgrid);

        }
    }
}
