/*
 * Base for RecyclerView adapters that show a list of models and ask a presenter for more rows as
 * the user nears the end. Subclasses inflate and bind rows from the shared list, which setList
 * replaces wholesale.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.presenter.ListPresenter;

public abstract class BaseListAdapter<
        ModelT,
        PresenterT extends ListPresenter,
        ViewHolderT extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolderT> {

    protected List<ModelT> list = new ArrayList<>();
    protected PresenterT presenter;

    public BaseListAdapter(PresenterT presenter) {
        this.presenter = presenter;
        // With stable ids on, RecyclerView calls getItemId for bound rows, so that call drives the
        // load-more check.
        setHasStableIds(true);
    }

    public void setList(List<ModelT> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // ask the presenter for more items when nearing the end of the list
        if (position > list.size() - Const.LOAD_THRESHOLD) {
            // Example: with 20 items, a position above 20 minus the threshold triggers loading,
            // and only position 19 passes true.
            presenter.loadMore(position == list.size() - 1);
        }
        // The position doubles as the item id.
        return position;
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
