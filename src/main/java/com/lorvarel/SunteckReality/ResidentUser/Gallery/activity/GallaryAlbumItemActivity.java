/*
 * Shows one album's gallery entries in a three-column grid, lets the user add photos, videos or
 * picked images to it, and deletes selected entries on the server. The album arrives as a
 * Parcelable extra, and loadAlbum wraps each entry in a SelectableGallery whose position indexes
 * the shared galleries list; additions from onActivityResult go through addImageItem with position
 * -1. The popup menu leads through checkCapturePermission to launchCapture, and the camera flows
 * hand their output path back through the filePath field. Long press toggles selection mode,
 * onItemChecked turns checked items into selectedPositions, and the remove action sends their ids.
 * onResponse tells the delete and album-fetch replies apart by tag and, after a successful delete,
 * clears everything and refetches the album.
 */
package com.lorvarel.SunteckReality.ResidentUser.Gallery.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;
import c.i.k.b_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fxn.pix.Pix;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Album;
import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Gallery;

import com.google.gson.Gson;
import app.documents.PreviewDialogFragment;
import app.listeners.callbacks.JsonItemListener;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.photo.PermissionChecker;
import app.photo.AppUtils;
import app.gallery.album.AlbumViewHolder;
import app.gallery.album.SelectableGallery;
import app.gallery.album.GalleryChildAdapter;
import app.util.TextHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GallaryAlbumItemActivity extends AppCompatActivity implements View.OnClickListener,PopupMenu.OnMenuItemClickListener, JsonItemListener, AlbumViewHolder.OnItemCheckListener, Response.ErrorListener, Response.Listener, View.OnLongClickListener, LoaderManager.LoaderCallbacks {
  /**
   * Request codes matched in onActivityResult; video capture uses the literal 200 instead of a
   * constant. GALLERY_REQUEST_CODE also serves as the launch type for the image picker in
   * checkCapturePermission and launchCapture.
   */
  private static final int PHOTO_REQUEST_CODE = 100;
  private static final int MULTI_REQUEST_CODE = 102;
  private static final int GALLERY_REQUEST_CODE = 103;
  /**
   * Shown only while a delete request runs; both response callbacks dismiss it only if it is
   * showing, since an album fetch never creates it.
   */
  public ProgressDialog progressDialog;
  /**
   * Entries of the current album; SelectableGallery positions and selectedPositions are indexes
   * into this list, and onJsonItem may insert null placeholders into it.
   */
  public ArrayList<Gallery> galleries;
  /**
   * Filled only while onActivityResult handles a multi-image result and cleared right after, so
   * addImageItem falls back to filePath in every other flow.
   */
  public ArrayList<String> imagePaths;
  public RecyclerView recyclerView;
  public TextView noDataText;
  public PermissionChecker permissionHelper;
  public int albumId;
  public NetworkManager request;
  /**
   * filePath carries the output or picked path from the code that produces it to the next
   * addImageItem call.
   */
  public String albumName, filePath;
  public Toolbar toolbar;
  public TextView countText;
  public LinearLayout itemCountLayout, itemMoreLayout;
  public TextView moreText, removeText;
  /**
   * Toggled by onLongClick and reset after a successful delete; each change is followed by
   * notifyDataSetChanged so the grid redraws.
   */
  public boolean inSelectionMode = false;
  public List<SelectableGallery> selectedItems;
  /**
   * Rebuilt on each check event from the selected wrappers' positions; the remove action maps
   * these indexes back to gallery ids.
   */
  public List<Integer> selectedPositions;
  public ArrayList<SelectableGallery> items = new ArrayList<>();
  public GalleryChildAdapter adapter;
  public LinearLayoutManager layoutManager;
  public AppPrefs session;
  /**
   * Passed as the last argument to Pix.Y when permission code 9921 is granted.
   */
  public int maxImages = 10;


  /**
   * The toolbar supplies the count, more and remove views, and the popup anchor and remove action
   * are wired here. The album extra is loaded last so the adapter exists before any callback uses
   * it.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallary_album_item);
    imagePaths = new ArrayList<>();
    items = new ArrayList<>();
    selectedPositions = new ArrayList<>();
    permissionHelper = new PermissionChecker(this);
    session = new AppPrefs(this);
    recyclerView = findViewById(R.id.mRecyclerView);
    noDataText = findViewById(R.id.noData);
    // A three-column grid; the field is typed as LinearLayoutManager, which GridLayoutManager
    // extends.
    layoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(layoutManager);
    toolbar = findViewById(R.id.toolbar);
    moreText = toolbar.findViewById(R.id.mTxtMore);
    itemCountLayout = toolbar.findViewById(R.id.itemCountLayout);
    itemMoreLayout = toolbar.findViewById(R.id.itemMoreLayout);
    countText = toolbar.findViewById(R.id.mTxtCount);
    removeText = toolbar.findViewById(R.id.mTxtRemove);
    itemMoreLayout.setVisibility(View.VISIBLE);
    moreText.setOnClickListener(this);
    removeText.setOnClickListener(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);

    // The album comes as a Parcelable under "data"; without extras nothing is loaded and no
    // adapter is created.
    if (getIntent().getExtras() != null) {
      loadAlbum(getIntent().getExtras().getParcelable("data"));
    }

  }

  @Override public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
    return LoaderManager.getInstance(this).initLoader(0, null, this);
  }

  @Override public void onLoadFinished(Loader loader, Object data) {
    onDataReady();
  }

  public void onDataReady() {

  }

  @Override public void onLoaderReset(Loader loader) {

  }

  /**
   * Takes id, name and galleries from the album, sets the title and shows either the grid or the
   * empty text. It appends to items rather than replacing them, so a reload depends on items being
   * cleared first, as the delete path does.
   */
  private void loadAlbum(Album album) {
    albumId = album.getId();
    albumName = album.getName();
    galleries = album.getGalleries();

    getSupportActionBar().setTitle(albumName);
    if (galleries.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      noDataText.setVisibility(View.GONE);

      for (int i = 0; i < galleries.size(); i++) {
        // Null entries are skipped but i still advances, so each wrapper's position stays equal to
        // its gallery's index; for galleries [A, null, C] the wrappers get positions 0 and 2.
        if (galleries.get(i) != null) {
          items.add(new SelectableGallery(galleries.get(i), false, false, true, i));
        }
      }

    } else {
      recyclerView.setVisibility(View.GONE);
      noDataText.setVisibility(View.VISIBLE);
    }

    // A new adapter is created on each call, which lets the refetch after a delete rebuild the
    // grid from items.
    adapter = new GalleryChildAdapter(this, this, this, items, true, albumId);
    recyclerView.setAdapter(adapter);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @SuppressLint("Assert") @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mTxtMore:
        // Inflating popup menu
        PopupMenu popup = new PopupMenu(this, moreText);

        // Inflating the Popup using xml file
        new SupportMenuInflater(popup.mContext).inflate(R.menu.more_menu, popup.mMenu);

        // registering popup with OnMenuItemClickListener
        popup.mMenuItemClickListener = this;

        // showing the popup
        if (!popup.mPopup.tryShow()) {
          throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        break;
      case R.id.mTxtRemove:
        // Builds a comma-separated id list from the selected indexes into galleries; indexes 0 and
        // 2 with ids 15 and 40 give "15,40". With nothing selected, galleryIds stays null and no
        // request is sent.
        StringBuilder galleryIds = null;
        for (int id : selectedPositions) {
          if (galleryIds != null) {
            galleryIds.append(",").append(galleries.get(id).getId());
          } else {
            galleryIds = new StringBuilder(String.valueOf(galleries.get(id).getId()));
          }
        }
        if (galleryIds == null) break;
        StringBuilder urlBuilder = new StringBuilder()
            .append("https://www.gallery-api.example/galleries/delete_multiple.json?gallery_ids=")
            .append((Object) galleryIds).append("&token=");
        // The URL ends with an empty token parameter; TextHelper.appendToken receives it with the
        // session prefs, and its return value is the URL sent.
        String url = TextHelper.appendToken(session, urlBuilder);
        if (AppHelper.isNetworkAvailable(this)) {
          // The dialog stays up until onResponse or onErrorResponse dismisses it.
          progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
          this.request = NetworkManager.getInstance(this);
          // The tag passed here is what onResponse() uses to recognise the delete response.
          this.request.sendRequest("DELETE_TAG", 3, url, null, this, this);
        } else {
          AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }
        break;
    }
  }

  /**
   * Before M, it launches directly because permissions are granted at install time. From M, the
   * camera permission is checked first and then storage, for every type including the gallery
   * pick; a missing one triggers a single request and the method returns without launching.
   */
  private void checkCapturePermission(int type) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!permissionHelper.checkCameraPermission()) {
        permissionHelper.requestCameraPermission();
      } else if (!permissionHelper.checkStoragePermission()) {
        permissionHelper.requestStoragePermission();
      } else {
        launchCapture(type);
      }
    } else {
      launchCapture(type);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {

      // Only request code 9921 is handled; if the first permission is granted, Pix.Y is called
      // with MULTI_REQUEST_CODE and maxImages, and onActivityResult reads results under that code
      // from the "image_results" extra.
      case 9921:

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Pix.Y(this, MULTI_REQUEST_CODE, maxImages);
        } else {
          AppUtils.showMessage(this, "Approve permissions to open Pix ImagePicker");
        }
        break;
      default:
        break;
    }
  }

  /**
   * Creates an empty, uniquely named .jpg in the public Pictures directory, named JPEG_ plus a
   * yyyyMMdd_HHmmss stamp plus the digits createTempFile adds. It records the file's absolute path
   * in filePath so the photo can be added after the camera returns, and throws IOException when
   * the file cannot be created.
   */
  private File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );

    filePath = image.getAbsolutePath();
    return image;
  }

  /**
   * Same steps as createImageFile but with a VID_ prefix and .mp4 suffix; the video file also goes
   * to the Pictures directory.
   */
  private File createVideoFile() throws IOException {
    // Create a video file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
    String imageFileName = "VID_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File video = File.createTempFile(imageFileName,  /* prefix */
        ".mp4",         /* suffix */
        storageDir      /* directory */
    );

    filePath = video.getAbsolutePath();
    return video;
  }

  /**
   * Reloads the current album by albumId; called after a successful delete.
   */
  private void fetchAlbum() {
    procureDataFromServer(albumId);
  }

  /**
   * Sends a request tagged REQUEST_TAG without a progress dialog; onResponse passes a reply
   * containing "id" to loadAlbum. Offline, only a message is shown.
   */
  private void procureDataFromServer(int albumId) {
    if (AppHelper.isNetworkAvailable(this)) {
      StringBuilder urlBuilder = new StringBuilder("https://www.gallery-api.example/albums/").append(albumId).append(".json?token=");
      String albumIndex = TextHelper.appendToken(session, urlBuilder);
      request = NetworkManager.getInstance(this);
      request.sendRequest("REQUEST_TAG", 0, albumIndex, null, this, this);
    } else {
      AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
    }
  }

  /**
   * Dismisses the delete dialog if it is up, then reports the error through AppHelper using the
   * application context.
   */
  @Override public void onErrorResponse(VolleyError error) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    AppHelper.showRequestError(getApplication(), error);
  }

  /**
   * Both request kinds share this callback, so it compares the shared request's jsonRequest.p with
   * the tags given to sendRequest; request must therefore already be set by the sending code. A
   * JSONException from reading "code" is only printed.
   */
  @Override public void onResponse(Object response) {
    JSONObject message = (JSONObject) response;
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    try {
      if (request.jsonRequest.p.equals("REQUEST_TAG")) {
        // Replies without an "id" field are ignored, leaving the current grid as is.
        if (message.has("id")) {
          loadAlbum(new Gson().fromJson(message.toString(), Album.class));
        }
      } else if (request.jsonRequest.p.equals("DELETE_TAG")) {
        if (message.has("code") && message.getInt("code") == 200) {

          // Everything is cleared before fetchAlbum because loadAlbum appends to items; selection
          // mode and the toolbar layouts are reset so the refetched grid starts unselected.
          galleries.clear();
          selectedPositions.clear();
          items.clear();
          adapter.notifyDataSetChanged();
          itemCountLayout.setVisibility(View.GONE);
          itemMoreLayout.setVisibility(View.VISIBLE);
          inSelectionMode = false;
          adapter.notifyDataSetChanged();
          fetchAlbum();
        }

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Updates the wrapper at position from a per-item JSON result. A response with an "Upload" key
   * hides and flags the item and inserts a null placeholder into galleries at position; any other
   * response is parsed as a Gallery that fills that placeholder. Example: with four galleries, an
   * "Upload" at 4 makes index 4 null and the size 5, and a later result for 4 finds the null and
   * sets it.
   */
  @SuppressLint("LongLogTag") @Override public void onJsonItem(JSONObject response, int position) {
    Gallery gallery;

    if (response.has("Upload")) {
      items.get(position).visible = false;
      items.get(position).flagged = true;
      galleries.add(position, null);
    } else {
      Gson mapper = new Gson();
      items.get(position).flagged = false;
      items.get(position).visible = true;
      gallery = mapper.fromJson(response.toString(), Gallery.class);
      // If position is past the end, get throws and the gallery is inserted instead, which appends
      // when position equals the size; an existing non-null entry is left unchanged.
      try {
        if (galleries.get(position) == null) {
          galleries.set(position, gallery);
        }
      } catch (IndexOutOfBoundsException e) {
        galleries.add(position, gallery);
      }

    }

    // items is the same list the adapter was given, so the assignment keeps them tied and the
    // notify redraws every cell.
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  /**
   * When i is 1, the selection is recomputed from every selected flag in adapter.items rather than
   * from the one changed item; otherwise, when s is false, the entry is previewed. Example: three
   * selected items, one added locally with position -1, show "3 Selected" while selectedPositions
   * holds only the two server indexes.
   */
  @Override public void onItemChecked(SelectableGallery selectableGallery, boolean s, int i, int position) {
    if (i == 1) {
      ArrayList<SelectableGallery> checkedItems = new ArrayList<>();
      for (SelectableGallery item : adapter.items) {
        if (item.selected) {
          checkedItems.add(item);
        }
      }
      selectedItems = checkedItems;
      if (checkedItems.size() > 0) {
        itemCountLayout.setVisibility(View.VISIBLE);
        itemMoreLayout.setVisibility(View.GONE);

        countText.setText(selectedItems.size() + " Selected");

        // Only items already stored on the server carry a gallery position
        ArrayList<Integer> checkedPositions = new ArrayList<>();
        for (SelectableGallery item : adapter.items) {
          if (item.selected) {
            int itemPosition = item.position;
            if (itemPosition != -1) {
              checkedPositions.add(Integer.valueOf(itemPosition));
            }
          }
        }
        selectedPositions = checkedPositions;
      } else {
        itemCountLayout.setVisibility(View.GONE);
        itemMoreLayout.setVisibility(View.VISIBLE);
      }
    } else if (!s) {
      // The preview receives the clicked position and the whole galleries list under
      // "GALLERY_ALBUM", so position must index galleries.
      PreviewDialogFragment previewDialog = new PreviewDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("position", position);
      bundle.putParcelableArrayList("GALLERY_ALBUM", galleries);
      previewDialog.setArguments(bundle);
      previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
    }
  }

  /**
   * GALLERY_REQUEST_CODE from the menu opens the image picker and R.id.camera starts photo
   * capture. Every other type starts video capture.
   */
  private void launchCapture(int type) {
    if (type == GALLERY_REQUEST_CODE) {
      // A multi-select result comes back as ClipData and a single pick through getData, which
      // onActivityResult handles separately.
      Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
      galleryIntent.setType("image/*");
      galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
      return;
    }

    if (type == R.id.camera) {
      try {

        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // createImageFile runs first and sets filePath; the URI for that file, built with the
        // package name plus the provider suffix, is handed to the camera as its output.
        Uri uri = b_2.b(this, getApplicationContext().getPackageName() + ".com.android.lorvarel.provider", createImageFile());
        String mimeType = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // From M the grant flags on the intent are used; on Lollipop up to M the URI is also
        // placed in ClipData so the flags cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          } else {
            photoIntent.setClipData(ClipData.newUri(getContentResolver(), "A photo", uri));
            photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        } else {
          // Older platforms need the write grant given to each camera app explicitly
          List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(photoIntent, PackageManager.MATCH_DEFAULT_ONLY);

          for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        }

        try {
          // If no camera app handles the intent, a toast is shown and the empty file created above
          // remains.
          startActivityForResult(photoIntent, PHOTO_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, R.string.no_camera, Toast.LENGTH_LONG).show();
        }
      } catch (IOException e) {
        // A photo file that cannot be created ends the capture with a toast.
        e.printStackTrace();
        Toast.makeText(this, "Unable to create the photo file", Toast.LENGTH_LONG).show();
      }
    } else {
      try {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Same steps as the photo branch, with an .mp4 file from createVideoFile and result code
        // 200, which onActivityResult matches.
        Uri uri = b_2.b(this, getApplicationContext().getPackageName() + ".com.android.lorvarel.provider", createVideoFile());

        String mimeType = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, Build.VERSION.SDK_INT == 0 ? 1 : 1);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            videoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          } else {
            videoIntent.setClipData(ClipData.newUri(getContentResolver(), "A photo", uri));
            videoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        } else {
          List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(videoIntent, PackageManager.MATCH_DEFAULT_ONLY);

          for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        }

        try {
          startActivityForResult(videoIntent, 200);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, R.string.no_camera, Toast.LENGTH_LONG).show();
        }
      } catch (IOException e) {
        // Unlike the photo branch, a failed video file is only printed, with no toast.
        e.printStackTrace();
      }
    }
  }

  /**
   * Cancelled results are ignored, and each branch also needs RESULT_OK, so any other result code
   * adds nothing.
   */
  @Override @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_CANCELED) {
      if (requestCode == (PHOTO_REQUEST_CODE) && Activity.RESULT_OK == resultCode) {
        // filePath still holds the path that createImageFile or createVideoFile set before launch,
        // so addImageItem(0) adds that file.
        addImageItem(0);
      } else if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
        addImageItem(0);
      } else if (requestCode == (MULTI_REQUEST_CODE) && Activity.RESULT_OK == resultCode) {
        // Each path is inserted at j and then read back by addImageItem(j); picking A and B adds A
        // at index 0, then B at index 1.
        ArrayList<String> images = data.getStringArrayListExtra("image_results");
        for (int j = 0; j < images.size(); j++) {
          Uri t = Uri.fromFile(new File(images.get(j)));
          filePath = getFilePathFromUri(t);

          imagePaths.add(j, filePath);
          addImageItem(j);
        }
        // Clearing makes later single results in addImageItem use filePath again.
        imagePaths.clear();
      } else if (requestCode == (GALLERY_REQUEST_CODE) && Activity.RESULT_OK == resultCode) {
        // A multi-pick arrives as ClipData; each URI is resolved to a path and added in turn.
        if (data.getClipData() != null) {
          int q = data.getClipData().getItemCount();
          for (int i = 0; i < q; i++) {

            Uri t = data.getClipData().getItemAt(i).getUri();
            filePath = getFilePathFromUri(t);
            addImageItem(i);
          }
        } else if (data.getData() != null) {

          Uri t = data.getData();
          filePath = getFilePathFromUri(t);
          addImageItem(0);
        }
      }
    }
  }

  /**
   * Resolves a URI to a file path through the MediaStore DATA column. Null input returns null; if
   * the query gives no cursor, no DATA column or no rows, the URI's own path is returned. The
   * finally block closes the cursor in every case, including the early return.
   */
  private String getFilePathFromUri(Uri imgUri) {
    if (imgUri == null) {
      return null;
    } else {
      String[] filePathColumn = {MediaStore.Images.Media.DATA};

      Cursor cursor = this.getContentResolver().query(imgUri, filePathColumn, null, null, null);
      if (cursor != null) {
        try {
          int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
          if (column_index < 0 || !cursor.moveToFirst()) {
            return imgUri.getPath();
          }
          return cursor.getString(column_index);
        } finally {
          cursor.close();
        }
      } else {
        return imgUri.getPath();
      }
    }
  }

  /**
   * Appends a local, not-yet-uploaded entry with position -1, so onItemChecked never adds it to
   * selectedPositions. The path is imagePaths.get(position) while a multi-pick is in progress and
   * filePath otherwise; afterwards the grid is shown and the empty text hidden.
   */
  private void addImageItem(int position) {
    if (imagePaths.size() > 0) {
      Gallery gallery = new Gallery(0, null, null, null, null, 0, null, null, imagePaths.get(position), null, null);
      items.add(new SelectableGallery(gallery, false, true, true, -1));
    } else {
      Gallery gallery = new Gallery(0, null, null, null, null, 0, null, null, filePath, null, null);
      items.add(new SelectableGallery(gallery, false, true, true, -1));
    }
    adapter.items = items;
    adapter.notifyDataSetChanged();
    if (items.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      noDataText.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      noDataText.setVisibility(View.GONE);
    }
  }

  /**
   * Only mImageLayout toggles selection mode; leaving the mode clears selectedItems and swaps the
   * count layout back for the more-layout. Returning true always consumes the long click.
   */
  @Override public boolean onLongClick(View view) {
    switch (view.getId()) {
      case R.id.mImageLayout:
        if (!inSelectionMode) {
          inSelectionMode = true;
          adapter.notifyDataSetChanged();
        } else {
          if (selectedItems != null && selectedItems.size() > 0) selectedItems.clear();
          itemCountLayout.setVisibility(View.GONE);
          itemMoreLayout.setVisibility(View.VISIBLE);
          inSelectionMode = false;
          adapter.notifyDataSetChanged();
        }
    }
    return true;
  }

  /**
   * Maps each popup entry to a launch type: picking uses GALLERY_REQUEST_CODE, photo and video
   * reuse the R.id.camera and R.id.camcorder ids, and launchCapture treats any type other than the
   * first two as video.
   */
  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.mItemPick:
        checkCapturePermission(GALLERY_REQUEST_CODE);
        return true;
      case R.id.mItemCapturePhoto:
        checkCapturePermission(R.id.camera);
        return true;
      case R.id.mItemCaptureVideo:
        checkCapturePermission(R.id.camcorder);
        return true;
    }
    return false;
  }

  /**
   * The up arrow enabled in onCreate is routed to the activity's back-press dispatcher.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        mOnBackPressedDispatcher.onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
