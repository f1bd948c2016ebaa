/*
 * Records audio, plays it back and lists image Uris. initView creates the adapter, then asks for
 * storage, audio and camera permissions at once. Only when all are granted does it bind the app's
 * music service, create the RecorderUtil and wire the start, end and play buttons. Recorder events
 * come back through IRecordListener and are only logged. Play hands the recorder's file path to
 * that music service.
 */
package com.zalsalix.civaonlineteacher.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.drarovik.commonutil.commonutils.record.IRecordListener
import com.drarovik.commonutil.commonutils.record.RecorderUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class TestActivity : BaseActivity(),IRecordListener{
    /**
     * Called by RecorderUtil when recording stops, with the interval it reports.
     */
    override fun recordStop(timeInterval: Long) {
       Log.d("tttt",timeInterval.toString())
    }

    override fun recordError(e: Exception) {
        e.printStackTrace()
    }

    override fun recordStart() {
        Log.d("tttt","start")
    }

    private lateinit var adapter: UriAdapter
    override fun initView() {
        adapter= UriAdapter(this)
        findViewById<RecyclerView>(R.id.photo_rv).adapter = adapter
        // Permission request
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        //录音
                        App.getInstance().bindSingMusicService()
                        // recordUtil is assigned only in this granted branch, and the buttons that
                        // use it get their listeners here too, so none of them can run before it
                        // exists.
                        recordUtil = RecorderUtil()
                        recordUtil.setRecordListener(this@TestActivity)
                        findViewById<Button>(R.id.start).setOnClickListener {
                            // The start time in milliseconds, as text, is what names each new
                            // recording, so two starts in the same millisecond give the same name.
                            currentMill=System.currentTimeMillis()
                            recordUtil.startRecording(this@TestActivity,currentMill.toString())
                        }
                        findViewById<Button>(R.id.end).setOnClickListener { recordUtil.stopRecording() }
                        // Playback goes through the service bound a few lines above, using
                        // whatever path RecorderUtil holds at the time of the tap.
                        findViewById<Button>(R.id.play).setOnClickListener { App.getInstance().singMusicService.plays(recordUtil.filePath) }
                    }
                }


    }
    lateinit var recordUtil: RecorderUtil
    private var audioPath: String? = null
    /**
     * Holds the start time of the latest recording, 0 until start is first pressed.
     */
    var currentMill=0L



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_test

    }

    override fun loadData() {

    }


    /**
     * Keeps a list of Uris and loads each into its row's ImageView with Glide, showing the
     * launcher icon if loading fails. addData appends one Uri and setData swaps in the caller's
     * own list, so later addData calls add to that list; both redraw every row.
     */
    private class UriAdapter internal constructor(private var context: Context) : RecyclerView.Adapter<UriAdapter.UriViewHolder>() {
        private var mUris: MutableList<Uri>? = ArrayList()

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return if (mUris == null) 0 else mUris!!.size
        }

        internal fun addData(uri: Uri) {
            mUris!!.add(uri)
            notifyDataSetChanged()
        }

        internal fun setData(uris: MutableList<Uri>) {
            mUris = uris
            notifyDataSetChanged()
        }

        class UriViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
            var mImage: ImageView

            init {
                // The image view is found with an id from the commonutil library's R class, so the
                // uri_item layout must contain a view with that id.
                this.mImage = contentView.findViewById(com.drarovik.commonutil.R.id.image_view) as ImageView
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UriAdapter.UriViewHolder {
            return UriViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.uri_item, parent, false))
        }

        override fun onBindViewHolder(holder: UriAdapter.UriViewHolder, position: Int) {
            Glide.with(context).load(mUris!![position]).error(R.mipmap.ic_launcher).into(holder.mImage)

        }

    }
}
