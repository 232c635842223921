/*
 * Tests the search screen opened from the main screen. It covers the area list, a chosen area's
 * products, keyword matching across all areas, and the return to the areas when the key is
 * cleared. Rows are read through findViewHolderForAdapterPosition after idling the main looper, so
 * the helpers see rows laid out for the adapter's current items. While the key is non-empty the
 * product list shows and the area block is hidden; clearing the key swaps them back.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.ProductActivity;
import com.syrivia.wuji.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestCase {

    private SearchActivity openFromMain() {
        loginNewUser("secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_ll_search).performClick();
        return next(main, SearchActivity.class);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // Idling lays out rows for any pending adapter change; findViewHolderForAdapterPosition
        // returns null for a position with no laid-out holder.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Drawable picture(RecyclerView list, int position) {
        return ((ImageView) row(list, position).findViewById(R.id.item_productList_iv_pic)).getDrawable();
    }

    /** The text of each row's view with the id. */
    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Walks the adapter's item count, not the number of child views.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void areasThenAnAreasProductsThenAKeywordsMatchesThenAreasAgain() {
        SearchActivity search = openFromMain();
        RecyclerView areas = search.findViewById(R.id.search_recyclerView_area);
        RecyclerView products = search.findViewById(R.id.search_recyclerView);
        EditText key = search.findViewById(R.id.search_et_key);
        // Three areas come from the server, and the product list stays hidden until a key is set.
        waitUntil(() -> areas.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("东北", "华东", "西南"), rowTexts(areas, R.id.tv_area));
        assertEquals(View.GONE, products.getVisibility());

        // Tapping an area writes its two-character name into the key with the cursor after it,
        // hence selection 2. That starts the product search and hides the area block.
        row(areas, 1).performClick();
        waitUntil(() -> products.getVisibility() == View.VISIBLE && products.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, search.findViewById(R.id.search_ll_area).getVisibility());
        assertEquals("华东", key.getText().toString());
        assertEquals(2, key.getSelectionStart());
        assertEquals(Arrays.asList("西湖龙井 100g", "阳澄湖大闸蟹礼券"), rowTexts(products, R.id.item_productList_tv_title));

        // A keyword is matched across every area.
        key.setText("茶");
        // One product matches this keyword, and its id is 5, as the intent check below shows.
        waitUntil(() -> products.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("云南普洱茶饼 357g"), rowTexts(products, R.id.item_productList_tv_title));

        row(products, 0).performClick();
        ProductActivity product = next(search, ProductActivity.class);
        // The product is handed over as a serialized ProductBean under key_product.
        assertEquals(5, ((ProductBean) product.getIntent().getSerializableExtra("key_product")).getId());

        // The swap back to the areas is checked without a wait, so it happens as the text changes.
        key.setText("");
        assertEquals(View.GONE, products.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_ll_area).getVisibility());
    }

    @Test
    public void rowsOfProductsWithoutPicturesShowNoneAndANoMatchKeywordShowsAnEmptyList() {
        SearchActivity search = openFromMain();
        RecyclerView areas = search.findViewById(R.id.search_recyclerView_area);
        RecyclerView products = search.findViewById(R.id.search_recyclerView);
        waitUntil(() -> areas.getAdapter().getItemCount() == 3);
        row(areas, 0).performClick();
        // Both pictures must load first, so the next step shows they are cleared rather than never
        // set.
        waitUntil(() -> products.getAdapter().getItemCount() == 2
                && picture(products, 0) != null && picture(products, 1) != null);

        // Rows bound again to products without pictures drop the old ones.
        search.notifyListView(Arrays.asList(new ProductBean(), new ProductBean()));
        assertNull(picture(products, 0));
        assertNull(picture(products, 1));

        ((EditText) search.findViewById(R.id.search_et_key)).setText("咖啡");
        // A keyword with no match leaves the list visible with zero rows.
        waitUntil(() -> products.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, products.getVisibility());

        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }
}
