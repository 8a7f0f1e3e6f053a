/*
 * Wraps the pdf_fragment layout, whose only bound child is the PDFView reader, so calling code can
 * reach it as a typed field. Both inflate overloads end in bind, which looks up reader and throws
 * naming its ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bxg.goldtrans.k1.R;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * pdf reader view
   */
  @NonNull
  public final PDFView reader;

  private PdfFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView reader) {
    this.rootView = rootView;
    this.reader = reader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and nothing attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFragmentBinding bind(@NonNull View rootView) {
    // A missing reader view breaks out to the error.
    int id;
    missingId: {
      id = R.id.reader;
      PDFView reader = ViewBindings.findChildViewById(rootView, id);
      if (reader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when reader exists.
      return new PdfFragmentBinding((ConstraintLayout) rootView, reader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
