/*
 * Shows a list of groups as rows with a small image and a name, and hands the tapped group to the
 * presenter. The list and presenter fields come from BaseListAdapter. setList replaces the list
 * and redraws every row, and a null list shows no rows.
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
import ru.velsalin.gpsmonitorNew.presenter.BaseGroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;

public class GroupListAdapter extends BaseListAdapter<Group, BaseGroupListPresenter, GroupListAdapter.ViewHolder> {

    public GroupListAdapter(BaseGroupListPresenter presenter) {
        super(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.container.getContext();
        // The row's position is stored as its tag and refreshed on every bind, because a recycled
        // row moves to another position.
        holder.container.setTag(position);
        // Positions map one to one onto list indices; this list has no header row.
        Group group = list.get(position);
        Glide.with(context)
                .load(group.getMainImageLink(ImgSize.SMALL))
                .into(holder.imageCIV);
        holder.nameView.setText(group.getName());
        // The listener captures the group from this bind, so a recycled row never reports the
        // group it showed before.
        holder.container.setOnClickListener(view -> {
            presenter.choose(group);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<Group> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_civ)
        ImageView imageCIV;
        @BindView(R.id.name_view)
        TextView nameView;
        final View container;

        ViewHolder(View v) {
            super(v);
            container = v;
            ButterKnife.bind(this, container);
        }
    }
}
