/*
 * Binds each class chat message into one row layout that has two avatar and name slots, choosing a
 * side by comparing the message's sender id with an id read once at construction from the app's
 * shared preferences key "ccuserid". Messages from that user fill the teacher-side avatar and name
 * and hide the student-side ones; every other message does the reverse. Rows are recycled, so each
 * bind sets both slots' visibility, the bubble background and fresh layout params, and no state
 * from the previous message stays on the row.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.ClassMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.commonutil.commonutils.GlideUtils;

public class ClassMessageAdapter extends BaseQuickAdapter<ClassMessage.MessagesBean,BaseViewHolder> {
    private Context context;
    /**
     * The current user's sender id, read only in the constructor, so a later change to the stored
     * value is not seen by an existing adapter.
     */
    private String userId = "";
    public ClassMessageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        userId = App.getInstance().getSpUtils().getString("ccuserid");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassMessage.MessagesBean messagesBean) {
        ImageView teacherAvatarIv = baseViewHolder.getView(R.id.teacher_avatar_iv);
        ImageView studentAvatarIv = baseViewHolder.getView(R.id.student_avatar_iv);
        TextView teacherNameTv = baseViewHolder.getView(R.id.teacher_name_tv);
        TextView studentNameTv = baseViewHolder.getView(R.id.student_name_tv);
        RelativeLayout msgBgLayout = baseViewHolder.getView(R.id.rlayout_msg_bg);
        // Date and content are set before the branch because both layouts show them the same way.
        baseViewHolder.setText(R.id.create_date_tv, messagesBean.getCreateDate())
                .setText(com.gensee.fastsdk.R.id.content_tv, messagesBean.getContent());
        // equals is called on the message's id, so every message reaching this adapter needs a
        // non-null user id.
        if (messagesBean.getUserId().equals(userId)){
            //当前用户发送的消息
            GlideUtils.loadPlaceImage(context, messagesBean.getHeadKey(), teacherAvatarIv, ContextCompat.getDrawable(context, R.drawable.icon_defult), ContextCompat.getDrawable(context, R.drawable.icon_defult));
            teacherNameTv.setText(messagesBean.getName());
            studentAvatarIv.setVisibility(View.GONE);
            studentNameTv.setVisibility(View.GONE);
            teacherAvatarIv.setVisibility(View.VISIBLE);
            teacherNameTv.setVisibility(View.VISIBLE);
            msgBgLayout.setBackgroundResource(R.drawable.bg_student_message);
            // New params are built on each bind rather than edited in place, so the rules from the
            // other branch never linger. The bubble sits under the teacher name and left of the
            // teacher avatar, with the small 4dp margin on the avatar side and 24dp on the far
            // side.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.BELOW, R.id.teacher_name_tv);
            rl.addRule(RelativeLayout.LEFT_OF, R.id.teacher_avatar_iv);
            rl.rightMargin = BaseUtils.dip2px(context, 4);
            rl.leftMargin = BaseUtils.dip2px(context, 24);
            rl.topMargin = BaseUtils.dip2px(context, 4);
            msgBgLayout.setLayoutParams(rl);
        }else {
            //其他人发送的消息
            Log.i("ClassMessageAdapter", "convert: "+messagesBean.getHeadKey());
            GlideUtils.loadPlaceImage(context, messagesBean.getHeadKey(), studentAvatarIv, ContextCompat.getDrawable(context, R.drawable.icon_defult), ContextCompat.getDrawable(context, R.drawable.icon_defult));
            studentNameTv.setText(messagesBean.getName());
            teacherAvatarIv.setVisibility(View.GONE);
            teacherNameTv.setVisibility(View.GONE);
            studentNameTv.setVisibility(View.VISIBLE);
            studentAvatarIv.setVisibility(View.VISIBLE);
            msgBgLayout.setBackgroundResource(R.drawable.bg_teacher_message);
            // Mirror of the other branch: the bubble sits under the student name and right of the
            // student avatar, so the 24dp margin moves to the right and 4dp to the left.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.BELOW, R.id.student_name_tv);
            rl.addRule(RelativeLayout.RIGHT_OF, R.id.student_avatar_iv);
            rl.rightMargin = BaseUtils.dip2px(context, 24);
            rl.leftMargin = BaseUtils.dip2px(context, 4);
            rl.topMargin = BaseUtils.dip2px(context, 4);
            msgBgLayout.setLayoutParams(rl);
        }
    }
}
