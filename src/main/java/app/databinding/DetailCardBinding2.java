/*
 * Gives callers direct, final references to a card layout's ten image views, six text views, five
 * relative layouts, three divider views and the card itself, plus a BeneficiaryActionHandler model
 * slot. The subclass passes every view into the constructor in one fixed order and implements
 * setViewModel. getViewModel returns whatever that setter stored, or null before it runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryActionHandler;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DetailCardBinding2 extends ViewDataBinding {

	public final CustomImageView imageOne;

	public final CustomImageView imageTwo;

	public final CustomImageView imageThree;

	public final CustomImageView imageFour;

	public final CustomImageView imageFive;

	public final CustomImageView imageSix;

	public final CustomImageView imageSeven;

	public final CustomImageView imageEight;

	public final CustomImageView imageNine;

	public final CustomImageView imageTen;

	public final CustomTextView textOne;

	public final CustomTextView textTwo;

	public final CustomTextView textThree;

	public final CustomTextView textFour;

	public final CustomTextView textFive;

	public final CustomTextView textSix;

	public final RelativeLayout layoutOne;

	public final RelativeLayout layoutTwo;

	public final CardView card;

	public final RelativeLayout layoutThree;

	public final View dividerOne;

	public final View dividerTwo;

	public final View dividerThree;

	public final RelativeLayout layoutFour;

	public final RelativeLayout layoutFive;

	/**
	 * Stays null until a subclass's setViewModel assigns it; getViewModel reads it directly.
	 */
	protected BeneficiaryActionHandler viewModel;

	/**
	 * Parameters are positional, and each one is assigned to the field of the same name. If a
	 * caller swaps two arguments of the same type, such as imageOne and imageTwo, it still
	 * compiles but wires the wrong view.
	 */
	protected DetailCardBinding2(Object _bindingComponent, View _root,
			int _localFieldCount, CustomImageView imageOne,
			CustomImageView imageTwo, CustomImageView imageThree,
			CustomImageView imageFour, CustomImageView imageFive,
			CustomImageView imageSix, CustomImageView imageSeven,
			CustomImageView imageEight, CustomImageView imageNine,
			CustomImageView imageTen, CustomTextView textOne,
			CustomTextView textTwo, CustomTextView textThree,
			CustomTextView textFour, CustomTextView textFive,
			CustomTextView textSix, RelativeLayout layoutOne,
			RelativeLayout layoutTwo, CardView card,
			RelativeLayout layoutThree, View dividerOne, View dividerTwo,
			View dividerThree, RelativeLayout layoutFour,
			RelativeLayout layoutFive) {
		// localFieldCount is handed to ViewDataBinding, which uses it to size its set of field
		// observers.
		super(_bindingComponent, _root, _localFieldCount);
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.imageSix = imageSix;
		this.imageSeven = imageSeven;
		this.imageEight = imageEight;
		this.imageNine = imageNine;
		this.imageTen = imageTen;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.textSix = textSix;
		this.layoutOne = layoutOne;
		this.layoutTwo = layoutTwo;
		this.card = card;
		this.layoutThree = layoutThree;
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
		this.layoutFour = layoutFour;
		this.layoutFive = layoutFive;
	}

	/**
	 * Implementations decide when the new model is applied to the views; this class only declares
	 * the contract and exposes the stored value.
	 */
	public abstract void setViewModel(BeneficiaryActionHandler viewModel);

	@Nullable
	public BeneficiaryActionHandler getViewModel() {
	    return viewModel;
	}
}
