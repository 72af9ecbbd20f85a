package app.client.core.common.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;

import java.util.ArrayList;

import app.listeners.callbacks.RemoveListener;
import androidx.fragment.app.FragmentManager;

/**
 * Attachment pager of a detail screen: one page (multiple_image) per document, loading its image
 * from the portal; a tap on the image reports (mImageEdit view, page position) to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public static final String HOST = "https://www.portal.example";

    public final Context context;
    public final ArrayList<LorvarelDocuments> documents;
    public final FragmentManager fragmentManager;
    public final RemoveListener listener;

    public ImagePagerAdapter(Context context, ArrayList<LorvarelDocuments> documents, FragmentManager fragmentManager, RemoveListener listener) {
        this.context = context;
        this.documents = documents;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.multiple_image, container, false);
        final ImageView imageView = (ImageView) layout.findViewById(R.id.mImageEdit);
        String document = documents.get(position).getDocument();
        String url = document != null && !document.startsWith("http") ? HOST + document : document;
        Glide.with(context).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemove(imageView, position);
                }
            }
        });
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
