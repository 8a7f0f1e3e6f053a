/*
 * Binds the fragment_chat layout: a ConstraintLayout root with a title bar, a refresh layout, a
 * RecyclerView, two mic icons, a text label, a button and a delete icon. The one-argument inflate
 * delegates to the three-argument form with no parent, and both end in bind. bind looks up each
 * required child in a fixed order and throws on the first one that is absent. The object only
 * keeps the references it found, in final fields set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.view.TitleBar;

public final class ChatFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final MaterialButton enButton;

    @NonNull
    public final ImageView enMic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final TextView zh;

    @NonNull
    public final ImageView zhMic;

    private ChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
            @NonNull MaterialButton enButton, @NonNull ImageView enMic,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar topBar, @NonNull TextView zh, @NonNull ImageView zhMic) {
        this.rootView = rootView;
        this.delete = delete;
        this.enButton = enButton;
        this.enMic = enMic;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.zh = zh;
        this.zhMic = zhMic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false returns the view detached, and no layout params from a parent are
        // applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so attaching happens only through the explicit addView;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break leaves id holding the first missing view's id, and the views after it are not
        // looked up.
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.en;
            // The field is named enButton but the layout id is en, so renaming either side means
            // updating this line to keep them matched.
            MaterialButton enButton = ViewBindings.findChildViewById(rootView, id);
            if (enButton == null) {
                break missingId;
            }

            id = R.id.en_mic;
            ImageView enMic = ViewBindings.findChildViewById(rootView, id);
            if (enMic == null) {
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

            id = R.id.zh;
            TextView zh = ViewBindings.findChildViewById(rootView, id);
            if (zh == null) {
                break missingId;
            }

            id = R.id.zh_mic;
            ImageView zhMic = ViewBindings.findChildViewById(rootView, id);
            if (zhMic == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind fails with ClassCastException if it is
            // handed a view of another type whose children carry all eight ids.
            return new ChatFragmentBinding((ConstraintLayout) rootView, delete, enButton, enMic,
                    recyclerView, refreshLayout, topBar, zh, zhMic);
        }
        // Converts the numeric id to its package:id/name resource name so the exception names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
