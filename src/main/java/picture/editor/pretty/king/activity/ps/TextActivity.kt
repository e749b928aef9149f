package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.github.gzuliyujiang.colorpicker.OnColorPickedListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.TextStickerHelper

import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper

import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.ViewIds
import picture.editor.pretty.king.adapter.BaseItemAdapter
import picture.editor.pretty.king.entity.TypefaceModel
import picture.editor.pretty.king.storage.ColorPalette
import picture.editor.pretty.king.storage.ImageSaver

import kotlin.concurrent.thread

class TextActivity : BaseImageActivity() {

    private lateinit var typefaceAdapter: TypefaceAdapter
    private var color: Int? = ColorPalette.colors[1]

    override fun getLayoutId() = R.layout.activity_ps_text

    override fun initViews() {
        if (isPathMissing()) return
        setupListeners()
        loadBitmap(findViewById<FrameLayout>(ViewIds.fl_text)) {
            findViewById<FrameLayout>(ViewIds.fl_text).post {
                // fit the container to the image's aspect ratio
                val params = findViewById<FrameLayout>(ViewIds.fl_text).layoutParams
                val wh = 1F * it.width / it.height
                val containerWh = 1F * findViewById<FrameLayout>(ViewIds.fl_text).width / findViewById<FrameLayout>(ViewIds.fl_text).height
                if (wh > containerWh) {
                    params.width = findViewById<FrameLayout>(ViewIds.fl_text).width
                    params.height = (findViewById<FrameLayout>(ViewIds.fl_text).width / wh).toInt()
                } else {
                    params.width = (findViewById<FrameLayout>(ViewIds.fl_text).height * wh).toInt()
                    params.height = findViewById<FrameLayout>(ViewIds.fl_text).height
                }
                findViewById<FrameLayout>(ViewIds.fl_text).layoutParams = params
                findViewById<ImageView>(ViewIds.iv_image).setImageBitmap(it)
            }
        }
        loadBanner(findViewById(ViewIds.fl_banner), findViewById(R.id.bannerView2))
    }

    private fun showTextInput() {
        QMUIViewHelper.slideOut(findViewById<ConstraintLayout>(ViewIds.cl_text_input), 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
        QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.et_content))
    }

    private fun setupListeners() {
        var resized = false
        // panel button that hid the keyboard itself
        var pendingView: View? = null
        QMUIKeyboardHelper.setVisibilityEventListener(mActivity, object : QMUIKeyboardHelper.KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isVisible: Boolean, keyboardHeight: Int): Boolean {
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = isVisible
                if (isVisible) {
                    findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                    findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = false
                    if (!resized) {
                        resized = true
                        val params = findViewById<RecyclerView>(ViewIds.recycler_typeface).layoutParams
                        params.height = keyboardHeight - QMUIDisplayHelper.getStatusBarHeight(mContext) - QMUIDisplayHelper.getNavMenuHeight(mContext)
                        findViewById<RecyclerView>(ViewIds.recycler_typeface).layoutParams = params
                    }
                } else {
                    if (pendingView == null) {
                        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_typeface).performClick()
                    }
                }
                pendingView = null
                return false
            }
        })
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_edit).setOnClickListener {
            QMUIKeyboardHelper.showKeyboard(findViewById<EditText>(ViewIds.et_content), false)
            QMUIViewHelper.slideIn(findViewById<ConstraintLayout>(ViewIds.cl_text_input), 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_cancel).setOnClickListener {
            showTextInput()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_confirm).setOnClickListener {
            showTextInput()
            val text = findViewById<EditText>(ViewIds.et_content).text.toString()
            if (text.isEmpty()) {
                showTip(findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_confirm), "请输入文字")
            } else {
                val typefaceModel = typefaceAdapter.getSelectedItem()
                if (typefaceModel == null) {
                    TextStickerHelper.addText(findViewById(ViewIds.sticker_view), text, color)
                } else {
                    TextStickerHelper.addText(findViewById(ViewIds.sticker_view), text, color, typefaceModel.typeface)
                }
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_keyboard).setOnClickListener {
            if (!findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected) {
                QMUIKeyboardHelper.showKeyboard(findViewById<EditText>(ViewIds.et_content), false)
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = true
                findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = false
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_typeface).setOnClickListener {
            if (!findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected) {
                pendingView = findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_typeface)
                QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.et_content))
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = true
                findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = false
                findViewById<RecyclerView>(ViewIds.recycler_typeface).visibility = View.VISIBLE
                findViewById<RecyclerView>(ViewIds.recycler_color).visibility = View.INVISIBLE
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_pen).setOnClickListener {
            if (!findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected) {
                pendingView = findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_pen)
                QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.et_content))
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = true
                findViewById<RecyclerView>(ViewIds.recycler_typeface).visibility = View.INVISIBLE
                findViewById<RecyclerView>(ViewIds.recycler_color).visibility = View.VISIBLE
            }
        }
        /* Typeface */
        typefaceAdapter = TypefaceAdapter()
        typefaceAdapter.setOnItemClickListener { _, _, position ->
            if (typefaceAdapter.selectPosition(position)) {
                typefaceAdapter.getSelectedItem()?.let {
                    findViewById<EditText>(ViewIds.et_content).typeface = it.typeface
                }
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_typeface).layoutManager = LinearLayoutManager(mContext)
        (findViewById<RecyclerView>(ViewIds.recycler_typeface).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.recycler_typeface).adapter = typefaceAdapter
        loadTypefaces()
        /* Colors */
        val colorAdapter = createColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                val builder = ColorPicker(mActivity)
                builder.setInitColor(color!!)
                builder.setOnColorPickListener(object : OnColorPickedListener {
                    override fun onColorPicked(color: Int) {
                        if (this@TextActivity.color == null || this@TextActivity.color != color) {
                            this@TextActivity.color = color
                            colorAdapter.selectPosition(0)
                            findViewById<EditText>(ViewIds.et_content).setTextColor(color)
                        }
                    }
                })
                builder.show()
            } else {
                if (colorAdapter.selectPosition(position)) {
                    color = colorAdapter.getItem(position) as Int
                    findViewById<EditText>(ViewIds.et_content).setTextColor(color!!)
                }
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_color).layoutManager = GridLayoutManager(mContext, 6)
        (findViewById<RecyclerView>(ViewIds.recycler_color).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.recycler_color).adapter = colorAdapter
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_back).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_save).setOnClickListener {
            saveImage()
        }
    }

    private fun loadTypefaces() {
        val list = arrayListOf<TypefaceModel>()
        list.add(TypefaceModel("系统字体", Typeface.DEFAULT))
        list.add(TypefaceModel("Serif", Typeface.SERIF))
        list.add(TypefaceModel("Sans-Serif", Typeface.SANS_SERIF))
        list.add(TypefaceModel("Monospace", Typeface.MONOSPACE))
        thread {
            val typefaces = assets.list("typeface")
            typefaces?.forEach {
                val name = it.replace(".ttf", "")
                val typeface = Typeface.createFromAsset(assets, "typeface/$it")
                list.add(TypefaceModel(name, typeface))
            }
            runOnUiThread {
                typefaceAdapter.setList(list)
            }
        }
    }

    private fun saveImage() {
        val bm = when (val drawable = findViewById<ImageView>(ViewIds.iv_image).drawable) {
            is BitmapDrawable -> drawable.bitmap
            else -> null
        }
        if (findViewById<StickerView>(ViewIds.sticker_view).isNoneSticker() || bm == null || bm.isRecycled) {
            finish()
        } else {
            findViewById<StickerView>(ViewIds.sticker_view).setLocked(true)
            showLoading("")
            thread {
                val croppedBitmap = ImageSaver.mergeBitmap(bm, findViewById<StickerView>(ViewIds.sticker_view).createBitmap())
                val croppedPath = ImageSaver.saveBitmap(mContext, croppedBitmap, App.getContext().cacheTempPath2)
                runOnUiThread {
                    hideLoading()
                    returnResult(croppedPath)
                }
            }
        }
    }

    private fun createColorAdapter(): TextColorAdapter {
        return TextColorAdapter(R.layout.item_text_color, ColorPalette.colors)
    }

    companion object {
        fun createIntent(context: Context?, image: String): Intent {
            val intent = Intent(context, TextActivity::class.java)
            intent.putExtra("Path", image)
            return intent
        }
    }

    private class TypefaceAdapter : BaseItemAdapter<TypefaceModel, BaseViewHolder>(R.layout.item_typeface) {

        init {
            selectedPosition = 0
        }

        override fun convert(holder: BaseViewHolder, item: TypefaceModel) {
            holder.getView<TextView>(R.id.tv_item).apply {
                text = item.name
                typeface = item.typeface
                val color = if (selectedPosition == getItemPosition(item)) R.color.colorAccent else R.color.white
                setTextColor(ContextCompat.getColor(this@TypefaceAdapter.context, color))
            }
        }
    }
}
