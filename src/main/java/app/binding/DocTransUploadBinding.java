/*
 * Wraps the layout_doc_trans_upload layout, exposing its file name, re-choose, start-translate and
 * state text views and a linear recognition progress indicator. inflate produces the view tree and
 * passes its root to bind. bind resolves the five children in order and throws on the first one
 * that is absent, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DocTransUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView reChoose;

  @NonNull
  public final LinearProgressIndicator recognizeProgress;

  @NonNull
  public final TextView startTranslate;

  @NonNull
  public final TextView state;

  private DocTransUploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileName,
      @NonNull TextView reChoose, @NonNull LinearProgressIndicator recognizeProgress,
      @NonNull TextView startTranslate, @NonNull TextView state) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.reChoose = reChoose;
    this.recognizeProgress = recognizeProgress;
    this.startTranslate = startTranslate;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocTransUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent: the root is inflated without parent
    // layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocTransUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doc_trans_upload, parent, false);
    // Attaching here rather than inside inflater.inflate keeps root as the layout's own root,
    // because inflate with attach true would return the parent instead. This branch dereferences
    // parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocTransUploadBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error path can report which lookup failed; for example,
    // a missing state view leaves id at R.id.state.
    int id;
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.re_choose;
      TextView reChoose = ViewBindings.findChildViewById(rootView, id);
      if (reChoose == null) {
        break missingId;
      }

      id = R.id.recognize_progress;
      LinearProgressIndicator recognizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeProgress == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslate = ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new DocTransUploadBinding((ConstraintLayout) rootView, fileName, reChoose,
          recognizeProgress, startTranslate, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
