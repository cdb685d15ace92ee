/*
 * Shows the stored favorite channels in a two-column grid and filters them live from a search box
 * in the toolbar. onCreateView reads every favorite once and builds the adapter, and
 * onCreateOptionsMenu wires the search box to that adapter's filter. The adapter field therefore
 * has to be set before the first query text arrives. The empty text is decided once per view
 * creation, from the unfiltered list.
 */
package com.pellenex.ullu.tvflix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.database.Player_FavDatabase;

import java.util.List;

import app.ui.list.FavoritesAdapter;
import model.FavoriteChannel;

/**
 * The favorites tab: the saved favorite channels in a grid, or the empty text, with a search in
 * the options menu that filters them by title.
 */
public class FavoritesFragment extends Fragment {
    private FavoritesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the search item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The query runs synchronously on the calling thread and only once, so favorites added or
        // removed elsewhere appear only when the view is created again.
        List<FavoriteChannel> favorites = Player_FavDatabase.getInstance(requireActivity()).getFavDao().getAll();
        adapter = new FavoritesAdapter(requireActivity(), getContext(), favorites);
        RecyclerView recyclerView = root.findViewById(R.id.recycleViewID);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // GONE rather than INVISIBLE, so the hidden text takes no space; filtering down to zero
        // matches does not bring it back.
        root.findViewById(R.id.emptyTxtID).setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        SearchView searchView = new SearchView(requireContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since each
                // change is already filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke, including the empty string when the box is cleared.
                adapter.getFilter().filter(query);
                return true;
            }
        });
        // COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the search box when
        // tapped.
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, "Search").setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }
}
