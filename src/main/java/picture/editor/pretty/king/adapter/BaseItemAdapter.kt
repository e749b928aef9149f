package picture.editor.pretty.king.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter with one selected item. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: List<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data?.toMutableList()) {

    var selectedPosition = -1

    /** Selects the item and redraws the old and new one; false when it was selected already. */
    fun selectPosition(position: Int): Boolean {
        if (position == selectedPosition) {
            return false
        }
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) {
            notifyItemChanged(old)
        }
        notifyItemChanged(position)
        return true
    }

    fun getSelectedItem(): T? = data.getOrNull(selectedPosition)
}
