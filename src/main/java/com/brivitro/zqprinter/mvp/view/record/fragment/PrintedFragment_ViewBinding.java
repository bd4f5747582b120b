/*
 * Connects a PrintedFragment to the views of its inflated layout. The constructor finds each
 * required view by resource id, casts it into the fragment's field and gives six clickable views a
 * debounced listener that calls target.onViewClicked. It keeps those six views in private fields.
 * unbind later nulls the fragment's fields and detaches each stored listener, and it works only
 * once per binding.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.brivitro.print.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PrintedFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that is the signal that the binding is
     * finished.
     */
    private PrintedFragment target;

    /**
     * Views that got click listeners, remembered so unbind can clear them; named after their
     * resource ids.
     */
    private View view2131296782;
    private View view2131296795;
    private View view2131296773;
    private View view2131296397;
    private View view2131296349;
    private View view2131296727;

    @UiThread
    public PrintedFragment_ViewBinding(final PrintedFragment target, View source) {
        this.target = target;

        // Holds each clickable view between lookup, cast, storage for unbind, and listener
        // attachment.
        View view;
        target.labels = Utils.findRequiredViewAsType(source, 2131296588, "field 'labels'", LabelsView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll'", ScrollView.class);
        view = Utils.findRequiredView(source, 2131296782, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, 2131296782, "field 'search'", ImageView.class);
        view2131296782 = view;
        // Every clickable view shares onViewClicked, so the fragment branches on the clicked view.
        // Debouncing drops repeat taps that arrive too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shade = Utils.findRequiredViewAsType(source, 2131296806, "field 'shade'", RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131296795, "field 'select' and method 'onViewClicked'");
        target.select = Utils.castView(view, 2131296795, "field 'select'", TextView.class);
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.selectDate = Utils.findRequiredViewAsType(source, 2131296799, "field 'selectDate'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, 2131296479, "field 'editName'", EditText.class);
        view = Utils.findRequiredView(source, 2131296773, "field 'scan' and method 'onViewClicked'");
        target.scan = Utils.castView(view, 2131296773, "field 'scan'", ImageView.class);
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131296397, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, 2131296397, "field 'cancel'", TextView.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, 2131296751, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131296349, "field 'allSelect' and method 'onViewClicked'");
        target.allSelect = Utils.castView(view, 2131296349, "field 'allSelect'", CheckBox.class);
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, 2131297006, "field 'tvSelectNum'", TextView.class);
        // printAgain takes the place that allPrint has in the pending-orders binding; it is the
        // one clickable view unique to this binding.
        view = Utils.findRequiredView(source, 2131296727, "field 'printAgain' and method 'onViewClicked'");
        target.printAgain = Utils.castView(view, 2131296727, "field 'printAgain'", TextView.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Lookup-only views need no stored reference, because unbind has no listener to remove
        // from them.
        target.ptr = Utils.findRequiredViewAsType(source, 2131296740, "field 'ptr'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintedFragment target = this.target;
        // Guards against double unbinding: the first call nulls target, so a later one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view references so the discarded layout is not kept alive through
        // the fragment.
        target.labels = null;
        target.scroll = null;
        target.search = null;
        target.shade = null;
        target.select = null;
        target.selectDate = null;
        target.editName = null;
        target.scan = null;
        target.cancel = null;
        target.recycle = null;
        target.allSelect = null;
        target.tvSelectNum = null;
        target.printAgain = null;
        target.ptr = null;

        // Removes each listener, whose captured target refers to the fragment, then drops the
        // stored view.
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
    }
}
