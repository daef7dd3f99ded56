/*
 * Pages through a list of image URLs, inflating one page per position and loading its picture with
 * Glide. With hasZoom the zoomable page layout is used. Without it, each page stores its position
 * as a tag, and a tap opens ImagesActivity on the same list at that index. Each page view is
 * itself the key object the pager tracks, which destroyItem and isViewFromObject rely on.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.ImagesActivity;

public class ImagesPagerAdapter extends PagerAdapter {

    private final List<String> imageUrls;
    private final boolean hasZoom;

    public ImagesPagerAdapter(@NotNull List<String> imageLinks, boolean hasZoom) {
        this.imageUrls = imageLinks;
        this.hasZoom = hasZoom;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        final Context context = container.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup page = (ViewGroup) inflater.inflate(hasZoom ?
                R.layout.item_image_zoom : R.layout.item_image_nozoom, container, false);
        // instantiateItem must add its view to the container itself, so the page is attached here
        // before its picture loads.
        container.addView(page);
        ImageView photoView = page.findViewById(R.id.picture);
        if (!hasZoom) {
            page.setTag(position);
            page.setOnClickListener(startImagesActivity);
        }
        Glide.with(context)
                .load(imageUrls.get(position))
                .into(photoView);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * One listener is shared by all no-zoom pages; it tells them apart by the Integer tag set in
     * instantiateItem.
     */
    View.OnClickListener startImagesActivity = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int page = (Integer) v.getTag();
            ImagesActivity.start(v.getContext(), imageUrls, page);
        }
    };
}
