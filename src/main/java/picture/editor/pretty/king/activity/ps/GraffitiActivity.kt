package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import kotlin.concurrent.thread
import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.ViewIds
import picture.editor.pretty.king.adapter.BaseItemAdapter
import picture.editor.pretty.king.storage.ColorPalette
import picture.editor.pretty.king.storage.ImageSaver

/**
 * 涂鸦
 */
class GraffitiActivity : BaseImageActivity() {
    private var brushSize = 10f
    private var eraserSize = 10f
    private var currentColor: Int? = ColorPalette.colors[1]
    private var doodleView: DoodleView? = null
    private var doodleManager: DoodleOnTouchGestureListener? = null

    private fun createColorAdapter(): ColorAdapter {
        return ColorAdapter(R.layout.item_graffiti_color, ColorPalette.colors)
    }

    private fun initDoodleView(bitmap: Bitmap) {
        doodleView = object : DoodleView(mContext, bitmap, object : IDoodleListener {
            override fun onSaved(doodle: cn.hzw.doodle.core.IDoodle?, bitmap: Bitmap?, runnable: Runnable?) {
                saveBitmap(bitmap)
            }

            override fun onReady(doodle: cn.hzw.doodle.core.IDoodle?) {
                doodleView?.setEditMode(false)
                doodleView?.setPen(DoodlePen.BRUSH)
                doodleView?.setShape(DoodleShape.HAND_WRITE)
                doodleView?.setColor(DoodleColor(currentColor!!))
                doodleView?.setSize(brushSize)
            }
        }) {
            override fun addItem(item: cn.hzw.doodle.core.IDoodleItem?) {
                super.addItem(item)
                this@GraffitiActivity.findViewById<QMUIAlphaImageButton>(ViewIds.QIB_UNDO).isEnabled = true
                this@GraffitiActivity.findViewById<QMUIAlphaImageButton>(ViewIds.QIB_REDO).isEnabled = false
            }
        }
        doodleManager = DoodleOnTouchGestureListener(doodleView, null)
        doodleView?.setDefaultTouchDetector(DoodleTouchDetector(mContext, doodleManager))
        findViewById<FrameLayout>(ViewIds.FL_GRAFFITI).addView(doodleView)
    }

    private fun initControls() {
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_UNDO).isEnabled = false
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_REDO).isEnabled = false
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_UNDO).setOnClickListener {
            doodleView?.undo()
            findViewById<QMUIAlphaImageButton>(ViewIds.QIB_UNDO).isEnabled = doodleView?.getItemCount() ?: 0 > 0
            findViewById<QMUIAlphaImageButton>(ViewIds.QIB_REDO).isEnabled = true
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_REDO).setOnClickListener {
            doodleView?.redo(1)
            findViewById<QMUIAlphaImageButton>(ViewIds.QIB_UNDO).isEnabled = true
            findViewById<QMUIAlphaImageButton>(ViewIds.QIB_REDO).isEnabled = doodleView?.redoItemCount ?: 0 > 0
        }
        val penImageButton = findViewById<QMUIAlphaImageButton>(ViewIds.QIB_PEN)
        penImageButton.isSelected = true
        findViewById<SeekBar>(ViewIds.SB_SIZE).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (findViewById<QMUIAlphaImageButton>(ViewIds.QIB_PEN).isSelected) {
                    brushSize = findViewById<SeekBar>(ViewIds.SB_SIZE).progress + 10f
                    doodleView?.setSize(brushSize)
                } else {
                    eraserSize = findViewById<SeekBar>(ViewIds.SB_SIZE).progress + 10f
                    doodleView?.setSize(eraserSize)
                }
            }
        })
        penImageButton.setOnClickListener {
            if (!penImageButton.isSelected) {
                penImageButton.isSelected = true
                findViewById<QMUIAlphaImageButton>(ViewIds.QIB_ERASER).isSelected = false
                findViewById<SeekBar>(ViewIds.SB_SIZE).progress = (brushSize - 10f).toInt()
                doodleView?.setSize(brushSize)
                doodleView?.setPen(DoodlePen.BRUSH)
            }
        }
        val eraserImageButton = findViewById<QMUIAlphaImageButton>(ViewIds.QIB_ERASER)
        eraserImageButton.setOnClickListener {
            if (!eraserImageButton.isSelected) {
                findViewById<QMUIAlphaImageButton>(ViewIds.QIB_PEN).isSelected = false
                eraserImageButton.isSelected = true
                findViewById<SeekBar>(ViewIds.SB_SIZE).progress = (eraserSize - 10f).toInt()
                doodleView?.setSize(eraserSize)
                doodleView?.setPen(DoodlePen.ERASER)
            }
        }
        val b = createColorAdapter()
        b.setOnItemClickListener(OnItemClickListener { _, _, position ->
            // the first entry opens the color picker
            if (position == 0) {
                val colorPickerDialog = ColorPicker(mActivity)
                colorPickerDialog.setInitColor(currentColor!!)
                colorPickerDialog.setOnColorPickListener { color ->
                    if (currentColor == null || currentColor != color) {
                        currentColor = color
                        b.selectPosition(0)
                        doodleView?.setColor(DoodleColor(currentColor!!))
                    }
                }
                colorPickerDialog.show()
            } else if (b.selectPosition(position)) {
                currentColor = b.getItem(position) as Int?
                doodleView?.setColor(DoodleColor(currentColor!!))
            }
        })
        findViewById<RecyclerView>(ViewIds.RECYCLER_COLOR).setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
        (findViewById<RecyclerView>(ViewIds.RECYCLER_COLOR).itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
                false)
        findViewById<RecyclerView>(ViewIds.RECYCLER_COLOR).setAdapter(b)
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_BACK).setOnClickListener { finish() }
        findViewById<QMUIAlphaImageButton>(ViewIds.QIB_SAVE).setOnClickListener { doodleView?.save() }
    }

    private fun saveBitmap(bitmap: Bitmap?) {
        if (null == bitmap || bitmap.isRecycled) {
            finish()
            return
        }
        showLoading("")
        thread {
            val path = ImageSaver.saveBitmap(mContext, bitmap, App.getContext().getCacheTempPath2())
            runOnUiThread {
                hideLoading()
                returnResult(path)
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_ps_graffiti

    override fun initViews() {
        if (isPathMissing) {
            return
        }
        initControls()
        loadBanner(findViewById<FrameLayout>(ViewIds.FL_BANNER), findViewById(R.id.bannerView2))
        loadBitmap(findViewById<FrameLayout>(ViewIds.FL_GRAFFITI)) { bitmap -> initDoodleView(bitmap) }
    }

    private class ColorAdapter(layoutRes: Int, list: List<Int>) : BaseItemAdapter<Int, BaseViewHolder>(layoutRes, list) {
        init {
            selectedPosition = 1
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            val position = getItemPosition(item)
            val iv1 = holder.getView<ImageView>(R.id.iv_item1)
            val iv2 = holder.getView<ImageView>(R.id.iv_item2)
            val iv3 = holder.getView<ImageView>(R.id.iv_item3)
            iv1.setColorFilter(item)
            iv2.setColorFilter(item)
            if (position == selectedPosition) {
                if (position == 0) {
                    iv1.setVisibility(View.VISIBLE)
                    iv2.setVisibility(View.GONE)
                } else {
                    iv1.setVisibility(View.GONE)
                    iv2.setVisibility(View.VISIBLE)
                }
                iv3.setVisibility(View.VISIBLE)
            } else {
                iv1.setVisibility(View.VISIBLE)
                iv2.setVisibility(View.GONE)
                iv3.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        fun createIntent(context: Context?, path: String): Intent {
            val intent = Intent(context, GraffitiActivity::class.java)
            intent.putExtra("Path", path)
            return intent
        }
    }
}
