package picture.editor.pretty.king.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.doris.media.picker.utils.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import camera.filter.core.util.filter.FilterTypeInfo;
import camera.filter.core.util.filter.FilterTypeList;
import picture.editor.pretty.king.App;
import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;
import picture.editor.pretty.king.storage.ImageSaver;
import picture.editor.pretty.king.util.FilterStore;

/** Takes a photo with the system camera, applies the filter chosen on the camera tab and saves it to the works folder. */
public class CameraActivity extends BaseActivity {

    private ImageView ivPhoto;
    private int filterIndex;

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("拍照");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ivPhoto = findViewById(R.id.iv_photo);
        filterIndex = new FilterStore(mContext, "sp_camear").getInt("camera_filter", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the camera result is delivered to the registered callback; don't open it again.
        if (savedInstanceState == null) {
            try {
                cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "未找到相机", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            finish();
            return;
        }
        Intent data = result.getData();
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (photo == null) {
            showFailTip(ivPhoto, "拍照失败");
            return;
        }
        Bitmap bmp = applyFilter(photo);
        String path = ImageSaver.saveBitmap(mContext, bmp, App.getContext().getImgPath2());
        if (path == null) {
            showFailTip(ivPhoto, "保存失败");
            return;
        }
        MediaUtils.scanFile(mContext, path);
        ivPhoto.setImageBitmap(bmp);
        showSuccessTip(ivPhoto, "保存成功");
    }

    private Bitmap applyFilter(Bitmap src) {
        if (filterIndex <= 0 || filterIndex >= FilterTypeList.filterTypes.length) {
            return src;
        }
        return ImageSaver.applyColorMatrix(src, FilterTypeInfo.getColorMatrix(FilterTypeList.filterTypes[filterIndex]));
    }
}
