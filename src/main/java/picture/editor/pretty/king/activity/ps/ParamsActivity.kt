package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.SeekBar
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.storage.ImageSaver
import kotlin.concurrent.thread

/** Adjusts brightness, contrast and saturation; every SeekBar runs 0..200 with 100 meaning "no change". */
class ParamsActivity : BaseImageActivity() {

    private var bitmap: Bitmap? = null

    private lateinit var ivImage: ImageView
    private lateinit var sbBrightness: SeekBar
    private lateinit var sbContrast: SeekBar
    private lateinit var sbSaturation: SeekBar

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_params
    }

    override fun initViews() {
        if (isPathMissing) {
            return
        }
        ivImage = findViewById<ImageView>(R.id.iv_image)!!
        sbBrightness = findViewById<SeekBar>(R.id.sb_brightness)!!
        sbContrast = findViewById<SeekBar>(R.id.sb_contrast)!!
        sbSaturation = findViewById<SeekBar>(R.id.sb_saturation)!!
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                ivImage.colorFilter = ColorMatrixColorFilter(buildMatrix())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        for (seekBar in arrayOf(sbBrightness, sbContrast, sbSaturation)) {
            seekBar.setOnSeekBarChangeListener(listener)
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_back)!!.setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_save)!!.setOnClickListener {
            saveAdjustedImage()
        }

        loadBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2))
        loadBitmap(ivImage) {
            bitmap = it
            ivImage.setImageBitmap(it)
        }
    }

    private fun isChanged(): Boolean {
        return sbBrightness.progress != 100 || sbContrast.progress != 100 || sbSaturation.progress != 100
    }

    // Saturation first, then contrast around 128, then the brightness offset.
    private fun buildMatrix(): ColorMatrix {
        val offset = (sbBrightness.progress - 100).toFloat()
        val scale = sbContrast.progress / 100f
        val shift = 128f * (1f - scale) + offset
        val matrix = ColorMatrix()
        matrix.setSaturation(sbSaturation.progress / 100f)
        matrix.postConcat(ColorMatrix(floatArrayOf(
            scale, 0f, 0f, 0f, shift,
            0f, scale, 0f, 0f, shift,
            0f, 0f, scale, 0f, shift,
            0f, 0f, 0f, 1f, 0f
        )))
        return matrix
    }

    private fun saveAdjustedImage() {
        val source = bitmap
        if (source == null || source.isRecycled || !isChanged()) {
            finish()
            return
        }
        val matrix = buildMatrix()
        showLoading("")
        thread {
            val result = ImageSaver.applyColorMatrix(source, matrix)
            val path = ImageSaver.saveBitmap(mContext, result, App.getContext().cacheTempPath2)
            runOnUiThread {
                hideLoading()
                if (path == null) {
                    showFailTip(ivImage, "保存失败")
                } else {
                    returnResult(path)
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context?, image: String): Intent {
            val intent = Intent(context, ParamsActivity::class.java)
            intent.putExtra("Path", image)
            return intent
        }
    }
}
