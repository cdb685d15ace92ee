package com.pellenex.ullu.tvflix.ui.Playlist;

import android.content.DialogInterface;
import android.view.View;

/**
 * OK handler for the file-import error dialog. It shows the progress layout again.
 */
public final class ParseErrorDialogListener implements DialogInterface.OnClickListener {
        private final HomeFragment.FileParseTask task;

        public ParseErrorDialogListener(HomeFragment.FileParseTask task) {
            this.task = task;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            task.getFragment().progressLayout.setVisibility(View.VISIBLE);
        }
    }
