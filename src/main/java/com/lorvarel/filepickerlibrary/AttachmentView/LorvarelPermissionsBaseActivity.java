package com.lorvarel.filepickerlibrary.AttachmentView;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.filepicker.core.ListPopup;

/**
 * Base of the picker screens: reads "isNeedFolderList" (and makes the folder popup), asks for
 * storage permission and then loads the data through loadData().
 */
public abstract class LorvarelPermissionsBaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_STORAGE = 123;

    public boolean needFolderList;
    public ListPopup folderPopup;

    public abstract void loadData();

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needFolderList = getIntent().getBooleanExtra("isNeedFolderList", false);
        if (needFolderList) {
            folderPopup = new ListPopup(this);
        }
    }

    /** Runs after the screen's own onCreate, so loadData sees its views and extras. */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadData();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
            loadData();
        } else {
            onPermissionDenied(requestCode);
            Toast.makeText(this, "Storage permission is needed to pick files", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
