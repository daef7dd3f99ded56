/*
 * List screen of groups, whose tap behaviour depends on an operation passed in the arguments.
 * newInstance stores the operation in the arguments. onCreate injects the presenter and hands it
 * those arguments along with this page and the saved state. onCreateView binds the views, sets up
 * the toolbar and title, attaches an adapter built on the same presenter, and asks the presenter
 * to load. The presenter returns the groups through showData.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.view.adapters.GroupListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.GroupListPage;

/**
 * "Мои группы": the groups this device is in. A tap shows, connects or attaches the group to the
 * home screen, as the operation passed in the arguments says.
 */
public class GroupListFragment extends BaseFragment implements GroupListPage {

    @Inject
    GroupListPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    GroupListAdapter adapter;

    public static GroupListFragment newInstance(GroupOperation operation) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        // The operation is the only argument. The presenter gets it through getArguments in
        // onCreate, under the key "operation".
        args.putSerializable("operation", operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component already held by the fragment is reused. A new one is built only when the
        // field is null.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        // This must follow inject, since the presenter field stays null until then.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_group_list, container, false);
        // Binding must come before the toolbar and list are used below.
        ButterKnife.bind(this, v);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.my_groups);

        // No options menu is requested here, so this screen adds no menu items of its own.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        // The adapter shares the presenter that loads the list.
        adapter = new GroupListAdapter(presenter);
        listView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, because showData writes into it.
        presenter.loadData();
        return v;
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
    public void showData(List<Group> groups) {
        // The base preparation step runs first, and then the adapter's list is replaced with the
        // groups.
        prepareShowData();
        adapter.setList(groups);
    }
}
