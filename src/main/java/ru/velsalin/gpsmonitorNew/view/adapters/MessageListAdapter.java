/*
 * The list and presenter fields come from BaseListAdapter. Each bind first decides whether the
 * message is the user's own by comparing the sender's id with the one stored in Prefs. That flag
 * then drives alignment, the author line, the status icon and the grant button. Empty text is
 * replaced by a description built from the message's info. Link previews get a nested
 * UrlLinkListAdapter that shares this adapter's presenter. The grant button hands
 * GrantPermissionsFragment to activityCallback.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.ListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.GrantPermissionsFragment;

/**
 * Messages of a dialog (or the warnings), newest first. Own messages stand on the right with their
 * delivery status; a service message names its event, and a permission request from another
 * device offers to answer it. Links in the text get previews below it.
 */
public class MessageListAdapter extends BaseListAdapter<Message, ListPresenter, MessageListAdapter.ViewHolder> {

    /**
     * Used only by the grant button to open the grant screen.
     */
    private ActivityCallback activityCallback;

    public MessageListAdapter(ListPresenter presenter, ActivityCallback activityCallback) {
        super(presenter);
        this.activityCallback = activityCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        Context context = vh.container.getContext();
        final Message message = list.get(position);

        // Read on every bind. If no id is stored, no message counts as the user's own.
        Long myDeviceId = Prefs.getMyDeviceId(context);
        // A message with no sender device also counts as not mine.
        boolean isMine = message.getDevice() != null && myDeviceId != null
                && message.getDevice().getId() == myDeviceId;
        // The container is a LinearLayout, so gravity moves the bubble to the right for own
        // messages and to the left for others.
        vh.container.setGravity(isMine ? Gravity.END : Gravity.START);

        // In a group chat the other side's messages carry the sender's name.
        if (!isMine && message.getDevice() != null && !TextUtils.isEmpty(message.getDevice().getName())) {
            vh.authorView.setVisibility(View.VISIBLE);
            vh.authorView.setText(message.getDevice().getName());
        } else {
            vh.authorView.setVisibility(View.GONE);
        }

        String text = message.getText();
        // type stays null when the message has no info, and then the text is never replaced.
        PushType type = message.getInfo() != null ? PushType.getInstance(message.getInfo().getM()) : null;
        // Real text always wins. Example: empty text with type SOUND_ON and no permissions shows
        // just the sound-on string.
        if (TextUtils.isEmpty(text) && type != null) {
            text = getInfoText(context, type, message.getInfo().getPermissionList());
        }
        vh.textView.setText(text);

        if (isMine) {
            vh.statusView.setVisibility(View.VISIBLE);
            // READ is checked before DELIVERED, so a message with both flags shows the read icon.
            if (message.getAttrs().contains(MessageAttr.READ)) {
                vh.statusView.setImageResource(R.drawable.msg_status_read);
            } else if (message.getAttrs().contains(MessageAttr.DELIVERED)) {
                vh.statusView.setImageResource(R.drawable.msg_status_delivered);
            } else {
                vh.statusView.setImageResource(R.drawable.msg_status_sent);
            }
        } else {
            vh.statusView.setVisibility(View.GONE);
        }

        // A null date clears the view; otherwise a recycled holder would show the previous
        // message's date.
        vh.dateView.setText(message.getDate() != null ? DateFormatter.getInstance().formatWithTime(message.getDate()) : null);

        // A request for permissions from another device is answered on the grant screen.
        if (!isMine && type == PushType.CONFIRM_PERMISSIONS && message.getDevice() != null
                && !message.getInfo().getPermissionList().isEmpty()) {
            vh.grantBtn.setVisibility(View.VISIBLE);
            vh.grantBtn.setOnClickListener(v -> activityCallback.pushFragment(GrantPermissionsFragment.newInstance(
                    message.getDevice(), message.getInfo().getPermissionList(), message.getId(), false)));
        } else {
            vh.grantBtn.setVisibility(View.GONE);
            // The listener is cleared so a recycled row cannot open the grant screen for an
            // earlier message.
            vh.grantBtn.setOnClickListener(null);
        }

        if (message.getUrlLinkList().isEmpty()) {
            vh.linkListView.setVisibility(View.GONE);
            // Removing the adapter drops the previous message's previews from a recycled row.
            vh.linkListView.setAdapter(null);
        } else {
            vh.linkListView.setVisibility(View.VISIBLE);
            // A new adapter is made on each bind for this message's links.
            vh.linkListView.setAdapter(new UrlLinkListAdapter(presenter, message.getUrlLinkList()));
        }
    }

    /**
     * Unlisted types return null, which leaves the text view empty. Permission labels follow the
     * base text, with ": " before the first and ", " before each later one. Example: a base text
     * with two permissions gives "base: first, second". The list must not be null.
     */
    private String getInfoText(Context context, PushType type, List<Permission> permissionList) {
        int resId;
        switch (type) {
            case CONFIRM_PERMISSIONS: resId = R.string.message_info_get_permission; break;
            case PERMISSIONS_GRANTED: resId = R.string.message_info_set_permission; break;
            case ALARM_FENCE_IN: resId = R.string.message_info_alarm_fence_in; break;
            case ALARM_FENCE_OUT: resId = R.string.message_info_alarm_fence_out; break;
            case ALARM_SOS: resId = R.string.message_info_alarm_sos; break;
            case ALARM_LOW_BATTERY: resId = R.string.message_info_low_battery; break;
            case SOUND_ON: resId = R.string.message_info_sound_on; break;
            case SET_SETTINGS: resId = R.string.message_info_set_settings; break;
            default: return null;
        }
        StringBuilder sb = new StringBuilder(context.getString(resId));
        for (int i = 0; i < permissionList.size(); i++) {
            sb.append(i == 0 ? ": " : ", ").append(context.getString(permissionList.get(i).getLabelResId()));
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.author_view) TextView authorView;
        @BindView(R.id.text_view) TextView textView;
        @BindView(R.id.url_link_list) RecyclerView linkListView;
        @BindView(R.id.grant_btn) Button grantBtn;
        @BindView(R.id.date_view) TextView dateView;
        @BindView(R.id.status_view) ImageView statusView;

        final LinearLayout container;

        ViewHolder(View view) {
            super(view);
            // The root of item_message must be a LinearLayout, both for this cast and for
            // setGravity in onBindViewHolder.
            container = (LinearLayout) view;
            ButterKnife.bind(this, container);
            // The layout manager is set once per holder, not on each bind, so link previews run
            // sideways.
            linkListView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
