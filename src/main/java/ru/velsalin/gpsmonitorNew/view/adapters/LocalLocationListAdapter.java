/*
 * Shows stored location records as rows in a RecyclerView, one row per element of the list held by
 * the BaseListAdapter base. setList swaps the whole list and redraws every row. onBindViewHolder
 * turns each record's fields into text: the time value is read as epoch milliseconds and formatted
 * through the shared DateFormatter instance. Here the presenter is only handed to the base class.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;

public class LocalLocationListAdapter
        extends BaseListAdapter<LocalLocation, LocalLocationListPresenter, LocalLocationListAdapter.ViewHolder> {

    public LocalLocationListAdapter(LocalLocationListPresenter presenter) {
        super(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geo_location, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.container.getContext();
        holder.container.setTag(position);

        // position indexes the list directly because every row is a record, and getItemCount keeps
        // it below list.size().
        LocalLocation localLocation = list.get(position);
        holder.id.setText(String.valueOf(localLocation.getId()));
        holder.latitude.setText(String.valueOf(localLocation.getLatitude()));
        holder.longitude.setText(String.valueOf(localLocation.getLongitude()));
        // getTime is passed to Date, whose constructor takes milliseconds since the epoch.
        Date date = new Date(localLocation.getTime());
        holder.time.setText(DateFormatter.getInstance().formatFull(date));
        holder.accuracy.setText(String.valueOf(localLocation.getAccuracy()));
        holder.needToSend.setText(String.valueOf(localLocation.getNeedToSend()));
        holder.sent.setText(String.valueOf(localLocation.getSent()));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setList, gives an empty view instead of a
        // NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<LocalLocation> list) {
        this.list = list;
        // The reference is stored, not copied, and all rows are rebound. Later changes to the same
        // list show only after another notify.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View container;
        @BindView(R.id.id_view)
        TextView id;
        @BindView(R.id.latitude_view)
        TextView latitude;
        @BindView(R.id.longitude_view)
        TextView longitude;
        @BindView(R.id.accuracy_view)
        TextView accuracy;
        @BindView(R.id.time_view)
        TextView time;
        @BindView(R.id.need_to_send_view)
        TextView needToSend;
        @BindView(R.id.sent_view)
        TextView sent;

        ViewHolder(View view) {
            super(view);

            container = view;
            // Fills the @BindView fields from the inflated item view. If any of the seven ids is
            // missing from item_geo_location, this throws.
            ButterKnife.bind(this, this.container);
        }
    }
}
