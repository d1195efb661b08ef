/*
 * Lets the user pick a course from a fixed list of forty rows, then download it or open it in a
 * bottom sheet. initLayout loads two parallel string arrays of names and download URLs and reads
 * the first-run flag. When a course is already chosen, it greys out and disables the row whose
 * label matches that course. Each row click stores one URL in selectedDownloadUrl and calls
 * showDownloadDialog, which checks whether the file named by the URL's last path segment already
 * sits in StoragePaths.wordDownloadPath. The DownloadDialog holder then decides what the confirm
 * button does: start a download through startDownload, ask before replacing the current course, or
 * schedule a read of the file through scheduleCourseRead. State shared across these steps lives in
 * selectedDownloadUrl, actionSheet, dialogHolder and downloadHandler.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velraria.tools.DeviceInfo;
import com.velraria.tools.FileUtils;
import com.velraria.tools.NetWorkUtils;
import com.galtetec.jdc.actionsheet.ActionSheet;
import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.layout_change)
@SuppressLint("NewApi")
public class ChangeActivity extends BaseActivity
{
	/**
	 * 控件
	 */

	@ViewInject(R.id.tvKemu_MBAliankaocihui)
	TextView mbaliankaocihuiLabel;

	@ViewInject(R.id.tvKemu_yanjiushengruxuekaoshi)
	TextView yanjiushengruxuekaoshiLabel;

	@ViewInject(R.id.tvKemu_gaokaodagangcihui)
	TextView gaokaodagangcihuiLabel;

	@ViewInject(R.id.tvKemu_xingainianyingyudiyice)
	TextView xingainianyingyudiyiceLabel;

	@ViewInject(R.id.tvKemu_xingainianyingyudierce)
	TextView xingainianyingyudierceLabel;

	@ViewInject(R.id.tvKemu_xingainianyingyudisance)
	TextView xingainianyingyudisanceLabel;

	@ViewInject(R.id.tvKemu_xingainianyingyudisice)
	TextView xingainianyingyudisiceLabel;

	@ViewInject(R.id.tvKemu_jichucihui)
	TextView jichucihuiLabel;

	@ViewInject(R.id.tvKemu_niujin3000cihuishang)
	TextView niujin3000cihuishangLabel;

	@ViewInject(R.id.tvKemu_niujin3000cihuixia)
	TextView niujin3000cihuixiaLabel;

	@ViewInject(R.id.tvKemu_yixueyingyu)
	TextView yixueyingyuLabel;

	@ViewInject(R.id.tvKemu_jisuanjichangyongcihui)
	TextView jisuanjichangyongcihuiLabel;

	@ViewInject(R.id.tvKemu_jinrongchangyongyingyucihui)
	TextView jinrongchangyongyingyucihuiLabel;

	@ViewInject(R.id.tvKemu_qiuzhichangyongcihui)
	TextView qiuzhichangyongcihuiLabel;

	@ViewInject(R.id.tvKemu_renliziyuancihui)
	TextView renliziyuancihuiLabel;

	@ViewInject(R.id.tvKemu_jianzhuzhuanyecihui)
	TextView jianzhuzhuanyecihuiLabel;

	/**
	 * These two row containers belong with the row fields further down; updateLabels pairs each
	 * row with the label of the same name when it builds its lists.
	 */
	@ViewInject(R.id.rv_kemu_renliziyuancihui)
	View renliziyuancihuiRow;

	@ViewInject(R.id.rv_kemu_jianzhuzhuanyecihui)
	View jianzhuzhuanyecihuiRow;

	@ViewInject(R.id.tvKemu_xiaoxueyingyu_niujinban)
	TextView xiaoxueyingyuNiujinbanLabel;

	@ViewInject(R.id.tvKemu_xiaoxueyingyu_shenzhanba)
	TextView xiaoxueyingyuShenzhanbaLabel;

	@ViewInject(R.id.tvKemu_chuzhong_niujinban)
	TextView chuzhongNiujinbanLabel;

	@ViewInject(R.id.tvKemu_chuzhong_renjiaoban)
	TextView chuzhongRenjiaobanLabel;

	@ViewInject(R.id.tvKemu_gaozhong_niujinban)
	TextView gaozhongNiujinbanLabel;

	@ViewInject(R.id.tvKemu_gaozhong_renjiaoban)
	TextView gaozhongRenjiaobanLabel;

	@ViewInject(R.id.tvKemu_daxueyingyujingdu)
	TextView daxueyingyujingduLabel;

	@ViewInject(R.id.tvKemu_sijibibeicihui)
	TextView sijibibeicihuiLabel;

	@ViewInject(R.id.tvKemu_sijijiumingcihui)
	TextView sijijiumingcihuiLabel;

	@ViewInject(R.id.tvKemu_liujibibeicihui)
	TextView liujibibeicihuiLabel;

	@ViewInject(R.id.tvKemu_liujijiumingcihui)
	TextView liujijiumingcihuiLabel;

	@ViewInject(R.id.tvKemu_chengrenxueweiyingyu)
	TextView chengrenxueweiyingyuLabel;

	@ViewInject(R.id.tvKemu_chengrendaxuewaiyuxuexizhinan)
	TextView chengrendaxuewaiyuxuexizhinanLabel;

	@ViewInject(R.id.tvKemu_chengrenxueweiyingyusanji)
	TextView chengrenxueweiyingyusanjiLabel;

	@ViewInject(R.id.tvKemu_yingyuzhuanyezikaobenkeshang)
	TextView yingyuzhuanyezikaobenkeshangLabel;

	@ViewInject(R.id.tvKemu_yingyuzhuanyezikaobenkexia)
	TextView yingyuzhuanyezikaobenkexiaLabel;

	@ViewInject(R.id.tvKemu_daxueyingyuzixuejiaochengshang)
	TextView daxueyingyuzixuejiaochengshangLabel;

	@ViewInject(R.id.tvKemu_daxueyingyuzixuejiaochengxia)
	TextView daxueyingyuzixuejiaochengxiaLabel;

	@ViewInject(R.id.tvKemu_zhuankeqidianshengbankaoshidagang)
	TextView zhuankeqidianshengbankaoshidagangLabel;

	@ViewInject(R.id.tvKemu_tuoyekaishibibei)
	TextView tuoyekaishibibeiLabel;

	@ViewInject(R.id.tvKemu_kaoyanbibeicihui)
	TextView kaoyanbibeicihuiLabel;

	@ViewInject(R.id.tvKemu_TOEFLbibeicihui)
	TextView toeflbibeicihuiLabel;

	@ViewInject(R.id.tvKemu_yasibibeicihui)
	TextView yasibibeicihuiLabel;

	@ViewInject(R.id.tvKemu_GREkaoshibibeicihui)
	TextView grekaoshibibeicihuiLabel;

	@ViewInject(R.id.iv_btn_back)
	ImageView backImage;//返回键

	@ViewInject(R.id.tvTitle)
	TextView titleText;//标题

	/**
	 * Its text is set only in initLayout: a placeholder on first run, otherwise the current course
	 * name.
	 */
	@ViewInject(R.id.btn_currkemu)
	Button currentKemuButton;//当前课程

	//课程列表

	@ViewInject(R.id.rv_kemu_xiaoxueyingyu_niujinban)
	View xiaoxueyingyuNiujinbanRow;
	
	@ViewInject(R.id.rv_kemu_xiaoxueyingyu_shenzhanban)
	View xiaoxueyingyuShenzhanbanRow;
	
	@ViewInject(R.id.rv_kemu_chuzhong_niujinban)
	View chuzhongNiujinbanRow;
	
	@ViewInject(R.id.rv_kemu_chuzhong_renjiaoban)
	View chuzhongRenjiaobanRow;
	
	@ViewInject(R.id.rv_kemu_gaozhong_niujinban)
	View gaozhongNiujinbanRow;
	
	@ViewInject(R.id.rv_kemu_gaozhong_renjiaoban)
	View gaozhongRenjiaobanRow;
	
	@ViewInject(R.id.rv_kemu_daxueyingyujingdu)
	View daxueyingyujingduRow;
	
	@ViewInject(R.id.rv_kemu_sijibibeicihui)
	View sijibibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_sijijiumingcihui)
	View sijijiumingcihuiRow;
	
	@ViewInject(R.id.rv_kemu_liujibibeicihui)
	View liujibibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_liujijiumingcihui)
	View liujijiumingcihuiRow;
	
	@ViewInject(R.id.rv_kemu_chengrenxueweiyingyu)
	View chengrenxueweiyingyuRow;
	
	@ViewInject(R.id.rv_kemu_chengrendaxuewaiyuxuexizhinan)
	View chengrendaxuewaiyuxuexizhinanRow;
	
	@ViewInject(R.id.rv_kemu_chengrenxueweiyingyusanji)
	View chengrenxueweiyingyusanjiRow;
	
	@ViewInject(R.id.rv_kemu_yingyuzhuanyezikaobenkeshang)
	View yingyuzhuanyezikaobenkeshangRow;
	
	@ViewInject(R.id.rv_kemu_yingyuzhuanyezikaobenkexia)
	View yingyuzhuanyezikaobenkexiaRow;
	
	@ViewInject(R.id.rv_kemu_daxueyingyuzixuejiaochengshang)
	View daxueyingyuzixuejiaochengshangRow;
	
	@ViewInject(R.id.rv_kemu_daxueyingyuzixuejiaochengxia)
	View daxueyingyuzixuejiaochengxiaRow;
	
	@ViewInject(R.id.rv_kemu_zhuankeqidianshengbankaoshidagang)
	View zhuankeqidianshengbankaoshidagangRow;
	
	@ViewInject(R.id.rv_kemu_tuoyekaishibibei)
	View tuoyekaishibibeiRow;
	
	@ViewInject(R.id.rv_kemu_kaoyanbibeicihui)
	View kaoyanbibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_TOEFLbibeicihui)
	View toeflbibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_yasibibeicihui)
	View yasibibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_GREkaoshibibeicihui)
	View grekaoshibibeicihuiRow;
	
	@ViewInject(R.id.rv_kemu_MBAliankaocihui)
	View mbaliankaocihuiRow;
	
	@ViewInject(R.id.rv_kemu_yanjiushengruxuekaoshi)
	View yanjiushengruxuekaoshiRow;
	
	@ViewInject(R.id.rv_kemu_gaokaodagangcihui)
	View gaokaodagangcihuiRow;
	
	@ViewInject(R.id.rv_kemu_xingainianyingyudiyice)
	View xingainianyingyudiyiceRow;
	
	@ViewInject(R.id.rv_kemu_xingainianyingyudierce)
	View xingainianyingyudierceRow;
	
	@ViewInject(R.id.rv_kemu_xingainianyingyudisance)
	View xingainianyingyudisanceRow;
	
	@ViewInject(R.id.rv_kemu_xingainianyingyudisice)
	View xingainianyingyudisiceRow;
	
	@ViewInject(R.id.rv_kemu_jichucihui)
	View jichucihuiRow;
	
	@ViewInject(R.id.rv_kemu_niujin3000cihuishang)
	View niujin3000cihuishangRow;
	
	@ViewInject(R.id.rv_kemu_niujin3000cihuixia)
	View niujin3000cihuixiaRow;
	
	@ViewInject(R.id.rv_kemu_yixueyingyu)
	View yixueyingyuRow;
	
	@ViewInject(R.id.rv_kemu_jisuanjichangyongcihui)
	View jisuanjichangyongcihuiRow;
	
	@ViewInject(R.id.rv_kemu_jinrongchangyongyingyucihui)
	View jinrongchangyongyingyucihuiRow;
	
	@ViewInject(R.id.rv_kemu_qiuzhichangyongcihui)
	View qiuzhichangyongcihuiRow;
	
	/**
	 * Null until the first row click; showDownloadDialog replaces it with a new sheet on each
	 * click, which is why every later use checks for null first.
	 */
	ActionSheet actionSheet;//底部弹出框

	/**
	 * 事件
	 */
	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View v)
	{
		// The back control is hidden on first run (see initLayout), so this only closes the screen
		// once a course already exists.
		finish();
	}

	/**
	 * 选择课程
	 * @param v
	 */

	//小学英语
	
	@OnClick(R.id.rv_kemu_xiaoxueyingyu_niujinban)
	public void rv_kemu_xiaoxueyingyu_niujinban(View v)
	{
		// Each row handler stores the URL before opening the dialog, because showDownloadDialog
		// and later startDownload both read selectedDownloadUrl; the same index is used for the
		// URL and the name, here kemuDownloadUrls[0] with kemuNames[0].
		selectedDownloadUrl=kemuDownloadUrls[0];
		showDownloadDialog(kemuNames[0]);
	}

	@OnClick(R.id.rv_kemu_xiaoxueyingyu_shenzhanban)
	public void rv_kemu_xiaoxueyingyu_shenzhanban(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[1];
		showDownloadDialog(kemuNames[1]);
	}
	
	//中学英语

	@OnClick(R.id.rv_kemu_chuzhong_niujinban)
	public void rv_kemu_chuzhong_niujinban(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[2];
		showDownloadDialog(kemuNames[2]);
	}
	
	@OnClick(R.id.rv_kemu_chuzhong_renjiaoban)
	public void rv_kemu_chuzhong_renjiaoban(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[3];
		showDownloadDialog(kemuNames[3]);
	}
	
	//高中英语
	@OnClick(R.id.rv_kemu_gaozhong_niujinban)
	public void rv_kemu_gaozhong_niujinban(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[4];
		showDownloadDialog(kemuNames[4]);
	}
	
	@OnClick(R.id.rv_kemu_gaozhong_renjiaoban)
	public void rv_kemu_gaozhong_renjiaoban(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[5];
		showDownloadDialog(kemuNames[5]);
	}
	
	@OnClick(R.id.rv_kemu_daxueyingyujingdu)
	public void rv_kemu_daxueyingyujingdu(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[6];
		showDownloadDialog(kemuNames[6]);
	}
	
	@OnClick(R.id.rv_kemu_sijibibeicihui)
	public void rv_kemu_sijibibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[7];
		showDownloadDialog(kemuNames[7]);
	}
	
	@OnClick(R.id.rv_kemu_sijijiumingcihui)
	public void rv_kemu_sijijiumingcihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[8];
		showDownloadDialog(kemuNames[8]);
	}
	
	@OnClick(R.id.rv_kemu_liujibibeicihui)
	public void rv_kemu_liujibibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[9];
		showDownloadDialog(kemuNames[9]);
	}
	
	@OnClick(R.id.rv_kemu_liujijiumingcihui)
	public void rv_kemu_liujijiumingcihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[10];
		showDownloadDialog(kemuNames[10]);
	}
	
	@OnClick(R.id.rv_kemu_chengrenxueweiyingyu)
	public void rv_kemu_chengrenxueweiyingyu(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[11];
		showDownloadDialog(kemuNames[11]);
	}
	
	//成人
	@OnClick(R.id.rv_kemu_chengrendaxuewaiyuxuexizhinan)
	public void rv_kemu_chengrendaxuewaiyuxuexizhinan(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[12];
		showDownloadDialog(kemuNames[12]);
	}
	
	@OnClick(R.id.rv_kemu_chengrenxueweiyingyusanji)
	public void rv_kemu_chengrenxueweiyingyusanji(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[13];
		showDownloadDialog(kemuNames[13]);
	}
	
	@OnClick(R.id.rv_kemu_yingyuzhuanyezikaobenkeshang)
	public void rv_kemu_yingyuzhuanyezikaobenkeshang(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[14];
		showDownloadDialog(kemuNames[14]);
	}
	
	@OnClick(R.id.rv_kemu_yingyuzhuanyezikaobenkexia)
	public void rv_kemu_yingyuzhuanyezikaobenkexia(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[15];
		showDownloadDialog(kemuNames[15]);
	}
	
	@OnClick(R.id.rv_kemu_daxueyingyuzixuejiaochengshang)
	public void rv_kemu_daxueyingyuzixuejiaochengshang(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[16];
		showDownloadDialog(kemuNames[16]);
	}
	
	@OnClick(R.id.rv_kemu_daxueyingyuzixuejiaochengxia)
	public void rv_kemu_daxueyingyuzixuejiaochengxia(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[17];
		showDownloadDialog(kemuNames[17]);
	}
	
	@OnClick(R.id.rv_kemu_zhuankeqidianshengbankaoshidagang)
	public void rv_kemu_zhuankeqidianshengbankaoshidagang(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[18];
		showDownloadDialog(kemuNames[18]);
	}
	
	@OnClick(R.id.rv_kemu_tuoyekaishibibei)
	public void rv_kemu_tuoyekaishibibei(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[19];
		showDownloadDialog(kemuNames[19]);
	}
	
	@OnClick(R.id.rv_kemu_kaoyanbibeicihui)
	public void rv_kemu_kaoyanbibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[20];
		showDownloadDialog(kemuNames[20]);
	}
	
	@OnClick(R.id.rv_kemu_TOEFLbibeicihui)
	public void rv_kemu_TOEFLbibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[21];
		showDownloadDialog(kemuNames[21]);
	}
	
	@OnClick(R.id.rv_kemu_yasibibeicihui)
	public void rv_kemu_yasibibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[22];
		showDownloadDialog(kemuNames[22]);
	}
	
	@OnClick(R.id.rv_kemu_GREkaoshibibeicihui)
	public void rv_kemu_GREkaoshibibeicihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[23];
		showDownloadDialog(kemuNames[23]);
	}
	
	@OnClick(R.id.rv_kemu_MBAliankaocihui)
	public void rv_kemu_MBAliankaocihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[24];
		showDownloadDialog(kemuNames[24]);
	}
	
	@OnClick(R.id.rv_kemu_yanjiushengruxuekaoshi)
	public void rv_kemu_yanjiushengruxuekaoshi(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[25];
		showDownloadDialog(kemuNames[25]);
	}
	
	@OnClick(R.id.rv_kemu_gaokaodagangcihui)
	public void rv_kemu_gaokaodagangcihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[26];
		showDownloadDialog(kemuNames[26]);
	}
	
	@OnClick(R.id.rv_kemu_xingainianyingyudiyice)
	public void rv_kemu_xingainianyingyudiyice(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[27];
		showDownloadDialog(kemuNames[27]);
	}
	
	@OnClick(R.id.rv_kemu_xingainianyingyudierce)
	public void rv_kemu_xingainianyingyudierce(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[28];
		showDownloadDialog(kemuNames[28]);
	}
	
	@OnClick(R.id.rv_kemu_xingainianyingyudisance)
	public void rv_kemu_xingainianyingyudisance(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[29];
		showDownloadDialog(kemuNames[29]);
	}
	
	@OnClick(R.id.rv_kemu_xingainianyingyudisice)
	public void rv_kemu_xingainianyingyudisice(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[30];
		showDownloadDialog(kemuNames[30]);
	}
	
	@OnClick(R.id.rv_kemu_jichucihui)
	public void rv_kemu_jichucihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[31];
		showDownloadDialog(kemuNames[31]);
	}
	
	@OnClick(R.id.rv_kemu_niujin3000cihuishang)
	public void rv_kemu_niujin3000cihuishang(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[32];
		showDownloadDialog(kemuNames[32]);
	}
	
	@OnClick(R.id.rv_kemu_niujin3000cihuixia)
	public void rv_kemu_niujin3000cihuixia(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[33];
		showDownloadDialog(kemuNames[33]);
	}
	
	@OnClick(R.id.rv_kemu_yixueyingyu)
	public void rv_kemu_yixueyingyu(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[34];
		showDownloadDialog(kemuNames[34]);
	}
	
	@OnClick(R.id.rv_kemu_jisuanjichangyongcihui)
	public void rv_kemu_jisuanjichangyongcihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[35];
		showDownloadDialog(kemuNames[35]);
	}
	
	@OnClick(R.id.rv_kemu_jinrongchangyongyingyucihui)
	public void rv_kemu_jinrongchangyongyingyucihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[36];
		showDownloadDialog(kemuNames[36]);
	}
	
	@OnClick(R.id.rv_kemu_qiuzhichangyongcihui)
	public void rv_kemu_qiuzhichangyongcihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[37];
		showDownloadDialog(kemuNames[37]);
	}
	
	
	@OnClick(R.id.rv_kemu_renliziyuancihui)
	public void rv_kemu_renliziyuancihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[38];
		showDownloadDialog(kemuNames[38]);
	}
	
	@OnClick(R.id.rv_kemu_jianzhuzhuanyecihui)
	public void rv_kemu_jianzhuzhuanyecihui(View v)
	{
		selectedDownloadUrl=kemuDownloadUrls[39];
		showDownloadDialog(kemuNames[39]);
	}
	
	/**
	 * 课程是否有效
	 */
	boolean hasCurrentCourse = false;//当前课程
	/**
	 * Empty on first run; otherwise copied from StoragePaths.currentBook and used as the prefix
	 * that finds the row to disable.
	 */
	private String currentKemuName="";
	/**
	 * Set by each row click before showDownloadDialog runs; startDownload reads it again, so it
	 * must still hold the same URL when the download begins.
	 */
	private String selectedDownloadUrl="";
	/**
	 * Parallel arrays loaded in initLayout: entry i of kemuNames names the course whose file is at
	 * kemuDownloadUrls[i]. Both must hold at least 40 entries, since updateLabels and the click
	 * handlers index up to 39 and would throw ArrayIndexOutOfBoundsException otherwise.
	 */
	private String[] kemuNames=null;
	private String[] kemuDownloadUrls=null;

	@Override
	protected void initLayout()
	{
		// Must come first, because every view field used below is null until injection.
		ViewUtils.inject(this);
		enableSwipeBack();

		// Loaded before updateLabels, which reads them at the end of this method.
		kemuNames=getResources().getStringArray(R.array.kumuname);
		kemuDownloadUrls=getResources().getStringArray(R.array.kumuname_downpath);

		// The stored value is written back into the static StoragePaths.firstRunSet, with the
		// current static value as the default when the preference was never saved, so other code
		// reading StoragePaths sees the same flag.
		StoragePaths.firstRunSet = PreferenceStore.getInstance(this).getBoolean("isFirstRunSet", StoragePaths.firstRunSet);

		// On first run there is no course yet, so the back control is hidden and the user has to
		// pick one here.
		if (StoragePaths.firstRunSet)
		{
			hasCurrentCourse = false;
			backImage.setVisibility(View.GONE);

			titleText.setText(getString(R.string.tv_zhidingkecheng));
			currentKemuButton.setText("当前暂无课程");
		}
		else
		{
			// The lists are created only in this branch, together with hasCurrentCourse = true;
			// updateLabels touches them only when that flag is set, so the two must stay in step.
			labels = new ArrayList<TextView>();
			rows = new ArrayList<View>();

			hasCurrentCourse = true;
			// StoragePaths.currentBook must be set whenever the first-run flag is false, or this
			// line throws a NullPointerException.
			currentKemuName = StoragePaths.currentBook.getKemuName();

			titleText.setText(getString(R.string.tv_xiugaixuexijihua));
			currentKemuButton.setText("当前课程：" + StoragePaths.currentBook.getKemuName());
			backImage.setVisibility(View.VISIBLE);
		}
		
		// Runs after the branch above because it reads hasCurrentCourse and the lists set up
		// there.
		updateLabels();
	}

	/**
	 * 初始化
	 */
	private void updateLabels()
	{
		// Labels use the same indices as the click handlers, so the row clicked at index i shows
		// kemuNames[i] and downloads kemuDownloadUrls[i]. Concatenating with "" makes each
		// argument a String, and a null entry would show as the text null.
		xiaoxueyingyuNiujinbanLabel.setText(""+kemuNames[0]);
		xiaoxueyingyuShenzhanbaLabel.setText(""+kemuNames[1]);
		chuzhongNiujinbanLabel.setText(""+kemuNames[2]);
		chuzhongRenjiaobanLabel.setText(""+kemuNames[3]);
		gaozhongNiujinbanLabel.setText(""+kemuNames[4]);
		gaozhongRenjiaobanLabel.setText(""+kemuNames[5]);
		daxueyingyujingduLabel.setText(""+kemuNames[6]);
		sijibibeicihuiLabel.setText(""+kemuNames[7]);
		sijijiumingcihuiLabel.setText(""+kemuNames[8]);
		liujibibeicihuiLabel.setText(""+kemuNames[9]);
		liujijiumingcihuiLabel.setText(""+kemuNames[10]);
		chengrenxueweiyingyuLabel.setText(""+kemuNames[11]);
		chengrendaxuewaiyuxuexizhinanLabel.setText(""+kemuNames[12]);
		chengrenxueweiyingyusanjiLabel.setText(""+kemuNames[13]);
		yingyuzhuanyezikaobenkeshangLabel.setText(""+kemuNames[14]);
		yingyuzhuanyezikaobenkexiaLabel.setText(""+kemuNames[15]);
		daxueyingyuzixuejiaochengshangLabel.setText(""+kemuNames[16]);
		daxueyingyuzixuejiaochengxiaLabel.setText(""+kemuNames[17]);
		zhuankeqidianshengbankaoshidagangLabel.setText(""+kemuNames[18]);
		tuoyekaishibibeiLabel.setText(""+kemuNames[19]);
		kaoyanbibeicihuiLabel.setText(""+kemuNames[20]);
		toeflbibeicihuiLabel.setText(""+kemuNames[21]);
		yasibibeicihuiLabel.setText(""+kemuNames[22]);
		grekaoshibibeicihuiLabel.setText(""+kemuNames[23]);
		mbaliankaocihuiLabel.setText(""+kemuNames[24]);
		yanjiushengruxuekaoshiLabel.setText(""+kemuNames[25]);
		gaokaodagangcihuiLabel.setText(""+kemuNames[26]);
		xingainianyingyudiyiceLabel.setText(""+kemuNames[27]);
		xingainianyingyudierceLabel.setText(""+kemuNames[28]);
		xingainianyingyudisanceLabel.setText(""+kemuNames[29]);
		xingainianyingyudisiceLabel.setText(""+kemuNames[30]);		
		jichucihuiLabel.setText(""+kemuNames[31]);
		niujin3000cihuishangLabel.setText(""+kemuNames[32]);
		niujin3000cihuixiaLabel.setText(""+kemuNames[33]);
		yixueyingyuLabel.setText(""+kemuNames[34]);
		jisuanjichangyongcihuiLabel.setText(""+kemuNames[35]);
		jinrongchangyongyingyucihuiLabel.setText(""+kemuNames[36]);					
		qiuzhichangyongcihuiLabel.setText(""+kemuNames[37]);				
		renliziyuancihuiLabel.setText(""+kemuNames[38]);
		jianzhuzhuanyecihuiLabel.setText(""+kemuNames[39]);
		

		// Builds labels and rows in the same order, so index i of one belongs with index i of the
		// other. This order is not the kemuNames order: index 27 of both lists holds
		// xingainianyingyudisiceLabel and xingainianyingyudisiceRow, whose text is kemuNames[30].
		// Only the shared index matters for the scan below.
		if (hasCurrentCourse)
		{
			labels.add(xiaoxueyingyuNiujinbanLabel);
			labels.add(xiaoxueyingyuShenzhanbaLabel);
			labels.add(chuzhongNiujinbanLabel);
			labels.add(chuzhongRenjiaobanLabel);
			labels.add(gaozhongNiujinbanLabel);
			labels.add(gaozhongRenjiaobanLabel);
			labels.add(daxueyingyujingduLabel);
			labels.add(sijibibeicihuiLabel);
			labels.add(sijijiumingcihuiLabel);
			labels.add(liujibibeicihuiLabel);
			labels.add(liujijiumingcihuiLabel);
			labels.add(chengrenxueweiyingyuLabel);
			labels.add(chengrendaxuewaiyuxuexizhinanLabel);
			labels.add(chengrenxueweiyingyusanjiLabel);
			labels.add(yingyuzhuanyezikaobenkeshangLabel);
			labels.add(yingyuzhuanyezikaobenkexiaLabel);
			labels.add(daxueyingyuzixuejiaochengshangLabel);
			labels.add(daxueyingyuzixuejiaochengxiaLabel);
			labels.add(zhuankeqidianshengbankaoshidagangLabel);
			labels.add(tuoyekaishibibeiLabel);
			labels.add(kaoyanbibeicihuiLabel);
			labels.add(toeflbibeicihuiLabel);
			labels.add(yasibibeicihuiLabel);
			labels.add(grekaoshibibeicihuiLabel);
			labels.add(mbaliankaocihuiLabel);
			labels.add(yanjiushengruxuekaoshiLabel);
			labels.add(gaokaodagangcihuiLabel);
			labels.add(xingainianyingyudisiceLabel);
			labels.add(xingainianyingyudiyiceLabel);
			labels.add(xingainianyingyudierceLabel);
			labels.add(xingainianyingyudisanceLabel);
			labels.add(jichucihuiLabel);
			labels.add(niujin3000cihuishangLabel);
			labels.add(niujin3000cihuixiaLabel);
			labels.add(yixueyingyuLabel);				
			labels.add(jisuanjichangyongcihuiLabel);
			labels.add(jinrongchangyongyingyucihuiLabel);					
			labels.add(qiuzhichangyongcihuiLabel);
			labels.add(renliziyuancihuiLabel);
			labels.add(jianzhuzhuanyecihuiLabel);
			
			rows.add(xiaoxueyingyuNiujinbanRow);
			rows.add(xiaoxueyingyuShenzhanbanRow);
			rows.add(chuzhongNiujinbanRow);
			rows.add(chuzhongRenjiaobanRow);
			rows.add(gaozhongNiujinbanRow);
			rows.add(gaozhongRenjiaobanRow);
			rows.add(daxueyingyujingduRow);
			rows.add(sijibibeicihuiRow);
			rows.add(sijijiumingcihuiRow);
			rows.add(liujibibeicihuiRow);
			rows.add(liujijiumingcihuiRow);
			rows.add(chengrenxueweiyingyuRow);
			rows.add(chengrendaxuewaiyuxuexizhinanRow);
			rows.add(chengrenxueweiyingyusanjiRow);
			rows.add(yingyuzhuanyezikaobenkeshangRow);
			rows.add(yingyuzhuanyezikaobenkexiaRow);
			rows.add(daxueyingyuzixuejiaochengshangRow);
			rows.add(daxueyingyuzixuejiaochengxiaRow);
			rows.add(zhuankeqidianshengbankaoshidagangRow);
			rows.add(tuoyekaishibibeiRow);
			rows.add(kaoyanbibeicihuiRow);
			rows.add(toeflbibeicihuiRow);
			rows.add(yasibibeicihuiRow);
			rows.add(grekaoshibibeicihuiRow);
			rows.add(mbaliankaocihuiRow);
			rows.add(yanjiushengruxuekaoshiRow);
			rows.add(gaokaodagangcihuiRow);
			rows.add(xingainianyingyudisiceRow);
			rows.add(xingainianyingyudiyiceRow);
			rows.add(xingainianyingyudierceRow);
			rows.add(xingainianyingyudisanceRow);
			rows.add(jichucihuiRow);
			rows.add(niujin3000cihuishangRow);
			rows.add(niujin3000cihuixiaRow);
			rows.add(yixueyingyuRow);
			rows.add(jisuanjichangyongcihuiRow);
			rows.add(jinrongchangyongyingyucihuiRow);
			rows.add(qiuzhichangyongcihuiRow);
			rows.add(renliziyuancihuiRow);
			rows.add(jianzhuzhuanyecihuiRow);

			//禁用当前课程对应的条目
			for (int i = 0; i < labels.size(); i++)
			{
				// For the four series handled first, the label spells the volume out while
				// currentKemuName has a digit after the same prefix, so a plain prefix test would
				// miss; these checks pair the two forms by hand. A match disables the row, colours
				// the label with baoguo_btn_normal and returns.
				if (labels.get(i).getText().toString().startsWith("新概念英语第一册") && currentKemuName.startsWith("新概念英语1"))
				{
					rows.get(i).setEnabled(false);
					labels.get(i).setTextColor(getColorById(R.color.baoguo_btn_normal));
					return;
				}
				if (labels.get(i).getText().toString().startsWith("新概念英语第二册") && currentKemuName.startsWith("新概念英语2"))
				{
					rows.get(i).setEnabled(false);
					labels.get(i).setTextColor(getColorById(R.color.baoguo_btn_normal));
					return;
				}
				// This branch has no return, so after disabling this row the loop still runs the
				// prefix test below and goes on to later indices.
				if (labels.get(i).getText().toString().startsWith("新概念英语第三册") && currentKemuName.startsWith("新概念英语3"))
				{
					rows.get(i).setEnabled(false);
					labels.get(i).setTextColor(getColorById(R.color.baoguo_btn_normal));
				}
				else if (labels.get(i).getText().toString().startsWith("新概念英语第四册") && currentKemuName.startsWith("新概念英语4"))
				{
					rows.get(i).setEnabled(false);
					labels.get(i).setTextColor(getColorById(R.color.baoguo_btn_normal));
					return;
				}
				// General case: the label text begins with the whole current course name. For
				// example, a current name equal to kemuNames[7] matches index 7, disables
				// sijibibeicihuiRow and returns, unless an earlier label also starts with that
				// name.
				if (labels.get(i).getText().toString().startsWith(currentKemuName))
				{
					rows.get(i).setEnabled(false);
					labels.get(i).setTextColor(getColorById(R.color.baoguo_btn_normal));
					return;
				}
			}
		}
	}

	@Override
	protected void initListeners()
	{
	}
	
	@Override
	protected void onDestroy()
	{
		// A download still running is cancelled when the screen is destroyed; the handler is null
		// if no download was ever started.
		super.onDestroy();
		if (downloadHandler != null)
			downloadHandler.cancel();
	}

	/**
	 * All loading is done in initLayout.
	 */
	@Override
	protected void initData()
	{
	}

	private List<TextView> labels;
	private List<View> rows;
	
	/**
	 * Holds the views injected from the download dialog layout, plus that dialog's state.
	 * needsDownload is true while the course file is absent or after a failed download, and it
	 * decides what the confirm button does.
	 */
	class DownloadDialog
	{
		/**
		 * Filled by ViewUtils.inject(dialogHolder, view) in showDownloadDialog from the inflated
		 * dialog layout, and null until then.
		 */
		@ViewInject(R.id.tv_downkemuname)
		public TextView kemuNameText;

		@ViewInject(R.id.local_ring_path_tag)
		public TextView tipText;

		@ViewInject(R.id.dialog_download_content_bar)
		public ProgressBar progressBar;

		@ViewInject(R.id.dlg_cancel)
		public View cancelButton;
		
		@ViewInject(R.id.dlg_sure)
		public View sureButton;
		
		public boolean needsDownload;
		/**
		 * The same path showDownloadDialog checked for the file: wordDownloadPath, a slash, and
		 * the last segment of the URL. It is later passed to scheduleCourseRead.
		 */
		public String downloadTargetPath = "";
		final ChangeActivity activity = ChangeActivity.this;
		
		/**
		 * The result code is not read; every caller just hides the sheet, whatever code it passes.
		 */
		public void dismissWithResult(int result)
		{
			if (actionSheet != null)
				actionSheet.hide();
		}

		@OnClick(R.id.iv_set_local_ring_close)
		public void onCloseClick(View v)
		{
			dismissWithResult(0);
		}

		/**
		 * Three outcomes, tested in order. A file still needed goes through the network checks. An
		 * existing file with a course already active asks before switching. Otherwise the file is
		 * read straight away.
		 */
		@OnClick(R.id.dlg_sure)
		public void onSureClick(View v)
		{
			if (needsDownload)
			{
				// With no network only a notice is shown and needsDownload stays true, so the user
				// can press confirm again later.
				if (!DeviceInfo.isNetworkAvailable(ChangeActivity.this))
				{
					showAcknowledgeDialog("温馨提示", getString(R.string.tv_tip_noNetDown));
				}
				else if (netWorkUtils.getNetWorkState() == NetWorkUtils.NetWorkState.MOBILE)//提示用户是否取消
				{
					// On mobile data the choice goes to ChangeDownloadResultListener, which
					// receives this holder, not the activity.
					showOkCancelDialog("温馨提示", getString(R.string.tv_tip_shoujiwangluo), new ChangeDownloadResultListener(this));
				}
				else
				{
					startDownload();
					// Both buttons stay disabled until onDownloadComplete or onDownloadEnded
					// enables them again.
					cancelButton.setEnabled(false);
					sureButton.setEnabled(false);	
				}
			}
			else if (hasCurrentCourse)//提示用户是否更新课程
			{
				if (actionSheet != null)
					actionSheet.hide();
				
				// ChangeCompleteListener also receives this holder rather than the activity.
				showOkCancelDialog("温馨提示", ""+getString(R.string.tv_tip_klechengClean), new ChangeCompleteListener(this));
			}
			else//提示用户读取课程内容
			{
				if (actionSheet != null)
					actionSheet.hide();

				// Same steps as showCourseInfoLoading, followed by a read of the stored file 700
				// ms later.
				showProgress(getString(R.string.tv_dukechengxinxi));
				scheduleCourseRead(downloadTargetPath);
			}
		}
		
		/**
		 * Private, so only code inside ChangeActivity creates holders, as showDownloadDialog does
		 * for each dialog.
		 */
		private DownloadDialog()
		{
			super();
		}

		public void onDownloadComplete()
		{
			// Clearing the flag makes the next confirm click take the switch-or-read branches of
			// onSureClick instead of downloading again.
			needsDownload = false;
			
			ChangeActivity.this.showLongCenterToast("该课程下载完成!");
			
			// The back key may close the sheet again; startDownload turned that off while the file
			// was loading.
			if (actionSheet != null)
				actionSheet.setKeyBackDismiss(true);

			cancelButton.setEnabled(true);
			sureButton.setEnabled(true);

			// These two lines go through dialogHolder, the latest holder, while the button lines
			// above use this holder's own fields.
			dialogHolder.tipText.setText(getString(R.string.tv_tip_klexuexi_sure));
			dialogHolder.progressBar.setVisibility(View.GONE);
		}
		
		public void onDownloadEnded(boolean networkConnected)
		{
			// networkConnected only decides whether the failure toast appears. Every other step
			// runs either way: the sheet is hidden, the buttons are enabled again and the dialog
			// goes back to its download prompt with the progress bar shown.
			if (networkConnected)
			{
				ChangeActivity.this.showLongCenterToast("下载失败，请重新尝试！");
			}
			
			if (actionSheet != null)
				actionSheet.hide();
			
			// Marked as still needed, so the next confirm click starts the download again.
			needsDownload = true;
			
			if (actionSheet != null)
				actionSheet.setKeyBackDismiss(true);

			cancelButton.setEnabled(true);
			sureButton.setEnabled(true);

			dialogHolder.tipText.setText(getString(R.string.tv_tip_kledowntishi));
			dialogHolder.progressBar.setVisibility(View.VISIBLE);
		}

		public void setProgressMax(int maxLen)
		{
			// Only the first total is kept, because showDownloadDialog resets the max to 0: a
			// first call with 5000 sets the max to 5000, and a later call with 6000 leaves it at
			// 5000.
			if (progressBar.getMax() == 0)
				progressBar.setMax(maxLen);
		}

		public void setProgress(int finishedLen)
		{
			progressBar.setProgress(finishedLen);
		}

		public void onFirstButtonClick(View v)
		{
			dismissWithResult(1);
		}

		public void onSecondButtonClick(View v)
		{
			dismissWithResult(2);
		}

		public void onThirdButtonClick(View v)
		{
			dismissWithResult(3);
		}
	}

	/**
	 * Replaced on every showDownloadDialog call, so it always points at the holder of the most
	 * recent dialog.
	 */
	DownloadDialog dialogHolder;
	
	private void showDownloadDialog(String kemuname)
	{
		// A fresh sheet and holder on each click, so state such as needsDownload never carries
		// over from a previous course.
		actionSheet = new ActionSheet(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_local_ring, null);
		dialogHolder = null;
		
		dialogHolder = new DownloadDialog();
		ViewUtils.inject(dialogHolder, view);
		
		dialogHolder.kemuNameText.setText(""+kemuname);
		
		// The file name is the text after the last slash: a URL ending in a/b/c.zip gives c.zip.
		// split drops trailing empty pieces, so a URL ending in a slash yields the segment before
		// that slash instead.
		String[] urlParts=selectedDownloadUrl.split("/");
		String fileName=urlParts[urlParts.length-1];
		
		boolean needsDownload;
		// A file already at this path counts as downloaded, so the dialog offers to study it
		// instead of downloading.
		if (FileUtils.fileExists(StoragePaths.wordDownloadPath + "/"+fileName))
		{
			needsDownload = false;
		}
		else
		{
			needsDownload = true;
		}
		
		dialogHolder.downloadTargetPath = StoragePaths.wordDownloadPath + "/"+fileName;
		dialogHolder.needsDownload = needsDownload;

		if (!needsDownload)//是否可以学习
		{
			dialogHolder.tipText.setText(getString(R.string.tv_tip_klexuexi_sure));
			dialogHolder.progressBar.setVisibility(View.GONE);
		}
		else//下载该课程
		{
			dialogHolder.tipText.setText(getString(R.string.tv_tip_kledowntishi));
			// A max of 0 lets setProgressMax accept the first total length it is given.
			dialogHolder.progressBar.setMax(0);
			dialogHolder.progressBar.setVisibility(View.VISIBLE);
		}

		actionSheet.showView(view);
	}

	private void showCourseInfoLoading()
	{
		// Hides the sheet and shows the reading-course progress message, the same first steps as
		// the last branch of onSureClick, but without scheduling the read.
		if (actionSheet != null)
			actionSheet.hide();

		showProgress(getString(R.string.tv_dukechengxinxi));
	}
	
	/**
	 * Message 1 is delivered after 700 ms through a new handler, which is created for each call
	 * with the course path.
	 */
	final void scheduleCourseRead(String coursePath)
	{
		new ChangePathHandler(this, coursePath).sendEmptyMessageDelayed(1, 700L);
	}
	
	//下载课程
	protected HttpUtils courseHttpUtils = new HttpUtils();
	/**
	 * Handle of the running download, if any. startDownload cancels the previous one before
	 * replacing it, and onDestroy cancels the last.
	 */
	protected HttpHandler downloadHandler;
	
	final void startDownload()
	{
		// Creates the target directory first, since the download writes straight into it.
		FileUtils.createDirectory(StoragePaths.wordDownloadPath);
		
		// The back key cannot dismiss the sheet while the download runs; onDownloadComplete and
		// onDownloadEnded turn it back on.
		if (actionSheet != null)
			actionSheet.setKeyBackDismiss(false);
		
		// Only one download at a time: any earlier handler is cancelled before a new one is
		// stored.
		if (downloadHandler != null)
		{
			downloadHandler.isPaused();
			downloadHandler.cancel();
		}

		if (courseHttpUtils == null)
			courseHttpUtils = new HttpUtils();
		
		// Socket read timeout of 15000 ms, that is 15 seconds, set again on every download start.
		courseHttpUtils.configSoTimeout(15000);
		
		// Recomputes the same file name as showDownloadDialog, so the file lands at that dialog's
		// downloadTargetPath as long as selectedDownloadUrl has not changed.
		String[] urlParts=selectedDownloadUrl.split("/");
		String fileName=urlParts[urlParts.length-1];
		
		// The two false arguments are xUtils's autoResume and autoRename, so a partial file is not
		// resumed and the target keeps the given name. The activity is passed to
		// ChangeDownloadCallback.
		downloadHandler = courseHttpUtils.download(selectedDownloadUrl, StoragePaths.wordDownloadPath + "/"+fileName, false, false, new ChangeDownloadCallback(this));
	}
}
