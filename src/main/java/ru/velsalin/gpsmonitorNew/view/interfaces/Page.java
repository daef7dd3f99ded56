/*
 * Common contract between a presenter and any page view for data of type T. It covers delivering
 * data, loading and load-more indicators, operation progress, errors, reload control, messages,
 * back-press and push handling, and showing dialog fragments. Subinterfaces fix T and add calls
 * specific to their page.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import android.support.v4.app.DialogFragment;

import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.view.custom.ReloadListener;

public interface Page<T> {
    void showData(T data);

    boolean isNeedReload();
    void reload(ReloadListener<T> listener);
    void setNeedReload(boolean need);

    void onMessage(String message, Object extra);

    void prepareShowData();

    void showLoading();

    void showError(Throwable cause, Presenter presenter);

    void hideOperationLoading();

    void toastError(Throwable throwable);

    void showLoadingMore();
    void hideLoadingMore();

    void showOperationLoading();

    boolean handleBackPressed();

    boolean handlePush(Push push);

    void showDialogFragment(DialogFragment fragment, int requestCode);
}
