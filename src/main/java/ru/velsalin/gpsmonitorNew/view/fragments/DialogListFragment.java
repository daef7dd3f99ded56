/*
 * List screen of conversations. onCreate builds the view component only if none exists, injects
 * the presenter, and hands the presenter this page with the saved state and arguments.
 * onCreateView binds the shared list layout, sets up the toolbar and title, and attaches an
 * adapter built on the same presenter before asking it to load. The presenter delivers results
 * through showData, which fills the adapter after the base class's preparation.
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
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;
import ru.velsalin.gpsmonitorNew.view.adapters.DialogListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.DialogListPage;

/**
 * The conversations with devices and groups; a tap opens the chat.
 */
public class DialogListFragment extends BaseFragment implements DialogListPage {

    @Inject
    DialogListPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    DialogListAdapter adapter;

    public static DialogListFragment newInstance() {
        return new DialogListFragment();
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
        // This must follow inject, because the presenter field stays null until the component
        // fills it.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding comes before any use of listView or toolbar, since those fields are null until
        // ButterKnife sets them.
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.dialog_list);

        // The dividers follow the layout manager's orientation, which is vertical by default.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        // Giving the adapter the presenter lets it work with the same object that loads the data.
        adapter = new DialogListAdapter(presenter);
        listView.setAdapter(adapter);

        // The load is started only once the adapter is attached, since showData writes into it.
        presenter.loadData();

        return view;
    }

    @Override
    protected View getContainer() {
        // The base class receives the list as this page's container view.
        return listView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(List<Dialog> list) {
        // The base preparation step runs before the adapter's list is replaced.
        prepareShowData();
        adapter.setList(list);
    }
}
