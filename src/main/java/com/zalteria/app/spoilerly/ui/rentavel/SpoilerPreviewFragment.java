/*
 * Shows a bottom sheet with a toolbar and a text view for previewing the spoiler built on the form
 * screen. It obtains the same activity-scoped SpoilerViewModel as the form, whose options the form
 * sets before navigating here. Once the view exists it starts two coroutines: setupObservers on
 * this fragment in the view lifecycle scope, and fetchTaskContent on the ViewModel in the
 * ViewModel's own scope. Toolbar menu taps go to PreviewMenuListener.
 */
package com.zalteria.app.spoilerly.ui.rentavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalteria.app.spoirlerly.databinding.SpoilerPreviewBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.rentavel.tasks.FetchTaskContentCoroutineKt;
import app.rentavel.tasks.SetupObserversCoroutineKt;
import app.rentavel.tasks.SpoilerViewModel;

import listener.PreviewMenuListener;

import util.ViewUtils;

public final class SpoilerPreviewFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SpoilerPreviewBinding binding;

    public final Lazy<SpoilerViewModel> viewModel = ViewUtils.lazyValue(new Function0<SpoilerViewModel>() {
        @Override
        public SpoilerViewModel invoke() {
            // Scoped to the activity, so this returns the instance whose options SpoilerFragment
            // set in goToPreview.
            ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SpoilerViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lerViewModel::class.java)");
            return (SpoilerViewModel) viewModel;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int id = com.zalteria.app.spoirlerly.R.layout.fragment_spoiler_preview;
        // Same lookup pattern as the form: i is overwritten before each lookup, so if
        // tv_spoiler_preview is missing, its id names it in the error below.
        View view = inflater.inflate(id, container, false);
        int i = com.zalteria.app.spoirlerly.R.id.toolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildViewById(view, i);

        if (materialToolbar != null) {
            i = com.zalteria.app.spoirlerly.R.id.tv_spoiler_preview;
            MaterialTextView materialTextView = (MaterialTextView) ViewUtils.findChildViewById(view, i);

            if (materialTextView != null) {
                binding = new SpoilerPreviewBinding((LinearLayout) view, materialToolbar, materialTextView);
                Intrinsics.checkNotNull(binding);

                // The menu is inflated on the toolbar before the listener is attached, and
                // PreviewMenuListener receives this fragment itself.
                materialToolbar.inflateMenu(com.zalteria.app.spoirlerly.R.menu.menu_preview);
                SpoilerPreviewBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                MaterialToolbar toolbar2 = (MaterialToolbar) binding.toolbar;
                toolbar2.setOnMenuItemClickListener(new PreviewMenuListener(this));

                binding = this.binding;
                Intrinsics.checkNotNull(binding);

                LinearLayout root = (LinearLayout) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }

        // Reached only when the toolbar or the preview text view was not found.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        // Launched in the view lifecycle scope, so the observers stop together with the view
        // rather than with the fragment.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetupObserversCoroutineKt.setupObservers(this, continuation));

        SpoilerViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Launched in the ViewModel's scope, so the fetch outlives the sheet's view and ends only
        // when that scope is cancelled; each onViewCreated starts another fetch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchTaskContentCoroutineKt.fetchTaskContent(viewModel, continuation));
    }

    @Override
    public int getTheme() {
        // Supplies the style the bottom sheet dialog is built with.
        return com.zalteria.app.spoirlerly.R.style.BottomSheetMenuTheme;
    }

    public final SpoilerViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy once the view is destroyed, while the fragment itself may
        // still be held.
        binding = null;
    }
}
