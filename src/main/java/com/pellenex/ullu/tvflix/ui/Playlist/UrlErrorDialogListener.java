package com.pellenex.ullu.tvflix.ui.Playlist;

import android.content.DialogInterface;
import android.view.View;

/**
 * OK handler for the URL-import error dialog. It shows the progress layout again.
 */
public final class UrlErrorDialogListener implements DialogInterface.OnClickListener {
        private final HomeFragment.UrlParseTask task;

        public UrlErrorDialogListener(HomeFragment.UrlParseTask task) {
            this.task = task;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            task.getFragment().progressLayout.setVisibility(View.VISIBLE);
        }
    }
