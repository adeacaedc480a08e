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

import c.e.b.b.f_2;
import c.e.b.c_2;

import drametix.bjkyzh.yxpt.R;

public class DownloadAllActivity extends AppCompatActivity implements f_2.a_2 {

  @BindView(R.id.title_close)
  LinearLayout close;


  @BindView(R.id.title_tv)
  TextView title;


  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private DownloadAdapter adapter;
  private c_2 downloadManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_download_all);
    ButterKnife.bind(DownloadAllActivity.this);

    title.setText("下载管理");
    close.setOnClickListener((v)->{
      finish();
    });

    downloadManager = c_2.b();

    adapter = new DownloadAdapter(this);
    // The list is loaded before the adapter is attached, so the first layout already has rows.
    adapter.selectTab(adapter.TAB_ALL);

    recyclerView.setLayoutManager(
            new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    // Paired with downloadManager.b(this) in onDestroy.
    downloadManager.a(this);


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    downloadManager.b(this);
    // Rebuilds the tags set during binding from the adapter's current tab.
    adapter.detachListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebinds the visible rows without reloading the task list.
    adapter.notifyDataSetChanged();
  }


  @Override
  public void a() {

    Toast.makeText(this, "所有下载任务已结束", Toast.LENGTH_SHORT).show();


  }
}
