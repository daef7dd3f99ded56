/*
 * Shows conversations as rows of avatar, name, last-message text, status icon and date. Tapping a
 * row opens the dialog through the presenter. Tapping the avatar opens device editing when the
 * correspondent id is positive. Each part of a row is filled only when its source object is
 * present. Loading more rows is triggered by the base class.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Correspondent;
import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr;

public class DialogListAdapter extends BaseListAdapter<Dialog, DialogListPresenter, DialogListAdapter.ViewHolder> {

    public DialogListAdapter(DialogListPresenter presenter) {
        super(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        Context context = vh.container.getContext();
        // The row's tag holds the position it was last bound to.
        vh.container.setTag(position);

        final Dialog dialog = list.get(position);

        final Correspondent correspondent = dialog.getCorrespondent();

        // With no correspondent, the name, avatar and both click listeners stay as earlier binds
        // left them.
        if (correspondent != null) {
            // Only positive ids get an avatar click. Zero and negative ids clear it so a recycled
            // row drops an old listener.
            if (correspondent.getId() > 0) {
                vh.avatarView.setOnClickListener(view ->
                        presenter.goToEditDevice(correspondent.getId()));
            } else {
                vh.avatarView.setOnClickListener(null);
            }

            vh.nameView.setText(correspondent.getName());
            // A small image link wins. Otherwise the sign of the id picks the default: id -5 gets
            // the group image, while 0 or 7 gets the device image.
            if (correspondent.getMainImageLink(ImgSize.SMALL) != null) {
                Glide.with(context)
                        .load(correspondent.getMainImageLink(ImgSize.SMALL))
                        .into(vh.avatarView);
            } else {
                // negative ids are groups
                if (correspondent.getId() < 0) {
                    Glide.with(context)
                            .load(R.drawable.default_group_img)
                            .into(vh.avatarView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.default_device_img)
                            .into(vh.avatarView);
                }
            }

            // Passes the whole correspondent, not just its id, to the presenter.
            vh.container.setOnClickListener(view -> {
                presenter.goToDialog(correspondent);
            });
        }

        final Message lastMessage = dialog.getLastMessage();

        // With no last message, the status icon, text and date are left untouched.
        if (lastMessage != null) {
            // Only messages with a device get a status icon, and others hide it. READ outranks
            // DELIVERED, so a message carrying both shows the read icon; one with neither shows
            // sent.
            if (lastMessage.getDevice() != null) {
                vh.lastMsgStatusView.setVisibility(View.VISIBLE);
                if (lastMessage.getAttrs().contains(MessageAttr.READ)) {
                    vh.lastMsgStatusView.setImageResource(R.drawable.msg_status_read);
                } else if (lastMessage.getAttrs().contains(MessageAttr.DELIVERED)) {
                    vh.lastMsgStatusView.setImageResource(R.drawable.msg_status_delivered);
                } else {
                    vh.lastMsgStatusView.setImageResource(R.drawable.msg_status_sent);
                }
            } else {
                vh.lastMsgStatusView.setVisibility(View.GONE);
            }

            // A null or empty text clears the view's text.
            if (!TextUtils.isEmpty(lastMessage.getText())) {
                vh.lastMsgTextView.setText(lastMessage.getText());
            } else {
                vh.lastMsgTextView.setText(null);
            }

            // The date is formatted through the shared DateFormatter instance.
            vh.dateView.setText(DateFormatter.getInstance().format(lastMessage.getDate()));

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }


    @Override
    public void setList(List<Dialog> list) {
        // Keeps the caller's list by reference and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_civ) CircleImageView avatarView;
        @BindView(R.id.name_view) TextView nameView;
        @BindView(R.id.date_view) TextView dateView;
        @BindView(R.id.last_msg_container) ViewGroup lastMsgView;
        @BindView(R.id.last_msg_status_view) ImageView lastMsgStatusView;
        @BindView(R.id.last_msg_text_view) TextView lastMsgTextView;

        /**
         * Root view of the row, used for the tag and the row click.
         */
        final View container;

        ViewHolder(View view) {
            super(view);
            container = view;
            ButterKnife.bind(this, container);
        }
    }
}
