/*
 * Creates a new comment category or edits an existing one, passed in as a serialized bean.
 * initView reads the class id and optional bean from the intent extras, then fills the gallery,
 * description, sign radio buttons, score text and apply-to-class checkbox. The score text is the
 * single source of the score: the radio group sets its sign and the two step buttons change its
 * size. The title's right button checks the form, builds a RequestBody, and calls update when a
 * bean was passed or add otherwise. On success it posts a MessageEvent and finishes.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Gallery
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.GalleryBaseAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.widget.RadioGroup
import kotlin.math.abs

class CommentsEditActivity : BaseActivity() {
    /**
     * Replaced in initView; the checkbox sends "0" instead of this id when checked.
     */
    var classId = "0"
    override fun getLayoutId(): Int = R.layout.activity_comments_edit

    override fun loadData() { }
    /**
     * Non-null means edit mode; on save this picks updateCommentsTypes over addCommentsTypes and
     * supplies integralCategoryId.
     */
    var data : IntegralCategoryBean? = null
    /**
     * Sign of the score, 1 or -1, shared by the radio listener and both step buttons to decide
     * which way they move the value.
     */
    var scoreType : Int = 1
    override fun initView() {
        // Both non-null assertions throw if the extras or "classId" are missing.
        classId = intent.extras!!.getString("classId")!!
        // Gives null when there are no extras or no "data" entry.
        data = intent.extras?.let {
            if(it.getSerializable("data") != null) {
                it.getSerializable("data") as IntegralCategoryBean
            } else {
                null
            }
        }

        val adapter = GalleryBaseAdapter()
        findViewById<Gallery>(R.id.grallery).adapter = adapter
        // Keeps the adapter's highlighted item in step with the gallery's current selection.
        findViewById<Gallery>(R.id.grallery).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                adapter.setSelectItem(position)
                adapter.notifyDataSetChanged()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        data?.let {
            // pictureValue is 1-based, while gallery positions are 0-based and clamped to 0..9.
            // For example, "12" gives 11, clamped to 9, and "0" gives -1, clamped to 0. Saving
            // adds 1 back.
            val value = it.pictureValue!!.toInt() - 1
            findViewById<Gallery>(R.id.grallery).setSelection(if (value >= 10 ) 9 else if ( value <= 0) 0 else value)
            findViewById<EditText>(R.id.txtv_description).setText(data?.description.toString())
            val len = data?.description?.length?:0
            // The cursor goes to the text end but never past 10, so a 15-character description
            // puts it at 10.
            findViewById<EditText>(R.id.txtv_description).setSelection(if (len > 10 ) 10 else len)
            // A zero or negative score counts as negative. The change listener is attached only
            // further down, so these check calls do not reset the loaded score to ±1.
            if (data!!.score!!.toInt() > 0) {
                findViewById<RadioGroup>(R.id.radiogroup).check(R.id.radio_1)
                scoreType = 1
            } else {
                findViewById<RadioGroup>(R.id.radiogroup).check(R.id.radio_2)
                scoreType = -1
            }
            findViewById<TextView>(R.id.txtv_score).text = data!!.score
            // Checked when the category applies to "0", matching what the save path sends when
            // checked.
            findViewById<CheckBox>(R.id.check_box).isChecked = data!!.applyClass == "0"
        }

        // Switching sign discards the current magnitude and restarts at 1 or -1.
        findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.radio_1 -> {
                    scoreType = 1
                    findViewById<TextView>(R.id.txtv_score).text = "1"
                }
                R.id.radio_2 -> {
                    scoreType = -1
                    findViewById<TextView>(R.id.txtv_score).text = "-1"
                }
            }
        }
        // Moves the score one step toward zero but stops at 1 or -1, greying this button at that
        // floor. With a negative type, -3 becomes (3-1) * -1 = -2. toInt throws if the text is not
        // an integer.
        findViewById<TextView>(R.id.txtv_lessScore).setOnClickListener{
            val scoreString = findViewById<TextView>(R.id.txtv_score).text.toString()
            val score = scoreString.toInt()
            var sc = 1
            if (scoreType > 0) {
                if (score <= 1) {
                    sc = 1
                    findViewById<TextView>(R.id.txtv_lessScore).setTextColor(ContextCompat.getColor(this@CommentsEditActivity,R.color.bg_cccccc))
                } else {
                    sc = score - 1
                    findViewById<TextView>(R.id.txtv_lessScore).setTextColor(ContextCompat.getColor(this@CommentsEditActivity,R.color.c_333333))
                }
            } else {
                if (score >= -1) {
                    sc = -1
                    findViewById<TextView>(R.id.txtv_lessScore).setTextColor(ContextCompat.getColor(this@CommentsEditActivity,R.color.bg_cccccc))
                } else {
                    sc = (abs(score)-1) * -1
                    findViewById<TextView>(R.id.txtv_lessScore).setTextColor(ContextCompat.getColor(this@CommentsEditActivity,R.color.c_333333))
                }
            }
            findViewById<TextView>(R.id.txtv_score).text = sc.toString()
        }
        // Moves the score one step away from zero, keeping the magnitude at 5 or less. At 5 or -5
        // it rewrites the limit, shows a message and returns. For example, -4 with a negative type
        // gives -5, and 5 stops without changing.
        findViewById<TextView>(R.id.txtv_addScore).setOnClickListener {
            val scoreString = findViewById<TextView>(R.id.txtv_score).text.toString()
            val score = scoreString.toInt()
            if (score >= 5) {
                findViewById<TextView>(R.id.txtv_score).text = "5"
                showMsg("已达到上限值,无法增加")
                return@setOnClickListener
            }
            if (score <= -5) {
                findViewById<TextView>(R.id.txtv_score).text = "-5"
                showMsg("已达到下限值,无法减少")
                return@setOnClickListener
            }
            if (scoreType > 0) {
                findViewById<TextView>(R.id.txtv_score).text = (score+1).toString()
            } else {
                findViewById<TextView>(R.id.txtv_score).text = ((abs(score)+1) * -1).toString()
            }
            findViewById<TextView>(R.id.txtv_lessScore).setTextColor(ContextCompat.getColor(this@CommentsEditActivity,R.color.c_333333))
        }

        findViewById<CommonTileView>(R.id.titleView).setRightClick {
            // Clicks within 3000 ms of the previous one are ignored, so a double tap does not send
            // the request twice.
            if (ClickUtils.isFastDoubleClick(3000)) return@setRightClick

            val description = findViewById<EditText>(R.id.txtv_description).text.toString()
            // A description of only whitespace is rejected. The stored value is the trimmed text.
            if (TextUtils.isEmpty(description.trim())) {
                showMsg("请输入点评名称")
                return@setRightClick
            }
            val _description = findViewById<EditText>(R.id.txtv_description).text.toString().trim()
            // Converts the 0-based gallery position back to the 1-based pictureValue read in the
            // edit path.
            val pictureValue = (findViewById<Gallery>(R.id.grallery).selectedItemPosition + 1).toString()
            val applyClass = if (findViewById<CheckBox>(R.id.check_box).isChecked) "0" else classId
            val score = findViewById<TextView>(R.id.txtv_score).text.toString()
            val body = RequestBody()
            body.description = _description
            body.pictureValue = pictureValue
            body.applyClass = applyClass
            body.score = score
            if (data != null) {
                body.integralCategoryId = data?.integralCategoryId
                api.updateCommentsTypes(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<*>?>(){

                    override fun onSuccess(response: Response<*>?) {
                        // Nothing is shown when the response is not successful. A null response
                        // throws at the assertion.
                        if (response!!.isSuccess){
                            // The same MessageEvent code 3 is posted after both update and add,
                            // before the activity finishes.
                            EventBus.getDefault().post(MessageEvent(3,null))
                            showMsg("修改成功")
                            finish()
                        }
                    }

                    // Failures show the server message only when there is one; otherwise the
                    // screen stays silent and open.
                    override fun onFail(errorCode : String?, message: String?) {
                        if (message != null) {
                            showMsg(message)
                        }
                    }

                })
            } else {
                // Create path: the body carries no integralCategoryId.
                api.addCommentsTypes(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<*>>(){
                    override fun onSuccess(response: Response<*>?) {
                        if (response!!.isSuccess){
                            EventBus.getDefault().post(MessageEvent(3,null))
                            showMsg("创建成功")
                            finish()
                        }
                    }
                    override fun onFail(errorCode: String?, message: String?) {
                        if (message != null) {
                            showMsg(message)
                        }
                    }
                })
            }

        }
    }
}
