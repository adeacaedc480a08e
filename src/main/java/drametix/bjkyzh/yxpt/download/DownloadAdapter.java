package drametix.bjkyzh.yxpt.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.e.a.f.i;
import c.e.a.j.f_2;
import c.e.b.a.a_2;
import c.e.b.a.j;
import c.e.b.c_2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

import drametix.bjkyzh.yxpt.R;

/**
 * 下载管理适配器
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
  /**
   * selectTab only loads a list for these three values. Any other value still updates currentTab
   * and notifies, but leaves tasks as it was.
   */
  public static final int TAB_ALL = 0;
  public static final int TAB_ACTIVE = 1;
  public static final int TAB_FINISHED = 2;

  private LayoutInflater inflater;
  private NumberFormat percentFormat;
  private Context context;

  private int currentTab;
  private List<j> tasks;

  private int selectDelete;
  private SharedPreferences preferences;

    public DownloadAdapter(Context context) {
    this.context = context;
    percentFormat = NumberFormat.getPercentInstance();
    percentFormat.setMinimumFractionDigits(2);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    preferences = PreferenceManager.getDefaultSharedPreferences(context);


  }

  @Override
  public int getItemCount() {
    // tasks stays null until selectTab is first called, so there are no rows before that.
    return tasks == null ? 0 : tasks.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_download_manager, parent, false);

    return new ViewHolder(view);
  }

  public void selectTab(int tab) {
    currentTab = tab;
    if (tab == TAB_ALL) {
      tasks = c_2.a(i.k().h());
    }
    if (tab == TAB_ACTIVE) {
      tasks = c_2.a(i.k().j());
    }
    if (tab == TAB_FINISHED) {
      tasks = c_2.a(i.k().i());
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    j task = tasks.get(position);
    String tag = buildTag(task);
    // The listener and the holder get the same tag instance because the listener compares them
    // with ==. A rebound holder gets a new string, so older listeners stop refreshing it.
    task.a(new TaskListener(tag, holder)).a(new DefaultDownloadListener());
    holder.setTag(tag);
    holder.setTask(task);
    holder.bindInfo();
    holder.refresh(task.b);
  }

  private class TaskListener extends a_2 {
    private ViewHolder holder;

    TaskListener(Object tag, ViewHolder holder) {
      super(tag);
      this.holder = holder;
    }

    @Override
    public void a(f_2 progress) {

    }

    @Override
    public void b(f_2 progress) {
      if (progress.M != null) progress.M.printStackTrace();
    }

    @Override
    public void c(f_2 progress) {
      // only refresh the holder while it is still bound to this listener's tag
      if (a == holder.getTag()) {
        holder.refresh(progress);
      }
    }

    @Override
    public void d(f_2 progress) {

    }

    @Override
    public void a(File file, f_2 info) {

      Toast.makeText(context, "下载完成:" + info.z, Toast.LENGTH_SHORT).show();



      // Reloads the current tab's list and rebinds every row after a task completes.
      selectTab(currentTab);

    }
  }

  public void detachListeners() {
    // Tags are rebuilt from currentTab, so they match the ones made during binding only while the
    // tab is unchanged.
    for (j task : c_2.b().c().values()) {
      task.c(buildTag(task));
    }
  }

  /**
   * Joins the current tab and task.b.w with "_", so the same task gets a different tag in each
   * tab.
   */
  private String buildTag(j task) {
    return currentTab + "_" + task.b.w;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.downloadSize)
    TextView downloadSize;
    @BindView(R.id.netSpeed)
    TextView netSpeed;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.start)
    Button download;

    private j task;
    private String tag;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(ViewHolder.this, itemView);
    }

    public void setTask(j task) {
      this.task = task;
    }

    public String getTag() {
      return tag;
    }

    public void bindInfo() {
      f_2 info = task.b;
      DownloadRequest request = (DownloadRequest) info.J;
      // Without a request no icon is loaded, so a recycled row keeps its earlier image.
      if (request != null) {

        Glide.with(context).load(request.iconUrl).into(icon);
        name.setText(request.name);
      } else {
        name.setText(info.A);
      }
    }


    @OnClick(R.id.start)
    public void start() {
      f_2 info = task.b;
      // Status 1 and unlisted values do nothing here. The refresh below shows the status as it
      // stands after the call.
      switch (info.F) {
        case 0:
        case 3:
        case 4:
          task.e();
          break;
        case 2:
          task.a();
          break;

        case 5:
          // A finished entry opens the app if it is installed; otherwise it installs the file at
          // info.z.
          if (ApkUtils.isInstalled(context, new File(info.z))) {
            new ApkUtils().openApp(context, task.b.z);

          }
          else
          {
            ApkUtils.install(context,new File(info.z));

          }
          break;
        default:
          break;
      }
      refresh(info);
    }

    @OnClick(R.id.remove)
    public void remove() {
      // "select_delete" defaults to 0. Any other value also deletes the file at task.b.z before
      // task.a(true).
      selectDelete = preferences.getInt("select_delete", 0);
      if (selectDelete == 0) {
        task.a(true);
        selectTab(currentTab);
      } else {
        new ApkUtils().deleteFile(context, task.b.z);
        task.a(true);

        selectTab(currentTab);
      }

    }

    public void refresh(f_2 info) {
      String readable = Formatter.formatFileSize(context, info.D);
      String total = Formatter.formatFileSize(context, info.C);
      downloadSize.setText(readable + "/" + total);
      // status: 0 stopped, 1 waiting, 2 downloading, 3 paused, 4 error, 5 finished
      switch (info.F) {
        case 0:
          netSpeed.setText("停止");
          download.setText("下载");
          break;
        case 2:
          String speed = Formatter.formatFileSize(context, info.E);
          netSpeed.setText("下载中");
          download.setText("暂停");
          break;
        case 1:
          netSpeed.setText("等待中");
          download.setText("等待");
          break;
        case 3:
          netSpeed.setText("暂停中");
          download.setText("继续");
          break;
        case 4:
          netSpeed.setText("下载出错");
          download.setText("出错");

          break;
        case 5:
          netSpeed.setText("下载完成");
          if (ApkUtils.isInstalled(context, new File(info.z))) {
            download.setText("打开");
          } else {
            download.setText("安装");
          }
          break;

      }
      pbProgress.setMax(10000);
      // Scaled to the 10000 maximum so the bar keeps two decimals of a percent: 0.12345 becomes
      // 1234.
      pbProgress.setProgress((int) (info.B * 10000));

    }

    public void setTag(String tag) {
      this.tag = tag;
    }
  }
}
