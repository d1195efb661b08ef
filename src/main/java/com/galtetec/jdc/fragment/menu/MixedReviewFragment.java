/*
 * Sets up a vertical pager with one ReciteFragment page and forwards the start button to the
 * learning screen. onCreateView must inflate and inject before anything touches pager, because
 * ViewUtils.inject fills that field from the layout. The start click posts
 * StoragePaths.currentBook as a sticky event tagged "KAISHIXUEXI_XUEXI" before opening
 * LearnActivity, so the book is already waiting when that screen subscribes. The lazy-load and
 * visibility hooks do nothing.
 */
package com.galtetec.jdc.fragment.menu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.course.LearnActivity;
import com.galtetec.course.R;
import com.galtetec.jdc.fragment.share.LazyLoadFragment;
import com.galtetec.jdc.view.verticalview.VerticalFragmentAdapter;
import com.galtetec.jdc.view.verticalview.VerticalViewPager;
import com.galtetec.jdc.storage.StoragePaths;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a vertical pager whose only page is a ReciteFragment; the button hands LearnActivity the
 * current book and opens it.
 */
@SuppressLint("ValidFragment")
@TargetApi(9)
public class MixedReviewFragment extends LazyLoadFragment {
	private boolean initialized;
	@ViewInject(R.id.vertical_pager)
	private VerticalViewPager pager;
	VerticalFragmentAdapter verticalAdapter;
	PagerAdapter pagerAdapter;
	private List<Fragment> pages;
	private int unusedSeconds = 10*60;
	
	public MixedReviewFragment(Activity activity, Context context) {
		super(activity, context);
	}
	
	@OnClick(R.id.btn_start_test)
	public void onNextClick(View v){
		// Sticky, so a subscriber that registers after this post still receives the book.
		EventBus.getDefault().postSticky(StoragePaths.currentBook, "KAISHIXUEXI_XUEXI");
		openActivity(LearnActivity.class);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.review_fragment_zhenghe2, container, false);
		// Must run before pager is used; until then the injected field is null.
		ViewUtils.inject(this, view);
		initialized = true;
		pages = new ArrayList<Fragment>();
		ReciteFragment reciteFragment = new ReciteFragment(getActivity(), getActivity());
		pages.add(reciteFragment);
		// Built on the activity's fragment manager rather than this fragment's child manager, so
		// the ReciteFragment page is held at activity level.
		verticalAdapter = new VerticalFragmentAdapter(getActivity().getSupportFragmentManager(), pages);
		pager.setAdapter(verticalAdapter);
		// Turns off the edge-glow overscroll effect on the single-page pager.
		pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		return view;
	}

	@Override
	protected void onLazyLoad() {
		
	}
	
	@Override
	protected void onVisible() {

	}
	
	@Override
	protected void onFirstInvisible() {
		
	}
	@Override
	protected void onInvisible() {
		
	}
}
