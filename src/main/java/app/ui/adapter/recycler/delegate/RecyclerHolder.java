/*
 * Wraps one inflated row and caches its child views by id, so repeated binds of the same holder
 * skip findViewById.
 */
package app.ui.adapter.recycler.delegate;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one inflated row. Views are looked up once per id and then cached.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerHolder create(Context context, ViewGroup parent, int layoutId) {
        // Passes the parent so the row gets its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        return new RecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id that is absent from the row stores null, which reads back as a miss, so it is
        // searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public RecyclerHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
