/*
 * Shows up to four recommended users as HotUserRowView rows, with a More link that cycles through
 * the rest. setRecommUser builds the rows once, and populateRows rebuilds them from the current
 * list. The More click rotates the list so the next users come to the front.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.beans.RecommUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐达人
 */
public class RecommUserView extends LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private LinearLayout rowContainer;
    private RecommUser recommUser;
    private TextView moreView;
    private boolean subscribeVisible = true; //订阅按钮默认显示
    /**
     * This is how many rows populateRows showed last; the More click rotates the list by this
     * amount.
     */
    private int visibleCount;

    public RecommUserView(Context context) {
        this(context, null, 0);
    }

    public RecommUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.recommuser_view, this);
        rowContainer = ViewUtils.findViewOf(this, R.id.rows);
        titleView = ViewUtils.findViewOf(this, R.id.tag_name);
        moreView = ViewUtils.findViewWithClick(this, R.id.more, this);
    }

    public void setRecommUser(RecommUser recommUser) {
        // With ignoreEquals false, this takes effect only while no RecommUser is bound yet; later
        // calls are ignored.
        setRecommUser(recommUser, "", false);
    }

    public void setMoreVisible(boolean flag) {
        if (flag) {
            moreView.setVisibility(VISIBLE);
        } else {
            moreView.setVisibility(GONE);
        }
    }

    public void setRecommUser(RecommUser recommUser, String tagName, boolean ignoreEquals) {
        // Once bound, new data replaces the old only when ignoreEquals is true; the title changes
        // only for a non-empty tagName.
        if (this.recommUser == null || ignoreEquals) {
            if (!TextUtils.isEmpty(tagName)) {
                this.titleView.setText(tagName);
            }
            this.recommUser = recommUser;
            populateRows();
        }
    }

    public void setshowSubscribeVisible(boolean flag) {
        this.subscribeVisible = flag;
    }

    /**
     * 添加达人
     */
    private void populateRows() {
        rowContainer.removeAllViews();
        //只显示四个
        visibleCount = recommUser.getRow().size() > 4 ? 4 : recommUser.getRow().size();
        for (int i = 0; i < visibleCount; i++) {
            HotUserRowView row = createRow(recommUser.getRow().get(i));
            rowContainer.addView(row);
        }
        setMoreVisible(recommUser.getRow().size() > 4);
    }

    /**
     * 添加达人
     */
    private HotUserRowView createRow(PersonInfo personInfo) {
        HotUserRowView row = new HotUserRowView(getContext());
        // Zero width with weight 1 splits the container's width equally among rows when it lays
        // out horizontally.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        row.setLayoutParams(lp);
        row.setHotUserRow(personInfo);

        // subscribeVisible is read as each row is built, so setshowSubscribeVisible must come
        // before the rows are populated.
        if (subscribeVisible) {
            row.setSubscribeVisible(true);
        } else {
            row.setSubscribeVisible(false);
        }
        return row;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more://换一批推荐
                if (recommUser != null && recommUser.getRow() != null
                        && recommUser.getRow().size() != 0 && visibleCount != 0) {
                    if (recommUser.getRow().size() > visibleCount) {
                        List<PersonInfo> list = recommUser.getRow();
                        // The sublists are copied first because subList views share the list's
                        // storage and would be emptied by clear.
                        List<PersonInfo> firstList = new ArrayList<>();
                        List<PersonInfo> lastList = new ArrayList<>();
                        firstList.addAll(list.subList(0, visibleCount));
                        lastList.addAll(list.subList(visibleCount, list.size()));
                        // This rotates the list returned by getRow: with users A to F and four
                        // visible it becomes E, F, A, B, C, D, so the next rows shown are E, F, A,
                        // B.
                        list.clear();
                        list.addAll(lastList);
                        list.addAll(firstList);
                        populateRows();
                    }
                }
                break;
        }
    }
}
