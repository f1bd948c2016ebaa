/*
 * Lets the user compose a post of either photos or one video, with a description, a chosen class
 * and optionally tagged students, and submits it through getApi().saveAttendanceChart. The intent
 * extra "video_url" picks the mode: when it is empty the activity runs in photo mode and
 * pictureList ends with an empty-picture entry shown as an add tile; otherwise it holds one entry
 * whose file is the video's cover. The class picker, the student picker and the camera all start
 * with one request code, and onActivityResult fills classId/appId, stuId/stuNames or adds a photo.
 * In photo mode publish compresses and Base64-encodes each photo and posts at once. In video mode
 * it uploads the file through Uploader, and uploadListener posts the request with the returned
 * video id once the upload reports status 400.
 */
package com.zalsalix.civaonlineteacher.activity.xunke;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bumptech.glide.Glide;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.PhotoReviewActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseXunKeActivity extends BaseActivity {

    private static final String TAG = "ReleaseXunKeActivity";
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.student_at_tv)
    TextView studentAtTv;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.at_rl)
    RelativeLayout atRl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.choose_class_tv)
    TextView chooseClassTv;
    @BindView(R.id.choose_class_rl)
    RelativeLayout chooseClassRl;
    @BindView(R.id.pic_rv)
    RecyclerView pictureRv;
    @BindView(R.id.is_public_tv)
    TextView isPublicTv;
    @BindView(R.id.pic_count_tv)
    TextView picCountTv;
    @BindView(R.id.word_count_tv)
    TextView wordCountTv;
    /**
     * Shared by all three pickers; onActivityResult tells their results apart only by result code.
     */
    private static final int REQUEST_CODE = 201;
    /**
     * Rebuilt on each publish and read again by uploadListener when a video upload finishes, so in
     * video mode publish must run before the upload ends.
     */
    private RequestBody requestBody;
    private List<String> names;
    private List<String> ids;
    /**
     * Selected student ids joined with commas, such as "7,9"; null when no student is selected.
     */
    private String stuId;
    /**
     * Selected names each prefixed with "@", sent as the request's des; starts as "" so an
     * untagged post sends an empty string.
     */
    private String stuNames;
    private String description;
    private String classId;
    /**
     * Stays 0 until a class result arrives; that result falls back to 77 when it carries no appId.
     */
    private int appId;
    private String picUrl;
    private String videoUrl;
    private String videoDuration;
    /**
     * Set by the first progress callback and cleared on an exception or on completion; while it is
     * true, onBackPressed does nothing.
     */
    private boolean isUpload;
    private String picture;

    /**
     * Every callback except handleCancel posts its view changes through runOnUiThread so that
     * views are only touched on the main thread.
     */
    UploadListener uploadListener = new UploadListener() {
        @Override
        public void handleProcess(final long doneSize, final long totalSize, final String videoId) {
            Log.e(TAG, "handleProcess: " + doneSize + " / " + totalSize);
            runOnUiThread(() -> {
                isUpload=true;
                // Integer percentage; multiplying before dividing keeps precision, e.g. 512 of
                // 2048 bytes gives 51200 / 2048 = 25%.
                progressTv.setText(doneSize * 100 / totalSize + "%");
                btnBack.setClickable(false);
            });
        }

        @Override
        public void handleException(final DreamwinException e, final int status) {
            Log.e(TAG, "handleException: " + e + " / " + status);
            runOnUiThread(()->{
                isUpload=false;
                dimssLoading();
                // Resets the label, re-enables back and publish, and clears isUpload so the user
                // can leave or retry.
                progressTv.setText("上传中...");
                btnBack.setClickable(true);
                tvPublish.setEnabled(true);
            });
        }

        @Override
        public void handleStatus(VideoInfo videoInfo, int status) {
            Log.e(TAG, "handleStatus: " + videoInfo.toString() + " / " + status);
            runOnUiThread(() -> {
                // Only two statuses change anything here: 200 shows the loading indicator, and 400
                // is treated as completion, forcing the label to 100%.
                if (status == 200) {
                    showLoading();
                }
                if (status == 400) {
                    progressTv.setText("100%");
                    dimssLoading();
                    isUpload = false;
                    btnBack.setClickable(true);
                    // The video id from the uploader becomes the request key that the saved post
                    // refers to.
                    requestBody.setKey(videoInfo.getVideoId());
                    //压缩图片
                    try {
                        // Recompresses the cover from the first entry's file and replaces the
                        // screenshot that publish set earlier with this version.
                        Bitmap bitmap = new Compressor(ReleaseXunKeActivity.this).compressToBitmap(new File(pictureList.get(0).getPicture()));
                        String screenShot = encodeImage(bitmap);
                        requestBody.setScreenShot(screenShot);
                        requestBody.setVideoDuration(videoDuration);
                        getApi().saveAttendanceChart(requestBody)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(response -> {
                                    if (response.isSuccess()) {
                                        Toast.makeText(ReleaseXunKeActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                        // Result 1 before finish, the same result the back button
                                        // returns.
                                        setResult(1);
                                        finish();
                                    } else {
                                        showMsg(response.getReturnInfo());
                                    }
                                }, error -> {
                                    Log.e(getClass().getSimpleName(), error.getLocalizedMessage());
                                    Toast.makeText(ReleaseXunKeActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void handleCancel(String videoId) {
            // Lets the user press publish again after a cancelled upload.
            tvPublish.setEnabled(true);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        // Starts as "" so the isEmpty checks in onViewClicked work before any class is chosen.
        classId = "";
        stuNames = "";
        picUrl = getIntent().getStringExtra("pic_url");
        videoUrl = getIntent().getStringExtra("video_url");
        videoDuration = getIntent().getStringExtra("duration");
        pictureList = new ArrayList<>();
        // Photo mode: the pic_url photo followed by an empty-picture add tile. Video mode: the
        // cover alone, with no tile.
        if (TextUtils.isEmpty(videoUrl)) {
            pictureList.add(0, new RequestBody.PicturesBean(picUrl));
            pictureList.add(new RequestBody.PicturesBean(""));
        } else {
            pictureList.add(0, new RequestBody.PicturesBean(picUrl));
        }
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the hint, e.g. 37 typed characters show "37/200".
                wordCountTv.setHint(s.toString().length() + "/200");
            }
        });
        // Kept so Glide gets the activity; inside the anonymous adapter, this refers to the
        // adapter.
        ReleaseXunKeActivity self = this;
        pictureAdapter = new BaseQuickAdapter<RequestBody.PicturesBean, BaseViewHolder>(R.layout.item_release_xunke_picture, pictureList) {
            @Override
            protected void convert(BaseViewHolder helper, RequestBody.PicturesBean item) {
                ImageView picContent = helper.getView(R.id.img_content);
                ImageView picDelete = helper.getView(R.id.img_delete);
                // An empty picture marks the add tile, which gets no delete icon and shows the add
                // drawable.
                if (item.getPicture().isEmpty()) {
                    picDelete.setVisibility(View.GONE);
                    picContent.setImageResource(R.drawable.icon_release_add);
                } else {
                    picDelete.setVisibility(View.VISIBLE);
                    Glide.with(self).load(item.getPicture()).centerCrop().into(picContent);
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    // Subtracts the add tile, e.g. three photos plus the tile give 4 entries and
                    // show 3 of 9.
                    picCountTv.setHint("上传图片 (" + (pictureAdapter.getData().size() - 1) + "/9)");
                } else {
                    picCountTv.setHint("上传视频" + pictureAdapter.getData().size() + "/1)");

                }
                picDelete.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(videoUrl)) {
                        // Photo mode just drops the entry. Video mode drops it and appends an
                        // empty entry, so the single slot turns into an add tile.
                        pictureList.remove(helper.getAdapterPosition());
                        notifyDataSetChanged();
                    } else {
                        pictureList.remove(helper.getAdapterPosition());
                        pictureList.add(new RequestBody.PicturesBean(""));
                        notifyDataSetChanged();
                    }
                });
                picContent.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    // The delete icon's visibility tells a real picture (opens the preview) from
                    // the add tile (opens the camera for a result).
                    if (picDelete.getVisibility() == View.VISIBLE) {
                        intent.setClass(ReleaseXunKeActivity.this, PhotoReviewActivity.class);
                        intent.putExtra("photo", item.getPicture());
                        startActivity(intent);
                    } else {
                        intent.setClass(ReleaseXunKeActivity.this, CameraActivity.class);
                        // Sends "add" when the list holds more than one entry and "normal" when it
                        // holds just one.
                        if (pictureList.size() != 1) {
                            intent.putExtra("from", "add");
                        } else {
                            intent.putExtra("from", "normal");
                        }
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Shows at most 9 items: with 9 photos plus the tile (10 entries) the tile at
                // index 9 is not shown, so no more photos can be added.
                if (getData().size() > 9) {
                    return 9;
                } else {
                    return getData().size();
                }
            }
        };
        pictureRv.setLayoutManager(new GridLayoutManager(this, 3));
        pictureRv.setAdapter(pictureAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for the whole upload; the progress callback also makes btnBack
        // unclickable.
        if(isUpload){
            //上传过程中不执行操作
        }else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_publish, R.id.at_rl,
            R.id.choose_class_rl, R.id.is_public_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Returns result 1 even when nothing was published.
                setResult(1);
                finish();
                break;
            case R.id.tv_publish:
                // A class is required before publishing; the student choice is optional.
                if (classId.isEmpty()) {
                    Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                } else {
                    publish();
                }
                break;
            case R.id.at_rl:
                MobclickAgent.onEvent(this, "200003");
                if (classId.isEmpty()) {
                    Toast.makeText(this, "请先选择班级", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ChooseStudentActivity.class);
                    // The student picker needs the chosen class id, so a class must be picked
                    // first.
                    intent.putExtra("classId", classId);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.choose_class_rl:
                Intent intent = new Intent(this, ChooseClassActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.is_public_tv:
                break;
            default:
                break;
        }
    }

    /**
     * 发布动态
     */
    private void publish() {
        MobclickAgent.onEvent(this, "200002");
        // A fresh body per attempt, so nothing from a failed attempt carries over.
        requestBody = new RequestBody();
        requestBody.setAppId(appId);
        requestBody.setClassId(classId);
        requestBody.setStuIds(stuId);
        requestBody.setDes(stuNames);
        description = etDescribe.getText().toString();
        requestBody.setDescription(description);
        if (pictureList.isEmpty()) {
            Toast.makeText(this, "请先拍摄或者选择巡课内容", Toast.LENGTH_SHORT).show();
        }
        // Photo mode posts directly; video mode encodes the cover and starts the upload.
        if (TextUtils.isEmpty(videoUrl)) {
            // Copies the real photos without the trailing add tile before encoding, so only real
            // photos are sent and pictureList keeps its file paths and the tile.
            List<RequestBody.PicturesBean> xkPictures = new ArrayList<>(pictureList.subList(0, pictureList.size() - 1));
            // Replaces each file path with its Base64 JPEG at the same index (remove, then add at
            // i), so the photo order is kept in the request.
            for (int i = 0; i < xkPictures.size(); i++) {
                String url = xkPictures.get(i).getPicture();
                Bitmap bitmap = null;
                //压缩图片
                try {
                    bitmap = new Compressor(this).compressToBitmap(new File(url));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                    // A single failed compression ends the whole publish before any request is
                    // sent.
                    return;
                }
                picture = bitmapToBase64(bitmap);
                xkPictures.remove(i);
                xkPictures.add(i, new RequestBody.PicturesBean(picture));
            }
            requestBody.setXkpictures(xkPictures);
            showLoading();
            progressTv.setText("上传中...");
            // Runs the request on the io scheduler and the callbacks on the main thread, so they
            // can update views and finish the activity.
            getApi().saveAttendanceChart(requestBody)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            dimssLoading();
                            progressTv.setText("发布成功!");
                            setResult(1);
                            finish();
                        } else {
                            dimssLoading();
                            showMsg(response.getReturnInfo());
                        }
                    }, error -> {
                        Log.e(getClass().getSimpleName(), error.getLocalizedMessage());
                        dimssLoading();
                        Toast.makeText(ReleaseXunKeActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    });
        } else {
            // A video post needs a cover; after the cover is deleted, entry 0 is the empty add
            // tile and publishing stops here.
            if (pictureList.get(0).getPicture().isEmpty()) {
                Toast.makeText(this, "请先拍摄或者选择巡课内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Decodes the cover at half size before encoding; handleStatus later replaces this
            // screenshot with a recompressed one.
            String picture1 = bitmapToBase64(getBitmapFromFile(pictureList.get(0).getPicture()));
            requestBody.setScreenShot(picture1);
            upLoadVideo();
        }
    }

    /**
     * Encodes as JPEG at quality 100; Base64.DEFAULT inserts line breaks into the output.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * RGB_565 stores 2 bytes per pixel and inSampleSize 2 halves each side, so a 4000x3000 file
     * decodes to 2000x1500, about a quarter of the pixels. decodeFile returns null when the file
     * cannot be decoded.
     */
    private Bitmap getBitmapFromFile(String dst) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        o.inPurgeable = true;
        o.inInputShareable = true;
        o.inSampleSize = 2;
        return BitmapFactory.decodeFile(dst, o);
    }

    private BaseQuickAdapter<RequestBody.PicturesBean, BaseViewHolder> pictureAdapter;
    /**
     * In photo mode it holds photo file paths and a trailing empty entry for the add tile; in
     * video mode it holds the single cover entry.
     */
    private List<RequestBody.PicturesBean> pictureList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One request code is shared by the class picker, the student picker and the camera. The
        // result code tells them apart: 1 is a class, 2 is students, 3 is a new photo.
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case 1:
                    // Result 1 comes from the class picker.
                    classId = data.getStringExtra("classId");
                    appId = data.getIntExtra("appId", 77);
                    chooseClassTv.setText(data.getStringExtra("className"));
                    break;
                case 2:
                    if (data != null) {
                        ids = (List<String>) data.getSerializableExtra("ids");
                        names = (List<String>) data.getSerializableExtra("names");
                        int size = data.getIntExtra("size", 0);
                        if (ids != null && !ids.isEmpty()) {
                            // Shows the all-students label when every student in the class was
                            // picked; otherwise one name, two names, or the first two names plus
                            // the total count.
                            if (names.size() == size) {
                                studentAtTv.setText("@所有人");
                            } else if (names.size() == 1) {
                                studentAtTv.setText(names.get(0));
                            } else if (names.size() == 2) {
                                studentAtTv.setText(String.format("%s,%s", names.get(0), names.get(1)));
                            } else if (names.size() > 2) {
                                studentAtTv.setText(String.format("%s,%s等共%d人", names.get(0), names.get(1), names.size()));
                            }
                            StringBuilder sbId = new StringBuilder();
                            for (String id : ids) {
                                sbId.append(id);
                                sbId.append(",");
                            }
                            StringBuilder sbName = new StringBuilder();
                            for (String name : names) {
                                sbName.append("@");
                                sbName.append(name);
                            }
                            // Drops the trailing comma, e.g. ids 7 and 9 build "7,9," and become
                            // "7,9".
                            stuId = sbId.toString().substring(0, sbId.length() - 1);
                            // e.g. names A and B become "@A@B".
                            stuNames = sbName.toString();
                        } else {
                            // An empty selection clears every tag field, and stuId goes back to
                            // null.
                            studentAtTv.setText("");
                            ids = new ArrayList<>();
                            names = new ArrayList<>();
                            stuId = null;
                            stuNames = "";
                        }
                    }
                    break;
                case 3:
                    // Result 3 is a new photo from the camera.
                    picUrl = data.getStringExtra("pic_url");
                    // Inserts before the trailing add tile, e.g. [p1, tile] becomes [p1, p2,
                    // tile], so the tile stays last.
                    pictureList.add(pictureList.size() - 1, new RequestBody.PicturesBean(picUrl));
                    pictureAdapter.setNewData(pictureList);
                    picCountTv.setHint("上传图片 (" + (pictureAdapter.getData().size() - 1) + "/9)");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the file at videoUrl. Progress, errors and completion all arrive in uploadListener,
     * which finishes the post.
     */
    private void upLoadVideo() {
        VideoInfo info = new VideoInfo();
        info.setTitle("title");
        info.setTags("tag");
        info.setDescription("description");
        info.setFilePath(videoUrl);
        info.setUserId("YOUR_CC_USER_ID");
        info.setNotifyUrl("http://www.example.com");
        info.setCategoryId("YOUR_CC_CATEGORY_ID");

        Uploader uploader = new Uploader(info, "YOUR_CC_API_KEY");
        uploader.setUploadListener(uploadListener);
        uploader.start();


    }


    /**
     * Same JPEG-100 Base64 encoding as bitmapToBase64; used for the cover after a video upload.
     */
    private String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_xunke;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ReleaseXunKeActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
