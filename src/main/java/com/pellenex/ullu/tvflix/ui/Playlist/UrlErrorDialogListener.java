package com.pellenex.ullu.tvflix.ui.Playlist;

import android.content.DialogInterface;

/**
 * OK handler for the URL-import error dialog. It shows the progress layout again; 0 is
 * View.VISIBLE.
 */
public final class UrlErrorDialogListener implements DialogInterface.OnClickListener {
        private final HomeFragment.UrlParseTask holder;

        public UrlErrorDialogListener(HomeFragment.UrlParseTask task) {
            this.holder = task;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            holder.getFragment().progressLayout.setVisibility(0);
        }
    }
