/*
 * Debounced click handler for a download row. ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks, then calls doClick, which forwards to holder.start().
 */
package drametix.bjkyzh.yxpt.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartClickListener extends  DebouncingOnClickListener{
    final DownloadAdapter.ViewHolder holder;
    final DownloadAdapter$ViewHolder_ViewBinding binding;

    StartClickListener( DownloadAdapter$ViewHolder_ViewBinding binding,DownloadAdapter.ViewHolder holder) {
        this.binding=binding;
        this.holder=holder;
    }

    @Override
    public void doClick(View view) {
        holder.start();
    }
}
