/*
 * Lists download tasks from the okgo download database in a RecyclerView, one row per task,
 * filtered by a tab: all, in progress or finished. selectTab restores the tasks for the chosen tab
 * and redraws the list. onBindViewHolder registers a TaskListener under a tag built from the
 * current tab and the task's own tag, so that progress events reach the row. The row's start
 * button starts or pauses the task, or opens or installs a finished file, and its remove button
 * deletes the task and reloads the tab. Listeners must be detached while currentTab still holds
 * the tab they were registered under, which is why selectTab detaches them before changing it.
 */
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

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

import drametix.bjkyzh.yxpt.R;

/**
 * 下载管理适配器
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
  public static final int TAB_ALL = 0;
  public static final int TAB_ACTIVE = 1;
  public static final int TAB_FINISHED = 2;

  private LayoutInflater inflater;
  private NumberFormat percentFormat;
  private Context context;

  /**
   * Chooses which task list selectTab loads, and is the prefix of every listener tag.
   */
  private int currentTab;
  /**
   * Null until the first selectTab call; until then getItemCount reports 0 rows.
   */
  private List<DownloadTask> tasks;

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
    return tasks == null ? 0 : tasks.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_download_manager, parent, false);

    return new ViewHolder(view);
  }

  public void selectTab(int tab) {
    // The rows are bound again under the new tab's tags, so the listeners under the old ones go.
    detachListeners();
    currentTab = tab;
    // A tab value other than the three constants loads nothing, so tasks keeps the previous list
    // while currentTab still changes.
    if (tab == TAB_ALL) {
      tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
    }
    if (tab == TAB_ACTIVE) {
      tasks = OkDownload.restore(DownloadManager.getInstance().getDownloading());
    }
    if (tab == TAB_FINISHED) {
      tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    DownloadTask task = tasks.get(position);
    String tag = buildTag(task);
    // Each bind registers a new listener for this row. The same tag String instance is stored in
    // the holder, so TaskListener can tell whether the row has since been rebound.
    task.register(new TaskListener(tag, holder)).register(new DefaultDownloadListener());
    holder.setTag(tag);
    holder.setTask(task);
    holder.bindInfo();
    holder.refresh(task.progress);
  }

  private class TaskListener extends DownloadListener {
    private ViewHolder holder;

    TaskListener(Object tag, ViewHolder holder) {
      super(tag);
      this.holder = holder;
    }

    @Override
    public void onStart(Progress progress) {

    }

    @Override
    public void onError(Progress progress) {
      if (progress.exception != null) progress.exception.printStackTrace();
    }

    @Override
    public void onProgress(Progress progress) {
      // only refresh the holder while it is still bound to this listener's tag
      if (tag == holder.getTag()) {
        // The comparison is by reference, not by content. It holds only while the holder keeps the
        // exact String passed to this listener. Any rebind, even of the same task in the same tab,
        // builds a new String and stops these updates.
        holder.refresh(progress);
      }
    }

    @Override
    public void onRemove(Progress progress) {

    }

    @Override
    public void onFinish(File file, Progress info) {

      Toast.makeText(context, "下载完成:" + info.filePath, Toast.LENGTH_SHORT).show();



      // Reloading the current tab drops the finished task from the active list and rebinds every
      // row, so its button shows open or install.
      selectTab(currentTab);

    }
  }

  /**
   * Unregisters the current tab's tag from every task known to the download server; tags
   * registered under another tab are left in place.
   */
  public void detachListeners() {
    for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
      task.unRegister(buildTag(task));
    }
  }

  /**
   * Joins the current tab and task.progress.tag with "_", so the same task gets a different tag in each
   * tab.
   */
  private String buildTag(DownloadTask task) {
    return currentTab + "_" + task.progress.tag;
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

    private DownloadTask task;
    private String tag;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setTask(DownloadTask task) {
      this.task = task;
    }

    public String getTag() {
      return tag;
    }

    public void bindInfo() {
      Progress info = task.progress;
      // When extra1 holds no request, the row shows the file name and does not load an icon, so a
      // recycled view keeps the icon it showed before.
      DownloadRequest request = (DownloadRequest) info.extra1;
      if (request != null) {

        Glide.with(context).load(request.iconUrl).into(icon);
        name.setText(request.name);
      } else {
        name.setText(info.fileName);
      }
    }


    @OnClick(R.id.start)
    public void start() {
      Progress info = task.progress;
      // WAITING and unknown states fall through to default and change nothing except the refresh
      // at the end.
      switch (info.status) {
        case Progress.NONE:
        case Progress.PAUSE:
        case Progress.ERROR:
          task.start();
          break;
        case Progress.LOADING:
          task.pause();
          break;

        case Progress.FINISH:
          // A finished entry opens the app if it is installed; otherwise it installs the file at
          // info.filePath.
          if (ApkUtils.isInstalled(context, new File(info.filePath))) {
            new ApkUtils().openApp(context, task.progress.filePath);

          }
          else
          {
            ApkUtils.install(context,new File(info.filePath));

          }
          break;
        default:
          break;
      }
      // Redraws the row right away so the labels follow the click without waiting for a listener
      // callback.
      refresh(info);
    }

    @OnClick(R.id.remove)
    public void remove() {
      // "select_delete" defaults to 0. Any other value also deletes the file at task.progress.filePath before
      // task.remove(true).
      selectDelete = preferences.getInt("select_delete", 0);
      if (selectDelete == 0) {
        // Both branches remove the task with true and then reload the tab, which rebinds the rows
        // and drops the removed task from the list.
        task.remove(true);
        selectTab(currentTab);
      } else {
        new ApkUtils().deleteFile(context, task.progress.filePath);
        task.remove(true);

        selectTab(currentTab);
      }

    }

    public void refresh(Progress info) {
      String readable = Formatter.formatFileSize(context, info.currentSize);
      String total = Formatter.formatFileSize(context, info.totalSize);
      downloadSize.setText(readable + "/" + total);
      // status: 0 stopped, 1 waiting, 2 downloading, 3 paused, 4 error, 5 finished
      switch (info.status) {
        case Progress.NONE:
          netSpeed.setText("停止");
          download.setText("下载");
          break;
        case Progress.LOADING:
          netSpeed.setText("下载中");
          download.setText("暂停");
          break;
        case Progress.WAITING:
          netSpeed.setText("等待中");
          download.setText("等待");
          break;
        case Progress.PAUSE:
          netSpeed.setText("暂停中");
          download.setText("继续");
          break;
        case Progress.ERROR:
          netSpeed.setText("下载出错");
          download.setText("出错");

          break;
        case Progress.FINISH:
          netSpeed.setText("下载完成");
          if (ApkUtils.isInstalled(context, new File(info.filePath))) {
            download.setText("打开");
          } else {
            download.setText("安装");
          }
          break;

      }
      // A scale of 10000 keeps two decimal places of percent: a fraction of 0.4567 becomes
      // progress 4567 out of 10000, that is 45.67% of the bar.
      pbProgress.setMax(10000);
      pbProgress.setProgress((int) (info.fraction * 10000));

    }

    public void setTag(String tag) {
      this.tag = tag;
    }
  }
}
