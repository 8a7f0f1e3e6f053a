/*
 * Holds typed references to the root and eight child views of R.layout.activity_realtime,
 * including the custom LangBar and SoundWaveView widgets. The inflate methods create the view tree
 * and pass it to bind, which finds every child and then builds the binding. A missing child aborts
 * with an exception naming its ID, and getRoot returns the root that was bound.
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
import com.tools.app.v7ui.view.LangBar;
import com.tools.app.v7ui.view.SoundWaveView;

public final class ActivityRealtimeBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LangBar langBar;
    @NonNull
    public final ImageView mic;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTips;
    /**
     * Typed as a plain View, so bind looks it up without a cast; its field name matches its ID,
     * R.id.view2.
     */
    @NonNull
    public final View view2;
    @NonNull
    public final SoundWaveView wave;

    private ActivityRealtimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull LangBar langBar, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull TextView tvState, @NonNull TextView tvTips, @NonNull View view2, @NonNull SoundWaveView wave) {
        this.rootView = rootView;
        this.close = close;
        this.langBar = langBar;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.tvState = tvState;
        this.tvTips = tvTips;
        this.view2 = view2;
        this.wave = wave;
    }

    /**
     * Looks up close, lang_bar, mic, recycler_view, tv_state, tv_tips, view2 and wave in that
     * order, storing each ID in n first. The first null result drops to the throw with n still set
     * to that ID. For example, a layout lacking tv_tips reports :id/tv_tips even if wave is also
     * absent. A found view of the wrong class causes ClassCastException at its cast, and this
     * includes the two custom widget types.
     */
    @NonNull
    public static ActivityRealtimeBinding bind(@NonNull View view) {
        int n = R.id.close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n = R.id.lang_bar;
            LangBar langBar = (LangBar) ViewBindings.findChildViewById(view, n);
            if (langBar != null) {
                n = R.id.mic;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, n);
                if (imageView2 != null) {
                    n = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                    if (recyclerView != null) {
                        n = R.id.tv_state;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView != null) {
                            n = R.id.tv_tips;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
                            if (textView2 != null) {
                                n = R.id.view2;
                                View view2 = ViewBindings.findChildViewById(view, n);
                                if (view2 != null) {
                                    n = R.id.wave;
                                    SoundWaveView soundWaveView = (SoundWaveView) ViewBindings.findChildViewById(view, n);
                                    if (soundWaveView != null) {
                                        return new ActivityRealtimeBinding((ConstraintLayout)view, imageView, langBar, imageView2, recyclerView, textView, textView2, view2, soundWaveView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shortcut with no parent, so the root gets no LayoutParams from a parent at inflation.
     */
    @NonNull
    public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivityRealtimeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout's own root. It then attaches
     * that root manually when bl is true, which needs a non-null viewGroup.
     */
    @NonNull
    public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.activity_realtime, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ActivityRealtimeBinding.bind(view);
    }

    /**
     * Returns the root stored by bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
