package app.pager;

/**
 * Model the artwork pager dialog is bound to. The dialog's binding stores it and reads none of
 * its values: the pages are put into the pager by the code that opens the dialog.
 */
public class PagerViewModel {
}
