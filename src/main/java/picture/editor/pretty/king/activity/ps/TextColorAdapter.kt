package picture.editor.pretty.king.activity.ps

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import picture.editor.pretty.king.R
import picture.editor.pretty.king.adapter.BaseItemAdapter

class TextColorAdapter(layoutId: Int, data: MutableList<Int>?) : BaseItemAdapter<Int, BaseViewHolder>(layoutId, data) {

    init {
        selectedPosition = 1
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        convertColor(holder, item)
    }

    protected fun convertColor(holder: BaseViewHolder, item: Int) {
        val index = getItemPosition(item)
        // color
        holder.getView<ImageView>(R.id.iv_item1).apply {
            setColorFilter(item)
        }
        holder.getView<ImageView>(R.id.iv_item2).apply {
            setColorFilter(item)
        }
        // selection marker
        holder.getView<ImageView>(R.id.iv_item3).apply {
            visibility = if (index == selectedPosition) View.VISIBLE else View.GONE
        }
        // icon
        if (index == selectedPosition) {
            if (index == 0) {
                holder.getView<ImageView>(R.id.iv_item1).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.iv_item2).visibility = View.GONE
            } else {
                holder.getView<ImageView>(R.id.iv_item1).visibility = View.GONE
                holder.getView<ImageView>(R.id.iv_item2).visibility = View.VISIBLE
            }
        } else {
            holder.getView<ImageView>(R.id.iv_item1).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_item2).visibility = View.GONE
        }
    }
}
