package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.ViewIds
import picture.editor.pretty.king.adapter.BaseItemAdapter
import picture.editor.pretty.king.storage.ImageSaver
import kotlin.concurrent.thread

class FrameActivity : BaseImageActivity() {

    private val frameStyleIds = ArrayList<Int>()

    private val frameBorderIds = ArrayList<Int>()

    private var selectedFrame: Int = 0

    private var viewCache: HashMap<Int, View>? = null

    init {
        frameStyleIds.addAll(arrayListOf(
            R.mipmap.ic_frame_none, R.mipmap.ic_frame_s01, R.mipmap.ic_frame_s02, R.mipmap.ic_frame_s03, R.mipmap.ic_frame_s04,
            R.mipmap.ic_frame_s05, R.mipmap.ic_frame_s06, R.mipmap.ic_frame_s07, R.mipmap.ic_frame_s08, R.mipmap.ic_frame_s09, R.mipmap.ic_frame_s10
        ))

        frameBorderIds.addAll(arrayListOf(
            R.mipmap.ic_frame_none, R.mipmap.ic_frame_b01, R.mipmap.ic_frame_b02, R.mipmap.ic_frame_b03, R.mipmap.ic_frame_b04,
            R.mipmap.ic_frame_b05, R.mipmap.ic_frame_b06, R.mipmap.ic_frame_b07, R.mipmap.ic_frame_b08, R.mipmap.ic_frame_b09, R.mipmap.ic_frame_b10
        ))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_frame
    }

    override fun initViews() {
        if (isPathMissing()) {
            return
        }
        val adapter = object : BaseItemAdapter<Int, BaseViewHolder>(R.layout.item_frame, frameStyleIds) {
            init {
                selectedPosition = 0
            }
            override fun convert(holder: BaseViewHolder, item: Int) {
                val index = getItemPosition(item)
                val imageView = holder.getView<ImageView>(R.id.iv_item)
                imageView.setImageResource(item)
                val textView = holder.getView<TextView>(R.id.tv_item)
                textView.text = if (index == 0) "原图" else "相框$index"
                val color = ContextCompat.getColor(context, if (selectedPosition == index) R.color.colorAccent else R.color.white)
                textView.setTextColor(color)
                imageView.setColorFilter(color)
                holder.setVisible(R.id.v_item, textView.isSelected)
            }
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (adapter.selectPosition(position)) {
                    selectedFrame = position
                    findViewCached<View>(ViewIds.FRAME_VIEW).apply {
                        if (position == 0) {
                            setBackgroundColor(Color.TRANSPARENT)
                        } else {
                            setBackgroundResource(frameBorderIds[position])
                        }
                    }
                }
            }
        })
        findViewCached<RecyclerView>(ViewIds.RECYCLER_FRAME).apply {
            layoutManager = LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            this.adapter = adapter
        }
        findViewCached<QMUIAlphaImageButton>(ViewIds.BACK_BUTTON).setOnClickListener {
            finish()
        }
        findViewCached<QMUIAlphaImageButton>(ViewIds.SAVE_BUTTON).setOnClickListener {
            saveFramedImage()
        }

        loadBanner(findViewCached<FrameLayout>(ViewIds.BANNER_LAYOUT), findViewById<ViewGroup>(R.id.bannerView2))
        loadBitmap(findViewCached<FrameLayout>(ViewIds.FL_FRAME)) {
            with(findViewCached<FrameLayout>(ViewIds.FL_FRAME)) {
                post {
                    findViewCached<FrameLayout>(ViewIds.FL_FRAME).apply {
                        // Fit the container inside its current bounds while keeping the bitmap's aspect ratio
                        val params = findViewCached<FrameLayout>(ViewIds.FL_FRAME).layoutParams
                        val bitmapRatio = it.width.toFloat() / it.height
                        val viewRatio = findViewCached<FrameLayout>(ViewIds.FL_FRAME).width.toFloat() / findViewCached<FrameLayout>(ViewIds.FL_FRAME).height
                        if (bitmapRatio > viewRatio) {
                            params.width = findViewCached<FrameLayout>(ViewIds.FL_FRAME).width
                            params.height =(params.width / bitmapRatio).toInt()
                        }else {
                            params.width = (findViewCached<FrameLayout>(ViewIds.FL_FRAME).height * bitmapRatio).toInt()
                            params.height = findViewCached<FrameLayout>(ViewIds.FL_FRAME).height
                        }
                        layoutParams = params
                        findViewCached<ImageView>(ViewIds.IV_IMAGE).setImageBitmap(it)
                    }
                }
            }
        }
    }

    private fun saveFramedImage() {
        val frameBitmap = when(val frameBitmapDrawable = findViewCached<ImageView>(ViewIds.IV_IMAGE).drawable) {
            is BitmapDrawable -> {
                frameBitmapDrawable.bitmap
            }
            else -> null
        }
        if (selectedFrame == 0 || frameBitmap == null || frameBitmap.isRecycled) {
            finish()
        } else {
            showLoading("")
            thread {
                val captureBitmap = ImageSaver.captureView(findViewCached<View>(ViewIds.FRAME_VIEW))
                val result = ImageSaver.saveBitmap(mContext, ImageSaver.mergeBitmap(frameBitmap!!, captureBitmap), App.getContext().getCacheTempPath2())
                runOnUiThread(Runnable {
                    hideLoading()
                    returnResult(result)
                })
            }
        }
    }

    // Looks up a view once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    companion object {
        fun createIntent(context: Context?, image: String): Intent {
            val intent = Intent(context, FrameActivity::class.java)
            intent.putExtra("Path", image)
            return intent
        }
    }
}
