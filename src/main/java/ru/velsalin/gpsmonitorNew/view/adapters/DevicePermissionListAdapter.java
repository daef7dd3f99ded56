/*
 * setList shows a permission list and starts with every entry checked. Each row's check box
 * listener then adds its permission to, or removes it from, the checked list.
 * getCheckedPermissionList reads the result back in display order. setEditingEnabled rebinds every
 * row so the enabled state of each box follows the flag.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;

/**
 * A checklist of permissions, all checked at first. The boxes can be changed only while editing
 * is enabled.
 */
public class DevicePermissionListAdapter extends RecyclerView.Adapter<DevicePermissionListAdapter.ViewHolder> {

    /**
     * The caller's list object itself is stored, not a copy.
     */
    private List<Permission> permissionList = new ArrayList<>();

    /**
     * Membership is tested with contains and remove, so it follows Permission's equals.
     */
    private List<Permission> checkedPermissionList = new ArrayList<>();

    private boolean editingEnabled = false;

    public DevicePermissionListAdapter() {
    }

    public void setList(List<Permission> permissionList) {
        this.permissionList = permissionList != null ? permissionList : new ArrayList<>();
        // A fresh copy is made each time, so any earlier unchecking is lost and everything starts
        // checked again. A null argument gives empty lists.
        checkedPermissionList = new ArrayList<>(this.permissionList);
        notifyDataSetChanged();
    }

    /**
     * The checked permissions in the order of the list.
     */
    public List<Permission> getCheckedPermissionList() {
        List<Permission> result = new ArrayList<>();
        for (Permission permission : permissionList) {
            // Filtering permissionList keeps display order regardless of tick order. Example: list
            // [A, B, C], checked in the order [C, A], gives [A, C].
            if (checkedPermissionList.contains(permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
        // A full refresh is needed because rows already on screen have to be rebound to pick up
        // the new enabled state.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Permission permission = permissionList.get(position);
        holder.iconView.setImageResource(permission.getIconResId());
        holder.checkBox.setText(permission.getLabelResId());
        // The old listener is removed first. Otherwise setChecked on a recycled holder would fire
        // the previous row's listener and change that permission.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedPermissionList.contains(permission));
        holder.checkBox.setEnabled(editingEnabled);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The contains check keeps duplicates out, so a single remove always clears the
                // entry.
                if (!checkedPermissionList.contains(permission)) checkedPermissionList.add(permission);
            } else {
                checkedPermissionList.remove(permission);
            }
        });
    }

    @Override
    public int getItemCount() {
        return permissionList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_view) ImageView iconView;
        @BindView(R.id.check_box) CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            // This fills the @BindView fields through
            // DevicePermissionListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
