package ru.velsalin.gpsmonitorNew.other.helpers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckNetInfoJob;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckUpdatingLocationJob;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob;
import ru.velsalin.gpsmonitorNew.other.services.LocationService;

/**
 * Фоновая работа: слежение (LocationService) и задачи JobScheduler.
 */
public class BackgroundWorkHelper {

    private static final int CHECK_UPDATING_LOCATION_JOB_ID = 1;
    private static final int CHECK_NET_INFO_JOB_ID = 2;
    private static final int UPDATE_FENCES_JOB_ID = 3;

    /**
     * Без фикса по пушу «send GPS» за это время отправляются сведения о сети.
     */
    private static final long EMERGENCY_CHECK_NET_INFO_DELAY = 60_000L;

    /**
     * Starts tracking with the saved settings, with its watchdog; the fences are registered when
     * tracking sleeps inside them.
     */
    public static void startMonitorLocation(Context context) {
        MyLog.i(getLogTag(), "startMonitorLocation()");
        LocationService.start(context);

        // The watchdog runs every periodW minutes (JobScheduler allows no less than 15).
        JobInfo jobInfo = new JobInfo.Builder(CHECK_UPDATING_LOCATION_JOB_ID,
                new ComponentName(context, CheckUpdatingLocationJob.class))
                .setPeriodic(TrayPrefs.getPeriodW(context) * 60_000L)
                .setPersisted(false)
                .build();
        schedule(context, jobInfo);

        if (TrayPrefs.isSleepInFence(context)) {
            setUpdateFenceListJob(context);
        }
    }

    /**
     * After a fence crossing: tracking runs, or sleeps while inside a fence.
     */
    public static void updateMonitorLocation(Context context) {
        if (isMonitorLocationNeeded(context)) {
            LocationService.start(context);
        } else {
            LocationService.stop(context);
        }
    }

    /**
     * The same rules as RestartLocationServiceReceiver.
     */
    public static boolean isMonitorLocationNeeded(Context context) {
        return !TrayPrefs.isGpsDisabled(context) && !TrayPrefs.isGpsOnPush(context)
                && !(TrayPrefs.isSleepInFence(context) && TrayPrefs.isInFence(context));
    }

    public static void setEmergencyCheckNetInfo(Context context) {
        JobInfo jobInfo = new JobInfo.Builder(CHECK_NET_INFO_JOB_ID,
                new ComponentName(context, CheckNetInfoJob.class))
                .setMinimumLatency(EMERGENCY_CHECK_NET_INFO_DELAY)
                .build();
        schedule(context, jobInfo);
    }

    public static void setUpdateFenceListJob(Context context) {
        JobInfo jobInfo = new JobInfo.Builder(UPDATE_FENCES_JOB_ID,
                new ComponentName(context, UpdateFencesJob.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        schedule(context, jobInfo);
    }

    private static void schedule(Context context, JobInfo jobInfo) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            MyLog.e(getLogTag(), "jobScheduler is null");
            return;
        }
        int result = jobScheduler.schedule(jobInfo);
        MyLog.i(getLogTag(), "schedule " + jobInfo.getService().getShortClassName() + ": " + result);
    }

    private static String getLogTag() {
        return BackgroundWorkHelper.class.getSimpleName();
    }
}
