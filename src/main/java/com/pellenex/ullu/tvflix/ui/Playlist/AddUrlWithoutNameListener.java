/*
 * Handles the Add button of the URL dialog used from API 23 on, and only the URL is required. The
 * name may be empty, and UrlParseTask then stores the playlist under a dated default title.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import core.PlaylistSource;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class AddUrlWithoutNameListener implements View.OnClickListener {
   private final AlertDialog dialog;
   private final EditText nameField;
    private final EditText urlField;
    private final HomeFragment fragment;

    public AddUrlWithoutNameListener(HomeFragment fragment, EditText urlField, EditText nameField, AlertDialog dialog) {
        this.fragment = fragment;
        this.urlField = urlField;
        this.nameField = nameField;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        // An empty URL does nothing at all: no toast is shown and the dialog stays open.
        if (!urlField.getText().toString().isEmpty()) {

            PlaylistSource playlistSource = new PlaylistSource(urlField.getText().toString(), nameField.getText().toString());
            fragment.new UrlParseTask().execute(playlistSource);
            dialog.dismiss();
        }
    }
}
