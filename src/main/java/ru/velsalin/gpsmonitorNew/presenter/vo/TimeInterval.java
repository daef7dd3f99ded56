package ru.velsalin.gpsmonitorNew.presenter.vo;

import ru.velsalin.gpsmonitorNew.R;

/**
 * The periods offered when choosing a track to show; CUSTOM lets the user pick both ends.
 */
public enum TimeInterval implements IWithLabelResId {
    LAST_HOUR(R.string.time_interval_last_hour),
    TODAY(R.string.time_interval_today),
    YESTERDAY(R.string.time_interval_yesterday),
    LAST_WEEK(R.string.time_interval_last_week),
    CUSTOM(R.string.time_interval_custom);

    private final int labelResId;

    TimeInterval(int labelResId) {
        this.labelResId = labelResId;
    }

    @Override
    public int getLabelResId() {
        return labelResId;
    }
}
