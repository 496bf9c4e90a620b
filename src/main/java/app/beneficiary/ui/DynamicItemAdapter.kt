/*
 * Renders a list of DynamicItem form fields in a RecyclerView, picking one of six row layouts from
 * each item's itemType: spinner, plain text, radio list, text with confirmation, help note, and a
 * card number split into four segments with a retyped copy. Binding fills each row from the item's
 * addBeneFieldModel. The text rows attach watcher classes that write edits back into that model's
 * defaultValue, so the item list itself holds what the user entered. Option choices and some
 * spinner taps go out through DynamicItemClickListener. Taps on field containers call back into
 * QuickAddBeneficiaryActivity with the item's group position. Watchers are kept on the holders so
 * each rebind removes the previous one before adding its own.
 */
package app.beneficiary.ui

import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SpinnerDialog
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.DialogObject
import com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryActivity
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

/**
 * The list is only read by index here; what changes is each item's addBeneFieldModel, through the
 * watchers and the radio handler. Per RecyclerView rules, the owner must notify the adapter after
 * changing the list's size or order.
 */
class DynamicItemAdapter(
    private val activity: QuickAddBeneficiaryActivity,
    private val items: List<DynamicItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * position is the option index for radio choices, the dialog index for spinner picks, and the
     * adapter position for section ADDBENE_SECTION_1 spinner taps, which pass a null option.
     */
    interface DynamicItemClickListener {
        fun onItemClick(position: Int, item: DynamicItem,addBeneOptionsModel: AddBeneOptionsModel?, groupPosition:Int)
    }

    /**
     * Set through setOnItemClickListener. While it is null, radio toggles still change the option
     * flag, but no choice or tap is forwarded.
     */
    private var itemClickListener: DynamicItemClickListener? = null

    /**
     * Public so the owner can set it directly. PlainTextWatcher calls it after each filtered edit
     * of a text field that has validation rules.
     */
    var valueChangedListener: OnValueChangedListener? = null

    fun setOnItemClickListener(listener: DynamicItemClickListener) {
        itemClickListener = listener
    }

    /**
     * DynamicItem.itemType must hold one of these codes, because getItemViewType returns it
     * unchanged and onCreateViewHolder throws for any other value.
     */
    companion object {
        private const val TYPE_SPINNER = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_RADIO = 2
        private const val TYPE_TEXT_CONFIRM = 3
        private const val TYPE_TEXT_NOTE = 4
        private const val TYPE_TEXT_VISA_CARD_NUMBER = 5
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    /**
     * RecyclerView reuses a holder across positions of the same type. This is why onBindViewHolder
     * resets input types, spinner text, listeners and visibility that an earlier bind may have
     * changed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SPINNER -> SpinnerViewHolder(inflater.inflate(R.layout.item_dynamic_spinner, parent, false))
            TYPE_TEXT -> TextViewHolder(inflater.inflate(R.layout.item_dynamic_text, parent, false))
            TYPE_RADIO -> RadioViewHolder(inflater.inflate(R.layout.item_dynamic_radio_recycler, parent, false))
            TYPE_TEXT_CONFIRM -> TextConfirmViewHolder(inflater.inflate(R.layout.item_dynamic_text_confirm, parent, false))
            TYPE_TEXT_NOTE -> NoteViewHolder(inflater.inflate(R.layout.item_dynamic_help_text, parent, false))
            TYPE_TEXT_VISA_CARD_NUMBER -> VisaCardViewHolder(inflater.inflate(R.layout.item_dynamic_visa_card, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType returned this same itemType when the holder
        // was created.
        val item = items[position]
        when (item.itemType) {
            TYPE_TEXT -> {
                val textHolder = holder as TextViewHolder
                // A null required counts as optional. For a label Account, the row shows Account
                // followed by a space and the optional string.
                if(item.addBeneFieldModel?.required == true) {
                    textHolder.label.text = item.addBeneFieldModel?.label
                }else{
                    textHolder.label.text = item.addBeneFieldModel?.label +" "+activity.getString(R.string.optional)
                }

                // The watcher of the previous bind is removed first, so restoring this item's value
                // does not write it into the item that the holder showed before.
                textHolder.editText.removeTextChangedListener(textHolder.watcher)
                // A null defaultValue or value sets empty text, so a recycled holder does not show
                // the previous item's text.
                textHolder.editText.setText(item.addBeneFieldModel?.defaultValue?.value)
                textHolder.editText.setSelection(textHolder.editText.length())

                // Shown again on every bind, because clearTextField hides it on tap and the holder
                // may have been reused.
                textHolder.container.visibility = View.VISIBLE
                // A null editable disables the field and greys both the text and the label.
                textHolder.editText.isEnabled= item.addBeneFieldModel?.editable == true
                if(item.addBeneFieldModel?.editable == true ) {
                    textHolder.editText.setTextColor( activity.getColor( R.color.black))
                    textHolder.label.setTextColor( activity.getColor( R.color.black))
                }
                else{
                    textHolder.editText.setTextColor( activity.getColor( R.color.grey))
                    textHolder.label.setTextColor( activity.getColor( R.color.grey))
                }
                // The tap handler captures this bind's item, so rebinding the holder replaces it
                // with one for the new item.
                textHolder.container.setOnClickListener{
                    clearTextField( textHolder, item,it )
                }
                // Only the first validation rule sets the keyboard. NUMBERS_ONLY gives a number
                // pad; other keys get the layout's text input type back, which a recycled holder
                // may have lost.
                textHolder.editText.inputType = InputType.TYPE_CLASS_TEXT
                if (item.addBeneFieldModel?.validationRegex?.isNotEmpty() == true) {
                    if(item.addBeneFieldModel?.validationRegex!![0].key == "NUMBERS_ONLY") {
                        textHolder.editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }

                // Added only after setText, so restoring the value does not run the watcher. The
                // watcher captures this bind's position for valueChangedListener.
                textHolder.editText.addTextChangedListener(
                    PlainTextWatcher( item, textHolder, this ,position).also { textHolder.watcher = it }
                )
            }

            TYPE_RADIO -> {
                val radioHolder = holder as RadioViewHolder
                radioHolder.labelView.text = item.addBeneFieldModel?.label
                val defaultOption = item.addBeneFieldModel?.defaultValue
                // Radio items must have options; the !! throws when they are null.
                val options =  item.addBeneFieldModel?.options!!
                // -1 means no option starts selected. If several options share the default's id,
                // the last one wins, because the loop does not stop early.
                var selectedPosition = -1
                defaultOption?.let {
                    options.forEachIndexed{ index, option ->
                        if(defaultOption.id == option.id){
                            selectedPosition = index
                        }
                    }
                }
                // A new inner adapter is built on each bind, so the starting selection comes from
                // defaultValue every time.
                val radioAdapter = RadioOptionsAdapter( options,selectedPosition )
                radioAdapter.setOnSelectionChangedListener(object : RadioOptionsAdapter.OnSelectionChangedListener{
                    // Toggles only the tapped option's isSelected in place and leaves the other
                    // flags as they are. It then reports the option index and the item's group
                    // position before redrawing the list.
                    override fun onSelectionChanged(fieldPosition: Int, optionFieldList: List<AddBeneOptionsModel>) {
                        val option = optionFieldList[fieldPosition]
                        option.isSelected = !option.isSelected
                        itemClickListener?.onItemClick(fieldPosition, item, option,item.groupPosition)
                        radioAdapter.notifyDataSetChanged()
                    }
                })
                radioHolder.recyclerView.adapter = radioAdapter
                // A new LinearLayoutManager each bind replaces the one set by the holder's
                // previous item.
                radioHolder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            }

            TYPE_SPINNER -> {
                val spinnerHolder = holder as SpinnerViewHolder
                spinnerHolder.label.text = item.addBeneFieldModel?.label
                // A new dialog is built on every bind, titled with the field label and given the
                // field's searchPlaceholder. Its listener sends a pick to onDialogItemSelected for
                // this bind's item.
                val pairs = SpinnerDialog(activity, item.addBeneFieldModel?.label, activity.resources.getString(R.string.btn_close),item.addBeneFieldModel?.searchPlaceholder)
                pairs.setCancelable(true)
                pairs.setSearchFocus(false)
                pairs.setListener{ dialog, pos, name ->
                    onDialogItemSelected(item, dialog, pos, name)
                }
                // Only a case-sensitive match of the placeholder to Country shows the flag and
                // drops the input background. A null placeholder compares false.
                if(item.addBeneFieldModel?.placeholder.equals("Country")) {
                    // The image address is built from the activity's currencyShortCode. With no
                    // code, the flag is cleared instead of loaded.
                    val url = if(activity.currencyShortCode!=null ) {
                        "https://cdn.remittance.example/onlinewebapp/dist/" + activity.currencyShortCode + ".jpg"
                    }else{
                        null
                    }
                    loadImage( spinnerHolder.flagView,url )
                    spinnerHolder.layout.background = null
                }
                else{
                    // Restores the input background, which a holder reused from a Country row
                    // would have lost.
                    spinnerHolder.layout.background = activity.getDrawable(R.drawable.background_add_bene_input)
                }
                // Spinner text is the default's name; without a default it is cleared, so a
                // recycled holder does not show another field's choice.
                if (item.addBeneFieldModel?.defaultValue !=null){
                    spinnerHolder.spinnerText.text=item.addBeneFieldModel?.defaultValue?.name
                }
                else{
                    spinnerHolder.spinnerText.text = null
                }

                // Non-editable spinners hide the arrow and drop the click listener that a recycled
                // holder may still have from an editable spinner.
                if( item.addBeneFieldModel?.editable == true ) {
                    spinnerHolder.downView.visibility=View.VISIBLE
                    spinnerHolder.clickView.setOnClickListener {
                        // The click captures the position from bind time and passes it to
                        // onSpinnerClick.
                        onSpinnerClick(item, pairs, position, it)
                    }
                }
                else{
                    spinnerHolder.downView.visibility=View.GONE
                    spinnerHolder.clickView.setOnClickListener(null)
                }
            }

            TYPE_TEXT_CONFIRM -> {
                val confirmHolder = holder as TextConfirmViewHolder
                // Both labels are set on every bind; the field text is restored further down, only
                // when a default value exists.
                confirmHolder.label.text = item.addBeneFieldModel?.label
                confirmHolder.confirmLabel.text = item.addBeneFieldModel?.labelConfirm
                // Only NUMBERS_ONLY and INPUT_ALPHANUMERIC_CASE change the keyboard. The second
                // also forces capitals in both fields. Other keys get the layout's text input
                // type back, which a recycled holder may have lost.
                confirmHolder.editText.inputType = InputType.TYPE_CLASS_TEXT
                confirmHolder.confirmEditText.inputType = InputType.TYPE_CLASS_TEXT
                if (item.addBeneFieldModel?.validationRegex?.isNotEmpty() == true) {
                    when(item.addBeneFieldModel?.validationRegex!![0].key  )  {
                        "NUMBERS_ONLY" -> {
                            confirmHolder.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            confirmHolder.confirmEditText.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        "INPUT_ALPHANUMERIC_CASE" -> {
                            // The main field uses the text password variation, which masks its
                            // characters, while the confirmation field stays readable.
                            confirmHolder.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            confirmHolder.confirmEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        }
                    }
                }
                // Watchers are attached before the default is written, in place of those of the
                // previous bind. When validation rules exist, the setText calls below run them and
                // replace defaultValue with one built from the field contents.
                confirmHolder.editText.removeTextChangedListener(confirmHolder.watcher)
                confirmHolder.editText.addTextChangedListener(
                    ConfirmTextWatcher(item, confirmHolder).also { confirmHolder.watcher = it }
                )
                confirmHolder.confirmEditText.removeTextChangedListener(confirmHolder.confirmWatcher)
                confirmHolder.confirmEditText.addTextChangedListener(
                    ConfirmFieldWatcher(item, confirmHolder).also { confirmHolder.confirmWatcher = it }
                )
                // data is read before the first setText, so both fields receive the original value
                // even after the watchers have replaced defaultValue.
                item.addBeneFieldModel?.defaultValue?.let { data->
                    confirmHolder.editText.setText(data.value)
                    // This setText runs ConfirmFieldWatcher, whose comparison value is the main
                    // field as just restored.
                    confirmHolder.confirmEditText.setText(data.value)
                    confirmHolder.editText.setSelection(confirmHolder.editText.length())
                    confirmHolder.confirmEditText.setSelection(confirmHolder.confirmEditText.length())
                    // Both containers are shown again, undoing any hide from an earlier tap;
                    // without a default value they keep their current visibility.
                    confirmHolder.editContainer.visibility = View.VISIBLE
                    confirmHolder.confirmContainer.visibility = View.VISIBLE
                }

                // Each container tap hides that container, focuses its field and informs the
                // activity; see clearConfirmField and clearConfirmTextField.
                confirmHolder.editContainer.setOnClickListener{
                    clearConfirmField( confirmHolder, item,position,it )
                }

                confirmHolder.confirmContainer.setOnClickListener{
                    clearConfirmTextField( confirmHolder, item,position,it )
                }
            }

            TYPE_TEXT_NOTE -> {
                val noteHolder = holder as NoteViewHolder
                // Help note rows show helpText only and take no input.
                noteHolder.noteText.text = item.helpText
            }

            TYPE_TEXT_VISA_CARD_NUMBER ->{
                val visaHolder = holder as VisaCardViewHolder
                visaHolder.label.text = item.addBeneFieldModel?.label
                // Each of the eight containers gets a tap handler that hides it, focuses its own
                // segment and informs the activity with this bind's position.
                visaHolder.cardContainer1.setOnClickListener{
                    clearCardSegment1( visaHolder, item,position,it )
                }
                visaHolder.cardContainer2.setOnClickListener{
                    clearCardSegment2( visaHolder, item,position,it )
                }
                visaHolder.cardContainer3.setOnClickListener{
                    clearCardSegment3( visaHolder, item,position,it )
                }
                visaHolder.cardContainer4.setOnClickListener{
                    clearCardSegment4( visaHolder, item,position,it )
                }

                visaHolder.retypeContainer1.setOnClickListener{
                    clearRetypeSegment1( visaHolder, item,position,it )
                }
                visaHolder.retypeContainer2.setOnClickListener{
                    clearRetypeSegment2( visaHolder, item,position,it )
                }
                visaHolder.retypeContainer3.setOnClickListener{
                    clearRetypeSegment3( visaHolder, item,position,it )
                }
                visaHolder.retypeContainer4.setOnClickListener{
                    clearRetypeSegment4( visaHolder, item,position,it )
                }
                // Each segment watcher rebuilds both full numbers from all eight fields, so edits
                // in any order leave defaultValue current. Each replaces the watcher of the
                // previous bind.
                visaHolder.cardEditText1.removeTextChangedListener(visaHolder.cardWatcher1)
                visaHolder.cardEditText1.addTextChangedListener(
                    CardSegment1Watcher(visaHolder, item).also { visaHolder.cardWatcher1 = it }
                )
                visaHolder.cardEditText2.removeTextChangedListener(visaHolder.cardWatcher2)
                visaHolder.cardEditText2.addTextChangedListener(
                    CardSegment2Watcher(visaHolder, item).also { visaHolder.cardWatcher2 = it }
                )
                visaHolder.cardEditText3.removeTextChangedListener(visaHolder.cardWatcher3)
                visaHolder.cardEditText3.addTextChangedListener(
                    CardSegment3Watcher(visaHolder, item).also { visaHolder.cardWatcher3 = it }
                )
                visaHolder.cardEditText4.removeTextChangedListener(visaHolder.cardWatcher4)
                visaHolder.cardEditText4.addTextChangedListener(
                    CardSegment4Watcher(visaHolder, item).also { visaHolder.cardWatcher4 = it }
                )
                visaHolder.retypeEditText1.removeTextChangedListener(visaHolder.retypeWatcher1)
                visaHolder.retypeEditText1.addTextChangedListener(
                    RetypeSegment1Watcher(visaHolder, item).also { visaHolder.retypeWatcher1 = it }
                )
                visaHolder.retypeEditText2.removeTextChangedListener(visaHolder.retypeWatcher2)
                visaHolder.retypeEditText2.addTextChangedListener(
                    RetypeSegment2Watcher(visaHolder, item).also { visaHolder.retypeWatcher2 = it }
                )
                visaHolder.retypeEditText3.removeTextChangedListener(visaHolder.retypeWatcher3)
                visaHolder.retypeEditText3.addTextChangedListener(
                    RetypeSegment3Watcher(visaHolder, item).also { visaHolder.retypeWatcher3 = it }
                )
                visaHolder.retypeEditText4.removeTextChangedListener(visaHolder.retypeWatcher4)
                visaHolder.retypeEditText4.addTextChangedListener(
                    RetypeSegment4Watcher(visaHolder, item).also { visaHolder.retypeWatcher4 = it }
                )
                // The watchers are already attached, so each four-character setText below enables
                // and focuses the next segment. Restoring a 16-character number therefore ends
                // with focus on the fourth retype segment, and the last watcher stores all eight
                // fields.
                item.addBeneFieldModel?.defaultValue?.let{ data->
                    val cardNumber = data.value
                    val cardNumberChars = StringBuilder(cardNumber)
                    val length = cardNumber!!.length
                    var pos = 0
                    // Segments are restored only for exactly 16 characters, as 0–4, 4–8, 8–12 and
                    // 12–16. For example, 1111222233334444 fills 1111, 2222, 3333 and 4444 in both
                    // rows.
                    if (length == 16) {
                        pos = 0
                        visaHolder.cardEditText1.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.cardEditText2.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.cardEditText3.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.cardEditText4.setText(cardNumberChars.substring(pos, length))

                        pos = 0
                        visaHolder.retypeEditText1.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.retypeEditText2.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.retypeEditText3.setText(cardNumberChars.substring(pos, pos + 4))
                        pos += 4
                        visaHolder.retypeEditText4.setText(cardNumberChars.substring(pos, length))
                    }
                    // Only the four card containers are shown again; the retype containers keep
                    // whatever visibility they had.
                    visaHolder.cardContainer1.visibility = View.VISIBLE
                    visaHolder.cardContainer2.visibility = View.VISIBLE
                    visaHolder.cardContainer3.visibility = View.VISIBLE
                    visaHolder.cardContainer4.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles a tap on the confirmation container. It hides the container, focuses the
     * confirmation field with the cursor at its end, and passes the item's group position and this
     * row's position to the activity. Only a later bind with a default value shows the container
     * again.
     */
    private fun clearConfirmTextField(confirmHolder: TextConfirmViewHolder, item: DynamicItem, position: Int,it:View) {
        confirmHolder.confirmContainer.visibility = View.GONE
        confirmHolder.confirmEditText.requestFocus()
        confirmHolder.confirmEditText.setSelection(confirmHolder.confirmEditText.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition,position)
    }

    /**
     * Same as clearConfirmTextField, but for the main field's container and edit text.
     */
    private fun clearConfirmField(confirmHolder: TextConfirmViewHolder, item: DynamicItem,  position: Int, it:View) {
        confirmHolder.editContainer.visibility = View.GONE
        confirmHolder.editText.requestFocus()
        confirmHolder.editText.setSelection(confirmHolder.editText.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition,position)
    }

    /**
     * Hides the text container and focuses its field with the cursor at the end. Unlike the other
     * tap handlers, it passes only the group position to the activity, through
     * removeItemFromListFromSelectedPosition.
     */
    private fun clearTextField(textHolder: TextViewHolder, item: DynamicItem, it: View?) {
        textHolder.container.visibility = View.GONE
        textHolder.editText.requestFocus()
        textHolder.editText.setSelection(textHolder.editText.length())
        activity.removeItemFromListFromSelectedPosition(item.groupPosition)
    }

    /**
     * Section ADDBENE_SECTION_1 spinners forward the tap with the adapter position and a null
     * option and open no dialog. Other spinners open the dialog with every option whose name is
     * neither null nor empty, in their original order.
     */
    private fun onSpinnerClick(item: DynamicItem,pairs: SpinnerDialog,position: Int,it: View) {
        if( item.addBeneFieldModel?.section == "ADDBENE_SECTION_1") {
            itemClickListener?.onItemClick(position, item, null,item.groupPosition)
        }
        else{
            var list:ArrayList<DialogObject>? = null
            val data = item.addBeneFieldModel?.options
            if(data!=null) {
                list = ArrayList<DialogObject>()
                for (option in data) {
                    if(!option.name.isNullOrEmpty()) {
                        list.add(option)
                    }
                }
            }
            // showSpinner needs a list, so spinner items outside section ADDBENE_SECTION_1 must
            // have options. The list can still be empty if no option has a name.
            pairs.showSpinner(list!!)
        }
    }

    /**
     * The cast holds because onSpinnerClick fills the dialog only from AddBeneOptionsModel
     * options. SpinnerDialog.showSpinner passes no name (null).
     */
    private fun onDialogItemSelected(item: DynamicItem, dialog: DialogObject?, pos: Int, name: String?) {
        itemClickListener?.onItemClick(pos, item, dialog as AddBeneOptionsModel,item.groupPosition)
    }

    /**
     * Card segment tap handler, matched by the three below it. Each one hides its own container,
     * focuses its segment with the cursor at the end, and passes the item's group position and
     * this row's position to the activity. A later bind with a default value shows the card
     * containers again.
     */
    private fun clearCardSegment4(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.cardContainer4.visibility = View.GONE
        visaHolder.cardEditText4.requestFocus()
        visaHolder.cardEditText4.setSelection(visaHolder.cardEditText4.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearCardSegment3(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.cardContainer3.visibility = View.GONE
        visaHolder.cardEditText3.requestFocus()
        visaHolder.cardEditText3.setSelection(visaHolder.cardEditText3.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearCardSegment2(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.cardContainer2.visibility = View.GONE
        visaHolder.cardEditText2.requestFocus()
        visaHolder.cardEditText2.setSelection(visaHolder.cardEditText2.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearCardSegment1(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.cardContainer1.visibility = View.GONE
        visaHolder.cardEditText1.requestFocus()
        visaHolder.cardEditText1.setSelection(visaHolder.cardEditText1.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    /**
     * The retype handlers do the same for the retype row, but no path in onBindViewHolder makes
     * their containers visible again.
     */
    private fun clearRetypeSegment4(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.retypeContainer4.visibility = View.GONE
        visaHolder.retypeEditText4.requestFocus()
        visaHolder.retypeEditText4.setSelection(visaHolder.retypeEditText4.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearRetypeSegment3(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.retypeContainer3.visibility = View.GONE
        visaHolder.retypeEditText3.requestFocus()
        visaHolder.retypeEditText3.setSelection(visaHolder.retypeEditText3.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearRetypeSegment2(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.retypeContainer2.visibility = View.GONE
        visaHolder.retypeEditText2.requestFocus()
        visaHolder.retypeEditText2.setSelection(visaHolder.retypeEditText2.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    private fun clearRetypeSegment1(visaHolder: VisaCardViewHolder, item: DynamicItem, position: Int,view: View) {
        visaHolder.retypeContainer1.visibility = View.GONE
        visaHolder.retypeEditText1.requestFocus()
        visaHolder.retypeEditText1.setSelection(visaHolder.retypeEditText1.length())
        activity.removeNextAndCurrentItemFromSelectedPosition(item.groupPosition, position)
    }

    /**
     * A null URL clears the flag, so a recycled holder does not keep another row's image.
     */
    private fun loadImage(view: ImageView, url: String?) {
        if( url == null ){
            view.setImageDrawable(null)
            return
        }
        Picasso
            .with(view.context)
            .load( url )
            .memoryPolicy(MemoryPolicy.NO_STORE)
            // Picasso holds a target only weakly, so the view's tag keeps it until the load ends.
            .into(PicassoImageTarget(view).also { view.tag = it })
    }

    /**
     * clickView takes the tap, downView is the arrow hidden for non-editable fields, and layout
     * carries the input background that Country rows drop.
     */
    inner class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clickView: View =  itemView.findViewById(R.id.view_spinner_click)
        val label: TextView = itemView.findViewById(R.id.text_view_label)
        val spinnerText: TextView = itemView.findViewById(R.id.spinner_text)
        val flagView: ImageView = itemView.findViewById(R.id.img_country_flag)
        val layout : ConstraintLayout = itemView.findViewById(R.id.layout_main)
        val downView:ImageView = itemView.findViewById(R.id.img_down)
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.text_view_label)
        val editText: EditText = itemView.findViewById(R.id.edit_text)
        val container : View = itemView.findViewById(R.id.view_edit_text)
        /**
         * The PlainTextWatcher added at the last bind, kept so the next bind can remove it before
         * adding a new one.
         */
        var watcher: TextWatcher? = null
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_radio)
        val labelView: TextView = itemView.findViewById(R.id.text_view_radio_label)
    }

    inner class TextConfirmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.text_view_label)
        val editText: EditText = itemView.findViewById(R.id.edit_text)
        val confirmLabel: TextView = itemView.findViewById(R.id.text_view_label_confirm)
        val confirmEditText: EditText = itemView.findViewById(R.id.edit_text_confirm)
        val editContainer : View = itemView.findViewById(R.id.view_edit_text)
        val confirmContainer: View  = itemView.findViewById(R.id.view_edit_text_confirm)
        /**
         * Belongs to editText; confirmWatcher belongs to confirmEditText. Each is replaced on
         * rebind.
         */
        var watcher: TextWatcher? = null
        var confirmWatcher: TextWatcher? = null
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noteText: TextView = itemView.findViewById(R.id.text_view_note_add_bene)
    }

    /**
     * Holds four card-number segments and four retype segments, each with a tappable container.
     * The segment watchers read all eight fields through this holder.
     */
    inner class VisaCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.text_view_label)
        val cardEditText1: EditText = itemView.findViewById(R.id.edit_card_number_1)
        val cardEditText2: EditText = itemView.findViewById(R.id.edit_card_number_2)
        val cardEditText3: EditText = itemView.findViewById(R.id.edit_card_number_3)
        val cardEditText4: EditText = itemView.findViewById(R.id.edit_card_number_4)
        val cardContainer1 :View = itemView.findViewById(R.id.view_edit_card_number_1)
        val cardContainer2 :View = itemView.findViewById(R.id.view_edit_card_number_2)
        val cardContainer3 :View = itemView.findViewById(R.id.view_edit_card_number_3)
        val cardContainer4 :View = itemView.findViewById(R.id.view_edit_card_number_4)
        val retypeEditText1: EditText = itemView.findViewById(R.id.edit_retype_card_number_1)
        val retypeEditText2: EditText = itemView.findViewById(R.id.edit_retype_card_number_2)
        val retypeEditText3: EditText = itemView.findViewById(R.id.edit_retype_card_number_3)
        val retypeEditText4: EditText = itemView.findViewById(R.id.edit_retype_card_number_4)
        val retypeContainer1: View = itemView.findViewById(R.id.view_edit_retype_card_number_1)
        val retypeContainer2: View = itemView.findViewById(R.id.view_edit_retype_card_number_2)
        val retypeContainer3: View = itemView.findViewById(R.id.view_edit_retype_card_number_3)
        val retypeContainer4: View = itemView.findViewById(R.id.view_edit_retype_card_number_4)
        /**
         * The watchers from the last bind, one per segment field, removed before new ones are
         * added.
         */
        var cardWatcher1: TextWatcher? = null
        var cardWatcher2: TextWatcher? = null
        var cardWatcher3: TextWatcher? = null
        var cardWatcher4: TextWatcher? = null
        var retypeWatcher1: TextWatcher? = null
        var retypeWatcher2: TextWatcher? = null
        var retypeWatcher3: TextWatcher? = null
        var retypeWatcher4: TextWatcher? = null

    }

    /**
     * defaultValue is the model just stored on the item. position is the adapter position captured
     * when the field was bound.
     */
    interface OnValueChangedListener {
        fun onValueChanged(position: Int, item: DynamicItem, defaultValue: AddBenePushValueFieldsModel)
    }

}
