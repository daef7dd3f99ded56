/*
 * Shows devices as rows with a name and a round picture, and always hides the ban and delete
 * buttons. setList replaces the whole list and redraws every row; until it is called the adapter
 * reports no rows. getItemId also drives paging: with stable ids on, RecyclerView asks for ids as
 * rows are bound, and rows near the end ask the presenter for more devices.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;

public class ReviewGroupDeviceListAdapter extends RecyclerView.Adapter<ReviewGroupDeviceListAdapter.ViewHolder> {
    private ConnectGroupWithCodePresenter presenter;
    private List<Device> list;

    public ReviewGroupDeviceListAdapter(ConnectGroupWithCodePresenter presenter) {
        this.presenter = presenter;
        // Stable ids make RecyclerView call getItemId, which is where further loading is
        // triggered.
        this.setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View blankView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_blank, parent, false);

        return new ViewHolder(blankView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Context context = viewHolder.container.getContext();

        // Records on the row view the position it was last bound for.
        viewHolder.container.setTag(position);

        Device device = list.get(position);
        viewHolder.nameView.setText(device.getName());
        // The default picture goes in first, so a recycled row never shows the previous device's
        // picture while Glide loads the new one.
        viewHolder.imageView.setImageResource(R.drawable.default_device_img);
        // Devices without a small image link fall back to the default picture, loaded through
        // Glide as well.
        if (!TextUtils.isEmpty(device.getMainImageLink(ImgSize.SMALL))) {
            Glide.with(context).load(device.getMainImageLink(ImgSize.SMALL))
                    .into(viewHolder.imageView);
        } else {
            Glide.with(context).load(R.drawable.default_device_img).into(viewHolder.imageView);
        }
        // These buttons stay hidden in this list whatever the device.
        viewHolder.banImageButton.setVisibility(View.GONE);
        viewHolder.deleteImageButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list stays null until setList is first called.
        if (list == null) {
            return 0;
        }

        return list.size();
    }

    /**
     * Keeps the caller's list object itself; notifyDataSetChanged rebinds every visible row.
     */
    public void setList(List<Device> deviceList) {
        this.list = deviceList;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Подгружаем следующие устройства, когда список прокручен близко к концу

        if ((list != null) && (position > (list.size() + 1 - Const.LOAD_THRESHOLD))) {
            // Example with a list of 20 and a threshold of 5: the condition is position > 16, so
            // positions 17, 18 and 19 ask for more, and the flag is true only at the last
            // position, 19.
            presenter.loadMoreDevices(position == list.size() - 1);
        }

        // The id is simply the position, so it stays stable only while nothing is inserted or
        // removed before the row.
        return position;
    }

    /***********************************
     * ViewHolder
     ***********************************/
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row root, used later to reach its Context and to tag it.
         */
        final View container;

        @BindView(R.id.image_civ) CircleImageView imageView;
        @BindView(R.id.name_view) TextView nameView;
        @BindView(R.id.ban_ib) ImageButton banImageButton;
        @BindView(R.id.delete_ib) ImageButton deleteImageButton;

        ViewHolder(View view) {
            super(view);
            this.container = view;

            ButterKnife.bind(this, container);
        }
    }

    /***********************************
     * Common
     ***********************************/
    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
