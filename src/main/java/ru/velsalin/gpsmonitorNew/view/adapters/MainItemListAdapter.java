/*
 * Shows items in a RecyclerView, with a fixed add row at position 0 and then one row per element
 * of the inherited list, so adapter position p maps to list index p - 1. A VIEW or DELETE mode
 * decides how item rows react. In VIEW a tap asks the presenter to show the item, and a long press
 * switches to DELETE. In DELETE each row's delete button asks the presenter to exclude the item.
 * Changing the mode refreshes the menu, rebinds all rows and vibrates on entering DELETE, and
 * getItemId also asks the presenter to load more near the end.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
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

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.IWithUpdatableMenu;

public class MainItemListAdapter extends BaseListAdapter<MainItem, HomePresenter, MainItemListAdapter.ViewHolder> {

    private static final int VIEW_TYPE_ADD_GROUP = 0;
    private static final int VIEW_TYPE_MAIN_ITEM = 1;

    private IWithUpdatableMenu withUpdatableMenu;
    private ActivityCallback activityCallback;

    public enum Mode {VIEW, DELETE}

    /**
     * Starts in VIEW. Only setCurrentMode changes it, and each change rebinds every row so the
     * listeners match the new mode.
     */
    private Mode currentMode = Mode.VIEW;

    public MainItemListAdapter(ActivityCallback activityCallback, HomePresenter presenter, IWithUpdatableMenu withUpdatableMenu) {
        super(presenter);
        this.activityCallback = activityCallback;
        this.withUpdatableMenu = withUpdatableMenu;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row sits at position 0 whatever the list holds, so it shows even when the list
        // is null or empty.
        if (position == 0) {
            return VIEW_TYPE_ADD_GROUP;
        } else {
            return VIEW_TYPE_MAIN_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_ADD_GROUP) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_group, parent, false);
            return new AddGroupHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
            return new MainItemHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder baseHolder, final int position) {
        Context context = baseHolder.container.getContext();
        baseHolder.container.setTag(position);

        // Item rows read list[position - 1] because position 0 is the add row. For example,
        // position 3 shows list index 2.
        if (getItemViewType(position) == VIEW_TYPE_MAIN_ITEM) {
            final MainItem mainItem = list.get(position - 1);
            MainItemHolder holder = (MainItemHolder) baseHolder;

            // The image is chosen in order: the item's link if non-empty, otherwise the default
            // group picture if it has a group, otherwise the default device picture if it has a
            // device. With none of these, nothing is loaded.
            if (!TextUtils.isEmpty(mainItem.getImageLink())) {
                Glide.with(context)
                        .load(mainItem.getImageLink())
                        .into(holder.imageView);
            } else if (mainItem.getGroup() != null) {
                Glide.with(context)
                        .load(R.drawable.default_group_img)
                        .into(holder.imageView);
            } else if (mainItem.getDevice() != null) {
                Glide.with(context)
                        .load(R.drawable.default_device_img)
                        .into(holder.imageView);
            }
            holder.nameView.setText(mainItem.getName());

            // The row's own tap and long-press listeners are cleared only when the layout has a
            // delete button, and then only that button acts.
            if (currentMode == Mode.DELETE) {
                if (holder.deleteImageButton != null) {
                    holder.deleteImageButton.setVisibility(View.VISIBLE);
                    holder.deleteImageButton.setOnClickListener(view -> presenter.excludeItem(mainItem));

                    holder.container.setOnClickListener(null);
                    holder.container.setOnLongClickListener(null);
                }
            } else {
                // In VIEW the button is hidden but keeps its space. The long press that enters
                // DELETE is attached only when the button exists.
                if (holder.deleteImageButton != null) {
                    holder.deleteImageButton.setVisibility(View.INVISIBLE);
                    holder.deleteImageButton.setOnClickListener(null);

                    holder.container.setOnLongClickListener(view -> {
                        setCurrentMode(Mode.DELETE);
                        // Returning true consumes the long press, so it does not also fire the
                        // click listener.
                        return true;
                    });
                }
                holder.container.setOnClickListener(v -> presenter.showItem(mainItem));
            }
        } else {
            AddGroupHolder holder = (AddGroupHolder) baseHolder;
            // The add row opens the add flow in either mode.
            holder.container.setOnClickListener(view -> presenter.goToAddMainItem());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus the add row, so a null list still yields 1.
        if (list == null) {
            return 1;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * The menu is refreshed first and then every row is rebound. Entering DELETE then calls
     * vibrate(50). Setting DELETE again while already in it repeats all of this, including the
     * vibration.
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
        return currentMode;
    }

    @Override
    public long getItemId(int position) {
        int defaultBottomLimit = Const.LOAD_THRESHOLD;
        // Paging trigger, and list must not be null here. loadMore runs once position passes
        // list.size() + 1 - LOAD_THRESHOLD, with true only at position list.size(), the last item
        // row. For example, with 20 items and a threshold of 5, positions 17 to 20 trigger it, and
        // only 20 passes true.
        if (position > (list.size() + 1) - defaultBottomLimit) {
            boolean isFinalPosition = position == list.size();
            presenter.loadMore(isFinalPosition);
        }

        // Item rows return their element's id. The add row and any position past the list return
        // the position itself.
        if (position > 0 && position <= list.size()) {
            return list.get(position - 1).getId();
        }
        return position;
    }

    abstract class ViewHolder extends RecyclerView.ViewHolder {
        final View container;

        ViewHolder(View container) {
            super(container);

            this.container = container;
            ButterKnife.bind(this, this.container);
        }
    }

    /**
     * Declares no bound views. Only its container gets a click listener.
     */
    class AddGroupHolder extends ViewHolder {

        public AddGroupHolder(View container) {
            super(container);
        }
    }

    class MainItemHolder extends ViewHolder {
        @BindView(R.id.image_civ)
        CircleImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;
        /**
         * Bound as optional, so the field is null when the inflated layout lacks delete_ib, and
         * every use checks for that.
         */
        @BindView(R.id.delete_ib)
        @Nullable
        ImageButton deleteImageButton;

        public MainItemHolder(View container) {
            super(container);
        }
    }
}
