/*
 * View binding for a layout whose root is a ConstraintLayout, holding a fragment container and an
 * inner content ConstraintLayout; getRoot returns the root passed to the constructor.
 */
package phonelogin.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class LoginLayoutHolder implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout contentLayout;

    public LoginLayoutHolder(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
        this.contentLayout = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
