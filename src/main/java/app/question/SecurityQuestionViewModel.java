/*
 * Drives a data-verification question screen. Depending on the question type, the user answers by
 * picking from a list, choosing a date, or typing text, and the answer text is held in
 * dateOrOptionText. onSubmitClick runs validateAnswer and then submitAnswer, which shows a loader,
 * sends a VerifyCustomerRequest and routes the outcome to handleSuccess or handleError; both of
 * these dismiss the loader. showAnswerDialog passes this object as the list's listener, so a
 * tapped answer comes back through onItemSelected.
 */
package app.question;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.ViewModelBinding;
import app.validation.InputValidator;
import app.verification.VerifyCustomerRequest;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.model.PossibleAnswerModel;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SecurityQuestionViewModel implements ItemSelectionListener {

	public ObservableField titleText = new ObservableField();
	public ObservableField questionText = new ObservableField();
	public ObservableField answerValue = new ObservableField();
	public ObservableField dateOrOptionText = new ObservableField();
	public ObservableField isDateField = new ObservableField();
	public ObservableField isOptionField = new ObservableField();
	public ObservableField isSelectType = new ObservableField();
	private BaseActivity activity;
	private String verificationType;
	private String identifier;
	private String mobile;
	private String countryCode;
	private String dataValue;
	private Dialog dialog;
	private List answerChoices = new ArrayList();
	private PossibleAnswerModel selectedAnswer;
	private AnswerListViewModel answerViewModel;
	private ViewModelBinding binding;
	private final DialogManager loader;

	/**
	 * The dataValue argument seeds answerValue, while the dataValue field receives dataField and
	 * is sent with the request; question becomes identifier. type must not be null, since
	 * equalsIgnoreCase is called on it.
	 */
	public SecurityQuestionViewModel(BaseActivity activity, String question, String type, ArrayList answerChoices,
	                                 String dataValue, String countryCode, String mobile, String dataField) {
		this.activity = activity;
		loader = new DialogManager(activity);
		questionText.set(activity.getString(R.string.hint_question));
		isDateField.set(false);
		isOptionField.set(false);
		titleText.set(activity.getString(R.string.title_data_verification));
		answerValue.set(dataValue);
		// Every branch sets isSelectType, so the unboxing casts in the handlers start out
		// non-null. The placeholder makes dateOrOptionText non-empty for select questions, so
		// validation depends on selectedAnswer instead.
		if (type.equalsIgnoreCase("select")) {
			isSelectType.set(true);
			dateOrOptionText.set("Select Answer");
		} else if (type.equalsIgnoreCase("date")) {
			isSelectType.set(false);
		} else {
			isSelectType.set(false);
		}
		this.verificationType = type;
		this.identifier = question;
		this.countryCode = countryCode;
		this.mobile = mobile;
		this.dataValue = dataField;
		this.answerChoices = answerChoices;
    }

    public void onSelectClick(View view){
	    if((boolean) isSelectType.get())   {
		    // The current answer text also serves as the dialog title: the placeholder at first,
		    // then the last chosen value.
		    showAnswerDialog((String) dateOrOptionText.get());
	    }
    }

    public void onDateClick(View view) {
	    if(!(boolean)isSelectType.get() ) {
		    if(verificationType.equalsIgnoreCase("date")) {
			    AppUtils.COMPANION.hideKeyboard(activity);
			    showDatePicker();
		    }
	    }
	}

    public void onSubmitClick(View view){
	    if (validateAnswer()){
		    submitAnswer();
	    }
    }

	private void showDatePicker() {
		// The picker opens on today's date.
		final Calendar calendar = Calendar.getInstance();
		DatePickerDialog.OnDateSetListener dateSet = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Calendar myCalendar = Calendar.getInstance();
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// DatePicker months are zero-based like Calendar.MONTH, so month passes through
				// unchanged. Fields are resolved only when getTime is called, so the order of
				// these set calls does not change the result.
				myCalendar.set(Calendar.MONTH, month);
				formatDate(myCalendar);
			}
		};

		DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSet, calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	private void formatDate(Calendar date) {
		String dateFormat = "dd/MM/yyyy";
		// Locale.US keeps the digits ASCII whatever the device locale; month index 0 with day 7
		// formats as 07/01/ followed by the year.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
		dateOrOptionText.set(sdf.format(date.getTime()));
	}

	private boolean validateAnswer() {
		boolean isValid = true;
		// An empty answer text fails validation with the same snackbar as an invalid answer.
		if (TextUtils.isEmpty((String) dateOrOptionText.get())) {
			AppUtils.COMPANION.hideKeyboard(activity);
			AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_answer_to_proceed));
			isValid = false;
		} else{
			// Select questions start with placeholder text, so this check, not the empty check,
			// catches a missing choice.
			if((boolean) isSelectType.get()) {
				if ( selectedAnswer == null) {
					AppUtils.COMPANION.hideKeyboard(activity);
					AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_answer_to_proceed));
					isValid = false;
				}
			}else if(verificationType.equalsIgnoreCase("date")) {
				if ( TextUtils.isEmpty((String) dateOrOptionText.get())) {
					AppUtils.COMPANION.hideKeyboard(activity);
					AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_answer_to_proceed));
					isValid = false;
				}
			} else {
				// Free-text answers must also consist of letters and spaces as judged by
				// InputValidator.isAlphaSpace.
				if ( TextUtils.isEmpty((String) dateOrOptionText.get()) || !InputValidator.isAlphaSpace((String) dateOrOptionText.get())) {
					AppUtils.COMPANION.hideKeyboard(activity);
					AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_enter_valid_answer_to_proceed));
					isValid = false;
				}
			}
		}
		return isValid;
	}


	private void submitAnswer() {
    	// Select questions send the chosen answer's option key, not the value shown on screen;
    	// other types send the text as displayed, with dates in dd/MM/yyyy.
    	String answer = (boolean)isSelectType.get() ? selectedAnswer.getOptionKey() : (String) dateOrOptionText.get();
		loader.showLoaderDialog(activity.getString(R.string.label_loading));
		VerifyCustomerRequest request = new VerifyCustomerRequest(answer, identifier, countryCode, mobile, dataValue);
		request.execute(new ApiClient.ResponseListener() {
			@Override
			public void onResponse(Object data, ResponseData responseData) {
				handleSuccess((JSONObject) data, responseData);
			}

			@Override
			public void onError(Object error) {
				handleError((ApiError) error);
			}
		});
    }

    private void handleSuccess(JSONObject data, ResponseData responseData){
	    loader.dismissDialogSafely();
	    if (data != null) {
		    if (responseData != null) {
			    // Only a non-null body with response id 200 moves on, opening
			    // SecurityQuestionActivity with isEmail set to true. Any other success leaves the
			    // user on this screen with no message.
			    if (responseData.getId().equalsIgnoreCase("200")) {
				    Intent intent = new Intent(activity, SecurityQuestionActivity.class);
				    Bundle bundle = new Bundle();
				    bundle.putBoolean("isEmail", true);
				    intent.putExtras(bundle);
				    activity.startActivity(intent);
			    }
		    }
	    }
    }

    private void handleError(ApiError error) {
	    loader.dismissDialogSafely();
	    AppUtils.COMPANION.hideKeyboard(activity);
	    // Message priority: no connection first, then the server's own message if it is non-empty,
	    // then a generic error.
	    if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
		    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
	    } else if (!TextUtils.isEmpty(error.getMessage())) {
		    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
	    } else {
		    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
	    }
    }


	public void showAnswerDialog(String title) {
		// A new dialog and list view model are built on every call and replace the previous ones
		// held in these fields.
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		answerViewModel = new AnswerListViewModel(activity, answerChoices, this, title);
		binding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.answer_dialog_layout, null, false);
		binding.setViewModel(answerViewModel);
		dialog.setContentView(binding.getRoot());
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		// The window's current attributes are copied first so its other settings are kept, while
		// the width is widened to the screen and the height fits the content.
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	@Override
	public void onItemSelected(Object item, String screenName) {
		// Items of any other type are ignored. A PossibleAnswerModel closes the dialog, is kept
		// for submitAnswer, and shows its option value as the answer text.
		if (item instanceof PossibleAnswerModel) {
			if (dialog != null)
				dialog.dismiss();
			selectedAnswer = (PossibleAnswerModel) item;
			dateOrOptionText.set(selectedAnswer.getOptionValue());
		}
	}
}
