/*
 * Lists local contacts with their photo, name and an action label, and passes the tapped contact
 * to the presenter. The label reads track when the contact has a device id and invite when it has
 * none. The list and presenter are fields of BaseListAdapter; setList swaps the list and redraws
 * all rows.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class LocalContactListAdapter extends BaseListAdapter<LocalContact, LocalContactListPresenter, LocalContactListAdapter.ViewHolder> {
    public LocalContactListAdapter(ActivityCallback activityCallback, LocalContactListPresenter presenter) {
        super(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_contact, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.container.setTag(position);
        // Clearing the image first keeps a recycled row from showing the previous contact's photo
        // when this contact has none.
        holder.imageView.setImageBitmap(null);
        LocalContact contact = list.get(position);
        holder.container.setOnClickListener(v -> presenter.chooseContact(contact));
        // The bytes are decoded on each bind. If they cannot be decoded, BitmapFactory returns
        // null and the image stays empty.
        if (contact.getPhotoBytes() != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(contact.getPhotoBytes(), 0, contact.getPhotoBytes().length);
            holder.imageView.setImageBitmap(bitmap);
        }
        holder.nameView.setText(contact.getName());
        // One of the two texts is set on every bind, so a recycled row never keeps the other
        // label.
        if (contact.getDeviceId() != null) {
            holder.actionView.setText(R.string.track);
        } else {
            holder.actionView.setText(R.string.invite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is first called, shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<LocalContact> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_civ)
        CircleImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.action_view)
        TextView actionView;

        final View container;

        ViewHolder(View v) {
            super(v);
            container = v;
            ButterKnife.bind(this, container);
        }
    }
}
