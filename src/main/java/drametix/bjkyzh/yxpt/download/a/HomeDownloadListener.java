package drametix.bjkyzh.yxpt.download.a;

import android.util.Log;

import c.e.a.j.f_2;
import c.e.b.a.a_2;

import java.io.File;

import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItem_Holder;

// Download callbacks; progress is pushed to the list item only while it is still bound to this tag.
public class HomeDownloadListener extends a_2 {

    private Home_ListItem_Holder holder;
    private int position;


    public HomeDownloadListener(Object tag, Home_ListItem_Holder holder, int position) {
        super(tag);
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void b(f_2 task) {
        Log.e("flag","onError: ");
    }

    @Override
    public void c(f_2 task) {
        Log.e("flag","onProgress: "+task.F);
        if (a.equals(holder.getTag()))
            holder.refresh(task);
    }

    @Override
    public void d(f_2 task) {
        Log.e("flag","onRemove: ");
    }

    @Override
    public void a(f_2 task) {
        Log.e("flag","onStart: ");
    }

    @Override
    public void a(File file, f_2 task) {
        Log.e("flag","onFinish: ");
    }
}
