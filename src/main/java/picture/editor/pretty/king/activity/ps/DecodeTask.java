package picture.editor.pretty.king.activity.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import i.Unit;
import i.x.c.Function0;
import i.x.c.Function1;
import i.x.d.Lambda;

final class DecodeTask extends Lambda implements Function0<Unit> {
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
    public Object invoke() {
        decodeAndPost();
        return Unit.INSTANCE;
    }
}
