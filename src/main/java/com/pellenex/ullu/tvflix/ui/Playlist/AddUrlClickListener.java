/*
 * Handles the Add button of the URL dialog. When both the URL and the name fields hold text, it
 * starts a UrlParseTask on the fragment for that pair and closes the dialog. Otherwise it shows a
 * short toast and leaves the dialog open.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import core.PlaylistSource;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class AddUrlClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final EditText nameField;
    private final EditText urlField;
    private final HomeFragment fragment;

    public AddUrlClickListener(final HomeFragment fragment, final EditText urlField, final EditText nameField, final AlertDialog dialog) {
        this.fragment = fragment;
        this.urlField = urlField;
        this.nameField = nameField;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        // Both fields must be non-empty, and text made only of spaces still counts as filled.
        if (!urlField.getText().toString().isEmpty() && !nameField.getText().toString().isEmpty()) {

            PlaylistSource playlistSource = new PlaylistSource(urlField.getText().toString(), nameField.getText().toString());
            fragment.new UrlParseTask().execute(playlistSource);
            dialog.dismiss();
        } else {
            Toast.makeText(fragment.getContext(), "data emty", Toast.LENGTH_SHORT).show();
        }
    }
}
