/*
 * Shows a searchable list of groups in a RecyclerView, backed by an injected SearchGroupPresenter.
 * newInstance puts the requested GroupOperation into the arguments, which reach the presenter in
 * onCreate together with this page. onCreateView binds the views, sets up the toolbar, creates the
 * adapter around the presenter and requests data. Results arrive in showData and replace the
 * adapter's list. The search button asks the presenter to reload, getQuery exposes the typed text,
 * and the add button pushes a group creation screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.view.adapters.GroupListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.SearchGroupPage;

public class SearchGroupFragment extends BaseFragment implements SearchGroupPage {

    @Inject
    SearchGroupPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.query_field)
    EditText queryField;

    @OnClick(R.id.search_btn)
    public void searchClicked() {
        // This only triggers a reload with a null argument; the query text itself is offered
        // through getQuery.
        presenter.reload(null);
    }

    @OnClick(R.id.add_btn)
    public void addClicked() {
        activityCallback.pushFragment(CreateGroupFragment.newInstance());
    }

    /**
     * Null until onCreateView runs, so showData relies on the view having been created first.
     */
    GroupListAdapter adapter;

    public static SearchGroupFragment newInstance(GroupOperation operation) {
        SearchGroupFragment fragment = new SearchGroupFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable under the "operation" key. The fragment never reads it itself;
        // it is passed on through getArguments in onCreate.
        args.putSerializable("operation", operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this,activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_group, container, false);
        ButterKnife.bind(this, v);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.search_group);

        LinearLayoutManager llm =new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        // The divider direction follows the layout manager, which is vertical by default for a
        // LinearLayoutManager.
        listView.addItemDecoration(new DividerItemDecoration(getContext(),llm.getOrientation()));
        // The adapter is given the presenter rather than this fragment.
        adapter = new GroupListAdapter(presenter);
        listView.setAdapter(adapter);

        presenter.loadData();
        return v;
    }

    @Override
    protected View getContainer() {
        // The list itself, not a wrapping layout, is the container handed to the base class.
        return listView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(List<Group> groups) {
        prepareShowData();
        adapter.setList(groups);
    }

    @NotNull
    @Override
    public String getQuery() {
        return queryField.getText().toString();
    }
}
