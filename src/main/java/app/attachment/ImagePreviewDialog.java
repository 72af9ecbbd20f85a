package app.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;


import androidx.fragment.app.DialogFragment;
import com.bumptech.glide.Glide;

/**
 * Full-screen preview of one image: a local file from the "imagePathString" argument, or else a
 * URL from "imageUrlString". A tap closes it.
 */
public class ImagePreviewDialog extends DialogFragment implements View.OnClickListener {

    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String path = args.getString("imagePathString");
            String url = args.getString("imageUrlString");
            if (path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } else if (url != null) {
                Glide.with(inflater.getContext()).load(url).into(imageView);
            }
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
