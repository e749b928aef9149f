package picture.editor.pretty.king.activity.ps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import i.Unit;
import i.x.c.Function1;
import i.x.d.Intrinsics;
import picture.editor.pretty.king.ui.BaseActivity;

public abstract class BaseImageActivity extends BaseActivity {
    private String path = "";

    public static final void closeLoading(BaseImageActivity $this) {
        $this.hideLoading();
    }

    public static final void showErrorTip(BaseImageActivity $this, View view, String message) {
        $this.showTip(view, message);
    }

    protected final String getPath() {
        return this.path;
    }

    protected final void decodeAndLoad(final String path, final View view, final Function1<? super Bitmap, Unit> event) {
        Intrinsics.e(path, "path");
        Intrinsics.e(view, "view");
        Intrinsics.e(event, "event");
        showLoading("");
        i.t.a.b(false, false, null, null, 0, new DecodeTask(this, path, event, view), 31, null);
    }

    // Reads the image path from the intent and closes the screen when there is none.
    protected final boolean isPathMissing() {
        String stringExtra = getIntent().getStringExtra("Path");
        if (stringExtra == null) {
            stringExtra = this.path;
        }
        this.path = stringExtra;
        if (stringExtra.length() == 0) {
            finish();
            return true;
        }
        return false;
    }

    protected final void loadBitmap(View view, Function1<? super Bitmap, Unit> event) {
        Intrinsics.e(view, "view");
        Intrinsics.e(event, "event");
        decodeAndLoad(this.path, view, event);
    }

    protected final void returnResult(String path) {
        Intrinsics.e(path, "path");
        Intent data = new Intent();
        data.putExtra("Path", path);
        setResult(-1, data);
        finish();
    }
}
