/*
 * Inflates a list row and caches lookups of its child views by id. The holder is stored as the row
 * view's tag, which is how create gets it back when a ListView recycles that row instead of
 * inflating a new one. The setters return the holder so calls can be chained.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    public final SparseArray<View> views;
    public View itemView;
    public ViewHolder(Context context, ViewGroup parent,int layoutId, int position)
    {
        this.views = new SparseArray<View>();
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row to it; the ListView attaches the row itself.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this);
    }

    public static ViewHolder create(Context context, View convertView,
                                    ViewGroup parent, int layoutId, int position)
    {
        if (convertView == null)
        {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Assumes the recycled view was inflated here; any other tag type throws
        // ClassCastException.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 获取条目布局视图
     */
    public View getItemView()
    {
        return itemView;
    }

    public <T extends View> T findView(int viewId)
    {
        View view = views.get(viewId);
        // A lookup that finds nothing caches null, so the next call searches again.
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so requesting the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }
    public ViewHolder setText(int viewId, String text){
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }
    /**
     * 将文字设为粗体
     */
    public ViewHolder setBoldText(int viewId) {
        TextView view = findView(viewId);
        view.getPaint().setFakeBoldText(true);
        return this;
    }
}
