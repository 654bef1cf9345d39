package app.ui.adapter.recycler.delegate;

/**
 * One row type of a recycler list: its layout, how an item fills it and which items it takes.
 */
public interface ItemDelegate<T> {

    int getLayoutId();

    void convert(RecyclerHolder holder, T item, int position);

    boolean isForViewType(T item, int position);
}
