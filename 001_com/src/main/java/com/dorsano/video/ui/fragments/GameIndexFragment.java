/*
 * Shows all games in one list sorted by pinyin, with letter headers and a side bar of letters that
 * jumps to each header. loadData fetches the games, and GameSearchCallback then starts
 * ParseRunnable on a worker thread. There, applyGames fills games, letterPositions and
 * sectionLetters. ApplyRunnable then calls showLetterBar on the main thread and hands games to
 * gameAdapter. Touches on the bar map the finger's height to a letter through letterHeight and
 * scroll the list to the stored position.
 */
package com.dorsano.video.ui.fragments;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.ui.adapter.GameListAdapter;
import com.dorsano.video.ui.helper.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class GameIndexFragment extends BaseStateFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Candidate headers in bar order, digits first and then A to Z; only those found as entry
	 * titles in games reach the bar.
	 */
	private String[]LETTERS = { "0","1","2","3","4","5","6","7","8","9","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", };


	ListView listView;
	LinearLayout indexContainer;
	TextView bubbleText;
	GameListAdapter gameAdapter;
	List<GameBean> games;
	List<String> sectionLetters; // ListView的分组
	HashMap<String, Integer> letterPositions = new HashMap<>(); // 字母在listView中的位置索引
	/**
	 * Pixel size of one square letter cell. It is set in showLetterBar and used to turn a touch's
	 * y coordinate into a cell index.
	 */
	int letterHeight =  0;

	public static GameIndexFragment newInstance() {
		return new GameIndexFragment();
	}




	@Override
	public void initView(View view) {
		getStateHelper(2131231226);

		listView = findView(R.id.list_view);
		indexContainer = findView(R.id.index_container);
		bubbleText = findView(R.id.bubble_text);

		gameAdapter = new GameListAdapter(getActivity());
		listView.setAdapter(gameAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 分析拼音字母索引
	 */
	void applyGames(List<GameBean> gameBeans) {
		// Runs on ParseRunnable's worker thread; the fields it sets are read on the main thread
		// only after ApplyRunnable is posted.
		games = buildSortedList(gameBeans);
		buildLetterIndex();
	}

	public List<GameBean> buildSortedList(List<GameBean> gameBeans) {
		// 首先根据汉字拼音的英文字母对游戏进行排序
		Set<String> set = new TreeSet<String>(); //按字母表排序
		String[] lett = new String[gameBeans.size()];

		for (GameBean gameItem : gameBeans) {
			if(gameItem.getPingyin().length()>0){
				set.add(gameItem.getPingyin().substring(0, 1));
			}
			gameItem.setPinYinName(gameItem.getPingyin());
			lett[gameBeans.indexOf(gameItem)] = gameItem.getPingyin();
		}

		List<GameBean> list = new ArrayList<>();

		Iterator<String> orderedSet = set.iterator();
		while (orderedSet.hasNext()) {
			String orderInitial = orderedSet.next();
			// Each initial becomes an extra GameBean built from that string and is mixed into the
			// list. The result is therefore longer than the input by the number of distinct
			// initials.
			GameBean h = new GameBean(orderInitial);
			list.add(h);
		}

		list.addAll(gameBeans);

		// Sorts by getPingyin using String.compareTo, which is case-sensitive and places digits
		// before letters.
		Collections.sort(list, new PinyinComparator() );
		return list;
	}

	private void buildLetterIndex() {
		// For each letter, records the list position of the entry whose title equals it; if
		// several entries match, the last one wins because put overwrites.
		for (int i = 0; i < LETTERS.length; i++) {
			for (int j = 0; j < games.size(); j++) {
				if (games.get(j).getTitle().equals(LETTERS[i])) {
					letterPositions.put(LETTERS[i], j);
				}
			}
		}
		sectionLetters = new ArrayList<String>();
		// Keeps the section letters in LETTERS order, not in list order.
		for (int i = 0; i < LETTERS.length; i++) {
			// 存在
			if (letterPositions.containsKey(LETTERS[i])) {
				sectionLetters.add(LETTERS[i]);
			}
		}
	}

	@Override
	protected boolean useLinearWrapper() {
		return true;
	}

	@Override
	protected int getLayoutRes2() {
		return R.layout.fragment_game_index;
	}

	@Override
	protected void loadData() {
		super.loadData();
		// 从网络请求数据
		new RequestBuilder().requestKey(buildRequestKey(ApiUrls.gameQuickSearchUrl()))
				.tag("GameQuickSearchFragment")
				.baseUrl(ApiUrls.gameQuickSearchUrl())
				.forceRefresh(false) // 强制刷新
				.cacheSeconds(60 * 60) // 缓存
				.useCache(true)
				.build()
				.execute(new GameSearchCallback(this, this).showLoading(true));
	}


	public void showLetterBar(){
		// Skipped when the fragment is detached, since the activity is needed as context for the
		// new views.
		if (getActivity() != null) {
			letterHeight = getResources().getDimensionPixelSize(
					R.dimen.x20);
			LinearLayout.LayoutParams container_lp = new LinearLayout.LayoutParams(
					letterHeight, letterHeight);

			// Adds one TextView per section letter, each a letterHeight square, so the n-th child
			// sits n cells down the container.
			for (int i = 0; i < sectionLetters.size(); i++) {
				TextView view = new TextView(getActivity());
				view.setLayoutParams(container_lp);
				view.setText(sectionLetters.get(i));
				view.setGravity(Gravity.CENTER);
				view.setTextColor(getResources().getColor(
						R.color.szd_txt_color_1));
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelSize(R.dimen.x12));
				indexContainer.addView(view);
				indexContainer.setOnTouchListener(new LetterTouchListener());
			}
		}
	}

	private class LetterTouchListener implements View.OnTouchListener {

		private TextView highlightedView;

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// With 30-pixel cells, a touch at y = 75 gives pos 2, the third letter. The cast
			// truncates toward zero, so a y just above the top still gives 0, and positions past
			// the last letter are ignored.
			int pos = (int) (event.getY() / letterHeight);
			if (pos > -1 && pos < sectionLetters.size()) {
				String key = sectionLetters.get(pos);
				if (letterPositions.containsKey(key)) {
					int position = letterPositions.get(key);
					// Puts the header entry at the top of the list and shows its letter in the
					// bubble while the finger is down.
					listView.setSelectionFromTop(position, 0);
					bubbleText.setVisibility(View.VISIBLE);
					bubbleText.setText(key);
				}
				clearHighlight();
				highlightLetter(pos);
			}

			int action = event.getAction();
			switch (action) {
			// Lifting the finger removes the highlight and hides the bubble.
			case MotionEvent.ACTION_UP:
				clearHighlight();
				bubbleText.setVisibility(View.GONE);
				break;
			}

			// Returning true consumes the event, so the container keeps receiving the moves that
			// follow.
			return true;
		}

		public void clearHighlight() {
			if (highlightedView != null) {
				highlightedView.setBackgroundColor(getResources().getColor(
						R.color.common_page_bg_normal));
				highlightedView.setTextColor(getResources().getColor(
						R.color.szd_txt_color_1));
				highlightedView = null;
			}
		}

		public void highlightLetter(int pos) {
			// getChildAt returns null when pos has no child, which the check below covers.
			highlightedView = (TextView) indexContainer.getChildAt(pos);

			if (highlightedView != null) {
				highlightedView.setTextColor(getResources().getColor(
						R.color.common_page_bg_white));
				highlightedView
						.setBackgroundResource(R.drawable.sidebar_background);
			}
		}
	}

	private class PinyinComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			GameBean h1 = (GameBean) o1;
			GameBean h2 = (GameBean) o2;
			return comparePinyin(h1, h2);
		}

		public int comparePinyin(GameBean a, GameBean b) {
			String av = a.getPingyin();
			String bv = b.getPingyin();
			return av.compareTo(bv);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes games directly, because that same list was given to the adapter.
		GameBean bean = games.get(position);
		Navigator.openListItem(getContext(), bean.getId(), bean.getType(), bean.getTitle());
		StatisticsManager.getInstance().reportUserBehavior(1, bean.getId());
	}
}
