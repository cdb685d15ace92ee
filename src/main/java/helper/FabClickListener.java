package helper;

import android.view.View;

import com.pellenex.ullu.tvflix.ui.Playlist.HomeFragment;

/**
 * The Home tab's floating button: opens the add-URL dialog.
 */
public class FabClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    public FabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showAddUrlDialog();
    }
}
