/*
 * Lists the IPTV playlists stored in ChannelDatabase and imports new ones, either from a URL
 * passed in the starting intent or from a local .m3u file picked in a file chooser. onCreate
 * starts Loadatafromurl when the intent's URL is not stored yet, then shows the stored playlists
 * through LoadPlayList or shows an empty-list message. Loadatafromurl and Loadata share one flow:
 * parse in the background, replace any playlist stored under the same source, insert its channels,
 * then run LoadPlayList to rebuild the list on success or show an alert on failure. All three
 * tasks read and write the activity's helper, play_list and status views.
 */
package com.pellenex.ullu.tvflix;

import app.ui.list.PlaylistAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AppContextHolder;
import core.PlaylistSource;

import database.ChannelDatabase;

import filechooser.FileChooser;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import loader.UrlM3uLoader;

import model.ChannelItem;

import app.playlist.PlaylistParser;

import u4.h_2;

public class PlayListActvity extends AppCompatActivity {

    public PlaylistSource myTaskParams;
    public ChannelDatabase helper;
    /**
     * Created in Loadatafromurl.onPreExecute and dismissed in its onPostExecute; only that task
     * uses it.
     */
    public ProgressDialog dialog;
    public String link = "";
    /**
     * Shared list of stored playlists: onCreate and LoadPlayList.doInBackground both assign it,
     * and LoadPlayList.onPostExecute binds it to the adapter.
     */
    public ArrayList<ChannelItem> play_list;
    public RecyclerView playListRecView;
    public TextView livenumber;
    public TextView countfile;
    public TextView emptyTxt;
    public RelativeLayout relativeLayout;
    public t8.c_2 reference;
    public t8.c_2 refindia;
    public String itemALL[];
    public h_2 adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list_actvity);

        //action bar настройка активность actionbar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        //устанавливаем отображение кнопки "Назад"
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        helper = new ChannelDatabase(this);
        new AppContextHolder(this,this);
        playListRecView = findViewById(R.id.playListRecyclerID);

        livenumber = findViewById(R.id.livenumber);
        countfile = findViewById(R.id.countfile);
        relativeLayout=findViewById(R.id.relativID);
        emptyTxt = findViewById(R.id.emptyTxtID);
        // The starting intent must carry a pid extra, since isEmpty is called on it; an empty
        // string skips the URL import. The pn extra is the name to give the playlist and must also
        // be present when an import runs, since Loadatafromurl calls isEmpty on it.
        link = getIntent().getStringExtra("pid");
        String pn=getIntent().getStringExtra("pn");

        if (!link.isEmpty())
        {
            // A URL already stored is not downloaded again, so reopening this screen with the same
            // pid only lists the playlists.
            if (!helper.containsPlaylist(link))
            {
                myTaskParams = new PlaylistSource(link, pn);
                Loadatafromurl getplaylist = new Loadatafromurl();
                getplaylist.execute(myTaskParams);

            }
        }

        // Read on the UI thread right away, while the URL import may still be running; that
        // import's onPostExecute reruns LoadPlayList, so the new playlist appears once it is
        // stored.
        play_list = helper.getAllPlaylists();
        if (!play_list.isEmpty()) {
            LoadPlayList load = new LoadPlayList();
            load.execute();
        } else {

            emptyTxt.setVisibility(View.VISIBLE);

        }
        adContainerView = findViewById(R.id.ad_view_container);
        AppContextHolder.loadBanner(this,adContainerView);


    }
    /**
     * Opens a chooser for .m3u files under external storage and imports the selected file with
     * Loadata. Returns true when the chooser was shown and false when the storage permission was
     * requested instead.
     */
    public boolean getFileFromStorage()
    {
        // Below API level 23 runtime permissions do not exist, so the chooser opens without a
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("Constraints", "Permission is granted");
            FileChooser fileChooser = new FileChooser(this, Environment.getExternalStorageDirectory());
            fileChooser.fileEndsWith = ".m3u".toLowerCase();
            fileChooser.fileListenerList.listeners.add(new FileChooser.FileSelectedListener() {
                @Override
                public void fileSelected(File file) {
                    // The title is left empty because Loadata names the playlist from the file
                    // name, not from this title.
                    PlaylistSource source = new PlaylistSource(file.getAbsolutePath(), "");

                    Loadata loader = new Loadata();
                    loader.execute(source);
                    System.out.println(file.getAbsolutePath());
                    Log.d(getClass().getName(), "selected file "+file.toString());
                    System.out.println("selected file :" + file.toString());

                }
            });
            fileChooser.showDialog();
            return true;
        }

        // Without the grant, no chooser opens, ActivityCompat.requestPermissions is called with 1, and false is returned.
        // The caller has to invoke this method again to pick a file.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            FileChooser fileChooser = new FileChooser(this, Environment.getExternalStorageDirectory());
            fileChooser.fileEndsWith = ".m3u".toLowerCase();
            fileChooser.fileListenerList.listeners.add(new FileChooser.FileSelectedListener() {
                @Override
                public void fileSelected(File file) {

                    PlaylistSource source = new PlaylistSource(file.getAbsolutePath(), "");
                    Loadata loader = new Loadata();
                    loader.execute(source);
                    System.out.println(file.getAbsolutePath());
                    Log.d(getClass().getName(), "selected file "+file.toString());
                    System.out.println("selected file :" + file.toString());

                }
            });
            fileChooser.showDialog();

            Log.v("Constraints", "Permission is granted");
            return true;
        } else {

            Log.v("Constraints", "Permission is revoked");
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }
    /**
     * Reloads all playlists in the background and then binds a new adapter on the UI thread, so
     * each run replaces the whole list shown.
     */
    public class LoadPlayList extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            play_list = helper.getAllPlaylists();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            playListRecView.setVisibility(View.VISIBLE);
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(PlayListActvity.this, playListRecView, play_list);
            // A one-column grid, so playlists appear as a single vertical list.
            playListRecView.setLayoutManager(new GridLayoutManager(PlayListActvity.this, 1));
            playListRecView.setAdapter(playlistAdapter);
            emptyTxt.setVisibility(View.GONE);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Imports a local .m3u file given by the path in the first PlaylistSource. error is written in
     * doInBackground and read in onPostExecute, which AsyncTask runs on the UI thread after
     * doInBackground returns.
     */
    public class Loadata extends AsyncTask<PlaylistSource, Integer, Void> {

        public boolean error;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            relativeLayout.setVisibility(View.GONE);
            livenumber.setText("Please wait downlaoding...");
            countfile.setText("");

        }

        @Override
        public Void doInBackground(PlaylistSource... params) {
            PlaylistSource task = params[0];
            String cat = task.path;
           // A null result marks a failed parse; any non-null list, even an empty one, is stored
           // as a playlist.
           ArrayList channels = PlaylistParser.parseM3u(cat);


            if (channels != null) {

                // An existing playlist with the same path is deleted first and then inserted
                // again, so importing one file twice replaces it rather than adding a second
                // entry.
                if (helper.containsPlaylist(cat))

                {
                    helper.deletePlaylist(cat);
                    // The display name is the text after the last slash, e.g. /sdcard/tv/list.m3u
                    // gives list.m3u; a path with no slash gives lastIndexOf -1 and so the whole
                    // path.
                    helper.insertPlaylist(cat, cat.substring(cat.lastIndexOf("/") + 1, cat.length()));
                    // beginChannelInsert comes after the playlist row is inserted and before the
                    // channels are added, in both branches alike.
                    helper.beginChannelInsert();
                    helper.insertChannels(channels, cat, livenumber, countfile, PlayListActvity.this);

                } else {

                    helper.insertPlaylist(cat, cat.substring(cat.lastIndexOf("/") + 1, cat.length()));
                    helper.beginChannelInsert();
                    helper.insertChannels(channels, cat, livenumber, countfile, PlayListActvity.this);


                }

                error=false;

            } else {
                error = true;
                System.out.println("error connection please try again");
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // On failure the layout hidden in onPreExecute is shown again and an alert explains
            // the error; nothing is reloaded.
            if(error){
                relativeLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder alert= new AlertDialog.Builder(PlayListActvity.this);
                alert.setMessage("Please check your connection or your IPTV File source provider");
                alert.setTitle("Error parsing");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                });
                AlertDialog alertDialog=alert.create();
                alertDialog.show();

            }
            else{
                // Success reloads the list, so the new playlist shows without restarting the
                // screen.
                LoadPlayList load = new LoadPlayList();
                load.execute();
                relativeLayout.setVisibility(View.GONE);
                livenumber.setText("Complete");
                countfile.setText("file found");

            }


        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            livenumber.setText("Running..." + values[0]);
        }
    }

    /**
     * Collects every file whose name ends with .m3u under mfile, descending into subdirectories
     * except hidden ones. The suffix check is case-sensitive, so LIST.M3U is skipped, while hidden
     * files are still collected. If listFiles returns null, as for a plain file or an unreadable
     * directory, the result is an empty list.
     */
    public static ArrayList<File> readfile(File mfile) {
        ArrayList<File> playlistFiles = new ArrayList<>();
        File[] files = mfile.listFiles();


        if (files != null) {
            for (File singlefile : files) {
                if (singlefile.isDirectory() && !singlefile.isHidden()) {
                    playlistFiles.addAll(readfile(singlefile));


                } else
                {
                    if (singlefile.getName().endsWith(".m3u")) {
                        playlistFiles.add(singlefile);

                    }
                }
            }
        }


        return playlistFiles;
    }

    /**
     * Imports a playlist from a URL in the same way as Loadata, but takes the name from the
     * PlaylistSource title and blocks the screen with a non-cancelable progress dialog while it
     * runs.
     */
    public class Loadatafromurl extends AsyncTask<PlaylistSource, Integer, Void> {
        public boolean error;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            relativeLayout.setVisibility(View.GONE);
            livenumber.setText("Please wait downlaoding...");
            countfile.setText("");

            dialog = new ProgressDialog(PlayListActvity.this);
            dialog.setMessage("Please wait..Data Parsing...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(PlaylistSource... params) {
            PlaylistSource task = params[0];
            String url = task.path;
           String  playlistname=task.title;
            // A null result marks a failed download or parse; any non-null list is stored.
            ArrayList channels = UrlM3uLoader.load(url);


            if (channels != null) {


                if (helper.containsPlaylist(url))

                {
                    // The old playlist under this URL is deleted before it is inserted again, so a
                    // reimport replaces it.
                    helper.deletePlaylist(url);
                    // An empty name falls back to the fixed label followed by today's date in
                    // yyyy/MM/dd form.
                    if(playlistname.isEmpty())
                    {
                        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        helper.insertPlaylist(url, "My IPTV Playlist :" + df.format(date));
                    }
                    else
                    {
                        helper.insertPlaylist(url, playlistname);
                    }

                    helper.beginChannelInsert();
                    helper.insertChannels(channels, url, livenumber, countfile, PlayListActvity.this);
                    // Logs how many channels are now stored under this URL.
                    System.out.println("ligne num :" + helper.countChannels(url));

                } else {
                    if(playlistname.isEmpty())
                    {
                        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        helper.insertPlaylist(url, "My IPTV Playlist :" + df.format(date));
                    }
                    else
                    {
                        helper.insertPlaylist(url, playlistname);
                    }

                    helper.beginChannelInsert();
                    helper.insertChannels(channels, url, livenumber, countfile, PlayListActvity.this);
                    System.out.println("ligne num :" + helper.countChannels(url));


                }
                error = false;
            }

            else {
                System.out.println("error connection please try again");
                error=true;

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if(error)
            {
                // The dialog is dismissed on both paths, so the screen is not left blocked after
                // the task ends.
                dialog.dismiss();
                relativeLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder alert= new AlertDialog.Builder(PlayListActvity.this);
                alert.setMessage("Please check your connection or your IPTV URL source provider");
                alert.setTitle("Error parsing");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                });
                AlertDialog alertDialog=alert.create();
                alertDialog.show();
            }
            else{
                Toast.makeText(PlayListActvity.this,"Complete parsing",Toast.LENGTH_SHORT).show();
                relativeLayout.setVisibility(View.GONE);
                livenumber.setText("Complete");
                countfile.setText("file found");
                dialog.dismiss();
                LoadPlayList load = new LoadPlayList();
                load.execute();

            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            livenumber.setText("Running..." + values[0]);
        }
    }
}
