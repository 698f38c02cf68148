/*
 * Inflates or wraps the file-info sheet layout and keeps typed references to its root and seven
 * child views. Both inflate overloads end in bind. bind looks up each child by id and builds the
 * binding only when all of them are found. Otherwise it throws an exception that names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.android.material.imageview.ShapeableImageView;
import viewutil.ViewBinder;

/**
 * View binding of R.layout.file_info_sheet (the file-info sheet of a saved photo or video).
 */
public final class FileInfoSheetBinding {
  /**
   * The layout's top view, also returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ShapeableImageView thumbnail;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView sizeView;
  @NonNull
  public final TextView infoShare;
  @NonNull
  public final TextView infoRename;
  @NonNull
  public final TextView infoDelete;

  /**
   * The constructor is private, so instances come only from bind, and every field is therefore
   * non-null.
   */
  private FileInfoSheetBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView thumbnail, @NonNull TextView nameView, @NonNull TextView dateView, @NonNull TextView sizeView, @NonNull TextView infoShare, @NonNull TextView infoRename, @NonNull TextView infoDelete) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.nameView = nameView;
    this.dateView = dateView;
    this.sizeView = sizeView;
    this.infoShare = infoShare;
    this.infoRename = infoRename;
    this.infoDelete = infoDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileInfoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value, since with true inflate returns
    // the parent instead. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.file_info_sheet, parent, false);
    // With attachToParent true and a null parent, addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup stores its id first. A break therefore leaves id naming
    // the view that was not found, and only that first missing view is reported.
    missingId: {
      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBinder.findChildViewById(id, rootView);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.nameView;
      TextView nameView = ViewBinder.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.dateView;
      TextView dateView = ViewBinder.findChildViewById(id, rootView);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.sizeView;
      TextView sizeView = ViewBinder.findChildViewById(id, rootView);
      if (sizeView == null) {
        break missingId;
      }
      id = R.id.infoShare;
      TextView infoShare = ViewBinder.findChildViewById(id, rootView);
      if (infoShare == null) {
        break missingId;
      }
      id = R.id.infoRename;
      TextView infoRename = ViewBinder.findChildViewById(id, rootView);
      if (infoRename == null) {
        break missingId;
      }
      id = R.id.infoDelete;
      TextView infoDelete = ViewBinder.findChildViewById(id, rootView);
      if (infoDelete == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FileInfoSheetBinding((LinearLayout) rootView, thumbnail, nameView, dateView, sizeView, infoShare, infoRename, infoDelete);
    }
    // getResourceName gives the full resource name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
