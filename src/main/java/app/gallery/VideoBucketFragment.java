/*
 * Lists device videos grouped by bucket in a three-column grid and opens a bucket's videos in
 * OpenGalleryActivity. onCreate queries MediaStore once and fills the parallel lists bucketNames
 * and bucketPaths, one entry per bucket, with its newest existing video as the cover path.
 * onCreateView hands these lists to BucketAdapter and routes taps through GalleryTouchListener to
 * BucketClickListener. That listener queries the tapped bucket's videos, writes them into the
 * static selectedPaths and isSelected lists, and starts the activity.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.lorvarel.SunteckReality.GalleryView.OpenGalleryActivity;
import com.lorvarel.SunteckReality.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoBucketFragment extends Fragment {

    public BucketAdapter bucketAdapter;
    /**
     * The same index in bucketNames and bucketPaths refers to one bucket, in the order the grid
     * shows.
     */
    public List<String> bucketNames = new ArrayList<>();
    public List<String> bucketPaths = new ArrayList<>();
    /**
     * Static, like selectedPaths and isSelected, so it is shared by all instances and outlives any
     * one fragment.
     */
    public static RecyclerView videoRecyclerView;

    /**
     * Columns for the bucket listing: bucket name, then file path.
     */
    public final String[] projection = new String[]{
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA
    };

    /**
     * Columns for one bucket's videos; click reads only the path column.
     */
    public final String[] bucketProjection = new String[]{
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA
    };

    /**
     * Filled by BucketClickListener with a bucket's video paths, newest first; isSelected gets one
     * false entry per path kept.
     */
    public static List<String> selectedPaths  = new ArrayList<>();
    public static List<Boolean> isSelected = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bucketNames.clear();
        bucketPaths.clear();
        selectedPaths.clear();

        // Sorted by DATE_ADDED ascending, so the newest video is last in the cursor.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED);

        List<String> bucketNamesNew = new ArrayList<>(cursor.getCount());
        List<String> bucketPathsNew = new ArrayList<>(cursor.getCount());
        Set<String> albumSet = new HashSet<>();

        // Walk newest first and keep the first existing video of each bucket
        String bucket, data;
        if(cursor.moveToLast()) {
            do {
                // An interrupt leaves the method with the lists still empty from the clears above.
                if (Thread.interrupted()) {
                    return;
                }

                bucket = cursor.getString(cursor.getColumnIndex(projection[0]));
                data = cursor.getString(cursor.getColumnIndex(projection[1]));

                // Rows whose file is gone from disk are skipped, so a bucket with no surviving
                // file is not listed.
                File file = new File(data);
                if (!file.exists())
                    continue;

                // albumSet keeps only the first row seen, which is the newest, for each bucket.
                // Example: rows A/v3, B/v2, A/v1, newest to oldest, give names [A, B] and paths
                // [v3, v2].
                if (!albumSet.contains(bucket)) {
                    bucketNamesNew.add(bucket);
                    bucketPathsNew.add(data);

                    albumSet.add(bucket);
                }

            } while(cursor.moveToPrevious());
        }

        cursor.close();

        // Results are collected in new lists and copied in only after the whole walk.
        bucketNames.clear();
        bucketPaths.clear();

        bucketNames.addAll(bucketNamesNew);
        bucketPaths.addAll(bucketPathsNew);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_one, container, false);

        videoRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The adapter receives the lists filled in onCreate, which the lifecycle runs before
        // onCreateView.
        bucketAdapter = new BucketAdapter(bucketNames, bucketPaths, requireContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 3);

        videoRecyclerView.setLayoutManager(mLayoutManager);
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        videoRecyclerView.setAdapter(bucketAdapter);


        ClickListener listener = new BucketClickListener(this);

        videoRecyclerView.addOnItemTouchListener(new GalleryTouchListener(requireContext(), videoRecyclerView, listener));
        bucketAdapter.notifyDataSetChanged();


        return view;
    }

    static class BucketClickListener implements ClickListener {
        VideoBucketFragment fragment;

        public BucketClickListener(VideoBucketFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void click(int i) {
            // i is the tapped adapter position; it indexes bucketNames directly because the
            // adapter was built from that list.
            String albumName = fragment.bucketNames.get(i);

            isSelected.clear();

            // Selects rows whose bucket display name equals the tapped one, passed as a bound
            // argument, sorted oldest first by DATE_ADDED.
            Cursor cursor = fragment.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fragment.bucketProjection, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{albumName}, MediaStore.Video.Media.DATE_ADDED);
            List<String> images = new ArrayList<>(cursor.getCount());

            Set<String> allPaths = new HashSet<>();

            String data;

            // The label lets an interrupt skip the rest of the block and go straight to starting
            // the activity.
            loadVideos:
            {
                if(cursor.moveToLast()) {
                    do {
                        // check if user cancelled the request
                        if (Thread.interrupted()) {
                            break loadVideos;
                        }
                        data = cursor.getString(cursor.getColumnIndex(fragment.bucketProjection[1]));
                        File file = new File(data);
                        if (!file.exists())
                            continue;

                        // allPaths drops repeated paths, so each file is kept once.
                        if (!allPaths.contains(data)) {
                            allPaths.add(data);
                            images.add(data);

                            isSelected.add(false);
                        }
                    } while (cursor.moveToPrevious());
                }

                cursor.close();

                // selectedPaths is replaced only after the walk finishes.
                selectedPaths.clear();
                selectedPaths.addAll(images);
            }

            // The paths are not put in the intent; they are left in the static selectedPaths list.
            Intent intent=new Intent(fragment.requireContext(),OpenGalleryActivity.class);
            intent.putExtra("FROM","Videos");
            fragment.startActivity(intent);
        }
    }

    /**
     * Turns a single tap on a grid cell into a ClickListener call with the cell's adapter
     * position.
     */
    public static class GalleryTouchListener implements RecyclerView.OnItemTouchListener {
        public ClickListener listener;
        public GestureDetector gestureDetector;

        public GalleryTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            listener = clickListener;
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // finger-up event of a tap, which is the signal checked below.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        int pos = recyclerView.getChildAdapterPosition(child);
                    }
                }
            });
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // RecyclerView passes every event here while this method returns false. A click fires
            // only when a child is under the touch and the detector has recognised a tap.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.click(rv.getChildAdapterPosition(child));
            }
            // Returning false never takes over the gesture, so the RecyclerView still scrolls
            // normally.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }

    /**
     * Receives the adapter position of a tapped grid cell.
     */
    public interface ClickListener {
        void click(int position);
    }

}
