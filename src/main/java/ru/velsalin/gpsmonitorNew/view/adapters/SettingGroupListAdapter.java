/*
 * Lists setting groups by their label. Tapping a row asks the activity callback to push a
 * SettingGroupFragment for that group. The fragment also gets the isMySettings flag and the
 * IWithSettings object passed to this adapter's constructor. Rows come only from setList, which
 * redraws everything; before setList is called the adapter has none.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.presenter.ListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupFragment;

public class SettingGroupListAdapter extends RecyclerView.Adapter<SettingGroupListAdapter.ViewHolder> {
    private ListPresenter<SettingGroup, SettingGroupD, SettingGroupListMapper> presenter;
    private ActivityCallback activityCallback;
    /**
     * isMySettings and withSettings are the same for every row and go unchanged into each fragment
     * opened from this list.
     */
    private boolean isMySettings;
    private IWithSettings withSettings;

    private List<SettingGroup> list;

    public SettingGroupListAdapter(ActivityCallback activityCallback,
                                   ListPresenter<SettingGroup, SettingGroupD, SettingGroupListMapper> presenter,
                                   boolean isMySettings, IWithSettings withSettings) {
        this.activityCallback = activityCallback;
        this.presenter = presenter;
        this.isMySettings = isMySettings;
        this.withSettings = withSettings;
    }

    /**
     * Stores the given list object and rebinds every visible row.
     */
    public void setList(List<SettingGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettingGroup settingGroup = list.get(position);
        holder.labelView.setText(settingGroup.getLabel());
        // The lambda captures this row's group, so a tap opens the group the row was last bound
        // to; each rebind replaces the listener.
        holder.container.setOnClickListener(v ->
                activityCallback.pushFragment(SettingGroupFragment
                        .newInstance(isMySettings, withSettings, settingGroup)));
    }

    @Override
    public int getItemCount() {
        // No rows until setList has supplied a list.
        if (list == null) {
            return 0;
        }

        return list.size();
    }

    /***********************************
     * ViewHolder
     ***********************************/
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View container;

        @BindView(R.id.label_view) TextView labelView;

        public ViewHolder(View view) {
            super(view);
            // Fills labelView from the row view; onBindViewHolder relies on it being set.
            ButterKnife.bind(this, view);
            this.container = view;
        }
    }
}
