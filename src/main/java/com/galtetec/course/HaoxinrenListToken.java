/*
 * Captures the generic type List<Haoxinren> so that Gson can deserialize a JSON array into that
 * list through getType().
 */
package com.galtetec.course;

import com.google.gson.reflect.TypeToken;
import com.galtetec.jdc.fragment.bean.Haoxinren;

import java.util.List;

class HaoxinrenListToken extends TypeToken<List<Haoxinren>> {
    final HaoxinrenActivity activity;

            HaoxinrenListToken(HaoxinrenActivity haoxinrenActivity) {
        activity = haoxinrenActivity;
    }
}
