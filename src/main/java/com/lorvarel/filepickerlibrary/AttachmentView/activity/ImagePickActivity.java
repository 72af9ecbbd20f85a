/*
 * Shows images in a three-column grid, lets the user check up to MaxNumber of them, and can offer
 * a camera entry and an image pager as the launch extras ask. Checking, the done button, the
 * folder row and the popup choice are handled by listener objects that are given this activity,
 * and they read and change its public fields. loadData starts loader id 0 with no suffix filter,
 * and updateImageList flattens the folder groups it receives into the adapter. updateImageList can
 * also auto-select a photo that has just been taken. A successful camera result broadcasts the new
 * file to the media scanner and calls initLoader again; a failed one deletes adapter.photoUri.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.filepickerlibrary.AttachmentView.LorvarelPermissionsBaseActivity;

import lib.common.filepicker.R;
import lib.common.filepicker.core.ListPopup;
import lib.common.filepicker.core.adapter.ImagePickAdapter;
import lib.common.filepicker.core.decoration.SpacingDecoration;
import lib.common.filepicker.core.listener.DoneClickListener;
import lib.common.filepicker.core.listener.FolderClickListener;
import lib.common.filepicker.core.listener.FolderPopupListener;
import lib.common.filepicker.core.listener.ImageCheckListener;
import lib.common.filepicker.core.listener.ImageQuery;
import lib.common.filepicker.core.loader.callback.FileLoaderCallbacks;
import lib.common.filepicker.core.model.FolderGroup;
import lib.common.filepicker.core.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends LorvarelPermissionsBaseActivity {

    /**
     * Extra key read in onCreate to decide whether the adapter offers a camera entry; it is public
     * so launching code can use the same key.
     */
    public static final String EXTRA_NEED_CAMERA = "IsNeedCamera";

    public List<FolderGroup<ImageItem>> imageFolders;

    public TextView countText, doneView, folderText;
    public RelativeLayout toolbar;
    public LinearLayout folderLayout;
    public RecyclerView recyclerView;
    public RelativeLayout doneLayout;

    public int selectedCount = 0;
    public ImagePickAdapter adapter;

    public ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public boolean needCamera;
    public boolean needImagePager;
    public int maxNumber;
    /**
     * When true, a photo just taken is checked automatically on the next list update, as long as
     * the limit is not reached and the file exists.
     */
    public boolean takenAutoSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vw_activity_image_pick);

        // Defaults when extras are absent: limit 9, no camera, image pager on, and auto-selection
        // of a taken photo on.
        maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        needCamera = getIntent().getBooleanExtra(EXTRA_NEED_CAMERA, false);
        needImagePager = getIntent().getBooleanExtra("IsNeedImagePager", true);
        takenAutoSelected = getIntent().getBooleanExtra("IsTakenAutoSelected", true);

        countText = findViewById(R.id.tv_count);
        countText.setText(selectedCount + "/" + maxNumber);

        recyclerView = findViewById(R.id.rv_image_pick);
        doneLayout = findViewById(R.id.layoutDone);

        // Three columns, so the adapter's items fill rows of three with SpacingDecoration between
        // them.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(this));

        adapter = new ImagePickAdapter(this, needCamera, needImagePager, maxNumber);
        recyclerView.setAdapter(adapter);

        // With a limit of 1 the done bar is hidden, so finishing the picker is left to the other
        // listeners.
        if (maxNumber == 1)
            doneLayout.setVisibility(View.GONE);

        // The check, done, folder-click and popup listeners all get this activity, and they share
        // its selectedImages, selectedCount and countText.
        adapter.listener = new ImageCheckListener(this);

        //done
        doneView = findViewById(R.id.rl_done);
        doneView.setOnClickListener(new DoneClickListener(this));

        //folder
        toolbar = findViewById(R.id.file_toolbar);
        folderLayout = findViewById(R.id.ll_folder);
        // As in the file picker, the folder row, its label and the popup callback are wired only
        // when the folder list is enabled.
        if (needFolderList) {
            folderLayout.setVisibility(View.VISIBLE);
            folderLayout.setOnClickListener(new FolderClickListener(this));

            folderText = (TextView) findViewById(R.id.tv_folder);
            folderText.setText(getResources().getString(R.string.vw_all));

            folderPopup.folderCallbacks.selectListener = new FolderPopupListener(this);
        }

    }

    @Override
    public void loadData() {
        ImageQuery imageQuery = new ImageQuery(this);
        // Unlike the file picker, images use loader id 0 and pass null suffixes, so no file-type
        // filter is applied.
        LoaderManager.getInstance(this).initLoader(0, null, new FileLoaderCallbacks(this, imageQuery, 0, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 257 is handled, and the result is tied to the path and Uri the adapter
        // stored.
        if (requestCode == 257) {
            if (resultCode == RESULT_OK) {
                // notify system
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(adapter.photoPath)));
                this.sendBroadcast(intent);

                ImageQuery imageQuery = new ImageQuery(this);
                LoaderManager.getInstance(this).initLoader(0, null, new FileLoaderCallbacks(this, imageQuery, 0, null));
            } else {
                // On a cancel or any other non-OK result, the content entry at adapter.photoUri is
                // deleted; photoPath is left as it is.
                getApplicationContext().getContentResolver().delete(adapter.photoUri, null, null);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Static, like updateFileList in the file picker: it decides whether a just-taken photo should
     * be auto-selected, merges every group's images into one list, re-marks earlier selections,
     * and replaces the adapter's contents.
     */
    public static void updateImageList(ImagePickActivity activity, List data) {

        // auto-select the photo just taken
        boolean isNeedTakenSelect = activity.takenAutoSelected;
        // Auto-selection is dropped when the adapter already reports the limit reached or the
        // photo file is missing; an empty photoPath skips this check, and the path comparison
        // below can then never match.
        if (isNeedTakenSelect
                && !TextUtils.isEmpty(activity.adapter.photoPath)) {
            File file = new File(activity.adapter.photoPath);
            if (activity.adapter.isUpToMax() || !file.exists()) {
                isNeedTakenSelect = false;
            }
        }

        List<ImageItem> images = new ArrayList<ImageItem>();
        for (FolderGroup<ImageItem> item : (List<FolderGroup<ImageItem>>) data) {
            images.addAll(item.files);

            if (isNeedTakenSelect) {
                for (ImageItem imageItem : item.files) {
                    // On a match the photo is added to the selection and the counts are synced;
                    // for example 2 of 9 selected becomes "3/9". Clearing photoPath keeps a later
                    // reload from selecting the same photo again, and the flag stops further
                    // searching in later groups.
                    if (imageItem.path.equals(activity.adapter.photoPath)) {
                        activity.selectedImages.add(imageItem);
                        activity.selectedCount = activity.selectedCount + 1;
                        activity.adapter.currentNumber = activity.selectedCount;
                        activity.countText.setText(activity.selectedCount + "/" + activity.maxNumber);
                        activity.adapter.photoPath = null;
                        isNeedTakenSelect = false;
                        break;
                    }
                }
            }

        }

        // keep earlier selections checked
        for (ImageItem item : activity.selectedImages) {
            // indexOf relies on ImageItem equality, so a photo selected just above is marked here
            // as well.
            int index = images.indexOf(item);
            if (index != -1) {
                images.get(index).selected = true;
            }
        }

        ImagePickAdapter adapter = activity.adapter;
        // Clearing and refilling the same dataList followed by notifyDataSetChanged redraws every
        // row, including any camera entry the adapter shows.
        adapter.dataList.clear();
        adapter.dataList.addAll(images);
        adapter.notifyDataSetChanged();
    }

    public static ListPopup getFolderPopup(ImagePickActivity activity) {
        return activity.folderPopup;
    }

    public static boolean isFolderEnabled(ImagePickActivity activity) {
        return activity.needFolderList;
    }

    public static ListPopup getImageFolderPopup(ImagePickActivity activity) {
        return activity.folderPopup;
    }

}
