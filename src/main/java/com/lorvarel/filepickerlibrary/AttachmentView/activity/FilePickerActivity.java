/*
 * Shows a vertical list of files that match the suffixes passed in, lets the user check up to
 * MaxNumber of them, and returns the checked files as the activity result under "ResultPickFILE".
 * loadData starts a loader whose folder groups are fed to updateFileList, which flattens them into
 * the adapter's list and re-marks files that are already selected. selectedFiles and selectedCount
 * are shared between the check listener, updateFileList and the done button. When the folder list
 * is enabled, choosing a folder in the popup either narrows the list to that one folder or
 * restores every folder.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.filepickerlibrary.AttachmentView.LorvarelPermissionsBaseActivity;

import lib.common.filepicker.R;
import lib.common.filepicker.core.ListPopup;
import lib.common.filepicker.core.adapter.FilePickAdapter;
import lib.common.filepicker.core.adapter.FolderCallbacks;
import lib.common.filepicker.core.adapter.OnItemCheckListener;
import lib.common.filepicker.core.listener.FileQuery;
import lib.common.filepicker.core.loader.callback.FileLoaderCallbacks;
import lib.common.filepicker.core.model.FileItem;
import lib.common.filepicker.core.model.FolderGroup;
import lib.common.filepicker.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends LorvarelPermissionsBaseActivity {

    /**
     * Every folder group that updateFileList is given when "all" is chosen; a folder picked in the
     * popup is matched against it by path.
     */
    public List<FolderGroup<FileItem>> folders;
    public TextView countText, doneView, folderText;
    public RelativeLayout toolbar;
    public LinearLayout folderLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * Counter kept beside selectedFiles by the check listener; it drives the "count/max" label.
     */
    public int selectedCount = 0;
    public FilePickAdapter adapter;

    /**
     * Survives list reloads, because updateFileList re-marks these items, and is the list handed
     * back when done is pressed.
     */
    public ArrayList<FileItem> selectedFiles = new ArrayList<>();
    public int maxNumber;
    public String[] suffixes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_picker);

        // Without a "MaxNumber" extra the limit defaults to 9, which is also passed to the
        // adapter; the Suffix array is null when that extra is absent and is passed to the loader
        // as it is.
        maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        suffixes = getIntent().getStringArrayExtra("Suffix");

        countText = findViewById(R.id.tv_count);
        // Starts as "0/9" with the default limit and is rewritten after every check change.
        countText.setText(selectedCount + "/" + maxNumber);

        recyclerView = findViewById(R.id.rv_file_pick);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));

        adapter = new FilePickAdapter(this, maxNumber);
        recyclerView.setAdapter(adapter);

        // Every check or uncheck adds or removes the item and moves the counter by one, then
        // refreshes the label; for example unchecking one of 3 selected files with limit 9 shows
        // "2/9".
        adapter.listener = new OnItemCheckListener() {
            @Override
            public void onItemChecked(boolean isChecked, Object object) {
                FileItem item = (FileItem) object;
                if (isChecked) {
                    selectedFiles.add(item);
                    selectedCount = selectedCount + 1;
                } else {
                    // remove(Object) relies on FileItem equality and removes only the first match.
                    selectedFiles.remove(item);
                    selectedCount = selectedCount - 1;
                }
                countText.setText(selectedCount + "/" + maxNumber);
            }
        };

        progressBar = findViewById(R.id.pb_file_pick);

        //done
        doneView = findViewById(R.id.rl_done);
        // The result carries selectedFiles exactly as they are, in the order they were checked,
        // and finishes the picker with RESULT_OK.
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent data = new Intent();
                data.putParcelableArrayListExtra("ResultPickFILE", selectedFiles);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        //folder
        toolbar = findViewById(R.id.file_toolbar);
        folderLayout = findViewById(R.id.ll_folder);
        // The folder row, its label and the popup callback are set up only when the folder list is
        // enabled; otherwise folderText stays unassigned.
        if (needFolderList) {
            folderLayout.setVisibility(View.VISIBLE);
            folderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFolderListPopup(FilePickerActivity.this).toggle(toolbar);
                }
            });

            folderText = (TextView) findViewById(R.id.tv_folder);
            folderText.setText(getResources().getString(R.string.vw_all));

            folderPopup.folderCallbacks.selectListener = new FolderCallbacks.FolderSelectListener() {
                @Override
                public void onFolderSelected(FolderGroup folder) {

                    // The popup is toggled shut first, then the label shows the chosen folder's
                    // name before the list is rebuilt.
                    getFolderPopup(FilePickerActivity.this).toggle(toolbar);

                    folderText.setText(folder.name);

                    // An empty path marks the entry that stands for every folder, which sends the
                    // full folders list to updateFileList.
                    if (!TextUtils.isEmpty(folder.path)) {
                        //get specified folder contents (files)
                        for (FolderGroup<FileItem> item : folders) {
                            // The first group whose path equals the chosen one is wrapped in a
                            // one-item list so updateFileList can treat it like a full load.
                            if (item.path.equals(folder.path)) {
                                List<FolderGroup<FileItem>> fileFolders = new ArrayList<>();
                                fileFolders.add(item);
                                updateFileList(FilePickerActivity.this, fileFolders);
                                break;
                            }
                        }
                    } else {
                        updateFileList(FilePickerActivity.this, folders);
                    }
                }
            };

        }

    }

    @Override
    public void loadData() {
        FileQuery fileQuery = new FileQuery(this);
        // Loader id 3 is passed both to initLoader and to the callbacks; initLoader reuses an
        // existing loader with the same id instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(3, null, new FileLoaderCallbacks(this, fileQuery, 3, suffixes));
    }

    /**
     * Static so that code holding only the activity can refresh the list; it hides the progress
     * bar, merges the files of every group in the given order, and replaces the adapter's
     * contents.
     */
    public static void updateFileList(FilePickerActivity activity, List data) {

        activity.progressBar.setVisibility(View.GONE);

        List<FileItem> files = new ArrayList<>();
        // data is an unchecked List, so a wrong element type only fails here with a
        // ClassCastException.
        for (FolderGroup<FileItem> item : (List<FolderGroup<FileItem>>) data) {
            files.addAll(item.files);
        }

        // keep earlier selections checked
        for (FileItem item : activity.selectedFiles) {
            // indexOf uses FileItem equality, so a selected file that is no longer in the list is
            // skipped rather than marked.
            int index = files.indexOf(item);
            if (index != -1) {
                files.get(index).selected = true;
            }
        }

        FilePickAdapter adapter = activity.adapter;
        // Clearing and refilling the same dataList followed by notifyDataSetChanged redraws every
        // row; the list is replaced, not appended to.
        adapter.dataList.clear();
        adapter.dataList.addAll(files);
        adapter.notifyDataSetChanged();
    }

    public static ListPopup getFolderPopup(FilePickerActivity activity) {
        return activity.folderPopup;
    }

    public static ListPopup getFolderListPopup(FilePickerActivity activity) {
        return activity.folderPopup;
    }

    public static boolean isFolderEnabled(FilePickerActivity activity) {
        return activity.needFolderList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter when the activity is destroyed releases the RecyclerView's link to
        // it.
        recyclerView.setAdapter(null);
    }

}
