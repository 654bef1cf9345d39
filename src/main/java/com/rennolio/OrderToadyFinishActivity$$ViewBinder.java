/*
 * Connects OrderToadyFinishActivity to its layout. bind finds four required views in source and
 * casts each into the matching target field: the order list, the empty-state panel and the two
 * summary labels. unbind sets the same fields back to null. No click handlers are attached here. A
 * missing view fails the bind, and the error message carries the quoted field name.
 */
package com.rennolio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennolio.pospal.R;

public class OrderToadyFinishActivity$$ViewBinder<T extends OrderToadyFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.order_rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.order_empty_ll, "field 'orderEmptyLl'");
    target.orderEmptyLl = finder.castView(view, R.id.order_empty_ll, "field 'orderEmptyLl'");
    view = finder.findRequiredView(source, R.id.complete_qty_tv, "field 'completeQtyTv'");
    target.completeQtyTv = finder.castView(view, R.id.complete_qty_tv, "field 'completeQtyTv'");
    view = finder.findRequiredView(source, R.id.sum_commission_amount_tv, "field 'sumCommissionAmountTv'");
    target.sumCommissionAmountTv = finder.castView(view, R.id.sum_commission_amount_tv, "field 'sumCommissionAmountTv'");
  }

  @Override public void unbind(T target) {
    target.orderRv = null;
    target.orderEmptyLl = null;
    target.completeQtyTv = null;
    target.sumCommissionAmountTv = null;
  }
}
