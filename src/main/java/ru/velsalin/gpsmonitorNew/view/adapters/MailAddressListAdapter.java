/*
 * Lists mail address strings in a RecyclerView and reports a tapped address to the listener given
 * at construction. setList replaces the list and refreshes every row. Each bind sets the row text
 * and a click handler that captures that row's address.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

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

public class MailAddressListAdapter extends RecyclerView.Adapter<MailAddressListAdapter.ViewHolder> {

    private List<String> mailAddressList;

    private IMailAddressSelectedListener mailAddressSelectedListener;

    public MailAddressListAdapter(IMailAddressSelectedListener mailAddressSelectedListener) {
        this.mailAddressSelectedListener = mailAddressSelectedListener;
    }

    /**
     * Passing null empties the view instead of failing, since getItemCount checks for null.
     */
    public void setList(List<String> mailAddressList) {
        this.mailAddressList = mailAddressList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mail_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String mailAddress = mailAddressList.get(position);
        // The final local holds the address bound now, so a tap reports it. Rebinding the holder
        // for another position replaces this listener.
        holder.container.setOnClickListener(v -> mailAddressSelectedListener.onSelected(mailAddress));
        holder.textView.setText(mailAddress);
    }

    @Override
    public int getItemCount() {
        // The list is null until setList is first called, so no rows show.
        if (mailAddressList == null) return 0;
        return mailAddressList.size();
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
     * The adapter's owner implements this to learn which address was tapped. It is called from the
     * row's click handler.
     */
    public interface IMailAddressSelectedListener {
        void onSelected(String mailAddress);
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
