/*
 * Inflates R.layout.saved_gallery and resolves its eleven required child views into one immutable
 * binding. Both inflate overloads end in bind, which looks the ids up one by one. bind either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Callers then reach the grid, the empty state, the progress views, the text buttons and
 * both ad containers through the fields.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import viewutil.ViewBinder;

/**
 * View binding of R.layout.saved_gallery (the saved photos and videos grid).
 */
public final class SavedGalleryBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout emptyView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView txtAll;
  @NonNull
  public final TextView txtPhotos;
  @NonNull
  public final TextView txtVideos;
  @NonNull
  public final TextView buttonCreateMoment;
  @NonNull
  public final FrameLayout largeAdContainer;
  @NonNull
  public final FrameLayout smallAdContainer;

  private SavedGalleryBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyView, @NonNull TextView emptyText, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtAll, @NonNull TextView txtPhotos, @NonNull TextView txtVideos, @NonNull TextView buttonCreateMoment, @NonNull FrameLayout largeAdContainer, @NonNull FrameLayout smallAdContainer) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAll = txtAll;
    this.txtPhotos = txtPhotos;
    this.txtVideos = txtVideos;
    this.buttonCreateMoment = buttonCreateMoment;
    this.largeAdContainer = largeAdContainer;
    this.smallAdContainer = smallAdContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the XML root's layout params are not
   * resolved against a container.
   */
  @NonNull
  public static SavedGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below; this way inflate returns the
    // inflated root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.saved_gallery, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedGalleryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks out with id set to the failing view's id, skipping
    // the constructor; the only normal exit from the block is the return below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBinder.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBinder.findChildViewById(id, rootView);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBinder.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.txtAll;
      TextView txtAll = ViewBinder.findChildViewById(id, rootView);
      if (txtAll == null) {
        break missingId;
      }
      id = R.id.txtPhotos;
      TextView txtPhotos = ViewBinder.findChildViewById(id, rootView);
      if (txtPhotos == null) {
        break missingId;
      }
      id = R.id.txtVideos;
      TextView txtVideos = ViewBinder.findChildViewById(id, rootView);
      if (txtVideos == null) {
        break missingId;
      }
      id = R.id.buttonCreateMoment;
      TextView buttonCreateMoment = ViewBinder.findChildViewById(id, rootView);
      if (buttonCreateMoment == null) {
        break missingId;
      }
      id = R.id.largeAdContainer;
      FrameLayout largeAdContainer = ViewBinder.findChildViewById(id, rootView);
      if (largeAdContainer == null) {
        break missingId;
      }
      id = R.id.smallAdContainer;
      FrameLayout smallAdContainer = ViewBinder.findChildViewById(id, rootView);
      if (smallAdContainer == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new SavedGalleryBinding((ConstraintLayout) rootView, recyclerView, emptyView, emptyText, progressBar, swipeRefreshLayout, txtAll, txtPhotos, txtVideos, buttonCreateMoment, largeAdContainer, smallAdContainer);
    }
    // Example: if R.id.txtPhotos is absent, id still holds it here, getResourceName gives its full
    // package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
