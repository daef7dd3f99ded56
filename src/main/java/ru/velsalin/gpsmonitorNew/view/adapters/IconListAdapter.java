/*
 * Shows one icon per item, taken from the item's getIconResId. setList replaces the whole list and
 * redraws everything.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithIconResId;

/**
 * A row of icons, one per item.
 */
public class IconListAdapter<T extends IWithIconResId> extends RecyclerView.Adapter<IconListAdapter.ViewHolder> {

    private List<T> list = new ArrayList<>();

    public IconListAdapter() {
    }

    public void setList(List<T> list) {
        // The caller's list is stored as it is. Null becomes an empty list, so getItemCount never
        // meets null.
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each item must return a valid drawable resource id.
        holder.iconView.setImageResource(list.get(position).getIconResId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView iconView;

        ViewHolder(View view) {
            super(view);
            // The root of item_icon must itself be an ImageView; otherwise this cast throws.
            iconView = (ImageView) view;
        }
    }
}
