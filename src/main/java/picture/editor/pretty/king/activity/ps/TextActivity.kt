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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.d_2

import g.e.a.p.f_2
import g.e.a.p.g_2
import g.e.a.p.i_2
import g.e.a.p.o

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
    private var color: Int? = ColorPalette.colors()[1]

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
        showBannerAd(findViewById(ViewIds.fl_banner), findViewById(R.id.bannerView2))
    }

    private fun showTextInput() {
        o.k(findViewById<ConstraintLayout>(ViewIds.cl_text_input), 200, null, true, f_2.TOP_TO_BOTTOM)
        i_2.a(findViewById<EditText>(ViewIds.et_content))
    }

    private fun setupListeners() {
        var resized = false
        // panel button that hid the keyboard itself
        var pendingView: View? = null
        i_2.b(activity, object : i_2.d_2 {
            override fun a(isVisible: Boolean, keyboardHeight: Int): Boolean {
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = isVisible
                if (isVisible) {
                    findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                    findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = false
                    if (!resized) {
                        resized = true
                        val params = findViewById<RecyclerView>(ViewIds.recycler_typeface).layoutParams
                        params.height = keyboardHeight - g_2.g(context) - g_2.k(context)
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
            i_2.d(findViewById<EditText>(ViewIds.et_content), false)
            o.j(findViewById<ConstraintLayout>(ViewIds.cl_text_input), 200, null, true, f_2.BOTTOM_TO_TOP)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_cancel).setOnClickListener {
            showTextInput()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_confirm).setOnClickListener {
            showTextInput()
            val text = findViewById<EditText>(ViewIds.et_content).text.toString()
            if (text.isEmpty()) {
                showTipView(findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_confirm), "请输入文字")
            } else {
                val typefaceModel = typefaceAdapter.selectedItem()
                if (typefaceModel == null) {
                    d_2.a(findViewById(ViewIds.sticker_view), text, color)
                } else {
                    d_2.b(findViewById(ViewIds.sticker_view), text, color, typefaceModel.typeface)
                }
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_keyboard).setOnClickListener {
            if (!findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected) {
                i_2.d(findViewById<EditText>(ViewIds.et_content), false)
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = true
                findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = false
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_typeface).setOnClickListener {
            if (!findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected) {
                pendingView = findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_typeface)
                i_2.a(findViewById<EditText>(ViewIds.et_content))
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
                i_2.a(findViewById<EditText>(ViewIds.et_content))
                findViewById<ImageButton>(ViewIds.qib_text_keyboard).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_typeface).isSelected = false
                findViewById<ImageButton>(ViewIds.qib_text_pen).isSelected = true
                findViewById<RecyclerView>(ViewIds.recycler_typeface).visibility = View.INVISIBLE
                findViewById<RecyclerView>(ViewIds.recycler_color).visibility = View.VISIBLE
            }
        }
        /* Typeface */
        typefaceAdapter = TypefaceAdapter()
        typefaceAdapter.Q { _, _, position ->
            if (typefaceAdapter.select(position)) {
                typefaceAdapter.selectedItem()?.let {
                    findViewById<EditText>(ViewIds.et_content).typeface = it.typeface
                }
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_typeface).layoutManager = LinearLayoutManager(context)
        (findViewById<RecyclerView>(ViewIds.recycler_typeface).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.recycler_typeface).adapter = typefaceAdapter
        loadTypefaces()
        /* Colors */
        val colorAdapter = createColorAdapter()
        colorAdapter.Q { _, _, position ->
            if (position == 0) {
                val builder = com.github.gzuliyujiang.colorpicker.a(activity)
                builder.C(color)
                builder.D(object : com.github.gzuliyujiang.colorpicker.c {
                    override fun a(color: Int) {
                        if (this@TextActivity.color == null || this@TextActivity.color != color) {
                            this@TextActivity.color = color
                            colorAdapter.select(0)
                            findViewById<EditText>(ViewIds.et_content).setTextColor(color)
                        }
                    }
                })
                builder.show()
            } else {
                if (colorAdapter.select(position)) {
                    color = colorAdapter.getItem(position) as Int
                    findViewById<EditText>(ViewIds.et_content).setTextColor(color!!)
                }
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_color).layoutManager = GridLayoutManager(context, 6)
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
                typefaceAdapter.L(list)
            }
        }
    }

    private fun saveImage() {
        val bm = when (val drawable = findViewById<ImageView>(ViewIds.iv_image).drawable) {
            is BitmapDrawable -> drawable.bitmap
            else -> null
        }
        if (findViewById<StickerView>(ViewIds.sticker_view).u() || bm == null || bm.isRecycled) {
            finish()
        } else {
            findViewById<StickerView>(ViewIds.sticker_view).setLocked(true)
            showProgress("")
            thread {
                val croppedBitmap = ImageSaver.crop(bm, findViewById<StickerView>(ViewIds.sticker_view).k())
                val croppedPath = ImageSaver.save(context, croppedBitmap, App.getContext().cacheTempPath2)
                runOnUiThread {
                    hideLoading()
                    returnResult(croppedPath)
                }
            }
        }
    }

    private fun createColorAdapter(): TextColorAdapter {
        return TextColorAdapter(R.layout.item_text_color, ColorPalette.colors())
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
            selectedIndex = 0
        }

        override fun convert(holder: BaseViewHolder, item: TypefaceModel) {
            holder.getView<TextView>(R.id.tv_item).apply {
                text = item.name
                typeface = item.typeface
                val color = if (selectedIndex == getItemPosition(item)) R.color.colorAccent else R.color.white
                setTextColor(ContextCompat.getColor(this@TypefaceAdapter.context, color))
            }
        }
    }
}
