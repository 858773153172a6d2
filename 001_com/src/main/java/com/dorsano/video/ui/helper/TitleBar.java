/*
 * Wraps a title bar view made of a title, a close button, and a container that receives icon or
 * text buttons at run time. One click listener serves the title, the close button and every added
 * button, so the listener must tell them apart by view id. The setters return the TitleBar for
 * chaining, and lookups by id search only the button container.
 */
package com.dorsano.video.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class TitleBar {

    private View.OnClickListener clickListener;

    private LinearLayout buttonContainer;

    private TextView titleView;

    private View dividerView;

    private ImageButton closeButton;

    private Context context;

    /**
     * The view must contain header_title, right_button_container and header_close. The title and
     * close views are dereferenced at once, so a missing id throws here.
     */
    public TitleBar(View view, View.OnClickListener clickListener) {
        this.context = view.getContext();
        this.clickListener = clickListener;
        titleView = (TextView) view.findViewById(R.id.header_title);
        titleView.setOnClickListener(clickListener);
        buttonContainer = (LinearLayout) view.findViewById(R.id.right_button_container);
        dividerView = view.findViewById(R.id.title_bottom_divider);
        closeButton = (ImageButton) view.findViewById(R.id.header_close);
        closeButton.setOnClickListener(clickListener);
    }

    public TitleBar hideCloseButton() {
        closeButton.setVisibility(View.GONE);
        return this;
    }

    public TitleBar setTitle(int textResId) {
        if (titleView != null) {
            titleView.setText(textResId);
        }
        return this;
    }

    public TitleBar setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Builds a padded, centred TextView with a rounded white background and draws its icon through
     * ViewUtils. iconSize holds the dimension resource id itself, which is passed as both size
     * arguments.
     */
    public TitleBar addIconButton(int iconRes, int buttonId) {
        TextView button = new TextView(context);
        ViewUtils.setBackgroundRes(button, R.drawable.round_white_rect_shape);
        button.setLayoutParams(createButtonParams());
        button.setOnClickListener(clickListener);
        button.setId(buttonId);
        button.setGravity(Gravity.CENTER);
        int h = (int) button.getResources().getDimension(R.dimen.title_bar_padding);
        button.setPadding(h, 0, h, 0);
        int iconSize = R.dimen.title_bar_button_size;
        ViewUtils.setDrawable(button, 3, Color.WHITE, iconSize, iconSize, iconRes);
        buttonContainer.addView(button);
        return this;
    }

    /**
     * Returns the new button rather than the TitleBar so the caller can style it further. The
     * pixel size is set with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    public TextView addTextButton(String text, int buttonId) {
        TextView button = new TextView(context);
        ViewUtils.setBackgroundRes(button, R.drawable.round_white_rect_shape);
        button.setLayoutParams(createButtonParams());
        button.setId(buttonId);
        button.setOnClickListener(clickListener);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.title_bar_title_size));
        button.setTextColor(button.getResources().getColor(R.color.app_text_dark));
        int h = (int) button.getResources().getDimension(R.dimen.title_bar_padding);
        button.setPadding(h, 0, h, 0);
        buttonContainer.addView(button);
        return button;
    }

    /**
     * Finds the button only inside the container, so the title and close button cannot be
     * targeted; an unknown id is ignored.
     */
    public TitleBar setButtonText(int stringRes, int buttonId) {
        TextView button = (TextView) buttonContainer.findViewById(buttonId);
        if (button != null) {
            button.setText(stringRes);
        }
        return this;
    }

    public TitleBar setViewVisibility(int viewId, int visible) {
        View view = buttonContainer.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visible);
        }
        return this;
    }

    /**
     * Width wraps the content and height fills the container, so added buttons span the bar's full
     * height.
     */
    private LinearLayout.LayoutParams createButtonParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
    }

}
