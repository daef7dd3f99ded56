/*
 * Each bind first clears a recycled holder's listeners and options. It then shows only the control
 * matching the setting's type. Only after loading the current value does it attach a listener that
 * writes changes into the Setting and calls fragment.setEdited(true). Number fields share one
 * TextWatcher per holder, which works on whatever Setting the holder was last bound to.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupFragment;

/**
 * The settings of one group, each with the control of its type: a switch, a number field or the
 * options to choose from. A change is kept in the Setting and marks the page as edited; the page's
 * OK saves the group.
 */
public class SettingListAdapter extends RecyclerView.Adapter<SettingListAdapter.ViewHolder> {
    private final SettingGroupPresenter presenter;
    private final SettingGroupFragment fragment;
    private List<Setting> list = new ArrayList<>();

    public SettingListAdapter(SettingGroupPresenter presenter, SettingGroupFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    public void setList(List<Setting> list) {
        // The caller's list is stored. Null becomes an empty list.
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Setting setting = list.get(position);
        holder.labelView.setText(setting.getLabel());
        holder.descView.setText(setting.getDescription());
        holder.descView.setVisibility(TextUtils.isEmpty(setting.getDescription()) ? View.GONE : View.VISIBLE);

        // All three listeners are detached before any value changes. This stops loading a recycled
        // holder from firing the old setting's listeners and marking the page edited.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.numberField.removeTextChangedListener(holder.watcher);
        holder.optionGroup.setOnCheckedChangeListener(null);
        // Radio buttons are built again on each bind, so the previous setting's options are
        // removed.
        holder.optionGroup.removeAllViews();
        holder.switchView.setVisibility(setting.getType() == Setting.Type.CHECKBOX ? View.VISIBLE : View.GONE);
        holder.numberField.setVisibility(setting.getType() == Setting.Type.NUMBER ? View.VISIBLE : View.GONE);
        holder.optionGroup.setVisibility(setting.getType() == Setting.Type.SELECT ? View.VISIBLE : View.GONE);

        if (setting.getType() == Setting.Type.CHECKBOX) {
            // The value is set before the listener is attached, so showing it does not count as an
            // edit.
            holder.switchView.setChecked(setting.isOn());
            holder.switchView.setOnCheckedChangeListener((button, checked) -> {
                setting.setOn(checked);
                fragment.setEdited(true);
            });
        } else if (setting.getType() == Setting.Type.NUMBER) {
            // The text is set while no watcher is attached. Adding the watcher afterwards keeps
            // the bind itself from validating or marking edited.
            holder.numberField.setText(String.valueOf(setting.getValue()));
            // The shared watcher reads and writes holder.setting, so it must point at this setting
            // before the watcher is added.
            holder.setting = setting;
            holder.numberField.addTextChangedListener(holder.watcher);
        } else if (setting.getType() == Setting.Type.SELECT) {
            for (int i = 0; i < setting.getOptionList().size(); i++) {
                Setting.Option option = setting.getOptionList().get(i);
                RadioButton radioButton = new RadioButton(holder.itemView.getContext());
                // Ids run from 1 upward and map back to the option index in the group listener.
                // Example: the third option gets id 3, which selects index 2.
                radioButton.setId(i + 1);
                radioButton.setText(option.getLabel());
                // The button is added before setChecked so the RadioGroup records the checked id
                // and unchecks the others.
                holder.optionGroup.addView(radioButton);
                radioButton.setChecked(option.isSelected());
            }
            holder.optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
                for (int i = 0; i < setting.getOptionList().size(); i++) {
                    // Every option's flag is rewritten, so at most one stays selected. A checkedId
                    // that matches no button clears them all.
                    setting.getOptionList().get(i).setSelected(i + 1 == checkedId);
                }
                fragment.setEdited(true);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView labelView;
        final TextView descView;
        final SwitchCompat switchView;
        final EditText numberField;
        final RadioGroup optionGroup;
        Setting setting;
        /**
         * One watcher per holder. It acts on the holder's current setting field, not on a value
         * captured at bind time.
         */
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text, non-digits and numbers beyond the int range all throw here and
                    // fall through to the error.
                    int value = Integer.parseInt(s.toString());
                    // Both bounds are inclusive. Example: with min 1 and max 60, "60" is stored
                    // and "0" shows the error.
                    if (value >= setting.getMinValue() && value <= setting.getMaxValue()) {
                        setting.setValue(value);
                        numberField.setError(null);
                        fragment.setEdited(true);
                        return;
                    }
                } catch (NumberFormatException ignored) {
                }
                // An invalid entry is not stored. The Setting keeps its last valid value and the
                // page is not marked edited.
                numberField.setError(numberField.getContext().getString(R.string.setting_value_range_formatted,
                        setting.getMinValue(), setting.getMaxValue()));
            }
        };

        ViewHolder(View view) {
            super(view);
            // item_setting must contain all five ids. A missing one leaves its field null and
            // fails on the next bind.
            labelView = view.findViewById(R.id.label_view);
            descView = view.findViewById(R.id.desc_view);
            switchView = view.findViewById(R.id.switcher);
            numberField = view.findViewById(R.id.number_field);
            optionGroup = view.findViewById(R.id.option_group);
        }
    }
}
