package picture.editor.pretty.king.activity.ps;

import android.graphics.Bitmap;

final class DecodeResultRunnable implements Runnable {
    final DecodeTask task;
    final Bitmap $bitmap;

    DecodeResultRunnable(DecodeTask decodeTask, Bitmap bitmap) {
        this.task = decodeTask;
        this.$bitmap = bitmap;
    }

    @Override
    public final void run() {
        BaseImageActivity.closeLoading(this.task.$this);
        Bitmap bitmap = this.$bitmap;
        if (bitmap != null) {
            this.task.$event.invoke(bitmap);
        } else {
            BaseImageActivity.showErrorTip(this.task.$this, this.task.$view, "图片有误");
        }
    }
}
