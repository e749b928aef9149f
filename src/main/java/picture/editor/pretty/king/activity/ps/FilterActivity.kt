package picture.editor.pretty.king.activity.ps

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zero.magicshow.common.base.MagicBaseView
import com.zero.magicshow.common.utils.Constants
import com.zero.magicshow.common.utils.FilterTypeHelper
import com.zero.magicshow.core.filter.utils.FilterType
import com.zero.magicshow.core.widget.MagicImageView
import picture.editor.pretty.king.App
import picture.editor.pretty.king.R
import picture.editor.pretty.king.ViewIds
import picture.editor.pretty.king.adapter.BaseItemAdapter
import picture.editor.pretty.king.storage.ImageSaver
import kotlin.concurrent.thread

class FilterActivity : BaseImageActivity() {

    private var viewCache: HashMap<Int, View>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_filter
    }

    override fun initViews() {
        if (isPathMissing()) {
            return
        }
        val filterAdapter = FilterAdapter(R.layout.item_filter)
        filterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (filterAdapter.selectPosition(position)) {
                    val magicImageView = findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE)
                    magicImageView.setFilter(filterAdapter.getItem(position) as FilterType)
                }
            }
        })

        val rvFilter = findViewCached<RecyclerView>(ViewIds.RECYCLER_FILTER)
        rvFilter.layoutManager = LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false)
        (rvFilter.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        rvFilter.adapter = filterAdapter
        rvFilter.post(FilterTypeLoader(filterAdapter))
        findViewCached<QMUIAlphaImageButton>(ViewIds.BACK_BUTTON).setOnClickListener {
            finish()
        }
        findViewCached<QMUIAlphaImageButton>(ViewIds.SAVE_BUTTON).setOnClickListener {
            saveFilteredImage()
        }

        val magicImageView = findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE)
        loadBitmap(magicImageView) {
            with(findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE)) {
                post {
                    // Fit the view inside its current bounds while keeping the bitmap's aspect ratio
                    val params = layoutParams
                    val bitmapRatio = it.width.toFloat() / it.height
                    val viewRatio = findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).width.toFloat() / findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).height
                    if (bitmapRatio > viewRatio) {
                        params.width = findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).width
                        params.height =(params.width / bitmapRatio).toInt()
                    }else {
                        params.width = (findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).height * bitmapRatio).toInt()
                        params.height = findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).height
                    }
                    layoutParams = params
                    findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).setImageBitmap(it)
                }
            }
        }

        loadBanner(
            findViewCached<FrameLayout>(ViewIds.BANNER_LAYOUT),
            findViewById<ViewGroup>(R.id.bannerView2)
        )
    }

    private fun saveFilteredImage() {
        if (findViewCached<MagicBaseView>(ViewIds.MAGIC_IMAGE).filterType == FilterType.NONE) {
            finish()
            return
        }
        showLoading("")
        thread {
            findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).commit()
            Thread.sleep(1000)
            val result = ImageSaver.saveBitmap(mContext, findViewCached<MagicImageView>(ViewIds.MAGIC_IMAGE).bitmap, App.getContext().getCacheTempPath2())
            runOnUiThread(Runnable {
                hideLoading()
                returnResult(result)
            })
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

    class FilterAdapter internal constructor(layoutResId: Int) : BaseItemAdapter<FilterType, BaseViewHolder>(layoutResId) {
        init {
            selectedPosition = 0
        }

        override fun convert(holder: BaseViewHolder, item: FilterType) {
            val tvPic = holder.getView<TextView>(R.id.tv_item)
            tvPic.text = FilterTypeHelper.getFilterName(item)
            tvPic.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectedPosition == getItemPosition(item)) R.color.colorAccent else R.color.white
                )
            )
            holder.setImageResource(R.id.iv_item, FilterTypeHelper.getFilterIcon(item))
            holder.setVisible(R.id.v_item, tvPic.isSelected)

        }
    }

    private class FilterTypeLoader internal constructor(private val adapter: FilterAdapter) :
        Runnable {
        override fun run() {
            adapter.setList(Constants.FILTER_TYPES.toList())
        }

    }

    companion object {
        fun createIntent(context: Context?, image: String): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra("Path", image)
            return intent
        }
    }
}
