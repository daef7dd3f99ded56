/*
 * Screen that lists the actions the user can pick and returns the chosen one to the fragment that
 * opened it. On creation it injects the model and the Firebase instance, then requests link counts
 * while a loading dialog is shown. The response decides whether the group-attach and device-attach
 * actions appear. Tapping an action puts it into the result intent with RESULT_OK and finishes the
 * screen, and onDestroy cancels the pending request.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.dto.LinkCountsResponse;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.presenter.vo.Action;
import ru.velsalin.gpsmonitorNew.view.custom.ActionView;
import ru.velsalin.gpsmonitorNew.view.dialogs.LoadingDlg;

import rx.Subscriber;
import rx.Subscription;

public class ChooseActionActivity extends AppCompatActivity {

    /**
     * Key under which chooseAction stores the selected Action in the result intent; the receiving
     * side must read it back with the same key.
     */
    public static final String SELECTED_ACTION_RESULT_EXTRA_KEY = "selected_action_result";

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.actions_scroll)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;

    /**
     * Created on the first showOperationLoading call and reused for later calls.
     */
    private LoadingDlg loadingDlg;

    private Subscription linkCountsSubscription;

    public static void startForResult(Context context, Fragment fragment) {
        Intent intent = new Intent(context, ChooseActionActivity.class);
        // Started through the fragment, so that fragment's onActivityResult gets
        // REQUEST_CHOOSE_ACTION.
        fragment.startActivityForResult(intent, Const.REQUEST_CHOOSE_ACTION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_action);
        ButterKnife.bind(this);

        // Must run before loadLinksCount, which dereferences model and firebaseInstanceId.
        App.getComponent().inject(this);

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.choose_action);

        // вычисляем количество связей
        loadLinksCount();
    }

    private void loadLinksCount() {
        showOperationLoading();
        final ChooseActionActivity activity = this;
        // Sends an empty parameter map along with the install id and the current Firebase token.
        // The subscription is kept so onDestroy can cancel it.
        linkCountsSubscription = model.getLinkCounts(new HashMap<>(), DeviceId.get(), getFirebaseToken())
             .subscribe(new Subscriber<LinkCountsResponse>() {
                 @Override
                 public void onCompleted() {
                 }

                 @Override
                 public void onError(Throwable e) {
                     hideOperationLoading();
                     Toast.makeText(activity, ru.velsalin.gpsmonitorNew.Error.getMessage(activity, e), Toast.LENGTH_SHORT).show();

                     // On failure both counts are passed as 1, so every action is shown after the
                     // error toast.
                     showActions(1,1);
                 }

                 @Override
                 public void onNext(LinkCountsResponse response) {
                     hideOperationLoading();
                     int groupCount, childCount;

                     // A response that is not ok also falls back to 1 and 1 and shows all actions,
                     // so only a successful response can hide the attach actions.
                     if (response.ok()) {
                         groupCount = response.getGroupCount();
                         childCount = response.getChildCount();

                         showActions(groupCount, childCount);

                     } else {
                         showActions(1,1);
                     }
                 }
             });
    }

    /**
     * Adds one inflated ActionView per Action in enum order. The group-attach entry is skipped
     * when groupCount is 0, and the device-attach entry when childCount is 0. For example, counts
     * of 0 and 3 show every action except group-attach. Each view's click calls chooseAction with
     * its own action.
     */
    private void showActions(int groupCount, int childCount){
        // вывод доступных действий
        for (Action action: Action.values()){
            if (action == Action.ATTACH_GROUP_TO_MAIN_SCREEN){
                if (groupCount != 0){
                    ActionView actionView = (ActionView) getLayoutInflater().inflate(R.layout.item_action, null);

                    actionView.init();
                    actionView.setAction(action);
                    actionView.setOnClickListener(v -> chooseAction(action));

                    container.addView(actionView);
                }
            } else if (action == Action.ATTACH_DEVICE_TO_MAIN_SCREEN){
                if (childCount != 0){
                    ActionView actionView = (ActionView) getLayoutInflater().inflate(R.layout.item_action, null);

                    actionView.init();
                    actionView.setAction(action);
                    actionView.setOnClickListener(v -> chooseAction(action));

                    container.addView(actionView);
                }
            } else {
                ActionView actionView = (ActionView) getLayoutInflater().inflate(R.layout.item_action, null);

                actionView.init();
                actionView.setAction(action);
                actionView.setOnClickListener(v -> chooseAction(action));

                container.addView(actionView);
            }
        }

        // Animates through three values: the current horizontal offset, that offset plus 300, then
        // 0. Each value is applied as a vertical scroll position, so with an offset of 0 the list
        // scrolls down to 300 and back over 1500 ms.
        ValueAnimator actionsAnimator = ValueAnimator.ofInt(scrollView.getScrollX(), scrollView.getScrollX() + 300, 0); // смещение прокрутки

        actionsAnimator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            scrollView.scrollTo(0, val); // прокручиваем к позиции
        });
        actionsAnimator.setDuration(1500);
        actionsAnimator.start();
    }

    public void showOperationLoading() {
        if (loadingDlg == null)
            loadingDlg = new LoadingDlg(this);

        loadingDlg.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void hideOperationLoading() {
        if (loadingDlg != null) {
            loadingDlg.dismiss();
        }
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * The enum Action goes in as a Serializable extra. setResult must come before finish so the
     * result reaches the caller.
     */
    public void chooseAction(Action action) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(SELECTED_ACTION_RESULT_EXTRA_KEY, action);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private String getFirebaseToken() {
        return firebaseInstanceId.getToken();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the request keeps onNext and onError from touching views and the dialog after
        // the activity is destroyed.
        if (linkCountsSubscription != null)
            linkCountsSubscription.unsubscribe();
        super.onDestroy();
    }

}
