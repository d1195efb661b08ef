/*
 * Click listener whose onClick is empty, so clicks on its view do nothing.
 */
package com.galtetec.course;

import android.view.View;

class LearnNoopClickListener implements View.OnClickListener {
    final LearnActivity activity;

            LearnNoopClickListener(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
