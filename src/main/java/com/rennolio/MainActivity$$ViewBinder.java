/*
 * Binds MainActivity's pager, tab layout and title to their layout ids. Clicks on the title and on
 * the left, right and refresh containers all go to the single onViewClicked(View), which tells
 * them apart by id. Each listener is debounced. unbind clears only the three stored fields,
 * because the containers are never assigned to the activity.
 */
package com.rennolio;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.rennolio.pospal.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_order_pg, "field 'mainOrderPg'");
    target.mainOrderPg = finder.castView(view, R.id.main_order_pg, "field 'mainOrderPg'");
    view = finder.findRequiredView(source, R.id.order_status_tl, "field 'orderStatusTl'");
    target.orderStatusTl = finder.castView(view, R.id.order_status_tl, "field 'orderStatusTl'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on getId can pick the action.
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a listener; no field receives this view.
    view = finder.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mainOrderPg = null;
    target.orderStatusTl = null;
    target.titleTv = null;
  }
}
