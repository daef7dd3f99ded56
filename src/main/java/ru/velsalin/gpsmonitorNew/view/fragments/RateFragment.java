/*
 * Shows a rate-the-app screen with a rating bar, an optional "why not 5" text, an email field and
 * a send button, all bound by ButterKnife and driven by an injected RatePresenter. onCreate builds
 * or reuses the Dagger view component, injects the presenter and hands it this page and the
 * arguments. onCreateView then binds the views, sets up the toolbar, wires the rating listener and
 * asks the presenter to load data, which comes back through showData. A tap on the button collects
 * the three inputs and passes them to the presenter's rate method.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.RatePage;

public class RateFragment extends BaseFragment implements RatePage {

    @Inject
    RatePresenter presenter;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.why_not_5)
    EditText whyNot5;
    @BindView(R.id.why_not_5_title)
    View whyNot5Title;
    @BindView(R.id.why_not_5_container)
    View whyNot5Container;
    @BindView(R.id.email_title)
    View emailTitle;
    @BindView(R.id.email)
    EditText emailEntry;
    @BindView(R.id.rate_btn)
    Button rateBtn;

    @OnClick(R.id.rate_btn)
    public void rateClicked() {
        // RatingBar returns a float, so it is rounded to the nearest whole star before narrowing
        // to a byte; for example 3.5 becomes 4 and 4.4 becomes 4.
        byte rating = (byte)Math.round(ratingBar.getRating());
        String whyNot5Text = whyNot5.getText().toString();
        String emailText = emailEntry.getText().toString();
        presenter.rate(rating,whyNot5Text, emailText);
    }

    public static RateFragment newInstance() {
        RateFragment instance = new RateFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built only once per fragment instance and reused on later onCreate
        // calls. Injection must come before presenter.onCreate because it is what fills the
        // presenter field.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this,activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this,savedInstanceState,getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rate_app, container, false);
        ButterKnife.bind(this,v);

        // activityCallback is replaced by the hosting activity only when that activity implements
        // ActivityCallback; otherwise the earlier value stays and the toolbar calls below use it.
        if (getActivity() instanceof ActivityCallback){
            activityCallback = (ActivityCallback)getActivity();
        }

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.about_app);
        setHasOptionsMenu(true);

        // Runs on every rating change, including changes set from code, since fromUser is not
        // checked. Below 5 stars the reason and email fields appear. At 5 the reason fields hide,
        // the store page opens in a new task and a toast is shown. The send button is enabled in
        // both cases.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating<5){
                whyNot5Title.setVisibility(View.VISIBLE);
                whyNot5Container.setVisibility(View.VISIBLE);
                whyNot5.requestFocus();
                emailTitle.setVisibility(View.VISIBLE);
                emailEntry.setVisibility(View.VISIBLE);
                rateBtn.setEnabled(true);
            } else{
                whyNot5Title.setVisibility(View.GONE);
                whyNot5Container.setVisibility(View.GONE);
                emailTitle.setVisibility(View.VISIBLE);
                emailEntry.setVisibility(View.VISIBLE);
                rateBtn.setEnabled(true);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/apps/testing/ru.velsalin.gpsmonitor"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    MyLog.e(getLogTag(), "Market not installed");
                }
                Toast.makeText(getContext(), R.string.dialog_rate_google_play, Toast.LENGTH_LONG).show();
            }
        });

        // Called last so that the views and the listener above exist when the presenter answers
        // through showData.
        presenter.loadData();
        return v;
    }

    @Override
    public void showData(Device device) {
        // The device passed in is not used; only the base preparation step runs.
        prepareShowData();
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }
}
