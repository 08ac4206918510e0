// Stand-in for ImmersionBar (com.gyf.barlibrary): status bar colour, dark status-bar icons,
// navigation bar colour and title-bar padding, set on the window with plain Android calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Top padding and fixed height of each title bar before the status bar height was added. */
    private static final Map<View, int[]> TITLE_BAR_ORIGINS = new WeakHashMap<>();

    private Activity activity;
    private Fragment fragment;
    private int titleBarId;
    private boolean darkFont;
    private float statusAlpha;
    private int navigationBarColorRes;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    /** Dark status-bar icons; where the system has none, the bar is darkened by statusAlpha (0..1). */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        this.statusAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    /** The view with this id is moved down by the status bar height, since content runs under it. */
    public ImmersionBar titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int statusBarColor = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                statusBarColor = Color.argb((int) (statusAlpha * 255), 0, 0, 0);
            }
        }
        window.setStatusBarColor(statusBarColor);
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (titleBarId != 0) {
            View root = fragment != null ? fragment.getView() : null;
            View titleBar = root != null ? root.findViewById(titleBarId) : activity.findViewById(titleBarId);
            if (titleBar != null) {
                setTitleBar(activity, titleBar);
            }
        }
    }

    public void destroy() {
        activity = null;
        fragment = null;
    }

    /** Pads the view by the status bar height, once however often it is called; a fixed height grows by as much. */
    public static void setTitleBar(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int[] origin = TITLE_BAR_ORIGINS.get(view);
        if (origin == null) {
            origin = new int[]{view.getPaddingTop(), params != null ? params.height : 0};
            TITLE_BAR_ORIGINS.put(view, origin);
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        if (params != null && origin[1] > 0) {
            params.height = origin[1] + statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), origin[0] + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
