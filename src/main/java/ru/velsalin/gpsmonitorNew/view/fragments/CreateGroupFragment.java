/*
 * Screen for naming and creating a new group. onCreate builds the view component only if the
 * fragment has none yet, injects the presenter, and hands the presenter this page, the saved state
 * and the arguments. onCreateView binds the layout, sets up the toolbar and options menu, attaches
 * a list adapter that shares the same presenter, and then asks the presenter to load data. The
 * presenter answers through showData, which fills the adapter. When OK is pressed, the trimmed
 * name either marks the field with an error or is passed to the presenter to create the group.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.adapters.SettingGroupListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

/**
 * "Создать группу": the group's name and the setting groups the server offers for a new group. A
 * row opens its settings for editing; OK creates the group with the name and the chosen values.
 */
public class CreateGroupFragment extends BaseFragment implements Page<List<SettingGroup>> {

    @Inject
    CreateGroupPresenter presenter;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.name_field)
    EditText nameField;
    @BindView(R.id.list)
    RecyclerView listView;

    SettingGroupListAdapter adapter;

    public static CreateGroupFragment newInstance() {
        return new CreateGroupFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component the fragment already holds is reused. Only a missing one is built from this
        // page and the activity callback.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        // This call must follow inject, because the presenter field stays null until the component
        // fills it.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_group, container, false);
        // Binding must come before the toolbar and list are touched below, since those fields are
        // null until ButterKnife sets them.
        ButterKnife.bind(this, v);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.create_new_group_lbl);
        // Without this flag the framework never calls onCreateOptionsMenu, so the OK action would
        // not appear.
        setHasOptionsMenu(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        // The adapter is given the same presenter that loads the list, so the rows and the page
        // work against one presenter.
        adapter = new SettingGroupListAdapter(activityCallback, presenter, false, null);
        listView.setAdapter(adapter);

        // Loading starts last, after the adapter exists, because showData writes straight into the
        // adapter.
        presenter.loadData();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.create_group, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
            // Trimming makes a name of only spaces, such as "   ", end up empty. That name then
            // gets the error instead of being sent.
            String name = nameField.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                nameField.setError(getString(R.string.enter_group_name));
            } else {
                presenter.createGroup(name);
            }
            // OK consumes the event whether or not the name was valid. Any other item falls
            // through to the parent.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The values chosen for the new group live in the presenter's setting groups. Coming back from
     * a setting group must not load them anew.
     */
    @Override
    public void setNeedReload(boolean needReload) {
    }

    @Override
    protected View getContainer() {
        // The base class receives the list as this page's container.
        return listView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(List<SettingGroup> settingGroups) {
        // The base class's preparation runs first, and only then does the new list replace the
        // adapter's contents.
        prepareShowData();
        adapter.setList(settingGroups);
    }
}
