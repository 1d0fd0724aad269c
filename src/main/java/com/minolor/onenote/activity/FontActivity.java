/*
 * Lists downloadable fonts and lets the user fetch each one through DownloadService. The list
 * comes from C.FONT_LIST, with display names from C.FONT_NAME_LIST; an entry counts as present
 * when its file name is among FileUtil.getFontFiles. Tapping a row's download icon sends that
 * row's FontBean to the service. Progress comes back as FontBean events on EventBus, which are
 * merged into the list by path and redrawn. EventBus registration in setData is paired with
 * unregistering in onDestroy.
 */
package com.minolor.onenote.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.bean.FontBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.service.DownloadService;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.minolor.onenote.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FontActivity extends BaseActivity {

    private static final String TAG = "FontActivity";
    /**
     * This is the adapter's backing list, one row per C.FONT_LIST entry in that order. onDownload
     * changes its entries in place and never adds or removes any.
     */
    private List<FontBean> fontList = new ArrayList<>();



    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayout() {
        return R.layout.activity_font;
    }

    @Override
    protected void setData() {
        // Registering first lets download events reach onDownload while the screen is open.
        EventBus.getDefault().register(this);
        initToolBar();
        initDatas();
        initRecycler();
    }

    private void initDatas() {
        String fontFiles[] = FileUtil.getFontFiles(mActivity);
        // C.FONT_NAME_LIST is read at the same index, so it must be at least as long as
        // C.FONT_LIST. The two branches differ only in the last constructor argument, which
        // records whether the file is present.
        for (int i = 0; i < C.FONT_LIST.length; i++) {
            if (isFileExist(fontFiles, C.FONT_LIST[i])) {
                FontBean fontBean = new FontBean(C.FONT_NAME_LIST[i], C.FONT_LIST[i],false,true);
                fontList.add(fontBean);
            }else{
                fontList.add(new FontBean(C.FONT_NAME_LIST[i], C.FONT_LIST[i],false,false));
            }
        }
    }
    /**
     * Returns false for a null or empty array and for an empty name. Otherwise it stops at the
     * first exact, case-sensitive match. Example: files {"a.ttf", "b.ttf"} with "b.ttf" returns
     * true at index 1.
     */
    public boolean isFileExist(String[] files, String fileName) {
        boolean exist = false;
        if (files != null && !TextUtils.isEmpty(fileName)&& files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                if(fileName.equals(files[i])){
                    exist = true;
                    return exist;
                }
            }
        }
        return exist;
    }
    private void initToolBar() {
        mToolbar.setTitle(getString(R.string.font));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Runs on the main thread, so touching the adapter is allowed. Matching is by path, and the
     * fields are copied into the existing bean instead of replacing it, because each row's click
     * listener holds that same bean and must see the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(FontBean fontBean) {
        for (int i = 0; i < fontList.size(); i++) {
            if (fontBean.getPath().equals(fontList.get(i).getPath())) {
                fontList.get(i).setName(fontBean.getName());
                fontList.get(i).setCheck(fontBean.isCheck());
                fontList.get(i).setExist(fontBean.isExist());
                fontList.get(i).setDownloadStatus(fontBean.getDownloadStatus());
                fontList.get(i).setProgress(fontBean.getProgress());
                mFontAdapter.notifyDataSetChanged();
            }
        }

    }
    /**
     * Stays null until initRecycler runs.
     */
    FontAdapter mFontAdapter;

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mFontAdapter  = new FontAdapter();
        mRecyclerView.setAdapter(mFontAdapter);
    }

    class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {


        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FontViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_font_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            FontBean fontBean = fontList.get(position);
            // Holders are recycled, so the progress bar and the download icon are reset before this
            // row's state is applied.
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(View.GONE);
            holder.download.setImageResource(R.drawable.ic_download);
            // A file already on disk takes priority over any download status, so the row shows the
            // complete icon and no bar.
            if(fontBean.isExist()){
                holder.download.setImageResource(R.drawable.ic_download_complete);
                holder.progressBar.setVisibility(View.GONE);
            }else {
                // With a status not listed here, the row keeps the reset state set above: the
                // download icon with the bar hidden.
                switch (fontBean.getDownloadStatus()) {
                    case START:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case DOWNLOAD_SUCESS:
                        holder.download.setImageResource(R.drawable.ic_download_complete);
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                    case DOWNLOAD_FAIL:
                        holder.download.setImageResource(R.drawable.ic_download);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case DOWNLOADING:
                        holder.progressBar.setProgress(fontBean.getProgress());
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case DOWNLOAD_PAUSE:
                        holder.progressBar.setProgress(fontBean.getProgress());
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                }
            }
            holder.font_name.setText(fontBean.getName());
            // The listener is set again on every bind, replacing the previous one, so a recycled
            // holder acts on this row's bean.
            holder.bind(fontBean);
        }

        @Override
        public int getItemCount() {
            return fontList.size();
        }

        class FontViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;
            public ImageView download;
            public TextView font_name;
            public FontViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressbar);
                download = itemView.findViewById(R.id.download);
                font_name = itemView.findViewById(R.id.font_name);
            }
            public void bind(FontBean fontBean) {
                setListener(fontBean);
            }

            private void setListener(final FontBean fontBean) {
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d(TAG,"status："+fontBean.getDownloadStatus());
                        // The action depends on the bean's current status. DOWNLOADING has no
                        // case, so taps during a download do nothing.
                        switch (fontBean.getDownloadStatus()) {
                            case START:
                                if (fontBean.isExist()) {
                                    showDownlaodDialog(fontBean);
                                } else {
                                    // The status is set before the bean is handed to
                                    // startDownload, and the later tap ignores this row while it
                                    // is DOWNLOADING.
                                    fontBean.setDownloadStatus(DOWNLOADING);
                                    startDownload(fontBean);
                                }
                                break;
                            case DOWNLOAD_SUCESS:
                                showDownlaodDialog(fontBean);
                                break;
                            case DOWNLOAD_FAIL:
                            case DOWNLOAD_PAUSE:
                                startDownload(fontBean);
                                fontBean.setDownloadStatus(DOWNLOADING);
                                break;
                        }
                    }
                });
            }

            private void showDownlaodDialog(final FontBean fontBean) {
                CustomDialog dialog = new CustomDialog.Builder(mActivity)
                        .setTitle("文件下载")
                        .setMessage("文件已经存在确定要重新下载吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing exist is needed for progress to show, because
                                // onBindViewHolder shows the complete icon and hides the bar for
                                // any existing file.
                                fontBean.setExist(false);
                                fontBean.setDownloadStatus(DOWNLOADING);
                                startDownload(fontBean);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                // Tapping outside or pressing back closes the dialog without downloading, the same
                // as the cancel button.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }

            /**
             * The bean travels to the service as an intent extra, so the service works on its own
             * copy. Its changes reach this list only through onDownload events, matched by path.
             */
            public void startDownload(FontBean fontBean) {
                Intent intent = new Intent(mActivity, DownloadService.class);
                intent.putExtra(C.FONT_DOWNLOAD,fontBean);
                startService(intent);
            }
        }


    }

    /**
     * These are compared in both the row binding and the click handler. DOWNLOAD_FAIL is -1, and
     * the others run from 0 to 3.
     */
    public static final int START = 0;
    public static final int DOWNLOAD_SUCESS = 1;
    public static final int DOWNLOAD_FAIL = -1;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOAD_PAUSE = 3;

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is torn down stops events from reaching an adapter
        // whose views are going away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
