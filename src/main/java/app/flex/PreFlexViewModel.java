/*
 * Drives a dynamic form whose fields come from a list of MetaModel definitions and whose price
 * details come from a PackagesRequest to the server. The constructor builds a FormFieldBuilder
 * from that list and may send an early request. Form callbacks then serialize the form's
 * flexFields with ViewBindings.loadJsonPrimary and send them again. A successful reply can replace
 * the shared field list with requiredFlexFields, rebuild the form, and store fcAmount and
 * packageDescription, which the fetch-amount path later hands to PreFlexAmountListener. Submit and
 * fetch-amount show a loader while their request runs and report results to that listener.
 */
package app.flex;

import android.view.View;

import androidx.databinding.ObservableField;

import app.binding2.ViewBindings;
import app.common.AppUtils;
import app.common.DialogManager;
import app.datepicker.FormFieldBuilder;
import app.remittance.request.PackagesRequest;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.PreFlexAmountListener;
import com.evvato.amxremit.interfaces.PreFlexListener;
import com.evvato.amxremit.model.MetaModel;
import com.evvato.amxremit.model.PossibleValuesModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the PreFlexListener given to every FormFieldBuilder it creates, and each of its three
 * listener callbacks sends the current form values again.
 */
public class PreFlexViewModel implements PreFlexListener {


  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<BaseActivity> activityHolder = new ObservableField<>();
  public final ObservableField<String> hintText = new ObservableField<>();
  /**
   * Starts false, but the constructor enables it on every path; onAmountTextWatcher clears it, and
   * a handled reply carrying fcAmount sets it again.
   */
  public final ObservableField<Boolean> proceedEnabled = new ObservableField<>(false);
  /**
   * Republished each time createFlexModel builds a new form, so bound views get the rebuilt one.
   */
  public final ObservableField<FormFieldBuilder> flexModelHolder = new ObservableField<>();


private BaseActivity activity;
private String serviceName;
/**
 * Raw list of MetaModel, cast at each loop. It is the list object the caller passed in, and
 * fetchFlexFields clears and refills it in place, so the caller sees the server's field set too.
 */
private ArrayList metaModels ;
private PreFlexAmountListener amountListener ;

  /**
   * Replaced rather than edited by createFlexModel, so each request reads values from the newest
   * instance.
   */
  private FormFieldBuilder flexModel ;
  /**
   * Filled only from fetchFlexFields replies and read by fetchPreFlexAmount; stays null until a
   * reply with fcAmount is handled.
   */
  private String fcAmount=null;
  private String packageDescription=null;
  private JSONObject flexFieldsJson =null;
  private String productCode=null;
  private Boolean preFlexEnabled=false;
  /**
   * Set once from the initial field list and not recomputed after the list is replaced; reported
   * through onCloseClicked.
   */
  private boolean hasRequiredField=false;


  /**
   * haspreflexcall and preflexEnabled are unboxed in if tests, so both must be non-null or
   * construction throws NullPointerException.
   */
  public PreFlexViewModel(BaseActivity activity,
                    ArrayList mObjects,
                    String servicename,
                    JSONObject flexfields,
                    PreFlexAmountListener amountListener,
                    Boolean haspreflexcall,
                    String productcode,
                    Boolean preflexEnabled,
                    String title) {
    this.activity=activity;
    // The title argument becomes the hint; the title field gets serviceName further down.
    this.hintText.set(title);
    this.serviceName=servicename;
    this.metaModels=mObjects;
    this.flexFieldsJson=flexfields;
    this.productCode=productcode;
    this.preFlexEnabled=preflexEnabled;

    // Stops at the first required field; each initial MetaModel needs a non-null field here, since
    // getField() is dereferenced directly.
    for(MetaModel mmodel:(ArrayList<MetaModel>)metaModels){
      if(mmodel.getField().isRequired()){
        hasRequiredField=true;
        break;
      }

    }



    // Both branches enable Proceed, so the button starts enabled whatever preflexEnabled is.
    if(preFlexEnabled) {

      proceedEnabled.set(true);
    } else {

      proceedEnabled.set(true);
    }


    // Product code picks the hint, ignoring case: VINTJA gets the amount-due label, BPI the
    // gift-packages label, and any other code keeps the title unless it is empty. That last test
    // calls isEmpty, so a null title with another code throws.
    if(productCode!=null && productCode.equalsIgnoreCase("VINTJA"))
      hintText.set(activity.getResources().getString(R.string.label_amount_due));
    else if(productCode!=null && productCode.equalsIgnoreCase("BPI"))
      hintText.set(activity.getResources().getString(R.string.label_gift_packages));
    else if(hintText.get().isEmpty())
      hintText.set(activity.getResources().getString(R.string.label_enter_details));



    this.amountListener=amountListener;
    this.title.set(serviceName);
    this.activityHolder.set(activity);




    // The form is built first so the pre-flex request body is read from it.
    createFlexModel();

    // Sends one request at once with the form's current values; if the body cannot be built the
    // error is only printed, and Proceed is enabled anyway.
    if(haspreflexcall){
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
        // The serialized form must hold a flexFields object; otherwise getJSONObject throws
        // JSONException, which the catch swallows.
        jsonObject=jsonObject.getJSONObject("flexFields");
        fetchFlexFields(serviceName,jsonObject,false);
      }catch (Exception ex){
        ex.printStackTrace();
      }
      proceedEnabled.set(true);
    }





    // Each NUMBER field with a default value sends its own request, in addition to any sent above.
    // Example: two such fields plus haspreflexcall true give three requests, and each handled
    // reply overwrites the stored amount and may rebuild the form.
    for(MetaModel mmodel:(ArrayList<MetaModel>)metaModels){
      if(mmodel.getField()!=null && mmodel.getField().getType().equalsIgnoreCase("NUMBER")
              && mmodel.getField().getDefaultValue()!=null){
        try {
          proceedEnabled.set(true);
          JSONObject jsonObject = new JSONObject();
          jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
          jsonObject=jsonObject.getJSONObject("flexFields");
          fetchFlexFields(serviceName,jsonObject,false);

        }catch (Exception ex){
          ex.printStackTrace();
        }
      }
    }

  }


  /**
   * Builds a new FormFieldBuilder from the current metaModels and preFlexEnabled, passes this view
   * model as its listener, then publishes it.
   */
  private void createFlexModel(){


    flexModel = new FormFieldBuilder(activity,
            metaModels,
            true,
            this,
            preFlexEnabled                             );

    flexModelHolder.set( flexModel);

  }



    /**
     * Posts the form values with no loader dialog and updates the field list, form and stored
     * amount from the reply. onError is empty, so a failed call changes nothing, and a reply whose
     * header name is not exactly SUCCESS is ignored.
     */
    private void fetchFlexFields(String servicetype,
                                 JSONObject flexFields,
final boolean hasColl) {

        PackagesRequest preFlexRequest = new PackagesRequest(servicetype, flexFields);
        preFlexRequest.execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object result, ResponseData headers) {
              JSONObject response = (JSONObject) result;

              try {

                if(headers!=null && headers.getName()!=null &&
                        headers.getName().equals("SUCCESS")) {


                  // First branch: the reply is complete and fcAmount has a real value. org.json's
                  // getString returns a JSON null as the text "null", hence the string test. A
                  // missing fcAmount or preFlexCallComplete key throws, and the catch ends
                  // handling.
                  if(response!=null && response.getString("fcAmount") != null && !response.getString("fcAmount") .equals ("null") && response.getBoolean("preFlexCallComplete")) {

                  // If requiredFlexFields is absent, get throws, and the rest of the reply,
                  // including amount storage, is skipped.
                  if(response.get("requiredFlexFields")!=null) {
                    Gson gson=new Gson();

                    JSONArray jsonArray=response.getJSONArray("requiredFlexFields");
                    // Clears the shared list before refilling it. With an empty array no fields
                    // remain, and because the rebuild sits inside the length check, the old form
                    // stays on screen.
                    PreFlexViewModel.this.getMetaModels().clear();
                    if(jsonArray!=null && jsonArray.length()>0) {
                      for(int i=0;i<jsonArray.length();i++) {
                        // Gson maps the whole entry to a MetaModel; the validations map is then
                        // rebuilt by hand from the raw JSON.
                        MetaModel metaModel =gson.fromJson(jsonArray.getJSONObject(i).toString(), MetaModel.class);
                        if(jsonArray.getJSONObject(i)!=null && jsonArray.getJSONObject(i).getJSONObject("field")!=null ) {

                            // optJSONObject returns null when additionalValidations is missing, so
                            // such a field is kept without extra validations.
                            if(jsonArray.getJSONObject(i).getJSONObject("field")
                                  .optJSONObject("additionalValidations") !=null)
                                {


                              JSONObject validations=jsonArray.getJSONObject(i).getJSONObject("field")
                                      .getJSONObject("additionalValidations");



                              // reading label and name fails when the field definition lacks them
                              if(jsonArray.getJSONObject(i).getJSONObject("field")
                                      .getString("label") !=null){
                                jsonArray.getJSONObject(i).getJSONObject("field")
                                      .getString("name");
                              }

                              if(jsonArray.getJSONObject(i)!=null && jsonArray.getJSONObject(i).getJSONObject("field")!=null)
                              {
                                jsonArray.getJSONObject(i).getJSONObject("field").isNull("possibleValues" );
                              }




                              if (validations != null) {


                                Iterator<String> keysets = validations.keys();
                                HashMap<String, String> additionalValidations = new HashMap<String, String>();


                                while (keysets.hasNext()) {
                                  String key = keysets.next();
                                  // getString turns each value into text, so a limit of 10 is
                                  // stored as "10".
                                  additionalValidations.put(key, validations.getString(key));
                                }
                                metaModel.getField().setAdditionalValidations(additionalValidations);
                              }
                            }


                        }

                        // Added even when the entry has no field object.
                        PreFlexViewModel.this.getMetaModels().add(metaModel);
                      }




                      if(hasColl){
                        // after a dropdown selection the form is rebuilt only when no payout state was sent
                        System.out.println(flexFields);
                        if(!flexFields.has("PAYOUTSTATE")){
                          createFlexModel();
                        }
                      }else{
                        // Changes that do not come from a dropdown always rebuild the form.
                        createFlexModel();
                      }
                    }
                  }

                  // Stores amount and description and enables Proceed. A missing
                  // packageDescription throws here, which also skips the block after the branches.
                  if(response.getBoolean("preFlexCallComplete") && response.getString("fcAmount") != null &&
                          response.getString("packageDescription") != null
                  ) {
                    PreFlexViewModel.this.setFcAmount(response.getString("fcAmount"));
                    PreFlexViewModel.this.setPackageDescription(response.getString("packageDescription"));
                    PreFlexViewModel.this.proceedEnabled.set(true);
                  }


                  }  else if(response!=null && response.get("requiredFlexFields")!=null){
                    Gson gson=new Gson();

                    JSONArray jsonArray=response.getJSONArray("requiredFlexFields");
                    PreFlexViewModel.this.getMetaModels().clear();
                    if(jsonArray!=null && jsonArray.length()>0) {
                      for(int i=0;i<jsonArray.length();i++) {

                        MetaModel metaModel =gson.fromJson(jsonArray.getJSONObject(i).toString(), MetaModel.class);
                        if(jsonArray.getJSONObject(i)!=null && jsonArray.getJSONObject(i).getJSONObject("field")!=null ) {

                          if(jsonArray.getJSONObject(i).getJSONObject("field")
                                  .optJSONObject("additionalValidations") !=null)
                          {


                            JSONObject validations=jsonArray.getJSONObject(i).getJSONObject("field")
                                    .getJSONObject("additionalValidations");



                            // reading label and name fails when the field definition lacks them
                            if(jsonArray.getJSONObject(i).getJSONObject("field")
                                    .getString("label") !=null){
                              jsonArray.getJSONObject(i).getJSONObject("field")
                                    .getString("name");
                            }

                            if(jsonArray.getJSONObject(i)!=null && jsonArray.getJSONObject(i).getJSONObject("field")!=null)
                            {
                              jsonArray.getJSONObject(i).getJSONObject("field").isNull("possibleValues" );
                            }




                            if (validations != null) {


                              Iterator<String> keysets = validations.keys();
                              HashMap<String, String> additionalValidations = new HashMap<String, String>();


                              while (keysets.hasNext()) {
                                String key = keysets.next();
                                additionalValidations.put(key, validations.getString(key));
                              }
                              metaModel.getField().setAdditionalValidations(additionalValidations);
                            }
                          }


                        }
                        PreFlexViewModel.this.getMetaModels().add(metaModel);
                      }




                        createFlexModel();
                    }

                  }
                  // Runs after either branch. A JSON null fcAmount reads as "null", is stored as
                  // is, and enables Proceed. If packageDescription is missing, fcAmount is already
                  // stored and the description keeps its earlier value.
                  if(response!=null  &&   response.getString("fcAmount") != null  ){
                    PreFlexViewModel.this.proceedEnabled.set(true);
                    PreFlexViewModel.this.setFcAmount(response.getString("fcAmount"));
                    PreFlexViewModel.this.setPackageDescription(response.getString("packageDescription"));
                  }

                }

              } catch (Exception e) {
                e.printStackTrace();
              }



            }

            @Override
            public void onError(Object error) {
            }
        });
    }


    /**
     * Sends the final form values behind a loader and tells the listener to close.
     * hasRequiredField from construction is passed in both cases; the second argument is false on
     * SUCCESS and true after the server message is shown. onError only dismisses the loader, so
     * the listener is not called.
     */
    private void submitAndClose(String servicetype, JSONObject flexfields,  final boolean hasColl){

      final DialogManager dialogManager=new DialogManager(activity);
      dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

      PackagesRequest preFlexRequest = new PackagesRequest(servicetype, flexfields);
      preFlexRequest.execute(new ApiClient.ResponseListener() {
        @Override
        public void onResponse(Object result, ResponseData headers) {
          dialogManager.dismissDialogSafely();


          try {
            // With no braces, the else binds to the inner if: null headers do nothing, and any
            // name other than SUCCESS (case ignored) shows the message.
            if(headers!=null)
              if(headers.getName()!=null && headers.getName().equalsIgnoreCase("SUCCESS"))
                getAmountListener().onCloseClicked(
                  hasRequiredField,
                        false);
              else{
                AppUtils.Companion.showMessage(getActivity(),headers.getMessage());
                  getAmountListener().onCloseClicked(
                          hasRequiredField,
                          true);
              }

          } catch (Exception e) {
            e.printStackTrace();

          }

        }

        @Override
        public void onError(Object error) {
          dialogManager.dismissDialogSafely();
        }
      });
    }

  /**
   * Asks the server for the amount behind a loader, then reports to the listener by mode. With
   * preFlexEnabled it sends the secondary and primary form JSON. Otherwise it sends the fcAmount
   * and packageDescription stored by an earlier fetchFlexFields reply, not values read from this
   * reply.
   */
  private void fetchPreFlexAmount(String servicetype,
                                    JSONObject flexfields,
                                    final  boolean hasColl){

    final DialogManager dialogManager=new DialogManager(activity);
    dialogManager.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

    PackagesRequest preFlexRequest = new PackagesRequest(servicetype, flexfields);
    preFlexRequest.execute(new ApiClient.ResponseListener() {
      @Override
      public void onResponse(Object result, ResponseData headers) {
        JSONObject response = (JSONObject) result;
        dialogManager.dismissDialogSafely();


          try {
            if(headers!=null     ){
              if(headers.getName()!=null && headers.getName().equalsIgnoreCase("SUCCESS") ) {

                  if(getPreFlexEnabled())
                  {


                      JSONObject jjj = new JSONObject();
                      jjj = ViewBindings.loadJsonSecondary(PreFlexViewModel.this.getFlexModel(), jjj);


                      JSONObject saveJson = new JSONObject();
                      saveJson = ViewBindings.loadJsonPrimary(PreFlexViewModel.this.getFlexModel(), saveJson);


                      getAmountListener().onIntermediateFlexAmountRecieved(jjj, saveJson, false);
                    }
                  else {

                 JSONObject jsonObject = new JSONObject();
                 JSONObject reqJson = ViewBindings.loadJsonPrimary(PreFlexViewModel.this.getFlexModel(), jsonObject);;
                    reqJson=reqJson.getJSONObject("flexFields");
                    // A reply without preFlexCallComplete counts as incomplete, so the listener is
                    // not called.
                    boolean preFlexCallComplete=false;
                    if(response.has("preFlexCallComplete")){
                      preFlexCallComplete=response.getBoolean("preFlexCallComplete");
                    }
                    String successMessage=null;
                    // Stays null when the key is absent; a JSON null value comes back as "null".
                    if (response.has("successMessage"))
                    if(response.getString("successMessage") != null){
                      successMessage=response.getString("successMessage");
                    }

                    // The listener is called only when the form reports no saved string and the
                    // reply is complete; the boolean after reqJson is false here and true in the
                    // failure branch.
                    if (ViewBindings.getSavedString(PreFlexViewModel.this.getFlexModel())==null && preFlexCallComplete){
                      getAmountListener().onPreFlexAmountRecieved(PreFlexViewModel.this.getFcAmount(),PreFlexViewModel.this.getPackageDescription(), reqJson,false,true,successMessage);
                    }

                  }

                }else {
                // On a non-SUCCESS reply the server message is shown, then the same two paths run
                // with their error flag set to true.
                AppUtils.Companion.showMessage(getActivity(),headers.getMessage());
                if(getPreFlexEnabled()){

                  JSONObject jjj = new JSONObject();
                  jjj = ViewBindings.loadJsonSecondary(PreFlexViewModel.this.getFlexModel(), jjj);


                  JSONObject saveJson = new JSONObject();
                  saveJson = ViewBindings.loadJsonPrimary(PreFlexViewModel.this.getFlexModel(), saveJson);


                  getAmountListener().onIntermediateFlexAmountRecieved( jjj, saveJson, true );
                }
                else {
                  JSONObject jsonObject = new JSONObject();
                  JSONObject reqJson = ViewBindings.loadJsonPrimary(PreFlexViewModel.this.getFlexModel(), jsonObject);;
                  reqJson=reqJson.getJSONObject("flexFields");
                  boolean preFlexCallComplete=false;
                  if(response.has("preFlexCallComplete")){
                    preFlexCallComplete=response.getBoolean("preFlexCallComplete");
                  }
                  String successMessage=null;
                  if (response.has("successMessage"))
                    if(response.getString("successMessage") != null){
                      successMessage=response.getString("successMessage");
                    }

                  if (ViewBindings.getSavedString(PreFlexViewModel.this.getFlexModel())==null && preFlexCallComplete){
                    getAmountListener().onPreFlexAmountRecieved(PreFlexViewModel.this.getFcAmount(),PreFlexViewModel.this.getPackageDescription(), reqJson,true,true,successMessage);
                  }

                }

              }
            }
          } catch (Exception e) {
            e.printStackTrace();

          }

      }

      @Override
      public void onError(Object error) {
        // Network errors only close the loader and make no listener call.
        dialogManager.dismissDialogSafely();
      }
    });
  }
  /**
   * Proceed is disabled first and comes back only when a reply with fcAmount is handled, so it
   * stays off while the request is pending or if it fails.
   */
  @Override
  public void onAmountTextWatcher() {

    proceedEnabled.set(false);
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
      jsonObject=jsonObject.getJSONObject("flexFields");
      fetchFlexFields(serviceName,jsonObject,false);
    }catch (Exception ex){
      ex.printStackTrace();
    }

  }

  /**
   * Same resend as onAmountTextWatcher, but Proceed is left unchanged.
   */
  @Override
  public void onDateRangeSelected() {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
      jsonObject=jsonObject.getJSONObject("flexFields");
      fetchFlexFields(serviceName,jsonObject,false);
    }catch (Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Passes hasColl true, which lets the reply handler skip the rebuild when the sent values
   * include PAYOUTSTATE.
   */
  @Override
  public void onDropdownSelected(PossibleValuesModel selectedValue) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("",selectedValue);

      jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
      jsonObject=jsonObject.getJSONObject("flexFields");
      fetchFlexFields(serviceName,jsonObject,true);
    }catch (Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Layout-bound submit action; if the body cannot be built the error is only printed and nothing
   * is sent.
   */
  public void onSubmitClicked(View view){
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
      jsonObject=jsonObject.getJSONObject("flexFields");
      submitAndClose(serviceName,jsonObject,false);
    }catch (Exception ex){
      ex.printStackTrace();
    }


  }

  public void onFetchAmountClicked(View view){
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject = ViewBindings.loadJsonPrimary(flexModel, jsonObject);
      jsonObject=jsonObject.getJSONObject("flexFields");
      fetchPreFlexAmount(serviceName,jsonObject,false);
    }catch (Exception ex){
      try {
        ex.printStackTrace();
      }catch(Exception ex2){
        ex2.printStackTrace();
      }
    }


  }

  private String getFcAmount() {
    return fcAmount;
  }

  private void setFcAmount(String fcAmount) {
    this.fcAmount = fcAmount;
  }

  private String getPackageDescription() {
    return packageDescription;
  }

  private void setPackageDescription(String packageDescription) {
    this.packageDescription = packageDescription;
  }

  /**
   * Returns the live list, not a copy, so clear and add in the reply handler change the stored
   * field set.
   */
  private ArrayList getMetaModels() {
    return metaModels;
  }

  private BaseActivity getActivity() {
    return activity;
  }

  private FormFieldBuilder getFlexModel() {
    return flexModel;
  }

  private PreFlexAmountListener getAmountListener() {
    return amountListener;
  }

  private Boolean getPreFlexEnabled() {
    return preFlexEnabled;
  }


}
