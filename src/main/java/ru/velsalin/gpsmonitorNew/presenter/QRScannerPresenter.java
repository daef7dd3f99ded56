/*
 * Sends a scanned URL to the server through the model and tells the scanner page when the request
 * is over, whether it succeeded or failed. Both outcomes also show a toast. The constructor
 * injects the presenter through the app component after the CapPresenter base has been built.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.QRScannerPage;

import rx.Subscription;

public class QRScannerPresenter extends CapPresenter {
    public QRScannerPresenter(Page<Cap> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    /**
     * The page given to the constructor must also be a QRScannerPage, because both callbacks cast
     * it before calling urlPulled. Unlike the place-list actions, this one does not call
     * showOperationLoading first.
     */
    public void pullUrl(@NotNull final String url) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                Subscription subscription = model.pullUrl(url, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable error) {
                                Toast.makeText(context,
                                        ru.velsalin.gpsmonitorNew.Error.getMessage(context, error),
                                        Toast.LENGTH_SHORT).show();
                                // A refused URL is handled too: the page reads the next code.
                                ((QRScannerPage) page).urlPulled();
                            }

                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                super.onNext(apiResponse);
                                // The toast shows the message the server put in its response.
                                Toast.makeText(context, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                ((QRScannerPage) page).urlPulled();
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        // Runs the request at once with null devId and regId, which are forwarded to the model and
        // the observer.
        serverRequest.execute(null, null);
    }
}
