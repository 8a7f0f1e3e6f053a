/*
 * Holds the views of the page that shows an agreement in a web view: a toolbar with the back icon
 * and the tvWebTitle text, a progress bar, and the webContent frame. Each field is final and set
 * once by the constructor. getRoot returns the ConstraintLayout root.
 */
package phonelogin.ui;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_pl_web_client, the page that shows an agreement in a web view.
 */
public final class PlWebClientBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView back;
    public final ProgressBar progress;
    public final ConstraintLayout toolbar;
    public final AppCompatTextView tvWebTitle;
    public final FrameLayout webContent;

    public PlWebClientBinding(ConstraintLayout rootView, AppCompatImageView back, ProgressBar progress, ConstraintLayout toolbar, AppCompatTextView tvWebTitle, FrameLayout webContent) {
        this.rootView = rootView;
        this.back = back;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvWebTitle = tvWebTitle;
        this.webContent = webContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
