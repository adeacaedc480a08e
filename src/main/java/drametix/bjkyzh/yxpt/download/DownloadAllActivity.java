/*
 * Shows the download-management screen. It binds its views, sets the title, closes on the close
 * button, and fills a list from a DownloadAdapter set to the all-tasks tab. It also registers with
 * OkDownload to be told when all tasks have ended, and shows a toast then. onDestroy removes that
 * registration and detaches the adapter's per-row listeners, so neither one keeps referring to
 * this screen.
 */
package drametix.bjkyzh.yxpt.download;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okserver.task.XExecutor;
import com.lzy.okserver.OkDownload;

import drametix.bjkyzh.yxpt.R;

public class DownloadAllActivity extends AppCompatActivity implements XExecutor.OnAllTaskEndListener {

  @BindView(R.id.title_close)
  LinearLayout close;


  @BindView(R.id.title_tv)
  TextView title;


  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private DownloadAdapter adapter;
  private OkDownload downloadManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_download_all);
    ButterKnife.bind(this);

    title.setText("下载管理");
    close.setOnClickListener((v)->{
      finish();
    });

    downloadManager = OkDownload.getInstance();

    adapter = new DownloadAdapter(this);
    adapter.selectTab(DownloadAdapter.TAB_ALL);

    recyclerView.setLayoutManager(
            new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    // Paired with downloadManager.removeOnAllTaskEndListener(this) in onDestroy.
    downloadManager.addOnAllTaskEndListener(this);


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    downloadManager.removeOnAllTaskEndListener(this);
    adapter.detachListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebinding on return redraws each row from its task's current progress, which covers changes
    // made while the screen was hidden.
    adapter.notifyDataSetChanged();
  }


  @Override
  public void onAllTaskEnd() {

    Toast.makeText(this, "所有下载任务已结束", Toast.LENGTH_SHORT).show();


  }
}
