package com.zalsalix.civaonlineteacher;

/**
 * View ids under the names the code uses (the layouts' R.id values), as constants for
 * ButterKnife annotations and switch labels.
 */
public final class ViewIds {

    public static final int at_rl = R.id.at_rl;
    public static final int base_webView_error_layout = R.id.base_webView_error_layout;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_login = R.id.btn_login;
    public static final int choose_class_rl = R.id.choose_class_rl;
    public static final int choose_class_tv = R.id.choose_class_tv;
    public static final int container_rl = R.id.container_rl;
    public static final int contentLoadingProgressBar = R.id.contentLoadingProgressBar;
    public static final int dateSelect = R.id.dateSelect;
    public static final int empty_layout = R.id.empty_layout;
    public static final int error_layout = R.id.error_layout;
    public static final int et_describe = R.id.et_describe;
    public static final int img_content = R.id.img_content;
    public static final int img_delete = R.id.img_delete;
    public static final int is_public_tv = R.id.is_public_tv;
    public static final int layout_loading = R.id.layout_loading;
    public static final int layout_time = R.id.layout_time;
    public static final int llayout_select_date = R.id.llayout_select_date;
    public static final int logo = R.id.logo;
    public static final int myProgressBar = R.id.myProgressBar;
    public static final int nick_name_et = R.id.nick_name_et;
    public static final int password_et = R.id.password_et;
    public static final int phone_num_et = R.id.phone_num_et;
    public static final int photo_view = R.id.photo_view;
    public static final int pic_count_tv = R.id.pic_count_tv;
    public static final int pic_rv = R.id.pic_rv;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_tv = R.id.progress_tv;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rl_content = R.id.rl_content;
    public static final int rl_transmit = R.id.rl_transmit;
    public static final int rlayout_bgcolor = R.id.rlayout_bgcolor;
    public static final int rv_list = R.id.rv_list;
    public static final int student_at_tv = R.id.student_at_tv;
    public static final int swipeLayout = R.id.swipeLayout;
    public static final int tb = R.id.tb;
    public static final int teaching_library_rv = R.id.teaching_library_rv;
    public static final int tv_forget_password = R.id.tv_forget_password;
    public static final int tv_publish = R.id.tv_publish;
    public static final int txtv_day = R.id.txtv_day;
    public static final int txtv_desc = R.id.txtv_desc;
    public static final int txtv_empty = R.id.txtv_empty;
    public static final int txtv_score = R.id.txtv_score;
    public static final int txtv_stuName = R.id.txtv_stuName;
    public static final int user_name_tv = R.id.user_name_tv;
    public static final int view_colorline = R.id.view_colorline;
    public static final int word_count_tv = R.id.word_count_tv;
    public static final int zoom_tv = R.id.zoom_tv;
    public static final int addView = R.id.addView;
    public static final int countTime = R.id.countTime;
    public static final int currentTime = R.id.currentTime;
    public static final int seek_voice = R.id.seek_voice;

    private ViewIds() {
    }
}
