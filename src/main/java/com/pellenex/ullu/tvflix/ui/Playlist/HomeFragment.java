/*
 * Shows the stored IPTV playlists and imports new ones from a typed URL, from a file picked in a
 * chooser, or from files that StorageScanner finds on first run. Each import is an AsyncTask whose
 * background step replaces any playlist stored under the same path and inserts the playlist row
 * and its channels into ChannelDatabase. Its post step then either shows an error dialog or starts
 * LoadChannelsTask, which rereads every playlist and rebinds the RecyclerView. The tasks are inner
 * classes that share the fragment's views, progress dialog and database, so onViewCreated must set
 * all of these before any task runs.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import util.AppContextHolder;
import core.PlaylistSource;


import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellenex.ullu.tvflix.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui.list.PlaylistAdapter;
import database.ChannelDatabase;
import filechooser.FileChooser;
import helper.FabClickListener;
import helper.StorageScanner;
import loader.UrlM3uLoader;
import model.Channel;
import model.ChannelItem;
import app.playlist.PlaylistParser;

public class HomeFragment extends Fragment {
    /**
     * Made visible and given a fresh adapter each time LoadChannelsTask finishes.
     */
    public RecyclerView recyclerView;
    /**
     * Blocking dialog shown only while a UrlParseTask runs; FileParseTask never shows it.
     */
    public ProgressDialog progressDialog;

    /**
     * Status line for imports: the tasks write waiting, "Running..." or "Complete" text here, and
     * it is also passed to insertChannels along with countText.
     */
    public TextView liveNumberText;
    public TextView countText;
    /**
     * Hidden when an import starts or succeeds, and shown again when one fails.
     */
    public RelativeLayout progressLayout;
    public t8.c_2 eventBus;
    /**
     * Created in onViewCreated and used by every task and listener; playlists are looked up,
     * deleted and inserted by their path.
     */
    public ChannelDatabase playlistDatabase;
    public t8.c_2 secondaryEventBus;
    /**
     * Its context is used below for the storage permission check and request.
     */
    public StorageScanner storageScanner;
    public TextView emptyText;

    public FrameLayout adContainer;
    /**
     * Latest result of getAllPlaylists. It is written on the main thread in onViewCreated and on a
     * worker thread by LoadChannelsTask, then handed to the adapter.
     */
    public ArrayList<ChannelItem> playlists;
    /**
     * Sized to the number of files found by the first scan; only its length is used, to bound the
     * loop.
     */
    public String[] pathsArray;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.viewtype, menu);
    }

    @Override
    public final void onViewCreated(final View layout, Bundle savedInstanceState) {
        // These objects must exist before the code below, which reads storageScanner.context,
        // playlistDatabase and AppContextHolder.database. The AppContextHolder instance itself is
        // not kept.
        this.storageScanner = new StorageScanner(getContext());
        this.playlistDatabase = new ChannelDatabase(getActivity());
        new AppContextHolder(getContext(), getActivity());

        // Built once per view and reused by every UrlParseTask. Because it cannot be cancelled,
        // only the task's onPostExecute closes it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait..Data Parsing...");
        progressDialog.setCancelable(false);



        this.recyclerView = layout.findViewById(R.id.playListRecyclerID);
        this.liveNumberText = layout.findViewById(R.id.livenumber);
        this.countText = layout.findViewById(R.id.countfile);
        this.progressLayout = layout.findViewById(R.id.relativID);
        this.emptyText = layout.findViewById(R.id.emptyTxtID);

        // =====Setup FAB=======

        final FloatingActionButton fab = layout.findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
        // PlaylistEntryTapListener is handed to AppContextHolder.database with "sc". For each
        // entry event it gets, it starts a URL import unless that path is already stored.
        AppContextHolder.database.b("sc").a(new PlaylistEntryTapListener(this));

        //Get status
        SharedPreferences prefs = getActivity().getSharedPreferences("pass", Context.MODE_PRIVATE);
        // The "p" flag in the private "pass" preferences defaults to true. It is cleared only
        // after a scan finds at least one file, so the scan is tried on every view creation until
        // then.
        SharedPreferences.Editor editor = prefs.edit();

        boolean firstTimeParse = prefs.getBoolean("p", true);
        boolean hasPermission;
        // From API 23, read access must be granted at runtime. If it is missing, the permission is
        // requested and the scan is skipped this time; the flag stays set, so the scan is tried
        // again later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(storageScanner.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) storageScanner.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                Toast.makeText(storageScanner.context, "Need to Permission for add file", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
        if (hasPermission && firstTimeParse) {
            // The walk of the storage tree runs off the main thread; the files it finds are queued
            // from the main thread once the view is attached.
            new Thread(() -> {
                ArrayList<File> fileList = StorageScanner.findPlaylistFiles(Environment.getExternalStorageDirectory());
                // Posting to the view brings the result back to the main thread, where
                // AsyncTask.execute has to be called.
                layout.post(() -> {
                    if (!fileList.isEmpty()) {
                        pathsArray = new String[fileList.size()];
                        for (int i = 0; i < pathsArray.length; i++) {
                            String path = fileList.get(i).getAbsolutePath();

                            // The empty title is never read, because FileParseTask names each
                            // playlist after its file.
                            PlaylistSource playlistSource = new PlaylistSource(path, "");

                            // One FileParseTask is queued per file. On the default serial executor
                            // they run one after another, and each successful one ends by starting
                            // its own LoadChannelsTask.
                            new FileParseTask().execute(playlistSource);
                        }

                        // commit writes at once on the main thread. The flag is cleared as soon as
                        // the tasks are queued, before any of them has finished or failed.
                        editor.putBoolean("p", false);
                        editor.commit();
                    }
                });
            }).start();
        }

        // This first read runs on the main thread. When playlists exist, LoadChannelsTask reads
        // them again in the background and binds the list; otherwise only the empty message is
        // shown.
        playlists = this.playlistDatabase.getAllPlaylists();
        if (!playlists.isEmpty()) {
            new LoadChannelsTask().execute();
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
        // Setup banner Ads
        this.adContainer=(FrameLayout)layout.findViewById(R.id.ad_view_container);
        AppContextHolder.loadBanner(getActivity(),adContainer);
    }

    /**
     * Imports a playlist from a URL. execute takes a PlaylistSource whose path is the URL and
     * whose title may be empty. onPreExecute shows the dialog, doInBackground downloads and stores
     * the channels, and onPostExecute closes the dialog and then reports an error or reloads the
     * list.
     */
    public final class UrlParseTask extends AsyncTask<PlaylistSource, Integer, Void> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs these two in that order,
         * so nothing else is needed to pass the flag between threads.
         */
        private boolean hasError;

        // Gives the dialog listener access to the enclosing fragment
        HomeFragment getFragment() {
            return HomeFragment.this;
        }

        protected final Void doInBackground(PlaylistSource... playlistSources) {
            // Only the first source is read; any further arguments to execute are ignored.
            PlaylistSource source = playlistSources[0];

            String path = source.path;
            String fileOrTitle = source.title;

            // A null result is the only failure signal. An empty list still counts as success, and
            // the playlist row is still inserted.
            ArrayList<Channel> channels = UrlM3uLoader.load(path);

            if (channels != null) {
                // A playlist already stored under the same path is deleted first, so adding a URL
                // again replaces it instead of duplicating it. Both branches insert the playlist,
                // then call beginChannelInsert, then insert the channels.
                if (playlistDatabase.containsPlaylist(path)) {

                    playlistDatabase.deletePlaylist(path);

                    // An empty title is replaced by the prefix plus today's date as
                    // year/month/day, with the month and day padded to two digits.
                    if (fileOrTitle.isEmpty()) {
                        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        playlistDatabase.insertPlaylist(path, "My IPTV Playlist :" + dateFormat.format(date));
                    } else {
                        playlistDatabase.insertPlaylist(path, fileOrTitle);
                    }

                    // beginChannelInsert comes after the playlist row is inserted and before
                    // insertChannels, the same order that FileParseTask uses.
                    playlistDatabase.beginChannelInsert();
                    playlistDatabase.insertChannels(channels, path, liveNumberText, countText, getActivity());
                    System.out.println("ligne num :" + playlistDatabase.countChannels(path));
                } else {
                    if (fileOrTitle.isEmpty()) {
                        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        playlistDatabase.insertPlaylist(path, "My IPTV Playlist :" + dateFormat.format(date));
                    } else {
                        playlistDatabase.insertPlaylist(path, fileOrTitle);
                    }

                    playlistDatabase.beginChannelInsert();
                    playlistDatabase.insertChannels(channels, path, liveNumberText, countText, getActivity());
                    System.out.println("ligne num :" + playlistDatabase.countChannels(path));
                }

                hasError = false;
            } else {
                System.out.println("error connection please try again");

                hasError = true;
            }

            return null;
        }

        protected void onPostExecute(final Void unused) {
            if (hasError) {
                // The dialog shown in onPreExecute is dismissed on both paths.
                progressDialog.dismiss();
                // The error dialog's OK handler shows the progress layout again as well.
                progressLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Please check your connection or your IPTV URL source provider");
                builder.setTitle("Error parsing");
                builder.setCancelable(true);
                // UrlErrorDialogListener reaches the fragment through this task's getFragment.
                builder.setPositiveButton("OK", new UrlErrorDialogListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Complete parsing", Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
                liveNumberText.setText("Complete");
                countText.setText("file found");
                // The list is reloaded so the new playlist appears; the progress dialog has
                // already been closed above.
                new LoadChannelsTask().execute();
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the blocking dialog is up before any
         * network work starts.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.GONE);
            liveNumberText.setText("Please wait downLoding...");
            countText.setText("");
            progressDialog.show();
        }

        protected final void onProgressUpdate(final Integer[] progress) {
            super.onProgressUpdate(progress);
            liveNumberText.setText("Running..." + progress[0]);
        }
    }

    /**
     * Imports a playlist from a local file path. Unlike UrlParseTask it shows no progress dialog,
     * and it names the playlist after the file instead of using the given title.
     */
    public final class FileParseTask extends AsyncTask<PlaylistSource, Integer, Void> {
        private boolean hasError;

        // Gives the dialog listener access to the enclosing fragment
        HomeFragment getFragment() {
            return HomeFragment.this;
        }

        protected final Void doInBackground(final PlaylistSource... playlistSources) {
            PlaylistSource source = playlistSources[0];

            String path = source.path;

            // PlaylistParser reads the file at the path; as in UrlParseTask, null marks failure.
            ArrayList<Channel> channels = PlaylistParser.parseM3u(path);

            if (channels != null) {
                if (playlistDatabase.containsPlaylist(path)) {
                    playlistDatabase.deletePlaylist(path);
                    // The title is the text after the last slash, so "/sdcard/tv/list.m3u" gives
                    // "list.m3u". A path with no slash makes lastIndexOf return -1, so the whole
                    // path becomes the title.
                    playlistDatabase.insertPlaylist(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
                    playlistDatabase.beginChannelInsert();
                    playlistDatabase.insertChannels(channels, path, liveNumberText, countText, getActivity());
                } else {
                    playlistDatabase.insertPlaylist(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
                    playlistDatabase.beginChannelInsert();
                    playlistDatabase.insertChannels(channels, path, liveNumberText, countText, getActivity());
                }

                hasError = false;
            } else {
                hasError = true;
                System.out.println("error connection please try again");
            }

            return null;
        }

        /**
         * On failure only the error dialog is shown and the list is left as it was; on success the
         * list is reloaded.
         */
        protected void onPostExecute(final Void unused) {
            if (hasError) {
                progressLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Please check your connection or your IPTV File source provider");
                builder.setTitle("Error parsing");
                builder.setCancelable(true);
                // ParseErrorDialogListener reaches the fragment through this task's getFragment.
                builder.setPositiveButton("OK", new ParseErrorDialogListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {

                new LoadChannelsTask().execute();

                progressLayout.setVisibility(View.GONE);
                liveNumberText.setText("Complete");
                countText.setText("file found");
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.GONE);
            liveNumberText.setText("Please wait downlaoding...");
            countText.setText("");
        }

        protected final void onProgressUpdate(final Integer[] progress) {
            super.onProgressUpdate(progress);
            liveNumberText.setText("Running..." + progress[0]);
        }
    }

    /**
     * Rereads every playlist off the main thread, then rebinds the list. It runs after each
     * successful import and once at start-up when playlists exist.
     */
    public final class LoadChannelsTask extends AsyncTask<Void, Integer, Void> {
        protected final void onPreExecute() {
            super.onPreExecute();
        }

        protected final Void doInBackground(final Void... voids) {
            // Writes the shared field on a worker thread; onPostExecute reads it on the main
            // thread after this returns.
            playlists = playlistDatabase.getAllPlaylists();
            return null;
        }

        protected void onPostExecute(final Void unused) {

            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter and a one-column GridLayoutManager are set on every run, replacing the
            // old ones.
            recyclerView.setAdapter(new PlaylistAdapter(getActivity(), recyclerView, playlists));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            // The empty message is hidden however many playlists the reread returned.
            emptyText.setVisibility(View.GONE);
        }

        protected final void onProgressUpdate(final Integer[] progress) {
            super.onProgressUpdate(progress);
        }
    }


    /**
     * Opens the add-URL dialog built from url_add_layout. Below API 23, its Add button needs both
     * a URL and a name. From API 23 the dialog opens only when INTERNET is granted, and then only
     * the URL is needed; if it is not granted, no dialog is shown and WRITE_EXTERNAL_STORAGE is
     * requested with code 1.
     */
    public final void showAddUrlDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("Constraints", "Permission is granted");


            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            View customView = getLayoutInflater().inflate(R.layout.url_add_layout, null);

            final EditText urlField = customView.findViewById(R.id.urlID);
            final EditText nameField = customView.findViewById(R.id.nameID);

            builder.setView(customView);

            final AlertDialog dialog = builder.create();
            // The Add listener is set after show, on a button inside the custom view rather than
            // the dialog's own button bar, so that listener decides when the dialog closes.
            dialog.show();

            Button addBtn = customView.findViewById(R.id.btnAddID);
            addBtn.setOnClickListener(new AddUrlClickListener(this,
                urlField,
                nameField,
                dialog));

        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                View customView = getLayoutInflater().inflate(R.layout.url_add_layout, null);

                final EditText urlField = customView.findViewById(R.id.urlID);
                final EditText nameField = customView.findViewById(R.id.nameID);

                builder.setView(customView);

                final AlertDialog dialog = builder.create();
                dialog.show();

                Button addBtn = customView.findViewById(R.id.btnAddID);
                addBtn.setOnClickListener(new AddUrlWithoutNameListener(this,
                    urlField,
                    nameField,
                    dialog));

                Log.v("Constraints", "Permission is granted");
            } else {
                Log.v("Constraints", "Permission is revoked");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }


    /**
     * Handles the items of the viewtype menu; it returns false in every case.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // Shares a store link for the app as plain text through the system chooser.
            case R.id.ShareApp:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "Install now";
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                String sharesub = "https://play.google.com/store/apps/details?id=com.pellenex.ullu.tvflix";
                intent.putExtra(android.content.Intent.EXTRA_TEXT, sharesub);
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case R.id.moreApp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.rate:

                uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pellenex.ullu.tvflix");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.addurl:


                showAddUrlDialog();

                break;
            // Opens a file chooser rooted at external storage with fileEndsWith set to ".m3u", and
            // the chosen file is imported by FileParseTask. From API 23 the chooser opens only if
            // WRITE_EXTERNAL_STORAGE is granted; if not, that permission is requested instead.
            case R.id.addfile:

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    Log.v("Constraints", "Permission is granted");

                    FileChooser fileChooser = new FileChooser(getActivity(), Environment.getExternalStorageDirectory());

                    fileChooser.fileEndsWith = (".m3u").toLowerCase();
                    // Below API 23 MainFileSelectListener is used; PickerFileSelectListener
                    // further down runs the same import.
                    fileChooser.fileListenerList.listeners.add(new MainFileSelectListener(this));
                    fileChooser.showDialog();
                } else {

                    String[] perm = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        FileChooser fileChooser = new FileChooser(getActivity(), Environment.getExternalStorageDirectory());

                        fileChooser.fileEndsWith = (".m3u").toLowerCase();
                        fileChooser.fileListenerList.listeners.add(new PickerFileSelectListener(this));
                        fileChooser.showDialog();


                        Log.v("Constraints", "Permission is granted");
                    } else {

                        Log.v("Constraints", "Permission is revoked");
                        ActivityCompat.requestPermissions(getActivity(),perm, 1);
                    }
                }

                break;
        }
        return false;
    }
}
