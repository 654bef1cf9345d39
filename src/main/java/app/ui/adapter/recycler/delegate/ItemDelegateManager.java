/*
 * Maps each list item to a row delegate by asking the delegates, in the order they were added,
 * whether they take it. The index of the first match is the view type, and getItemDelegate turns
 * that index back into the delegate, so the list must not be reordered between those calls.
 */
package app.ui.adapter.recycler.delegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the delegates in the order they were added; a delegate's index is its view type.
 */
public class ItemDelegateManager<T> {

    public final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public ItemDelegateManager<T> addDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public int getDelegateCount() {
        return delegates.size();
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here, and so does convert for that item.
        throw new IllegalArgumentException("No ItemDelegate for the item at position " + position);
    }

    public ItemDelegate<T> getItemDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(RecyclerHolder holder, T item, int position) {
        delegates.get(getItemViewType(item, position)).convert(holder, item, position);
    }
}
