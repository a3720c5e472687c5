/*
 * Text view that applies a line height from the theme when the textAppearanceLineHeightEnabled
 * attribute resolves true, which is the default. The constructor looks for a line height among the
 * view's own attributes at indices 1 and 2 of Setting.TEXT_VIEW_ATTRS. Only when neither index
 * gives one does it take the text appearance resource at index 0 and pass it to applyLineHeight.
 * setTextAppearance calls applyLineHeight after the superclass call, so a later style change also
 * brings its line height.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.Setting;
import com.fsttaf.viq.R;

import styling.AttrUtils;
import styling.DimenUtils;

import ui.theme.ThemeOverlayHelper;

// 自定义LineHeightTextView视图，继承AppCompatTextView类
public final class LineHeightTextView extends AppCompatTextView {

    // 构造函数，继承父类的构造函数
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // 调用父类的构造函数，包裹上下文以包装主题覆盖
        super(ThemeOverlayHelper.wrapWithOverlay(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        // 获取当前上下文
        Context themedContext = getContext();
        // 判断是否启用行高
        if (AttrUtils.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            // 获取上下文的主题
            Resources.Theme theme = themedContext.getTheme();
            // 获取属性列表
            TypedArray ta = theme.obtainStyledAttributes(attrs, Setting.TEXT_VIEW_ATTRS, android.R.attr.textViewStyle, 0);
            // 获取索引列表
            int[] index = {1, 2};
            // 遍历索引，获取行高
            int lineHeight = -1;
            // Index 1 is tried before index 2, and the loop stops at the first non-negative value.
            // For example, index 1 absent (-1) and index 2 at 24px gives 24. A height found here
            // leaves the constructor doing nothing further, so the appearance's value does not
            // replace it.
            for (int j = 0; j < 2 && lineHeight < 0; j++) {
                lineHeight = DimenUtils.getDimensionPixelSize(themedContext, ta, index[j], -1);
            }
            // 回收属性列表
            ta.recycle();
            // 判断是否找到行高
            boolean found = lineHeight != -1;
            // 如果没有找到行高
            if (!found) {
                // 重新获取属性列表
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, Setting.TEXT_VIEW_ATTRS, android.R.attr.textViewStyle, 0);
                // 获取文本外观资源ID
                int resourceId = appearanceArray.getResourceId(0, -1);
                // 回收属性列表
                appearanceArray.recycle();
                // 如果找到文本外观
                if (resourceId != -1) {
                    // 应用行高
                    applyLineHeight(theme, resourceId);
                }
            }
        }
    }

    // 应用行高函数
    public final void applyLineHeight(Resources.Theme theme, int resId) {
        // 获取属性列表
        TypedArray ta = theme.obtainStyledAttributes(resId, Setting.TEXT_APPEARANCE_ATTRS);
        // 获取当前上下文
        Context context = getContext();
        // 获取索引列表
        int[] index = {1, 2};
        // 遍历索引，获取行高
        int lineHeight = -1;
        // The same two-index lookup is run against the style's Setting.TEXT_APPEARANCE_ATTRS.
        // setLineHeight is called only for a value of 0 or more, so a style without a line height
        // leaves the current one in place.
        for (int j = 0; j < 2 && lineHeight < 0; j++) {
            lineHeight = DimenUtils.getDimensionPixelSize(context, ta, index[j], -1);
        }
        // 回收属性列表
        ta.recycle();
        // 如果找到行高
        if (lineHeight >= 0) {
            // 设置行高
            setLineHeight(lineHeight);
        }
    }

    // 设置文本外观函数
    @Override
    public final void setTextAppearance(Context context, int resId) {
        // 调用父类的设置文本外观函数
        super.setTextAppearance(context, resId);
        // 判断是否启用行高
        if (AttrUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // 获取上下文的主题
            Resources.Theme theme = context.getTheme();
            // 应用行高
            applyLineHeight(theme, resId);
        }
    }
}
