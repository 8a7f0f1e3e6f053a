/*
 * Holds typed references to the root and twenty-four child views of the main translate layout,
 * from the app bar and input box to the offline controls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every child by id in a fixed order and builds
 * the instance through the private constructor, so one missing id makes the whole binding fail.
 * Fields are public, final and set once, so callers read views straight from them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bxg.goldtrans.k1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tools.app.ui.view.LangBar;

/**
 * 对应 fragment_main3 布局的 View Binding 类
 */
public final class TranslateMainBinding2 implements ViewBinding {

    /**
     * This is the same view object passed to bind, cast to ConstraintLayout there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    /**
     * Typed as a plain View; this is the only child that bind does not cast, so any view type with
     * the bg id is accepted.
     */
    @NonNull
    public final View background;
    @NonNull
    public final ImageView camera;
    @NonNull
    public final TextView chat;
    /**
     * Found through an id from com.mobile.auth.R, as is title.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView doc;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView inputClear;
    @NonNull
    public final LangBar langBar;
    @NonNull
    public final ImageView mic;
    @NonNull
    public final TextView offlineDownload;
    @NonNull
    public final ImageView offlineIcon;
    @NonNull
    public final ConstraintLayout offlineLayout;
    @NonNull
    public final SwitchMaterial offlineSwitch;
    @NonNull
    public final TextView offlineTitle;
    @NonNull
    public final TextView phrase;
    @NonNull
    public final TextView pic;
    @NonNull
    public final TextView realtime;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final TextView startTranslate;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView toHistory;
    @NonNull
    public final ImageView vipCard;

    /**
     * Private, so bind is the only way to build an instance. Arguments follow the field order, and
     * swapping two of the same type, such as two TextViews, would compile but bind the wrong
     * views.
     */
    private TranslateMainBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull View background,
            @NonNull ImageView camera,
            @NonNull TextView chat,
            @NonNull CoordinatorLayout coordinator,
            @NonNull TextView doc,
            @NonNull EditText input,
            @NonNull TextView inputClear,
            @NonNull LangBar langBar,
            @NonNull ImageView mic,
            @NonNull TextView offlineDownload,
            @NonNull ImageView offlineIcon,
            @NonNull ConstraintLayout offlineLayout,
            @NonNull SwitchMaterial offlineSwitch,
            @NonNull TextView offlineTitle,
            @NonNull TextView phrase,
            @NonNull TextView pic,
            @NonNull TextView realtime,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView setting,
            @NonNull TextView startTranslate,
            @NonNull TextView title,
            @NonNull TextView toHistory,
            @NonNull ImageView vipCard) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.background = background;
        this.camera = camera;
        this.chat = chat;
        this.coordinator = coordinator;
        this.doc = doc;
        this.input = input;
        this.inputClear = inputClear;
        this.langBar = langBar;
        this.mic = mic;
        this.offlineDownload = offlineDownload;
        this.offlineIcon = offlineIcon;
        this.offlineLayout = offlineLayout;
        this.offlineSwitch = offlineSwitch;
        this.offlineTitle = offlineTitle;
        this.phrase = phrase;
        this.pic = pic;
        this.realtime = realtime;
        this.recyclerView = recyclerView;
        this.setting = setting;
        this.startTranslate = startTranslate;
        this.title = title;
        this.toHistory = toHistory;
        this.vipCard = vipCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslateMainBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root's layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateMainBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so bind receives the layout root, then adds it by hand when
        // asked; inflate with attach true would return the parent instead. A true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_main3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslateMainBinding2 bind(@NonNull View view) {
        // Assigned before each lookup so that, when findChildViewById returns null, the break
        // leaves id naming that exact view. Lookups run in alphabetical order of id name, and only
        // the first missing one is reported. Example: if app_bar, bg and camera are found but chat
        // is missing, id is R.id.chat and the remaining twenty lookups are skipped.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) break missingId;

            id = R.id.bg;
            // No cast here, so this lookup fails only when the bg id is absent.
            View background = ViewBindings.findChildViewById(view, id);
            if (background == null) break missingId;

            id = R.id.camera;
            ImageView camera = (ImageView) ViewBindings.findChildViewById(view, id);
            if (camera == null) break missingId;

            id = R.id.chat;
            TextView chat = (TextView) ViewBindings.findChildViewById(view, id);
            if (chat == null) break missingId;

            // This id is taken from com.mobile.auth.R rather than the app's R. The layout's
            // coordinator must carry an id with that same value for the lookup to succeed.
            id = com.mobile.auth.R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
            if (coordinator == null) break missingId;

            id = R.id.doc;
            TextView doc = (TextView) ViewBindings.findChildViewById(view, id);
            if (doc == null) break missingId;

            id = R.id.input;
            EditText input = (EditText) ViewBindings.findChildViewById(view, id);
            if (input == null) break missingId;

            id = R.id.input_clear;
            TextView inputClear = (TextView) ViewBindings.findChildViewById(view, id);
            if (inputClear == null) break missingId;

            id = R.id.lang_bar;
            LangBar langBar = (LangBar) ViewBindings.findChildViewById(view, id);
            if (langBar == null) break missingId;

            id = R.id.mic;
            ImageView mic = (ImageView) ViewBindings.findChildViewById(view, id);
            if (mic == null) break missingId;

            id = R.id.offline_download;
            TextView offlineDownload = (TextView) ViewBindings.findChildViewById(view, id);
            if (offlineDownload == null) break missingId;

            id = R.id.offline_icon;
            ImageView offlineIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (offlineIcon == null) break missingId;

            id = R.id.offline_layout;
            // Like the root, this child is expected to be a ConstraintLayout; any other type
            // throws ClassCastException before the null check.
            ConstraintLayout offlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (offlineLayout == null) break missingId;

            id = R.id.offline_switch;
            // SwitchMaterial comes from the Material Components library, so the layout must
            // declare that class or a subclass for the cast to hold.
            SwitchMaterial offlineSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
            if (offlineSwitch == null) break missingId;

            id = R.id.offline_title;
            TextView offlineTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (offlineTitle == null) break missingId;

            id = R.id.phrase;
            TextView phrase = (TextView) ViewBindings.findChildViewById(view, id);
            if (phrase == null) break missingId;

            id = R.id.pic;
            TextView pic = (TextView) ViewBindings.findChildViewById(view, id);
            if (pic == null) break missingId;

            id = R.id.realtime;
            TextView realtime = (TextView) ViewBindings.findChildViewById(view, id);
            if (realtime == null) break missingId;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.setting;
            ImageView setting = (ImageView) ViewBindings.findChildViewById(view, id);
            if (setting == null) break missingId;

            id = R.id.start_translate;
            TextView startTranslate = (TextView) ViewBindings.findChildViewById(view, id);
            if (startTranslate == null) break missingId;

            // Also resolved from com.mobile.auth.R, like coordinator.
            id = com.mobile.auth.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;

            id = R.id.to_history;
            TextView toHistory = (TextView) ViewBindings.findChildViewById(view, id);
            if (toHistory == null) break missingId;

            id = R.id.vip_card;
            ImageView vipCard = (ImageView) ViewBindings.findChildViewById(view, id);
            if (vipCard == null) break missingId;

            // The root cast throws ClassCastException if the root of fragment_main3 is not a
            // ConstraintLayout; all twenty-four children are known to be non-null here.
            return new TranslateMainBinding2(
                    (ConstraintLayout) view,
                    appBar,
                    background,
                    camera,
                    chat,
                    coordinator,
                    doc,
                    input,
                    inputClear,
                    langBar,
                    mic,
                    offlineDownload,
                    offlineIcon,
                    offlineLayout,
                    offlineSwitch,
                    offlineTitle,
                    phrase,
                    pic,
                    realtime,
                    recyclerView,
                    setting,
                    startTranslate,
                    title,
                    toHistory,
                    vipCard
            );
        }
        // Only reached through a break. The String reuses the label's name, which Java allows
        // because labels have their own namespace. getResourceName expands the failing id into a
        // readable resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
