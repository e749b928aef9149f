package picture.editor.pretty.king.activity.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DecodeTask extends Lambda<Unit> implements Function0<Unit> {
    final BaseImageActivity $this;
    final Function1 $event;
    final String $path;
    final View $view;

    DecodeTask(BaseImageActivity activity, String path, Function1 event, View view) {
        super(0);
        this.$this = activity;
        this.$path = path;
        this.$event = event;
        this.$view = view;
    }

    public final void decodeAndPost() {
        Bitmap bitmap = BitmapFactory.decodeFile(this.$path);
        this.$this.runOnUiThread(new DecodeResultRunnable(this, bitmap));
    }

    @Override
    public Unit invoke() {
        decodeAndPost();
        return Unit.INSTANCE;
    }
}
