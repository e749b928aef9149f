package picture.editor.pretty.king.activity.ps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import picture.editor.pretty.king.ui.AdBaseActivity;

public abstract class BaseImageActivity extends AdBaseActivity {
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
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        showLoading("");
        ThreadsKt.thread(true, false, null, null, -1, new DecodeTask(this, path, event, view));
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
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        decodeAndLoad(this.path, view, event);
    }

    protected final void returnResult(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intent data = new Intent();
        data.putExtra("Path", path);
        setResult(-1, data);
        finish();
    }
}
