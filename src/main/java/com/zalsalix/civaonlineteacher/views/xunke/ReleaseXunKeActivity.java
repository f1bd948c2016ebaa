/*
 * Lets a user compose and publish a class-inspection post made of photos, or of one video with a
 * cover image, addressed to a chosen class and optionally to chosen students. The grid's backing
 * list uses an entry with a blank picture as the "add" tile, kept last in photo mode. The class,
 * student and camera screens all reply under one request code and are told apart by result code.
 * Publishing fetches an upload token, then uploads the photo entries one at a time through
 * QiniuRunable, with each success callback to result marking an entry and starting the next. Once
 * every entry has a key, photo posts are saved at once; video posts first send the video through
 * the Uploader and save from its completion status, with upIndex, picSize and mToken carrying the
 * chain between calls.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.upload.UploadListener;
import com.bokecc.sdk.mobile.upload.Uploader;
import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.net.Response;
import com.zalsalix.cclib.utils.ListUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.utils.QiniuRunable;
import com.zalsalix.civaonlineteacher.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.commonutil.commonutils.GlideUtils;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseXunKeActivity extends BaseActivity implements QiniuRunable.UploadCallBack {
    private static final String TAG = "ReleaseXunKeActivity";

    /**
     * Reads the starting content from the launching intent and builds pictureList, where a blank
     * picture stands for the add tile; photo mode keeps that tile last, video mode starts with
     * only the cover.
     */
    @Override
    protected void initView() {
        // Both start as empty strings so the isEmpty checks in onViewClicked and the des value
        // sent with the post work before any class or student is picked.
        classId = "";
        stuNames = "";

        picUrl = getIntent().getStringExtra("pic_url");
        intentPictureList = (List<RequestBody.PicturesBean>) getIntent().getSerializableExtra("picList");
        videoUrl = getIntent().getStringExtra("video_url");
        videoDuration = getIntent().getStringExtra("duration");
        // A missing picList extra becomes an empty list so the add tile can still be appended
        // below.
        if (ListUtils.isEmpty(intentPictureList)) {
            intentPictureList = new ArrayList<>();
        }

        pictureList = new ArrayList<>();

        // 第一次进入页面存入当前图片
        if (!TextUtils.isEmpty(picUrl)) {
            // With a video only the cover is listed and no add tile, so the list length is 1,
            // matching the one-of-one video hint.
            if (TextUtils.isEmpty(videoUrl)) {
                // 显示一张真实的图片
                pictureList.add(new RequestBody.PicturesBean(picUrl));
                // 显示添加按钮
                pictureList.add(new RequestBody.PicturesBean(""));
            } else pictureList.add(new RequestBody.PicturesBean(picUrl));
        } else {
            /*显示多张图片或者视频时候*/
            intentPictureList.add(new RequestBody.PicturesBean(""));
            pictureList.addAll(intentPictureList);
        }

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the typed length against 200, e.g. 37 characters gives 37/200, refreshed
                // on every edit including deletions.
                wordCountTv.setHint(editable.toString().length() + "/200");
            }
        });

        // initRecycleView
        pictureAdapter = new BaseQuickAdapter<RequestBody.PicturesBean, BaseViewHolder>(R.layout.item_release_xunke_picture, pictureList) {
            // Each tile shows either the add icon for a blank picture or the loaded image; the
            // delete badge appears only on real photos in photo mode.
            @Override
            protected void convert(final BaseViewHolder holder, final RequestBody.PicturesBean bean) {
                ImageView imgContent = ((ImageView) holder.getView(R.id.img_content));
                ImageView imgDelete = ((ImageView) holder.getView(R.id.img_delete));
                if (TextUtils.isEmpty(bean.getPicture())) {
                    /*当的picBean为空时，表示显示添加照片的按钮*/
                    imgDelete.setVisibility(View.GONE);
                    imgContent.setImageResource(R.drawable.icon_release_add);
                } else {
                    if (TextUtils.isEmpty(videoUrl)) {
                        imgDelete.setVisibility(View.VISIBLE);
                    } else {
                        imgDelete.setVisibility(View.GONE);
                    }
                    // 加载当前图片
                    GlideUtils.loadImage(ReleaseXunKeActivity.this, bean.getPicture(), imgContent);
                }


                // 根据不同的情况做出提示
                if (TextUtils.isEmpty(videoUrl)) {
                    // Photo mode counts every entry except the add tile, so [a, b, add] shows 2 of
                    // 9; video mode counts the single cover as 1 of 1.
                    picCountTv.setHint("上传图片" + " (" + (pictureAdapter.getData().size() - 1) + "/" + 9 + ")");
                } else {
                    picCountTv.setHint("上传视频" + " (" + pictureAdapter.getData().size() + "/" + 1 + ")");
                }

                /*删除点击事件*/
                imgDelete.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(videoUrl)) {
                        // Removes by the holder's current adapter position and redraws the whole
                        // grid; the add tile has no visible delete badge, so it stays last.
                        pictureList.remove(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    } else {
                        // In video mode the removed cover is replaced by a blank entry, so publish
                        // refuses until new content exists.
                        pictureList.remove(holder.getAdapterPosition());
                        pictureList.add(new RequestBody.PicturesBean(""));
                        notifyDataSetChanged();
                    }
                });

                /*图片点击事件*/
                imgContent.setOnClickListener(view -> {
                    // Taps on tiles do nothing in video mode.
                    if (!TextUtils.isEmpty(videoUrl)) return;
                    Intent intent = new Intent();
                    // A visible delete badge marks a real photo, which opens full-screen preview;
                    // otherwise the tap is on the add tile and opens the camera.
                    if (imgDelete.getVisibility() == View.VISIBLE) {
                        intent.setClass(ReleaseXunKeActivity.this, PhotoReviewActivity.class);
                        intent.putExtra("photo", bean.getPicture());
                        startActivity(intent);
                    } else {
                        intent.setClass(ReleaseXunKeActivity.this, CameraActivity.class);
                        // from is normal only when the add tile is the sole entry, and size passes
                        // the number of real photos, e.g. 3 for [a, b, c, add].
                        if (pictureList.size() != 1) intent.putExtra("from", "add");
                        else intent.putExtra("from", "normal");
                        intent.putExtra("size", pictureAdapter.getData().size() - 1);
                        // The shared request code routes the camera reply to onActivityResult,
                        // where result code 3 inserts the new photos.
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Caps the grid at nine tiles; nine photos plus the add tile make ten entries, so
                // the trailing add tile is not shown and no more can be added.
                if (getData().size() > 9) {
                    return 9;
                } else
                    return getData().size();
            }
        };
        // Three columns, so nine tiles fill a 3 by 3 grid.
        pictureRv.setLayoutManager(new GridLayoutManager(ReleaseXunKeActivity.this, 3));
        pictureRv.setAdapter(pictureAdapter);
    }

    @Override
    protected void loadData() {

    }

    /**
     * One request code serves the class, student and camera screens; onActivityResult tells their
     * replies apart by result code 1, 2 or 3.
     */
    private static final int REQUEST_CODE = 201;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.choose_class_rl)
    RelativeLayout chooseClassRl;
    @BindView(R.id.choose_class_tv)
    TextView chooseClassTv;
    @BindView(R.id.at_rl)
    RelativeLayout atRl;
    @BindView(R.id.student_at_tv)
    TextView studentAtTv;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.is_public_tv)
    TextView isPublicTv;
    @BindView(R.id.word_count_tv)
    TextView wordCountTv;
    @BindView(R.id.pic_count_tv)
    TextView picCountTv;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pic_rv)
    RecyclerView pictureRv;
    private BaseQuickAdapter<RequestBody.PicturesBean, BaseViewHolder> pictureAdapter;
    private List<String> ids, names;
    /**
     * Built by updataQuest; for videos the uploader's completion callback adds the video id and
     * duration before saving it.
     */
    private RequestBody requestBody;
    private String classId, picUrl, videoUrl, picture, description;
    private String stuId, stuNames;
    /**
     * Set from the class picker, which falls back to 77 when its reply lacks appId; stays 0 until
     * a class is chosen.
     */
    private int appId;
    private List<RequestBody.PicturesBean> pictureList, intentPictureList;
    /**
     * Storage keys of the uploaded photos, rebuilt in list order by setPicKeyList before each
     * save.
     */
    private List<String> picKeyList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Created on the first upload and reused across retries.
     */
    private UploadManager uploadManager;

    /**
     * Number of leading entries to upload: the real photos in photo mode, the cover in video mode.
     */
    int picSize = 0;
    /**
     * Index of the entry being uploaded; result uses this field, not its index argument, to pick
     * which entry to mark.
     */
    private int upIndex = 0;

    /**
     * mToken keeps the last upload token so the chain can continue from result and from the skip
     * branch without asking again.
     */
    private String videoDuration, mToken = "";
    /**
     * True while video bytes are being sent; onBackPressed ignores presses then.
     */
    private boolean isUpload;


    /**
     * Receives the video uploader's callbacks; UI work inside is posted to the main thread with
     * runOnUiThread.
     */
    UploadListener uploadListener = new UploadListener() {
        @Override
        public void handleProcess(long doneSize, long totalSize, String videoId) {
            Log.e(TAG, "handleProcess: " + doneSize + " / " + totalSize);
            runOnUiThread(() -> {
                // Back navigation and publish stay locked while bytes are flowing.
                isUpload = true;
                // Integer percentage, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25%.
                progressTv.setText(doneSize * 100 / totalSize + "%");
                btnBack.setClickable(false);
                tvPublish.setEnabled(false);
            });
        }

        @Override
        public void handleException(DreamwinException e, int status) {
            Log.e(TAG, "handleException: " + e + " / " + status);
            runOnUiThread(() -> {
                // On failure the locks are lifted and the label returns to its waiting text so the
                // user can publish again.
                isUpload = false;
                dismissLoading();
                progressTv.setText("上传中...");
                btnBack.setClickable(true);
                tvPublish.setEnabled(true);
            });
        }

        @Override
        public void handleStatus(VideoInfo videoInfo, int status) {
            Log.e(TAG, "handleStatus: " + videoInfo.toString() + " / " + status);

            runOnUiThread(() -> {
                // 200: 上传中
                if (status == 200) {
                    showLoading();
                }

                // 400: 上传完成
                if (status == 400) {
                    progressTv.setText("100%");
                    dismissLoading();
                    isUpload = false;
                    btnBack.setClickable(true);
                    // requestBody was filled by updataQuest before the upload began; the post now
                    // carries the video id as its key plus the duration from the launching intent.
                    requestBody.setKey(videoInfo.getVideoId());
                    requestBody.setVideoDuration(videoDuration);
                    // The post is saved only after the video finishes; success posts event code 4
                    // and closes the screen, any failure re-enables publish.
                    getApi().saveQiNiuAttendanceChart(requestBody).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> {
                                if (response.isSuccess()) {
                                    Toast.makeText(ReleaseXunKeActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new MessageEvent(4, null));
                                    finish();
                                } else {
                                    showMsg(response.getReturnInfo());
                                    tvPublish.setEnabled(true);
                                }
                            }, e -> {
                                tvPublish.setEnabled(true);
                                showMsg("发布失败");
                                Log.e(ReleaseXunKeActivity.this.getClass().getSimpleName(), e.getLocalizedMessage());
                            });
                }
            });

        }

        @Override
        public void handleCancel(String videoId) {
            // Cancelling only re-enables publishing; the progress label and back button are left
            // as they are.
            tvPublish.setEnabled(true);
            tvPublish.setEnabled(true);
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires onViewClicked to the listed ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_xunke;
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a video upload is in progress.
        if (!isUpload) super.onBackPressed();
    }

    @OnClick({R.id.btn_back, R.id.tv_publish, R.id.choose_class_rl, R.id.at_rl, R.id.tb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Result code 1 is handed back to the launching screen before closing.
                setResult(1);
                finish();
                break;
            case R.id.tv_publish:
                // 当前需要选择班级发布
                if (classId.isEmpty()) {
                    Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                } else {
                    publish();
                }
                break;
            case R.id.choose_class_rl:
                MobClickUpDateHelper.Companion.setMobUpDate(ReleaseXunKeActivity.this, MobClickUpDateHelper.Companion.getEXTRA_300005());
                startActivityForResult(new Intent(this, ChooseClassActivity.class), REQUEST_CODE);
                break;
            case R.id.at_rl:
                MobClickUpDateHelper.Companion.setMobUpDate(ReleaseXunKeActivity.this, MobClickUpDateHelper.Companion.getEXTRA_300004());
                // The student picker needs the class id to list students, so it is refused until a
                // class is set.
                if (classId.isEmpty()) {
                    Toast.makeText(this, "请先选择班级", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ChooseStudentActivity.class);
                    intent.putExtra("classId", classId);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
        }
    }

    private void publish() {
        // The button stays disabled through the whole chain; each failure path below re-enables
        // it.
        tvPublish.setEnabled(false);
        MobClickUpDateHelper.Companion.setMobUpDate(ReleaseXunKeActivity.this, MobClickUpDateHelper.Companion.getEXTRA_200002());
        showLoading();
        progressTv.setText("上传中...");
        // Only the add entry left (or the add slot of a video) means nothing to publish.
        if (pictureList.isEmpty() || TextUtils.isEmpty(pictureList.get(0).getPicture())) {
            dismissLoading();
            tvPublish.setEnabled(true);
            Toast.makeText(this, "请先拍摄或者选择巡课内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Content exists, so the chain starts by fetching an upload token.
        questQiniu();
    }

    /**
     * Requests a token on an IO thread and handles the reply on the main thread; a non-empty token
     * is cached and starts uploadInfo, anything else stops with publish re-enabled.
     */
    private void questQiniu() {
        mApp.getApi()
                .getUploadToken(new RequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonsSubscriber<Response>() {
                    @Override
                    protected void onSuccess(Response response) {
                        if (null != response && response.isSuccess()) {
                            // The token is taken from the string form of the response content.
                            String token = response.getContent().toString();
                            if (!TextUtils.isEmpty(token)) {
                                ReleaseXunKeActivity.this.mToken = token;
                                uploadInfo(token);
                            } else {
                                dismissLoading();
                                tvPublish.setEnabled(true);
                                showMsg("get token error ");
                            }
                        } else {
                            tvPublish.setEnabled(true);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        dismissLoading();
                        tvPublish.setEnabled(true);
                    }
                });
    }

    private void uploadInfo(String token) {
        if (null == uploadManager) {
            uploadManager = new UploadManager();
        }
        // picSize is 1 in video mode when the cover is set, otherwise 0; in photo mode it excludes
        // the trailing add tile, e.g. [a, b, c, add] gives 3.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!StringUtils.isNullOrEmpty(pictureList.get(0).getPicture())) {
                picSize = 1;
            } else {
                picSize = 0;
            }
        } else {
            picSize = pictureList.size() - 1;
        }
        // If every entry is already flagged as uploaded, e.g. a retry after the save step failed,
        // files are not sent again and the keys go straight to saving; otherwise the chain
        // restarts at index 0.
        if (picSize > 0) {
            if (!hasAllUpDateQiniu()) {
                picKeyList.clear();
                upIndex = 0;
                questQiniu(token, upIndex);
            } else {
                setPicKeyList();
            }
        }
    }

    /**
     * 上传
     */
    private void questQiniu(String token, int upIndex) {
        // The upIndex parameter shadows the field; reaching picSize ends the chain without further
        // calls.
        if (upIndex == picSize) {
            return;
        }
        // An entry not yet stored is handed to QiniuRunable with its file path, the token, this
        // activity as callback and the path with the index appended; the reply arrives in result.
        if (!pictureList.get(upIndex).isUpLoadFile()) {
            Log.i("qiNiu==", pictureList.get(upIndex).getPicture() + "=====" + upIndex);
            new QiniuRunable(uploadManager, pictureList.get(upIndex).getPicture(), token, this, 1, pictureList.get(upIndex).getPicture() + upIndex, null).run();
        } else {
            // A stored entry reuses its saved key, and the field is advanced so the next result
            // marks the right entry.
            picKeyList.add(pictureList.get(upIndex).getQiniuKey());
            this.upIndex++;
            questQiniu(this.mToken, this.upIndex);
        }

    }

    /**
     * 七牛回调
     */
    @Override
    public void result(boolean status, @NotNull JSONObject object, @NotNull String key, int index) {
        // On success the returned key is stored on the entry at the field upIndex; if the JSON has
        // no key the entry is still flagged but its key stays empty.
        if (status) {
            String updataKey = "";
            try {
                updataKey = object.getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody.PicturesBean picBean = pictureList.get(upIndex);
            picBean.setUpLoadFile(true);
            picBean.setQiniuKey(updataKey);
            //如果所有文件已成功上传
            if (hasAllUpDateQiniu()) {
                setPicKeyList();
            } else {
                //继续上传下一个文件
                upIndex++;
                questQiniu(mToken, upIndex);
            }
        } else {
            // On failure the index resets and publish is re-enabled; entries already flagged keep
            // their keys, so the next attempt skips them.
            upIndex = 0;
            DriverManager.println("status = [${status}], key = [${key}], filePath = [${filePath}]");
            dismissLoading();
            showMsg("上传失败,请重试");
            tvPublish.setEnabled(true);
        }
    }

    /**
     * 向后台传递图片key
     */
    private void setPicKeyList() {
        // Rebuilds the keys in list order, replacing any keys added while the chain skipped stored
        // entries.
        picKeyList.clear();
        for (int i = 0; i < picSize; i++) {
            picKeyList.add(pictureList.get(i).getQiniuKey());
        }
        updataQuest();
    }

    /**
     * Returns true only if each of the first picSize entries is flagged; with picSize 0 the loop
     * is skipped and it returns true.
     */
    private boolean hasAllUpDateQiniu() {
        boolean result = false;
        for (int i = 0; i < picSize; i++) {
            if (!pictureList.get(i).isUpLoadFile()) {
                return result;
            }
        }
        result = true;
        return result;
    }

    private void updataQuest() {
        // 新添加的picKeyList数据
        requestBody = new RequestBody();
        requestBody.setAppId(appId);
        requestBody.setClassId(classId);
        requestBody.setStuIds(stuId);
        // des carries the @-joined student names and stuIds the comma-joined ids, null when the
        // selection was cleared.
        requestBody.setDes(stuNames);
        description = etDescribe.getText().toString();
        requestBody.setDescription(description);
        // Photo posts list every key and are saved now; video posts wait for the video upload.
        if (TextUtils.isEmpty(videoUrl)) {
            requestBody.setXkpictures(picKeyList);
            getApi().saveQiNiuAttendanceChart(requestBody).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            dismissLoading();
                            showMsg("发布成功!");
                            EventBus.getDefault().post(new MessageEvent(4, null));
                            finish();
                        } else {
                            dismissLoading();
                            showMsg(response.getReturnInfo());
                            tvPublish.setEnabled(true);
                        }
                    }, e -> {
                        dismissLoading();
                        showMsg("发布失败");
                        tvPublish.setEnabled(true);
                    });
        } else {
            // In video mode the only uploaded picture is the cover, sent as the screenshot; the
            // save happens later in uploadListener.
            requestBody.setScreenShot(picKeyList.get(0));
            upLoadVideo();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Replies without data change nothing.
            if (data == null) {
                return;
            }
            switch (resultCode) {
                case 1:// 选择班级返回
                    classId = data.getStringExtra("classId");
                    appId = data.getIntExtra("appId", 77);
                    chooseClassTv.setText(data.getStringExtra("className"));
                    break;
                case 2:// 选择学生返回
                    if (data != null) {
                        ids = (List<String>) data.getSerializableExtra("ids");
                        names = (List<String>) data.getSerializableExtra("names");
                        int allStuSize = data.getIntExtra("size", 0);
                        if (ids != null && !ids.isEmpty()) {
                            // The all-students case is checked first; otherwise it shows one name,
                            // two names, or the first two names plus the total count.
                            if (names.size() == allStuSize) {
                                studentAtTv.setText("@所有人");
                            } else if (names.size() == 1) {
                                studentAtTv.setText(names.get(0));
                            } else if (names.size() == 2) {
                                studentAtTv.setText(String.format("%s,%s", names.get(0), names.get(1)));
                            } else if (names.size() > 2) {
                                studentAtTv.setText(String.format("%s,%s等共%d人", names.get(0), names.get(1), names.size()));
                            }
                            StringBuilder idSB = new StringBuilder();
                            for (String id : ids) {
                                idSB.append(id).append(",");
                            }
                            StringBuilder nameSB = new StringBuilder();
                            for (String name : names) {
                                nameSB.append("@" + name);
                            }
                            // Ids are joined with a trailing comma that is then cut off, e.g. [7,
                            // 9] builds "7,9," and keeps "7,9"; names become "@A@B".
                            stuId = idSB.toString().substring(0, idSB.length() - 1);
                            stuNames = nameSB.toString();
                        } else {
                            // An empty selection clears the label, the stored lists, the id string
                            // and the names.
                            studentAtTv.setText("");
                            if (ids != null) ids.clear();
                            if (names != null) names.clear();
                            stuId = null;
                            stuNames = "";
                        }
                    }

                    break;
                case 3:// 拍照返回
                    // New photos go in before the last entry so the add tile stays last, e.g. [a,
                    // add] plus [b, c] becomes [a, b, c, add]; without a list the single pic_url
                    // is inserted the same way.
                    intentPictureList = (List<RequestBody.PicturesBean>) data.getSerializableExtra("picList");
                    if (!ListUtils.isEmpty(intentPictureList)) {
                        // 在最后一个数据之前添加全部数据
                        pictureList.addAll(pictureList.size() - 1, intentPictureList);
                    } else {
                        picUrl = data.getStringExtra("pic_url");
                        pictureList.add(pictureList.size() - 1, new RequestBody.PicturesBean(picUrl));
                    }
                    // The adapter is reset to pictureList and the hint recounts the entries,
                    // excluding the add tile.
                    pictureAdapter.setNewData(pictureList);
                    picCountTv.setHint("上传图片" + " (" + (pictureAdapter.getData().size() - 1) + "/" + 9 + ")");
                    break;
            }
        }
    }


    /**
     * Builds a VideoInfo for the local file at videoUrl with fixed title, tags and description,
     * reads the user id and key from SPUtils with fallback defaults, and starts a new Uploader
     * reporting to uploadListener.
     */
    private void upLoadVideo() {
        tvPublish.setEnabled(false);
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle("title");
        videoInfo.setTags("tag");
        videoInfo.setDescription("description");
        videoInfo.setFilePath(videoUrl);
        videoInfo.setUserId(SPUtils.getUserString("video_userId", "YOUR_VIDEO_USER_ID"));
        videoInfo.setNotifyUrl("http://www.example.com");
        videoInfo.setCategoryId("YOUR_VIDEO_CATEGORY_ID");
        Uploader uploader = new Uploader(videoInfo, SPUtils.getUserString("video_key", "YOUR_VIDEO_API_KEY"));
        uploader.setUploadListener(uploadListener);
        uploader.start();
    }

    /**
     * 图片转为Base64字符串
     */
    private String encodeImage(Bitmap image) {
        // Compresses as JPEG at quality 100, then Base64-encodes with DEFAULT flags, which wrap
        // the output into lines.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
}
