/*
 * Connects OrderSumActivity to its layout. bind looks up four required views in source, casts each
 * into the matching public field of the target, and attaches a click handler to the date label.
 * unbind clears the same four fields. The quoted strings only name each lookup in the error raised
 * when a required view is missing.
 */
package com.rennolio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennolio.pospal.R;

public class OrderSumActivity$$ViewBinder<T extends OrderSumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_qty_tv, "field 'totalQtyTv'");
    target.totalQtyTv = finder.castView(view, R.id.total_qty_tv, "field 'totalQtyTv'");
    view = finder.findRequiredView(source, R.id.finish_qty_tv, "field 'finishQtyTv'");
    target.finishQtyTv = finder.castView(view, R.id.finish_qty_tv, "field 'finishQtyTv'");
    view = finder.findRequiredView(source, R.id.cancel_qty_tv, "field 'cancelQtyTv'");
    target.cancelQtyTv = finder.castView(view, R.id.cancel_qty_tv, "field 'cancelQtyTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onViewClicked'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.totalQtyTv = null;
    target.finishQtyTv = null;
    target.cancelQtyTv = null;
    target.dateTv = null;
  }
}
