package main.org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ajian.lian.nearme.gamecenter.R;

/**
 * 文件描述：一个自定义布局的Dialog
 **/

public class NativeAdDialog {
    private Layout layout;
    private View view;

    /**
     * 显示Dialog
     *
     * @param context
     * @return
     */
    public Dialog showNativeAdDialog(Context context, String size) {
        // size must not be null, because equals is called on it. "512" selects the 512*512 icon
        // layout; any other value selects the 640*320 image layout.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        if (size.equals("512")) {
            view = View.inflate(context, R.layout.activity_native_advance_text_icon_512_512dialog, null);
        } else {
            view = View.inflate(context, R.layout.activity_native_advance_text_img_640_320, null);
        }

        dialog.setContentView(view);
        // Back and touches outside do not close the dialog, so callers must keep the returned
        // Dialog in order to dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
//设置显示的位置  上下左右居中
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        return dialog;
    }
}
