package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;

/**
 * The places watched for one device, in a row under the device card, and a last item that adds
 * one. A tap shows the place on the map; the cross asks the presenter to stop watching it, and the
 * presenter calls excludeItem when the server has done so.
 */
public class TrackingPlaceListAdapter<PresenterT extends Presenter & MapPresenter>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PLACE = 0;
    private static final int TYPE_ADD = 1;

    private PresenterT presenter;

    private Device device;

    private List<TrackingPlace> trackingPlaceList = new ArrayList<>();

    public TrackingPlaceListAdapter(PresenterT presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the places of the device as they are now; a null device or list shows nothing.
     */
    public void setData(Device device) {
        this.device = device;
        trackingPlaceList = new ArrayList<>();
        if (device != null && device.getTrackingPlaceList() != null) {
            trackingPlaceList.addAll(device.getTrackingPlaceList());
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the place with this tracking place id from the row and from the device.
     */
    public void excludeItem(long trackingPlaceId) {
        for (int i = 0; i < trackingPlaceList.size(); i++) {
            if (trackingPlaceList.get(i).getId() == trackingPlaceId) {
                TrackingPlace trackingPlace = trackingPlaceList.remove(i);
                if (device != null && device.getTrackingPlaceList() != null) {
                    device.getTrackingPlaceList().remove(trackingPlace);
                }
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < trackingPlaceList.size() ? TYPE_PLACE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PLACE) {
            return new ViewHolder(inflater.inflate(R.layout.item_tracking_place, parent, false));
        }
        return new AddViewHolder(inflater.inflate(R.layout.item_add_tracking_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            final TrackingPlace trackingPlace = trackingPlaceList.get(position);
            vh.nameView.setText(trackingPlace.getPlace() != null ? trackingPlace.getPlace().getName() : null);
            vh.container.setOnClickListener(v -> {
                if (trackingPlace.getPlace() != null) {
                    presenter.displayTrackingPlace(trackingPlace);
                }
            });
            vh.deleteBtn.setOnClickListener(v -> presenter.deleteTrackingPlace(trackingPlace.getId(), this));
        } else {
            ((AddViewHolder) holder).container.setOnClickListener(v -> {
                if (device != null) {
                    presenter.goToAddTrackingPlace(device);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Without a device there is nothing to add a place to.
        if (device == null) return 0;
        return trackingPlaceList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_view) TextView nameView;
        @BindView(R.id.delete_btn) ImageButton deleteBtn;

        final View container;

        ViewHolder(View view) {
            super(view);
            container = view;
            ButterKnife.bind(this, container);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        final View container;

        AddViewHolder(View view) {
            super(view);
            container = view;
        }
    }
}
