/*
 * Feeds a RecyclerView from one Sort object as two header rows followed by one row per category:
 * position 0 is a grid of top entries, position 1 a banner, and later positions the categories
 * from getFenlei. getItemViewType picks the row kind from the position alone, onCreateViewHolder
 * inflates the matching layout into a ButterKnife-bound holder, and onBindViewHolder dispatches on
 * the holder class. Every tap starts an activity on the stored Activity, SortItemActivity for a
 * top entry or category and GamesXQActivity for a banner item.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.SortItemActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.Sort;

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity is both Glide's lifecycle scope and the launcher for every click Intent.
     */
    private Activity context;
    private Sort sort;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so the
     * two must stay in step.
     */
    public static final int SORT_TOP = 0;
    public static final int SORT_LB = 1;
    public static final int LIST = 2;

    public SortAdapter(Activity context, Sort sort) {
        this.context = context;
        this.sort = sort;
    }

    @Override
    public int getItemCount() {
        // Two header rows plus one per category, e.g. 3 categories give 5 rows; the headers are
        // counted regardless of their data.
        return sort.getFenlei().size() + 2;
    }

    public void onBindLB(LBHolder lbHolder) {
        // The loader and click handler below read getLunbo by the same position the banner
        // reports, so both assume this list.
        lbHolder.banner.setBannerData(sort.getLunbo());
        lbHolder.banner.loadImage(
                (banner, item, view, position) ->
                        Glide.with(context).load(sort.getLunbo().get(position).getImage()).into(((ImageView) view)));
        lbHolder.banner.setOnItemClickListener(
                (banner, item, view, position) -> {
                    Home_ZX_Info home = new Home_ZX_Info();
                    home.setName(sort.getLunbo().get(position).getName());
                    home.setId(sort.getLunbo().get(position).getGid());
                    home.setAurl(sort.getLunbo().get(position).getAurl());
                    Intent intent = new Intent(context, GamesXQActivity.class);
                    // Details are opened by the entry's gid, flagged with Flag_ZX.
                    intent.putExtra("id", sort.getLunbo().get(position).getGid());
                    intent.putExtra("flag", Flag.Flag_ZX);
                    context.startActivity(intent);
                });
    }

    /**
     * position is already an index into getFenlei, with the two header rows removed by
     * onBindViewHolder.
     */
    public void onBindList(ListHolder listHolder, int position) {
        listHolder.name.setText(sort.getFenlei().get(position).getName());
        Glide.with(context).load(sort.getFenlei().get(position).getImage()).into(listHolder.image);
        // Wraps the category's new-game count in a fixed label, e.g. 12 gives 新增12款.
        listHolder.news.setText("新增" + sort.getFenlei().get(position).getXinzeng() + "款");
        // When a category has no sub-list, the grid's adapter is cleared, so a recycled row shows no
        // cells of the category it showed before. The name, image, count and both click handlers
        // are still bound.
        if (sort.getFenlei().get(position).getList() != null) {
            // Each sub-entry becomes a one-key map whose name fills act_sort_list_text in
            // act_sort_list_item.
            String[] from = {"name"};
            int[] to = {R.id.act_sort_list_text};
            List<Map<String, String>> maps = new ArrayList<>();
            for (int i = 0; i < sort.getFenlei().get(position).getList().size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("name", sort.getFenlei().get(position).getList().get(i).getName());
                maps.add(map);
            }
            SimpleAdapter adapter = new SimpleAdapter(context, maps, R.layout.act_sort_list_item, from, to);
            // A quarter of the grid's current width, e.g. 1080 px gives 270 px; before the grid is
            // laid out getWidth is 0, so the width is 0.
            listHolder.gridView.setColumnWidth(listHolder.gridView.getWidth() / 4);
            listHolder.gridView.setAdapter(adapter);
        } else {
            listHolder.gridView.setAdapter(null);
        }
        // Tapping the new-count text opens the whole category by its id and name with type cid.
        listHolder.news.setOnClickListener(v -> {
            Intent intent = new Intent(context, SortItemActivity.class);
            intent.putExtra("type", "cid");
            intent.putExtra("id", sort.getFenlei().get(position).getId());
            intent.putExtra("name", sort.getFenlei().get(position).getName());
            context.startActivity(intent);
        });
        // itemPosition indexes the same sub-list the grid adapter was built from; position is the
        // one captured at this bind.
        listHolder.gridView.setOnItemClickListener((parent, view, itemPosition, id) -> {
            Intent intent = new Intent(context, SortItemActivity.class);
            intent.putExtra("type", "cid");
            intent.putExtra("id", sort.getFenlei().get(position).getList().get(itemPosition).getId());
            intent.putExtra("name", sort.getFenlei().get(position).getList().get(itemPosition).getName());
            context.startActivity(intent);
        });

    }

    /**
     * When getTop is null the grid still gets an adapter, just an empty one.
     */
    public void onBindTop(TopHolder topHolder) {
        topHolder.gridView.setColumnWidth(topHolder.gridView.getWidth() / 4);

        // from and to pair by index: image goes to R.id.image and name to R.id.name.
        String[] from = {"image", "name"};
        int[] to = {R.id.image, R.id.name};
        List<Map<String, String>> maps = new ArrayList<>();
        if (sort.getTop() != null) {
            for (int i = 0; i < sort.getTop().size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("name", sort.getTop().get(i).getName());
                map.put("image", sort.getTop().get(i).getImage());
                maps.add(map);
            }
        }
        SimpleAdapter adapter = new SimpleAdapter(context, maps, R.layout.act_sort_top_item, from, to);

        // Returning true tells SimpleAdapter the ImageView is handled, so only the Glide load
        // fills it; false leaves the name TextView to default text binding.
        adapter.setViewBinder((view, data, textRepresentation) -> {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Glide.with(context).load(data).into(imageView);
                return true;
            }
            return false;
        });

        topHolder.gridView.setAdapter(adapter);
        topHolder.gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, SortItemActivity.class);
            // Top entries use type tid where categories use cid; id and name come from the tapped
            // getTop element.
            intent.putExtra("type", "tid");
            intent.putExtra("id", sort.getTop().get(position).getId());
            intent.putExtra("name", sort.getTop().get(position).getName());
            context.startActivity(intent);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only category rows need the position, shifted past the two headers, e.g. position 2
        // binds getFenlei index 0.
        if (viewHolder instanceof TopHolder) {
            onBindTop((TopHolder) viewHolder);
        } else if (viewHolder instanceof LBHolder) {
            onBindLB((LBHolder) viewHolder);
        } else if (viewHolder instanceof ListHolder) {
            onBindList((ListHolder) viewHolder, position - 2);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SORT_TOP:
                return new TopHolder(LayoutInflater.from(context).inflate(R.layout.act_sort_top, parent, false));
            case SORT_LB:
                return new LBHolder(LayoutInflater.from(context).inflate(R.layout.act_sort_lb, parent, false));
            case LIST:
                return new ListHolder(LayoutInflater.from(context).inflate(R.layout.act_sort_list, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first two positions are headers; every other position is a category row.
        if (position == 0) {
            return SORT_TOP;
        } else if (position == 1) {
            return SORT_LB;
        } else {
            return LIST;
        }
    }

    public class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sort_top_gridview)
        GridView gridView;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LBHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.act_sort_banner)
        XBanner banner;

        public LBHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.act_sort_list_image)
        ImageView image;

        @BindView(R.id.act_sort_list_new)
        TextView news;

        @BindView(R.id.act_sort_list_name)
        TextView name;

        @BindView(R.id.act_sort_list_grid)
        GridView gridView;

        public ListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
