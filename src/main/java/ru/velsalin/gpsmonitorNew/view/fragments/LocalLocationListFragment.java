/*
 * Shows the locally stored positions as a vertical list with dividers, fed by
 * LocalLocationListPresenter. onCreate builds or reuses the view component, injects the presenter
 * and hands it this page with the saved state and the arguments. onCreateView binds the views,
 * sets up the toolbar and the list, then asks the presenter to load. The presenter answers through
 * showData, which passes the list to the adapter; the adapter also holds the presenter so its rows
 * can reach it.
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
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.view.adapters.LocalLocationListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.LocalLocationListPage;

/**
 * The positions stored on this device, newest first.
 */
public class LocalLocationListFragment extends BaseFragment implements LocalLocationListPage {

    /**
     * Injected in onCreate; it is null until viewComponent.inject has run, so nothing may touch it
     * earlier.
     */
    @Inject
    LocalLocationListPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * Created in onCreateView; showData dereferences it, so data may only arrive after the view
     * has been made.
     */
    LocalLocationListAdapter adapter;

    public static LocalLocationListFragment newInstance() {
        return new LocalLocationListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built only when none is set yet, so one already present is reused
        // rather than replaced.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before toolbar.init and the list setup below, as both fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.local_location_list);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        // The adapter is attached before loadData so that a showData answer finds it ready.
        adapter = new LocalLocationListAdapter(presenter);
        listView.setAdapter(adapter);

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
    public void showData(List<LocalLocation> list) {
        prepareShowData();
        adapter.setList(list);
    }
}
