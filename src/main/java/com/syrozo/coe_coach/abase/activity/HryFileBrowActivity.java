/*
 * Previews a single file whose URL arrives in the intent's "url" extra. The file name is taken
 * from the URL's last path segment. Names ending in mp4 or mp3 are streamed straight into the
 * VideoView. Other names with an extension first need storage permission, then either reuse a
 * non-empty copy already in the external files directory or download the file there with
 * FileDownloader. Once the file is on disk, openFileReader shows png, jpg and jpeg in the zoomable
 * image view, shows a toast for xmind, and hands everything else to another app through an
 * ACTION_VIEW intent, at most once per screen because of the loaded flag.
 */
package com.syrozo.coe_coach.abase.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.utils.FileUtils;
import com.syrozo.coe_coach.utils.OpenFiles;
import com.syrozo.coe_coach.utils.ToastManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 文件预览：图片直接显示，音视频在线播放，其他文档下载后交给外部应用打开
 */
public class HryFileBrowActivity extends HryBaseActivity{
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.rl_tbsView)
    RelativeLayout rlTbsView;
    @BindView(R.id.iv_img)
    SubsamplingScaleImageView ivImg;
    @BindView(R.id.videoview)
    VideoView videoview;

    /**
     * Holds the id returned by the download task's start(). It stays 0 until startDownload runs,
     * and onDestroy uses that to tell whether there is a download to pause.
     */
    private long mRequestId;
    private static final String TAG = "FileBrowActivity";

    @BindView(R.id.tv_open)
    TextView tvOpen;

    private String mFileName;
    private String mFileUrl = "";
    private String mFileExt = "";
    private String fileName;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFileUrl = getIntent().getStringExtra("url");
        setContentView(R.layout.activity_filebrow);
        ButterKnife.bind(this);
        setHeadTitle("文档模板预览");

        // Without a URL the screen stays as laid out, with nothing loaded.
        if (TextUtils.isEmpty(mFileUrl))
            return;

        mFileName = parseName();

        // parseName never returns an empty name, but its timestamp fallback has no dot, so such
        // names skip both streaming and download and are only logged.
        if (!TextUtils.isEmpty(mFileName) && mFileName.contains(".")) {
            mFileExt = parseFormat(mFileName);

            // Media plays from the remote URL directly, so it needs no permission, no local copy
            // and no download panel.
            if(mFileExt.equals("mp4") || mFileExt.equals("mp3")){
                llDownload.setVisibility(View.GONE);
                videoview.setVisibility(View.VISIBLE);

                // The controller anchors to the video view and keeps the screen on while it is
                // shown.
                MediaController mediaController=new MediaController(this);
                mediaController.setAnchorView(this.videoview);
                mediaController.setKeepScreenOn(true);
                videoview.setMediaController(mediaController);
                videoview.setVideoPath(mFileUrl);
                videoview.start();

                return;
            }

            requestPermission();
        }

        Log.i(TAG,"url:"+mFileUrl+" name:"+mFileName);

    }

    /**
     * Storage permission gates every path that reads or writes the local copy. When it is missing,
     * the work resumes in onRequestPermissionsResult once the user answers.
     */
    private void requestPermission() {

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //未授权，申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);
        } else {

            File file = new File(FileUtils.getExternalFilePath(this), mFileName);
            // A zero-length file counts as absent, so an empty leftover is fetched again rather
            // than opened.
            if (file.exists() && file.length() > 0) {
                openFileReader(file);
            } else {
                startDownload();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted, so it is treated as no
            // answer.
            if (grantResults.length == 0) {
                return;
            }

            // The loop stops at the first denial, so result ends as GRANTED only when every entry
            // was granted. For example, {GRANTED, DENIED} leaves DENIED and nothing happens.
            int result = 0;
            for (int i = 0; i < grantResults.length; i++) {
                result = grantResults[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    break;
                }
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                File file = new File(FileUtils.getExternalFilePath(this), mFileName);
                if (file.exists() && file.length() > 0) {
                    openFileReader(file);
                } else {
                    startDownload();
                }
            }
        }
    }

    /**
     * Called after a permission check and from the download's completed callback. It branches on
     * the extension in mFileName.
     */
    public void openFileReader(File file){

        // Ensures the file is displayed or handed to another app only once for this screen.
        if(loaded)
            return;
        loaded = true;

        llDownload.setVisibility(View.GONE);
        String format = parseFormat(mFileName);
        // Only png, jpg and jpeg are shown in-app. Every other extension except xmind goes to an
        // external viewer.
        if (format.equals("png")||format.equals("jpg")||format.equals("jpeg")){
            ivImg.setVisibility(View.VISIBLE);
            // A custom minimum scale of 1 stops zooming out below one source pixel per screen
            // pixel. The initial state is scale 1, centred on source point (0, 0), with no
            // rotation.
            ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            ivImg.setMinScale(1);
            ivImg.setImage(ImageSource.uri(Uri.fromFile(file)),
                    new ImageViewState(1, new PointF(0, 0), 0));
        }else{
            if(format.equals("xmind")){
                ToastManager.show("该文档格式暂不支持预览，请在电脑上查看");
            }else{
                // From here the file leaves this screen, so the manual open button is hidden.
                tvOpen.setVisibility(View.GONE);

                Intent intent=new Intent(Intent.ACTION_VIEW);
                // The MIME type comes from the lower-case extension and may be null for extensions
                // the map does not know.
                String mimeType=MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(HryFileBrowActivity.this,"com.syrozo.coe_coach.fileprovider",file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri,mimeType);
                } else {
                    // getLocalFile builds the same directory-plus-name path as the file argument.
                    File localFile=new File(getLocalFile().getPath());
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(localFile),mimeType);
                }
                startActivity(intent);
            }

        }
    }

    /**
     * Shows the progress panel and downloads mFileUrl to the same path the existence checks use,
     * so a finished download is found there on the next visit.
     */
    private void startDownload(){
        llDownload.setVisibility(View.VISIBLE);

        final File file = new File(FileUtils.getExternalFilePath(this), mFileName);

        // FileDownloader must be set up before getImpl is used.
        FileDownloader.setup(HryFileBrowActivity.this);
        mRequestId = FileDownloader.getImpl().create(mFileUrl)
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        Log.i(TAG,"progress: "+soFarBytes);
                        // The text and the bar both follow the byte counts. The bar's maximum is
                        // reset on each callback to the reported total.
                        tvDownload.setText("加载中...("+soFarBytes+"/"+totalBytes+")");
                        pbDownload.setMax(totalBytes);
                        pbDownload.setProgress(soFarBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        // The file is checked on disk again and opened only if it is non-empty.
                        // Otherwise the panel keeps showing the last progress.
                        final File file = new File(FileUtils.getExternalFilePath(HryFileBrowActivity.this), mFileName);
                        if (file.exists() && file.length() > 0) {
                            openFileReader(file);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.i(TAG,"error: "+e);
                        // On failure the panel stays visible and shows the failure message.
                        tvDownload.setText("加载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Returns everything after the last dot in lower case, or the whole string if there is no dot.
     * For example "a.b.DOCX" gives "docx".
     */
    private String parseFormat(String fileName){
        return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
    }

    private boolean isLocalExist(){
        return getLocalFile().exists();
    }

    /**
     * Builds the path each time from the external files directory and mFileName, and logs it.
     */
    private File getLocalFile(){
        File file=  new File(FileUtils.getExternalFilePath(this),mFileName);
        Log.i(TAG,"LOCAL:"+file.getAbsolutePath());
        return file;
    }

    /**
     * Derives a local file name from the URL. For ".../docs/report%20v2.pdf?t=1" the last segment
     * is "report%20v2.pdf?t=1" and the query is dropped. Decoding then gives "report v2.pdf", and
     * File.getName keeps only the part after any separator that decoding produced.
     */
    private String parseName() {
        String fileName = "";

        try {
            fileName = mFileUrl.substring(mFileUrl.lastIndexOf("/") + 1);
            String[] arr = fileName.split("\\?");

            if (arr != null && arr.length > 0)
                fileName = URLDecoder.decode(arr[0], "utf-8");

            fileName = new File(fileName).getName();
            // Names that would point at the directory itself or at its parent are cleared.
            if (".".equals(fileName) || "..".equals(fileName))
                fileName = "";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // Empty names, including ones left empty by an encoding failure, fall back to the
            // current time in milliseconds, so the result is never empty.
            if (TextUtils.isEmpty(fileName))
                fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * Set once by openFileReader and never reset.
     */
    boolean loaded = false;

    @OnClick({R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                open();
                break;
        }
    }

    /**
     * Only doc, docx and pdf are handled, and any other extension makes the button do nothing.
     * Errors from building or starting the intent, including having no app to open it, end in a
     * toast.
     */
    private void open() {

        String format = parseFormat(mFileName);
        try {
            if ((TextUtils.equals("doc", format) || TextUtils.equals("docx", format))) {
                startActivity(OpenFiles.getWordFileIntent(this, getLocalFile().getPath()));
            } else if (TextUtils.equals("pdf", format)) {
                startActivity(OpenFiles.getPdfFileIntent(this, getLocalFile().getPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show("无应用可以打开此文档");
        }
    }

    /**
     * Keeps characters 0 to 255 as they are and percent-encodes every other character as its UTF-8
     * bytes in upper-case hex. For example, the euro sign U+20AC becomes "%E2%82%AC".
     */
    private String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so 0xE2 reads as -30, and adding 256 brings it back
                    // to 226 before hex formatting.
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is paused, so its callbacks no longer reach this screen.
        if (mRequestId != 0) {
            FileDownloader.getImpl().pause((int) mRequestId);
        }
    }
}
