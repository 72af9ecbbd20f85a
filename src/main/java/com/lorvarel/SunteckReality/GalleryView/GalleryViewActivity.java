/*
 * An image-picking screen that hosts ImageGalleryFragment, tracks the images the fragment reports
 * and hands them back to the caller as a result. The fragment's choices arrive as sticky
 * ImageSelectionEvent posts on the default EventBus, which this activity joins in onStart and
 * leaves in onStop, so events are only delivered while it is started. Each event updates the
 * selected list, the toolbar title and the visibility of the select menu item, which
 * onCreateOptionsMenu rebuilds. Choosing that item returns the list under the "result" extra with
 * RESULT_OK and finishes.
 */
package com.lorvarel.SunteckReality.GalleryView;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.R;

import app.shared.core.gallery.AppointmentListFragment;
import app.shared.core.gallery.ImageGalleryFragment;
import app.shared.core.gallery.ImageSelectionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.SubscriberMethodFinder.FindState;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import org.greenrobot.eventbus.ThreadMode;

public class GalleryViewActivity extends AppCompatActivity {

  public Toolbar toolbar;
  public int selectionCount;
  public MenuItem selectMenuItem;
  public ArrayList<String> selectedImages;
  public String title;
  /**
   * Taken from the "select_count" extra and passed on as the fragment's "SelectedCount"; it stays
   * 0 when no extras are supplied.
   */
  public int selectLimit;

  /**
   * Back always finishes the activity without setting a result.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_view);

    selectedImages = new ArrayList<>();

    if (getIntent().getExtras() != null) {
      title = getIntent().getExtras().getString("title");
      selectLimit = getIntent().getExtras().getInt("select_count");
    }

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
      setTitle(title);
    }

    selectionCount = 0;
    invalidateOptionsMenu();

    Bundle bundle = new Bundle();
    bundle.putInt("SelectedCount", selectLimit);
    // Adds the gallery fragment only on a first start; after recreation the fragment manager
    // restores the existing one, so it is not added twice.
    if (savedInstanceState == null) {
      Fragment fragment = new ImageGalleryFragment();
      fragment.setArguments(bundle);
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.doAddOp(R.id.mGalleryContainer, fragment, "IMAGES", 1);
      transaction.commit();
    }

    // Requests read access to external storage with request code 1 when it is not already granted.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
          Manifest.permission.READ_EXTERNAL_STORAGE)) {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
      } else {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {

    String count = new StringBuilder("").append(selectedImages).toString();

    getMenuInflater().inflate(R.menu.selection_gallery_menu, menu);

    // The select item starts hidden and appears only once at least one image is selected;
    // invalidateOptionsMenu re-runs this method after each change.
    selectMenuItem = menu.findItem(R.id.select_image).setVisible(false);

    if (selectionCount > 0) {
      selectMenuItem.setVisible(true);
    }

    return true;
  }

  /**
   * Being sticky, the latest event posted before onStart is delivered as soon as the activity
   * subscribes, so the selection survives a stop and start.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ImageSelectionEvent model) {
    try {
      selectedImages = model.images;
      selectLimit = model.limit;
      selectionCount = selectedImages.size();

      // The toolbar title shows the number of selected images, replacing the title from the
      // intent.
      toolbar.setTitle(selectedImages.size() + "");
      invalidateOptionsMenu();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mGalleryContainer);
        FragmentTransaction fragTransaction =
          getSupportFragmentManager().beginTransaction();

        // When the current fragment is the gallery package's AppointmentListFragment, home swaps
        // in a fresh image grid instead of leaving the screen.
        if (fragment instanceof AppointmentListFragment) {
          if (null != fragment) {
            fragTransaction.remove(fragment);
          }

          // The new grid may pick the remaining slots out of 5, e.g. 2 selected gives 3; with 5 or
          // more the list is cleared and all 5 slots are offered again.
          int already = 5;
          if (selectedImages.size() < 5) {
            already = 5 - selectedImages.size();
          } else {
            selectedImages.clear();
          }

          Bundle bundle = new Bundle();
          bundle.putInt("SelectedCount", already);
          Fragment fragNew = new ImageGalleryFragment();
          fragNew.setArguments(bundle);
          fragTransaction.replace(R.id.mGalleryContainer, fragNew, "IMAGES");
          fragTransaction.commit();
        } else {
          onBackPressed();
        }
        break;
      }
      case R.id.select_image:
        // The caller reads the chosen image list from the "result" extra.
        Intent returnIntent = new Intent();
        returnIntent.putStringArrayListExtra("result", selectedImages);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, returnIntent);
        finish();
        break;

      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }

  /**
   * Registers this activity with the default EventBus, reusing cached subscriber methods when
   * present.
   */
  @Override public void onStart() {
    super.onStart();
    EventBus eventBus = EventBus.getDefault();
    SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
    // look up (and cache) the subscriber methods of this class before subscribing them
    List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.METHOD_CACHE.get(GalleryViewActivity.class);
    if (subscriberMethods == null) {
      // Reflection-only search scans each class from this one up through its superclasses for
      // annotated methods.
      if (finder.ignoreGeneratedIndex) {
        FindState findState = finder.prepareFindState();
        findState.clazz = GalleryViewActivity.class;
        findState.skipSuperClasses = false;
        findState.subscriberInfo = null;
        while (findState.clazz != null) {
          finder.findUsingReflectionInSingleClass(findState);
          findState.moveToSuperclass();
        }
        subscriberMethods = finder.getMethodsAndRelease(findState);
      } else {
        FindState findState = finder.prepareFindState();
        findState.clazz = GalleryViewActivity.class;
        findState.skipSuperClasses = false;
        findState.subscriberInfo = null;
        // Walks the hierarchy preferring generated index info, either the current info's super
        // entry or the first index that knows the class, and falls back to reflection for a class
        // with no info.
        while (findState.clazz != null) {
          SubscriberInfo info = null;
          SubscriberInfo current = findState.subscriberInfo;
          if (current != null && current.getSuperSubscriberInfo() != null) {
            SubscriberInfo superInfo = findState.subscriberInfo.getSuperSubscriberInfo();
            if (findState.clazz == superInfo.getSubscriberClass()) {
              info = superInfo;
            }
          }
          if (info == null && finder.subscriberInfoIndexes != null) {
            for (SubscriberInfoIndex index : finder.subscriberInfoIndexes) {
              info = index.getSubscriberInfo(findState.clazz);
              if (info != null) {
                break;
              }
            }
          }
          findState.subscriberInfo = info;
          if (info != null) {
            for (SubscriberMethod method : info.getSubscriberMethods()) {
              // checkAdd drops a method already found for the same event type lower in the
              // hierarchy, so an overridden handler is subscribed once.
              if (findState.checkAdd(method.method, method.eventType)) {
                findState.subscriberMethods.add(method);
              }
            }
          } else {
            finder.findUsingReflectionInSingleClass(findState);
          }
          findState.moveToSuperclass();
        }
        subscriberMethods = finder.getMethodsAndRelease(findState);
      }
      // A class with no subscriber methods is rejected before it is cached, so the scan repeats on
      // the next start.
      if (subscriberMethods.isEmpty()) {
        throw new EventBusException("Subscriber " + String.valueOf(GalleryViewActivity.class)
            + " and its super classes have no public methods with the @Subscribe annotation");
      }
      SubscriberMethodFinder.METHOD_CACHE.put(GalleryViewActivity.class, subscriberMethods);
    }
    // Subscribing under the bus lock keeps registration consistent with concurrent posts and
    // unregistration; for the sticky handler it also delivers the pending event.
    synchronized (eventBus) {
      for (SubscriberMethod subscriberMethod : subscriberMethods) {
        eventBus.subscribe(this, subscriberMethod);
      }
    }
  }

  /**
   * Unregisters this activity so no events reach it while stopped.
   */
  @Override public void onStop() {
    super.onStop();
    EventBus eventBus = EventBus.getDefault();
    // drop every subscription held by this activity
    synchronized (eventBus) {
      List<Class<?>> subscribedTypes = eventBus.typesBySubscriber.get(this);
      if (subscribedTypes != null) {
        for (Class<?> eventType : subscribedTypes) {
          List<Subscription> subscriptions = eventBus.subscriptionsByEventType.get(eventType);
          if (subscriptions != null) {
            int size = subscriptions.size();
            for (int i = 0; i < size; i++) {
              Subscription subscription = subscriptions.get(i);
              if (subscription.subscriber == this) {
                // Marking the subscription inactive lets the bus skip it for deliveries already
                // under way.
                subscription.active = false;
                subscriptions.remove(i);
                // Stepping the index and size back after a removal keeps the scan aligned, e.g. in
                // [A, this, B] removing index 1 makes B the next element checked.
                i--;
                size--;
              }
            }
          }
        }
        // Forgetting this subscriber's event types lets a later onStart register it again from
        // scratch.
        eventBus.typesBySubscriber.remove(this);
      } else {
        eventBus.logger.log(Level.WARNING,
            "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
      }
    }
  }
}
