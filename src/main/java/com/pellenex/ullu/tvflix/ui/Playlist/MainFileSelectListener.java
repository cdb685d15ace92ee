/*
 * Receives a file picked in the chooser below API 23 and queues a FileParseTask for its absolute
 * path with an empty title. The playlist is then named after the file, and the path is logged.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import core.PlaylistSource;

import android.util.Log;

import filechooser.FileChooser;

import java.io.File;

public final class MainFileSelectListener implements FileChooser.FileSelectedListener {
    private final HomeFragment fragment;

    public MainFileSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void fileSelected(File file) {
        PlaylistSource playlistSource = new PlaylistSource(file.getAbsolutePath(), "");

        fragment.new FileParseTask().execute(playlistSource);

        System.out.println(file.getAbsolutePath());
        Log.d(MainFileSelectListener.class.getName(), "selected file " + file);
        System.out.println("selected file :" + file);
    }
}
