/*
 * RecyclerView adapter that hands layout choice and binding to ItemDelegate objects held in an
 * ItemDelegateManager. getItemViewType asks the manager for each item's type. onCreateViewHolder
 * inflates the layout of the delegate for that type and wires the click listeners, and
 * onBindViewHolder passes the item to the manager's convert. Delegates are registered through
 * addItemDelegate, which returns the adapter for chaining. Subclasses can hook holder creation
 * with onHolderCreated and switch off clicks per view type with isItemClickable.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.recycler.delegate.ItemDelegate;
import app.ui.adapter.recycler.delegate.ItemDelegateManager;
import app.ui.adapter.recycler.delegate.RecyclerHolder;

import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    public Context context;
    public List<T> items;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public ItemDelegateManager<T> delegateManager;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        delegateManager = new ItemDelegateManager<>();
    }

    /**
     * Empty hook that runs once per new holder, before its click listeners are attached.
     */
    public void onHolderCreated(RecyclerHolder holder, View view) {

    }

    public boolean isItemClickable(int viewType) {
        return true;
    }

    public void convertItem(RecyclerHolder holder, T item) {
        // Passes the holder's current adapter position, not the position that onBindViewHolder
        // received.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    public boolean hasItemDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    public void setListeners(ViewGroup parent, final RecyclerHolder holder, int viewType) {
        if (!isItemClickable(viewType)) {
            return;
        }
        // The listeners are attached once, at holder creation, and serve every item later bound to
        // that holder. The position is therefore read at click time through getAdapterPosition,
        // and it can be RecyclerView.NO_POSITION (-1) while an update is pending.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int position = holder.getAdapterPosition();
                    return onItemLongClickListener.onItemLongClick(v, holder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasItemDelegates()) {
            // With no delegates registered, every position gets RecyclerView's default type 0.
            return super.getItemViewType(position);
        }
        return delegateManager.getItemViewType(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        T item = items.get(position);
        convertItem(holder, item);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegateManager.getItemDelegate(viewType).getLayoutId();
        RecyclerHolder holder = RecyclerHolder.create(context, parent, layoutId);
        onHolderCreated(holder, holder.getConvertView());
        setListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BaseRecyclerAdapter<T> addItemDelegate(ItemDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerHolder holder, int position);
    }
}
