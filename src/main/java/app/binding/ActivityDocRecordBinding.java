/*
 * Maps the activity_doc_record layout onto typed fields, so callers can reach its ten child views
 * without looking them up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child in a fixed order and builds the instance only when every child is
 * found. bind can also be called directly on a view tree inflated elsewhere. Every field is final,
 * so an instance keeps the views it was built with.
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

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.view.EmptyView;
import com.tools.app.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDocRecordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given root to ConstraintLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteAll;

  @NonNull
  public final View deleteDivider;

  /**
   * A ConstraintLayout Group, which applies visibility to all the views it references as one unit,
   * so callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final MaterialButton deleteSelect;

  @NonNull
  public final TextView docTranslateWarning;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityDocRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteAll, @NonNull View deleteDivider, @NonNull Group deleteGroup,
      @NonNull MaterialButton deleteSelect, @NonNull TextView docTranslateWarning,
      @NonNull TextView edit, @NonNull EmptyView empty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.deleteDivider = deleteDivider;
    this.deleteGroup = deleteGroup;
    this.deleteSelect = deleteSelect;
    this.docTranslateWarning = docTranslateWarning;
    this.edit = edit;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes get no
    // LayoutParams from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root stays the inflated layout
    // itself and not the parent that an attaching inflate would return; parent still supplies
    // LayoutParams. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_doc_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before its lookup, so on a failed lookup it
    // still names the view that was not found.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.delete_all;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when no view has the id. The result is cast to the local's type, so a view of
      // another class with this id throws ClassCastException.
      MaterialButton deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.delete_divider;
      View deleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.delete_group;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.delete_select;
      MaterialButton deleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelect == null) {
        break missingId;
      }

      id = R.id.doc_translate_warning;
      TextView docTranslateWarning = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateWarning == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityDocRecordBinding((ConstraintLayout) rootView, deleteAll, deleteDivider,
          deleteGroup, deleteSelect, docTranslateWarning, edit, empty, recyclerView, refreshLayout,
          topBar);
    }
    // Example: if delete_all and delete_divider are found but delete_group is not, id still holds
    // R.id.delete_group, and the exception message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
