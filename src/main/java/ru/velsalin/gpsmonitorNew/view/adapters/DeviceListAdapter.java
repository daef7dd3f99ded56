/*
 * Shows devices as rows of a picture and a name, and hands a tapped device to the presenter's
 * chooseDevice. Rows are inflated from item_device and filled in onBindViewHolder from the shared
 * list. Glide loads each medium-size image asynchronously. The base class sends load-more requests
 * as the list scrolls.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class DeviceListAdapter extends BaseListAdapter<Device, DeviceListPresenter, DeviceListAdapter.ViewHolder> {

    private ActivityCallback activityCallback;

    public DeviceListAdapter(ActivityCallback activityCallback, DeviceListPresenter presenter) {
        super(presenter);
        this.activityCallback = activityCallback;
    }

    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);
        return new DeviceListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeviceListAdapter.ViewHolder vh, int position) {
        Context context = vh.container.getContext();
        // The row's tag holds the position it was last bound to.
        vh.container.setTag(position);

        final Device device = list.get(position);

        // The listener is replaced on every bind, so a recycled row reports the device it
        // currently shows.
        vh.container.setOnClickListener(view -> {
            presenter.chooseDevice(device);
        });

        vh.nameView.setText(device.getName());

        // Glide's into on the same ImageView replaces any earlier request, so a recycled row does
        // not end up showing a previous device's picture.
        Glide.with(context)
                .load(device.getMainImageLink(ImgSize.MEDIUM))
                .into(vh.imageCIV);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<Device> list) {
        // Keeps the caller's list by reference; changes made to it later appear only after another
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_civ) ImageView imageCIV;
        @BindView(R.id.name_view) TextView nameView;
        /**
         * Root view of the row, used for the position tag and the row click.
         */
        final View container;

        ViewHolder(View view) {
            super(view);
            container = view;
            // Fills the BindView fields; they must be set before onBindViewHolder reads them.
            ButterKnife.bind(this, container);
        }
    }
}
