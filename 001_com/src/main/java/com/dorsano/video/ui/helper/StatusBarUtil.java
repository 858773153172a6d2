/*
 * Colours the status bar and, on windows that expose vendor dark-icon flags, toggles dark
 * status-bar icons through reflection. On API 21 and above the window colour is set directly; on
 * API 19 and 20 a View of status-bar height appended to the activity's content carries the colour.
 * Icons are asked to turn dark for any colour other than app_text_dark. When neither vendor hook
 * works, a colour equal to status_color is swapped for button_blue.
 */
package com.dorsano.video.ui.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorsano.video.R;
import com.dorsano.video.util.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏着色；在MIUI和魅族上切换状态栏深色图标
 */
public class StatusBarUtil {

    /**
     * A colour of -1 applies nothing on API 21 and above, but means the status_color default on
     * API 19 and 20. Because || short-circuits, the second vendor hook runs only when the first
     * one fails. Example: on a device with neither hook and a colour equal to status_color, the
     * bar becomes button_blue.
     */
    @TargetApi(21)
    public static void applyStatusBarColor(Activity activity, int color) {
        int xfered = activity.getResources().getColor(R.color.app_text_dark);
        int defaultColor = activity.getResources().getColor(R.color.status_color);
        int titleblue = activity.getResources().getColor(R.color.button_blue);
        if (Build.VERSION.SDK_INT >= 21) {
            if(color != -1){
                if(setMiuiDarkMode(activity.getWindow(), xfered != color) ||
                        setMeizuDarkMode(activity.getWindow(), xfered != color)){
                    activity.getWindow().setStatusBarColor(color);
                } else {
                    activity.getWindow().setStatusBarColor(defaultColor != color ? color : titleblue);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            if(color == -1){
                color = defaultColor;
            }
            View statusBarView = contentView.getChildAt(contentView.getChildCount() - 1);
            // A last child whose measured height equals the status bar height is treated as an
            // earlier tint view and recolored.
            if(statusBarView != null && statusBarView.getMeasuredHeight() == getStatusBarHeight(activity)){
                applyFallbackTint(activity, xfered, titleblue, defaultColor, color, statusBarView);
            } else {
                statusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                applyFallbackTint(activity, xfered, titleblue, defaultColor, color, statusBarView);
                contentView.addView(statusBarView, lp);
                // After the new view is tinted, the first vendor hook's dark mode is switched on
                // whatever the colour is.
                setMiuiDarkMode(activity.getWindow(), true);
            }
        }
    }

    /**
     * Applies the same colour rule as the API 21 branch, but to the tint view's background.
     */
    private static void applyFallbackTint(Activity activity, int xfered, int titleblue, int defaultColor, int color, View statusBarView) {
        if(setMiuiDarkMode(activity.getWindow(), xfered != color) ||
                setMeizuDarkMode(activity.getWindow(), xfered != color)){
            statusBarView.setBackgroundColor(color);
        } else {
            statusBarView.setBackgroundColor(defaultColor != color ? color : titleblue);
        }
    }

    public static void resetStatusBar(Activity activity){
        int defaultColor = activity.getResources().getColor(R.color.status_color);
        applyStatusBarColor(activity, defaultColor);
    }

    public static void setLightStatusBar(Activity activity){
        int lightColor = activity.getResources().getColor(R.color.app_text_dark);
        applyStatusBarColor(activity, lightColor);
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels and returns 0 if the resource is
     * not found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置MIUI的状态栏是否为深色
     */

    public static boolean setMiuiDarkMode(Window window, boolean dark) {
        // Looks up the vendor LayoutParams class and its static flag by reflection, then calls
        // setExtraFlags(value, mask) with the flag as the mask, so dark sets the bit and light
        // clears it. Returns true only when every reflective step succeeds; any failure yields
        // false.
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {//其他情况,返回false
            Logger2.logDebug("Brand : is not xiaomi ,statusbar can not be customer");
        } catch (Throwable e) {
            // errors are not logged
        }
        return false;
    }

    /**
     * 设置魅族手机的状态栏图标颜色
     */
    private static boolean setMeizuDarkMode(Window window, boolean dark) {
        // Edits the LayoutParams object returned by getAttributes in place. It reads the flag bit
        // and the hidden meizuFlags field, then ORs the bit in for dark or masks it out for light.
        // Example: origin 0b0110 with bit 0b0010 becomes 0b0100 when light.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> clazz = Class.forName("android.view.WindowManager$LayoutParams");
            int value = clazz.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(layoutParams);
            Field field = clazz.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int origin = field.getInt(layoutParams);
            if (dark) {
                field.set(layoutParams, origin | value);//改变状态栏字体颜色
            } else {
                field.set(layoutParams, origin & (~value));//反之修改
            }
            return true;
        } catch (Exception e) {
            Logger2.logDebug("Brand : is not meizu ,statusbar can not be customer");
        } catch (Throwable e) {
            // errors are not logged
        }
        return false;
    }

}
