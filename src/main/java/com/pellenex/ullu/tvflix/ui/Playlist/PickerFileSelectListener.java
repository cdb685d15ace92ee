/*
 * Receives a file picked in the chooser from API 23 on, once storage permission is granted. It
 * starts a FileParseTask for the file's absolute path; the empty title is unused, because
 * FileParseTask names the playlist after the file.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import core.PlaylistSource;

import android.util.Log;

import filechooser.FileChooser;

import java.io.File;

public final class PickerFileSelectListener implements FileChooser.FileSelectedListener {
    private final HomeFragment fragment;

    public PickerFileSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void fileSelected(File file) {
        PlaylistSource playlistSource = new PlaylistSource(file.getAbsolutePath(), "");

        fragment.new FileParseTask().execute(playlistSource);

        System.out.println(file.getAbsolutePath());
        Log.d(PickerFileSelectListener.class.getName(), "selected file " + file);
        System.out.println("selected file :" + file);
    }
}
