/*
 * Shows one of three trade pages in deal_order_content. The tab bars sit inside each page's view,
 * so a fragment lifecycle callback wires them as each view is created, and every tap calls show,
 * which builds a fresh fragment and replaces the current one.
 */
package drametix.bjkyzh.yxpt.deal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.deal.fragment.AllDealFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SellingFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SoldFragment;

/**
 * 我的交易：全部、出售中、已出售三页，每页带自己的标签栏；点标签时新建该页放进容器，页面随之重新加载。
 * "tab" 选打开时显示哪页。
 */
public class DealOrderActivity extends AppCompatActivity {
    /**
     * Index order matters: position i here opens page i in show, so 0 is all, 1 selling and 2
     * sold.
     */
    private static final int[] TABS = {R.id.all_view, R.id.selling_view, R.id.sold_view};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deal_order);
        ((TextView) findViewById(R.id.title_tv)).setText("我的交易");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        // false limits this to fragments this manager holds directly, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                // Every page's view must contain all three ids, or findViewById returns null and
                // the setOnClickListener call throws.
                for (int i = 0; i < TABS.length; i++) {
                    final int page = i;
                    v.findViewById(TABS[i]).setOnClickListener(tab -> show(page));
                }
            }
        }, false);
        show(getIntent().getIntExtra("tab", 0));
    }

    private void show(int page) {
        // Any value other than 1 or 2, such as 5 or -1, opens the all page.
        Fragment fragment = page == 1 ? new SellingFragment() : page == 2 ? new SoldFragment() : new AllDealFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.deal_order_content, fragment).commit();
    }
}
