/*
 * Opens LearnOneActivity for a tapped word. It clears the sticky EventBus events, stores the
 * position, and posts the word from wordList as a sticky event tagged Shengci_Word_ONE.
 */
package com.galtetec.course;

import android.view.View;
import android.widget.AdapterView;

import org.simple.eventbus.EventBus;

class ShengciWordItemClickListener implements AdapterView.OnItemClickListener {
    final ShengciWordActivity2 activity;

            ShengciWordItemClickListener(ShengciWordActivity2 shengciWordActivity) {
        activity = shengciWordActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EventBus.getDefault().getStickyEvents().clear();
        activity.currentPosition = position;
        // position must be a valid index into wordList, or get throws before anything opens.
        EventBus.getDefault().postSticky(activity.wordList.get(activity.currentPosition), "Shengci_Word_ONE");
        activity.openActivity(LearnOneActivity.class);
    }
}
