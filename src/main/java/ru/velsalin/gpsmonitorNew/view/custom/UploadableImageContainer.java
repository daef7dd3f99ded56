/*
 * Shows an image with an edit container and a progress bar, switching between them while an upload
 * runs elsewhere. init binds the three views and must be called before any other method.
 * startLoading shows only the progress bar, stopLoading shows the image and edit container again,
 * and both image setters call stopLoading first. The temp link of the last uploaded file is kept
 * as a tag on the image view and read back by getCurrentUploadedImageLink.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.UploadedFile;

/**
 * View with image which can be uploaded on server.
 * Contains an edit container, a loading indicator and the image.
 * It does not implement the upload itself -- that should be called and implemented outside
 */

public class UploadableImageContainer extends RelativeLayout {
  @BindView(R.id.image_civ)
  CircleImageView imageView;
  @BindView(R.id.edit_container)
  ViewGroup editContainer;
  @BindView(R.id.image_loading)
  ProgressBar imageLoading;

  public UploadableImageContainer(Context context) {
    super(context);
  }

  public UploadableImageContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UploadableImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public UploadableImageContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void init() {
    ButterKnife.bind(this);
  }

  public void startLoading() {
    imageView.setVisibility(View.GONE);
    editContainer.setVisibility(View.GONE);
    imageLoading.setVisibility(View.VISIBLE);
  }

  public void stopLoading() {
    imageView.setVisibility(View.VISIBLE);
    editContainer.setVisibility(View.VISIBLE);
    imageLoading.setVisibility(View.GONE);
  }
  
  public void setUploadedImage(UploadedFile uploadedFile) {
    stopLoading();
    if (uploadedFile != null) {
      // The temp link goes into the tag while Glide loads the full temp link. A null file only
      // ends the loading state and leaves the previous image and tag in place.
      imageView.setTag(R.string.preloaded_file_url_tag_key, uploadedFile.getTempLink());
      Glide.with(getContext()).load(uploadedFile.getFullTempLink()).into(imageView);
    }
  }

  /**
   * Does not touch the tag, so getCurrentUploadedImageLink keeps returning the last uploaded link,
   * or null if there was none.
   */
  public void setImageLink(String imageLink) {
    stopLoading();
    Glide.with(getContext()).load(imageLink).into(imageView);
  }

  @Nullable
  public String getCurrentUploadedImageLink() {
    String avatarLink = null;
    Object tag = imageView.getTag(R.string.preloaded_file_url_tag_key);
    // Any tag that is not a String yields null.
    if (tag != null && tag instanceof String) {
      avatarLink = (String) tag;
    }
    return avatarLink;
  }
}
