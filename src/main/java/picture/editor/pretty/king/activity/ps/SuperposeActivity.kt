package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.ViewIds
import picture.editor.pretty.king.adapter.BaseItemAdapter
import picture.editor.pretty.king.storage.FilterMatrices
import picture.editor.pretty.king.storage.ImageSaver
import kotlin.concurrent.thread

class SuperposeActivity : BaseImageActivity() {

    private lateinit var superposeDrawable: BitmapDrawable

    private var filterAdapter: FilterAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_ps_superpose

    override fun initViews() {
        if (isPathMissing()) return
        initListeners()
        loadBanner(findViewById(ViewIds.bannerView), findViewById(R.id.bannerView2))
        loadBitmap(findViewById<FrameLayout>(ViewIds.fl_superpose)) { bitmap ->
            findViewById<FrameLayout>(ViewIds.fl_superpose).post {
                val containerView = findViewById<FrameLayout>(ViewIds.fl_superpose)
                val lp = containerView.getLayoutParams()
                val bitmapRatio = bitmap.width.toFloat() / bitmap.height
                val screenRatio =
                    findViewById<FrameLayout>(ViewIds.fl_superpose).width.toFloat() / findViewById<FrameLayout>(
                        ViewIds.fl_superpose
                    ).height
                if (bitmapRatio > screenRatio) {
                    lp.width =
                        findViewById<FrameLayout>(ViewIds.fl_superpose).width
                    lp.height =
                        (findViewById<FrameLayout>(ViewIds.fl_superpose).width / bitmapRatio).toInt()
                } else {
                    lp.width =
                        (findViewById<FrameLayout>(ViewIds.fl_superpose).height * bitmapRatio).toInt()
                    lp.height = findViewById<FrameLayout>(ViewIds.fl_superpose).height
                }
                findViewById<FrameLayout>(ViewIds.fl_superpose).setLayoutParams(lp)
                findViewById<ImageView>(ViewIds.iv_image).setImageBitmap(bitmap)
            }
        }
    }

    private fun initFilterPanel(bitmap: Bitmap) {
        findViewById<ImageButton>(ViewIds.qib_add).apply { visibility = View.GONE }
        findViewById<TextView>(ViewIds.tv_alpha).apply { visibility = View.VISIBLE }
        findViewById<SeekBar>(ViewIds.sb_alpha).apply { visibility = View.VISIBLE }
        findViewById<QMUIAlphaTextView>(ViewIds.qtv_change_img).apply { visibility = View.VISIBLE }
        findViewById<RecyclerView>(ViewIds.recycler_superpose).apply { visibility = View.VISIBLE }
        findViewById<SeekBar>(ViewIds.sb_alpha).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Higher progress makes the overlay more transparent
                superposeDrawable.alpha = 255 - findViewById<SeekBar>(ViewIds.sb_alpha).getProgress()
                findViewById<ImageView>(ViewIds.iv_superpose).setImageDrawable(
                    superposeDrawable
                )
            }
        })
        filterAdapter = FilterAdapter(bitmap)
        filterAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (filterAdapter!!.selectPosition(position)) {
                    val cm = ColorMatrix()
                    cm.set(
                        filterAdapter!!.getItem(position) as FloatArray?
                    )
                    superposeDrawable.colorFilter = ColorMatrixColorFilter(cm)
                    findViewById<ImageView>(ViewIds.iv_superpose).setImageDrawable(
                        superposeDrawable
                    )
                }
            }
        })
        findViewById<RecyclerView>(ViewIds.recycler_superpose).layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        (findViewById<RecyclerView>(ViewIds.recycler_superpose).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.recycler_superpose).adapter = filterAdapter
    }

    private class FilterAdapter(
        private var bitmap: Bitmap
    ) : BaseItemAdapter<FloatArray, BaseViewHolder>(R.layout.item_filter, FilterMatrices.getFilterList()) {
        override fun convert(helper: BaseViewHolder, item: FloatArray) {
            val position: Int = getItemPosition(item)
            val iv = helper.getView<ImageView>(R.id.iv_item)
            iv.setImageBitmap(bitmap)
            val cm = ColorMatrix()
            cm.set(item)
            iv.setColorFilter(ColorMatrixColorFilter(cm))
            val tv = helper.getView<TextView>(R.id.tv_item)
            tv.setText(if (position == 0) "原图" else "效果" + position)
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectedPosition == position) R.color.colorAccent else R.color.white
                )
            )
            helper.setVisible(R.id.v_item, selectedPosition == position)
        }

        fun setBitmap(bitmap: Bitmap) {
            this.bitmap = bitmap
        }

        init {
            selectedPosition = 0
        }
    }

    private fun initListeners() {
        val widget = com.zero.magicshow.widget.DragScaleHelper(findViewById<ImageView>(ViewIds.iv_superpose))
        val resultLauncher = registerForActivityResult(
            MediaPickerContract()
        ) { result ->
            if (result.isPicker) {
                val path = result.firstPath
                decodeAndLoad(path, findViewById<ImageView>(ViewIds.iv_superpose)) { bitmap ->
                    superposeDrawable = BitmapDrawable(resources, bitmap)
                    val colors = if (filterAdapter == null) null else filterAdapter!!
                        .getSelectedItem() as FloatArray?
                    if (colors != null) {
                        val cm = ColorMatrix()
                        cm.set(colors)
                        superposeDrawable.colorFilter = ColorMatrixColorFilter(cm)
                    }
                    superposeDrawable.alpha = 255 - findViewById<SeekBar>(ViewIds.sb_alpha).getProgress()
                    findViewById<ImageView>(ViewIds.iv_superpose).setImageDrawable(
                        superposeDrawable
                    )
                    widget.setScale(0.8f)
                    if (filterAdapter == null) {
                        initFilterPanel(bitmap)
                    } else {
                        filterAdapter?.let {
                            it.setBitmap(bitmap)
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        class PickImageClickListener(
            private val launcher: ActivityResultLauncher<MediaPickerParameter>
        ) : View.OnClickListener {

            override fun onClick(v: View?) {
                launcher.launch(
                    MediaPickerParameter()
                        .statusThemeDark()
                        .pageColor(-0x1000000)
                )
            }
        }

        val listener = PickImageClickListener(resultLauncher)
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_add).setOnClickListener(listener)
        findViewById<QMUIAlphaTextView>(ViewIds.qtv_change_img).setOnClickListener(listener)
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_back).setOnClickListener { finish() }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_save).setOnClickListener { saveImage() }
    }

    private fun saveImage() {
        var bottomBitmap: Bitmap? = null
        val iv =
            findViewById<ImageView>(ViewIds.iv_image)
        val drawable = iv.drawable
        if (drawable is BitmapDrawable) {
            bottomBitmap = drawable.bitmap
        }
        if (filterAdapter == null || bottomBitmap == null || bottomBitmap.isRecycled) {
            finish()
            return
        }
        val finalBottomBitmap = bottomBitmap
        showLoading("")
        // Merge the overlay onto the base image off the UI thread
        thread {
            val ivS: ImageView =
                findViewById<ImageView>(ViewIds.iv_superpose)
            val bitmap = ImageSaver.captureView(ivS)
            val newPath = ImageSaver.mergeBitmap(finalBottomBitmap, bitmap)
            val path =
                ImageSaver.saveBitmap(mContext, newPath, App.getContext().cacheTempPath2)
            runOnUiThread {
                hideLoading()
                returnResult(path)
            }
        }
    }

    companion object {
        fun createIntent(context: Context?, image: String): Intent {
            val intent = Intent(context, SuperposeActivity::class.java)
            intent.putExtra("Path", image)
            return intent
        }
    }
}
