/*
 * Declares the teacher app's server endpoints as a Retrofit interface. Each method binds one POST
 * path to a request body and a result type, and Retrofit builds the implementation at runtime.
 * Callers subscribe to the returned RxJava 1 Observable to send the request; bindingDevice is the
 * one method that returns a Call instead. Nothing here holds state: the base URL, the body
 * converter and the call adapter all come from the Retrofit instance that creates the proxy. Paths
 * with a leading slash replace the base URL's path, and the others are appended to it.
 */
package com.zalsalix.civaonlineteacher.net;

import com.zalsalix.cclib.net.Response;
import com.zalsalix.civaonlineteacher.base.RequestBodyEncrypt;
import com.zalsalix.civaonlineteacher.bean.AddScoreBody;
import com.zalsalix.civaonlineteacher.bean.AssignmentInfoListBean;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.bean.BonusReceiveBean;
import com.zalsalix.civaonlineteacher.bean.CatalogPojo;
import com.zalsalix.civaonlineteacher.bean.ChooseStudent;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean;
import com.zalsalix.civaonlineteacher.bean.ClassMessage;
import com.zalsalix.civaonlineteacher.bean.ClassMessagesUnreadBean;
import com.zalsalix.civaonlineteacher.bean.ClassSchedule;
import com.zalsalix.civaonlineteacher.bean.ClassicExample;
import com.zalsalix.civaonlineteacher.bean.CommentModel;
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo;
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean;
import com.zalsalix.civaonlineteacher.bean.FirstLevel;
import com.zalsalix.civaonlineteacher.bean.GetTeachingResourcesBean;
import com.zalsalix.civaonlineteacher.bean.HistoryCommontBean;
import com.zalsalix.civaonlineteacher.bean.HistoryDianPingBean;
import com.zalsalix.civaonlineteacher.bean.HistoryPrepareLessonBean;
import com.zalsalix.civaonlineteacher.bean.IntegralCategorysBean;
import com.zalsalix.civaonlineteacher.bean.KnowledgePointFuzzSearch;
import com.zalsalix.civaonlineteacher.bean.LessonModel;
import com.zalsalix.civaonlineteacher.bean.LiveCourse;
import com.zalsalix.civaonlineteacher.bean.LiveHome;
import com.zalsalix.civaonlineteacher.bean.MaterialBean;
import com.zalsalix.civaonlineteacher.bean.MaterialDetail;
import com.zalsalix.civaonlineteacher.bean.MyBeiKeHistoryBean;
import com.zalsalix.civaonlineteacher.bean.MyClassListBean;
import com.zalsalix.civaonlineteacher.bean.MyPractice;
import com.zalsalix.civaonlineteacher.bean.OfflineTaskBean;
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean;
import com.zalsalix.civaonlineteacher.bean.PushResponse;
import com.zalsalix.civaonlineteacher.bean.QueryUserName;
import com.zalsalix.civaonlineteacher.bean.RankingBean;
import com.zalsalix.civaonlineteacher.bean.RewardIntroduce;
import com.zalsalix.civaonlineteacher.bean.SchoolAssignmentSingleRecentBean;
import com.zalsalix.civaonlineteacher.bean.SearchVocabulary;
import com.zalsalix.civaonlineteacher.bean.SecondLevel;
import com.zalsalix.civaonlineteacher.bean.SysMsgBean;
import com.zalsalix.civaonlineteacher.bean.TCourseManageList;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.bean.TeacherMaterialWeekList;
import com.zalsalix.civaonlineteacher.bean.TeachingLibrary;
import com.zalsalix.civaonlineteacher.bean.ThirdLevel;
import com.zalsalix.civaonlineteacher.bean.TypeListBean;
import com.zalsalix.civaonlineteacher.bean.UnitBean;
import com.zalsalix.civaonlineteacher.bean.UserDetailBean;
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean;
import com.zalsalix.civaonlineteacher.bean.VerifyRequest;
import com.zalsalix.civaonlineteacher.bean.VersionInfoBean;
import com.zalsalix.civaonlineteacher.bean.WeekNum;
import com.zalsalix.civaonlineteacher.bean.XunkeComment;
import com.zalsalix.civaonlineteacher.bean.ZxingResultBean;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleChooseClassBean;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleMainTaskReceiveBean;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleTeacherAuthority;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ReceiveMaterialBean;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ReceiveResourceBean;
import com.zalsalix.civaonlineteacher.bean.doubleteacher.TaskStatusBean;
import com.zalsalix.civaonlineteacher.bean.message.MessageListBean;
import com.zalsalix.civaonlineteacher.bean.message.UnreadMessageBean;
import com.zalsalix.civaonlineteacher.bean.practice.CCKeyBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeApplyForBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeApplyTimeBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeDetailBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeSatisfationBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeScoreBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeScoreDetailBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeTextBookBean;
import com.zalsalix.civaonlineteacher.bean.practice.PracticeWeekBean;
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveCommentTeacherBean;
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveListPracticeBean;
import com.zalsalix.civaonlineteacher.bean.practice.SelectTeacherBean;
import com.zalsalix.civaonlineteacher.bean.work.ChooseReadTaskBean;
import com.zalsalix.civaonlineteacher.bean.work.ClassTeacherBean;
import com.zalsalix.civaonlineteacher.bean.work.ClassWorkListBean;
import com.zalsalix.civaonlineteacher.bean.work.ClayBean;
import com.zalsalix.civaonlineteacher.bean.work.ClayDetialStudentBean;
import com.zalsalix.civaonlineteacher.bean.work.MaterialListBean;
import com.zalsalix.civaonlineteacher.bean.work.ReadListBean;
import com.zalsalix.civaonlineteacher.bean.work.RecentlyUseBean;
import com.zalsalix.civaonlineteacher.bean.work.ScoreReadDetailBean;
import com.zalsalix.civaonlineteacher.bean.work.TaskListBean;
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean;
import com.zalsalix.civaonlineteacher.bean.work.WorkPackageDetailBean;
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentBean;
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskReceiveBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTableReceiveBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialTaskDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialWeekBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.HotTeacherResourceFileBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentPackageBean;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentRootBean;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.OfflineHomeWorkRequestBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit reads every method's annotation and generic return type to build each call. A method
 * needs an HTTP annotation and a return type the registered call adapters accept, or using it
 * throws. RequestBody is not imported, so Java resolves that name to the class of the same name in
 * this package. Other methods take specific beans, such as RequestBodyEncrypt, VerifyRequest,
 * AddScoreBody, TaskRequestBody or OfflineHomeWorkRequestBean, and the converter serializes those.
 * A raw Response result fixes no payload type, so any data it carries comes back untyped.
 */
public interface Api {

    /**
     * 登录
     */
    @POST("newMiddle-service/user/v1/middleLogin.do")
    Observable<Response<MyClassListBean>> middleLogin(@Body RequestBodyEncrypt requestBody);

    /**
     * 获取现在课程 系统消息 红点(可用）
     */
    @POST("newMiddle-service/manage/v1/findMessages.do")
    Observable<Response<SysMsgBean>> findSystemMessage(@Body RequestBody requestBody);

    /**
     * 未认证时获取验证码
     */
    @POST("newMiddle-service/user/v1/sendVerificationCodeMiddle.do")
    Observable<Response> sendVerificationCodeMiddle(@Body VerifyRequest requestBody);

    /**
     * 未认证时修改密码
     */
    @POST("newMiddle-service/user/v1/forgetPasswordMiddle.do")
    Observable<Response> forgetPasswordMiddle(@Body RequestBodyEncrypt requestBody);

    /**
     * 根据学生查询班级列表
     *
     * @return 返回的班级实体类
     */
    @POST("newMiddle-service/user/v1/getClassesByUserId.do")
    Observable<Response<List<ClassListBean>>> getClassesByUserId(@Body RequestBody body);

    /**
     * 获取老师有权限所有班级的学生看班级作业情况式
     *
     * @return 返回学生list实体类
     */
    @POST("newMiddle-service/user/v1/getClassMembersAndGroups.do")
    Observable<Response<ClassMembersAndGroupBean>> getClassMembersAndGroups(@Body RequestBody body);


    /**
     * 获取学生班级
     */
    @POST("newMiddle-service/user/v1/getClassStudentList.do")
    Observable<Response<List<ChooseStudent>>> getClassStudentList(@Body RequestBody requestBody);

    /*
     *布置作业
     */
    @POST("newMiddle-service/manage/v3/assignment.do")
    Observable<Response> assignment(@Body RequestBody requestBody);

    /**
     * 单独预览教材整周文件
     */
    @POST("newMiddle-service/manage/v1/previewTeacherMaterialWeek.do")
    Observable<Response<PrepareLessonBean>> previewTeacherMaterialWeek(@Body RequestBody requestBody);

    /**
     * 备课播放功能
     */
    @POST("newMiddle-service/manage/v1/prepareLesson.do")
    Observable<Response<PrepareLessonBean>> prepareLesson(@Body RequestBody requestBody);


    /*
     *获取文件七牛上传地址
     */
    @POST("newMiddle-service/manage/v1/getUploadToken.do")
    Observable<Response> getUploadToken(@Body RequestBody requestBody);


    /*
     * 获取最新版本接口
     */
    @POST("newMiddle-service/user/v1/latestVersionIndex.do")
    Observable<Response<VersionInfoBean>> latestVersionIndex(@Body RequestBody requestBody);

    /**
     * 获取积分导航栏
     */
    @POST("newMiddle-service/manage/v1/getCommentsTypes.do")
    Observable<Response<IntegralCategorysBean>> getCommentsTypes(@Body RequestBody requestBody);

    /**
     * 获取积分排名横栏
     */
    @POST("newMiddle-service/manage/v1/integralRank.do")
    Observable<Response<RankingBean>> integralRank(@Body RequestBody requestBody);

    /**
     * Reads the medal descriptions as a list of RewardIntroduce from the manage/v1 prefix. The
     * update method below posts to the sibling path and returns only a raw Response. A screen that
     * edits descriptions therefore sees the stored values only by calling this method again after
     * the update succeeds.
     */
    @POST("newMiddle-service/manage/v1/getMedalDescription.do")
    Observable<Response<List<RewardIntroduce>>> getMedalDescription(@Body RequestBody requestBody);

    /**
     * Writes medal descriptions. The result fixes no payload type, so success can only be judged
     * from the common Response wrapper. The fields the server expects are set entirely by the
     * RequestBody the caller builds.
     */
    @POST("newMiddle-service/manage/v1/updateMedalDescription.do")
    Observable<Response> updateMedalDescription(@Body RequestBody requestBody);

    /**
     * 进行子项等级数据选择加分
     */
    @POST("newMiddle-service/manage/v1/findSecLevel.do")
    Observable<Response<List<SecondLevel>>> findSecLevel(@Body RequestBody requestBody);

    /**
     * 进行子项等级数据选择加分
     */
    @POST("newMiddle-service/manage/v1/findThirdLevel.do")
    Observable<Response<List<ThirdLevel>>> findThirdLevel(@Body RequestBody requestBody);

    /**
     * 检验次数判断是否允许积分奖励
     */
    @POST("newMiddle-service/manage/v1/findFirstLevel.do")
    Observable<Response<List<FirstLevel>>> findFirstLevel(@Body RequestBody requestBody);


    /**
     * 添加积分数据
     */
    @POST("newMiddle-service/manage/v1/addScore.do")
    Observable<Response> addScore(@Body AddScoreBody body);

    /**
     * 获取积分记录
     */
    @POST("newMiddle-service/manage/v1/getTaskList.do")
    Observable<Response<List<TaskBean>>> getTaskList(@Body RequestBody requestBody);


    /**
     * Shares the manage/v1 prefix with getTaskList just above, but parses a single TaskBean
     * instead of a list. The converter therefore expects one JSON object here. Changing the
     * generic type without a matching payload would make conversion fail and surface as an error
     * in the Observable.
     */
    @POST("newMiddle-service/manage/v1/getWeekTask.do")
    Observable<Response<TaskBean>> getWeekTask(@Body RequestBody requestBody);


    /**
     * 课表
     */
    @POST("newMiddle-service/manage/v1/getWeekNum.do")
    Observable<Response<WeekNum>> getWeekNum(@Body RequestBody requestBody);


    /**
     * 获取下课周数
     */
    @POST("newMiddle-service/teach/v1/getprepareLessions.do")
    Observable<Response<List<ClassSchedule>>> getprepareLessions(@Body RequestBody requestBody);

    /**
     * Posts to the v2 form of the getprepareLessions path. The v1 method above parses a
     * List<ClassSchedule>, while this one parses a single ClassSchedule. The two are not
     * interchangeable even though their names differ only by the trailing s. Pick the method whose
     * result type matches how the caller reads the data.
     */
    @POST("newMiddle-service/teach/v2/getprepareLessions.do")
    Observable<Response<ClassSchedule>> getprepareLession(@Body RequestBody requestBody);


    /**
     * 根据上课周数获取备课信息
     */
    @POST("newMiddle-service/teach/v1/getResourceTaskandStepInfo.do")
    Observable<Response<PrepareLessonBean>> getResourceTaskandStepInfo(@Body RequestBody requestBody);

    /**
     * @return 获取的任务详情项
     */
    @POST("newMiddle-service/teach/v2/getTaskAndStepInfoNew.do")
    Observable<Response<PrepareLessonBean>> getTaskandStepInfo(@Body RequestBody requestBody);


    /**
     * 获取教材备课日志信息
     */
    @POST("newMiddle-service/teach/v2/getLessionModel.do")
    Observable<Response<LessonModel>> getLessionModel(@Body RequestBody requestBody);


    /**
     * 获取教材备课模块
     */
    @POST("/newMiddle-service/teach/v2/getMaterialInfo.do")
    Observable<Response<PrepareLessonBean>> getMaterialInfo(@Body RequestBody requestBody);


    /**
     * Vocabulary search on the manage/v1 prefix; the query fields are whatever the caller places
     * in its RequestBody. The result is one SearchVocabulary object, not a list. As with every
     * Observable here, building the call sends nothing until something subscribes.
     */
    @POST("newMiddle-service/manage/v1/findNewVocabularyApp.do")
    Observable<Response<SearchVocabulary>> findNewVocabularyApp(@Body RequestBody requestBody);

    /**
     * 查询单词模块
     */
    @POST("newMiddle-service/manage/v1/findThirdInfo.do")
    Observable<Response<ClassicExample>> findThirdInfo(@Body RequestBody requestBody);

    /**
     * 查询周课程
     */
    @POST("newMiddle-service/manage/v1/findTeacherMaterialWeekList.do")
    Observable<Response<TeacherMaterialWeekList>> findTeacherMaterialWeekList(@Body RequestBody requestBody);


    /**
     * 查看课程计划
     */
    @POST("newMiddle-service/manage/v1/getWeekPlan.do")
    Observable<Response<List<MaterialDetail>>> getWeekPlan(@Body RequestBody requestBody);


    /**
     * 模糊查询知识点
     */
    @POST("newMiddle-service/manage/v1/findFuzzyKnowledgepointsApp.do")
    Observable<Response<KnowledgePointFuzzSearch>> findFuzzyKnowledgepointsApp(@Body RequestBody requestBody);

    /**
     * 获取备课文件库类型
     */
    @POST("newMiddle-service/teach/v1/getListOfmaterial.do")
    Observable<Response<List<TeachingLibrary>>> getListOfmaterial(@Body RequestBody requestBody);

    /**
     * 获取知识点列表
     */
    @POST("newMiddle-service/manage/v1/getBookList.do")
    Observable<Response<MaterialBean>> getBookList(@Body RequestBody requestBody);

    /**
     * Returns a UnitBean from the manage/v1 unit list path, next to getBookList, which returns a
     * MaterialBean. Like the other relative paths in this interface, it is appended to the base
     * URL's path. If the base URL has no trailing slash, its last segment is dropped.
     */
    @POST("newMiddle-service/manage/v1/getUnitList.do")
    Observable<Response<UnitBean>> getUnitList(@Body RequestBody requestBody);

    /**
     * 获取历史备课列表
     */
    @POST("newMiddle-service/teach/v1/getMyprepareLessions.do")
    Observable<Response<List<MyBeiKeHistoryBean>>> getMyprepareLessions(@Body RequestBody requestBody);

    /**
     * Returns the same List<MyBeiKeHistoryBean> as getMyprepareLessions above, but posts to the
     * manage/v1 path instead of teach/v1. Both endpoints must deliver the same JSON shape for this
     * one bean type to parse them. A change to that bean affects both calls.
     */
    @POST("newMiddle-service/manage/v1/myPrepareLesson.do")
    Observable<Response<List<MyBeiKeHistoryBean>>> myPrepareLesson(@Body RequestBody requestBody);


    /**
     * 提交备课
     */
    @POST("/newMiddle-service/teach/v1/gettaskResourceList.do")
    Observable<Response<TypeListBean>> gettaskResourceList(@Body RequestBody requestBody);


    /**
     * 添加备课日志
     */
    @POST("newMiddle-service/teach/v2/addPrepareClass.do")
    Observable<Response> addPrepareClass(@Body RequestBody requestBody);


    /**
     * 十五正获取的系统消息的班级列表
     */

    @POST("newMiddle-service/manage/v1/findClassMessagesUnread.do")
    Observable<Response<List<ClassMessagesUnreadBean>>> findClassMessagesUnread(@Body RequestBody requestBody);

    /**
     * 获取系统消息具体内容
     */
    @POST("newMiddle-service/manage/v1/findClassMessages.do")
    Observable<Response<ClassMessage>> findClassMessage(@Body RequestBody requestBody);

    /**
     * 上传头像
     */
    @POST("newMiddle-service/user/v1/uploadHeadImgMiddle.do")
    Observable<Response> uploadHeadImgMiddle(@Body RequestBody requestBody);

    /**
     * 设置老师性别
     */
    @POST("newMiddle-service/user/v1/editUserSex.do")
    Observable<Response> editUserSex(@Body RequestBody requestBody);

    /**
     * Sends a user opinion through the user/v1 prefix. The raw Response result parses no typed
     * payload, so callers get only the common wrapper back.
     */
    @POST("newMiddle-service/user/v1/addUserOpinion.do")
    Observable<Response> addUserOpinion(@Body RequestBody requestBody);

    /**
     * 获取全部班组信息
     */
    @POST("newMiddle-service/user/v1/editGroupAlert.do")
    Observable<Response<EditGroupAlertBean>> editGroupAlert(@Body RequestBody requestBody);

    /**
     * 新建班组
     */
    @POST("newMiddle-service/user/v1/addGroup.do")
    Observable<Response> addGroup(@Body RequestBody requestBody);

    /**
     * 删除班组
     */
    @POST("newMiddle-service/user/v1/delGroupByIds.do")
    Observable<Response> delGroupByIds(@Body RequestBody requestBody);


    /**
     * 删除班组
     */
    @POST("newMiddle-service/user/v1/delGroupById.do")
    Observable<Response> delGroupById(@Body RequestBody requestBody);

    /**
     * 编辑班组名称
     */
    @POST("newMiddle-service/user/v1/editGroup.do")
    Observable<Response> editGroup(@Body RequestBody requestBody);

    /**
     * 扫码连接验证
     */
    @POST("newMiddle-service/user/v1/scanQrcode.do")
    Observable<Response> scanQrcode(@Body RequestBody requestBody);

    /**
     * 根据姓名或者学号查询
     */
    @POST("newMiddle-service/user/v1/queryUnameList.do")
    Observable<Response<List<QueryUserName>>> queryUnameList(@Body RequestBody requestBody);


    /**
     * 上传表情接口
     */
    @POST("newMiddle-service/manage/v1/upvote.do")
    Observable<Response> upvote(@Body RequestBody requestBody);

    /**
     * 发布点评接口
     */
    @POST("newMiddle-service/manage/v1/publishComment.do")
    Observable<Response> publishComment(@Body RequestBody requestBody);

    /**
     * Loads the comment model list on the manage/v1 prefix, alongside publishComment and
     * myComments. The result is a List<CommentModel>. Its element type must match the JSON array
     * items, or conversion fails and the Observable reports an error instead of emitting.
     */
    @POST("newMiddle-service/manage/v1/getCommentModel.do")
    Observable<Response<List<CommentModel>>> getCommentModel(@Body RequestBody requestBody);

    /**
     * 历史点评
     */
    @POST("newMiddle-service/manage/v1/myComments.do")
    Observable<Response<List<HistoryDianPingBean>>> myComments(@Body RequestBody requestBody);

    /**
     * 根据筛选获取点评信息
     */

    @POST("newMiddle-service/manage/v1/findCommentList.do")
    Observable<Response<List<XunkeComment>>> findCommentList(@Body RequestBody requestBody);

    /**
     * Reads assignments as one AssignmentPackageBean from manage/v1. The following methods in this
     * block read, add or remove assignments inside a package, and most of them share this same v1
     * prefix.
     */
    @POST("newMiddle-service/manage/v1/assignmentList.do")
    Observable<Response<AssignmentPackageBean>> assignmentList(@Body RequestBody requestBody);

    /**
     * Declares the concrete ArrayList rather than List, so the converter must produce that class.
     * Callers can pass the result straight to code that needs an ArrayList. Each element is parsed
     * as an AssignmentInfoListBean.
     */
    @POST("newMiddle-service/manage/v1/assignmentInfoList.do")
    Observable<Response<ArrayList<AssignmentInfoListBean>>> assignmentInfoList(@Body RequestBody requestBody);

    /**
     * Reads package assignments as an AssignmentRootBean under the newMiddle-service manage/v1
     * prefix. A separate getPackageAssignmentList posts to the teacher-center classTask path with
     * the same last segment and parses a TaskListBean. The two calls reach different services and
     * return different shapes.
     */
    @POST("newMiddle-service/manage/v1/packageAssignmentList.do")
    Observable<Response<AssignmentRootBean>> packageAssignmentList(@Body RequestBody requestBody);

    /**
     * Deletes a package assignment on the manage/v1 path and returns only a raw Response. The
     * teacher-center counterpart, delNewPackageAssignment, posts to its own classTask path and
     * returns Response<Object>. Callers must pick the service that owns the record.
     */
    @POST("newMiddle-service/manage/v1/delPackageAssignment.do")
    Observable<Response> delPackageAssignment(@Body RequestBody requestBody);

    /**
     * Adds an assignment to a package. This path is on manage/v3, the same version as assignment,
     * while its neighbours in this block stay on v1. Changing the version segment sends the body
     * to a different server route.
     */
    @POST("newMiddle-service/manage/v3/packageAddAssignment.do")
    Observable<Response> packageAddAssignment(@Body RequestBody requestBody);

    /**
     * Removes an assignment from a package. Its name differs from delPackageAssignment above only
     * by word order, yet the two post to different paths. Swapping them sends the body to a
     * different operation.
     */
    @POST("newMiddle-service/manage/v1/packageDelAssignment.do")
    Observable<Response> packageDelAssignment(@Body RequestBody requestBody);

    /**
     * Deletes an assignment comment. It pairs with commentStuassignment below, which posts the
     * comment; both return a raw Response with no typed payload.
     */
    @POST("newMiddle-service/manage/v1/deleteAssignComment.do")
    Observable<Response> deleteAssignComment(@Body RequestBody requestBody);

    /**
     * Posts a comment on a student assignment through manage/v1. The result has no payload type,
     * so the comment's stored form is not returned here.
     */
    @POST("newMiddle-service/manage/v1/commentStuassignment.do")
    Observable<Response> commentStuassignment(@Body RequestBody requestBody);

    /**
     * 查询班级课表
     */
    @POST("newMiddle-service/manage/v1/getClassBookList.do")
    Observable<Response<MaterialBean>> getClassBookList(@Body RequestBody requestBody);

    /**
     * 保存考勤图片
     */
    @POST("newMiddle-service/manage/v1/saveQiNiuAttendanceChart.do")
    Observable<Response> saveQiNiuAttendanceChart(@Body RequestBody requestBody);

    /**
     * 保存课程表
     */
    @POST("newMiddle-service/manage/v1/addClassBook.do")
    Observable<Response> addClassBook(@Body RequestBody requestBody);

    /**
     * 删除课程表
     */
    @POST("newMiddle-service/manage/v1/delClassBook.do")
    Observable<Response> delClassBook(@Body RequestBody requestBody);

    /**
     * 删除考勤图片
     */
    @POST("newMiddle-service/manage/v1/delAttendanceChart.do")
    Observable<Response> delAttendanceChart(@Body RequestBody requestBody);

    /**
     * One of two attendance-chart save paths on manage/v1; the other is saveQiNiuAttendanceChart
     * above. Both return only a raw Response, so which one a caller needs depends on what its
     * RequestBody holds. The server accepts each under its own route.
     */
    @POST("newMiddle-service/manage/v1/saveAttendanceChart.do")
    Observable<Response> saveAttendanceChart(@Body RequestBody requestBody);

    /**
     * Although the path ends in List, the result parses as a single AttendanceChart object. Any
     * list inside must live in that bean's fields. Changing the type to a list would break
     * conversion of the current payload.
     */
    @POST("newMiddle-service/manage/v1/attendanceChartList.do")
    Observable<Response<AttendanceChart>> attendanceChartList(@Body RequestBody requestBody);

    /**
     * 双师课堂查询教师是否拥有双师课堂权限
     */
    @POST("/teacher-center/double/resource/isHaveDoubleTeachAuth")
    Observable<Response<DoubleTeacherAuthority>> isHaveDoubleTeachAuth(@Body RequestBody requestBody);

    /**
     * 双师课堂查询老师可回复班级
     */
    @POST("/teacher-center/double/class/teachClassList")
    Observable<Response<DoubleChooseClassBean>> doubleClass(@Body RequestBody requestBody);

    /**
     * 双师课堂查询老师可回复班级教材 / 资料
     */
    @POST("/teacher-center/double/resource/getBookAndWeekList")
    Observable<Response<ReceiveResourceBean>> getBookAndWeekList(@Body RequestBody requestBody);

    /**
     * 双师课堂查询老师可回复班级教材 / 资料 详情
     */
    @POST("/teacher-center/double/resource/getBookDetailList")
    Observable<Response<ReceiveMaterialBean>> getBookDetailList(@Body RequestBody requestBody);

    /**
     * 双师课堂查询教师主任务
     */
    @POST("/teacher-center/double/data/classtask/unapprovedClassPackageList")
    Observable<Response<DoubleMainTaskReceiveBean>> unapprovedClassPackageList(@Body TaskRequestBody requestBody);


    /**
     * 教师修改老师上下课标记
     */
    @POST("/newMiddle-service/teach/v2/updateMaterialTimeQuantum.do")
    Observable<Response<String>> updateMaterialTimeQuantum(@Body RequestBody requestBody);

    /**
     * Deletes material info on the teach/v1 path, which is relative to the base URL, and returns a
     * raw Response. delTeacherMaterial below uses a leading-slash teach/v2 path and a
     * Response<String>. The two differ in service version and in result type.
     */
    @POST("newMiddle-service/teach/v1/delMaterialInfo.do")
    Observable<Response> delMaterialInfo(@Body RequestBody requestBody);

    /**
     * 删除私有化教材
     */
    @POST("/newMiddle-service/teach/v2/delTeacherMaterial.do")
    Observable<Response<String>> delTeacherMaterial(@Body RequestBody requestBody);

    /**
     * 查询备课资料
     */
    @POST("/teacher-center/double/data/v2/findClassDoubleTeachBookList")
    Observable<Response<DoubleMaterialBean>> findClassDoubleTeachBookList(@Body RequestBody requestBody);

    /**
     * 查询备课资料周
     */
    @POST("/teacher-center/double/preparingLessons/weekList")
    Observable<Response<DoubleMaterialWeekBean>> doubleWeekList(@Body RequestBody requestBody);

    /**
     * 获取随堂单词或电子书
     */
    @POST("newMiddle-service/manage/v1/getTeachingResources.do")
    Observable<Response<List<GetTeachingResourcesBean>>> getTeachingResources(@Body RequestBody requestBody);

    /**
     * 发送邮件
     */
    @POST("/teacher-center/double/preparingLessons/sendPreparingDataEmail")
    Observable<Response<Object>> sendPreparingDataEmail(@Body RequestBody requestBody);

    /**
     * 查询最近布置任务资料类型
     */
    @POST("newMiddle-service/manage/v2/getTaskResourceRecent.do")
    Observable<Response<TaskResourceRecent>> getTaskResourceRecent(@Body RequestBody requestBody);

    /**
     * Reads the most recent single school assignment as one SchoolAssignmentSingleRecentBean from
     * manage/v1. getTaskResourceRecent above reads a TaskResourceRecent from the manage/v2 path,
     * so the two use different versions and return different beans.
     */
    @POST("newMiddle-service/manage/v1/schoolAssignmentSingleRecent.do")
    Observable<Response<SchoolAssignmentSingleRecentBean>> schoolAssignmentSingleRecent(@Body RequestBody requestBody);

    /**
     * 点评历史
     */
    @POST("newMiddle-service/manage/v1/findHistoryComments.do")
    Observable<Response<HistoryCommontBean>> findHistoryComments(@Body RequestBody requestBody);

    /**
     * 维克简单任务
     */
    @POST("newMiddle-service/manage/v2/taskType.do")
    Observable<Response<TaskResourceRecent>> taskType(@Body RequestBody requestBody);

    /**
     * 获取详细信息
     */
    @POST("newMiddle-service/user/v1/querySmUserDetailMiddle.do")
    Observable<Response<UserDetailBean>> querySmUserDetailMiddle(@Body RequestBody requestBody);

    /**
     * Reads the user's time data on the user/v1 prefix and parses it into a ValidateTimeBean. The
     * request body, like the others here, is converted by whatever converter the Retrofit instance
     * registers.
     */
    @POST("newMiddle-service/user/v1/getUsertime.do")
    Observable<Response<ValidateTimeBean>> getUsertime(@Body RequestBody requestBody);

    /**
     * 周列表
     */
    @POST("/teacher-center/app/classTask/getWeekNameList")
    Observable<Response<WeekListBean>> getWeekNameList(@Body RequestBody requestBody);

    /**
     * 教材列表
     */
    @POST("/teacher-center/app/classTask/getClassBook")
    Observable<Response<MaterialListBean>> getClassBook(@Body RequestBody requestBody);

    /**
     * 布置作业-查询学生
     */
    @POST("/teacher-center/app/classTask/getStudents")
    Observable<Response<ArrayList<WorkStudentBean>>> getStudents(@Body RequestBody requestBody);

    /**
     * 布置作业-答案解析
     */
    @POST("/teacher-center/app/classTask/getClayInfo")
    Observable<Response<ClayBean>> getClayInfo(@Body RequestBody requestBody);

    /**
     * 口语任务布置
     */
    @POST("/teacher-center/app/classTask/addKClassTask")
    Observable<Response<ClayBean>> addKClassTask(@Body RequestBody requestBody);

    /**
     * 笔试任务布置
     */
    @POST("/teacher-center/app/classTask/addBtClassTask")
    Observable<Response<Object>> addBtClassTask(@Body RequestBody requestBody);

    /**
     * 分层任务
     */
    @POST("/teacher-center/app/classTask/addClayClassTask")
    Observable<Response<Object>> addClayClassTask(@Body RequestBody requestBody);

    /**
     * Adds a practice class task on the teacher-center classTask path. Like addKClassTask it
     * parses a ClayBean, whereas addBtClassTask and addClayClassTask return Response<Object>. Only
     * this method and addKClassTask hand typed data back to the caller.
     */
    @POST("/teacher-center/app/classTask/addPracticeClassTask")
    Observable<Response<ClayBean>> addPracticeClassTask(@Body RequestBody requestBody);

    /**
     * 最近使用的教材
     */
    @POST("/teacher-center/app/classTask/getRecentlyUsedBooks")
    Observable<Response<ArrayList<RecentlyUseBean>>> getRecentlyUsedBooks(@Body RequestBody requestBody);

    /**
     * 朗读课文任务
     */
    @POST("/teacher-center/app/classTask/getEBookList")
    Observable<Response<ReadListBean>> getEBookList(@Body RequestBody requestBody);

    /**
     * 笔试任务布置教材
     */
    @POST("/teacher-center/app/classTask/getBtClassBook")
    Observable<Response<MaterialListBean>> getBtClassBook(@Body RequestBody requestBody);

    /**
     * 课文朗读-班级教材
     */
    @POST("/teacher-center/app/classTask/getBookClass")
    Observable<Response<ClassWorkListBean>> getBookClass(@Body RequestBody requestBody);

    /**
     * 课文朗读-课程
     */
    @POST("/teacher-center/app/classTask/getEBookUnitList")
    Observable<Response<ArrayList<ChooseReadTaskBean>>> getEBookUnitList(@Body RequestBody requestBody);

    /**
     * Lists the class teachers on the teacher-center classTask path as an ArrayList of
     * ClassTeacherBean. The concrete list type lets callers use the result directly where an
     * ArrayList is required.
     */
    @POST("/teacher-center/app/classTask/getClassTeacherList")
    Observable<Response<ArrayList<ClassTeacherBean>>> getClassTeacherList(@Body RequestBody requestBody);

    /**
     * 班级作业详情
     */
    @POST("/teacher-center/app/classTask/packageList")
    Observable<Response<ArrayList<WorkTaskReceiveBean>>> packageList(@Body RequestBody requestBody);

    /**
     *
     * 班级作业任务
     */
    @POST("/teacher-center/app/classTask/packageAssignmentList")
    Observable<Response<TaskListBean>> getPackageAssignmentList(@Body RequestBody requestBody);

    /**
     *
     * 班级作业详情(列表展示)
     */
    @POST("/teacher-center/app/classTask/getPackageDetails")
    Observable<Response<WorkPackageDetailBean>> getPackageDetails(@Body RequestBody requestBody);

    /**
     *
     * 查看任务完成情况
     */
    @POST("/teacher-center/app/classTask/getPackageStatus")
    Observable<Response<TaskStatusBean>> getPackageStatus(@Body RequestBody requestBody);

    /**
     *
     * 口语任务详情(学生得分情况)
     */
    @POST("/teacher-center/app/classTask/getKMyTaskScore")
    Observable<Response<ScoreReadDetailBean>> getKMyTaskScore(@Body RequestBody requestBody);

    /**
     * 直播列表
     */
    @POST("/newMiddle-service/course/v1/getTCourseManageList.do")
    Observable<Response<TCourseManageList>> getTCourseManageList(@Body RequestBody requestBody);

    /**
     * 直播课程详情
     */
    @POST("/newMiddle-service/course/v1/getTCourseManageById.do")
    Observable<Response<LiveCourse>> getTCourseManageById(@Body RequestBody body);

    /**
     * 删除作业列表
     */
    @POST("/teacher-center/app/classTask/delPackageAssignment")
    Observable<Response<Object>> delNewPackageAssignment(@Body RequestBody body);

    /**
     * 作业集退回到草稿箱
     */
    @POST("/teacher-center/app/classTask/forwardPracticeClassPackage")
    Observable<Response<Object>> forwardPracticeClassPackage(@Body RequestBody body);

    /**
     * 课程列表
     */
    @POST("/newMiddle-service/course/v1/getCatalogManageList.do")
    Observable<Response<List<CatalogPojo>>> getCatalogManageList(@Body RequestBody requestBody);

    /**
     * 直播首页
     */
    @POST("/newMiddle-service/course/v1/getHomePageInfo.do")
    Observable<Response<LiveHome>> getHomePageInfo(@Body RequestBody requestBody);

    /**
     * 购买直播
     */
    @POST("/newMiddle-service/course/v1/pay.do")
    Observable<Response> pay(@Body RequestBody requestBody);

    /**
     * 获取cc视频播放的key
     */
    @POST("/newMiddle-service/manage/v1/getCCVideoKey.do")
    Observable<Response<CCKeyBean>> getCCVideoKey(@Body RequestBody requestBody);

    /**
     * Urges on the newMiddle-service manage/v1 path, which is relative and therefore appended to
     * the base URL's path. newUrge below posts to the leading-slash teacher-center classTask path.
     * Both return a raw Response, so the caller's choice decides which service receives the
     * request.
     */
    @POST("newMiddle-service/manage/v1/urge.do")
    Observable<Response> urge(@Body RequestBody requestBody);

    /**
     * 口语/笔试/课外练习催促
     */
    @POST("/teacher-center/app/classTask/urge")
    Observable<Response> newUrge(@Body RequestBody requestBody);

    /**
     * 获取已购买的课程
     */
    @POST("/newMiddle-service/course/v1/purchasedCourses.do")
    Observable<Response<MyPractice>> purchasedCourses(@Body RequestBody requestBody);


    /**
     * 直播列表
     */
    @POST("/newMiddle-service/course/v1/getListofZBCourse.do")
    Observable<Response<List<CourseManageListPojo>>> getListofZBCourse(@Body RequestBody requestBody);

    /**
     * 线上任务点评开关
     */
    @POST("/teacher-center/app/classTask/finishedCassTaskSituation")
    Observable<Response<ClayDetialStudentBean>> finishedCassTaskSituation(@Body RequestBody requestBody);

    /**
     * 实时课堂-点评
     */
    @POST("/teacher-center/app/teacher-confirm")
    Observable<Response<ZxingResultBean>> teacherConfirm(@Body RequestBody requestBody);

    /**
     * Deletes a comment type on manage/v1. getCommentsTypes returns the list as an
     * IntegralCategorysBean, and this call returns no payload. Any list a caller already holds
     * stays out of date until getCommentsTypes is called again.
     */
    @POST("newMiddle-service/manage/v1/delCommentsTypes.do")
    Observable<Response> delCommentsTypes(@Body RequestBody requestBody);

    /**
     * Updates a comment type; as with the delete above, the raw Response carries no refreshed
     * data. Callers reload the types through getCommentsTypes to see the change.
     */
    @POST("newMiddle-service/manage/v1/updateCommentsTypes.do")
    Observable<Response> updateCommentsTypes(@Body RequestBody requestBody);

    /**
     * Adds a comment type on the same manage/v1 prefix as the update and delete methods above. The
     * new entry's stored form is not returned, only the common Response wrapper.
     */
    @POST("newMiddle-service/manage/v1/addCommentsTypes.do")
    Observable<Response> addCommentsTypes(@Body RequestBody requestBody);

    /**
     * 实时课堂教师记录历史
     */
    @POST("/teacher-center/app/teacherExchangeRecords")
    Observable<Response<BonusReceiveBean>> teacherExchangeRecords(@Body RequestBody requestBody);

    /**
     * 实时课堂教师绑定设备
     */
    @POST("/teacher-center/sys/bindingDevice")
    Observable<Response<Object>> bindDevice(@Body RequestBody requestBody);

    /**
     * 实时课堂教师解绑设备
     */
    @POST("/teacher-center/sys/unbindingDevice")
    Observable<Response<Object>> unBindDevice(@Body RequestBody requestBody);

    /**
     * 封装所有发送的离线包的接口
     */
    @POST("/newMiddle-service/manage/v1/assignmentTutor.do")
    Observable<Response> assignmentTutor(@Body OfflineHomeWorkRequestBean requestBody);

    /**
     * 封装所有发送的离线包的bt接口
     */
    @POST("newMiddle-service/manage/v1/assignmentbt.do")
    Observable<Response> assignmentbt(@Body OfflineHomeWorkRequestBean requestBody);

    /**
     * 获取发送的离线作业任务详情的接口
     */
    @POST("/newMiddle-service/manage/v1/assignmentTutorinfo.do")
    Observable<Response<OfflineTaskBean>> assignmentTutorinfo(@Body RequestBody requestBody);

    /**
     * 获取发送的离线作业任务详情的接口
     */
    @POST("newMiddle-service/manage/v1/assignmentbtinfo.do")
    Observable<Response<OfflineTaskBean>> assignmentbtinfo(@Body RequestBody requestBody);

    /**
     * Reads the preparation change records from the leading-slash teach/v2 path. Each JSON array
     * item is parsed into a HistoryPrepareLessonBean in a List.
     */
    @POST("/newMiddle-service/teach/v2/findModificationRecords.do")
    Observable<Response<List<HistoryPrepareLessonBean>>> findModificationRecords(@Body RequestBody requestBody);

    /**
     * 双师课堂老师历史备课记录
     */
    @POST("/teacher-center/double/data/v2/findPreparecourseListSec")
    Observable<Response<DoubleTableReceiveBean>> findPreparecourseListSec(@Body RequestBody requestBody);

    /**
     * 双师备课手机通知消息
     */
    @POST("/teacher-center/app/message/list")
    Observable<Response<MessageListBean>> messageList(@Body RequestBody requestBody);

    /**
     * 双师备课手机通知消息
     */
    @POST("/teacher-center/app/message/unreadNum")
    Observable<Response<UnreadMessageBean>> unreadNum(@Body RequestBody requestBody);

    /**
     * 添加换班记录
     */
    @POST("newMiddle-service/manage/v1/addPrepareLesson.do")
    Observable<Response> addPrepareLesson(@Body RequestBody requestBody);

    /**
     * 实时课堂-新绑定
     */
    @POST("/messageCenter/push/bindingDevice")
    Call<PushResponse<String>> bindingDevice(@Body RequestBody requestBody);

    /**
     * 双师TaskDetailsActivity判断该班级是否是老师的实习班级
     */
    @POST("/teacher-center/app/user/isPracticeTeacher")
    Observable<Response<String>> isPracticeTeacher(@Body RequestBody requestBody);

    /**
     * Counts practice classes on the teacher-center practice path and parses the count into a
     * PracticeApplyTimeBean. This call opens the group of practice methods that follow, which all
     * share the /teacher-center/app prefix.
     */
    @POST("/teacher-center/app/practice/countPracticeClassNum")
    Observable<Response<PracticeApplyTimeBean>> countPracticeClassNum(@Body RequestBody requestBody);

    /**
     * 实培-获取所有教师信息
     */
    @POST("/teacher-center/app/user/getUserForSchoolForApp")
    Observable<Response<ArrayList<SelectTeacherBean>>> getUserForSchoolForApp(@Body RequestBody requestBody);

    /**
     * 实培-获取老师历史实习班级
     */
    @POST("/teacher-center/app/practice/getPracticeClass")
    Observable<Response<PracticeApplyForBean>> getPracticeClass(@Body RequestBody requestBody);

    /**
     * Saves a practice class and returns only a raw Response. getPracticeClass above reads the
     * current data as a PracticeApplyForBean. A caller that needs the saved state must read it
     * again through that method.
     */
    @POST("/teacher-center/app/practice/savePracticeClass")
    Observable<Response> savePracticeClass(@Body RequestBody requestBody);

    /**
     * 实培-获取老师历史实习班级
     */
    @POST("/teacher-center/app/practice/getPracticeClassHistory")
    Observable<Response<PracticeDetailBean>> getPracticeClassHistory(@Body RequestBody requestBody);

    /**
     * Unlike its practice neighbours, this path sits under /app/class rather than /app/practice.
     * It still parses a PracticeWeekBean, so the bean and the path come from different parts of
     * the teacher-center service.
     */
    @POST("/teacher-center/app/class/getBookWeekNum")
    Observable<Response<PracticeWeekBean>> getBookWeekNum(@Body RequestBody requestBody);

    /**
     * 实培-获申请实习班级绑定教材
     */
    @POST("/teacher-center/app/class/listBookForUserClass")
    Observable<Response<ArrayList<PracticeTextBookBean>>> listBookForUserClass(@Body RequestBody requestBody);

    /**
     * 实培-获取老师轮询信息（点评、转让）
     */
    @POST("/teacher-center/app/practice/selectPraticeList")
    Observable<Response<ReceiveListPracticeBean>> selectPraticeList(@Body RequestBody requestBody);


    /**
     * 实培-获取老师评价类型
     */
    @POST("/teacher-center/app/practice/selectCommentContent")
    Observable<Response<PracticeSatisfationBean>> selectSatisfactionContent(@Body RequestBody requestBody);

    /**
     * 实培-获取老师评价类型
     */
    @POST("/teacher-center/app/practice/selectCommentContent")
    Observable<Response<PracticeScoreBean>> selectScoreCommentContent(@Body RequestBody requestBody);

    /**
     * 实培-获取老师选择的老师列表
     */
    @POST("/teacher-center/app/practice/selectTeacherList")
    Observable<Response<ReceiveCommentTeacherBean>> selectTeacherList(@Body RequestBody requestBody);

    /**
     * 实培-更换实习老师
     */
    @POST("/teacher-center/app/practice/savePracticeTeacherByTeacher")
    Observable<Response<String>> savePracticeTeacherByTeacher(@Body RequestBody requestBody);

    /**
     * 实培-实习老师评分
     */
    @POST("/teacher-center/app/practice/insertEvaluation")
    Observable<Response<String>> insertEvaluation(@Body RequestBody requestBody);


    /**
     * Ends a practice class and returns the payload as a String. The delete method below posts to
     * the sibling path with the same result type. Both take a RequestBody that must identify the
     * class.
     */
    @POST("/teacher-center/app/practice/endPracticeClass")
    Observable<Response<String>> endPracticeClass(@Body RequestBody requestBody);

    /**
     * Deletes a practice class. Its String result is parsed the same way as endPracticeClass
     * above, so callers can handle both responses with the same code.
     */
    @POST("/teacher-center/app/practice/deletePracticeClass")
    Observable<Response<String>> deletePracticeClass(@Body RequestBody requestBody);

    /**
     * 实培-实习老师评分
     */
    @POST("/teacher-center/app/practice/selectEvaluation")
    Observable<Response<PracticeScoreDetailBean>> selectEvaluation(@Body RequestBody requestBody);

    /**
     * 记录用户在线时间
     */
    @POST("/newMiddle-service/user/v1/recordUserOnlineTime.do")
    Observable<Response<String>> recordUserOnlineTime(@Body RequestBody requestBody);


    /**
     * Deletes a double-teacher preparation entry on the double/data/v2 path. The payload is typed
     * as Object, so nothing specific is parsed from it.
     */
    @POST("/teacher-center/double/data/v2/delPreparing")
    Observable<Response<Object>> delPreparing(@Body RequestBody requestBody);

    /**
     * Reads a preparing-lessons resource detail from the double-teacher service and parses it into
     * a DoubleMaterialTaskDetailBean. It shares the preparingLessons prefix with doubleWeekList
     * and sendPreparingDataEmail.
     */
    @POST("/teacher-center/double/preparingLessons/supportResources")
    Observable<Response<DoubleMaterialTaskDetailBean>> supportResources(@Body RequestBody requestBody);

    /**
     * Reads the interactive process list on the preparingLessons prefix. The result is a single
     * DoubleProgressBean, so the list itself lives inside that bean.
     */
    @POST("/teacher-center/double/preparingLessons/interactiveProcessList")
    Observable<Response<DoubleProgressBean>> interactiveProcessList(@Body RequestBody requestBody);

    /**
     * Saves a double-teacher step on the double/data/v2 path, the same prefix as delPreparing and
     * findPreparecourseListSec. The payload is typed as Object, so the saved step is not returned
     * in a typed form.
     */
    @POST("/teacher-center/double/data/v2/saveDTStep")
    Observable<Response<Object>> saveDTStep(@Body RequestBody requestBody);

    /**
     * Lists classroom resource files on the teacher-center teachresource path as an ArrayList of
     * HotTeacherResourceFileBean. The parameter is named body rather than requestBody, but
     * Retrofit binds it the same way through the Body annotation.
     */
    @POST("/teacher-center/app/teachresource/getFamousTeachersClassRoomResources")
    Observable<Response<ArrayList<HotTeacherResourceFileBean>>> getFamousTeachersClassRoomResources(@Body RequestBody body);

    /**
     * 删除子任务
     */
    @POST("newMiddle-service/manage/v1/delTaskStep.do")
    Observable<Response> delTaskStep(@Body RequestBody body);

}
