/*
 * Binds each Danci into a row of ShengciWordActivity2's list, filling the title, symbol and shiyi
 * views from the word's getters.
 */
package com.galtetec.course;

import android.content.Context;

import com.galtetec.jdc.e.ListItemAdapter;
import com.galtetec.jdc.e.ViewHolder;
import com.galtetec.jdc.fragment.bean.Danci;

import java.util.List;

class ShengciWordAdapter extends ListItemAdapter<Danci> {
    final ShengciWordActivity2 activity;

            ShengciWordAdapter(ShengciWordActivity2 shengciWordActivity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        activity = shengciWordActivity;
    }

    @Override
    public void convert(int position, ViewHolder viewHolder, Danci danci) {
        // The "" prefix turns a null getter result into the text "null" rather than passing null
        // to setText.
        viewHolder.setText(R.id.example_row_tv_title, "" + danci.getWordName());
        viewHolder.setText(R.id.tv_re_yinpiao, "" + danci.getWordSymbol());
        viewHolder.setText(R.id.tv_re_shiyi, "" + danci.getShiyi());
    }
}
