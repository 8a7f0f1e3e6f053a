/*
 * Binds the dialog_text_show_v7 layout: a ConstraintLayout root holding two TextView children,
 * close and tip, and two EditText children, originText and transText. inflate creates the tree and
 * may attach it to a parent, then bind resolves the four ids in order. bind builds the instance
 * only when all four are present, and otherwise throws a NullPointerException with the name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextShowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Bound as EditText, so the view under origin_text must be an EditText or a subclass of it,
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final EditText originText;

  @NonNull
  public final TextView tip;

  @NonNull
  public final EditText transText;

  private TextShowDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull EditText originText, @NonNull TextView tip, @NonNull EditText transText) {
    this.rootView = rootView;
    this.close = close;
    this.originText = originText;
    this.tip = tip;
    this.transText = transText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so no layout params are built from the root's layout_
    // attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_show_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextShowDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // If both origin_text and trans_text are missing, origin_text is checked first and is the one
    // reported; trans_text is never looked up.
    missingId: {
      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.origin_text;
      EditText originText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.trans_text;
      EditText transText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (transText == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root class would be.
      return new TextShowDialogBinding((ConstraintLayout) rootView, close, originText, tip,
          transText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
