package picture.editor.pretty.king.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.activity.PrivacyActivity;

/** Asks once for consent to the user agreement and privacy policy. */
public final class PrivacyDialog {
    private static final String SP_NAME = "sp_privacy";
    private static final String KEY_AGREED = "privacy_agreed";

    private PrivacyDialog() {
    }

    /** Returns false (showing nothing) if the user agreed before, else shows the dialog and returns true. */
    public static boolean showPrivacy(final Activity activity, final OnClickBottomListener listener) {
        final SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            sp.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }
}
