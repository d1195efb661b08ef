/*
 * Renders each Haoxinren as a row: the name alone, then the money, way and time, each after its
 * fixed label.
 */
package com.galtetec.course;

import android.content.Context;

import com.galtetec.jdc.e.ListItemAdapter;
import com.galtetec.jdc.e.ViewHolder;
import com.galtetec.jdc.fragment.bean.Haoxinren;

import java.util.List;

class HaoxinrenAdapter extends ListItemAdapter<Haoxinren> {
    final HaoxinrenActivity activity;

            HaoxinrenAdapter(HaoxinrenActivity haoxinrenActivity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        activity = haoxinrenActivity;
    }

    @Override
    public void convert(int position, ViewHolder viewHolder, Haoxinren haoxinren) {
        viewHolder.setText(R.id.tv_haoxinren_name, "" + haoxinren.getName());
        // Each value is concatenated as-is onto its label, so a null value shows as "null".
        viewHolder.setText(R.id.tv_haoxinren_money, "转账金额：￥" + haoxinren.getMoney());
        viewHolder.setText(R.id.tv_haoxinren_way, "转账方式：" + haoxinren.getWay());
        viewHolder.setText(R.id.tv_haoxinren_time, "时间：" + haoxinren.getTime());
    }
}
