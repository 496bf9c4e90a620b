/*
 * Adapter over a list of AccountViewModel rows, all drawn with the one document row layout.
 */
package app.documents;

import com.evvato.amxremit.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.account.AccountViewModel;
import app.adapter.DataBindingAdapter;

/**
 * The requested documents, one row each (AccountViewModel: name, state icon and upload action).
 */
public class DocumentListAdapter extends DataBindingAdapter {

    public DocumentListAdapter(List<AccountViewModel> rows) {
        super(rows);
    }

    @Override
    public Map getLayoutMap() {
        // The single mapping ties the row class to its layout, and getItemViewType returns that
        // same layout id, so the two stay consistent.
        return Collections.singletonMap(AccountViewModel.class, R.layout.row_document_list_item);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a document row; AccountViewModel is not one of the app's ViewModel types.
        return R.layout.row_document_list_item;
    }
}
