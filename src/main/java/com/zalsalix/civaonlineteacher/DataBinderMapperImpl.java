/*
 * Maps this package's layout resources to their data-binding classes, and maps back from tags and
 * variable numbers to ids and names. A static SparseIntArray turns each R.layout id into a local
 * number from 1 to 138. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string, and builds the matching binding class from the given
 * component and view. getLayoutId goes the other way, from a tag string to the R.layout id,
 * through a HashMap in a nested holder class, and convertBrIdToString turns a variable number into
 * its name through a SparseArray in another holder. Layouts not listed here give null or 0, and
 * collectDependencies names the library mapper used alongside this one. All three tables are
 * filled once in static initializers and only read afterwards, so the local numbers, tag strings
 * and case labels must be edited together.
 */
package com.zalsalix.civaonlineteacher;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.databinding.ActivityAllCheckBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityBookDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityChooseDoubleClassBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityClassNotifyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityClassVideoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityCourseDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleChooseMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleChooseWeekBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleMaterialDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoublePrepareBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoublePrepareConfirmBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleSearchMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityFileReviewBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityHotTeacherResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityHotTeacherSearchResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityIntelligenceTaskBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityNewMessageBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityNotifyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityOrdinaryTaskResultCommentLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityOverTaskDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityPenTaskResultCommentLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityPencilWorkBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityPresentTaskDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityResourceBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySearchBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySearchResBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectStudentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectWeekBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityStudentFinishStateListBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivitySubmitTaskBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskBitouBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskBitouReportBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskMainBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskPreviewBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskReportBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskSettingBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityTestMvvmBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityUnitDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ActivityWaitTaskDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ClassdetailActivityLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.CommonRecordViewLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.DatabindEmptyItemLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentAcrossTeachBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentCourseWare2BindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentCourseWareBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentDoubleTeacherBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentMineDtLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentResourceBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentSpeakLessonBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStuGroupLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStuListLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentFinishListBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentFinishedListBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentFinishedReportBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentUnfinishReportBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskListAftBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskListPreBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskOverBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskPresentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskWaitBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.FragmentTeachLessonBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.IncludeOverDetailTopBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.IncludePresentDetailTopBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemAcrossTeachBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemBookDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemChoooseBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemClassCourseBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemClassNotifyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemCourseWareBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleChooseClassBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleChooseMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleChooseMaterialWeekBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleDetailResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleDetailVideoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressAudioMoreBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressItemAudioDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressItemPicMoreDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressItemPracticeDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressItemWordDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPicMoreBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPicSingleBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPracticeBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressVideoDetailBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressVideoMoreBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressWordBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleSearchMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemFileResultBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemGroupListLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemHotTeacherDetailResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemHotTeacherSearchDetailResourceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemMsgTaskBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemNewMsgBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemNewNotifyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemOtherClassBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPencilAudio2BindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPencilAudioBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPencilPicBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPencilPicEmptyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPrepareMainBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemPrepareTaskBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemReportFinishedStudentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemReportUnfinishStudentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemResourceListBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemResourceSentenceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemResourceTaskBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemResourceWordBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemSearchBookBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemSelectStudentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemSpeakVideoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStuHeadBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStuHeadOmitBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStuListLayoutBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStudentCheckBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStudentCheckVoiceBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemStudentTaskStateBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskBitouImageBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskListInfoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskPreviewBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskStateOverBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskStatePresentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskStateWaitBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTaskTimeBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemTeachVideoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemUnitFileBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemUnitTypeBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemVideoMaterialBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemWeekContentSelectBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.ItemWeekSelectBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.LayoutCourseContentBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.LayoutCourseItemBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.LayoutDoubleClassHeadEmptyBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.MutableItemViewBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.PresentTaskReportTopInfoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.TaskTopInfoBindingImpl;
import com.zalsalix.civaonlineteacher.databinding.TestMvvmFragmmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads static tables, so all instances answer alike. Each
 * entry point is keyed differently: getDataBinder by R.layout id, getLayoutId by tag string, and
 * convertBrIdToString by variable number. A layout must appear both in the id table and in the tag
 * table for the two directions to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and follow the order in which layouts are registered in the static block
   * below. Zero is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as a layout that is not handled here. The switch and the table both use
   * these constants by name, so changing a value needs no other edit. Two constants with the same
   * value would not compile, since their case labels would clash.
   */
  private static final int LAYOUT_ACTIVITYALLCHECK = 1;

  /**
   * Id 2 belongs to activity_book_detail. Its tag differs from item_book_detail's (id 68) only in
   * the prefix, and the tag comparisons below keep the two apart.
   */
  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEDOUBLECLASS = 3;

  /**
   * Id 4 is activity_class_notify, and item_class_notify has id 71. Their tags are
   * "layout/activity_class_notify_0" and "layout/item_class_notify_0", so a view tagged for one
   * layout can never build the other's binding.
   */
  private static final int LAYOUT_ACTIVITYCLASSNOTIFY = 4;

  private static final int LAYOUT_ACTIVITYCLASSVIDEO = 5;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDOUBLECHOOSEMATERIAL = 7;

  private static final int LAYOUT_ACTIVITYDOUBLECHOOSEWEEK = 8;

  private static final int LAYOUT_ACTIVITYDOUBLEMATERIALDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDOUBLEPREPARE = 10;

  private static final int LAYOUT_ACTIVITYDOUBLEPREPARECONFIRM = 11;

  private static final int LAYOUT_ACTIVITYDOUBLESEARCHMATERIAL = 12;

  private static final int LAYOUT_ACTIVITYFILEREVIEW = 13;

  private static final int LAYOUT_ACTIVITYHOTTEACHERRESOURCE = 14;

  private static final int LAYOUT_ACTIVITYHOTTEACHERSEARCHRESOURCE = 15;

  private static final int LAYOUT_ACTIVITYINTELLIGENCETASK = 16;

  private static final int LAYOUT_ACTIVITYNEWMESSAGE = 17;

  private static final int LAYOUT_ACTIVITYNOTIFY = 18;

  private static final int LAYOUT_ACTIVITYORDINARYTASKRESULTCOMMENTLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYOVERTASKDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPENTASKRESULTCOMMENTLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYPENCILWORK = 22;

  private static final int LAYOUT_ACTIVITYPRESENTTASKDETAIL = 23;

  /**
   * activity_resource_book takes 24 and fragment_resource_book takes 51. They are separate layouts
   * with separate tags, even though both names end the same way.
   */
  private static final int LAYOUT_ACTIVITYRESOURCEBOOK = 24;

  private static final int LAYOUT_ACTIVITYSEARCHBOOK = 25;

  private static final int LAYOUT_ACTIVITYSEARCHRES = 26;

  private static final int LAYOUT_ACTIVITYSELECTBOOK = 27;

  private static final int LAYOUT_ACTIVITYSELECTSTUDENT = 28;

  private static final int LAYOUT_ACTIVITYSELECTWEEK = 29;

  private static final int LAYOUT_ACTIVITYSTUDENTFINISHSTATELIST = 30;

  private static final int LAYOUT_ACTIVITYSUBMITTASK = 31;

  private static final int LAYOUT_ACTIVITYTASKBITOU = 32;

  private static final int LAYOUT_ACTIVITYTASKBITOUREPORT = 33;

  private static final int LAYOUT_ACTIVITYTASKMAIN = 34;

  private static final int LAYOUT_ACTIVITYTASKPREVIEW = 35;

  private static final int LAYOUT_ACTIVITYTASKREPORT = 36;

  private static final int LAYOUT_ACTIVITYTASKRESOURCE = 37;

  private static final int LAYOUT_ACTIVITYTASKSETTING = 38;

  /**
   * Id 39 is activity_test_mvvm. It is registered, looked up and tag-checked exactly like every
   * other layout; nothing in this class treats it differently.
   */
  private static final int LAYOUT_ACTIVITYTESTMVVM = 39;

  private static final int LAYOUT_ACTIVITYUNITDETAIL = 40;

  private static final int LAYOUT_ACTIVITYWAITTASKDETAIL = 41;

  /**
   * classdetail_activity_layout gets 42 because it is registered right after the activity_
   * layouts. The number follows registration order, whatever the layout name looks like.
   */
  private static final int LAYOUT_CLASSDETAILACTIVITYLAYOUT = 42;

  private static final int LAYOUT_COMMONRECORDVIEWLAYOUT = 43;

  private static final int LAYOUT_DATABINDEMPTYITEMLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTACROSSTEACH = 45;

  /**
   * fragment_course_ware gets 46 and fragment_course_ware2 gets 47, matching their order in the
   * static block, where the shorter name comes first.
   */
  private static final int LAYOUT_FRAGMENTCOURSEWARE = 46;

  /**
   * Used only by the case that expects the tag "layout/fragment_course_ware2_0". A view tagged
   * "layout/fragment_course_ware_0" but passed with this layout's id would be rejected, not
   * redirected to id 46.
   */
  private static final int LAYOUT_FRAGMENTCOURSEWARE2 = 47;

  private static final int LAYOUT_FRAGMENTDOUBLETEACHER = 48;

  private static final int LAYOUT_FRAGMENTMATERIAL = 49;

  private static final int LAYOUT_FRAGMENTMINEDTLAYOUT = 50;

  private static final int LAYOUT_FRAGMENTRESOURCEBOOK = 51;

  private static final int LAYOUT_FRAGMENTSPEAKLESSON = 52;

  /**
   * Declared out of numeric order. The constants here are listed by their underscore-free names,
   * where STUDENT sorts before STUGROUP. The numbers follow the registration order below instead:
   * fragment_stu_group_layout (53) and fragment_stu_list_layout (54) come before
   * fragment_student_finish_list (55), fragment_student_finished_list (56) and the two report
   * layouts (57, 58).
   */
  private static final int LAYOUT_FRAGMENTSTUDENTFINISHEDLIST = 56;

  private static final int LAYOUT_FRAGMENTSTUDENTFINISHEDREPORT = 57;

  /**
   * Value 55 sits below the 56 declared above it, for the ordering reason noted there. Because the
   * switch uses the constant by name, where it is declared does not matter.
   */
  private static final int LAYOUT_FRAGMENTSTUDENTFINISHLIST = 55;

  private static final int LAYOUT_FRAGMENTSTUDENTUNFINISHREPORT = 58;

  /**
   * Value 53 is the smallest of the six fragment_stu* ids, since fragment_stu_group_layout is the
   * first of them put into the table.
   */
  private static final int LAYOUT_FRAGMENTSTUGROUPLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTSTULISTLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTTASKLISTAFT = 59;

  private static final int LAYOUT_FRAGMENTTASKLISTPRE = 60;

  private static final int LAYOUT_FRAGMENTTASKOVER = 61;

  private static final int LAYOUT_FRAGMENTTASKPRESENT = 62;

  private static final int LAYOUT_FRAGMENTTASKWAIT = 63;

  private static final int LAYOUT_FRAGMENTTEACHLESSON = 64;

  private static final int LAYOUT_INCLUDEOVERDETAILTOP = 65;

  private static final int LAYOUT_INCLUDEPRESENTDETAILTOP = 66;

  private static final int LAYOUT_ITEMACROSSTEACH = 67;

  private static final int LAYOUT_ITEMBOOKDETAIL = 68;

  private static final int LAYOUT_ITEMCHOOOSEBOOK = 69;

  private static final int LAYOUT_ITEMCLASSCOURSE = 70;

  private static final int LAYOUT_ITEMCLASSNOTIFY = 71;

  private static final int LAYOUT_ITEMCOURSEWARE = 72;

  private static final int LAYOUT_ITEMDOUBLECHOOSECLASS = 73;

  private static final int LAYOUT_ITEMDOUBLECHOOSEMATERIAL = 74;

  private static final int LAYOUT_ITEMDOUBLECHOOSEMATERIALWEEK = 75;

  private static final int LAYOUT_ITEMDOUBLEDETAILRESOURCE = 76;

  private static final int LAYOUT_ITEMDOUBLEDETAILVIDEO = 77;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSAUDIOMORE = 78;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSITEMAUDIODETAIL = 79;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSITEMPICMOREDETAIL = 80;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSITEMPRACTICEDETAIL = 81;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSITEMWORDDETAIL = 82;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSPICMORE = 83;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSPICSINGLE = 84;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSPRACTICE = 85;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSVIDEODETAIL = 86;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSVIDEOMORE = 87;

  private static final int LAYOUT_ITEMDOUBLEPROGRESSWORD = 88;

  private static final int LAYOUT_ITEMDOUBLESEARCHMATERIAL = 89;

  private static final int LAYOUT_ITEMFILERESULT = 90;

  private static final int LAYOUT_ITEMGROUPLISTLAYOUT = 91;

  private static final int LAYOUT_ITEMHOTTEACHERDETAILRESOURCE = 92;

  private static final int LAYOUT_ITEMHOTTEACHERSEARCHDETAILRESOURCE = 93;

  private static final int LAYOUT_ITEMMSGTASK = 94;

  private static final int LAYOUT_ITEMNEWMSG = 95;

  private static final int LAYOUT_ITEMNEWNOTIFY = 96;

  private static final int LAYOUT_ITEMOTHERCLASS = 97;

  /**
   * item_pencil_audio (98) comes directly before item_pencil_audio2 (99). As with the two
   * course_ware fragments, the shorter name is registered first.
   */
  private static final int LAYOUT_ITEMPENCILAUDIO = 98;

  private static final int LAYOUT_ITEMPENCILAUDIO2 = 99;

  private static final int LAYOUT_ITEMPENCILPIC = 100;

  private static final int LAYOUT_ITEMPENCILPICEMPTY = 101;

  private static final int LAYOUT_ITEMPREPAREMAIN = 102;

  private static final int LAYOUT_ITEMPREPARETASK = 103;

  private static final int LAYOUT_ITEMREPORTFINISHEDSTUDENT = 104;

  private static final int LAYOUT_ITEMREPORTUNFINISHSTUDENT = 105;

  private static final int LAYOUT_ITEMRESOURCELIST = 106;

  private static final int LAYOUT_ITEMRESOURCESENTENCE = 107;

  private static final int LAYOUT_ITEMRESOURCETASK = 108;

  private static final int LAYOUT_ITEMRESOURCEWORD = 109;

  private static final int LAYOUT_ITEMSEARCHBOOK = 110;

  private static final int LAYOUT_ITEMSELECTSTUDENT = 111;

  private static final int LAYOUT_ITEMSPEAKVIDEO = 112;

  /**
   * The same ordering as the fragment ids above. item_stu_head (113), item_stu_head_omit (114) and
   * item_stu_list_layout (115) are registered before item_student_check (116),
   * item_student_check_voice (117) and item_student_task_state (118), although their constants are
   * declared after these three.
   */
  private static final int LAYOUT_ITEMSTUDENTCHECK = 116;

  private static final int LAYOUT_ITEMSTUDENTCHECKVOICE = 117;

  private static final int LAYOUT_ITEMSTUDENTTASKSTATE = 118;

  /**
   * Value 113 starts the run of six item_stu* ids that ends at 118.
   */
  private static final int LAYOUT_ITEMSTUHEAD = 113;

  private static final int LAYOUT_ITEMSTUHEADOMIT = 114;

  private static final int LAYOUT_ITEMSTULISTLAYOUT = 115;

  private static final int LAYOUT_ITEMTASKBITOUIMAGE = 119;

  private static final int LAYOUT_ITEMTASKLISTINFO = 120;

  private static final int LAYOUT_ITEMTASKPREVIEW = 121;

  private static final int LAYOUT_ITEMTASKSTATEOVER = 122;

  private static final int LAYOUT_ITEMTASKSTATEPRESENT = 123;

  private static final int LAYOUT_ITEMTASKSTATEWAIT = 124;

  private static final int LAYOUT_ITEMTASKTIME = 125;

  private static final int LAYOUT_ITEMTEACHVIDEO = 126;

  private static final int LAYOUT_ITEMUNITFILE = 127;

  private static final int LAYOUT_ITEMUNITTYPE = 128;

  private static final int LAYOUT_ITEMVIDEOMATERIAL = 129;

  private static final int LAYOUT_ITEMWEEKCONTENTSELECT = 130;

  private static final int LAYOUT_ITEMWEEKSELECT = 131;

  private static final int LAYOUT_LAYOUTCOURSECONTENT = 132;

  private static final int LAYOUT_LAYOUTCOURSEITEM = 133;

  private static final int LAYOUT_LAYOUTDOUBLECLASSHEADEMPTY = 134;

  /**
   * Id 135 belongs to mutable_item_view. The variable table below has a name "muableItemViewModel"
   * with its own spelling, and the two tables are independent.
   */
  private static final int LAYOUT_MUTABLEITEMVIEW = 135;

  private static final int LAYOUT_PRESENTTASKREPORTTOPINFO = 136;

  private static final int LAYOUT_TASKTOPINFO = 137;

  /**
   * The highest local id, 138, equals the number of registered layouts, so the ids cover 1 to 138
   * without gaps. Any further constant needs a value outside that range, plus its own put and
   * case.
   */
  private static final int LAYOUT_TESTMVVMFRAGMMENT = 138;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 138
   * matches the number of puts, so the backing arrays need not grow while the static block runs.
   * SparseIntArray keeps its keys sorted and finds them by binary search, which takes at most
   * eight probes over 138 keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Runs once, when the class is initialized, and so before any instance method can use the
    // table. Each put pairs a resource id with its local id. A layout left out here never reaches
    // its case, because the lookup returns 0 and getDataBinder returns null. Putting the same
    // resource id twice keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_check, LAYOUT_ACTIVITYALLCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_double_class, LAYOUT_ACTIVITYCHOOSEDOUBLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_notify, LAYOUT_ACTIVITYCLASSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_video, LAYOUT_ACTIVITYCLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_choose_material, LAYOUT_ACTIVITYDOUBLECHOOSEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_choose_week, LAYOUT_ACTIVITYDOUBLECHOOSEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_material_detail, LAYOUT_ACTIVITYDOUBLEMATERIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_prepare, LAYOUT_ACTIVITYDOUBLEPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_prepare_confirm, LAYOUT_ACTIVITYDOUBLEPREPARECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_search_material, LAYOUT_ACTIVITYDOUBLESEARCHMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_review, LAYOUT_ACTIVITYFILEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_teacher_resource, LAYOUT_ACTIVITYHOTTEACHERRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_teacher_search_resource, LAYOUT_ACTIVITYHOTTEACHERSEARCHRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intelligence_task, LAYOUT_ACTIVITYINTELLIGENCETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message, LAYOUT_ACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    // The longest activity name maps to 19. The key is the integer resource id, so the length of
    // the name has no effect on the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ordinary_task_result_comment_layout, LAYOUT_ACTIVITYORDINARYTASKRESULTCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_over_task_detail, LAYOUT_ACTIVITYOVERTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pen_task_result_comment_layout, LAYOUT_ACTIVITYPENTASKRESULTCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pencil_work, LAYOUT_ACTIVITYPENCILWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_present_task_detail, LAYOUT_ACTIVITYPRESENTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_book, LAYOUT_ACTIVITYRESOURCEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_book, LAYOUT_ACTIVITYSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_res, LAYOUT_ACTIVITYSEARCHRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_book, LAYOUT_ACTIVITYSELECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_student, LAYOUT_ACTIVITYSELECTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_week, LAYOUT_ACTIVITYSELECTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_finish_state_list, LAYOUT_ACTIVITYSTUDENTFINISHSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_task, LAYOUT_ACTIVITYSUBMITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_bitou, LAYOUT_ACTIVITYTASKBITOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_bitou_report, LAYOUT_ACTIVITYTASKBITOUREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_main, LAYOUT_ACTIVITYTASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_preview, LAYOUT_ACTIVITYTASKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_report, LAYOUT_ACTIVITYTASKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_resource, LAYOUT_ACTIVITYTASKRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_setting, LAYOUT_ACTIVITYTASKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_mvvm, LAYOUT_ACTIVITYTESTMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_detail, LAYOUT_ACTIVITYUNITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_task_detail, LAYOUT_ACTIVITYWAITTASKDETAIL);
    // classdetail_activity_layout is put here, after the activity_ layouts and before
    // common_record_view_layout, which is what gives it id 42.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classdetail_activity_layout, LAYOUT_CLASSDETAILACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_record_view_layout, LAYOUT_COMMONRECORDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.databind_empty_item_layout, LAYOUT_DATABINDEMPTYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_across_teach, LAYOUT_FRAGMENTACROSSTEACH);
    // Registered before fragment_course_ware2, so it holds 46 and the other holds 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_ware, LAYOUT_FRAGMENTCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_ware2, LAYOUT_FRAGMENTCOURSEWARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_teacher, LAYOUT_FRAGMENTDOUBLETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material, LAYOUT_FRAGMENTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_dt_layout, LAYOUT_FRAGMENTMINEDTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource_book, LAYOUT_FRAGMENTRESOURCEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speak_lesson, LAYOUT_FRAGMENTSPEAKLESSON);
    // Registered before the fragment_student_* layouts, which is why it holds 53 although its
    // constant is declared further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stu_group_layout, LAYOUT_FRAGMENTSTUGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stu_list_layout, LAYOUT_FRAGMENTSTULISTLAYOUT);
    // The first fragment_student_* put, so it receives 55, right after the two fragment_stu_*
    // layouts at 53 and 54.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_finish_list, LAYOUT_FRAGMENTSTUDENTFINISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_finished_list, LAYOUT_FRAGMENTSTUDENTFINISHEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_finished_report, LAYOUT_FRAGMENTSTUDENTFINISHEDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_unfinish_report, LAYOUT_FRAGMENTSTUDENTUNFINISHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list_aft, LAYOUT_FRAGMENTTASKLISTAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list_pre, LAYOUT_FRAGMENTTASKLISTPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_over, LAYOUT_FRAGMENTTASKOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_present, LAYOUT_FRAGMENTTASKPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_wait, LAYOUT_FRAGMENTTASKWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teach_lesson, LAYOUT_FRAGMENTTEACHLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_over_detail_top, LAYOUT_INCLUDEOVERDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_present_detail_top, LAYOUT_INCLUDEPRESENTDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_across_teach, LAYOUT_ITEMACROSSTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail, LAYOUT_ITEMBOOKDETAIL);
    // item_chooose_book is keyed by its resource id. The name with three o's is the same one used
    // in this case's tag string and in the reverse table, so all three stay consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chooose_book, LAYOUT_ITEMCHOOOSEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_course, LAYOUT_ITEMCLASSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_notify, LAYOUT_ITEMCLASSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_ware, LAYOUT_ITEMCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_choose_class, LAYOUT_ITEMDOUBLECHOOSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_choose_material, LAYOUT_ITEMDOUBLECHOOSEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_choose_material_week, LAYOUT_ITEMDOUBLECHOOSEMATERIALWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_detail_resource, LAYOUT_ITEMDOUBLEDETAILRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_detail_video, LAYOUT_ITEMDOUBLEDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_audio_more, LAYOUT_ITEMDOUBLEPROGRESSAUDIOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_item_audio_detail, LAYOUT_ITEMDOUBLEPROGRESSITEMAUDIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_item_pic_more_detail, LAYOUT_ITEMDOUBLEPROGRESSITEMPICMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_item_practice_detail, LAYOUT_ITEMDOUBLEPROGRESSITEMPRACTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_item_word_detail, LAYOUT_ITEMDOUBLEPROGRESSITEMWORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_pic_more, LAYOUT_ITEMDOUBLEPROGRESSPICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_pic_single, LAYOUT_ITEMDOUBLEPROGRESSPICSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_practice, LAYOUT_ITEMDOUBLEPROGRESSPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_video_detail, LAYOUT_ITEMDOUBLEPROGRESSVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_video_more, LAYOUT_ITEMDOUBLEPROGRESSVIDEOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_progress_word, LAYOUT_ITEMDOUBLEPROGRESSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_search_material, LAYOUT_ITEMDOUBLESEARCHMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_result, LAYOUT_ITEMFILERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_list_layout, LAYOUT_ITEMGROUPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_teacher_detail_resource, LAYOUT_ITEMHOTTEACHERDETAILRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_teacher_search_detail_resource, LAYOUT_ITEMHOTTEACHERSEARCHDETAILRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_task, LAYOUT_ITEMMSGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_msg, LAYOUT_ITEMNEWMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_notify, LAYOUT_ITEMNEWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_class, LAYOUT_ITEMOTHERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pencil_audio, LAYOUT_ITEMPENCILAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pencil_audio2, LAYOUT_ITEMPENCILAUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pencil_pic, LAYOUT_ITEMPENCILPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pencil_pic_empty, LAYOUT_ITEMPENCILPICEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prepare_main, LAYOUT_ITEMPREPAREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prepare_task, LAYOUT_ITEMPREPARETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_finished_student, LAYOUT_ITEMREPORTFINISHEDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_unfinish_student, LAYOUT_ITEMREPORTUNFINISHSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_list, LAYOUT_ITEMRESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_sentence, LAYOUT_ITEMRESOURCESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_task, LAYOUT_ITEMRESOURCETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_word, LAYOUT_ITEMRESOURCEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_book, LAYOUT_ITEMSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_student, LAYOUT_ITEMSELECTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speak_video, LAYOUT_ITEMSPEAKVIDEO);
    // Put before item_student_check, so it gets 113 and the item_student_* layouts get 116 to 118.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stu_head, LAYOUT_ITEMSTUHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stu_head_omit, LAYOUT_ITEMSTUHEADOMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stu_list_layout, LAYOUT_ITEMSTULISTLAYOUT);
    // The first item_student_* registration; it follows item_stu_list_layout (115) and so takes
    // 116.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_check, LAYOUT_ITEMSTUDENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_check_voice, LAYOUT_ITEMSTUDENTCHECKVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_task_state, LAYOUT_ITEMSTUDENTTASKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_bitou_image, LAYOUT_ITEMTASKBITOUIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_list_info, LAYOUT_ITEMTASKLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_preview, LAYOUT_ITEMTASKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_state_over, LAYOUT_ITEMTASKSTATEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_state_present, LAYOUT_ITEMTASKSTATEPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_state_wait, LAYOUT_ITEMTASKSTATEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_time, LAYOUT_ITEMTASKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teach_video, LAYOUT_ITEMTEACHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_file, LAYOUT_ITEMUNITFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_type, LAYOUT_ITEMUNITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_material, LAYOUT_ITEMVIDEOMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_content_select, LAYOUT_ITEMWEEKCONTENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_select, LAYOUT_ITEMWEEKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_content, LAYOUT_LAYOUTCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_item, LAYOUT_LAYOUTCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_double_class_head_empty, LAYOUT_LAYOUTDOUBLECLASSHEADEMPTY);
    // mutable_item_view gets 135 here. The binding class built for it is
    // MutableItemViewBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mutable_item_view, LAYOUT_MUTABLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.present_task_report_top_info, LAYOUT_PRESENTTASKREPORTTOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_top_info, LAYOUT_TASKTOPINFO);
    // The last registration. After it the table holds 138 pairs, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_mvvm_fragmment, LAYOUT_TESTMVVMFRAGMMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. The caller passes the R.layout id it
   * inflated and the root view. The id is narrowed to a local id, the root's tag is read and
   * compared with the one string that layout's root must carry, and on a match a new binding
   * object is built from the given component and view. A layout this mapper does not know returns
   * null without throwing; a known layout whose root has a missing or different tag throws.
   * Nothing is cached, so each call constructs a fresh binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_task_time yields 125. A resource id from another module, or any
    // id never put into the table, yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered ids are positive, so this single test separates this module's layouts from
    // everything else. On the unknown path the final null is returned without touching view, so an
    // unknown id with a null view does not fail here.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object and compared with String.equals below, so a tag of any other
      // type fails every comparison and ends in its case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so every registered layout needs a tagged root. The message
        // does not name the layout. Both this RuntimeException and the IllegalArgumentException
        // used for a wrong tag are unchecked, so callers are not forced to catch them.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with the literal "layout/<layout
      // name>_0", returns a new binding on a match, and otherwise throws with the layout name and
      // the received tag. No case falls through, since each block ends in a return or a throw. The
      // switch has no default, so a positive id without a case would drop to the final null.
      switch(localizedLayoutId) {
        // Local id 1. equals is called on the string literal, so the comparison cannot throw
        // whatever tag holds. A tag such as "layout/activity_all_check_1", differing only in the
        // suffix, is rejected.
        case  LAYOUT_ACTIVITYALLCHECK: {
          if ("layout/activity_all_check_0".equals(tag)) {
            return new ActivityAllCheckBindingImpl(component, view);
          }
          // The message concatenates tag, which calls its toString, so a tag that is not a String
          // is printed in its own string form.
          throw new IllegalArgumentException("The tag for activity_all_check is invalid. Received: " + tag);
        }
        // Trace for local id 2: layoutId maps to 2, the tag "layout/activity_book_detail_0"
        // matches, and a new ActivityBookDetailBindingImpl wraps the same component and view that
        // were passed in.
        case  LAYOUT_ACTIVITYBOOKDETAIL: {
          if ("layout/activity_book_detail_0".equals(tag)) {
            return new ActivityBookDetailBindingImpl(component, view);
          }
          // A root tagged "layout/item_book_detail_0" but passed with activity_book_detail's id
          // ends here. The tag table knows that string, but this case accepts only its own.
          throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
        }
        // Local id 3. The tag string repeats the layout name exactly, so renaming the layout means
        // changing the literal, the error message, the reverse-table key and the put above
        // together.
        case  LAYOUT_ACTIVITYCHOOSEDOUBLECLASS: {
          if ("layout/activity_choose_double_class_0".equals(tag)) {
            return new ActivityChooseDoubleClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_double_class is invalid. Received: " + tag);
        }
        // Local id 4. Only the activity_ prefix in the tag separates this case from
        // item_class_notify at 71.
        case  LAYOUT_ACTIVITYCLASSNOTIFY: {
          if ("layout/activity_class_notify_0".equals(tag)) {
            return new ActivityClassNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_notify is invalid. Received: " + tag);
        }
        // Local id 5. Like every case, the binding receives the component argument unchanged, and
        // that argument may be null as far as this method checks.
        case  LAYOUT_ACTIVITYCLASSVIDEO: {
          if ("layout/activity_class_video_0".equals(tag)) {
            return new ActivityClassVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_video is invalid. Received: " + tag);
        }
        // Local id 6. A match returns immediately, so the throw below runs only when the tag
        // differs.
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        // Local id 7, activity_double_choose_material. Its item counterpart,
        // item_double_choose_material, is a separate case at 74 with its own tag.
        case  LAYOUT_ACTIVITYDOUBLECHOOSEMATERIAL: {
          if ("layout/activity_double_choose_material_0".equals(tag)) {
            return new ActivityDoubleChooseMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_choose_material is invalid. Received: " + tag);
        }
        // Local id 8. The tag check is an exact, case-sensitive String.equals, so
        // "Layout/activity_double_choose_week_0" would not match.
        case  LAYOUT_ACTIVITYDOUBLECHOOSEWEEK: {
          if ("layout/activity_double_choose_week_0".equals(tag)) {
            return new ActivityDoubleChooseWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_choose_week is invalid. Received: " + tag);
        }
        // Local id 9, the activity_double_material_detail root.
        case  LAYOUT_ACTIVITYDOUBLEMATERIALDETAIL: {
          if ("layout/activity_double_material_detail_0".equals(tag)) {
            return new ActivityDoubleMaterialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_material_detail is invalid. Received: " + tag);
        }
        // Local id 10. The literal "layout/activity_double_prepare_0" is a prefix-free exact
        // match, so it does not also accept the tag of activity_double_prepare_confirm, handled at
        // 11.
        case  LAYOUT_ACTIVITYDOUBLEPREPARE: {
          if ("layout/activity_double_prepare_0".equals(tag)) {
            return new ActivityDoublePrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_prepare is invalid. Received: " + tag);
        }
        // Local id 11. Its tag only adds "_confirm" to the one at 10, and equals treats the two as
        // unrelated strings.
        case  LAYOUT_ACTIVITYDOUBLEPREPARECONFIRM: {
          if ("layout/activity_double_prepare_confirm_0".equals(tag)) {
            return new ActivityDoublePrepareConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_prepare_confirm is invalid. Received: " + tag);
        }
        // Local id 12. The activity and item forms of double_search_material use ids 12 and 89.
        case  LAYOUT_ACTIVITYDOUBLESEARCHMATERIAL: {
          if ("layout/activity_double_search_material_0".equals(tag)) {
            return new ActivityDoubleSearchMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_search_material is invalid. Received: " + tag);
        }
        // Local id 13, reached for R.layout.activity_file_review.
        case  LAYOUT_ACTIVITYFILEREVIEW: {
          if ("layout/activity_file_review_0".equals(tag)) {
            return new ActivityFileReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_review is invalid. Received: " + tag);
        }
        // Local id 14. The next case's tag contains "search", which keeps the two hot_teacher
        // activities apart.
        case  LAYOUT_ACTIVITYHOTTEACHERRESOURCE: {
          if ("layout/activity_hot_teacher_resource_0".equals(tag)) {
            return new ActivityHotTeacherResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_teacher_resource is invalid. Received: " + tag);
        }
        // Local id 15. The item layout for the same search,
        // item_hot_teacher_search_detail_resource, is id 93.
        case  LAYOUT_ACTIVITYHOTTEACHERSEARCHRESOURCE: {
          if ("layout/activity_hot_teacher_search_resource_0".equals(tag)) {
            return new ActivityHotTeacherSearchResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_teacher_search_resource is invalid. Received: " + tag);
        }
        // Local id 16. A new ActivityIntelligenceTaskBindingImpl is built on every matching call.
        case  LAYOUT_ACTIVITYINTELLIGENCETASK: {
          if ("layout/activity_intelligence_task_0".equals(tag)) {
            return new ActivityIntelligenceTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intelligence_task is invalid. Received: " + tag);
        }
        // Local id 17, activity_new_message. Its list item layout, item_new_msg, is a separate
        // case at 95.
        case  LAYOUT_ACTIVITYNEWMESSAGE: {
          if ("layout/activity_new_message_0".equals(tag)) {
            return new ActivityNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        // Local id 18. The tag "layout/activity_notify_0" differs from
        // "layout/activity_class_notify_0" at 4, so the two do not overlap.
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        // Local id 19. The tag and the message both carry the full layout name, so a mismatch here
        // names activity_ordinary_task_result_comment_layout.
        case  LAYOUT_ACTIVITYORDINARYTASKRESULTCOMMENTLAYOUT: {
          if ("layout/activity_ordinary_task_result_comment_layout_0".equals(tag)) {
            return new ActivityOrdinaryTaskResultCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ordinary_task_result_comment_layout is invalid. Received: " + tag);
        }
        // Local id 20, activity_over_task_detail.
        case  LAYOUT_ACTIVITYOVERTASKDETAIL: {
          if ("layout/activity_over_task_detail_0".equals(tag)) {
            return new ActivityOverTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_task_detail is invalid. Received: " + tag);
        }
        // Local id 21. The pen and ordinary comment layouts differ only in the second word, and
        // they use separate ids, tags and binding classes.
        case  LAYOUT_ACTIVITYPENTASKRESULTCOMMENTLAYOUT: {
          if ("layout/activity_pen_task_result_comment_layout_0".equals(tag)) {
            return new ActivityPenTaskResultCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pen_task_result_comment_layout is invalid. Received: " + tag);
        }
        // Local id 22, activity_pencil_work. The item_pencil_* layouts are separate cases from 98
        // to 101.
        case  LAYOUT_ACTIVITYPENCILWORK: {
          if ("layout/activity_pencil_work_0".equals(tag)) {
            return new ActivityPencilWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pencil_work is invalid. Received: " + tag);
        }
        // Local id 23, activity_present_task_detail.
        case  LAYOUT_ACTIVITYPRESENTTASKDETAIL: {
          if ("layout/activity_present_task_detail_0".equals(tag)) {
            return new ActivityPresentTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_present_task_detail is invalid. Received: " + tag);
        }
        // Local id 24. fragment_resource_book is id 51 and uses FragmentResourceBookBindingImpl
        // instead.
        case  LAYOUT_ACTIVITYRESOURCEBOOK: {
          if ("layout/activity_resource_book_0".equals(tag)) {
            return new ActivityResourceBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_book is invalid. Received: " + tag);
        }
        // Local id 25. item_search_book, id 110, is not accepted by this case even though the two
        // names share "search_book".
        case  LAYOUT_ACTIVITYSEARCHBOOK: {
          if ("layout/activity_search_book_0".equals(tag)) {
            return new ActivitySearchBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_book is invalid. Received: " + tag);
        }
        // Local id 26, activity_search_res.
        case  LAYOUT_ACTIVITYSEARCHRES: {
          if ("layout/activity_search_res_0".equals(tag)) {
            return new ActivitySearchResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_res is invalid. Received: " + tag);
        }
        // Local id 27. The tag must be "layout/activity_select_book_0" exactly.
        case  LAYOUT_ACTIVITYSELECTBOOK: {
          if ("layout/activity_select_book_0".equals(tag)) {
            return new ActivitySelectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_book is invalid. Received: " + tag);
        }
        // Local id 28. item_select_student is a separate case at 111.
        case  LAYOUT_ACTIVITYSELECTSTUDENT: {
          if ("layout/activity_select_student_0".equals(tag)) {
            return new ActivitySelectStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_student is invalid. Received: " + tag);
        }
        // Local id 29, activity_select_week.
        case  LAYOUT_ACTIVITYSELECTWEEK: {
          if ("layout/activity_select_week_0".equals(tag)) {
            return new ActivitySelectWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_week is invalid. Received: " + tag);
        }
        // Local id 30. The student list layouts under fragment_ use 53 to 58 and are reached
        // through other cases.
        case  LAYOUT_ACTIVITYSTUDENTFINISHSTATELIST: {
          if ("layout/activity_student_finish_state_list_0".equals(tag)) {
            return new ActivityStudentFinishStateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_finish_state_list is invalid. Received: " + tag);
        }
        // Local id 31, activity_submit_task.
        case  LAYOUT_ACTIVITYSUBMITTASK: {
          if ("layout/activity_submit_task_0".equals(tag)) {
            return new ActivitySubmitTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_task is invalid. Received: " + tag);
        }
        // Local id 32. activity_task_bitou and activity_task_bitou_report (33) have distinct tags,
        // since equals compares the whole string.
        case  LAYOUT_ACTIVITYTASKBITOU: {
          if ("layout/activity_task_bitou_0".equals(tag)) {
            return new ActivityTaskBitouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_bitou is invalid. Received: " + tag);
        }
        // Local id 33.
        case  LAYOUT_ACTIVITYTASKBITOUREPORT: {
          if ("layout/activity_task_bitou_report_0".equals(tag)) {
            return new ActivityTaskBitouReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_bitou_report is invalid. Received: " + tag);
        }
        // Local id 34, activity_task_main.
        case  LAYOUT_ACTIVITYTASKMAIN: {
          if ("layout/activity_task_main_0".equals(tag)) {
            return new ActivityTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_main is invalid. Received: " + tag);
        }
        // Local id 35. item_task_preview is id 121 with its own tag.
        case  LAYOUT_ACTIVITYTASKPREVIEW: {
          if ("layout/activity_task_preview_0".equals(tag)) {
            return new ActivityTaskPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_preview is invalid. Received: " + tag);
        }
        // Local id 36, activity_task_report.
        case  LAYOUT_ACTIVITYTASKREPORT: {
          if ("layout/activity_task_report_0".equals(tag)) {
            return new ActivityTaskReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_report is invalid. Received: " + tag);
        }
        // Local id 37, activity_task_resource.
        case  LAYOUT_ACTIVITYTASKRESOURCE: {
          if ("layout/activity_task_resource_0".equals(tag)) {
            return new ActivityTaskResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_resource is invalid. Received: " + tag);
        }
        // Local id 38, activity_task_setting.
        case  LAYOUT_ACTIVITYTASKSETTING: {
          if ("layout/activity_task_setting_0".equals(tag)) {
            return new ActivityTaskSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_setting is invalid. Received: " + tag);
        }
        // Local id 39. Built like every other binding, from the component and view passed in.
        case  LAYOUT_ACTIVITYTESTMVVM: {
          if ("layout/activity_test_mvvm_0".equals(tag)) {
            return new ActivityTestMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_mvvm is invalid. Received: " + tag);
        }
        // Local id 40, activity_unit_detail. The item_unit_* layouts are 127 and 128.
        case  LAYOUT_ACTIVITYUNITDETAIL: {
          if ("layout/activity_unit_detail_0".equals(tag)) {
            return new ActivityUnitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_detail is invalid. Received: " + tag);
        }
        // Local id 41, the last activity_ layout in the id range.
        case  LAYOUT_ACTIVITYWAITTASKDETAIL: {
          if ("layout/activity_wait_task_detail_0".equals(tag)) {
            return new ActivityWaitTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_task_detail is invalid. Received: " + tag);
        }
        // Local id 42. The binding class name follows the layout name classdetail_activity_layout,
        // not the activity_ prefix used by the layouts above.
        case  LAYOUT_CLASSDETAILACTIVITYLAYOUT: {
          if ("layout/classdetail_activity_layout_0".equals(tag)) {
            return new ClassdetailActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classdetail_activity_layout is invalid. Received: " + tag);
        }
        // Local id 43, common_record_view_layout.
        case  LAYOUT_COMMONRECORDVIEWLAYOUT: {
          if ("layout/common_record_view_layout_0".equals(tag)) {
            return new CommonRecordViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_record_view_layout is invalid. Received: " + tag);
        }
        // Local id 44. Matching works exactly as for every other layout: a tag check, then a new
        // DatabindEmptyItemLayoutBindingImpl.
        case  LAYOUT_DATABINDEMPTYITEMLAYOUT: {
          if ("layout/databind_empty_item_layout_0".equals(tag)) {
            return new DatabindEmptyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for databind_empty_item_layout is invalid. Received: " + tag);
        }
        // Local id 45, the first fragment_ layout.
        case  LAYOUT_FRAGMENTACROSSTEACH: {
          if ("layout/fragment_across_teach_0".equals(tag)) {
            return new FragmentAcrossTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_across_teach is invalid. Received: " + tag);
        }
        // Local id 46. The tag here has no "2", so it is not accepted by the case below.
        case  LAYOUT_FRAGMENTCOURSEWARE: {
          if ("layout/fragment_course_ware_0".equals(tag)) {
            return new FragmentCourseWareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_ware is invalid. Received: " + tag);
        }
        // Local id 47.
        case  LAYOUT_FRAGMENTCOURSEWARE2: {
          if ("layout/fragment_course_ware2_0".equals(tag)) {
            return new FragmentCourseWare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_ware2 is invalid. Received: " + tag);
        }
        // Local id 48, fragment_double_teacher.
        case  LAYOUT_FRAGMENTDOUBLETEACHER: {
          if ("layout/fragment_double_teacher_0".equals(tag)) {
            return new FragmentDoubleTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_teacher is invalid. Received: " + tag);
        }
        // Local id 49, fragment_material.
        case  LAYOUT_FRAGMENTMATERIAL: {
          if ("layout/fragment_material_0".equals(tag)) {
            return new FragmentMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
        }
        // Local id 50, fragment_mine_dt_layout.
        case  LAYOUT_FRAGMENTMINEDTLAYOUT: {
          if ("layout/fragment_mine_dt_layout_0".equals(tag)) {
            return new FragmentMineDtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_dt_layout is invalid. Received: " + tag);
        }
        // Local id 51. Its activity counterpart is id 24.
        case  LAYOUT_FRAGMENTRESOURCEBOOK: {
          if ("layout/fragment_resource_book_0".equals(tag)) {
            return new FragmentResourceBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resource_book is invalid. Received: " + tag);
        }
        // Local id 52, fragment_speak_lesson. item_speak_video is id 112.
        case  LAYOUT_FRAGMENTSPEAKLESSON: {
          if ("layout/fragment_speak_lesson_0".equals(tag)) {
            return new FragmentSpeakLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speak_lesson is invalid. Received: " + tag);
        }
        // Local id 53. The cases run in numeric order from here to 58, while the constant
        // declarations run in a different order. Case order has no effect on which case matches.
        case  LAYOUT_FRAGMENTSTUGROUPLAYOUT: {
          if ("layout/fragment_stu_group_layout_0".equals(tag)) {
            return new FragmentStuGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stu_group_layout is invalid. Received: " + tag);
        }
        // Local id 54.
        case  LAYOUT_FRAGMENTSTULISTLAYOUT: {
          if ("layout/fragment_stu_list_layout_0".equals(tag)) {
            return new FragmentStuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stu_list_layout is invalid. Received: " + tag);
        }
        // Local id 55. The tag has "finish", not "finished", so it does not match the next case.
        case  LAYOUT_FRAGMENTSTUDENTFINISHLIST: {
          if ("layout/fragment_student_finish_list_0".equals(tag)) {
            return new FragmentStudentFinishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_finish_list is invalid. Received: " + tag);
        }
        // Local id 56, the "finished" list.
        case  LAYOUT_FRAGMENTSTUDENTFINISHEDLIST: {
          if ("layout/fragment_student_finished_list_0".equals(tag)) {
            return new FragmentStudentFinishedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_finished_list is invalid. Received: " + tag);
        }
        // Local id 57.
        case  LAYOUT_FRAGMENTSTUDENTFINISHEDREPORT: {
          if ("layout/fragment_student_finished_report_0".equals(tag)) {
            return new FragmentStudentFinishedReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_finished_report is invalid. Received: " + tag);
        }
        // Local id 58. Its item counterpart is item_report_unfinish_student at 105.
        case  LAYOUT_FRAGMENTSTUDENTUNFINISHREPORT: {
          if ("layout/fragment_student_unfinish_report_0".equals(tag)) {
            return new FragmentStudentUnfinishReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_unfinish_report is invalid. Received: " + tag);
        }
        // Local id 59, fragment_task_list_aft.
        case  LAYOUT_FRAGMENTTASKLISTAFT: {
          if ("layout/fragment_task_list_aft_0".equals(tag)) {
            return new FragmentTaskListAftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list_aft is invalid. Received: " + tag);
        }
        // Local id 60, fragment_task_list_pre.
        case  LAYOUT_FRAGMENTTASKLISTPRE: {
          if ("layout/fragment_task_list_pre_0".equals(tag)) {
            return new FragmentTaskListPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list_pre is invalid. Received: " + tag);
        }
        // Local id 61. The task-state fragments over, present and wait are 61, 62 and 63, and the
        // matching item layouts are 122, 123 and 124.
        case  LAYOUT_FRAGMENTTASKOVER: {
          if ("layout/fragment_task_over_0".equals(tag)) {
            return new FragmentTaskOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_over is invalid. Received: " + tag);
        }
        // Local id 62.
        case  LAYOUT_FRAGMENTTASKPRESENT: {
          if ("layout/fragment_task_present_0".equals(tag)) {
            return new FragmentTaskPresentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_present is invalid. Received: " + tag);
        }
        // Local id 63.
        case  LAYOUT_FRAGMENTTASKWAIT: {
          if ("layout/fragment_task_wait_0".equals(tag)) {
            return new FragmentTaskWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_wait is invalid. Received: " + tag);
        }
        // Local id 64, the last fragment_ layout.
        case  LAYOUT_FRAGMENTTEACHLESSON: {
          if ("layout/fragment_teach_lesson_0".equals(tag)) {
            return new FragmentTeachLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teach_lesson is invalid. Received: " + tag);
        }
        // Local id 65. This layout's root is checked for its tag in the same way as a full
        // screen's root.
        case  LAYOUT_INCLUDEOVERDETAILTOP: {
          if ("layout/include_over_detail_top_0".equals(tag)) {
            return new IncludeOverDetailTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_over_detail_top is invalid. Received: " + tag);
        }
        // Local id 66.
        case  LAYOUT_INCLUDEPRESENTDETAILTOP: {
          if ("layout/include_present_detail_top_0".equals(tag)) {
            return new IncludePresentDetailTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_present_detail_top is invalid. Received: " + tag);
        }
        // Local id 67, the first item_ layout.
        case  LAYOUT_ITEMACROSSTEACH: {
          if ("layout/item_across_teach_0".equals(tag)) {
            return new ItemAcrossTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_across_teach is invalid. Received: " + tag);
        }
        // Local id 68. Differs from activity_book_detail (id 2) only by the item_ prefix in the
        // tag.
        case  LAYOUT_ITEMBOOKDETAIL: {
          if ("layout/item_book_detail_0".equals(tag)) {
            return new ItemBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_detail is invalid. Received: " + tag);
        }
        // Local id 69. The tag literal repeats the three o's in the layout name.
        case  LAYOUT_ITEMCHOOOSEBOOK: {
          if ("layout/item_chooose_book_0".equals(tag)) {
            return new ItemChoooseBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chooose_book is invalid. Received: " + tag);
        }
        // Local id 70, item_class_course.
        case  LAYOUT_ITEMCLASSCOURSE: {
          if ("layout/item_class_course_0".equals(tag)) {
            return new ItemClassCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_course is invalid. Received: " + tag);
        }
        // Local id 71.
        case  LAYOUT_ITEMCLASSNOTIFY: {
          if ("layout/item_class_notify_0".equals(tag)) {
            return new ItemClassNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_notify is invalid. Received: " + tag);
        }
        // Local id 72. fragment_course_ware is 46.
        case  LAYOUT_ITEMCOURSEWARE: {
          if ("layout/item_course_ware_0".equals(tag)) {
            return new ItemCourseWareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_ware is invalid. Received: " + tag);
        }
        // Local id 73, item_double_choose_class. activity_choose_double_class at 3 has its words
        // in a different order.
        case  LAYOUT_ITEMDOUBLECHOOSECLASS: {
          if ("layout/item_double_choose_class_0".equals(tag)) {
            return new ItemDoubleChooseClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_choose_class is invalid. Received: " + tag);
        }
        // Local id 74. The week variant at 75 has a longer tag, so the two do not overlap.
        case  LAYOUT_ITEMDOUBLECHOOSEMATERIAL: {
          if ("layout/item_double_choose_material_0".equals(tag)) {
            return new ItemDoubleChooseMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_choose_material is invalid. Received: " + tag);
        }
        // Local id 75.
        case  LAYOUT_ITEMDOUBLECHOOSEMATERIALWEEK: {
          if ("layout/item_double_choose_material_week_0".equals(tag)) {
            return new ItemDoubleChooseMaterialWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_choose_material_week is invalid. Received: " + tag);
        }
        // Local id 76, item_double_detail_resource.
        case  LAYOUT_ITEMDOUBLEDETAILRESOURCE: {
          if ("layout/item_double_detail_resource_0".equals(tag)) {
            return new ItemDoubleDetailResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_detail_resource is invalid. Received: " + tag);
        }
        // Local id 77.
        case  LAYOUT_ITEMDOUBLEDETAILVIDEO: {
          if ("layout/item_double_detail_video_0".equals(tag)) {
            return new ItemDoubleDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_detail_video is invalid. Received: " + tag);
        }
        // Local id 78, the first of eleven item_double_progress_* layouts, ids 78 to 88.
        case  LAYOUT_ITEMDOUBLEPROGRESSAUDIOMORE: {
          if ("layout/item_double_progress_audio_more_0".equals(tag)) {
            return new ItemDoubleProgressAudioMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_audio_more is invalid. Received: " + tag);
        }
        // Local id 79. The "item" inside this name belongs to the layout name, and the tag literal
        // keeps it.
        case  LAYOUT_ITEMDOUBLEPROGRESSITEMAUDIODETAIL: {
          if ("layout/item_double_progress_item_audio_detail_0".equals(tag)) {
            return new ItemDoubleProgressItemAudioDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_item_audio_detail is invalid. Received: " + tag);
        }
        // Local id 80.
        case  LAYOUT_ITEMDOUBLEPROGRESSITEMPICMOREDETAIL: {
          if ("layout/item_double_progress_item_pic_more_detail_0".equals(tag)) {
            return new ItemDoubleProgressItemPicMoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_item_pic_more_detail is invalid. Received: " + tag);
        }
        // Local id 81.
        case  LAYOUT_ITEMDOUBLEPROGRESSITEMPRACTICEDETAIL: {
          if ("layout/item_double_progress_item_practice_detail_0".equals(tag)) {
            return new ItemDoubleProgressItemPracticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_item_practice_detail is invalid. Received: " + tag);
        }
        // Local id 82.
        case  LAYOUT_ITEMDOUBLEPROGRESSITEMWORDDETAIL: {
          if ("layout/item_double_progress_item_word_detail_0".equals(tag)) {
            return new ItemDoubleProgressItemWordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_item_word_detail is invalid. Received: " + tag);
        }
        // Local id 83. pic_more and pic_single at 84 are separate exact tags.
        case  LAYOUT_ITEMDOUBLEPROGRESSPICMORE: {
          if ("layout/item_double_progress_pic_more_0".equals(tag)) {
            return new ItemDoubleProgressPicMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_pic_more is invalid. Received: " + tag);
        }
        // Local id 84.
        case  LAYOUT_ITEMDOUBLEPROGRESSPICSINGLE: {
          if ("layout/item_double_progress_pic_single_0".equals(tag)) {
            return new ItemDoubleProgressPicSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_pic_single is invalid. Received: " + tag);
        }
        // Local id 85. item_double_progress_item_practice_detail at 81 is a different layout.
        case  LAYOUT_ITEMDOUBLEPROGRESSPRACTICE: {
          if ("layout/item_double_progress_practice_0".equals(tag)) {
            return new ItemDoubleProgressPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_practice is invalid. Received: " + tag);
        }
        // Local id 86.
        case  LAYOUT_ITEMDOUBLEPROGRESSVIDEODETAIL: {
          if ("layout/item_double_progress_video_detail_0".equals(tag)) {
            return new ItemDoubleProgressVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_video_detail is invalid. Received: " + tag);
        }
        // Local id 87.
        case  LAYOUT_ITEMDOUBLEPROGRESSVIDEOMORE: {
          if ("layout/item_double_progress_video_more_0".equals(tag)) {
            return new ItemDoubleProgressVideoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_video_more is invalid. Received: " + tag);
        }
        // Local id 88, the last double_progress layout.
        case  LAYOUT_ITEMDOUBLEPROGRESSWORD: {
          if ("layout/item_double_progress_word_0".equals(tag)) {
            return new ItemDoubleProgressWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_progress_word is invalid. Received: " + tag);
        }
        // Local id 89. Its activity counterpart is id 12.
        case  LAYOUT_ITEMDOUBLESEARCHMATERIAL: {
          if ("layout/item_double_search_material_0".equals(tag)) {
            return new ItemDoubleSearchMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_search_material is invalid. Received: " + tag);
        }
        // Local id 90, item_file_result.
        case  LAYOUT_ITEMFILERESULT: {
          if ("layout/item_file_result_0".equals(tag)) {
            return new ItemFileResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_result is invalid. Received: " + tag);
        }
        // Local id 91, item_group_list_layout.
        case  LAYOUT_ITEMGROUPLISTLAYOUT: {
          if ("layout/item_group_list_layout_0".equals(tag)) {
            return new ItemGroupListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_list_layout is invalid. Received: " + tag);
        }
        // Local id 92.
        case  LAYOUT_ITEMHOTTEACHERDETAILRESOURCE: {
          if ("layout/item_hot_teacher_detail_resource_0".equals(tag)) {
            return new ItemHotTeacherDetailResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_teacher_detail_resource is invalid. Received: " + tag);
        }
        // Local id 93.
        case  LAYOUT_ITEMHOTTEACHERSEARCHDETAILRESOURCE: {
          if ("layout/item_hot_teacher_search_detail_resource_0".equals(tag)) {
            return new ItemHotTeacherSearchDetailResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_teacher_search_detail_resource is invalid. Received: " + tag);
        }
        // Local id 94, item_msg_task.
        case  LAYOUT_ITEMMSGTASK: {
          if ("layout/item_msg_task_0".equals(tag)) {
            return new ItemMsgTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_task is invalid. Received: " + tag);
        }
        // Local id 95.
        case  LAYOUT_ITEMNEWMSG: {
          if ("layout/item_new_msg_0".equals(tag)) {
            return new ItemNewMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_msg is invalid. Received: " + tag);
        }
        // Local id 96, item_new_notify.
        case  LAYOUT_ITEMNEWNOTIFY: {
          if ("layout/item_new_notify_0".equals(tag)) {
            return new ItemNewNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_notify is invalid. Received: " + tag);
        }
        // Local id 97, item_other_class.
        case  LAYOUT_ITEMOTHERCLASS: {
          if ("layout/item_other_class_0".equals(tag)) {
            return new ItemOtherClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_class is invalid. Received: " + tag);
        }
        // Local id 98. The tag lacks the "2", so the case below rejects it.
        case  LAYOUT_ITEMPENCILAUDIO: {
          if ("layout/item_pencil_audio_0".equals(tag)) {
            return new ItemPencilAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pencil_audio is invalid. Received: " + tag);
        }
        // Local id 99.
        case  LAYOUT_ITEMPENCILAUDIO2: {
          if ("layout/item_pencil_audio2_0".equals(tag)) {
            return new ItemPencilAudio2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pencil_audio2 is invalid. Received: " + tag);
        }
        // Local id 100. "layout/item_pencil_pic_empty_0" is accepted only by the next case.
        case  LAYOUT_ITEMPENCILPIC: {
          if ("layout/item_pencil_pic_0".equals(tag)) {
            return new ItemPencilPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pencil_pic is invalid. Received: " + tag);
        }
        // Local id 101.
        case  LAYOUT_ITEMPENCILPICEMPTY: {
          if ("layout/item_pencil_pic_empty_0".equals(tag)) {
            return new ItemPencilPicEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pencil_pic_empty is invalid. Received: " + tag);
        }
        // Local id 102, item_prepare_main.
        case  LAYOUT_ITEMPREPAREMAIN: {
          if ("layout/item_prepare_main_0".equals(tag)) {
            return new ItemPrepareMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepare_main is invalid. Received: " + tag);
        }
        // Local id 103.
        case  LAYOUT_ITEMPREPARETASK: {
          if ("layout/item_prepare_task_0".equals(tag)) {
            return new ItemPrepareTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepare_task is invalid. Received: " + tag);
        }
        // Local id 104.
        case  LAYOUT_ITEMREPORTFINISHEDSTUDENT: {
          if ("layout/item_report_finished_student_0".equals(tag)) {
            return new ItemReportFinishedStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_finished_student is invalid. Received: " + tag);
        }
        // Local id 105.
        case  LAYOUT_ITEMREPORTUNFINISHSTUDENT: {
          if ("layout/item_report_unfinish_student_0".equals(tag)) {
            return new ItemReportUnfinishStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_unfinish_student is invalid. Received: " + tag);
        }
        // Local id 106, item_resource_list.
        case  LAYOUT_ITEMRESOURCELIST: {
          if ("layout/item_resource_list_0".equals(tag)) {
            return new ItemResourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_list is invalid. Received: " + tag);
        }
        // Local id 107.
        case  LAYOUT_ITEMRESOURCESENTENCE: {
          if ("layout/item_resource_sentence_0".equals(tag)) {
            return new ItemResourceSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_sentence is invalid. Received: " + tag);
        }
        // Local id 108.
        case  LAYOUT_ITEMRESOURCETASK: {
          if ("layout/item_resource_task_0".equals(tag)) {
            return new ItemResourceTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_task is invalid. Received: " + tag);
        }
        // Local id 109.
        case  LAYOUT_ITEMRESOURCEWORD: {
          if ("layout/item_resource_word_0".equals(tag)) {
            return new ItemResourceWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_word is invalid. Received: " + tag);
        }
        // Local id 110. Its activity counterpart, activity_search_book, is 25.
        case  LAYOUT_ITEMSEARCHBOOK: {
          if ("layout/item_search_book_0".equals(tag)) {
            return new ItemSearchBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_book is invalid. Received: " + tag);
        }
        // Local id 111.
        case  LAYOUT_ITEMSELECTSTUDENT: {
          if ("layout/item_select_student_0".equals(tag)) {
            return new ItemSelectStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_student is invalid. Received: " + tag);
        }
        // Local id 112, item_speak_video.
        case  LAYOUT_ITEMSPEAKVIDEO: {
          if ("layout/item_speak_video_0".equals(tag)) {
            return new ItemSpeakVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speak_video is invalid. Received: " + tag);
        }
        // Local id 113. The stu_head, stu_head_omit and stu_list_layout cases come before the
        // student_* cases, in numeric order.
        case  LAYOUT_ITEMSTUHEAD: {
          if ("layout/item_stu_head_0".equals(tag)) {
            return new ItemStuHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stu_head is invalid. Received: " + tag);
        }
        // Local id 114.
        case  LAYOUT_ITEMSTUHEADOMIT: {
          if ("layout/item_stu_head_omit_0".equals(tag)) {
            return new ItemStuHeadOmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stu_head_omit is invalid. Received: " + tag);
        }
        // Local id 115. fragment_stu_list_layout is id 54.
        case  LAYOUT_ITEMSTULISTLAYOUT: {
          if ("layout/item_stu_list_layout_0".equals(tag)) {
            return new ItemStuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stu_list_layout is invalid. Received: " + tag);
        }
        // Local id 116.
        case  LAYOUT_ITEMSTUDENTCHECK: {
          if ("layout/item_student_check_0".equals(tag)) {
            return new ItemStudentCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_check is invalid. Received: " + tag);
        }
        // Local id 117. Its tag only adds "_voice" to the one at 116.
        case  LAYOUT_ITEMSTUDENTCHECKVOICE: {
          if ("layout/item_student_check_voice_0".equals(tag)) {
            return new ItemStudentCheckVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_check_voice is invalid. Received: " + tag);
        }
        // Local id 118.
        case  LAYOUT_ITEMSTUDENTTASKSTATE: {
          if ("layout/item_student_task_state_0".equals(tag)) {
            return new ItemStudentTaskStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_task_state is invalid. Received: " + tag);
        }
        // Local id 119, item_task_bitou_image.
        case  LAYOUT_ITEMTASKBITOUIMAGE: {
          if ("layout/item_task_bitou_image_0".equals(tag)) {
            return new ItemTaskBitouImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_bitou_image is invalid. Received: " + tag);
        }
        // Local id 120.
        case  LAYOUT_ITEMTASKLISTINFO: {
          if ("layout/item_task_list_info_0".equals(tag)) {
            return new ItemTaskListInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list_info is invalid. Received: " + tag);
        }
        // Local id 121. activity_task_preview is id 35.
        case  LAYOUT_ITEMTASKPREVIEW: {
          if ("layout/item_task_preview_0".equals(tag)) {
            return new ItemTaskPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_preview is invalid. Received: " + tag);
        }
        // Local id 122.
        case  LAYOUT_ITEMTASKSTATEOVER: {
          if ("layout/item_task_state_over_0".equals(tag)) {
            return new ItemTaskStateOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_state_over is invalid. Received: " + tag);
        }
        // Local id 123.
        case  LAYOUT_ITEMTASKSTATEPRESENT: {
          if ("layout/item_task_state_present_0".equals(tag)) {
            return new ItemTaskStatePresentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_state_present is invalid. Received: " + tag);
        }
        // Local id 124.
        case  LAYOUT_ITEMTASKSTATEWAIT: {
          if ("layout/item_task_state_wait_0".equals(tag)) {
            return new ItemTaskStateWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_state_wait is invalid. Received: " + tag);
        }
        // Local id 125. This is the example traced at the lookup above: R.layout.item_task_time
        // maps to 125 and then needs the tag "layout/item_task_time_0".
        case  LAYOUT_ITEMTASKTIME: {
          if ("layout/item_task_time_0".equals(tag)) {
            return new ItemTaskTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_time is invalid. Received: " + tag);
        }
        // Local id 126, item_teach_video.
        case  LAYOUT_ITEMTEACHVIDEO: {
          if ("layout/item_teach_video_0".equals(tag)) {
            return new ItemTeachVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teach_video is invalid. Received: " + tag);
        }
        // Local id 127.
        case  LAYOUT_ITEMUNITFILE: {
          if ("layout/item_unit_file_0".equals(tag)) {
            return new ItemUnitFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_file is invalid. Received: " + tag);
        }
        // Local id 128.
        case  LAYOUT_ITEMUNITTYPE: {
          if ("layout/item_unit_type_0".equals(tag)) {
            return new ItemUnitTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_type is invalid. Received: " + tag);
        }
        // Local id 129.
        case  LAYOUT_ITEMVIDEOMATERIAL: {
          if ("layout/item_video_material_0".equals(tag)) {
            return new ItemVideoMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_material is invalid. Received: " + tag);
        }
        // Local id 130. item_week_select at 131 has a shorter tag, and equals keeps the two apart.
        case  LAYOUT_ITEMWEEKCONTENTSELECT: {
          if ("layout/item_week_content_select_0".equals(tag)) {
            return new ItemWeekContentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_content_select is invalid. Received: " + tag);
        }
        // Local id 131.
        case  LAYOUT_ITEMWEEKSELECT: {
          if ("layout/item_week_select_0".equals(tag)) {
            return new ItemWeekSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_select is invalid. Received: " + tag);
        }
        // Local id 132, layout_course_content. The "layout/" prefix of the tag is followed by a
        // name that itself starts with "layout_".
        case  LAYOUT_LAYOUTCOURSECONTENT: {
          if ("layout/layout_course_content_0".equals(tag)) {
            return new LayoutCourseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_content is invalid. Received: " + tag);
        }
        // Local id 133.
        case  LAYOUT_LAYOUTCOURSEITEM: {
          if ("layout/layout_course_item_0".equals(tag)) {
            return new LayoutCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_item is invalid. Received: " + tag);
        }
        // Local id 134.
        case  LAYOUT_LAYOUTDOUBLECLASSHEADEMPTY: {
          if ("layout/layout_double_class_head_empty_0".equals(tag)) {
            return new LayoutDoubleClassHeadEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_double_class_head_empty is invalid. Received: " + tag);
        }
        // Local id 135.
        case  LAYOUT_MUTABLEITEMVIEW: {
          if ("layout/mutable_item_view_0".equals(tag)) {
            return new MutableItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mutable_item_view is invalid. Received: " + tag);
        }
        // Local id 136, present_task_report_top_info.
        case  LAYOUT_PRESENTTASKREPORTTOPINFO: {
          if ("layout/present_task_report_top_info_0".equals(tag)) {
            return new PresentTaskReportTopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for present_task_report_top_info is invalid. Received: " + tag);
        }
        // Local id 137, task_top_info.
        case  LAYOUT_TASKTOPINFO: {
          if ("layout/task_top_info_0".equals(tag)) {
            return new TaskTopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_top_info is invalid. Received: " + tag);
        }
        // Local id 138, the highest local id. The tag keeps the layout name test_mvvm_fragmment as
        // it is.
        case  LAYOUT_TESTMVVMFRAGMMENT: {
          if ("layout/test_mvvm_fragmment_0".equals(tag)) {
            return new TestMvvmFragmmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_mvvm_fragmment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, or in the case noted at the switch. This return never
    // dereferences view.
    return null;
  }

  /**
   * Multi-root variant. It returns null when views is null or empty. Otherwise it reads the first
   * view's tag, throws if that tag is null and the layout is registered, and returns null after
   * the switch, since the switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is always within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method. An unregistered id returns null without reading
    // any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any other entries in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every registered layout whose first view has a non-null tag leaves
      // the switch and reaches the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to an R.layout id. For "layout/item_task_time_0" it returns
   * R.layout.item_task_time. For null, or for any string not put into the tag table (a different
   * suffix such as "_1", or another module's tag), it returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag never reaches the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here triggers the holder class's static initializer, which fills
    // the table. A null result means the tag is unknown; it is turned into 0 here, and otherwise
    // the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable number back into its name through the variable table. For example, 0 gives
   * "_all", 6 gives "viewModel" and 10 gives "itemViewModel". SparseArray.get returns null for a
   * missing key, so 11 or a negative number gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: exactly one, the library's base adapters mapper. A new
   * list and a new instance are built on every call. The capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. The JVM runs its static block on first use, inside
   * convertBrIdToString, so the table is not built until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 leaves room for the 11 entries put below, numbers 0 to 10.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", the name the data binding library uses when all properties of an object
      // are reported as changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "recordViewControl");
      sKeys.put(2, "itemModel");
      sKeys.put(3, "itemStuViewModel");
      // Stored with the spelling "muableItemViewModel". convertBrIdToString returns this exact
      // string for 4.
      sKeys.put(4, "muableItemViewModel");
      sKeys.put(5, "classDetailViewModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "stuAndGroupViewModel");
      // Id 8 is "position". The table holds names only, and nothing here ties a number to a type.
      sKeys.put(8, "position");
      sKeys.put(9, "groupListViewModel");
      // The last entry, so 10 is the highest number convertBrIdToString can resolve.
      sKeys.put(10, "itemViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table. Like the variable table, it is filled only on first use,
   * inside getLayoutId, once a non-null tag gets past the null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a capacity of 138, HashMap uses a 256-bucket table whose resize threshold is 192. So
     * the 138 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Each key must match, character for character, the literal in the corresponding case of
      // getDataBinder. If they differed, getLayoutId would return an id whose case then rejects
      // the very same tag.
      sKeys.put("layout/activity_all_check_0", R.layout.activity_all_check);
      sKeys.put("layout/activity_book_detail_0", R.layout.activity_book_detail);
      sKeys.put("layout/activity_choose_double_class_0", R.layout.activity_choose_double_class);
      sKeys.put("layout/activity_class_notify_0", R.layout.activity_class_notify);
      sKeys.put("layout/activity_class_video_0", R.layout.activity_class_video);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_double_choose_material_0", R.layout.activity_double_choose_material);
      sKeys.put("layout/activity_double_choose_week_0", R.layout.activity_double_choose_week);
      sKeys.put("layout/activity_double_material_detail_0", R.layout.activity_double_material_detail);
      sKeys.put("layout/activity_double_prepare_0", R.layout.activity_double_prepare);
      sKeys.put("layout/activity_double_prepare_confirm_0", R.layout.activity_double_prepare_confirm);
      sKeys.put("layout/activity_double_search_material_0", R.layout.activity_double_search_material);
      sKeys.put("layout/activity_file_review_0", R.layout.activity_file_review);
      sKeys.put("layout/activity_hot_teacher_resource_0", R.layout.activity_hot_teacher_resource);
      sKeys.put("layout/activity_hot_teacher_search_resource_0", R.layout.activity_hot_teacher_search_resource);
      sKeys.put("layout/activity_intelligence_task_0", R.layout.activity_intelligence_task);
      sKeys.put("layout/activity_new_message_0", R.layout.activity_new_message);
      sKeys.put("layout/activity_notify_0", R.layout.activity_notify);
      // The key carries the full layout name plus "_0", the same suffix that every case in
      // getDataBinder expects.
      sKeys.put("layout/activity_ordinary_task_result_comment_layout_0", R.layout.activity_ordinary_task_result_comment_layout);
      sKeys.put("layout/activity_over_task_detail_0", R.layout.activity_over_task_detail);
      sKeys.put("layout/activity_pen_task_result_comment_layout_0", R.layout.activity_pen_task_result_comment_layout);
      sKeys.put("layout/activity_pencil_work_0", R.layout.activity_pencil_work);
      sKeys.put("layout/activity_present_task_detail_0", R.layout.activity_present_task_detail);
      sKeys.put("layout/activity_resource_book_0", R.layout.activity_resource_book);
      sKeys.put("layout/activity_search_book_0", R.layout.activity_search_book);
      sKeys.put("layout/activity_search_res_0", R.layout.activity_search_res);
      sKeys.put("layout/activity_select_book_0", R.layout.activity_select_book);
      sKeys.put("layout/activity_select_student_0", R.layout.activity_select_student);
      sKeys.put("layout/activity_select_week_0", R.layout.activity_select_week);
      sKeys.put("layout/activity_student_finish_state_list_0", R.layout.activity_student_finish_state_list);
      sKeys.put("layout/activity_submit_task_0", R.layout.activity_submit_task);
      sKeys.put("layout/activity_task_bitou_0", R.layout.activity_task_bitou);
      sKeys.put("layout/activity_task_bitou_report_0", R.layout.activity_task_bitou_report);
      sKeys.put("layout/activity_task_main_0", R.layout.activity_task_main);
      sKeys.put("layout/activity_task_preview_0", R.layout.activity_task_preview);
      sKeys.put("layout/activity_task_report_0", R.layout.activity_task_report);
      sKeys.put("layout/activity_task_resource_0", R.layout.activity_task_resource);
      sKeys.put("layout/activity_task_setting_0", R.layout.activity_task_setting);
      sKeys.put("layout/activity_test_mvvm_0", R.layout.activity_test_mvvm);
      sKeys.put("layout/activity_unit_detail_0", R.layout.activity_unit_detail);
      sKeys.put("layout/activity_wait_task_detail_0", R.layout.activity_wait_task_detail);
      sKeys.put("layout/classdetail_activity_layout_0", R.layout.classdetail_activity_layout);
      sKeys.put("layout/common_record_view_layout_0", R.layout.common_record_view_layout);
      sKeys.put("layout/databind_empty_item_layout_0", R.layout.databind_empty_item_layout);
      sKeys.put("layout/fragment_across_teach_0", R.layout.fragment_across_teach);
      sKeys.put("layout/fragment_course_ware_0", R.layout.fragment_course_ware);
      // The key contains "ware2", so it does not collide with the fragment_course_ware key above
      // it. A duplicate key here would quietly replace the earlier value.
      sKeys.put("layout/fragment_course_ware2_0", R.layout.fragment_course_ware2);
      sKeys.put("layout/fragment_double_teacher_0", R.layout.fragment_double_teacher);
      sKeys.put("layout/fragment_material_0", R.layout.fragment_material);
      sKeys.put("layout/fragment_mine_dt_layout_0", R.layout.fragment_mine_dt_layout);
      sKeys.put("layout/fragment_resource_book_0", R.layout.fragment_resource_book);
      sKeys.put("layout/fragment_speak_lesson_0", R.layout.fragment_speak_lesson);
      sKeys.put("layout/fragment_stu_group_layout_0", R.layout.fragment_stu_group_layout);
      sKeys.put("layout/fragment_stu_list_layout_0", R.layout.fragment_stu_list_layout);
      sKeys.put("layout/fragment_student_finish_list_0", R.layout.fragment_student_finish_list);
      sKeys.put("layout/fragment_student_finished_list_0", R.layout.fragment_student_finished_list);
      sKeys.put("layout/fragment_student_finished_report_0", R.layout.fragment_student_finished_report);
      sKeys.put("layout/fragment_student_unfinish_report_0", R.layout.fragment_student_unfinish_report);
      sKeys.put("layout/fragment_task_list_aft_0", R.layout.fragment_task_list_aft);
      sKeys.put("layout/fragment_task_list_pre_0", R.layout.fragment_task_list_pre);
      sKeys.put("layout/fragment_task_over_0", R.layout.fragment_task_over);
      sKeys.put("layout/fragment_task_present_0", R.layout.fragment_task_present);
      sKeys.put("layout/fragment_task_wait_0", R.layout.fragment_task_wait);
      sKeys.put("layout/fragment_teach_lesson_0", R.layout.fragment_teach_lesson);
      sKeys.put("layout/include_over_detail_top_0", R.layout.include_over_detail_top);
      sKeys.put("layout/include_present_detail_top_0", R.layout.include_present_detail_top);
      sKeys.put("layout/item_across_teach_0", R.layout.item_across_teach);
      sKeys.put("layout/item_book_detail_0", R.layout.item_book_detail);
      // The key keeps the three o's of the layout name, matching both the case literal and the
      // R.layout field name.
      sKeys.put("layout/item_chooose_book_0", R.layout.item_chooose_book);
      sKeys.put("layout/item_class_course_0", R.layout.item_class_course);
      sKeys.put("layout/item_class_notify_0", R.layout.item_class_notify);
      sKeys.put("layout/item_course_ware_0", R.layout.item_course_ware);
      sKeys.put("layout/item_double_choose_class_0", R.layout.item_double_choose_class);
      sKeys.put("layout/item_double_choose_material_0", R.layout.item_double_choose_material);
      sKeys.put("layout/item_double_choose_material_week_0", R.layout.item_double_choose_material_week);
      sKeys.put("layout/item_double_detail_resource_0", R.layout.item_double_detail_resource);
      sKeys.put("layout/item_double_detail_video_0", R.layout.item_double_detail_video);
      sKeys.put("layout/item_double_progress_audio_more_0", R.layout.item_double_progress_audio_more);
      sKeys.put("layout/item_double_progress_item_audio_detail_0", R.layout.item_double_progress_item_audio_detail);
      sKeys.put("layout/item_double_progress_item_pic_more_detail_0", R.layout.item_double_progress_item_pic_more_detail);
      sKeys.put("layout/item_double_progress_item_practice_detail_0", R.layout.item_double_progress_item_practice_detail);
      sKeys.put("layout/item_double_progress_item_word_detail_0", R.layout.item_double_progress_item_word_detail);
      sKeys.put("layout/item_double_progress_pic_more_0", R.layout.item_double_progress_pic_more);
      sKeys.put("layout/item_double_progress_pic_single_0", R.layout.item_double_progress_pic_single);
      sKeys.put("layout/item_double_progress_practice_0", R.layout.item_double_progress_practice);
      sKeys.put("layout/item_double_progress_video_detail_0", R.layout.item_double_progress_video_detail);
      sKeys.put("layout/item_double_progress_video_more_0", R.layout.item_double_progress_video_more);
      sKeys.put("layout/item_double_progress_word_0", R.layout.item_double_progress_word);
      sKeys.put("layout/item_double_search_material_0", R.layout.item_double_search_material);
      sKeys.put("layout/item_file_result_0", R.layout.item_file_result);
      sKeys.put("layout/item_group_list_layout_0", R.layout.item_group_list_layout);
      sKeys.put("layout/item_hot_teacher_detail_resource_0", R.layout.item_hot_teacher_detail_resource);
      sKeys.put("layout/item_hot_teacher_search_detail_resource_0", R.layout.item_hot_teacher_search_detail_resource);
      sKeys.put("layout/item_msg_task_0", R.layout.item_msg_task);
      sKeys.put("layout/item_new_msg_0", R.layout.item_new_msg);
      sKeys.put("layout/item_new_notify_0", R.layout.item_new_notify);
      sKeys.put("layout/item_other_class_0", R.layout.item_other_class);
      sKeys.put("layout/item_pencil_audio_0", R.layout.item_pencil_audio);
      sKeys.put("layout/item_pencil_audio2_0", R.layout.item_pencil_audio2);
      sKeys.put("layout/item_pencil_pic_0", R.layout.item_pencil_pic);
      sKeys.put("layout/item_pencil_pic_empty_0", R.layout.item_pencil_pic_empty);
      sKeys.put("layout/item_prepare_main_0", R.layout.item_prepare_main);
      sKeys.put("layout/item_prepare_task_0", R.layout.item_prepare_task);
      sKeys.put("layout/item_report_finished_student_0", R.layout.item_report_finished_student);
      sKeys.put("layout/item_report_unfinish_student_0", R.layout.item_report_unfinish_student);
      sKeys.put("layout/item_resource_list_0", R.layout.item_resource_list);
      sKeys.put("layout/item_resource_sentence_0", R.layout.item_resource_sentence);
      sKeys.put("layout/item_resource_task_0", R.layout.item_resource_task);
      sKeys.put("layout/item_resource_word_0", R.layout.item_resource_word);
      sKeys.put("layout/item_search_book_0", R.layout.item_search_book);
      sKeys.put("layout/item_select_student_0", R.layout.item_select_student);
      sKeys.put("layout/item_speak_video_0", R.layout.item_speak_video);
      // Stored in the same sequence as the id table. The HashMap does not depend on order, so
      // sequence here has no effect on lookups.
      sKeys.put("layout/item_stu_head_0", R.layout.item_stu_head);
      sKeys.put("layout/item_stu_head_omit_0", R.layout.item_stu_head_omit);
      sKeys.put("layout/item_stu_list_layout_0", R.layout.item_stu_list_layout);
      sKeys.put("layout/item_student_check_0", R.layout.item_student_check);
      sKeys.put("layout/item_student_check_voice_0", R.layout.item_student_check_voice);
      sKeys.put("layout/item_student_task_state_0", R.layout.item_student_task_state);
      sKeys.put("layout/item_task_bitou_image_0", R.layout.item_task_bitou_image);
      sKeys.put("layout/item_task_list_info_0", R.layout.item_task_list_info);
      sKeys.put("layout/item_task_preview_0", R.layout.item_task_preview);
      sKeys.put("layout/item_task_state_over_0", R.layout.item_task_state_over);
      sKeys.put("layout/item_task_state_present_0", R.layout.item_task_state_present);
      sKeys.put("layout/item_task_state_wait_0", R.layout.item_task_state_wait);
      sKeys.put("layout/item_task_time_0", R.layout.item_task_time);
      sKeys.put("layout/item_teach_video_0", R.layout.item_teach_video);
      sKeys.put("layout/item_unit_file_0", R.layout.item_unit_file);
      sKeys.put("layout/item_unit_type_0", R.layout.item_unit_type);
      sKeys.put("layout/item_video_material_0", R.layout.item_video_material);
      sKeys.put("layout/item_week_content_select_0", R.layout.item_week_content_select);
      sKeys.put("layout/item_week_select_0", R.layout.item_week_select);
      sKeys.put("layout/layout_course_content_0", R.layout.layout_course_content);
      sKeys.put("layout/layout_course_item_0", R.layout.layout_course_item);
      sKeys.put("layout/layout_double_class_head_empty_0", R.layout.layout_double_class_head_empty);
      sKeys.put("layout/mutable_item_view_0", R.layout.mutable_item_view);
      sKeys.put("layout/present_task_report_top_info_0", R.layout.present_task_report_top_info);
      sKeys.put("layout/task_top_info_0", R.layout.task_top_info);
      // The last of 138 entries, matching the 138 puts in the id table, so every registered layout
      // can be found in both directions.
      sKeys.put("layout/test_mvvm_fragmment_0", R.layout.test_mvvm_fragmment);
    }
  }
}
