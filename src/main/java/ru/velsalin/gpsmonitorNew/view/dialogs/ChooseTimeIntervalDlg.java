/*
 * Guides the user through up to three panels, shown one at a time: a period spinner (with a source
 * spinner when there is no device), then, for a custom period, a start panel and an end panel. The
 * since and to calendars hold the shared state: the widgets' listeners write into them, and the
 * end panel's OK hands them to finish. Fixed periods are computed from the current moment in
 * spinnerOkClicked. The code dismisses the dialog only in spinnerCancelClicked and finish, and
 * each of them then calls the listener.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.TimeInterval;
import ru.velsalin.gpsmonitorNew.presenter.vo.TimeIntervalObj;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

/**
 * Asks for the period of a track: one of the fixed periods, or, for CUSTOM, its start and then its
 * end, each as a date and a time. Without a device it is the user's own track, which can be read
 * from the server or from the locations stored on this phone. OK reports both ends in seconds.
 */
public class ChooseTimeIntervalDlg {
    private Context context;

    /**
     * Null means the user's own track. It decides the title, whether the source spinner shows, and
     * whether finish reads the source from that spinner.
     */
    @Nullable
    private Device device;

    private IDialogFinishedListener dialogFinishedListener;

    private AlertDialog dialog;

    /**
     * Ends of the custom period, taken at construction and changed in place by the listeners set
     * in initDateTime. Seconds and milliseconds stay as taken until a time pick sets the seconds
     * to zero.
     */
    private Calendar since = Calendar.getInstance();
    private Calendar to = Calendar.getInstance();

    @BindView(R.id.spinner_container) ViewGroup spinnerContainer;
    @BindView(R.id.spinner_title_view) TextView spinnerTitleView;
    @BindView(R.id.interval_spinner) Spinner intervalSpinner;
    @BindView(R.id.model_spinner) Spinner modelSpinner;
    @BindView(R.id.spinner_ok_btn) Button spinnerOkBtn;
    @BindView(R.id.spinner_cancel_btn) Button spinnerCancelBtn;
    @BindView(R.id.since_container) ViewGroup sinceContainer;
    @BindView(R.id.since_date_field) EditText sinceDateField;
    @BindView(R.id.since_time_field) EditText sinceTimeField;
    @BindView(R.id.since_calendar_view) CalendarView sinceCalendarView;
    @BindView(R.id.since_time_picker) TimePicker sinceTimePicker;
    @BindView(R.id.since_back_btn) Button sinceBackBtn;
    @BindView(R.id.since_ok_btn) Button sinceOkBtn;
    @BindView(R.id.to_container) ViewGroup toContainer;
    @BindView(R.id.to_date_field) EditText toDateField;
    @BindView(R.id.to_time_field) EditText toTimeField;
    @BindView(R.id.to_calendar_view) CalendarView toCalendarView;
    @BindView(R.id.to_time_picker) TimePicker toTimePicker;
    @BindView(R.id.to_back_btn) Button toBackBtn;
    @BindView(R.id.to_ok_btn) Button toOkBtn;

    public enum ResultStatus {
        OK,
        CANCELED
    }

    public ChooseTimeIntervalDlg(ActivityCallback activityCallback, @Nullable Device device, IDialogFinishedListener dialogFinishedListener) {
        context = activityCallback.getContext();
        this.device = device;
        this.dialogFinishedListener = dialogFinishedListener;

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_choose_time_interval, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        // Back presses and outside taps cannot close it, so it ends only through the buttons that
        // call the listener.
        builder.setCancelable(false);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (device != null) {
            spinnerTitleView.setText(context.getString(R.string.choose_device_movies_formatted, device.getName()));
            // A device's track is always read from the server.
            modelSpinner.setVisibility(View.GONE);
        } else {
            spinnerTitleView.setText(R.string.choose_my_movies);
            List<String> modelLabels = new ArrayList<>();
            // Labels follow the order of ModelType.values(), which finish relies on when it turns
            // the spinner position back into a ModelType. Every type other than SERVER gets the
            // local label.
            for (ModelType modelType : ModelType.values()) {
                modelLabels.add(context.getString(modelType == ModelType.SERVER ? R.string.model_type_server : R.string.model_type_local));
            }
            ArrayAdapter<String> modelAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, modelLabels);
            modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            modelSpinner.setAdapter(modelAdapter);
        }

        // spinnerOkClicked casts the selected item to TimeIntervalObj, so this adapter must stay
        // the spinner's source.
        ArrayAdapter<TimeIntervalObj> intervalAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                TimeIntervalObj.getTimeIntervalObjList(context));
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSpinner.setAdapter(intervalAdapter);

        // The custom period starts as the last hour.
        since.add(Calendar.HOUR_OF_DAY, -1);
        // since is shifted before this call, so its widgets show a start one hour back.
        initDateTime(since, sinceCalendarView, sinceTimePicker, sinceDateField, sinceTimeField);
        initDateTime(to, toCalendarView, toTimePicker, toDateField, toTimeField);

        showPanel(spinnerContainer);
    }

    /**
     * The calendar sets the day and the picker the time of the given moment; the fields show it.
     */
    private void initDateTime(Calendar calendar, CalendarView calendarView, TimePicker timePicker,
                              EditText dateField, EditText timeField) {
        // Initial values are set before the listeners are attached, so filling the widgets does
        // not write back into the calendar. Each lambda captures the calendar passed in, so the
        // since widgets change only since and the to widgets change only to.
        calendarView.setDate(calendar.getTimeInMillis());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        showDateTime(calendar, dateField, timeField);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // A new day keeps the hour and minute already held; for example, 13:30 stays 13:30 on
            // any date chosen.
            calendar.set(year, month, dayOfMonth);
            showDateTime(calendar, dateField, timeField);
        });
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // A time pick clears the seconds; the milliseconds are left as they were.
            calendar.set(Calendar.SECOND, 0);
            showDateTime(calendar, dateField, timeField);
        });
    }

    private void showDateTime(Calendar calendar, EditText dateField, EditText timeField) {
        dateField.setText(DateFormatter.getInstance().format(calendar.getTime()));
        // The time is shown as 24-hour hours and minutes, which matches the 24-hour pickers.
        timeField.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()));
    }

    private void showPanel(ViewGroup panel) {
        // Exactly one of the three panels is visible after each call; passing any other group
        // hides all three.
        spinnerContainer.setVisibility(panel == spinnerContainer ? View.VISIBLE : View.GONE);
        sinceContainer.setVisibility(panel == sinceContainer ? View.VISIBLE : View.GONE);
        toContainer.setVisibility(panel == toContainer ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.spinner_ok_btn)
    public void spinnerOkClicked() {
        TimeInterval timeInterval = ((TimeIntervalObj) intervalSpinner.getSelectedItem()).getTimeInterval();
        // CUSTOM only moves to the start panel. The dialog stays open and nothing is reported yet.
        if (timeInterval == TimeInterval.CUSTOM) {
            showPanel(sinceContainer);
            return;
        }

        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Worked at 14:30: LAST_HOUR gives 13:30 to 14:30; TODAY gives 00:00 today to 14:30;
        // YESTERDAY gives 00:00 yesterday to 00:00 today; LAST_WEEK gives 14:30 seven days back to
        // 14:30. A value not listed leaves both ends at now.
        switch (timeInterval) {
            case LAST_HOUR:
                start.add(Calendar.HOUR_OF_DAY, -1);
                break;
            case TODAY:
                toStartOfDay(start);
                break;
            case YESTERDAY:
                // Both ends move to midnight before start steps back a day, so start lands on the
                // previous midnight.
                toStartOfDay(end);
                toStartOfDay(start);
                start.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case LAST_WEEK:
                start.add(Calendar.DAY_OF_MONTH, -7);
                break;
        }
        finish(start, end);
    }

    /**
     * Sets the time to midnight in the calendar's own time zone, with the milliseconds cleared
     * too.
     */
    private static void toStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @OnClick(R.id.spinner_cancel_btn)
    public void spinnerCancelClicked() {
        dialog.dismiss();
        // Cancel reports no source and zero for both ends.
        dialogFinishedListener.onFinished(ResultStatus.CANCELED, null, 0, 0);
    }

    @OnClick(R.id.since_ok_btn)
    public void sinceOkClicked() {
        // The end panel opens with whatever to already holds, so going back and forward keeps
        // earlier picks.
        showPanel(toContainer);
    }

    @OnClick(R.id.since_back_btn)
    public void sinceBackClicked() {
        showPanel(spinnerContainer);
    }

    @OnClick(R.id.to_ok_btn)
    public void toOkClicked() {
        finish(since, to);
    }

    @OnClick(R.id.to_back_btn)
    public void toBackClicked() {
        // Back from the end panel returns to the start panel with since unchanged.
        showPanel(sinceContainer);
    }

    /**
     * With a device the source is always SERVER; without one it is the spinner's position used as
     * an index into ModelType.values(). The milliseconds are cut down to whole seconds, dropping
     * the rest: 90,500 ms becomes 90 s.
     */
    private void finish(Calendar start, Calendar end) {
        ModelType modelType = ModelType.SERVER;
        if (device == null) {
            modelType = ModelType.values()[modelSpinner.getSelectedItemPosition()];
        }
        // The dialog is dismissed first, so it is already closed when the listener runs.
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.OK, modelType,
                start.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000);
    }

    public void show() {
        dialog.show();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public interface IDialogFinishedListener {
        /**
         * modelType is null only on CANCELED. Both bounds are epoch seconds, and both are zero on
         * cancel.
         */
        void onFinished(ResultStatus resultStatus, @Nullable ModelType modelType, long startIntervalS, long endIntervalS);
    }
}
