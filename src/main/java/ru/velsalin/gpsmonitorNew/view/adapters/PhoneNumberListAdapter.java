/*
 * Lists phone number strings in a RecyclerView and reports a tapped number to the listener given
 * at construction. setList swaps the list and rebinds every row. Each bind attaches a click
 * handler carrying that row's raw string, and shows the number either reformatted through a string
 * resource or unchanged.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.velsalin.gpsmonitorNew.R;

public class PhoneNumberListAdapter extends RecyclerView.Adapter<PhoneNumberListAdapter.ViewHolder> {

    private List<String> phoneNumberList;

    private IPhoneNumberSelectedListener phoneNumberSelectedListener;

    public PhoneNumberListAdapter(IPhoneNumberSelectedListener phoneNumberSelectedListener) {
        this.phoneNumberSelectedListener = phoneNumberSelectedListener;
    }

    /**
     * The list is stored without copying, and null is allowed: getItemCount then reports no rows.
     */
    public void setList(List<String> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.container.getContext();
        final String phoneNumber = phoneNumberList.get(position);
        // The listener receives the raw string, not the formatted text shown in the row.
        holder.container.setOnClickListener(v -> phoneNumberSelectedListener.onSelected(phoneNumber));
        // Only strings of exactly 12 characters are reformatted. The pieces passed cover indexes
        // 2-4, 5-7, 8-9 and 10-11. Any other length is shown unchanged.
        if (phoneNumber.length() == 12) {
            // The four pieces fill the placeholders of mobile_phone_number_formatted in order. For
            // example, "xx1234567890" gives "123", "456", "78" and "90".
            String formattedPhoneNumber = context.getString(R.string.mobile_phone_number_formatted,
                    phoneNumber.substring(2, 5),
                    phoneNumber.substring(5, 8),
                    phoneNumber.substring(8, 10),
                    phoneNumber.substring(10, 12));
            holder.textView.setText(formattedPhoneNumber);
        } else {
            holder.textView.setText(phoneNumber);
        }
    }

    @Override
    public int getItemCount() {
        // The list is null until setList is first called, so no rows show.
        if (phoneNumberList == null) return 0;
        return phoneNumberList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View container;

        @BindView(R.id.text_view)
        TextView textView;

        ViewHolder(View view) {
            super(view);

            container = view;
            ButterKnife.bind(this, container);
        }
    }

    /**
     * The adapter's owner implements this to learn which number was tapped. It is called from the
     * row's click handler with the unformatted string.
     */
    public interface IPhoneNumberSelectedListener {
        void onSelected(String phoneNumber);
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
