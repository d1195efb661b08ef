/*
 * Mistake-word book screen. It registers for sticky events, takes the first word list posted under
 * "KemuName", shows it, then re-registers as a normal subscriber. Deletion events from elsewhere
 * remove a word from the database and the list, switching to the empty view when none remain. The
 * re-learn button passes the current list to LearnAllActivity as a sticky event.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.jdc.e.ListItemAdapter;
import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.EventBus;

/**
 * 
 * 错词本页面
 * 
 *
 */
@ContentView(R.layout.cuowic_word_actiivty)
@SuppressLint("NewApi")
public class CuociWordActivity extends BaseActivity{
	
	public static int wordCount;
	
	@ViewInject(R.id.tv_kemuName)
	TextView kemuNameView;
	@ViewInject(R.id.lv_swipelist)
	private ListView swipeListView;
	//无数据页面
	@ViewInject(R.id.no_date)
	View emptyView;
	//有数据
	@ViewInject(R.id.ly_list)
	View listContainer;
	
	List<Danci> danciList;
	private ListItemAdapter adapter;
	
	/**
	 * Set by a tap on a row and read by onDeleteIndex.
	 */
	int currentPosition = 0;
	
	private boolean loaded = false;
	
	@Override
	protected void initData() {
		
	}
	
	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}
	
	/**
	 * The first call creates the adapter and row click listener; later calls append to the
	 * existing adapter instead of replacing it.
	 */
	private void setupList(List<Danci> list){
		
		if(adapter == null){
			adapter = new CuociWordAdapter(this, this,list,
					R.layout.item_word);
			swipeListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			swipeListView.setOnItemClickListener(new CuociWordItemClickListener(this));
		}else{
			adapter.addItems(list);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * Clearing every sticky event first leaves this list, tagged "Cuoci_Word_ALL", as the only
	 * pending one, so a subscriber registered later can still receive it.
	 */
	@OnClick(R.id.btn_re_learning)
	public void btn_re_learning(View view){
		//清空预加载池
		EventBus.getDefault().getStickyEvents().clear();
		
		//发送错词列表
		EventBus.getDefault().postSticky(danciList, "Cuoci_Word_ALL");
		
		openActivity(LearnAllActivity.class);
	}
	
	/**
	 * Removes the word at currentPosition, posting the "OK" notice before the database and list
	 * removal; with an empty list it only shows the empty view.
	 */
	@Subscriber(tag = "DEL_CUOCI_INDEX")
	private void onDeleteIndex(String event){
		if(danciList.size() > 0){
			EventBus.getDefault().post("OK", "DEL_CUOCIKU_ACTION");
			DatabaseManager.getInstance().removeMistake(danciList.get(currentPosition));
			danciList.remove(currentPosition);
			adapter.notifyDataSetChanged();
			if(danciList.size() == 0){
				emptyView.setVisibility(View.VISIBLE);
				listContainer.setVisibility(View.GONE);
			}
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same as onDeleteIndex, but removes the given word by equality instead of by position.
	 */
	@Subscriber(tag = "DEL_CUOCI_INDEX_BY_ALL")
	private void onDeleteDanci(Danci danci){
		if(danciList.size() > 0){
			EventBus.getDefault().post("OK", "DEL_CUOCIKU_ACTION");
			DatabaseManager.getInstance().removeMistake(danci);
			danciList.remove(danci);
			adapter.notifyDataSetChanged();
			if(danciList.size() == 0){
				emptyView.setVisibility(View.VISIBLE);
				listContainer.setVisibility(View.GONE);
			}
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}

	
	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		enableSwipeBack();
		
		// Sticky registration lets onKemuLoaded receive a list posted before this activity
		// existed.
		EventBus.getDefault().registerSticky(this);
		
	}
	
	@Subscriber(tag = "KemuName")
	private void onKemuLoaded(List<Danci> words){
		// The loaded flag stops a repeated delivery from resetting the title and appending the
		// list a second time.
		if(!loaded){
			// The title uses the first word's subject name, so the list must be non-empty.
			kemuNameView.setText(words.get(0).getForkemuName()+"--"+"【"+getString(R.string.tv_cuociku)+"】");
			danciList = words;
			emptyView.setVisibility(View.GONE);
			setupList(words);
			loaded = true;
			//接收完毕，反注册
			EventBus.getDefault().unregister(this);
			// The plain registration keeps the deletion subscribers active without taking further
			// sticky events.
			EventBus.getDefault().register(this);
		}
    }
	

	@Override
	protected void initListeners() {
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops deletion events from reaching the destroyed activity.
		EventBus.getDefault().unregister(this);
		if(danciList != null){
			danciList.clear();
		}
		danciList = null;
		adapter = null;
	}
}
