package filechooser;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog that walks the directories from a start directory and offers the files whose names end
 * in fileEndsWith. ".." goes up, a tapped directory is entered, and a tapped file is handed to every
 * listener of fileListenerList before the dialog closes.
 */
public class FileChooser {
    private static final String PARENT_DIRECTORY = "..";

    /** Told which file was chosen. */
    public interface FileSelectedListener {
        void fileSelected(File file);
    }

    /** The listeners told of the chosen file. */
    public static class ListenerList {
        public final List<FileSelectedListener> listeners = new ArrayList<>();
    }

    /** The ending that the offered files have, compared with the lower-cased file name. */
    public String fileEndsWith;
    public final ListenerList fileListenerList = new ListenerList();

    private final Activity activity;
    private final Dialog dialog;
    private final ListView list;
    private File currentDirectory;

    public FileChooser(Activity activity, File startDirectory) {
        this.activity = activity;
        this.currentDirectory = startDirectory;
        this.dialog = new Dialog(activity);
        this.list = new ListView(activity);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = (String) list.getItemAtPosition(position);
                File chosen = name.equals(PARENT_DIRECTORY)
                        ? currentDirectory.getParentFile() : new File(currentDirectory, name);
                if (chosen.isDirectory()) {
                    showDirectory(chosen);
                } else {
                    for (FileSelectedListener listener : fileListenerList.listeners) {
                        listener.fileSelected(chosen);
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(list);
    }

    public void showDialog() {
        showDirectory(currentDirectory);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Lists ".." (unless at the root), then the directory's subdirectories and matching files by name. */
    private void showDirectory(File directory) {
        currentDirectory = directory;
        List<String> directories = new ArrayList<>();
        List<String> files = new ArrayList<>();
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    directories.add(child.getName());
                } else if (fileEndsWith == null || child.getName().toLowerCase().endsWith(fileEndsWith)) {
                    files.add(child.getName());
                }
            }
        }
        Collections.sort(directories);
        Collections.sort(files);
        List<String> names = new ArrayList<>();
        if (directory.getParentFile() != null) {
            names.add(PARENT_DIRECTORY);
        }
        names.addAll(directories);
        names.addAll(files);
        dialog.setTitle(directory.getPath());
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }
}
