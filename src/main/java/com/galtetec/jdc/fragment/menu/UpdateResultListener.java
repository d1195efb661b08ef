/*
 * Receives the user's answer to the update prompt shown by LeftDrawerFragment.onCheckUpdateClick
 * and compares it with "ok".
 */
package com.galtetec.jdc.fragment.menu;

import com.galtetec.jdc.fragment.share.ShareFragment;

class UpdateResultListener implements ShareFragment.OnResultListener {
    final LeftDrawerFragment fragment;

    UpdateResultListener(LeftDrawerFragment leftDrawerFragment) {
        fragment = leftDrawerFragment;
    }

    @Override
    public void onResult(String result) {
        if(result.equals("ok")){

        }else {
        }
    }
}
