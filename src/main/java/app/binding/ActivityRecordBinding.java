/*
 * Holds typed references to nine child views of the activity_record layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a tree inflated elsewhere. It looks up each required child by ID, casts it to
 * its field type and only then calls the private constructor, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.view.EmptyView;
import com.tools.app.view.TitleBar;

/**
 * ViewBinding for the {@code activity_record.xml} layout.
 */
public final class ActivityRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addFavoriteButton;

    @NonNull
    public final View deleteDivider;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so setting
     * visibility on this one field can show or hide several views at once.
     */
    @NonNull
    public final Group deleteGroup;

    @NonNull
    public final MaterialButton deleteSelectButton;

    @NonNull
    public final TextView editText;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar topBar;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivityRecordBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton addFavoriteButton,
                                  @NonNull View deleteDivider,
                                  @NonNull Group deleteGroup,
                                  @NonNull MaterialButton deleteSelectButton,
                                  @NonNull TextView editText,
                                  @NonNull EmptyView emptyView,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull TitleBar topBar) {
        this.rootView = rootView;
        this.addFavoriteButton = addFavoriteButton;
        this.deleteDivider = deleteDivider;
        this.deleteGroup = deleteGroup;
        this.deleteSelectButton = deleteSelectButton;
        this.editText = editText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout params derived
     * from a container.
     */
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent; parent, when given, only supplies the root's layout params, and any attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_record, parent, false);
        // parent must be non-null when attachToParent is true, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the ID of the
        // lookup that failed.
        int id;
        // Each step sets id, searches rootView for that ID and breaks out at the first null, so
        // the lookup order decides which absent view gets reported.
        missingId:
        {
            id = R.id.add_favorite;
            // A view under this ID that is not a MaterialButton throws ClassCastException instead
            // of taking the break path.
            MaterialButton addFavoriteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (addFavoriteButton == null) { break missingId; }

            id = R.id.delete_divider;
            View deleteDivider = ViewBindings.findChildViewById(rootView, id);
            if (deleteDivider == null) { break missingId; }

            id = R.id.delete_group;
            Group deleteGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (deleteGroup == null) { break missingId; }

            id = R.id.delete_select;
            MaterialButton deleteSelectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteSelectButton == null) { break missingId; }

            id = R.id.edit;
            TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) { break missingId; }

            id = R.id.empty;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) { break missingId; }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) { break missingId; }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) { break missingId; }

            id = R.id.top_bar;
            TitleBar topBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) { break missingId; }

            // Reached only when all nine lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ActivityRecordBinding((ConstraintLayout) rootView, addFavoriteButton,
                deleteDivider, deleteGroup, deleteSelectButton, editText, emptyView,
                recyclerView, refreshLayout, topBar);
        }
        // Example: if add_favorite is found but delete_divider is not, id still equals
        // R.id.delete_divider, so the message carries that resource's full name; getResourceName
        // throws Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
