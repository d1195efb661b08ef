/*
 * Opens LearnOneActivity for a tapped word. It clears the sticky EventBus events, records the row
 * position, and posts that Danci as a sticky event tagged Cuoci_Word_ONE for the next screen.
 */
package com.galtetec.course;

import android.view.View;
import android.widget.AdapterView;

import org.simple.eventbus.EventBus;

class CuociWordItemClickListener implements AdapterView.OnItemClickListener {
    final CuociWordActivity activity;

            CuociWordItemClickListener(CuociWordActivity cuociWordActivity) {
        activity = cuociWordActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // This clears sticky events under every tag, so afterwards only the word posted below
        // remains sticky.
        EventBus.getDefault().getStickyEvents().clear();
        activity.currentPosition = position;
        // currentPosition must be within danciList, or get throws.
        EventBus.getDefault().postSticky(activity.danciList.get(activity.currentPosition), "Cuoci_Word_ONE");
        activity.openActivity(LearnOneActivity.class);
    }
}
