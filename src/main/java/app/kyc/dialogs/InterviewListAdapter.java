/*
 * Maps each row's view-model class to the layout it inflates, so the data-binding base adapter can
 * build every interview step row from the list it is given.
 */
package app.kyc.dialogs;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DataBindingAdapter;

/**
 * The steps of the video KYC interview, one row each.
 */
public class InterviewListAdapter extends DataBindingAdapter {
    private final Map layoutMap = new HashMap();

    public InterviewListAdapter(List rows) {
        super(rows);
        layoutMap.put(InterviewQuestionViewModel.class, R.layout.row_video_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
