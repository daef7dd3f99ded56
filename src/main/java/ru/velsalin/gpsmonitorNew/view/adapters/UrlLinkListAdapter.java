/*
 * Shows links as rows with a preview image and a play icon, and tapping a row opens the link
 * through the presenter. The link's type decides the preview. YouTube links and links whose type
 * is already set are drawn at once. A link with no type first gets a header request, and the
 * reply's Content-Type sets its type to IMAGE, VIDEO or UNKNOWN. The type is stored on the link
 * itself, so later binds skip the request. A video preview uses the link's stored thumbnail, or
 * else the presenter fetches one and is handed the holder.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlLink;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlType;
import ru.velsalin.gpsmonitorNew.view.custom.holders.UrlLinkViewHolder;

public class UrlLinkListAdapter extends RecyclerView.Adapter<UrlLinkViewHolder> {

  private Presenter presenter;

  private List<UrlLink> urlLinkList;

  public UrlLinkListAdapter(Presenter presenter, List<UrlLink> urlLinkList) {
    this.presenter = presenter;
    this.urlLinkList = urlLinkList;

    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public UrlLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_url_link, parent, false);

    return new UrlLinkViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull UrlLinkViewHolder holder, int position) {
    Context context = holder.container.getContext();

    final UrlLink urlLink = urlLinkList.get(position);

    // Set on every bind so a recycled row opens its current link, not the previous one.
    holder.container.setOnClickListener(v -> presenter.openUrl(urlLink.getUrlString()));

    if (urlLink.getType() == UrlType.YOUTUBE) {
      displayUrlLink(holder, urlLink);
    } else if (urlLink.getType() == null) {
      // Until the type is known, a recycled row shows neither the previous link's image nor its
      // play icon; the image keeps its place, so the row is still laid out when the reply comes.
      holder.imageView.setVisibility(View.INVISIBLE);
      holder.playView.setVisibility(View.GONE);

      // The reply may arrive after this row has been recycled for another link; the captured
      // holder and urlLink are checked below before drawing.
      presenter.requestHeaders(urlLink.getUrlString(), new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
          String contentType = response.headers().get("content-type");
          // Without a Content-Type header the link type stays unknown
          String mime = contentType != null ? contentType.split("/")[0] : "";
          // Only the main type decides the case: "image/png" gives "image" and so IMAGE, while
          // "text/html" gives "text" and so UNKNOWN.
          switch (mime) {
            case "image":
              urlLink.setType(UrlType.IMAGE);
              break;
            case "video":
              urlLink.setType(UrlType.VIDEO);
              break;
            default:
              urlLink.setType(UrlType.UNKNOWN);
              break;
          }
          // The row is redrawn only if the holder still shows this exact link object; otherwise
          // the type stays saved and is used when the link is bound next.
          int current = holder.getAdapterPosition();
          if (current != RecyclerView.NO_POSITION && current < urlLinkList.size()
              && urlLinkList.get(current) == urlLink) {
            displayUrlLink(holder, urlLink);
          }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
          // On failure the type stays null, so the row keeps its hidden preview and the next bind
          // of this link requests the headers again.
          Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
          t.printStackTrace();
        }
      });
    } else {
      displayUrlLink(holder, urlLink);
    }
  }

  private void displayUrlLink(UrlLinkViewHolder holder, UrlLink urlLink) {
    if (urlLink.getType() != null) {
      Context context = holder.container.getContext();
      // The image is made visible first because the pending branch hid it; only UNKNOWN hides it
      // again.
      holder.imageView.setVisibility(View.VISIBLE);

      switch (urlLink.getType()) {
        case IMAGE:
          holder.playView.setVisibility(View.GONE);

          Glide.with(context).load(urlLink.getUrlString()).into(holder.imageView);
          break;
        case VIDEO:
          // The thumbnail is stored on the link, so the presenter is asked only while it is
          // missing; the presenter receives the holder to fill it in.
          if (urlLink.getVideoThumbnail() != null) {
            holder.playView.setVisibility(View.VISIBLE);
            holder.playView.setImageResource(R.drawable.play);

            holder.imageView.setImageBitmap(urlLink.getVideoThumbnail());
          } else {
            presenter.retrieveVideoThumbnail(urlLink, holder);
          }
          break;
        case YOUTUBE:
          holder.playView.setVisibility(View.VISIBLE);
          holder.playView.setImageResource(R.drawable.youtube_play);

          Glide.with(context).load(urlLink.getThumbnailUrl()).into(holder.imageView);
          break;
        case UNKNOWN:
          // Links that are neither image nor video get no preview and no icon.
          holder.imageView.setVisibility(View.GONE);
          holder.playView.setVisibility(View.GONE);
      }
    } else {
      holder.imageView.setVisibility(View.GONE);
      holder.playView.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, not as an error.
    if (urlLinkList == null) {
      return 0;
    }

    return urlLinkList.size();
  }

  /***********************************
   * Common
   ***********************************/
  private String getLogTag() {
    return this.getClass().getSimpleName();
  }
}
