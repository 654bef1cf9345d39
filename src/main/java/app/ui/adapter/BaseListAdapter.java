/*
 * Base ListView adapter that binds each element of a list into a row built from one layout.
 * getView gets a ViewHolder, which is recycled through ViewHolder.create when the list view passes
 * back an old row. It then hands the holder to the subclass's convert together with the item and
 * its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;

    /**
     * Held by reference, so changes to the caller's list show up after notifyDataSetChanged, and a
     * null list makes getCount throw.
     */
    public List<T> items;

    public final int layoutResId;

    public BaseListAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, getItem(position),position);
        return viewHolder.getItemView();

    }

    public final ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.create(this.context, convertView, parent, layoutResId,
                position);
    }
}
