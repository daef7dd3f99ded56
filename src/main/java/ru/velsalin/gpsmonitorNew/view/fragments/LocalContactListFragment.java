/*
 * Shows local contacts in a vertical list with a query field and search button. onCreate injects
 * the presenter and passes it the arguments, and onCreateView binds views, installs the toolbar
 * and adapter, then asks the presenter to load. Results come back through showData, and the
 * presenter can read the typed query through getQuery.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.view.adapters.LocalContactListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.ContactListPage;

public class LocalContactListFragment extends BaseFragment implements ContactListPage {
    @BindView(R.id.list) RecyclerView listView;
    @BindView(R.id.query_field) EditText queryField;
    @BindView(R.id.query_btn) ImageButton queryBtn;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    LocalContactListAdapter adapter;

    @Inject LocalContactListPresenter presenter;

    /**
     * No text is passed to reload; the current query stays readable through getQuery.
     */
    @OnClick(R.id.query_btn)
    public void queryClicked() {
        presenter.reload(null);
    }

    /**
     * Arguments are an empty bundle, so presenter.onCreate always receives a non-null one from
     * this factory.
     */
    public static LocalContactListFragment newInstance() {
        LocalContactListFragment fragment = new LocalContactListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same component reuse as other fragments: built only when no viewComponent exists, then
        // used to fill presenter.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder().viewDynamicModule(
                    new ViewDynamicModule(this, activityCallback)).build();
        }
        viewComponent.inject(this);

        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        ButterKnife.bind(this, view);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.local_contacts);

        // The default orientation is vertical, so the divider draws horizontal lines between
        // contacts.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));

        adapter = new LocalContactListAdapter(activityCallback, presenter);
        listView.setAdapter(adapter);

        // Loading starts only after the adapter is set, since showData writes into adapter.
        presenter.loadData();
        return view;
    }

    @Override
    protected View getContainer() {
        return listView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(List<LocalContact> contactList) {
        prepareShowData();
        adapter.setList(contactList);
    }

    @Nullable
    @Override
    public String getQuery() {
        // The field is read on each call, so the value is the text at call time; it needs the view
        // bound by onCreateView.
        return queryField.getText().toString();
    }
}
