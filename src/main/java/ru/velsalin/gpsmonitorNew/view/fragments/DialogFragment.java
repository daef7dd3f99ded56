/*
 * Shows a message conversation with a device or a group and lets the user send text, acting as the
 * view of DialogPresenter. A factory stores the correspondent and an optional prefilled text.
 * onCreate injects the presenter and passes it the arguments, and onCreateView sets up a
 * bottom-anchored message list and starts loading. Loading hides the send area; prepareShowData,
 * reached from showData and showEmptyError, shows it again, and both of those refill the text
 * field. The options menu depends on whether the dialog is with a group and whether the presenter
 * reports that group as the user's own.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.view.adapters.MessageListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.DialogPage;

public class DialogFragment extends BaseFragment implements DialogPage, RecognitionListener {

    @Inject
    DialogPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.send_container)
    ViewGroup sendContainer;
    @BindView(R.id.text_field)
    EditText textField;
    @BindView(R.id.send_btn)
    View sendButton;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    MessageListAdapter adapter;

    @OnClick(R.id.send_btn)
    public void sendButtonClicked() {
        // TextUtils.isEmpty is true for null or zero-length text, so an empty field shows a toast
        // and sends nothing; text made only of spaces is still sent.
        String text = textField.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), R.string.pass_message, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.sendMessage(text);
    }

    public static DialogFragment newInstance(Device device, @Nullable String text) {
        DialogFragment fragment = new DialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        // text may be null; the argument text is written into the field on each showData and on an
        // empty result.
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogFragment newInstance(Group group, @Nullable String text) {
        DialogFragment fragment = new DialogFragment();
        Bundle args = new Bundle();
        // Group dialogs use the key group instead of device; both factories share the text key.
        args.putSerializable("group", group);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(presenter.getArgCorrespondentName());
        setHasOptionsMenu(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Reverse layout draws position 0 at the bottom and stackFromEnd anchors the content
        // there, so scrollToPosition(0) in showData brings the view to the bottom.
        llm.setReverseLayout(true);
        llm.setStackFromEnd(true);
        listView.setLayoutManager(llm);
        adapter = new MessageListAdapter(presenter, activityCallback);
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
    public void showData(List<Message> data) {
        prepareShowData();
        // The field is refilled from the argument text on every showData, not only on the first
        // load.
        textField.setText(presenter.getArgText());
        adapter.setList(data);
        listView.scrollToPosition(0);
    }

    @Override
    public void showLoading() {
        // The send area stays hidden until prepareShowData makes it visible again.
        sendContainer.setVisibility(View.GONE);
        super.showLoading();
    }

    @Override
    public void prepareShowData() {
        super.prepareShowData();
        sendContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean showEmptyError() {
        prepareShowData();
        textField.setText(presenter.getArgText());
        return true;
    }

    @Override
    public void showSentMessage() {
        // Clearing comes before reload(null); if the reload then reaches showData, the field gets
        // the argument text again.
        textField.setText("");
        reload(null);
    }

    /**
     * Each RecognitionListener callback here only logs its own name; none reads its arguments or
     * changes the screen.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
        MyLog.i(getLogTag(), "onReadyForSpeech()");
    }

    @Override
    public void onBeginningOfSpeech() {
        MyLog.i(getLogTag(), "onBeginningOfSpeech()");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        MyLog.i(getLogTag(), "onRmsChanged()");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        MyLog.i(getLogTag(), "onBufferReceived()");
    }

    @Override
    public void onEndOfSpeech() {
        MyLog.i(getLogTag(), "onEndOfSpeech()");
    }

    @Override
    public void onError(int error) {
        MyLog.i(getLogTag(), "onError()");
    }

    @Override
    public void onResults(Bundle results) {
        MyLog.i(getLogTag(), "onResults()");
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        MyLog.i(getLogTag(), "onPartialResults()");
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        MyLog.i(getLogTag(), "onEvent()");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The R.menu.dialog items are added after the parent's, and onPrepareOptionsMenu relies on
        // this menu containing the four ids it looks up.
        inflater.inflate(R.menu.dialog, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null for an id missing from the menu, and that null would fail at
        // setVisible.
        MenuItem editItem = menu.findItem(R.id.action_edit);
        MenuItem attachToMainScreenItem = menu.findItem(R.id.action_show_on_main_screen);
        MenuItem toSettingsItem = menu.findItem(R.id.action_to_settings);
        MenuItem exitGroupItem = menu.findItem(R.id.action_exit_group);
        // Group dialogs show exit group, and show edit only for the user's own group; device
        // dialogs hide both. Show-on-main-screen and settings are visible in both cases, and
        // show-on-map keeps the visibility set in the menu file.
        if (presenter.isDlgWithGroup()) {
            if (presenter.isDlgWithMyGroup()) {
                editItem.setVisible(true);
            } else {
                editItem.setVisible(false);
            }
            attachToMainScreenItem.setVisible(true);
            toSettingsItem.setVisible(true);
            exitGroupItem.setVisible(true);
        } else {
            editItem.setVisible(false);
            attachToMainScreenItem.setVisible(true);
            toSettingsItem.setVisible(true);
            exitGroupItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the selection; other ids go to the parent.
        switch (item.getItemId()) {
            case R.id.action_show_on_map:
                presenter.showOnMap();
                return true;
            case R.id.action_edit:
                presenter.goToEditGroup();
                return true;
            case R.id.action_show_on_main_screen:
                presenter.showOnMainScreen();
                return true;
            case R.id.action_to_settings:
                presenter.goToSettings();
                return true;
            case R.id.action_exit_group:
                // Without a group argument nothing happens, yet the selection is still reported as
                // handled.
                if (presenter.getArgGroup() != null) {
                    presenter.exitGroup(presenter.getArgGroup().getId());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
