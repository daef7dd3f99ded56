/*
 * Shows saved places as rows in a RecyclerView and routes row actions to the PlaceListPresenter. A
 * tap on the row chooses the place, and the show button asks the presenter to show it. The delete
 * button opens a confirmation dialog and deletes the place only when the result is OK. When the
 * presenter's operation is SHOW, the show button is hidden.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.PlaceOperation;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.dialogs.DeletePlaceConfirmDlg;

public class PlaceListAdapter extends BaseListAdapter<Place, PlaceListPresenter, PlaceListAdapter.ViewHolder> {

    private ActivityCallback activityCallback;

    /**
     * This class's own list starts empty and is the one that onBindViewHolder, getItemCount and
     * setList read and write.
     */
    protected List<Place> list = new ArrayList<>();

    public PlaceListAdapter(ActivityCallback activityCallback, PlaceListPresenter presenter) {
        super(presenter);
        this.activityCallback = activityCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.container.getContext();
        holder.container.setTag(position);

        // Captured as final so that every listener below acts on the place bound at this position.
        final Place place = list.get(position);
        holder.container.setOnClickListener(view -> presenter.choosePlace(place));
        holder.nameView.setText(place.getName());
        holder.showLocationBtn.setOnClickListener(view -> {
            presenter.showPlace(place);
        });
        // A fresh confirmation dialog is built on each tap. It holds the activity callback and the
        // place to delete.
        holder.deleteImageButton.setOnClickListener(view -> {
            DeletePlaceConfirmDlg confirmDlg = new DeletePlaceConfirmDlg(activityCallback, place, status -> {
                // Any status other than OK leaves the place untouched.
                if (status == DeletePlaceConfirmDlg.ResultStatus.OK) {
                    presenter.deletePlace(place, true);
                }
            });
            confirmDlg.show();
        });
        // The operation is read from the presenter on every bind, so it is applied to each row as
        // that row is shown.
        if (presenter.getArgOperation() == PlaceOperation.SHOW) {
            holder.showLocationBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list starts as an empty ArrayList, but setList may store null, hence the check.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<Place> list) {
        // The reference is stored without copying, and every row is rebound.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * All four child views are required by the binding, unlike the optional delete button of the
     * main item rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final View container;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.show_location_btn)
        ImageButton showLocationBtn;
        @BindView(R.id.delete_ib)
        ImageButton deleteImageButton;

        ViewHolder(View view) {
            super(view);

            container = view;
            ButterKnife.bind(this, this.container);
        }
    }
}
