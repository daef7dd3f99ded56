/*
 * Base for screens that load their data through a Presenter. Each subclass supplies a content
 * container and its presenter. This class switches the screen between loading, content and error
 * states, shows an optional loading-more footer and a modal operation dialog, and forwards
 * lifecycle events, messages and reloads to the presenter. onAttach requires the host to implement
 * ActivityCallback, and a reload runs on resume whenever the needReload flag is set. It also has
 * helpers for dialog fragments, picking an avatar image from the gallery or camera, and decoding a
 * chosen image.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.ViewComponent;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.typedefs.HtmlText;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.ReloadListener;
import ru.velsalin.gpsmonitorNew.view.dialogs.LoadingDlg;

public abstract class BaseFragment extends Fragment {
    /**
     * Marked nullable so the binding leaves it null when a layout has no such view; the
     * loading-more methods check for that.
     */
    @Nullable @BindView(R.id.loadingMore) View loadingMore;
    /**
     * The remaining bound views are required, so every subclass layout must contain them.
     */
    @BindView(R.id.loading) View loading;
    @BindView(R.id.error) TextView error;
    @BindView(R.id.retry_btn) Button retryButton;
    /**
     * Created the first time showOperationLoading runs and reused after that.
     */
    private LoadingDlg loadingDlg;
    /**
     * Checked on each onResume; while it is true, every resume triggers a reload.
     */
    private boolean needReload;
    protected ActivityCallback activityCallback;
    protected ViewComponent viewComponent;

    protected abstract View getContainer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is thrown again with a message naming the host that lacks
            // ActivityCallback.
            activityCallback = (ActivityCallback) context;
            MyLog.i(getLogTag(), context.toString() + " attached");
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ActivityCallback");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedReload()) {
            reload(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not when its view is.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle the fragment saves.
        getPresenter().onSaveInstanceState(outState);
    }

    public void showError(Throwable e, Presenter presenter) {
        boolean needToHandleError = true;
        // NoMoreItems is shown as an error only when showEmptyError() returns false, as it does by
        // default; a page that returns true has shown its empty state itself.
        if (e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems) {
            needToHandleError = !showEmptyError();
        }
        // Hides the content and loading views and shows the error text in their place.
        if (needToHandleError) {
            getContainer().setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            // Error.getMessage builds the text, which is rendered as HTML spans;
            // LinkMovementMethod makes any links in it clickable.
            error.setText(new HtmlText(ru.velsalin.gpsmonitorNew.Error.getMessage(getContext(), e)).getSpanned(presenter));
            error.setMovementMethod(LinkMovementMethod.getInstance());
            retryButton.setVisibility(canRetry(e) ? View.VISIBLE : View.GONE);
            // Retry runs a reload with no listener, the same as a reload on resume.
            retryButton.setOnClickListener(view -> reload(null));
        }
    }

    // показать ли пустой список как ошибку или нет
    protected boolean showEmptyError() {
        return false;
    }

    // вернет true - если push обработан и нет необходимости показывать его пользователю
    public boolean handlePush(Push push) {
        return false;
    }

    // used to handle onBackPressed event by fragment
    public boolean handleBackPressed() {
        return false;
    }

    public void toastError(Throwable e) {
        Toast.makeText(getContext(), ru.velsalin.gpsmonitorNew.Error.getMessage(getContext(), e), Toast.LENGTH_SHORT).show();
    }

    /**
     * The content container is shown and the loading, error and retry views are hidden, the
     * reverse of showLoading.
     */
    public void prepareShowData() {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        getContainer().setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        getContainer().setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void showLoadingMore() {
        if (loadingMore != null) {
            loadingMore.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingMore() {
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);

            // handle scrolling
            if (getView() != null) {
                // After the footer hides, a RecyclerView with id list scrolls by the footer's
                // height to bring the newly loaded items into view.
                View v = getView().findViewById(R.id.list);
                if (v instanceof RecyclerView) {
                    ((RecyclerView) v).smoothScrollBy(0, loadingMore.getHeight());
                }
            }
        }
    }

    protected abstract Presenter getPresenter();

    public void onMessage(String target, Object object) {
        MyLog.i(getLogTag(), "onMessage()");
        if (getPresenter() != null) {
            getPresenter().onMessage(target, object);
        } else {
            MyLog.e(getLogTag(), "presenter is null");
        }
    }

    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    protected boolean canRetry(Throwable e) {
        // Timeouts such as SocketTimeoutException (a subclass of InterruptedIOException) and host
        // lookup failures count as retryable; any other error hides the retry button.
        return e instanceof InterruptedIOException || e instanceof UnknownHostException;
    }

    public void reload(@Nullable ReloadListener listener) {
        MyLog.i(getLogTag(), "reload()");
        getPresenter().reload(listener);
    }

    public void setTextAppearance(TextView tv, int resId) {
        // The setTextAppearance overload that takes only a resource id exists from API 23; older
        // versions need the overload that also takes a Context.
        if (Build.VERSION.SDK_INT < 23) {
            tv.setTextAppearance(tv.getContext(), resId);
        } else {
            tv.setTextAppearance(resId);
        }
    }

    public void showDialogFragment(DialogFragment dialog, int requestCode) {
        if (getActivity() == null) {
            MyLog.e(getLogTag(), "unable to show dialog on null activity");
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The dialog gets this fragment as its target, so it can return results tagged with
        // requestCode; the class's simple name is used as the fragment tag.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, dialog.getClass().getSimpleName());
    }

    public void showOperationLoading() {
        if (loadingDlg == null) {
            // The host activity is cast to AppCompatActivity, so it must be one.
            loadingDlg = new LoadingDlg((AppCompatActivity) activityCallback);
        }
        loadingDlg.show();
    }

    public void hideOperationLoading() {
        if (loadingDlg != null) {
            loadingDlg.dismiss();
        }
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    protected void requestImage() {
        AlertDialog.Builder builder  = activityCallback.getAlertDialogBuilder();
        builder.setTitle(R.string.select_image_for_avatar);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.set_avatar_gallery, (dialog, which) -> {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("*/*");
            // Subclasses must match REQUEST_SELECT_PHOTO (gallery) and REQUEST_TAKE_PICTURE (camera)
            // in onActivityResult.
            startActivityForResult(photoPickerIntent, Const.REQUEST_SELECT_PHOTO);
        });
        builder.setNegativeButton(R.string.set_avatar_camera, (dialog, which) -> {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the photo into the file given by StorageHelper, passed as a
            // file URI in EXTRA_OUTPUT.
            File out = StorageHelper.getPhotoFromCameraFile(getContext());
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            startActivityForResult(i, Const.REQUEST_TAKE_PICTURE);
        });
        AlertDialog dialog = builder.create();
        // The dialog window can be null, so the rounded background is applied only when it exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.full_rounded_bg));
        dialog.show();
    }

    protected Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // openInputStream throws FileNotFoundException, which this method passes on to its caller.
        InputStream is = getContext().getContentResolver().openInputStream(selectedImage);
        try {
            // Default options decode the image at full size; decodeStream returns null if the data
            // is not a decodable image.
            return BitmapFactory.decodeStream(is, null, o);
        } finally {
            if (is != null) {
                // An error while closing is ignored, so the decoded bitmap is still returned.
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
