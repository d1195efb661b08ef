/*
 * Shows a list built from the JSON text held in the static StoragePaths.haoxinrenJson. On layout
 * it parses that text with Gson into Haoxinren items and hands them to a HaoxinrenAdapter. When
 * the text is absent or cannot be parsed, a centered toast appears in place of the list.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.jdc.e.ListItemAdapter;
import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.fragment.bean.Haoxinren;
import com.galtetec.jdc.storage.StoragePaths;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.jz_actiivty)
@SuppressLint("NewApi")
public class HaoxinrenActivity extends BaseActivity {

	@ViewInject(R.id.tvKemu_dangqianbanben)
	TextView versionView;
	@ViewInject(R.id.c_kaifabiji)
	TextView kaifabijiView;
	
	@ViewInject(R.id.lv_swipelist)
	private ListView listView;
	
	private List<Haoxinren> haoxinrenList;
	
	private ListItemAdapter adapter;
	
	@Override
	protected void initData() {
		
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}
	
	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		enableSwipeBack();
		
		// Starts as an empty list so the field is non-null even when no branch below replaces it.
		haoxinrenList = new ArrayList<Haoxinren>();
		// Parsing runs only when haoxinrenJson is non-empty and not the literal "null". Every
		// other case, including a parse failure, shows the same "暂无消息" toast.
		if(!TextUtils.isEmpty(StoragePaths.haoxinrenJson)){
			if(!StoragePaths.haoxinrenJson.equals("null")){
				// Catches any exception, so a failure in showList ends in the same toast as a
				// malformed string.
				try {
					haoxinrenList = parseHaoxinren(StoragePaths.haoxinrenJson);
					showList(haoxinrenList);
				} catch (Exception e) {
					showLongCenterToast("暂无消息");
				}
			}else{
				showLongCenterToast("暂无消息");
			}
		}else{
			showLongCenterToast("暂无消息");
		}
	}
	
	/**
	 * Gson needs the full generic list type, which the erased List class does not carry;
	 * HaoxinrenListToken's getType supplies it.
	 */
	public List<Haoxinren> parseHaoxinren(String t) throws JsonSyntaxException { 
		Gson gson = new Gson();
		return gson.fromJson(t, new HaoxinrenListToken(this).getType());
	}

	@Override
	protected void initListeners() {

	}
	
	/**
	 * Creates the adapter on the first call; any later call appends to it instead.
	 */
	private void showList(List<Haoxinren> list){
		if(adapter == null){
			adapter = new HaoxinrenAdapter(this, this,list,
					R.layout.item_haoxinren);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else{
			adapter.addItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
