/*
 * Screen where the user enters text and submits it. The text is handed as a
 * FetchTaskContentCoroutine to an activity-scoped Rot13ViewModel, whose state is collected by
 * StateObserverCoroutine in the view's lifecycle scope. A lazily built Rot13Presenter receives
 * this fragment as its view and can call back showAssertions or submitInput through
 * Rot13Contract.ViewCallbacks. In onViewCreated, text changes, editor actions, focus changes,
 * debounced button clicks, menu clicks and long clicks on the output are wired to separate
 * listener objects that take this fragment. The binding is assembled by hand in onCreateView and
 * is valid only until onDestroyView.
 */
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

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

import ext.EditorActionListener;
import ext.TextDebounceExt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rot13.CipherClickCollector;
import app.rot13.ClipboardLongClickListener;
import rot13.ContentChangeListener;
import rot13.EditorActionHandler;
import app.rot13.FetchTaskContentCoroutine;
import rot13.FocusChangeListener;
import rot13.Rot13Presenter;
import app.rot13.Rot13ViewModel;
import app.rot13.StateObserverCoroutine;

import com.zalteria.app.spoirlerly.databinding.Rot13Binding;

import ui.ext.PromptExtKt;

import util.ViewUtils;

public final class Rot13Fragment extends Fragment implements Rot13Contract.ViewCallbacks {

    /**
     * Non-null only between onCreateView and onDestroyView; every use in the callbacks below
     * assumes the view exists.
     */
    public Rot13Binding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    public final Lazy<Rot13ViewModel> viewModel;
    public final Lazy<Rot13Presenter> helper;

    public Rot13Fragment() {
        final class ViewModelInitializer implements Function0<Rot13ViewModel> {
            @Override
            public Rot13ViewModel invoke() {
                return new ViewModelProvider(Rot13Fragment.this.requireActivity()).get(Rot13ViewModel.class);
            }
        }
        // Both the view model and the presenter are created lazily on first access, after the
        // fragment is attached, because they need requireActivity() and requireContext().
        viewModel = ViewUtils.lazyValue(new ViewModelInitializer());
        final class PresenterInitializer implements Function0<Rot13Presenter> {
            @Override
            public Rot13Presenter invoke() {
                return new Rot13Presenter(Rot13Fragment.this.requireContext());
            }
        }
        helper = ViewUtils.lazyValue(new PresenterInitializer());
    }

    /**
     * The first call creates the presenter with requireContext(), so it must happen while the
     * fragment is attached.
     */
    public final Rot13Presenter getHelper() {
        return helper.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_rot13, container, false);
        // Look up every required child view; the id of the first missing one is reported
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.btn_rot13_cipher;
            MaterialButton cipherButton = (MaterialButton) ViewUtils.findChildViewById(view, R.id.btn_rot13_cipher);
            if (cipherButton != null) {
                missingId = R.id.ed_source_content;
                TextInputEditText sourceContent = (TextInputEditText) ViewUtils.findChildViewById(view, R.id.ed_source_content);
                if (sourceContent != null) {
                    missingId = R.id.main_scroll_view;
                    NestedScrollView scrollView = (NestedScrollView) ViewUtils.findChildViewById(view, R.id.main_scroll_view);
                    if (scrollView != null) {
                        missingId = R.id.state_layout_rot13;
                        StateLayout stateLayout = (StateLayout) ViewUtils.findChildViewById(view, R.id.state_layout_rot13);
                        if (stateLayout != null) {
                            missingId = R.id.til_source_content;
                            TextInputLayout sourceContentLayout = (TextInputLayout) ViewUtils.findChildViewById(view,
                                    R.id.til_source_content);
                            if (sourceContentLayout != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.tv_cipher_label;
                                    TextView cipherLabel = (TextView) ViewUtils.findChildViewById(view, R.id.tv_cipher_label);
                                    if (cipherLabel != null) {
                                        missingId = R.id.tv_feature_summary;
                                        TextView featureSummary = (TextView) ViewUtils.findChildViewById(view, R.id.tv_feature_summary);
                                        if (featureSummary != null) {
                                            missingId = R.id.tv_target_content;
                                            MaterialTextView targetContent = (MaterialTextView) ViewUtils.findChildViewById(view,
                                                    R.id.tv_target_content);
                                            if (targetContent != null) {
                                                CoordinatorLayout root;
                                                // The layout root is cast to CoordinatorLayout, so
                                                // inflating a layout with a different root type
                                                // throws ClassCastException here.
                                                binding = new Rot13Binding(root = (CoordinatorLayout) view, appBarLayout,
                                                        cipherButton, sourceContent, scrollView, stateLayout,
                                                        sourceContentLayout, toolbar, cipherLabel, featureSummary,
                                                        targetContent);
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
        // For example, if the toolbar is absent, missingId was last set to R.id.toolbar, and the
        // message ends with that id's full resource name in the "package:type/entry" form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared when the view is destroyed; it must not be used again until onCreateView
        // runs.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter gets its view reference before any listener is wired, so callbacks
        // triggered by those listeners can reach this fragment.
        Rot13Contract presenter = getHelper();
        presenter.view = this;

        // The view's lifecycle owner exists only between view creation and destruction, so the
        // state collection is tied to the view lifecycle.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new StateObserverCoroutine(this).run(continuation));

        // The menu is inflated on each view creation, which matches the toolbar being new each
        // time.
        binding.toolbar.inflateMenu(R.menu.menu_rot13);
        binding.toolbar.setOnMenuItemClickListener(new MenuClickListener(this));

        TextView featureSummary = binding.tvFeatureSummary;
        String sourceText = getString(R.string.cipher_rot13_summary);
        // An empty or null summary string leaves the view without text. On API 24 and up, the
        // compact HTML mode is used; older versions use the one-argument fromHtml.
        featureSummary.setText(sourceText == null || sourceText.length() == 0 ? null
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(sourceText, Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(sourceText));
        // Without a LinkMovementMethod, links in the HTML summary would show but not respond to
        // taps.
        featureSummary.setMovementMethod(LinkMovementMethod.getInstance());

        TextInputEditText sourceContent = binding.edSourceContent;
        // The debounce delay passed here is 0, so ContentChangeListener gets every change without
        // waiting.
        TextDebounceExt.bind(sourceContent, 0L, new ContentChangeListener(this));
        EditText sourceEditor = binding.edSourceContent;
        EditorActionHandler actionHandler = new EditorActionHandler(this);
        // EditorActionListener adapts EditorActionHandler to the platform editor-action callback.
        sourceEditor.setOnEditorActionListener(new EditorActionListener(actionHandler));
        binding.edSourceContent.setOnFocusChangeListener(new FocusChangeListener(this));

        MaterialButton cipherButton = binding.btnRot13Cipher;
        // Taps closer than 250 ms collapse into one emission. For example, taps at 0 ms and 100 ms
        // give a single emission at 350 ms.
        Flow<kotlin.Unit> clicks = FlowKt.debounce(PromptExtKt.clicks(cipherButton), 250L);
        CipherClickCollector collector = new CipherClickCollector(this);
        // Collected in the view lifecycle scope, so click handling stops when the view is
        // destroyed.
        FlowKt.launchIn(FlowKt.onEach(clicks, collector), LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));

        // A long click on the output view is handled by ClipboardLongClickListener.
        binding.outputText.setOnLongClickListener(new ClipboardLongClickListener(this));
    }

    @Override
    public void submitInput() {
        // String.valueOf turns the Editable into a plain String; a null Editable would become the
        // text "null".
        String content = String.valueOf(binding.edSourceContent.getText());
        Rot13ViewModel model = viewModel.getValue();
        // Launched in the view model's scope, not the view's, so the work keeps running if the
        // view is destroyed before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchTaskContentCoroutine(model, content).run(continuation));

        // Collapses the app bar after each submit.
        binding.appBarLayout.setExpanded(false);
    }

    @Override
    public void showAssertions(HashMap<String, Rot13Contract.Assertion> assertionList) {
        Context context = requireContext();
        // The device vibrates on every call, even when the map has no entry for the content field.
        PromptExtKt.vibrate(context);

        // Only the "FIELD_ROT13_CONTENT" entry is read; any other keys in the map are ignored.
        Rot13Contract.Assertion assertion = assertionList.get("FIELD_ROT13_CONTENT");
        if (assertion != null) {
            // A null message clears the field's error. The shake runs only for a non-empty
            // message, so an assertion with an empty message clears the error without shaking.
            binding.tilSourceContent.setError(assertion.message);
            CharSequence message = assertion.message;
            if (message != null && message.length() != 0) {
                TextInputLayout sourceContentLayout = binding.tilSourceContent;
                PromptExtKt.shake(sourceContentLayout);
            }
        }
    }
}
