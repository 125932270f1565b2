/*
 * Base fragment for screens backed by a view binding. onAttach keeps the context, and onCreateView
 * registers a back-press callback and returns the root of whatever getBinding supplies. Subclasses
 * choose what back does through onBackPressedAction.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {

    public Context ctx;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        // Bound to the view lifecycle, the callback is removed when the view is destroyed. Created
        // enabled, it takes every back press while the view exists, so the activity's default back
        // handling does not run.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedAction();
            }
        });

        View view = getBinding().getRoot();

        return view;
    }



    public final Context requireHostContext() {
        if (this.ctx != null) {
            return this.ctx;
        } else {
            // Reached only before onAttach. The Kotlin helper throws, so the following throw null
            // never executes.
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    public abstract B getBinding();

    /** The attached context, as the Java tasks read it (requireHostContext). */
    public final Context getCtx() {
        return requireHostContext();
    }

    public abstract void onBackPressedAction();
}
