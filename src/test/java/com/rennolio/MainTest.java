package com.rennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolio.pospal.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTestBase {

    public RecyclerView page(MainActivity main, int tab) {
        main.mainOrderPg.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = (RecyclerView) main.mainOrderPg.getChildAt(0);
        return pager.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.order_rv);
    }

    public View card(MainActivity main, int tab, int row) {
        return page(main, tab).findViewHolderForAdapterPosition(row).itemView;
    }

    public String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void mainShowsWorkStatusAndOrderTabs() {
        MainActivity main = login("rider01", "123456");
        assertEquals("工作中", main.titleTv.getText().toString());
        assertEquals(3, main.orderStatusTl.getTabCount());
        assertEquals("待取货", main.orderStatusTl.getTabAt(1).getText().toString());
        View card = card(main, 0, 0);
        assertEquals("#12", text(card, R.id.day_seq_tv));
        assertEquals("¥ 6.5", text(card, R.id.deliver_fee_tv));
        assertEquals("老王面馆", text(card, R.id.shop_name_tv));
        assertEquals(2, page(main, 0).getAdapter().getItemCount());
    }
}
