/*
 * Shows a container of popular users and a button that opens the full list of them. Tapping the
 * button starts a sub-activity through Navigator with 4128 and a bundle holding the stored target
 * id, the target type, and an "all" flag set to true.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsano.video.R;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HotUserView extends LinearLayout implements View.OnClickListener {

    private LinearLayout userContainer;

    private List<PersonInfo> users = new ArrayList<PersonInfo>();

    /**
     * targetId and targetType are sent in the bundle as "id" and "type" when the all button is
     * tapped.
     */
    private int targetId;

    private int targetType;

    public HotUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public HotUserView(Context context) {
        this(context, null, 0);
    }

    public HotUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_user, this);
        userContainer = ViewUtils.findViewOf(this, R.id.hot_user_container);
        // Only the all button is wired to this click listener.
        ViewUtils.findViewWithClick(this, R.id.all_hot_user_btn, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_hot_user_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("id", targetId);
                bundle.putInt("type", targetType);
                bundle.putBoolean("all", true);
                Navigator.startSubActivityWithArgs(getContext(), 4128, bundle);
                break;
        }
    }
}
