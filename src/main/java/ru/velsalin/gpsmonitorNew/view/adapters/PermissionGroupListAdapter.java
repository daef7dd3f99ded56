/*
 * Shows each group name as the text of one row. setList replaces the whole list and redraws
 * everything.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Lists the names of the permission groups that the app still has to be granted.
 */
public class PermissionGroupListAdapter extends RecyclerView.Adapter<PermissionGroupListAdapter.ViewHolder> {

    private List<String> groupList;

    public void setList(List<String> groupList) {
        // Null is accepted; getItemCount then reports no rows.
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(groupList.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setList is first called the list is null, and this guard keeps the RecyclerView
        // empty.
        if (groupList == null) return 0;
        return groupList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        ViewHolder(View view) {
            super(view);
            // The root of item_permission_group must be a TextView.
            textView = (TextView) view;
        }
    }
}
