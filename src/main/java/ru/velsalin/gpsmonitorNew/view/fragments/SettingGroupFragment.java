/*
 * Shows one setting group as a list with dividers and tracks unsaved edits. onCreate injects the
 * presenter and passes it the arguments built by newInstance. onCreateView binds the views, sets
 * up the toolbar and adapter, and then asks the presenter to load, with results arriving through
 * showData. setEdited records the edit state and refreshes the menu, so onPrepareOptionsMenu can
 * enable OK. OK either saves through the presenter or, for a new group's draft, simply goes back.
 * With pending edits the first back press only warns, and the second one leaves.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.adapters.SettingListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.SettingGroupPage;

public class SettingGroupFragment extends BaseFragment implements SettingGroupPage {

    @BindView(R.id.list) RecyclerView listView;
    @BindView(R.id.toolbar) MyToolbar toolbar;

    /**
     * The whole Bundle goes unchanged to presenter.onCreate. withSettings may be null, which marks
     * a new group's page in onOptionsItemSelected. The setting group is stored under the key
     * "about_app".
     */
    public static SettingGroupFragment newInstance(boolean mySettings, IWithSettings withSettings, SettingGroup settingGroup) {
        SettingGroupFragment fragment = new SettingGroupFragment();
        Bundle args = new Bundle();
        args.putBoolean("my_settings", mySettings);
        args.putSerializable("object_with_settings", withSettings);
        args.putSerializable("about_app", settingGroup);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onCreateView and filled by showData, so data can arrive only after the view
     * exists.
     */
    SettingListAdapter adapter;

    @Inject SettingGroupPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewComponent is inherited and reused if already present. It must exist before inject
        // fills presenter, which presenter.onCreate then uses.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);

        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_list, container, false);
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);

        activityCallback.setTitle(R.string.settings);
        setHasOptionsMenu(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        adapter = new SettingListAdapter(presenter, this);
        listView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, because showData writes into it.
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
    public void showData(SettingGroup settingGroup) {
        prepareShowData();

        adapter.setList(settingGroup.getSettingList());
    }

    /**
     * Changed only through setEdited. onPrepareOptionsMenu reads it to enable OK, and
     * handleBackPressed reads it to decide whether to warn.
     */
    private boolean edited;
    private int backPressCount;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.setting_group, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (edited) {
            menu.findItem(R.id.action_ok).setEnabled(true);
        } else {
            menu.findItem(R.id.action_ok).setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // A new group's page (CreateGroupFragment hands no object) edits the draft that
        // createGroup sends: OK keeps its values and goes back, saving nothing on its own.
        if (item.getItemId() == R.id.action_ok && !presenter.getARGIsMySettings() && presenter.getARGObjectWithSettings() == null) {
            setEdited(false);
            activityCallback.backPageWithReload();
        } else if (item.getItemId() == R.id.action_ok) {
            presenter.saveSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setEdited(boolean edited) {
        this.edited = edited;
        // Any setEdited call restarts the two-press confirmation, so a new edit needs two presses
        // again.
        backPressCount = 0;
        activityCallback.updateMenu();
    }

    /**
     * Every path returns true, so this page always consumes the back press itself.
     */
    @Override
    public boolean handleBackPressed() {
        if (edited) {
            // Example: edited is true and backPressCount is 0. The first press raises it to 1, and
            // since 1 < 2 the toast shows and the page stays. The second press makes it 2, and the
            // page goes back with a reload.
            if (++backPressCount < 2) {
                Toast.makeText(getContext(), R.string.not_save_edited_settings_confirm, Toast.LENGTH_LONG).show();
                return true;
            } else {
                activityCallback.backPageWithReload();
                return true;
            }
        } else {
            activityCallback.backPageWithReload();
            return true;
        }
    }
}
