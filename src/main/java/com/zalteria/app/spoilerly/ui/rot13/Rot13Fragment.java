package com.zalteria.app.spoilerly.ui.rot13;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.m_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;

import app.zalteria.statelayout.StateLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalteria.app.spoirlerly.R;

import common.Rot13Contract;

import core.MenuClickListener;

import e.h_2;
import e.k_2;

import ext.EditTextExtensions;
import ext.EditorActionListener;
import ext.ViewExtensions;

import java.util.HashMap;

import rot13.CipherClickCollector;
import app.rot13.ClipboardLongClickListener;
import rot13.ContentChangeListener;
import rot13.EditorActionHandler;
import app.rot13.FetchTaskContentCoroutine;
import rot13.FocusChangeListener;
import rot13.Rot13Presenter;
import app.rot13.Rot13ViewModel;
import app.rot13.StateObserverCoroutine;

import u5.n_2;

import app.ads.internal.ab0;

/**
 * Screen where the user enters text and runs the ROT13 cipher; the presenter validates and the
 * view model produces the result.
 */
public final class Rot13Fragment extends m_2 implements Rot13Contract.ViewCallbacks {

    public ab0 binding;
    public final b5.b_2 viewModel;
    public final b5.b_2 helper;

    public Rot13Fragment() {
        final class ViewModelInitializer extends k5.i_2 implements j5.a_2 {
            @Override
            public Object b() {
                x_2 model = new y_2(Rot13Fragment.this.j0()).a(Rot13ViewModel.class);
                return (Rot13ViewModel) model;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // Both the view model and the presenter are created lazily on first access, after the
        // fragment is attached, because they need j0() and l0().
        viewModel = t.c_2.b(new ViewModelInitializer());
        final class PresenterInitializer extends k5.i_2 implements j5.a_2 {
            @Override
            public Object b() {
                return new Rot13Presenter(Rot13Fragment.this.l0());
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        helper = t.c_2.b(new PresenterInitializer());
    }

    public final Rot13Presenter getHelper() {
        return (Rot13Presenter) helper.getValue();
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rot13, container, false);
        // Look up every required child view; the id of the first missing one is reported
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) t.c_2.a(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.btn_rot13_cipher;
            MaterialButton cipherButton = (MaterialButton) t.c_2.a(view, R.id.btn_rot13_cipher);
            if (cipherButton != null) {
                missingId = R.id.ed_source_content;
                TextInputEditText sourceContent = (TextInputEditText) t.c_2.a(view, R.id.ed_source_content);
                if (sourceContent != null) {
                    missingId = R.id.main_scroll_view;
                    NestedScrollView scrollView = (NestedScrollView) t.c_2.a(view, R.id.main_scroll_view);
                    if (scrollView != null) {
                        missingId = R.id.state_layout_rot13;
                        StateLayout stateLayout = (StateLayout) t.c_2.a(view, R.id.state_layout_rot13);
                        if (stateLayout != null) {
                            missingId = R.id.til_source_content;
                            TextInputLayout sourceContentLayout = (TextInputLayout) t.c_2.a(view,
                                    R.id.til_source_content);
                            if (sourceContentLayout != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) t.c_2.a(view, R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.tv_cipher_label;
                                    TextView cipherLabel = (TextView) t.c_2.a(view, R.id.tv_cipher_label);
                                    if (cipherLabel != null) {
                                        missingId = R.id.tv_feature_summary;
                                        TextView featureSummary = (TextView) t.c_2.a(view, R.id.tv_feature_summary);
                                        if (featureSummary != null) {
                                            missingId = R.id.tv_target_content;
                                            MaterialTextView targetContent = (MaterialTextView) t.c_2.a(view,
                                                    R.id.tv_target_content);
                                            if (targetContent != null) {
                                                CoordinatorLayout root;
                                                binding = new ab0(root = (CoordinatorLayout) view, appBarLayout,
                                                        cipherButton, sourceContent, scrollView, stateLayout,
                                                        sourceContentLayout, toolbar, cipherLabel, featureSummary,
                                                        targetContent);
                                                // Returns only after every child is found; any
                                                // missing view ends in the NullPointerException
                                                // below.
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void S() {
        M = true;
        // The binding is cleared when the view is destroyed; it must not be used again until Q
        // runs.
        binding = null;
    }

    @Override
    public void c0(View view, Bundle savedInstanceState) {
        Rot13Contract presenter = getHelper();
        // The presenter reports back to this fragment, so the view must be set before any input
        // event reaches it.
        presenter.view = this;

        // Y is null outside the window between view creation and destruction, so the state
        // collection is tied to the view lifecycle.
        u0_2 viewLifecycleOwner = Y;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        h_2.c(k_2.e(viewLifecycleOwner), null, null, new StateObserverCoroutine(this, null), 3, null);

        ((MaterialToolbar) binding.i).n(R.menu.menu_rot13);
        ((MaterialToolbar) binding.i).setOnMenuItemClickListener(new MenuClickListener(this));

        TextView featureSummary = (TextView) binding.k;
        String sourceText = F(R.string.cipher_rot13_summary);
        // An empty or null summary string clears the text rather than parsing HTML; newer SDKs
        // take the compact-mode flag.
        featureSummary.setText(sourceText == null || sourceText.length() == 0 ? null
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(sourceText, Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(sourceText));
        // Without a movement method, links inside the HTML summary would not respond to taps.
        featureSummary.setMovementMethod(LinkMovementMethod.getInstance());

        TextInputEditText sourceContent = (TextInputEditText) binding.e;
        // Typing changes are passed through the debounced listener and reported to
        // ContentChangeListener.
        EditTextExtensions.addDebouncedTextListener(sourceContent, 0L, new ContentChangeListener(this), 1);
        EditText sourceEditor = (TextInputEditText) binding.e;
        EditorActionHandler actionHandler = new EditorActionHandler(this);
        sourceEditor.setOnEditorActionListener(new EditorActionListener(actionHandler));
        ((TextInputEditText) binding.e).setOnFocusChangeListener(new FocusChangeListener(this));

        MaterialButton cipherButton = (MaterialButton) binding.d;
        // Taps on the cipher button are throttled to one per 250 ms, so a double tap runs the
        // cipher once.
        u5.d_2 clicks = e.f_2.b(ViewExtensions.clicks(cipherButton), 250L);
        CipherClickCollector collector = new CipherClickCollector(this, null);
        e.f_2.d(new n_2(clicks, collector), s0.a_2.a());

        ((MaterialTextView) binding.l).setOnLongClickListener(new ClipboardLongClickListener(this));
    }

    @Override
    public void submitInput() {
        // String.valueOf turns a null editor text into "null" instead of throwing.
        String content = String.valueOf(((TextInputEditText) binding.e).getText());
        Rot13ViewModel model = (Rot13ViewModel) viewModel.getValue();
        // The conversion runs in the view model's scope, so it outlasts a view recreation.
        h_2.c(i.a_2.c(model), null, null, new FetchTaskContentCoroutine(model, content, null), 3, null);

        ((AppBarLayout) binding.c).setExpanded(false);
    }

    @Override
    public void showAssertions(HashMap<String, Rot13Contract.Assertion> assertionList) {
        Context context = l0();
        // Vibration happens whenever assertions arrive, even when none is for the content field.
        ViewExtensions.vibrate(context, null, 1);

        Rot13Contract.Assertion assertion = assertionList.get("FIELD_ROT13_CONTENT");
        if (assertion != null) {
            ((TextInputLayout) binding.h).setError(assertion.message);
            CharSequence message = assertion.message;
            // The field shakes only for a non-empty message; a null message also clears the
            // field's error.
            if (message != null && message.length() != 0) {
                TextInputLayout sourceContentLayout = (TextInputLayout) binding.h;
                ViewExtensions.shake(sourceContentLayout);
            }
        }
    }
}
