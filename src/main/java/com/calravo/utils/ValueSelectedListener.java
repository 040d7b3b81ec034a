package com.calravo.utils;

import com.calravo.domain.network.response.FormModel;

public interface ValueSelectedListener {
    /**
     * Receives the FormModel the user picked together with the sortAsc flag.
     */
    void onValueSelected(FormModel data, boolean sortAsc);
}
