/*
 * Holds the parameters of an outgoing network request as one flat, serializable object whose
 * fields serve many unrelated calls, such as login, lesson preparation, assignments, resources,
 * device details and paging. The constructor fills the identity fields from stored preferences, so
 * each new instance starts with the current user id and token, and callers then set only the
 * fields their call needs. Many String getters report a null field as an empty string, and many
 * setters store an empty string in place of null, while the rest pass values through unchanged.
 * List fields are held by reference, and the nested PicturesBean describes one picture entry that
 * can be parsed from JSON with Gson.
 */
package com.zalsalix.civaonlineteacher.net;

import com.zalsalix.cclib.utils.SharedPreferencesUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.base.RequestBodyEncrypt;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.DeleteTeachingLibrary;
import com.zalsalix.civaonlineteacher.bean.ResourceBean;
import com.zalsalix.civaonlineteacher.bean.StusBean;
import com.zalsalix.civaonlineteacher.bean.TeachingTaskBean;
import com.zalsalix.civaonlineteacher.bean.UpdateMedalRequest;
import com.zalsalix.civaonlineteacher.bean.Video;
import com.zalsalix.civaonlineteacher.bean.practice.TeacherBean;
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean;
import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.EmailFile;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentResourceDTOS;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentPackages;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.PackageDelAssignment;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A field that is never set keeps null, 0, false or the initializer shown. A value set for one
 * call stays on the instance until it is overwritten, so reusing an instance carries earlier
 * values along.
 */
public class RequestBody extends RequestBodyEncrypt implements Serializable {
    /**
     * Filled by the constructor with the same stored user id as id, userId and teacherId. setuId
     * changes only this field, so the four can drift apart after construction.
     */
    private String uId;
    private String userName;
    private String password;
    private String userMobile;
    /**
     * Every instance starts with 70, and setAppId replaces it for a single request.
     */
    private int appId = 70;

    /**
     * userId and teacherId begin equal to uId and id. They are separate fields, so setting one
     * leaves the others untouched.
     */
    private String userId;
    private String teacherId;
    /**
     * Starts as the literal android and is sent unchanged unless setTerminalType replaces it.
     */
    private String terminalType = "android";
    private String classId;

    /**
     * Starts null, but getIsForce reports it as an empty string until a value is set. Passing null
     * to setIsForce stores an empty string.
     */
    private String isForce = null;

    /**
     * Read from the stored token preference once, in the constructor. A token saved later reaches
     * only instances built after it is saved, unless setToken is called.
     */
    private String token;

    private String bookingTimeStr = null;//提前预约排课备课批量排课


    /**
     * The lesson-preparation fields in this group start null, and their getters return an empty
     * string while they stay null. Their setters also turn null into an empty string, so after any
     * setter call the field is never null again.
     */
    private String preparingId = null;//备课计划ID
    private String planId = null;//备课模板ID
    private String preparingStartTime = null;//备课开始日期
    private String preparingEndTime = null;//预计使用日期
    private String emailAddress = null;//邮件收件人邮箱地址，实名邀请类型才需要参数
    private String preparingName = null;//备课计划名称
    private String preparingTime = null;//预计使用时间

    private String name = null;//备课模板名称
    private String weekName = null;//周次名称
    private String weekNum = null;//周次

    /**
     * Held by reference with no null conversion, so getFileDTOs returns null when nothing has been
     * set.
     */
    private List<EmailFile> fileDTOs = null;//邮件学习内容


    /**
     * Stored and returned exactly as given. The codes in the comment beside it are not checked
     * anywhere in this class.
     */
    private String resourceTypeId = null;//资源类型：11-口语大师(图片，视频，音频)，12-考前压轴(图片，学习包)，13-百题精析(视频，pdf)，14-阅读理解(文件夹)，15-听力对话(文件夹)，16-时文答疑(图片，pdf，视频)，17-暑期培优(图片，视频，pdf)，18-多媒体素材(其他文件)，19-口语大师APP资源直播课(特殊类型)，20-寒假口语大师APP资源直播课，21-期中复习APP资源直播课，22-期中复习APP资源直播课，23-期末复习APP资源直播课，24-期末复习APP资源直播课，25-暑期APP资源直播课(特殊类型)，26-暑期课程APP资源(编程类型-超级学霸班的)


    /**
     * Because getIsAllDouble turns null into an empty string, an unset value matches neither "0"
     * nor "1" when a caller compares it with equals.
     */
    private String isAllDouble = null;//是否全部双师 0否 1是


    private String chapterId = null;//章节id
    private String unitSeqNo = null;
    /**
     * Unlike isAllDouble, this field has no null conversion, so getIsBt can return null.
     */
    private String isBt = null;//是否有BT 1有，2否


    private String packageDesc;

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int seqNo;
    private String planName;
    /**
     * imgList, audioList and videoList store the caller's list objects. Adding media to a list
     * after it has been set also changes this request.
     */
    private ArrayList<TaskMediaBean> imgList;//图片
    private ArrayList<TaskMediaBean> audioList;//音频
    private ArrayList<TaskMediaBean> videoList;//视频

    private String previewWork;
    private String tstudentId;
    private String keyWord;
    /**
     * Primitive int with no initializer, so it stays 0 until setPlatformType is called.
     */
    private int platformType;
    private String xgToken;
    /**
     * Public, so code can assign it directly and bypass the setter's null-to-empty conversion.
     * getMaterialClassId still reports null as an empty string on read.
     */
    public String materialClassId;
    private String teachMaterialId;


    private String beginDate;
    /**
     * Raw List, so the compiler does not check its element type. Callers must agree on what they
     * put in it.
     */
    private List scoreContent;
    private String practiceCommentsId;
    private String reviewStatus;
    private String orderNumber;
    private String practiceTeacherId;//备课模块的老师id
    private String practiceClassStatus;//备课模块的预约状态
    private String duration;//备课模块的预约时长
    private String expectedClassTime;//备课模块的预约日期
    private String email;
    private String tel;
    /**
     * Stores the caller's list of TeacherBean entries by reference, and getUserList returns that
     * same list.
     */
    private ArrayList<TeacherBean> userList;
    private String practiceClassId;
    private String searchBookName;


    private String userRewardId;
    private String checkUserId;

    /**
     * String page counter. It is separate from the int pageNo further down and from currentPage,
     * so each call fills the one its endpoint reads.
     */
    private String pageNum;
    /**
     * Holds the caller's list by reference. It is separate from the single classId field, and
     * setting one does not fill the other.
     */
    private ArrayList<String> classIds;
    private String configCode;
    private String payAccount;
    private String goodsType;
    private String status;
    private String courseId;
    private String typeId;
    private String catalogId;
    private String targetType;//目标类型 1-提问作业，2-录音作业，3-测试作业




    /**
     * Stores the caller's list of entries by reference, and getMaterialList hands that same list
     * back.
     */
    private ArrayList<DeleteTeachingLibrary.MaterialListBean> materialList;//删除资源的列表


    private String operation;//操作:1-上报
    private String targetDate;//目标日期:2017-03-04
    /**
     * Kept as a String and returned as stored, with no null conversion, unlike pageNum.
     */
    private String currentPage;
    private String classType;//班次类别-[1:日常班, 2:小升初, 3:中高考, 4:全国卷...]

    private List<ResourceBean> keqianList;//课前

    private List<ResourceBean> kezhongList;//课中
    private List<ResourceBean> kehouList;//课后
    private List<TeachingTaskBean> taskList;//自定义任务

    /**
     * score and pictureValue are public and also have accessors, so a direct write and a setter
     * call have the same effect.
     */
    public String score;
    public String pictureValue;

    public String applyClass;
    /**
     * Public with plain accessors. The comment beside it marks null, empty and "0" as the case
     * that is not a showcase, so any other value means one.
     */
    public String integralCategoryId;//非0和空代表精彩展示
    public String materialId;


    /**
     * One picture entry. Its only constructor takes the picture value, leaves upLoadFile false and
     * leaves qiniuKey null.
     */
    public static class PicturesBean implements Serializable{
        private String qiniuKey;
        private boolean upLoadFile;
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public boolean isUpLoadFile() {
            return upLoadFile;
        }

        public void setUpLoadFile(boolean upLoadFile) {
            this.upLoadFile = upLoadFile;
        }

        public String getQiniuKey() {
            // Reports a null key as an empty string, so callers never receive null from this
            // getter.
            return qiniuKey == null ? "" : qiniuKey;
        }

        public void setQiniuKey(String qiniuKey) {
            // Stores an empty string in place of null, keeping the field non-null once this setter
            // has run.
            this.qiniuKey = qiniuKey == null ? "" : qiniuKey;
        }

        /**
         * This is the only constructor, and it sets only picture. The other fields stay at their
         * defaults until their setters are called.
         */
        public PicturesBean(String picture) {
            this.picture = picture;
        }

        /**
         * Builds a new Gson for each call and maps JSON keys onto the fields by name. Gson creates
         * the object without running the one-argument constructor, so keys missing from the JSON
         * leave fields null or false. Malformed JSON throws a JsonSyntaxException, and null input
         * returns null.
         */
        public static PicturesBean objectFromData(String str) {
            return new Gson().fromJson(str, PicturesBean.class);
        }

    }

    private String yearIndex;
    private String monthIndex;
    private String dayIndex;
    /**
     * groupIds is public and has a getter and setter, as do weekIndex, qrcodeId, classTaskId,
     * classBookId and groupId below it. Direct field writes and setter calls are interchangeable
     * for all of them.
     */
    public String groupIds;
    public String weekIndex;
    public String qrcodeId;//批量绑定头码的唯一标识码
    public String classTaskId;
    public String classBookId;
    public String groupId;
    /**
     * The three lists in this group are stored by reference through their setters, and their
     * getters return the same instances.
     */
    private ArrayList<String> stuIdList;//手机分享二维码跳转作业老师实时操作作业接口中，选择学生id
    private ArrayList<SelectTaskBean> preTaskItems;//手机分享二维码跳转作业老师实时操作课前作业接口中，选择学生
    private ArrayList<SelectTaskBean> reviewTaskItems;//手机分享二维码跳转作业老师实时操作课后作业接口中，选择学生

    private String version;//校验更新版本信息
    private String onlineTime;

    /**
     * Public with no getter or setter, so callers read and write the field directly.
     */
    public String packageId;//作业包ID
    /**
     * Public, so a direct write can leave it null. getClassTaskType still returns an empty string
     * in that case, so the all-assignments case reads as "" through the getter.
     */
    public String classTaskType;//作业类型 null-全部作业, 1-课前，2-课中，3-课后
    private String nowTime;

    private String preBookId;
    private String preBookName;
    private String rewViewBookId;
    private String rewViewBookName;
    private String reviewBookId;
    private String btBookId;

    private String strEndTime;
    private String writtenWork;
    private String backWork;
    private String unitName;

    //引申I资源
    private String myTaskId;//任务ID
    private String ebookName;
    private String ebookId;

    public String commonId;//评论人id 文字班级：班级id，图文班级：作业id
    /**
     * Primitive int, so a request that never sets it carries 0, the first code listed in the
     * comment beside it.
     */
    private int commonType;//评论类型 0-文字班级，1-图文班级，2-学校文字班级
    public String description;//评论内容
    private String pictures;//图片

    private String scanQrcodeappId;
    private String scanQrcodeType;

    private String teaMatWeekId;
    private String weekId;
    private String teachWeekId;
    private String month;
    private String preview;

    /**
     * Stored and returned as given. The time ranges in the comment beside it are not checked here.
     */
    private String timeQuantum;//上课时段 08:00 前-08:00前，08:00-09:00-08:00-09:00，18:00 以后-18:00后

    /**
     * List of picture strings held by reference. It is separate from the single pictures string
     * field.
     */
    private List<String> xkpictures;

    /**
     * The device fields in this group have plain accessors with no null conversion. sysVersion is
     * the only one the constructor fills.
     */
    private String mobileVersion;//手机系统类型 (1、Android 2、ios ,2,3...)
    /**
     * The constructor sets it to "33" for every instance, and setSysVersion can replace that value
     * for one request.
     */
    private String sysVersion;//手机版本号
    private String mobileModel;//手机型号
    private String mobileManufacturers;//手机制造商

    private String sex;//性别 1~-男，2-女

    private String verificationCode;//验证码
    private String headBaseCode;//老师二维码所对应头码号，返回null表示没有领用此头码

    /**
     * Set only by the constructor to "3.5.6". The class offers no getter or setter for it.
     */
    private String sysVersionName;

    private String attendanceChartId;

    /**
     * The constructor fills it with the stored user id. setId changes only this field.
     */
    private String id;



    private String bookId;
    private String unitId;

    private String endTime;

    private String groupName;
    /**
     * range and bookName are public and also have plain accessors.
     */
    public String range;
    public String bookName;
    private List<StusBean> stus;

    private String taskId;

    private String stepId;

    private String key;
    private String videoDuration;
    private String screenShot;

    private String type;
    private String title;
    /**
     * Public int with no accessors, so it stays 0 unless written directly.
     */
    public int packageType;

    /**
     * pageNo, pageSize and pages are public ints that start at 0. pages has no accessor.
     */
    public int pageNo;
    public int pageSize;
    public int pages;

    private String des;
    private String stuId;
    /**
     * These public fields, from studentId through studentExaminationId, have no accessors and are
     * written directly by callers.
     */
    public String studentId;
    public String teacherName;
    public String grade;
    public String times;
    public String mark;
    public String comment;

    public String examId;
    public String commentId;
    public String studentExaminationId;


    /**
     * preAssignment and aftAssignment have plain accessors. assignmentPackages below them is
     * public and has none.
     */
    private AssignmentBean preAssignment;
    private AssignmentBean aftAssignment;
    public AssignmentPackages assignmentPackages;

    public List<Video> voices;
    public ArrayList<CommentResourceDTOS> commentResourceDTOS;

    public String classPackageId;
    /**
     * Public list with no accessors, held by whatever reference the caller assigns.
     */
    public List<PackageDelAssignment.ClassTaskIds> classTaskIds;


    /**
     * Stores the caller's list of medal updates by reference through setJsonArray.
     */
    private List<UpdateMedalRequest> jsonArray;

    //删除发布作业的参数
    public String filterDate;

    /**
     * Each call reads the preferences again, so a new instance always reflects the user id and
     * token stored at that moment. Instances built earlier keep their old values.
     */
    public RequestBody() {
        // The chained assignment runs right to left, so uId, id, userId and teacherId all receive
        // the same String read from the ccuserid preference.
        uId = id = userId = teacherId = SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("ccuserid");
        token = SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("token");

        // Fixed for every instance. setSysVersion can change sysVersion later, but nothing in this
        // class changes sysVersionName.
        sysVersion = "33";
        sysVersionName = "3.5.6";
    }


    /**
     * Returns classId as stored, null included, with no empty-string conversion.
     */
    public String getClassId() {
        return classId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getBookingTimeStr() {
        return bookingTimeStr;
    }

    public void setBookingTimeStr(String bookingTimeStr) {
        this.bookingTimeStr = bookingTimeStr;
    }

    /**
     * Returns an empty string while unitSeqNo is null, so callers can concatenate or compare it
     * without a null check.
     */
    public String getUnitSeqNo() {
        return unitSeqNo == null ? "" : unitSeqNo;
    }

    public void setUnitSeqNo(String unitSeqNo) {
        // Stores an empty string for null, so once this setter runs the field cannot be null again
        // through it.
        this.unitSeqNo = unitSeqNo == null ? "" : unitSeqNo;

    }

    public String getChapterId() {
        return chapterId == null ? "" : chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId == null ? "" : chapterId;
    }

    /**
     * Returns the raw value, so callers must handle null here, unlike getIsAllDouble.
     */
    public String getIsBt() {
        return isBt;
    }

    /**
     * @param isBt 是否有BT 1有，2否
     */
    public void setIsBt(String isBt) {
        this.isBt = isBt;
    }

    /**
     * Returns "" while the field is null.
     */
    public String getIsAllDouble() {
        return isAllDouble == null ? "" : isAllDouble;
    }

    public void setIsAllDouble(String isAllDouble) {
        this.isAllDouble = isAllDouble == null ? "" : isAllDouble;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getEmailAddress() {
        return emailAddress == null ? "" : emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress == null ? "" : emailAddress;
    }

    public String getPreparingName() {
        return preparingName == null ? "" : preparingName;
    }

    public void setPreparingName(String preparingName) {
        this.preparingName = preparingName == null ? "" : preparingName;
    }

    public String getPreparingTime() {
        return preparingTime == null ? "" : preparingTime;
    }

    public void setPreparingTime(String preparingTime) {
        this.preparingTime = preparingTime == null ? "" : preparingTime;
    }

    public String getWeekName() {
        return weekName == null ? "" : weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName == null ? "" : weekName;
    }

    /**
     * Returns the stored list itself, or null when nothing has been set.
     */
    public List<EmailFile> getFileDTOs() {
        return fileDTOs;
    }

    public void setFileDTOs(List<EmailFile> fileDTOs) {
        this.fileDTOs = fileDTOs;
    }

    public String getWeekNum() {
        return weekNum == null ? "" : weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum == null ? "" : weekNum;
    }

    /**
     * The matching setter sits further down, next to getPreparingEndTime. It also turns null into
     * an empty string.
     */
    public String getPreparingStartTime() {
        return preparingStartTime == null ? "" : preparingStartTime;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    /**
     * Returns 0 when nothing has been set, because the field is a primitive.
     */
    public int getCommonType() {
        return commonType;
    }

    public void setCommonType(int commonType) {
        this.commonType = commonType;
    }

    /**
     * Returns resourceTypeId as stored, so the result can be null.
     */
    public String getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * Turns null into an empty string, matching getPreparingStartTime.
     */
    public void setPreparingStartTime(String preparingStartTime) {
        this.preparingStartTime = preparingStartTime == null ? "" : preparingStartTime;
    }

    public String getPreparingEndTime() {
        return preparingEndTime == null ? "" : preparingEndTime;
    }

    public void setPreparingEndTime(String preparingEndTime) {
        this.preparingEndTime = preparingEndTime == null ? "" : preparingEndTime;
    }

    public String getPlanId() {
        return planId == null ? "" : planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId == null ? "" : planId;
    }

    public String getPreparingId() {
        return preparingId == null ? "" : preparingId;
    }

    public void setPreparingId(String preparingId) {
        this.preparingId = preparingId == null ? "" : preparingId;
    }

    public String getWeekId() {
        return weekId == null ? "" : weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId == null ? "" : weekId;
    }

    public String getTeachWeekId() {
        return teachWeekId == null ? "" : teachWeekId;
    }

    public void setTeachWeekId(String teachWeekId) {
        this.teachWeekId = teachWeekId == null ? "" : teachWeekId;
    }

    public String getScanQrcodeappId() {
        return scanQrcodeappId == null ? "" : scanQrcodeappId;
    }

    public void setScanQrcodeappId(String scanQrcodeappId) {
        this.scanQrcodeappId = scanQrcodeappId == null ? "" : scanQrcodeappId;
    }

    public String getScanQrcodeType() {
        return scanQrcodeType == null ? "" : scanQrcodeType;
    }

    public void setScanQrcodeType(String scanQrcodeType) {
        this.scanQrcodeType = scanQrcodeType == null ? "" : scanQrcodeType;
    }

    /**
     * Returns "" while isForce keeps its null initializer.
     */
    public String getIsForce() {
        return isForce == null ? "" : isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce == null ? "" : isForce;
    }

    public String getPreBookName() {
        return preBookName == null ? "" : preBookName;
    }

    public void setPreBookName(String preBookName) {
        this.preBookName = preBookName == null ? "" : preBookName;
    }

    public String getRewViewBookName() {
        return rewViewBookName == null ? "" : rewViewBookName;
    }

    public void setRewViewBookName(String rewViewBookName) {
        this.rewViewBookName = rewViewBookName == null ? "" : rewViewBookName;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName == null ? "" : unitName;
    }

    public String getMyTaskId() {
        return myTaskId == null ? "" : myTaskId;
    }

    public void setMyTaskId(String myTaskId) {
        this.myTaskId = myTaskId == null ? "" : myTaskId;
    }

    public String getEbookName() {
        return ebookName == null ? "" : ebookName;
    }

    public void setEbookName(String ebookName) {
        this.ebookName = ebookName == null ? "" : ebookName;
    }

    public String getEbookId() {
        return ebookId == null ? "" : ebookId;
    }

    public void setEbookId(String ebookId) {
        this.ebookId = ebookId == null ? "" : ebookId;
    }

    /**
     * Returns the stored list without copying it, so a caller's edits to the returned list change
     * this request.
     */
    public ArrayList<TaskMediaBean> getImgList() {
        return imgList;
    }

    /**
     * Keeps the caller's reference, so later changes to the caller's list reach this request.
     */
    public void setImgList(ArrayList<TaskMediaBean> imgList) {
        this.imgList = imgList;
    }

    public ArrayList<TaskMediaBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(ArrayList<TaskMediaBean> audioList) {
        this.audioList = audioList;
    }

    public ArrayList<TaskMediaBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<TaskMediaBean> videoList) {
        this.videoList = videoList;
    }

    public String getPreviewWork() {
        return previewWork == null ? "" : previewWork;
    }

    public void setPreviewWork(String previewWork) {
        this.previewWork = previewWork == null ? "" : previewWork;
    }

    public String getBackWork() {
        return backWork == null ? "" : backWork;
    }

    public void setBackWork(String backWork) {
        this.backWork = backWork == null ? "" : backWork;
    }

    public String getBtBookId() {
        return btBookId == null ? "" : btBookId;
    }

    public void setBtBookId(String btBookId) {
        this.btBookId = btBookId == null ? "" : btBookId;
    }

    public String getReviewBookId() {
        return reviewBookId == null ? "" : reviewBookId;
    }

    public void setReviewBookId(String reviewBookId) {
        this.reviewBookId = reviewBookId == null ? "" : reviewBookId;
    }

    public String getWrittenWork() {
        return writtenWork == null ? "" : writtenWork;
    }

    public void setWrittenWork(String writtenWork) {
        this.writtenWork = writtenWork == null ? "" : writtenWork;
    }

    public String getStrEndTime() {
        return strEndTime == null ? "" : strEndTime;
    }

    public void setStrEndTime(String strEndTime) {
        this.strEndTime = strEndTime == null ? "" : strEndTime;
    }

    public String getPreBookId() {
        return preBookId == null ? "" : preBookId;
    }

    public void setPreBookId(String preBookId) {
        this.preBookId = preBookId == null ? "" : preBookId;
    }

    public String getRewViewBookId() {
        return rewViewBookId == null ? "" : rewViewBookId;
    }

    public void setRewViewBookId(String rewViewBookId) {
        this.rewViewBookId = rewViewBookId == null ? "" : rewViewBookId;
    }

    public String getNowTime() {
        return nowTime == null ? "" : nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime == null ? "" : nowTime;
    }

    /**
     * Normalizes null to "", which also covers direct writes to the public field.
     */
    public String getClassTaskType() {
        return classTaskType == null ? "" : classTaskType;
    }

    /**
     * Stores an empty string for null, which replaces the null that stands for all assignments.
     */
    public void setClassTaskType(String classTaskType) {
        this.classTaskType = classTaskType == null ? "" : classTaskType;
    }

    /**
     * Returns the stored list of student ids, or null when none has been set.
     */
    public ArrayList<String> getStuIdList() {
        return stuIdList;
    }

    public void setStuIdList(ArrayList<String> stuIdList) {
        this.stuIdList = stuIdList;
    }

    public ArrayList<SelectTaskBean> getPreTaskItems() {
        return preTaskItems;
    }

    public void setPreTaskItems(ArrayList<SelectTaskBean> preTaskItems) {
        this.preTaskItems = preTaskItems;
    }

    public ArrayList<SelectTaskBean> getReviewTaskItems() {
        return reviewTaskItems;
    }

    public void setReviewTaskItems(ArrayList<SelectTaskBean> reviewTaskItems) {
        this.reviewTaskItems = reviewTaskItems;
    }

    /**
     * Returns "" while version is null.
     */
    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }

    /**
     * Returns onlineTime as stored, null included.
     */
    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * Returns "" for null. This is a separate field from keyword further down, whose getter
     * returns null unchanged.
     */
    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord == null ? "" : keyWord;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getXgToken() {
        return xgToken;
    }

    public void setXgToken(String xgToken) {
        this.xgToken = xgToken;
    }

    /**
     * Reports null as "", which also covers null written straight into the public field.
     */
    public String getMaterialClassId() {
        return materialClassId == null ? "" : materialClassId;
    }

    /**
     * Stores "" for null, but a direct write to the public field can still put null back.
     */
    public void setMaterialClassId(String materialClassId) {
        this.materialClassId = materialClassId == null ? "" : materialClassId;
    }

    public String getTeachMaterialId() {
        return teachMaterialId == null ? "" : teachMaterialId;
    }

    public void setTeachMaterialId(String teachMaterialId) {
        this.teachMaterialId = teachMaterialId == null ? "" : teachMaterialId;
    }

    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate == null ? "" : beginDate;
    }

    /**
     * Returns the raw list, so callers cast its elements themselves.
     */
    public List getScoreContent() {
        return scoreContent;
    }

    public void setScoreContent(List scoreContent) {
        this.scoreContent = scoreContent;
    }

    public String getPracticeCommentsId() {
        return practiceCommentsId;
    }

    public void setPracticeCommentsId(String practiceCommentsId) {
        this.practiceCommentsId = practiceCommentsId;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPracticeTeacherId() {
        return practiceTeacherId;
    }

    public void setPracticeTeacherId(String practiceTeacherId) {
        this.practiceTeacherId = practiceTeacherId;
    }

    public String getPracticeClassStatus() {
        return practiceClassStatus;
    }

    public void setPracticeClassStatus(String practiceClassStatus) {
        this.practiceClassStatus = practiceClassStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExpectedClassTime() {
        return expectedClassTime;
    }

    public void setExpectedClassTime(String expectedClassTime) {
        this.expectedClassTime = expectedClassTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public ArrayList<TeacherBean> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<TeacherBean> userList) {
        this.userList = userList;
    }

    public String getPracticeClassId() {
        return practiceClassId;
    }

    public void setPracticeClassId(String practiceClassId) {
        this.practiceClassId = practiceClassId;
    }

    public String getSearchBookName() {
        return searchBookName;
    }

    public void setSearchBookName(String searchBookName) {
        this.searchBookName = searchBookName;
    }

    public String getUserRewardId() {
        return userRewardId;
    }

    public void setUserRewardId(String userRewardId) {
        this.userRewardId = userRewardId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    /**
     * Returns "" while pageNum is null, so an unset page number reads as an empty string rather
     * than a number.
     */
    public String getPageNum() {
        return pageNum == null ? "" : pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum == null ? "" : pageNum;
    }

    /**
     * Returns the stored list of class ids, or null when unset.
     */
    public ArrayList<String> getClassIds() {
        return classIds;
    }

    public void setClassIds(ArrayList<String> classIds) {
        this.classIds = classIds;
    }

    public String getConfigCode() {
        return configCode == null ? "" : configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode == null ? "" : configCode;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    /**
     * The matching setter follows getOperation a few lines below.
     */
    public ArrayList<DeleteTeachingLibrary.MaterialListBean> getMaterialList() {
        return materialList;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setMaterialList(ArrayList<DeleteTeachingLibrary.MaterialListBean> materialList) {
        this.materialList = materialList;
    }


    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Write-only: the class has no getter for teaMatWeekId.
     */
    public void setTeaMatWeekId(String teaMatWeekId) {
        this.teaMatWeekId = teaMatWeekId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * The field is declared further down in the class, which Java permits. It returns null when
     * unset.
     */
    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }


    /**
     * Returned as stored. The comment on the field allows "0", so callers cannot treat "0" as
     * unset.
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getObserverId() {
        return observerId;
    }

    public void setObserverId(String observerId) {
        this.observerId = observerId;
    }

    /**
     * Returned as one string. This class does not split the multiple ids the field comment
     * describes.
     */
    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * A single string of student ids. It is separate from the stus list and from stuIdList, and
     * setting one fills neither of the others.
     */
    public String getStuIds() {
        return stuIds;
    }

    public void setStuIds(String stuIds) {
        this.stuIds = stuIds;
    }


    public List<String> getXkpictures() {
        return xkpictures;
    }

    public void setXkpictures(List<String> xkpictures) {
        this.xkpictures = xkpictures;
    }

    /**
     * Returns keyword as stored, null included, unlike getKeyWord.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTstudentId() {
        return tstudentId;
    }

    public void setTstudentId(String tstudentId) {
        this.tstudentId = tstudentId;
    }

    public String getKnowledgepointId() {
        return knowledgepointId;
    }

    public void setKnowledgepointId(String knowledgepointId) {
        this.knowledgepointId = knowledgepointId;
    }

    public String getVocabularyName() {
        return vocabularyName;
    }

    public void setVocabularyName(String vocabularyName) {
        this.vocabularyName = vocabularyName;
    }


    /**
     * keyword, knowledgepointId and vocabularyName are declared after their accessors and have no
     * initializers, so they start null.
     */
    private String keyword;
    private String knowledgepointId;
    private String vocabularyName;

    /**
     * The listening-report fields in this group start null, and their accessors pass values
     * through unchanged.
     */
    private String schoolId;//学校ID 有可能是0，大区
    private String observerId;//听课人id
    private String receiveId;//听课报告接收人id可多个 1213,1231,
    private String stuIds;//参与学生id可以多个

    private String isPublic;


    /**
     * Returns the stored list of medal updates, or null when none has been set.
     */
    public List<UpdateMedalRequest> getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(List<UpdateMedalRequest> jsonArray) {
        this.jsonArray = jsonArray;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public List<ResourceBean> getKeqianList() {
        return keqianList;
    }

    public void setKeqianList(List<ResourceBean> keqianList) {
        this.keqianList = keqianList;
    }

    public List<ResourceBean> getKezhongList() {
        return kezhongList;
    }

    public void setKezhongList(List<ResourceBean> kezhongList) {
        this.kezhongList = kezhongList;
    }

    public List<ResourceBean> getKehouList() {
        return kehouList;
    }

    public void setKehouList(List<ResourceBean> kehouList) {
        this.kehouList = kehouList;
    }

    public List<TeachingTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TeachingTaskBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Reads the public score field, so it returns whatever a direct write or setScore left there.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPictureValue() {
        return pictureValue;
    }

    public void setPictureValue(String pictureValue) {
        this.pictureValue = pictureValue;
    }

    public String getApplyClass() {
        return applyClass;
    }

    public void setApplyClass(String applyClass) {
        this.applyClass = applyClass;
    }

    public String getIntegralCategoryId() {
        return integralCategoryId;
    }

    public void setIntegralCategoryId(String integralCategoryId) {
        this.integralCategoryId = integralCategoryId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getYearIndex() {
        return yearIndex;
    }

    public void setYearIndex(String yearIndex) {
        this.yearIndex = yearIndex;
    }

    public String getMonthIndex() {
        return monthIndex;
    }

    public void setMonthIndex(String monthIndex) {
        this.monthIndex = monthIndex;
    }

    public String getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(String dayIndex) {
        this.dayIndex = dayIndex;
    }

    /**
     * Plain setter for a public field, with no null conversion.
     */
    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public void setWeekIndex(String weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public void setClassBookId(String classBookId) {
        this.classBookId = classBookId;
    }

    /**
     * Returns groupId as stored. It is separate from the groupIds string.
     */
    public String getGroupId() {
        return groupId;
    }

    public String getGroupIds() {
        return groupIds;
    }

    /**
     * Returns the id set by the constructor unless setId has replaced it.
     */
    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWeekIndex() {
        return weekIndex;
    }

    /**
     * Returns 70 unless setAppId has changed it on this instance.
     */
    public int getAppId() {
        return appId;
    }

    public String getStuId() {
        return stuId;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public String getScreenShot() {
        return screenShot;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getAttendanceChartId() {
        return attendanceChartId;
    }


    public AssignmentBean getPreAssignment() {
        return preAssignment;
    }

    public AssignmentBean getAftAssignment() {
        return aftAssignment;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }


    public String getPictures() {
        return pictures;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    /**
     * Returns "33" unless setSysVersion has replaced it.
     */
    public String getSysVersion() {
        return sysVersion;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getMobileManufacturers() {
        return mobileManufacturers;
    }

    public String getSex() {
        return sex;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getHeadBaseCode() {
        return headBaseCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRange() {
        return range;
    }

    public String getBookName() {
        return bookName;
    }

    public String getQrcodeId() {
        return qrcodeId;
    }

    public String getClassTaskId() {
        return classTaskId;
    }


    /**
     * Returns the stored student list, or null when none has been set.
     */
    public List<StusBean> getStus() {
        return stus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getStepId() {
        return stepId;
    }

    public String getClassBookId() {
        return classBookId;
    }


    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setRange(String range) {
        this.range = range;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setStus(List<StusBean> stus) {
        this.stus = stus;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setHeadBaseCode(String headBaseCode) {
        this.headBaseCode = headBaseCode;
    }


    public void setAttendanceChartId(String attendanceChartId) {
        this.attendanceChartId = attendanceChartId;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }



    public void setType(String type) {
        this.type = type;
    }


    public void setTitle(String title) {
        this.title = title;
    }



    public void setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setMobileManufacturers(String mobileManufacturers) {
        this.mobileManufacturers = mobileManufacturers;
    }

    /**
     * Changes only uId. id, userId and teacherId keep the value the constructor gave them.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }


    /**
     * Changes only id, leaving uId, userId and teacherId as they were.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setPictures(String pictures) {
        this.pictures = pictures;
    }



    public void setKey(String key) {
        this.key = key;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }



    /**
     * Returns 0 when unset. pageNum and currentPage are separate fields.
     */
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the constructor's stored user id unless setuId has replaced it.
     */
    public String getuId() {
        return uId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setPreAssignment(AssignmentBean preAssignment) {
        this.preAssignment = preAssignment;
    }

    public void setAftAssignment(AssignmentBean aftAssignment) {
        this.aftAssignment = aftAssignment;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Plain setter with no null conversion, so getClassId returns exactly what was passed.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Returns the stored user id from construction unless setTeacherId has changed it.
     */
    public String getTeacherId() {
        return teacherId;
    }

    public String getTerminalType() {
        return terminalType;
    }

    /**
     * Replaces the android default for this instance only.
     */
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the password exactly as setPassword stored it. This class does no transformation.
     */
    public String getPassword() {
        return password;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Changes only userId. uId, id and teacherId keep their constructor values.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token read in the constructor, for this instance only.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Changes only teacherId, leaving the other identity fields as they were.
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stores the value as given. Unlike many setters here, it does not turn null into an empty
     * string.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the mobile number as given, null included.
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

}
