/*
 * Shows a list screen with search, menu actions and a banner ad. onViewCreated prepares shared
 * helpers, finds the list and obtains an event bus. Unless a shared flag is "0", it also shows a
 * blocking progress dialog and registers a ChannelDataListener on that bus. The search box filters
 * whatever adapter has been assigned, and onDestroyView removes the listener and closes any dialog
 * still open.
 */
package com.pellenex.ullu.tvflix.ui;

import util.AppContextHolder;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ComponentHolder;

import app.ui.list.CategoryAdapter;

import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.RemoveAdsActivity;

import listeners.ChannelDataListener;

import java.util.ArrayList;

import events.EventBus;
import events.EventBusRegistry;

public class M3U_Fragment extends Fragment {
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    /**
     * Looked up from the registry under the key "mm" in onViewCreated; onDestroyView relies on it
     * having been set.
     */
    public EventBus dataLoader;
    /**
     * Created with this fragment only when adFlag is not "0"; otherwise it stays null.
     */
    public ChannelDataListener dataListener;
    public ProgressDialog progressDialog;
    public FrameLayout adContainer;
    /**
     * Reset to a new empty list on every onViewCreated.
     */
    public ArrayList items;
    public SearchView.OnQueryTextListener queryListener;
    public SearchView searchView = null;

    /*
     * Loads the data displayed in this fragment and the banner ad.
     * */
    @Override
    public final void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        ComponentHolder.init(requireActivity());
        new AppContextHolder(requireActivity(), requireActivity());

        items = new ArrayList();

        recyclerView = v.findViewById(R.id.buildRecycleID);
        dataLoader = EventBusRegistry.getInstance().getEventBus("mm");


        // AppContextHolder.adFlag must be non-null here; when it is "0" neither the dialog nor the
        // data listener is set up.
        if (!AppContextHolder.adFlag.equals("0")) {
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Received data. Please wait....");
            // The user cannot dismiss it. onDestroyView() dismisses it if it is still showing.
            progressDialog.setCancelable(false);
            progressDialog.show();


            // The listener is registered after the dialog is shown, and removed with the view.
            dataLoader.addListener(dataListener = new ChannelDataListener(this));
        }

        adContainer = v.findViewById(R.id.ad_view_container);
        // The banner is loaded whatever the flag value.
        AppContextHolder.loadBanner(requireActivity(), adContainer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);

        // searchView stays null when the menu has no search item or the item has no action view,
        // and then no listener is set.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));

            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String newText) {
                    Log.i("onQueryTextChange", newText);
                    // adapter is not assigned in this class; text typed while it is null is logged
                    // and ignored.
                    if (null != adapter) {
                        adapter.getFilter().filter(newText);
                    }
                    return true;
                }

                @Override
                public final boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // Returning true marks the submit as handled, so the SearchView does not
                    // launch its own search intent.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle b) {
        return inflater.inflate(R.layout.fragment_m3u, container, false);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Returning false lets the search item expand its action view; every other item ends
            // up after the switch.
            case R.id.action_search:
                return false;
            case R.id.moreApp: {
                // Opens an external store page in whatever app handles the view intent.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                break;
            }
            case R.id.rate: {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.tvapp")));
                break;
            }
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.tvapp");
                // A chooser lets the user pick the app that receives the subject and link text.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
                break;
            case R.id.removeAds:
                startActivity(new Intent(requireActivity(), RemoveAdsActivity.class));
                break;

        }
        // Reattached after each non-search selection; false is returned so the item is not
        // reported as consumed.
        searchView.setOnQueryTextListener(queryListener);
        return false;
    }

    @Override
    public final void onDestroyView() {
        dataLoader.removeListener(dataListener);
        // Closing the dialog here keeps it from outliving the destroyed view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
