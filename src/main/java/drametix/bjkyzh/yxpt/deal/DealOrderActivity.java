package drametix.bjkyzh.yxpt.deal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.deal.fragment.AllDealFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SellingFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SoldFragment;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.FragmentAdapter;

/**
 * 我的交易：全部、出售中、已出售三页，每页带自己的标签栏；点标签或左右滑动换页。
 * "tab" 选第一页显示哪页。
 */
public class DealOrderActivity extends AppCompatActivity {
    private static final int[] TABS = {R.id.all_view, R.id.selling_view, R.id.sold_view};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deal_order);
        ((TextView) findViewById(R.id.title_tv)).setText("我的交易");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.deal_order_pager);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                for (int i = 0; i < TABS.length; i++) {
                    final int page = i;
                    v.findViewById(TABS[i]).setOnClickListener(tab -> pager.setCurrentItem(page));
                }
            }
        }, false);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                Arrays.asList(new AllDealFragment(), new SellingFragment(), new SoldFragment())));
        pager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }
}
