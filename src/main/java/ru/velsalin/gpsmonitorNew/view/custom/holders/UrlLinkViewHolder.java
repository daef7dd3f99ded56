/*
 * Holder for one list row that keeps the row's root view and binds its two image views by id when
 * constructed.
 */
package ru.velsalin.gpsmonitorNew.view.custom.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;

public class UrlLinkViewHolder extends RecyclerView.ViewHolder {
    public final View container;

    @BindView(R.id.image_view)
    public ImageView imageView;

    @BindView(R.id.play_view)
    public ImageView playView;

    public UrlLinkViewHolder(View view) {
        super(view);
        this.container = view;

        // Binding runs in the constructor, so imageView and playView are set before an adapter
        // uses the holder.
        ButterKnife.bind(this, this.container);
    }
}
