/*
 * Builds a Material alert dialog reporting a failed request or display, with entry, retry and
 * cancel buttons. Callers create it through newInstance(type), which stores the type in the
 * arguments; onCreateDialog reads it lazily, sets the title and message, and hides whichever of
 * entry or retry does not fit that type. Each button dismisses the fragment and then calls the
 * matching method on the TipsListener given to setListener, which stays the empty listener until
 * replaced. Touch-outside cancelling is off and the back key is consumed so neither closes the
 * dialog.
 */
package wang.tidy.moba.cmp.ui;

import wang.tidy.wifi.toolx.libs.ViewUtilsKt;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import wang.tidy.wifi.toolx.libs.DialogTipsBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.StringIds;
import wang.tidy.wifi.toolx.libs.TipsListener;

/**
 * 请求或展示出错时的提示弹框
 */
public final class TipsDialogFragment extends DialogFragment {
    public static final Companion Companion;
    public static final String KEY_TIPS_TYPE;
    public static final int TYPE_REQUEST_ENTRY;
    public static final int TYPE_REQUEST_RETRY;
    public static final int TYPE_SHOW_ERROR;

    /**
     * Inflated on the first getBinding call, inside onCreateDialog, and reused for every later
     * access.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInit());
    /**
     * Resolved once from the arguments; later changes to the arguments are not seen.
     */
    public final Lazy tipsType = LazyKt.lazy(new TipsTypeInit());
    /**
     * Lives only in this instance, not in the arguments, so a fragment rebuilt from its arguments
     * starts again with the empty listener.
     */
    public TipsListener listener = new EmptyTipsListener();

    static {
        // Static initialisers run in textual order, so defaultType below reads Companion and
        // TYPE_SHOW_ERROR only after this block; placed above it, Companion would still be null
        // and the call would fail.
        Companion = new Companion(null);
        TYPE_REQUEST_RETRY = 1;
        TYPE_REQUEST_ENTRY = 2;
        TYPE_SHOW_ERROR = 3;
        KEY_TIPS_TYPE = "TIPS_TYPE";
    }

    /** The companion's default type and factory under the names the Kotlin callers use. */
    public static final int defaultType = Companion.getDefaultType();

    /**
     * Static entry point for Java callers; same as Companion.newInstance.
     */
    public static TipsDialogFragment newInstance(int type) {
        return Companion.newInstance(type);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Click listeners are wired before the type branch, so even a button hidden below keeps
        // its handler.
        getBinding().entryBtn.setOnClickListener(view -> onEntryClicked(TipsDialogFragment.this, view));
        getBinding().retryBtn.setOnClickListener(view -> onRetryClicked(TipsDialogFragment.this, view));
        getBinding().cancelBtn.setOnClickListener(view -> onCancelClicked(TipsDialogFragment.this, view));
        // Example: type 1 gives the request-error title with the retry message and hides entry;
        // type 2 hides retry; type 3 gives the show-error title and hides entry; any other value
        // matches no branch, leaving the layout's own texts and all three buttons shown.
        int type = getTipsType();
        if (type == TYPE_REQUEST_RETRY) {
            getBinding().titleText.setText(getString(StringIds.app_cpm_request_error));
            getBinding().messageText.setText(getString(StringIds.app_cpm_error_retry));
            MaterialButton entryBtn = getBinding().entryBtn;
            Intrinsics.checkNotNullExpressionValue(entryBtn, "entryBtn");
            entryBtn.setVisibility(View.GONE);
        } else if (type == TYPE_REQUEST_ENTRY) {
            getBinding().titleText.setText(getString(StringIds.app_cpm_request_error));
            getBinding().messageText.setText(getString(StringIds.app_cpm_error_entry));
            MaterialButton retryBtn = getBinding().retryBtn;
            Intrinsics.checkNotNullExpressionValue(retryBtn, "retryBtn");
            retryBtn.setVisibility(View.GONE);
        } else if (type == TYPE_SHOW_ERROR) {
            getBinding().titleText.setText(getString(StringIds.app_cpm_show_error));
            getBinding().messageText.setText(getString(StringIds.app_cpm_error_retry));
            MaterialButton entryBtn = getBinding().entryBtn;
            Intrinsics.checkNotNullExpressionValue(entryBtn, "entryBtn");
            entryBtn.setVisibility(View.GONE);
        }
        // Built with setCancelable(false) around the binding's root, so the layout inflated once
        // above becomes the dialog body.
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext()).setView(getBinding().getRoot()).setCancelable(false).create();
        // Turned off explicitly so a tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        // isBackKey returns true for both the down and the up events of the back key, consuming
        // them before the dialog's default back handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> isBackKey(dialogInterface, keyCode, event));
        dialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        // getWindow can be null, hence the guard.
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width, height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "apply(...)");
        return dialog;
    }

    public final DialogTipsBinding getBinding() {
        return (DialogTipsBinding) binding.getValue();
    }

    public final int getTipsType() {
        return ((Number) tipsType.getValue()).intValue();
    }

    public final void initViews() {
    }

    public final void setListener(TipsListener listener) {
        // A null listener throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getDefaultType() {
            // Resolves to TYPE_SHOW_ERROR, 3.
            return TipsDialogFragment.getShowErrorType();
        }

        public final TipsDialogFragment newInstance(int type) {
            TipsDialogFragment fragment = new TipsDialogFragment();
            Bundle bundle = new Bundle();
            // Stored under "TIPS_TYPE", the key TipsTypeInit reads back.
            bundle.putInt(TipsDialogFragment.getTipsTypeKey(), type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final boolean isBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Ignores the event's action, so every back-key event is treated as handled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public static final void onCancelClicked(TipsDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dismisses first, then calls onExit on whichever listener is set at the moment of the
        // click.
        fragment.dismiss();
        TipsListener tipsListener = fragment.listener;
        tipsListener.onExit();
    }

    public static final void onDialogShow(DialogInterface dialogInterface) {
    }

    public static final void onEntryClicked(TipsDialogFragment fragment, View view) {
        // Same sequence as cancel, reporting onEntry.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        TipsListener tipsListener = fragment.listener;
        tipsListener.onEntry();
    }

    public static final void onRetryClicked(TipsDialogFragment fragment, View view) {
        // Same sequence as cancel, reporting onRetry.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        TipsListener tipsListener = fragment.listener;
        tipsListener.onRetry();
    }

    public static final String getTipsTypeKey() {
        return KEY_TIPS_TYPE;
    }

    public static final int getShowErrorType() {
        return TYPE_SHOW_ERROR;
    }

    private final class BindingInit extends Lambda implements Function0 {
        BindingInit() {
            super(0);
        }

        @Override
        public final DialogTipsBinding invoke() {
            // Uses the fragment's layout inflater with no parent; the dialog takes the root
            // through setView.
            DialogTipsBinding inflated = DialogTipsBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return inflated;
        }
    }

    private final class TipsTypeInit extends Lambda implements Function0 {
        TipsTypeInit() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            BaseBundle arguments = getArguments();
            // No arguments or no stored type both fall back to the default, 3, so the dialog then
            // shows the display-error texts.
            return arguments != null ? arguments.getInt(TipsDialogFragment.getTipsTypeKey(), Companion.getDefaultType()) : Companion.getDefaultType();
        }
    }
}
