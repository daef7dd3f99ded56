/*
 * Shows a group's devices in a RecyclerView, with a fixed add-device row at position 0 followed by
 * one row per device, and sends every user action to the presenter. The parent type picks the
 * layouts: BLANK rows carry ban and delete buttons that each ask for confirmation in a dialog. MAP
 * rows switch between VIEW and DELETE mode; a long press enters DELETE, and every mode change
 * redraws all rows. setList supplies the devices, and getItemId asks the presenter for more as
 * rows near the end are bound.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.BaseGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.IWithUpdatableMenu;

public class GroupDeviceListAdapter extends RecyclerView.Adapter<GroupDeviceListAdapter.ViewHolder> {

    private final static int ADD_DEVICE_VIEW_TYPE = 0;
    private final static int DEVICE_VIEW_TYPE = 1;
    /**
     * Devices shown after the add row; until setList is called this is null and only the add row
     * is counted.
     */
    private List<Device> list;
    private BaseGroupPresenter presenter;
    private ActivityCallback activityCallback;
    private ParentType parentType;
    private IWithUpdatableMenu withUpdatableMenu;
    /**
     * MAP rows read this on every bind; BLANK rows ignore it.
     */
    private Mode currentMode = Mode.VIEW;

    public GroupDeviceListAdapter(ActivityCallback activityCallback, BaseGroupPresenter presenter, ParentType parentType, @Nullable IWithUpdatableMenu withUpdatableMenu) {
        this.activityCallback = activityCallback;
        this.presenter = presenter;
        // With stable ids on, RecyclerView asks getItemId for each bound position, and that is
        // where more devices get requested.
        setHasStableIds(true);
        this.parentType = parentType;
        this.withUpdatableMenu = withUpdatableMenu;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the add-device row, even when the list is empty or null.
        if (position == 0) {
            return ADD_DEVICE_VIEW_TYPE;
        } else {
            return DEVICE_VIEW_TYPE;
        }
    }

    /**
     * The layout depends on both view type and parent type, which gives four row layouts. Device
     * rows become BlankDeviceHolder or MapDeviceHolder so that onBindViewHolder can tell them
     * apart.
     */
    @Override
    public GroupDeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_DEVICE_VIEW_TYPE) {
            View v;
            if (parentType == ParentType.BLANK) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_device_blank, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_device_map, parent, false);
            }
            return new GroupDeviceListAdapter.AddDeviceHolder(v);
        } else {
            View v;
            if (parentType == ParentType.BLANK) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_blank, parent, false);
                return new GroupDeviceListAdapter.BlankDeviceHolder(v);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_map, parent, false);
                return new GroupDeviceListAdapter.MapDeviceHolder(v);
            }

        }
    }

    @Override
    public void onBindViewHolder(final GroupDeviceListAdapter.ViewHolder baseHolder, int position) {
        Context context = baseHolder.container.getContext();
        baseHolder.container.setTag(position);
        if (baseHolder instanceof GroupDeviceListAdapter.AddDeviceHolder) {
            GroupDeviceListAdapter.AddDeviceHolder holder = (GroupDeviceListAdapter.AddDeviceHolder) baseHolder;
            // The add row has no device behind it; a tap only calls the presenter's requestCode.
            holder.container.setOnClickListener(view -> {
                presenter.requestCode();
            });
        }
        if (baseHolder instanceof GroupDeviceListAdapter.DeviceHolder) {
            DeviceHolder deviceHolder = (DeviceHolder) baseHolder;
            // Device rows are shifted by one for the add row, so position 3 shows list index 2,
            // the third device.
            Device device = list.get(position - 1);
            deviceHolder.nameView.setText(device.getName());
            // Without a small image link the default picture is loaded, which also replaces a
            // recycled row's pending image.
            if (!TextUtils.isEmpty(device.getMainImageLink(ImgSize.SMALL))) {
                Glide.with(context)
                        .load(device.getMainImageLink(ImgSize.SMALL))
                        .into(deviceHolder.imageView);
            } else {
                Glide.with(context)
                        .load(R.drawable.default_device_img)
                        .into(deviceHolder.imageView);
            }
            deviceHolder.container.setOnClickListener(view -> {
                presenter.chooseDevice(device);
            });
            if (deviceHolder instanceof GroupDeviceListAdapter.BlankDeviceHolder) {
                BlankDeviceHolder blankDeviceHolder = (BlankDeviceHolder) deviceHolder;
                // Both BLANK buttons open a confirmation dialog that cannot be cancelled. Only its
                // positive button calls the presenter; the cancel button just dismisses it.
                blankDeviceHolder.banImageButton.setOnClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.ban_device_in_group);
                    // The message uses the device name and the presenter's group name. The group
                    // name is read when the button is tapped, not at bind time.
                    String message = context.getString(R.string.ban_device_in_group_formatted, device.getName(), presenter.getGroup().getName());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ban, (dialog, which) -> {
                        presenter.banDevice(device.getId());
                    });
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(
                                context.getResources().getDrawable(R.drawable.full_rounded_bg));
                    }
                    // With cancelable off, back or an outside tap does not close the dialog; the
                    // user must pick one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                });
                blankDeviceHolder.deleteImageButton.setOnClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.excludation_device_from_group);
                    String message = context.getString(R.string.exclude_device_from_group_formatted, device.getName(), presenter.getGroup().getName());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.exclude, (dialog, which) -> {
                        presenter.excludeDevice(device.getId());
                    });
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(
                                context.getResources().getDrawable(R.drawable.full_rounded_bg));
                    }
                    dialog.setCancelable(false);
                    dialog.show();
                });
            } else if (deviceHolder instanceof GroupDeviceListAdapter.MapDeviceHolder) {
                // MAP rows are rebuilt from currentMode on every bind, so each mode change plus
                // notifyDataSetChanged resets every row's buttons and listeners.
                MapDeviceHolder mapDeviceHolder = (MapDeviceHolder) deviceHolder;
                if (currentMode == Mode.DELETE) {
                    if (mapDeviceHolder.deleteImageButton == null) return;
                    // In DELETE mode the button is shown and opens the same exclude confirmation
                    // as on BLANK rows.
                    mapDeviceHolder.deleteImageButton.setVisibility(View.VISIBLE);
                    mapDeviceHolder.deleteImageButton.setOnClickListener(view -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.excludation_device_from_group);
                        String message = context.getString(R.string.exclude_device_from_group_formatted, device.getName(), presenter.getGroup().getName());
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.exclude, (dialog, which) -> {
                            presenter.excludeDevice(device.getId());
                        });
                        builder.setNegativeButton(R.string.dialog_cancel, null);
                        AlertDialog dialog = builder.create();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(
                                    context.getResources().getDrawable(R.drawable.full_rounded_bg));
                        }
                        dialog.setCancelable(false);
                        dialog.show();
                    });
                    // While deleting, row taps and long presses are removed, so a tap cannot
                    // choose a device and a long press cannot re-enter DELETE.
                    mapDeviceHolder.container.setOnClickListener(null);
                    mapDeviceHolder.container.setOnLongClickListener(null);
                } else {
                    // In VIEW mode the button is made INVISIBLE, so it still takes up its space in
                    // the row. Its listener is dropped so the hidden button cannot start an
                    // exclude.
                    if (mapDeviceHolder.deleteImageButton != null) {
                        mapDeviceHolder.deleteImageButton.setVisibility(View.INVISIBLE);
                        mapDeviceHolder.deleteImageButton.setOnClickListener(null);
                        // A long press switches the whole adapter into DELETE mode; returning true
                        // consumes the event, so no click follows it.
                        mapDeviceHolder.container.setOnLongClickListener(view -> {
                            setCurrentMode(Mode.DELETE);
                            return true;
                        });
                    }
                    mapDeviceHolder.container.setOnClickListener(view -> {
                        presenter.chooseDevice(device);
                    });
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // One more than the device count for the add row; with no list yet, only the add row is
        // counted.
        if (list == null) return 1;
        return list.size() + 1;
    }

    /**
     * Stores the given list as it is and redraws every row, the add row included.
     */
    public void setList(List<Device> deviceList) {
        this.list = deviceList;
        notifyDataSetChanged();
    }

    /**
     * Changing mode updates the host menu and redraws all rows so MAP rows pick up the new mode.
     * It calls vibrate(50) only when entering DELETE.
     */
    public void setCurrentMode(Mode mode) {
        this.currentMode = mode;
        withUpdatableMenu.updateMenu();
        notifyDataSetChanged();
        if (currentMode == Mode.DELETE) {
            activityCallback.vibrate(50);
        }
    }

    public Mode getCurrentMode() {
        return this.currentMode;
    }

    /**
     * Returns the position itself as the id. When the position lies within LOAD_THRESHOLD of the
     * item count, it also asks the presenter for more devices, passing true only for the last row.
     * For example, if LOAD_THRESHOLD were 5 and there were 20 devices, the item count is 21 and
     * the limit is 21 - 5 = 16. Positions 17 to 20 then trigger a load, and only position 20
     * passes true.
     */
    @Override
    public long getItemId(int position) {
        if (list != null && position > (list.size() + 1) - Const.LOAD_THRESHOLD) {
            presenter.loadMoreDevices(position == list.size());
        }
        return position;
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    public enum ParentType {
        BLANK,
        MAP
    }

    /**
     * VIEW is the starting mode; DELETE shows the delete button on MAP rows.
     */
    public enum Mode {
        VIEW,
        DELETE
    }

    class AddDeviceHolder extends ViewHolder {
        public AddDeviceHolder(View v) {
            super(v);
        }
    }

    /**
     * Base of every row holder: keeps the inflated row as container and binds annotated fields in
     * the constructor. ButterKnife picks the binding by the holder's runtime class, so a
     * BlankDeviceHolder gets its buttons bound here as well.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {

        final View container;

        ViewHolder(View v) {
            super(v);
            container = v;
            ButterKnife.bind(this, container);
        }
    }

    /**
     * Shared image and name fields for both kinds of device row, so both the BLANK and the MAP
     * layouts must contain these ids.
     */
    abstract class DeviceHolder extends ViewHolder {
        @BindView(R.id.image_civ)
        CircleImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;

        public DeviceHolder(View v) {
            super(v);
        }
    }

    /**
     * Holder for BLANK parents; its layout must provide both ban_ib and delete_ib, or binding
     * throws when the row is created.
     */
    class BlankDeviceHolder extends DeviceHolder {
        @BindView(R.id.ban_ib)
        ImageButton banImageButton;
        @BindView(R.id.delete_ib)
        ImageButton deleteImageButton;

        public BlankDeviceHolder(View v) {
            super(v);
        }
    }

    /**
     * Holder for MAP parents; it adds only the delete button, which the current mode shows or
     * hides.
     */
    class MapDeviceHolder extends DeviceHolder {
        @BindView(R.id.delete_ib)
        ImageButton deleteImageButton;

        public MapDeviceHolder(View v) {
            super(v);
        }
    }
}
