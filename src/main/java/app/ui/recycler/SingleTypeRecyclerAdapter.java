/*
 * Specializes BaseRecyclerAdapter for lists with a single row layout. The constructor registers
 * one delegate that claims every item and forwards binding to the subclass's convert. Subclasses
 * therefore supply only the layout id and the binding code.
 */
package app.ui.recycler;

import android.content.Context;

import app.ui.adapter.recycler.delegate.ItemDelegate;
import app.ui.adapter.recycler.delegate.RecyclerHolder;

import java.util.List;

public abstract class SingleTypeRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public SingleTypeRecyclerAdapter(Context context, List<T> items, final int layoutId) {
        super(context, items);
        // layoutId is declared final so that the anonymous delegate can capture it.
        addItemDelegate(new ItemDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(RecyclerHolder holder, T item, int position) {
                SingleTypeRecyclerAdapter.this.convert(holder, item, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);
}
