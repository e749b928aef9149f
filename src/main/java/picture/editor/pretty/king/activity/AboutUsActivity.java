package picture.editor.pretty.king.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.base.BaseActivity;

public final class AboutUsActivity extends BaseActivity {
  private HashMap _$_findViewCache;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about_us;
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void initViews() {
    ((QMUITopBarLayout) this.getViewById(ViewIds.topBar)).setTitle("关于我们");
    ((QMUITopBarLayout) this.getViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AboutUsActivity.this.onBackPressed();
      }
    });
    TextView tvAppVersion = (TextView) this.getViewById(ViewIds.tvAppVersion);
    tvAppVersion.setText("v1.1");
  }

  // Looks up a view by id once and caches it for later calls.
  public View getViewById(int ind) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(Integer.valueOf(ind));
    if (view == null) {
      view = this.findViewById(ind);
      this._$_findViewCache.put(Integer.valueOf(ind), view);
    }

    return view;
  }
}
