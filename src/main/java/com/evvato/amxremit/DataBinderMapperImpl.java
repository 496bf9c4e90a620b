/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * and turns a root view's string tag back into its layout resource id. getDataBinder first
 * converts an R.layout id into a private number from 1 to 262 through a SparseIntArray. It then
 * compares the view's tag with the one string accepted for that number before constructing the
 * binding. Unknown layouts yield null, while a null or mismatched tag throws. getLayoutId runs the
 * other way through a HashMap keyed by the same tag strings, and convertBrIdToString names binding
 * variable ids from a one-entry table. For a layout to resolve both ways, it needs four entries
 * that agree: a constant, a lookup put, a switch case and a tag-map entry.
 */
package com.evvato.amxremit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ListBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.AddBeneficiaryBinding4;
import app.databinding.TransferTypeBinding;
import app.databinding.BeneDetailsBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.ActivityAddBeneficiarySubmittedBinding;
import app.databinding.RemitFormBinding9;
import app.databinding.RemitMenuBinding;
import app.databinding.ActivityApiLogsFromDatabaseBinding;
import app.databinding.MenuLayoutBinding;
import app.databinding.CameraBinding8;
import app.databinding.RootRelativeBinding;
import app.databinding.AppBarPagerBindingImpl;
import app.databinding.StepBinding;
import app.databinding.AddBeneficiaryBinding2;
import app.databinding.RemitFormBinding6;
import app.databinding.AddBeneficiaryBinding3;
import app.databinding.LoginBinding;
import app.databinding.CameraViewBinding2;
import app.databinding.CameraViewBinding;
import app.databinding.LanguageSelectionBinding;
import app.databinding.BeneficiaryMenuBinding;
import app.databinding.AddBeneficiaryStepBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.RemitFormBinding15;
import app.databinding.HomeDrawerBinding;
import app.databinding.RemitFormBinding2;
import app.databinding.AppBarContentBinding;
import app.databinding.ButtonBarBinding2;
import app.databinding.RemitFormBinding7;
import app.databinding.ButtonScrollBinding;
import app.databinding.TransferFormBinding;
import app.databinding.WebViewBinding5;
import app.databinding.LogSettingsBinding;
import app.databinding.FingerprintConfirmationBinding;
import app.databinding.ToolbarSwitchBindingImpl;
import app.databinding.RemitFormBinding14;
import app.databinding.ProgressListBinding2;
import app.databinding.ImageTextBinding;
import app.databinding.BranchMapBinding;
import app.databinding.RemitFormBinding4;
import app.databinding.RemitOptionsBinding;
import app.databinding.RemitSuccessBinding;
import app.databinding.MenuBinding;
import app.databinding.CoverNoteBinding;
import app.databinding.TransferFormBinding2;
import app.databinding.LoginBinding2;
import app.databinding.TransferFormBinding3;
import app.databinding.WebViewLoungeBindingImpl;
import app.databinding.LoungeBindingImpl;
import app.databinding.HeaderLayoutBinding;
import app.databinding.LoungeBinding;
import app.databinding.ConfirmationBinding;
import app.databinding.PinSuccessBinding;
import app.databinding.FragmentCouponCodeFxOrderBindingImpl;
import app.databinding.ReviewDetailsBinding;
import app.databinding.CameraBinding2;
import app.databinding.TransactionListBinding;
import app.databinding.OverviewQuickBeneficiaryBinding2;
import app.databinding.ToolbarBinding3;
import app.databinding.ActivityPartialHomeDetailBinding;
import app.databinding.RemitFormBinding13;
import app.databinding.PhishingWarningBindingImpl;
import app.databinding.ReceiptScreenBinding;
import app.databinding.CheckoutStatusBinding;
import app.databinding.FabMenuBinding2;
import app.databinding.RateDetailsBinding;
import app.databinding.PinEntryBinding3;
import app.databinding.RemitFormBinding8;
import app.databinding.QuickAddBeneficiaryBinding2;
import app.databinding.TabMenuBinding;
import app.databinding.CameraBinding4;
import app.databinding.CameraBinding6;
import app.databinding.RemitFormBinding11;
import app.databinding.ActivityRemmitanceBinding;
import app.databinding.SelectBeneficiaryBinding;
import app.databinding.PinEntryBinding6;
import app.databinding.RemitFormBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.RemitFormBinding5;
import app.databinding.BankBranchBinding;
import app.databinding.CountryCurrencyBinding;
import app.databinding.SelectCountryCurrencyBinding2;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.SetMpinBinding;
import app.databinding.RemitSearchBinding;
import app.databinding.RemitFormBinding12;
import app.databinding.ToolbarWebViewBindingImpl;
import app.databinding.RemitDetailBinding;
import app.databinding.ActivityTransactionListNewBinding;
import app.databinding.TransactionTrackingBinding;
import app.databinding.MainViewPagerBinding;
import app.databinding.ReceiptImageBinding;
import app.databinding.FormLayoutBinding;
import app.databinding.EditFormBinding;
import app.databinding.ActivityUploadCivilIdBinding;
import app.databinding.DetailCardBinding3;
import app.databinding.VerifyMpinBinding;
import app.databinding.RemitFormBinding10;
import app.databinding.SingleButtonBinding;
import app.databinding.ToolbarContentBinding2;
import app.databinding.VideoSearchBinding;
import app.databinding.FloatingMenuBinding;
import app.databinding.FormButtonsBinding;
import app.databinding.RemitFormBinding3;
import app.databinding.ProgressFormBinding;
import app.databinding.SeekLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ArtworkFragmentBinding;
import app.databinding.BankAccountDialogLayoutBinding;
import app.databinding.ItemListBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.RecyclerListBinding5;
import app.databinding.RecyclerListBinding6;
import app.databinding.RecyclerListBinding7;
import app.databinding.PaymentActionsBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.CardItemBinding;
import app.databinding.BottomSheetDialogBinding;
import app.databinding.ActionRowBinding;
import app.databinding.DetailCardBinding;
import app.databinding.BottomSheetOnlineApplicationDialogBinding;
import app.databinding.BottomSheetOrderDialogBinding;
import app.databinding.ItemListDetailBinding;
import app.databinding.DialogBinding;
import app.databinding.CouponAppliedBinding2;
import app.databinding.MessageIconBinding;
import app.databinding.EditTextDialogBinding;
import app.databinding.UnlockSuccessBinding2;
import app.databinding.CardDetailsBinding;
import app.databinding.UpiPaymentBinding;
import app.databinding.DialogAddVodafoneWalletDetailsBinding;
import app.databinding.UpdatePromptBinding;
import app.databinding.PagerLayoutBinding;
import app.databinding.ContactBinding;
import app.databinding.DialogCurrencySelectionBinding;
import app.databinding.WebViewDialogBinding;
import app.databinding.ContactDetailsBinding;
import app.databinding.DualButtonBinding;
import app.databinding.ActionBarBinding2;
import app.databinding.AlertDialogBinding;
import app.databinding.RefundInfoBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.TopButtonsBinding;
import app.databinding.ViewPagerBinding2;
import app.databinding.OnboardingBinding2;
import app.databinding.TextFieldsBinding;
import app.databinding.WebViewBinding3;
import app.databinding.ErrorWarningFlashBarBinding;
import app.databinding.TextActionsBinding;
import app.databinding.RecyclerListBinding4;
import app.databinding.FlashBarBottomSheetBinding;
import app.databinding.FlashBarCivilExpiredBottomSheetBinding;
import app.databinding.FlashBarBinding2;
import app.databinding.ListHeaderBinding2;
import app.databinding.DashboardFabMenuBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.DashboardFragmentBinding;
import app.databinding.DashboardFragmentBinding2;
import app.databinding.DashboardFragmentBinding4;
import app.databinding.NavigationDrawerBinding;
import app.databinding.FragmentRemmitanceBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ErrorPageBinding;
import app.databinding.FragmentSelectQuestionBinding;
import app.databinding.DashboardBinding2;
import app.databinding.ButtonBarBinding5;
import app.databinding.RecyclerContainerBinding;
import app.databinding.ImageCardBinding;
import app.databinding.PaymentItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageButtonsBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.RefundItemBinding2;
import app.databinding.LoungeInfoBinding;
import app.databinding.ItemLounge1Binding;
import app.databinding.VideoTutorialItemBinding2;
import app.databinding.ActionDialogBinding;
import app.databinding.LayoutErrorsBinding;
import app.databinding.ToolbarBinding5;
import app.databinding.ToolbarBinding7;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.RemitStatusRowBinding;
import app.databinding.LottieTickBinding;
import app.databinding.TitleButtonBinding;
import app.databinding.RadioOptionsBinding;
import app.databinding.ChoiceItemBinding;
import app.databinding.AmountInputBinding;
import app.databinding.NavigationItemBinding2;
import app.databinding.ItemListBinding2;
import app.databinding.RemitSummaryBinding3;
import app.databinding.PinVerificationBinding;
import app.databinding.ActionItemBinding;
import app.databinding.ButtonTextBinding2;
import app.databinding.PolicyWebViewBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.IconLabelBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.FeedbackBinding;
import app.databinding.CouponApplyBinding;
import app.databinding.AlreVikBinding;
import app.databinding.BeneficiaryCardBinding;
import app.databinding.LabelRowBinding;
import app.databinding.RowBankListItemBinding;
import app.databinding.TitleRowBinding;
import app.databinding.RemittanceItemBinding;
import app.databinding.ImageRowBinding;
import app.databinding.CouponIconBinding;
import app.databinding.ImageRowBinding2;
import app.databinding.CardItemBinding2;
import app.databinding.DetailContentBinding;
import app.databinding.RemitSummaryBinding2;
import app.databinding.ClickableRowBinding;
import app.databinding.StatusBinding2;
import app.databinding.CouponCodeItemBinding;
import app.databinding.BeneficiaryItemBinding;
import app.databinding.CardListItemBinding;
import app.databinding.RowEnetHistoryBinding;
import app.databinding.DetailsBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.CouponCodeDiscountBinding;
import app.databinding.FabRowBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.RemitButtonBinding;
import app.databinding.DashboardCardBinding;
import app.databinding.NavItemBinding;
import app.databinding.LottieActionBinding;
import app.databinding.SummaryBinding3;
import app.databinding.ActionRowBinding2;
import app.databinding.RowOnlineApplicationHistoryBinding;
import app.databinding.RemitItemBinding;
import app.databinding.SwipeMenuItemBinding;
import app.databinding.AmountRowBinding;
import app.databinding.CardRowBinding;
import app.databinding.RowRemittanceItemListBinding;
import app.databinding.RemitSummaryBinding;
import app.databinding.RemitBannerBinding;
import app.databinding.RadioItemBinding;
import app.databinding.AmountActionBinding;
import app.databinding.TwoTextBinding;
import app.databinding.RelativeItemBinding;
import app.databinding.TransactionCardBinding;
import app.databinding.ReceiptRowBinding;
import app.databinding.RemitOptionsBinding2;
import app.databinding.TextButtonBinding;
import app.databinding.PayoutListBinding;
import app.databinding.RecipientItemBinding;
import app.databinding.RecyclerBinding;
import app.databinding.ActionBarBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.TransactionReminderBinding;
import app.databinding.TrackingDetailBinding;
import app.databinding.DialogBinding2;
import app.databinding.UnlockSuccessBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.DashApplyBinding;
import app.databinding.VpnNoticeBinding;
import app.databinding.WebPageBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bridges layout resource ids, root-view tags and binding classes for the 262 layouts listed
 * below. All tables are static and are filled during class initialization, and the class declares
 * no instance fields, so every instance behaves identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 262, because getDataBinder treats the 0 that
   * SparseIntArray.get returns for an absent key as "not listed here". A constant of 0 would
   * therefore make its layout unreachable.
   */
  private static final int LAYOUT_ACCOUNTDIALOGLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTLOCKDIALOG = 2;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 3;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARYBANKDETAILS = 4;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARYBANKSELECTED = 5;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARYPOPUP = 6;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARYSUBMITTED = 7;

  private static final int LAYOUT_ACTIVITYADDEDITPLACEORDER = 8;

  private static final int LAYOUT_ACTIVITYADDITIONALREMMITANCE = 9;

  private static final int LAYOUT_ACTIVITYAPILOGSFROMDATABASE = 10;

  private static final int LAYOUT_ACTIVITYASSISTEDBENEFICIARY = 11;

  private static final int LAYOUT_ACTIVITYAUTODETECTCIVILID = 12;

  private static final int LAYOUT_ACTIVITYBENEADDITIONTYPESELECTION = 13;

  private static final int LAYOUT_ACTIVITYBENEPLACEORDER = 14;

  private static final int LAYOUT_ACTIVITYBENEFICIARYCONTACTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYBENEFICIARYDETAIL = 16;

  private static final int LAYOUT_ACTIVITYBENEFICIARYLIST = 17;

  private static final int LAYOUT_ACTIVITYBENEFICIARYLOCALDETAIL = 18;

  private static final int LAYOUT_ACTIVITYBRANCHLIST = 19;

  private static final int LAYOUT_ACTIVITYCAMERACAPTURE = 20;

  private static final int LAYOUT_ACTIVITYCAMERACAPTUREAUTODETECT = 21;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 22;

  private static final int LAYOUT_ACTIVITYCHANNEL = 23;

  private static final int LAYOUT_ACTIVITYCHANNELDETAIL = 24;

  private static final int LAYOUT_ACTIVITYCHOOSESHIPPINGADDRESS = 25;

  private static final int LAYOUT_ACTIVITYCONFIRMPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 27;

  private static final int LAYOUT_ACTIVITYDATAVERIFICATION = 28;

  private static final int LAYOUT_ACTIVITYDOCUMENTUPLOAD = 29;

  private static final int LAYOUT_ACTIVITYDOCUMENTUPLOADSUCCESS = 30;

  private static final int LAYOUT_ACTIVITYEDITBENEFICIARY = 31;

  private static final int LAYOUT_ACTIVITYEDITBENEFICIARYSUCCESS = 32;

  private static final int LAYOUT_ACTIVITYEMPLOYMENTDETAILS = 33;

  private static final int LAYOUT_ACTIVITYEMPLOYMENTINFO = 34;

  private static final int LAYOUT_ACTIVITYENABLELOGS = 35;

  private static final int LAYOUT_ACTIVITYFINGERPRINTCONFIRMATION = 36;

  private static final int LAYOUT_ACTIVITYFINGERPRINTLINKDELINK = 37;

  private static final int LAYOUT_ACTIVITYFXORDER = 38;

  private static final int LAYOUT_ACTIVITYGENERICPICKER = 39;

  private static final int LAYOUT_ACTIVITYHOWINVITEWORK = 40;

  private static final int LAYOUT_ACTIVITYHUWAIMAP = 41;

  private static final int LAYOUT_ACTIVITYINSURANCEDETAILS = 42;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 43;

  private static final int LAYOUT_ACTIVITYKIOSKTRANSACTION = 44;

  private static final int LAYOUT_ACTIVITYKYCUPLOAD = 45;

  private static final int LAYOUT_ACTIVITYKYCUPLOADSUCCESS = 46;

  private static final int LAYOUT_ACTIVITYLOCALADDRESSDETAIL = 47;

  private static final int LAYOUT_ACTIVITYLOGIN = 48;

  private static final int LAYOUT_ACTIVITYLOGINDETAIL = 49;

  private static final int LAYOUT_ACTIVITYLOUNGEALSHAYALISTMAIN = 50;

  private static final int LAYOUT_ACTIVITYLOUNGECONFIRM = 51;

  private static final int LAYOUT_ACTIVITYLOUNGEDASHBOARDMAIN = 52;

  private static final int LAYOUT_ACTIVITYLOUNGEMAIN = 53;

  private static final int LAYOUT_ACTIVITYLOUNGEQRODE = 54;

  private static final int LAYOUT_ACTIVITYMPINSUCCESS = 55;

  private static final int LAYOUT_ACTIVITYMYCART = 56;

  private static final int LAYOUT_ACTIVITYMYINFORMATION = 57;

  private static final int LAYOUT_ACTIVITYNEWCAMERA = 58;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 59;

  private static final int LAYOUT_ACTIVITYOVERVIEWQUICKBENEFICIARY = 60;

  private static final int LAYOUT_ACTIVITYPACIVERIFICATION = 61;

  private static final int LAYOUT_ACTIVITYPARTIALHOMEDETAIL = 62;

  private static final int LAYOUT_ACTIVITYPARTIALPERSONALDETAIL = 63;

  private static final int LAYOUT_ACTIVITYPARTIALREGISTRATIONSUCCESS = 64;

  private static final int LAYOUT_ACTIVITYPHISHINGIMAGE = 65;

  private static final int LAYOUT_ACTIVITYPHISHINGIMAGEVERIFICATION = 66;

  private static final int LAYOUT_ACTIVITYPLACEORDERLIST = 67;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 68;

  private static final int LAYOUT_ACTIVITYPROFILEOTP = 69;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWER = 70;

  private static final int LAYOUT_ACTIVITYQUICKADDBENEFICIARY = 71;

  private static final int LAYOUT_ACTIVITYQUICKREMIT = 72;

  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 73;

  private static final int LAYOUT_ACTIVITYRECORDING = 74;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 75;

  private static final int LAYOUT_ACTIVITYREMMITANCE = 76;

  private static final int LAYOUT_ACTIVITYREPEATCARTSCREEN = 77;

  private static final int LAYOUT_ACTIVITYRESETMPIN = 78;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 79;

  private static final int LAYOUT_ACTIVITYSECURITYQUESTION = 80;

  private static final int LAYOUT_ACTIVITYSECURITYQUESTIONVERIFICATION = 81;

  private static final int LAYOUT_ACTIVITYSELECTBANKBRANCH = 82;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCY = 83;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCYQUICK = 84;

  private static final int LAYOUT_ACTIVITYSELECTQUESTION = 85;

  private static final int LAYOUT_ACTIVITYSETUPMPIN = 86;

  private static final int LAYOUT_ACTIVITYSHARECONTACT = 87;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 88;

  private static final int LAYOUT_ACTIVITYTERMS = 89;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 90;

  private static final int LAYOUT_ACTIVITYTRANSACTIONLISTNEW = 91;

  private static final int LAYOUT_ACTIVITYTRANSACTIONTRACKING = 92;

  private static final int LAYOUT_ACTIVITYTUTORIALREELVIEW = 93;

  private static final int LAYOUT_ACTIVITYUPDATECIVILIDSUCCESS = 94;

  private static final int LAYOUT_ACTIVITYUPDATECONTACTDETAIL = 95;

  private static final int LAYOUT_ACTIVITYUPDATEEMAIL = 96;

  private static final int LAYOUT_ACTIVITYUPLOADCIVILID = 97;

  private static final int LAYOUT_ACTIVITYUPLOADKYC = 98;

  private static final int LAYOUT_ACTIVITYVERIFYMPIN = 99;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 100;

  private static final int LAYOUT_ACTIVITYVIDEOCALLSUCCESS = 101;

  private static final int LAYOUT_ACTIVITYVIDEOKYC = 102;

  private static final int LAYOUT_ACTIVITYVIDEOTUTORIALLIST = 103;

  private static final int LAYOUT_ACTIVITYVKYCINFO = 104;

  private static final int LAYOUT_ACTIVITYWUDETAILS = 105;

  private static final int LAYOUT_ADDBRANCHDIALOG = 106;

  private static final int LAYOUT_ADDNOMINEEDIALOG = 107;

  private static final int LAYOUT_ANNUALTRANSACTIONLIMITDIALOG = 108;

  private static final int LAYOUT_ANSWERDIALOGLAYOUT = 109;

  private static final int LAYOUT_ARTWORKFRAGMENT = 110;

  private static final int LAYOUT_BANKACCOUNTDIALOGLAYOUT = 111;

  private static final int LAYOUT_BENECOUNTRYDIALOGLAYOUT = 112;

  private static final int LAYOUT_BENEDIALOGLAYOUT = 113;

  private static final int LAYOUT_BENEDISTRICTDIALOGLAYOUT = 114;

  private static final int LAYOUT_BENERELATIONDIALOGLAYOUT = 115;

  private static final int LAYOUT_BENESTATEDIALOGLAYOUT = 116;

  private static final int LAYOUT_BETTERRATEBOTTOMSHEETDIALOG = 117;

  private static final int LAYOUT_BOTTOMSHEETBENEDETAILSDIALOG = 118;

  private static final int LAYOUT_BOTTOMSHEETBILLSDIALOG = 119;

  private static final int LAYOUT_BOTTOMSHEETDIALOG = 120;

  private static final int LAYOUT_BOTTOMSHEETFILTERBENEDIALOG = 121;

  private static final int LAYOUT_BOTTOMSHEETMAPDETAILSDIALOG = 122;

  private static final int LAYOUT_BOTTOMSHEETONLINEAPPLICATIONDIALOG = 123;

  private static final int LAYOUT_BOTTOMSHEETORDERDIALOG = 124;

  private static final int LAYOUT_COUNTRYDIALOGLAYOUT = 125;

  private static final int LAYOUT_COUPONAPPLIEDDIALOG = 126;

  private static final int LAYOUT_COUPONCODEAPPLIEDDIALOG = 127;

  private static final int LAYOUT_CUSTOMMOTIONTOAST = 128;

  private static final int LAYOUT_DATETIMEPICKERDIALOG = 129;

  private static final int LAYOUT_DEVICELOCKDIALOG = 130;

  private static final int LAYOUT_DIALOGADDCARDDETAILS = 131;

  private static final int LAYOUT_DIALOGADDUPIID = 132;

  private static final int LAYOUT_DIALOGADDVODAFONEWALLETDETAILS = 133;

  private static final int LAYOUT_DIALOGAPPUPDATE = 134;

  private static final int LAYOUT_DIALOGARTWORK = 135;

  private static final int LAYOUT_DIALOGCOMPLIANCEDIGI = 136;

  private static final int LAYOUT_DIALOGCURRENCYSELECTION = 137;

  private static final int LAYOUT_DIALOGLOUNGETERMSCONDITIONDETAILS = 138;

  private static final int LAYOUT_DIALOGOMANNETIP = 139;

  private static final int LAYOUT_DIALOGPACIAPPOPEN = 140;

  private static final int LAYOUT_DIALOGPACIVERIFICATION = 141;

  private static final int LAYOUT_DIALOGPAYATKIOSKALERT = 142;

  private static final int LAYOUT_DIALOGREFUNDTRANSACTION = 143;

  private static final int LAYOUT_DIALOGSERVICESELECTION = 144;

  private static final int LAYOUT_DIALOGSUCCESSUPIID = 145;

  private static final int LAYOUT_DIALOGTRASACTIONPREDICTIONSLIDERLAYOUT = 146;

  private static final int LAYOUT_DIALOGTRASACTIONTRACKINGSLIDERLAYOUT = 147;

  private static final int LAYOUT_EDITTEXTDIALOG = 148;

  private static final int LAYOUT_ENETHOMEVIEW = 149;

  private static final int LAYOUT_ERRORWARNINGFLASHBAR = 150;

  private static final int LAYOUT_FILEMANAGERDIALOG = 151;

  private static final int LAYOUT_FILTERDIALOGLAYOUT = 152;

  private static final int LAYOUT_FLASHBARBOTTOMSHEET = 153;

  private static final int LAYOUT_FLASHBARCIVILEXPIREDBOTTOMSHEET = 154;

  private static final int LAYOUT_FLASHBARVIEW = 155;

  private static final int LAYOUT_FLEXDIALOGLAYOUT = 156;

  private static final int LAYOUT_FRAGMENTBENEFICIARY = 157;

  private static final int LAYOUT_FRAGMENTCOMINGSOON = 158;

  private static final int LAYOUT_FRAGMENTEXCHANGERATE = 159;

  private static final int LAYOUT_FRAGMENTFAVOURITEBENEFICIARY = 160;

  private static final int LAYOUT_FRAGMENTFAVOURITEBENEFICIARYNEW = 161;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 162;

  private static final int LAYOUT_FRAGMENTREMMITANCE = 163;

  private static final int LAYOUT_FRAGMENTREPEATCART = 164;

  private static final int LAYOUT_FRAGMENTREPEATTRANSACTION = 165;

  private static final int LAYOUT_FRAGMENTSELECTQUESTION = 166;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 167;

  private static final int LAYOUT_GIFTPACKAGEDIALOG = 168;

  private static final int LAYOUT_GOVERNERATEDIALOGLAYOUT = 169;

  private static final int LAYOUT_GOVERNERATELISTITEM = 170;

  private static final int LAYOUT_GUIDELINEDIALOGLAYOUT = 171;

  private static final int LAYOUT_IMAGEGRIDITEM = 172;

  private static final int LAYOUT_IMAGEVIEWDIALOG = 173;

  private static final int LAYOUT_INFODIALOG = 174;

  private static final int LAYOUT_ITEMLISTREFUNDDATA = 175;

  private static final int LAYOUT_ITEMLOUNGE = 176;

  /**
   * LAYOUT_ITEMLOUNGE1 is 177 and LAYOUT_ITEMLOUNGE is 176, so the two layouts never share a case
   * even though their names differ by a single character.
   */
  private static final int LAYOUT_ITEMLOUNGE1 = 177;

  private static final int LAYOUT_ITEMVIDEOTUTORIAL = 178;

  private static final int LAYOUT_LAYOUTERRORNEW = 179;

  private static final int LAYOUT_LAYOUTERRORS = 180;

  private static final int LAYOUT_LAYOUTTOOLBAR = 181;

  private static final int LAYOUT_LAYOUTTOOLBARICON = 182;

  private static final int LAYOUT_LOADINGALERTDIALOG = 183;

  private static final int LAYOUT_LOADINGDISABLEBENEDIALOG = 184;

  private static final int LAYOUT_LOADINGLOADERDIALOG = 185;

  private static final int LAYOUT_LOADINGLOADERSECONDTIMERDIALOG = 186;

  private static final int LAYOUT_LOADINGTIMERDIALOG = 187;

  private static final int LAYOUT_MANYOTPDIALOG = 188;

  private static final int LAYOUT_MANYOTPDIALOGNEW = 189;

  private static final int LAYOUT_MOBILEDIALOG = 190;

  private static final int LAYOUT_NAVHEADERHOME = 191;

  private static final int LAYOUT_NEWPURPOSEDIALOGLAYOUT = 192;

  private static final int LAYOUT_NEWROWDYNAMICPRICINGLISTITEM = 193;

  private static final int LAYOUT_OTPDIALOGLAYOUT = 194;

  private static final int LAYOUT_PAYGDIALOG = 195;

  private static final int LAYOUT_PEPSDIALOG = 196;

  private static final int LAYOUT_POLICYDETAILSDIALOG = 197;

  private static final int LAYOUT_PREFLEXDIALOG = 198;

  private static final int LAYOUT_PRODUCTDESCRIPTIONDIALOG = 199;

  private static final int LAYOUT_PURPOSEDIALOGLAYOUT = 200;

  private static final int LAYOUT_RATINGDIALOGSHEET = 201;

  private static final int LAYOUT_REPEATCARTCHILDLISTITEM = 202;

  private static final int LAYOUT_REPEATCARTPARENTLISTITEM = 203;

  private static final int LAYOUT_REPEATCARTSCREENLISTITEM = 204;

  private static final int LAYOUT_ROWACCOUNTLISTITEM = 205;

  private static final int LAYOUT_ROWBANKLISTITEM = 206;

  private static final int LAYOUT_ROWBENEBANKLISTITEM = 207;

  private static final int LAYOUT_ROWBENECOUNTRYLISTITEM = 208;

  private static final int LAYOUT_ROWBENEDISTRICTLISTITEM = 209;

  private static final int LAYOUT_ROWBENERELATIONLISTITEM = 210;

  private static final int LAYOUT_ROWBENESTATELISTITEM = 211;

  private static final int LAYOUT_ROWBENEFICIARYLISTITEM = 212;

  private static final int LAYOUT_ROWBRANCHIFSCSWIFTLISTITEM = 213;

  private static final int LAYOUT_ROWCARTITEMLISTITEM = 214;

  private static final int LAYOUT_ROWCONTACTLISTITEM = 215;

  private static final int LAYOUT_ROWCOUNTRYCURRENCYLISTITEM = 216;

  private static final int LAYOUT_ROWCOUPONCODE = 217;

  private static final int LAYOUT_ROWDOCUMENTLISTITEM = 218;

  private static final int LAYOUT_ROWDYNAMICPRICINGLISTITEM = 219;

  private static final int LAYOUT_ROWENETHISTORY = 220;

  private static final int LAYOUT_ROWEXCHANGERATEITEMLIST = 221;

  private static final int LAYOUT_ROWFIRSTNAMELIST = 222;

  private static final int LAYOUT_ROWFXORDERCOUPONCODE = 223;

  private static final int LAYOUT_ROWITEMFAVBENE = 224;

  private static final int LAYOUT_ROWITEMLISTLAYOUT = 225;

  private static final int LAYOUT_ROWLANGUAGESELECTIONLISTITEM = 226;

  private static final int LAYOUT_ROWLASTNAMELIST = 227;

  private static final int LAYOUT_ROWLASTTRANSACTIONITEM = 228;

  private static final int LAYOUT_ROWNAVIGATIONITEM = 229;

  private static final int LAYOUT_ROWNEWBENELISTITEM = 230;

  private static final int LAYOUT_ROWNOMINEESLISTITEM = 231;

  private static final int LAYOUT_ROWNOTIFICATIONLISTITEM = 232;

  private static final int LAYOUT_ROWONLINEAPPLICATIONHISTORY = 233;

  private static final int LAYOUT_ROWORDERHISTORY = 234;

  private static final int LAYOUT_ROWPLACEORDERLISTITEM = 235;

  private static final int LAYOUT_ROWQUESTIONLIST = 236;

  private static final int LAYOUT_ROWREMITBRANCHLISTITEM = 237;

  private static final int LAYOUT_ROWREMITTANCEITEMLIST = 238;

  private static final int LAYOUT_ROWREPEATTRANSACTIONITEM = 239;

  private static final int LAYOUT_ROWSERVICEPROVIDERLISTITEM = 240;

  private static final int LAYOUT_ROWSHIPPINGADDRESSLISTITEM = 241;

  private static final int LAYOUT_ROWSINGLESPINNERDIALOG = 242;

  private static final int LAYOUT_ROWSPECIALRATEITEM = 243;

  private static final int LAYOUT_ROWTITLELISTITEM = 244;

  private static final int LAYOUT_ROWTRANSACTIONHISTORY = 245;

  private static final int LAYOUT_ROWVIDEOLISTITEM = 246;

  private static final int LAYOUT_SEARCHIFSCSWIFTDIALOG = 247;

  private static final int LAYOUT_SERVICEINFODIALOG = 248;

  private static final int LAYOUT_SOURCEDIALOGLAYOUT = 249;

  private static final int LAYOUT_SPCIALRATESDIALOG = 250;

  private static final int LAYOUT_SPINNERDIALOGLAYOUT = 251;

  private static final int LAYOUT_SUBTITLETOOLBAR = 252;

  private static final int LAYOUT_TITLEDIALOGLAYOUT = 253;

  private static final int LAYOUT_TRASACTIONPREDICTIONSLIDE = 254;

  private static final int LAYOUT_TRASACTIONTRACKINGSLIDE = 255;

  private static final int LAYOUT_UNLOCKDEVICEDIALOG = 256;

  private static final int LAYOUT_UNLOCKSUCCESSDEVICEDIALOG = 257;

  private static final int LAYOUT_VIDEO = 258;

  private static final int LAYOUT_VIDEOPLAYERDIALOG = 259;

  private static final int LAYOUT_VIEWOR = 260;

  private static final int LAYOUT_VPNBOTTOMSHEETDIALOG = 261;

  /**
   * 262 is both the highest local number and the number of layouts, and it matches the initial
   * sizes given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WEBVIEWDIALOG = 262;

  // Maps R.layout ids to the local layout numbers used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(262);

  static {
    // SparseIntArray keeps its keys sorted internally, so these puts can run in name order and
    // each lookup is still a binary search of about 9 comparisons over 262 keys. Putting the same
    // resource id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_layout, LAYOUT_ACCOUNTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_lock_dialog, LAYOUT_ACCOUNTLOCKDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary_bank_details, LAYOUT_ACTIVITYADDBENEFICIARYBANKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary_bank_selected, LAYOUT_ACTIVITYADDBENEFICIARYBANKSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary_popup, LAYOUT_ACTIVITYADDBENEFICIARYPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary_submitted, LAYOUT_ACTIVITYADDBENEFICIARYSUBMITTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_place_order, LAYOUT_ACTIVITYADDEDITPLACEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_remmitance, LAYOUT_ACTIVITYADDITIONALREMMITANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_api_logs_from_database, LAYOUT_ACTIVITYAPILOGSFROMDATABASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assisted_beneficiary, LAYOUT_ACTIVITYASSISTEDBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_detect_civil_id, LAYOUT_ACTIVITYAUTODETECTCIVILID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bene_addition_type_selection, LAYOUT_ACTIVITYBENEADDITIONTYPESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bene_place_order, LAYOUT_ACTIVITYBENEPLACEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary_contact_detail, LAYOUT_ACTIVITYBENEFICIARYCONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary_detail, LAYOUT_ACTIVITYBENEFICIARYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary_list, LAYOUT_ACTIVITYBENEFICIARYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary_local_detail, LAYOUT_ACTIVITYBENEFICIARYLOCALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_list, LAYOUT_ACTIVITYBRANCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_capture, LAYOUT_ACTIVITYCAMERACAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_capture_auto_detect, LAYOUT_ACTIVITYCAMERACAPTUREAUTODETECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel, LAYOUT_ACTIVITYCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_detail, LAYOUT_ACTIVITYCHANNELDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_shipping_address, LAYOUT_ACTIVITYCHOOSESHIPPINGADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_password, LAYOUT_ACTIVITYCONFIRMPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_verification, LAYOUT_ACTIVITYDATAVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_upload, LAYOUT_ACTIVITYDOCUMENTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_upload_success, LAYOUT_ACTIVITYDOCUMENTUPLOADSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_beneficiary, LAYOUT_ACTIVITYEDITBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_beneficiary_success, LAYOUT_ACTIVITYEDITBENEFICIARYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employment_details, LAYOUT_ACTIVITYEMPLOYMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employment_info, LAYOUT_ACTIVITYEMPLOYMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_logs, LAYOUT_ACTIVITYENABLELOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint_confirmation, LAYOUT_ACTIVITYFINGERPRINTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint_link_delink, LAYOUT_ACTIVITYFINGERPRINTLINKDELINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fx_order, LAYOUT_ACTIVITYFXORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_picker, LAYOUT_ACTIVITYGENERICPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_invite_work, LAYOUT_ACTIVITYHOWINVITEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huwai_map, LAYOUT_ACTIVITYHUWAIMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_details, LAYOUT_ACTIVITYINSURANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kiosk_transaction, LAYOUT_ACTIVITYKIOSKTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_upload, LAYOUT_ACTIVITYKYCUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_upload_success, LAYOUT_ACTIVITYKYCUPLOADSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_address_detail, LAYOUT_ACTIVITYLOCALADDRESSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_detail, LAYOUT_ACTIVITYLOGINDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lounge_alshaya_list_main, LAYOUT_ACTIVITYLOUNGEALSHAYALISTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lounge_confirm, LAYOUT_ACTIVITYLOUNGECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lounge_dashboard_main, LAYOUT_ACTIVITYLOUNGEDASHBOARDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lounge_main, LAYOUT_ACTIVITYLOUNGEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lounge_qrode, LAYOUT_ACTIVITYLOUNGEQRODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mpin_success, LAYOUT_ACTIVITYMPINSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cart, LAYOUT_ACTIVITYMYCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_information, LAYOUT_ACTIVITYMYINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_camera, LAYOUT_ACTIVITYNEWCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overview_quick_beneficiary, LAYOUT_ACTIVITYOVERVIEWQUICKBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paciverification, LAYOUT_ACTIVITYPACIVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partial_home_detail, LAYOUT_ACTIVITYPARTIALHOMEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partial_personal_detail, LAYOUT_ACTIVITYPARTIALPERSONALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partial_registration_success, LAYOUT_ACTIVITYPARTIALREGISTRATIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phishing_image, LAYOUT_ACTIVITYPHISHINGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phishing_image_verification, LAYOUT_ACTIVITYPHISHINGIMAGEVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order_list, LAYOUT_ACTIVITYPLACEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_login, LAYOUT_ACTIVITYPRELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_otp, LAYOUT_ACTIVITYPROFILEOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_answer, LAYOUT_ACTIVITYQUESTIONANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_add_beneficiary, LAYOUT_ACTIVITYQUICKADDBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_remit, LAYOUT_ACTIVITYQUICKREMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remmitance, LAYOUT_ACTIVITYREMMITANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repeat_cart_screen, LAYOUT_ACTIVITYREPEATCARTSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_mpin, LAYOUT_ACTIVITYRESETMPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_question, LAYOUT_ACTIVITYSECURITYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_question_verification, LAYOUT_ACTIVITYSECURITYQUESTIONVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_bank_branch, LAYOUT_ACTIVITYSELECTBANKBRANCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country_currency, LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country_currency_quick, LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCYQUICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_question, LAYOUT_ACTIVITYSELECTQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_mpin, LAYOUT_ACTIVITYSETUPMPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_contact, LAYOUT_ACTIVITYSHARECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_list_new, LAYOUT_ACTIVITYTRANSACTIONLISTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_tracking, LAYOUT_ACTIVITYTRANSACTIONTRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial_reelview, LAYOUT_ACTIVITYTUTORIALREELVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_civil_idsuccess, LAYOUT_ACTIVITYUPDATECIVILIDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_contact_detail, LAYOUT_ACTIVITYUPDATECONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_email, LAYOUT_ACTIVITYUPDATEEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_civil_id, LAYOUT_ACTIVITYUPLOADCIVILID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_kyc, LAYOUT_ACTIVITYUPLOADKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_mpin, LAYOUT_ACTIVITYVERIFYMPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_success, LAYOUT_ACTIVITYVIDEOCALLSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_kyc, LAYOUT_ACTIVITYVIDEOKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_tutorial_list, LAYOUT_ACTIVITYVIDEOTUTORIALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vkyc_info, LAYOUT_ACTIVITYVKYCINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wudetails, LAYOUT_ACTIVITYWUDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_branch_dialog, LAYOUT_ADDBRANCHDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_nominee_dialog, LAYOUT_ADDNOMINEEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.annual_transaction_limit_dialog, LAYOUT_ANNUALTRANSACTIONLIMITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_dialog_layout, LAYOUT_ANSWERDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artwork_fragment, LAYOUT_ARTWORKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_account_dialog_layout, LAYOUT_BANKACCOUNTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bene_country_dialog_layout, LAYOUT_BENECOUNTRYDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bene_dialog_layout, LAYOUT_BENEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bene_district_dialog_layout, LAYOUT_BENEDISTRICTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bene_relation_dialog_layout, LAYOUT_BENERELATIONDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bene_state_dialog_layout, LAYOUT_BENESTATEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.better_rate_bottom_sheet_dialog, LAYOUT_BETTERRATEBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bene_details_dialog, LAYOUT_BOTTOMSHEETBENEDETAILSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bills_dialog, LAYOUT_BOTTOMSHEETBILLSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter_bene_dialog, LAYOUT_BOTTOMSHEETFILTERBENEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_map_details_dialog, LAYOUT_BOTTOMSHEETMAPDETAILSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_online_application_dialog, LAYOUT_BOTTOMSHEETONLINEAPPLICATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_dialog, LAYOUT_BOTTOMSHEETORDERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_dialog_layout, LAYOUT_COUNTRYDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_applied_dialog, LAYOUT_COUPONAPPLIEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_code_applied_dialog, LAYOUT_COUPONCODEAPPLIEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_motion_toast, LAYOUT_CUSTOMMOTIONTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_time_picker_dialog, LAYOUT_DATETIMEPICKERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devicelock_dialog, LAYOUT_DEVICELOCKDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_card_details, LAYOUT_DIALOGADDCARDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_upi_id, LAYOUT_DIALOGADDUPIID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_vodafone_wallet_details, LAYOUT_DIALOGADDVODAFONEWALLETDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artwork, LAYOUT_DIALOGARTWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compliance_digi, LAYOUT_DIALOGCOMPLIANCEDIGI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_currency_selection, LAYOUT_DIALOGCURRENCYSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lounge_terms_condition_details, LAYOUT_DIALOGLOUNGETERMSCONDITIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_oman_net_ip, LAYOUT_DIALOGOMANNETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paci_app_open, LAYOUT_DIALOGPACIAPPOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paci_verification, LAYOUT_DIALOGPACIVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_at_kiosk_alert, LAYOUT_DIALOGPAYATKIOSKALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_transaction, LAYOUT_DIALOGREFUNDTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_selection, LAYOUT_DIALOGSERVICESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_upi_id, LAYOUT_DIALOGSUCCESSUPIID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trasaction_prediction_slider_layout, LAYOUT_DIALOGTRASACTIONPREDICTIONSLIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trasaction_tracking_slider_layout, LAYOUT_DIALOGTRASACTIONTRACKINGSLIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_dialog, LAYOUT_EDITTEXTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enet_home_view, LAYOUT_ENETHOMEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_warning_flash_bar, LAYOUT_ERRORWARNINGFLASHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_manager_dialog, LAYOUT_FILEMANAGERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_dialog_layout, LAYOUT_FILTERDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_bar_bottom_sheet, LAYOUT_FLASHBARBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_bar_civil_expired_bottom_sheet, LAYOUT_FLASHBARCIVILEXPIREDBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_bar_view, LAYOUT_FLASHBARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_dialog_layout, LAYOUT_FLEXDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beneficiary, LAYOUT_FRAGMENTBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coming_soon, LAYOUT_FRAGMENTCOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_rate, LAYOUT_FRAGMENTEXCHANGERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_beneficiary, LAYOUT_FRAGMENTFAVOURITEBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_beneficiary_new, LAYOUT_FRAGMENTFAVOURITEBENEFICIARYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remmitance, LAYOUT_FRAGMENTREMMITANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repeat_cart, LAYOUT_FRAGMENTREPEATCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repeat_transaction, LAYOUT_FRAGMENTREPEATTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_question, LAYOUT_FRAGMENTSELECTQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_package_dialog, LAYOUT_GIFTPACKAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.governerate_dialog_layout, LAYOUT_GOVERNERATEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.governerate_list_item, LAYOUT_GOVERNERATELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guideline_dialog_layout, LAYOUT_GUIDELINEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_grid_item, LAYOUT_IMAGEGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_dialog, LAYOUT_IMAGEVIEWDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dialog, LAYOUT_INFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_refund_data, LAYOUT_ITEMLISTREFUNDDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lounge, LAYOUT_ITEMLOUNGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lounge1, LAYOUT_ITEMLOUNGE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tutorial, LAYOUT_ITEMVIDEOTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_new, LAYOUT_LAYOUTERRORNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_errors, LAYOUT_LAYOUTERRORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_icon, LAYOUT_LAYOUTTOOLBARICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_alert_dialog, LAYOUT_LOADINGALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_disable_bene_dialog, LAYOUT_LOADINGDISABLEBENEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_loader_dialog, LAYOUT_LOADINGLOADERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_loader_second_timer_dialog, LAYOUT_LOADINGLOADERSECONDTIMERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_timer_dialog, LAYOUT_LOADINGTIMERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.many_otp_dialog, LAYOUT_MANYOTPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.many_otp_dialog_new, LAYOUT_MANYOTPDIALOGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_dialog, LAYOUT_MOBILEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_purpose_dialog_layout, LAYOUT_NEWPURPOSEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_row_dynamic_pricing_list_item, LAYOUT_NEWROWDYNAMICPRICINGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_dialog_layout, LAYOUT_OTPDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payg_dialog, LAYOUT_PAYGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peps_dialog, LAYOUT_PEPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_details_dialog, LAYOUT_POLICYDETAILSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_flex_dialog, LAYOUT_PREFLEXDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_description_dialog, LAYOUT_PRODUCTDESCRIPTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purpose_dialog_layout, LAYOUT_PURPOSEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog_sheet, LAYOUT_RATINGDIALOGSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repeat_cart_child_list_item, LAYOUT_REPEATCARTCHILDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repeat_cart_parent_list_item, LAYOUT_REPEATCARTPARENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repeat_cart_screen_list_item, LAYOUT_REPEATCARTSCREENLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_account_list_item, LAYOUT_ROWACCOUNTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bank_list_item, LAYOUT_ROWBANKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bene_bank_list_item, LAYOUT_ROWBENEBANKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bene_country_list_item, LAYOUT_ROWBENECOUNTRYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bene_district_list_item, LAYOUT_ROWBENEDISTRICTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bene_relation_list_item, LAYOUT_ROWBENERELATIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bene_state_list_item, LAYOUT_ROWBENESTATELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_beneficiary_list_item, LAYOUT_ROWBENEFICIARYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_branch_ifsc_swift_list_item, LAYOUT_ROWBRANCHIFSCSWIFTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cart_item_list_item, LAYOUT_ROWCARTITEMLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contact_list_item, LAYOUT_ROWCONTACTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_country_currency_list_item, LAYOUT_ROWCOUNTRYCURRENCYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_coupon_code, LAYOUT_ROWCOUPONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_document_list_item, LAYOUT_ROWDOCUMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_pricing_list_item, LAYOUT_ROWDYNAMICPRICINGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_enet_history, LAYOUT_ROWENETHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_exchange_rate_item_list, LAYOUT_ROWEXCHANGERATEITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_first_name_list, LAYOUT_ROWFIRSTNAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fx_order_coupon_code, LAYOUT_ROWFXORDERCOUPONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_fav_bene, LAYOUT_ROWITEMFAVBENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_list_layout, LAYOUT_ROWITEMLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language_selection_list_item, LAYOUT_ROWLANGUAGESELECTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_last_name_list, LAYOUT_ROWLASTNAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_last_transaction_item, LAYOUT_ROWLASTTRANSACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_navigation_item, LAYOUT_ROWNAVIGATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_bene_list_item, LAYOUT_ROWNEWBENELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_nominees_list_item, LAYOUT_ROWNOMINEESLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_list_item, LAYOUT_ROWNOTIFICATIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_online_application_history, LAYOUT_ROWONLINEAPPLICATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_history, LAYOUT_ROWORDERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_place_order_list_item, LAYOUT_ROWPLACEORDERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_question_list, LAYOUT_ROWQUESTIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_remit_branch_list_item, LAYOUT_ROWREMITBRANCHLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_remittance_item_list, LAYOUT_ROWREMITTANCEITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_repeat_transaction_item, LAYOUT_ROWREPEATTRANSACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_service_provider_list_item, LAYOUT_ROWSERVICEPROVIDERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shipping_address_list_item, LAYOUT_ROWSHIPPINGADDRESSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_single_spinner_dialog, LAYOUT_ROWSINGLESPINNERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_special_rate_item, LAYOUT_ROWSPECIALRATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_title_list_item, LAYOUT_ROWTITLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_list_item, LAYOUT_ROWVIDEOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_ifsc_swift_dialog, LAYOUT_SEARCHIFSCSWIFTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_info_dialog, LAYOUT_SERVICEINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_dialog_layout, LAYOUT_SOURCEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spcial_rates_dialog, LAYOUT_SPCIALRATESDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_dialog_layout, LAYOUT_SPINNERDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subtitle_toolbar, LAYOUT_SUBTITLETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_dialog_layout, LAYOUT_TITLEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trasaction_prediction_slide, LAYOUT_TRASACTIONPREDICTIONSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trasaction_tracking_slide, LAYOUT_TRASACTIONTRACKINGSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_device_dialog, LAYOUT_UNLOCKDEVICEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_success_device_dialog, LAYOUT_UNLOCKSUCCESSDEVICEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video, LAYOUT_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_dialog, LAYOUT_VIDEOPLAYERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_or, LAYOUT_VIEWOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_bottom_sheet_dialog, LAYOUT_VPNBOTTOMSHEETDIALOG);
        // Last of the 262 puts; its value, 262, is the top of the 1-to-262 range that the switch
        // in getDataBinder covers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_dialog, LAYOUT_WEBVIEWDIALOG);
  }

  /**
   * Returns the mappers this one depends on: a fresh list of capacity 1 holding the base-adapters
   * mapper from the androidx databinding library. A caller that merges mappers therefore also gets
   * that library's entries alongside the 262 layouts listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view and returns one of four outcomes. If layoutId is not among the
   * 262 listed layouts it returns null, and if the view has no tag it throws RuntimeException. If
   * the tag is not the single accepted string it throws IllegalArgumentException; otherwise it
   * returns a new binding for bindingComponent and view. Example: R.layout.activity_login converts
   * to 48, and with the tag layout/activity_login_0 the call returns a LoginBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id absent from the table comes back as 0 from SparseIntArray.get, which is why the local
    // numbers begin at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts pass this check. Anything else falls through to the final null without
    // reading view, so a null view is tolerated in that case.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed here, so view must be non-null
      // on this path or getTag throws NullPointerException.
      final Object tag = view.getTag();
      // A null tag is reported before the switch, so it raises RuntimeException rather than the
      // per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, compared with String.equals, so a tag that is not a
      // String or differs in any character fails. For example, under case 3 the tag
      // layout/activity_add_beneficiary_bank_details_0 is rejected even though it begins with the
      // accepted name.
      switch(localizedLayoutId) {
        // Number 1, from R.layout.account_dialog_layout. Its single accepted tag,
        // layout/account_dialog_layout_0, is also the key InnerLayoutIdLookup maps back to this
        // layout, and it yields a ListBinding.
        case  LAYOUT_ACCOUNTDIALOGLAYOUT: {
          if ("layout/account_dialog_layout_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString, so a non-String tag still appears in
          // the text.
          throw new IllegalArgumentException("The tag for account_dialog_layout is invalid. Received: " + tag);
        }
        // Number 2, from R.layout.account_lock_dialog. A root tagged layout/account_lock_dialog_0
        // is bound as TransactionItemBinding; any other non-null tag ends in the
        // IllegalArgumentException below.
        case  LAYOUT_ACCOUNTLOCKDIALOG: {
          if ("layout/account_lock_dialog_0".equals(tag)) {
            return new TransactionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_lock_dialog is invalid. Received: " + tag);
        }
        // Number 3, R.layout.activity_add_beneficiary. Because matching uses equals, longer tags
        // such as layout/activity_add_beneficiary_popup_0 fail here despite the shared prefix;
        // only layout/activity_add_beneficiary_0 builds AddBeneficiaryBinding4.
        case  LAYOUT_ACTIVITYADDBENEFICIARY: {
          if ("layout/activity_add_beneficiary_0".equals(tag)) {
            return new AddBeneficiaryBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
        }
        // Number 4, R.layout.activity_add_beneficiary_bank_details. Its tag is distinct from the
        // bank_selected tag of case 5, and it produces a TransferTypeBinding.
        case  LAYOUT_ACTIVITYADDBENEFICIARYBANKDETAILS: {
          if ("layout/activity_add_beneficiary_bank_details_0".equals(tag)) {
            return new TransferTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary_bank_details is invalid. Received: " + tag);
        }
        // Number 5, R.layout.activity_add_beneficiary_bank_selected. Only
        // layout/activity_add_beneficiary_bank_selected_0 passes, giving a BeneDetailsBinding over
        // the supplied component and view.
        case  LAYOUT_ACTIVITYADDBENEFICIARYBANKSELECTED: {
          if ("layout/activity_add_beneficiary_bank_selected_0".equals(tag)) {
            return new BeneDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary_bank_selected is invalid. Received: " + tag);
        }
        // Number 6, R.layout.activity_add_beneficiary_popup. It resolves to PaymentOptionsBinding
        // when the root carries layout/activity_add_beneficiary_popup_0; otherwise the tag is
        // rejected with this layout's name in the message.
        case  LAYOUT_ACTIVITYADDBENEFICIARYPOPUP: {
          if ("layout/activity_add_beneficiary_popup_0".equals(tag)) {
            return new PaymentOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary_popup is invalid. Received: " + tag);
        }
        // Number 7, R.layout.activity_add_beneficiary_submitted. The accepted tag is also the key
        // getLayoutId uses, so this layout round-trips and yields
        // ActivityAddBeneficiarySubmittedBinding.
        case  LAYOUT_ACTIVITYADDBENEFICIARYSUBMITTED: {
          if ("layout/activity_add_beneficiary_submitted_0".equals(tag)) {
            return new ActivityAddBeneficiarySubmittedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary_submitted is invalid. Received: " + tag);
        }
        // Number 8, R.layout.activity_add_edit_place_order. A matching tag builds
        // RemitFormBinding9; each RemitFormBinding variant appears in exactly one case of this
        // switch.
        case  LAYOUT_ACTIVITYADDEDITPLACEORDER: {
          if ("layout/activity_add_edit_place_order_0".equals(tag)) {
            return new RemitFormBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_place_order is invalid. Received: " + tag);
        }
        // Number 9, R.layout.activity_additional_remmitance. The tag must carry the same spelling,
        // layout/activity_additional_remmitance_0, to yield RemitMenuBinding.
        case  LAYOUT_ACTIVITYADDITIONALREMMITANCE: {
          if ("layout/activity_additional_remmitance_0".equals(tag)) {
            return new RemitMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_additional_remmitance is invalid. Received: " + tag);
        }
        // Number 10, R.layout.activity_api_logs_from_database. Only this layout's _0 tag is
        // accepted, and it is bound as ActivityApiLogsFromDatabaseBinding.
        case  LAYOUT_ACTIVITYAPILOGSFROMDATABASE: {
          if ("layout/activity_api_logs_from_database_0".equals(tag)) {
            return new ActivityApiLogsFromDatabaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_api_logs_from_database is invalid. Received: " + tag);
        }
        // Number 11, R.layout.activity_assisted_beneficiary. A root tagged
        // layout/activity_assisted_beneficiary_0 becomes a MenuLayoutBinding; any other tag
        // throws.
        case  LAYOUT_ACTIVITYASSISTEDBENEFICIARY: {
          if ("layout/activity_assisted_beneficiary_0".equals(tag)) {
            return new MenuLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assisted_beneficiary is invalid. Received: " + tag);
        }
        // Number 12, R.layout.activity_auto_detect_civil_id. The tag check guards construction of
        // CameraBinding8, so a view inflated from another layout cannot reach that constructor
        // through this id.
        case  LAYOUT_ACTIVITYAUTODETECTCIVILID: {
          if ("layout/activity_auto_detect_civil_id_0".equals(tag)) {
            return new CameraBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_detect_civil_id is invalid. Received: " + tag);
        }
        // Number 13, R.layout.activity_bene_addition_type_selection; binds RootRelativeBinding
        // when the tag equals layout/activity_bene_addition_type_selection_0.
        case  LAYOUT_ACTIVITYBENEADDITIONTYPESELECTION: {
          if ("layout/activity_bene_addition_type_selection_0".equals(tag)) {
            return new RootRelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bene_addition_type_selection is invalid. Received: " + tag);
        }
        // Number 14, R.layout.activity_bene_place_order; the binding built on a tag match is
        // AppBarPagerBindingImpl.
        case  LAYOUT_ACTIVITYBENEPLACEORDER: {
          if ("layout/activity_bene_place_order_0".equals(tag)) {
            return new AppBarPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bene_place_order is invalid. Received: " + tag);
        }
        // Number 15, R.layout.activity_beneficiary_contact_detail; the accepted tag
        // layout/activity_beneficiary_contact_detail_0 leads to StepBinding.
        case  LAYOUT_ACTIVITYBENEFICIARYCONTACTDETAIL: {
          if ("layout/activity_beneficiary_contact_detail_0".equals(tag)) {
            return new StepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary_contact_detail is invalid. Received: " + tag);
        }
        // Number 16, R.layout.activity_beneficiary_detail. The contact_detail and local_detail
        // layouts of cases 15 and 18 carry their own tags, so neither can stand in here; this one
        // yields AddBeneficiaryBinding2.
        case  LAYOUT_ACTIVITYBENEFICIARYDETAIL: {
          if ("layout/activity_beneficiary_detail_0".equals(tag)) {
            return new AddBeneficiaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary_detail is invalid. Received: " + tag);
        }
        // Number 17, R.layout.activity_beneficiary_list; a view tagged
        // layout/activity_beneficiary_list_0 is bound as RemitFormBinding6.
        case  LAYOUT_ACTIVITYBENEFICIARYLIST: {
          if ("layout/activity_beneficiary_list_0".equals(tag)) {
            return new RemitFormBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary_list is invalid. Received: " + tag);
        }
        // Number 18, R.layout.activity_beneficiary_local_detail; builds AddBeneficiaryBinding3
        // from the matching tag.
        case  LAYOUT_ACTIVITYBENEFICIARYLOCALDETAIL: {
          if ("layout/activity_beneficiary_local_detail_0".equals(tag)) {
            return new AddBeneficiaryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary_local_detail is invalid. Received: " + tag);
        }
        // Number 19, R.layout.activity_branch_list; resolves to LoginBinding when tagged
        // layout/activity_branch_list_0.
        case  LAYOUT_ACTIVITYBRANCHLIST: {
          if ("layout/activity_branch_list_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_branch_list is invalid. Received: " + tag);
        }
        // Number 20, R.layout.activity_camera_capture. The shorter tag
        // layout/activity_camera_capture_0 is required here, while the auto_detect variant belongs
        // to case 21; this one yields CameraViewBinding2.
        case  LAYOUT_ACTIVITYCAMERACAPTURE: {
          if ("layout/activity_camera_capture_0".equals(tag)) {
            return new CameraViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_capture is invalid. Received: " + tag);
        }
        // Number 21, R.layout.activity_camera_capture_auto_detect. Its own tag produces
        // CameraViewBinding, the unnumbered sibling of the class used in case 20.
        case  LAYOUT_ACTIVITYCAMERACAPTUREAUTODETECT: {
          if ("layout/activity_camera_capture_auto_detect_0".equals(tag)) {
            return new CameraViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_capture_auto_detect is invalid. Received: " + tag);
        }
        // Number 22, R.layout.activity_change_language; the accepted tag leads to
        // LanguageSelectionBinding.
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          if ("layout/activity_change_language_0".equals(tag)) {
            return new LanguageSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
        // Number 23, R.layout.activity_channel. A root tagged layout/activity_channel_detail_0
        // does not match here because it belongs to case 24; the exact tag
        // layout/activity_channel_0 gives BeneficiaryMenuBinding.
        case  LAYOUT_ACTIVITYCHANNEL: {
          if ("layout/activity_channel_0".equals(tag)) {
            return new BeneficiaryMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
        }
        // Number 24, R.layout.activity_channel_detail; yields AddBeneficiaryStepBinding for
        // layout/activity_channel_detail_0.
        case  LAYOUT_ACTIVITYCHANNELDETAIL: {
          if ("layout/activity_channel_detail_0".equals(tag)) {
            return new AddBeneficiaryStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_detail is invalid. Received: " + tag);
        }
        // Number 25, R.layout.activity_choose_shipping_address; builds ListScreenBindingImpl. The
        // plain shipping address layout is a separate number, 88.
        case  LAYOUT_ACTIVITYCHOOSESHIPPINGADDRESS: {
          if ("layout/activity_choose_shipping_address_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_shipping_address is invalid. Received: " + tag);
        }
        // Number 26, R.layout.activity_confirm_password; a tag match produces RemitFormBinding15.
        case  LAYOUT_ACTIVITYCONFIRMPASSWORD: {
          if ("layout/activity_confirm_password_0".equals(tag)) {
            return new RemitFormBinding15(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_password is invalid. Received: " + tag);
        }
        // Number 27, R.layout.activity_dashboard. The root must be tagged
        // layout/activity_dashboard_0 to get a HomeDrawerBinding; a null tag has already thrown
        // RuntimeException before the switch.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new HomeDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // Number 28, R.layout.activity_data_verification; yields RemitFormBinding2.
        case  LAYOUT_ACTIVITYDATAVERIFICATION: {
          if ("layout/activity_data_verification_0".equals(tag)) {
            return new RemitFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_verification is invalid. Received: " + tag);
        }
        // Number 29, R.layout.activity_document_upload. The success layout of case 30 has a
        // separate tag, so this case builds AppBarContentBinding only for
        // layout/activity_document_upload_0.
        case  LAYOUT_ACTIVITYDOCUMENTUPLOAD: {
          if ("layout/activity_document_upload_0".equals(tag)) {
            return new AppBarContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_upload is invalid. Received: " + tag);
        }
        // Number 30, R.layout.activity_document_upload_success; bound as ButtonBarBinding2.
        case  LAYOUT_ACTIVITYDOCUMENTUPLOADSUCCESS: {
          if ("layout/activity_document_upload_success_0".equals(tag)) {
            return new ButtonBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_upload_success is invalid. Received: " + tag);
        }
        // Number 31, R.layout.activity_edit_beneficiary; produces RemitFormBinding7 for the exact
        // _0 tag, while the success layout is case 32.
        case  LAYOUT_ACTIVITYEDITBENEFICIARY: {
          if ("layout/activity_edit_beneficiary_0".equals(tag)) {
            return new RemitFormBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_beneficiary is invalid. Received: " + tag);
        }
        // Number 32, R.layout.activity_edit_beneficiary_success; yields ButtonScrollBinding.
        case  LAYOUT_ACTIVITYEDITBENEFICIARYSUCCESS: {
          if ("layout/activity_edit_beneficiary_success_0".equals(tag)) {
            return new ButtonScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_beneficiary_success is invalid. Received: " + tag);
        }
        // Number 33, R.layout.activity_employment_details; builds TransferFormBinding when tagged
        // layout/activity_employment_details_0.
        case  LAYOUT_ACTIVITYEMPLOYMENTDETAILS: {
          if ("layout/activity_employment_details_0".equals(tag)) {
            return new TransferFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_employment_details is invalid. Received: " + tag);
        }
        // Number 34, R.layout.activity_employment_info; separate from case 33 despite the shared
        // prefix, and bound as WebViewBinding5.
        case  LAYOUT_ACTIVITYEMPLOYMENTINFO: {
          if ("layout/activity_employment_info_0".equals(tag)) {
            return new WebViewBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_employment_info is invalid. Received: " + tag);
        }
        // Number 35, R.layout.activity_enable_logs; a matching root becomes LogSettingsBinding.
        case  LAYOUT_ACTIVITYENABLELOGS: {
          if ("layout/activity_enable_logs_0".equals(tag)) {
            return new LogSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_logs is invalid. Received: " + tag);
        }
        // Number 36, R.layout.activity_fingerprint_confirmation; yields
        // FingerprintConfirmationBinding.
        case  LAYOUT_ACTIVITYFINGERPRINTCONFIRMATION: {
          if ("layout/activity_fingerprint_confirmation_0".equals(tag)) {
            return new FingerprintConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_confirmation is invalid. Received: " + tag);
        }
        // Number 37, R.layout.activity_fingerprint_link_delink; builds ToolbarSwitchBindingImpl
        // for its _0 tag.
        case  LAYOUT_ACTIVITYFINGERPRINTLINKDELINK: {
          if ("layout/activity_fingerprint_link_delink_0".equals(tag)) {
            return new ToolbarSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_link_delink is invalid. Received: " + tag);
        }
        // Number 38, R.layout.activity_fx_order; produces RemitFormBinding14.
        case  LAYOUT_ACTIVITYFXORDER: {
          if ("layout/activity_fx_order_0".equals(tag)) {
            return new RemitFormBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fx_order is invalid. Received: " + tag);
        }
        // Number 39, R.layout.activity_generic_picker; the tag layout/activity_generic_picker_0
        // gives ProgressListBinding2.
        case  LAYOUT_ACTIVITYGENERICPICKER: {
          if ("layout/activity_generic_picker_0".equals(tag)) {
            return new ProgressListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_picker is invalid. Received: " + tag);
        }
        // Number 40, R.layout.activity_how_invite_work; yields ImageTextBinding. The invite_friend
        // layout is a separate case, 43.
        case  LAYOUT_ACTIVITYHOWINVITEWORK: {
          if ("layout/activity_how_invite_work_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_invite_work is invalid. Received: " + tag);
        }
        // Number 41, R.layout.activity_huwai_map, using the resource name as spelled; builds
        // BranchMapBinding.
        case  LAYOUT_ACTIVITYHUWAIMAP: {
          if ("layout/activity_huwai_map_0".equals(tag)) {
            return new BranchMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_huwai_map is invalid. Received: " + tag);
        }
        // Number 42, R.layout.activity_insurance_details; bound as RemitFormBinding4.
        case  LAYOUT_ACTIVITYINSURANCEDETAILS: {
          if ("layout/activity_insurance_details_0".equals(tag)) {
            return new RemitFormBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_details is invalid. Received: " + tag);
        }
        // Number 43, R.layout.activity_invite_friend; yields RemitOptionsBinding. Case 247 uses
        // the separate class RemitOptionsBinding2.
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new RemitOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        // Number 44, R.layout.activity_kiosk_transaction; builds RemitSuccessBinding.
        case  LAYOUT_ACTIVITYKIOSKTRANSACTION: {
          if ("layout/activity_kiosk_transaction_0".equals(tag)) {
            return new RemitSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kiosk_transaction is invalid. Received: " + tag);
        }
        // Number 45, R.layout.activity_kyc_upload. Only layout/activity_kyc_upload_0 passes, the
        // success variant being case 46; yields MenuBinding.
        case  LAYOUT_ACTIVITYKYCUPLOAD: {
          if ("layout/activity_kyc_upload_0".equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_upload is invalid. Received: " + tag);
        }
        // Number 46, R.layout.activity_kyc_upload_success; produces CoverNoteBinding.
        case  LAYOUT_ACTIVITYKYCUPLOADSUCCESS: {
          if ("layout/activity_kyc_upload_success_0".equals(tag)) {
            return new CoverNoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_upload_success is invalid. Received: " + tag);
        }
        // Number 47, R.layout.activity_local_address_detail; bound as TransferFormBinding2.
        case  LAYOUT_ACTIVITYLOCALADDRESSDETAIL: {
          if ("layout/activity_local_address_detail_0".equals(tag)) {
            return new TransferFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_address_detail is invalid. Received: " + tag);
        }
        // Number 48, R.layout.activity_login. The tag layout/activity_login_detail_0 fails here
        // because equals compares the whole string; the exact tag gives LoginBinding2.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Number 49, R.layout.activity_login_detail; yields TransferFormBinding3.
        case  LAYOUT_ACTIVITYLOGINDETAIL: {
          if ("layout/activity_login_detail_0".equals(tag)) {
            return new TransferFormBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_detail is invalid. Received: " + tag);
        }
        // Number 50, R.layout.activity_lounge_alshaya_list_main; builds WebViewLoungeBindingImpl.
        case  LAYOUT_ACTIVITYLOUNGEALSHAYALISTMAIN: {
          if ("layout/activity_lounge_alshaya_list_main_0".equals(tag)) {
            return new WebViewLoungeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lounge_alshaya_list_main is invalid. Received: " + tag);
        }
        // Number 51, R.layout.activity_lounge_confirm; yields LoungeBindingImpl, a different class
        // from the LoungeBinding of case 53.
        case  LAYOUT_ACTIVITYLOUNGECONFIRM: {
          if ("layout/activity_lounge_confirm_0".equals(tag)) {
            return new LoungeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lounge_confirm is invalid. Received: " + tag);
        }
        // Number 52, R.layout.activity_lounge_dashboard_main; bound as HeaderLayoutBinding.
        case  LAYOUT_ACTIVITYLOUNGEDASHBOARDMAIN: {
          if ("layout/activity_lounge_dashboard_main_0".equals(tag)) {
            return new HeaderLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lounge_dashboard_main is invalid. Received: " + tag);
        }
        // Number 53, R.layout.activity_lounge_main. The five lounge activity layouts at 50 to 54
        // each have their own tag; this one yields LoungeBinding.
        case  LAYOUT_ACTIVITYLOUNGEMAIN: {
          if ("layout/activity_lounge_main_0".equals(tag)) {
            return new LoungeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lounge_main is invalid. Received: " + tag);
        }
        // Number 54, R.layout.activity_lounge_qrode, spelled as the resource is; builds
        // ConfirmationBinding.
        case  LAYOUT_ACTIVITYLOUNGEQRODE: {
          if ("layout/activity_lounge_qrode_0".equals(tag)) {
            return new ConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lounge_qrode is invalid. Received: " + tag);
        }
        // Number 55, R.layout.activity_mpin_success; yields PinSuccessBinding.
        case  LAYOUT_ACTIVITYMPINSUCCESS: {
          if ("layout/activity_mpin_success_0".equals(tag)) {
            return new PinSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mpin_success is invalid. Received: " + tag);
        }
        // Number 56, R.layout.activity_my_cart; produces FragmentCouponCodeFxOrderBindingImpl for
        // the exact tag.
        case  LAYOUT_ACTIVITYMYCART: {
          if ("layout/activity_my_cart_0".equals(tag)) {
            return new FragmentCouponCodeFxOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cart is invalid. Received: " + tag);
        }
        // Number 57, R.layout.activity_my_information; bound as ReviewDetailsBinding.
        case  LAYOUT_ACTIVITYMYINFORMATION: {
          if ("layout/activity_my_information_0".equals(tag)) {
            return new ReviewDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_information is invalid. Received: " + tag);
        }
        // Number 58, R.layout.activity_new_camera; yields CameraBinding2.
        case  LAYOUT_ACTIVITYNEWCAMERA: {
          if ("layout/activity_new_camera_0".equals(tag)) {
            return new CameraBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_camera is invalid. Received: " + tag);
        }
        // Number 59, R.layout.activity_notification; builds TransactionListBinding.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new TransactionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // Number 60, R.layout.activity_overview_quick_beneficiary; yields
        // OverviewQuickBeneficiaryBinding2.
        case  LAYOUT_ACTIVITYOVERVIEWQUICKBENEFICIARY: {
          if ("layout/activity_overview_quick_beneficiary_0".equals(tag)) {
            return new OverviewQuickBeneficiaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overview_quick_beneficiary is invalid. Received: " + tag);
        }
        // Number 61, R.layout.activity_paciverification, with no underscore between paci and
        // verification. The tag must match that spelling to give ToolbarBinding3.
        case  LAYOUT_ACTIVITYPACIVERIFICATION: {
          if ("layout/activity_paciverification_0".equals(tag)) {
            return new ToolbarBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_paciverification is invalid. Received: " + tag);
        }
        // Number 62, R.layout.activity_partial_home_detail; builds
        // ActivityPartialHomeDetailBinding.
        case  LAYOUT_ACTIVITYPARTIALHOMEDETAIL: {
          if ("layout/activity_partial_home_detail_0".equals(tag)) {
            return new ActivityPartialHomeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial_home_detail is invalid. Received: " + tag);
        }
        // Number 63, R.layout.activity_partial_personal_detail; yields RemitFormBinding13.
        case  LAYOUT_ACTIVITYPARTIALPERSONALDETAIL: {
          if ("layout/activity_partial_personal_detail_0".equals(tag)) {
            return new RemitFormBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial_personal_detail is invalid. Received: " + tag);
        }
        // Number 64, R.layout.activity_partial_registration_success; bound as
        // PhishingWarningBindingImpl.
        case  LAYOUT_ACTIVITYPARTIALREGISTRATIONSUCCESS: {
          if ("layout/activity_partial_registration_success_0".equals(tag)) {
            return new PhishingWarningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial_registration_success is invalid. Received: " + tag);
        }
        // Number 65, R.layout.activity_phishing_image. Its verification sibling is case 66, so
        // only layout/activity_phishing_image_0 yields ReceiptScreenBinding.
        case  LAYOUT_ACTIVITYPHISHINGIMAGE: {
          if ("layout/activity_phishing_image_0".equals(tag)) {
            return new ReceiptScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phishing_image is invalid. Received: " + tag);
        }
        // Number 66, R.layout.activity_phishing_image_verification; produces
        // CheckoutStatusBinding.
        case  LAYOUT_ACTIVITYPHISHINGIMAGEVERIFICATION: {
          if ("layout/activity_phishing_image_verification_0".equals(tag)) {
            return new CheckoutStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phishing_image_verification is invalid. Received: " + tag);
        }
        // Number 67, R.layout.activity_place_order_list; yields FabMenuBinding2.
        case  LAYOUT_ACTIVITYPLACEORDERLIST: {
          if ("layout/activity_place_order_list_0".equals(tag)) {
            return new FabMenuBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order_list is invalid. Received: " + tag);
        }
        // Number 68, R.layout.activity_pre_login; builds RateDetailsBinding.
        case  LAYOUT_ACTIVITYPRELOGIN: {
          if ("layout/activity_pre_login_0".equals(tag)) {
            return new RateDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
        }
        // Number 69, R.layout.activity_profile_otp; yields PinEntryBinding3. Case 78 uses
        // PinEntryBinding6 for its own layout.
        case  LAYOUT_ACTIVITYPROFILEOTP: {
          if ("layout/activity_profile_otp_0".equals(tag)) {
            return new PinEntryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_otp is invalid. Received: " + tag);
        }
        // Number 70, R.layout.activity_question_answer; bound as RemitFormBinding8.
        case  LAYOUT_ACTIVITYQUESTIONANSWER: {
          if ("layout/activity_question_answer_0".equals(tag)) {
            return new RemitFormBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_answer is invalid. Received: " + tag);
        }
        // Number 71, R.layout.activity_quick_add_beneficiary; yields QuickAddBeneficiaryBinding2.
        case  LAYOUT_ACTIVITYQUICKADDBENEFICIARY: {
          if ("layout/activity_quick_add_beneficiary_0".equals(tag)) {
            return new QuickAddBeneficiaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_add_beneficiary is invalid. Received: " + tag);
        }
        // Number 72, R.layout.activity_quick_remit; builds TabMenuBinding.
        case  LAYOUT_ACTIVITYQUICKREMIT: {
          if ("layout/activity_quick_remit_0".equals(tag)) {
            return new TabMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_remit is invalid. Received: " + tag);
        }
        // Number 73, R.layout.activity_record_video; yields CameraBinding4.
        case  LAYOUT_ACTIVITYRECORDVIDEO: {
          if ("layout/activity_record_video_0".equals(tag)) {
            return new CameraBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
        }
        // Number 74, R.layout.activity_recording; distinct from case 73 and bound as
        // CameraBinding6.
        case  LAYOUT_ACTIVITYRECORDING: {
          if ("layout/activity_recording_0".equals(tag)) {
            return new CameraBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
        }
        // Number 75, R.layout.activity_registration; produces RemitFormBinding11.
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new RemitFormBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        // Number 76, R.layout.activity_remmitance. The fragment layout with the same spelling is
        // case 163, tagged layout/fragment_remmitance_0, so the two cannot be confused; this one
        // yields ActivityRemmitanceBinding.
        case  LAYOUT_ACTIVITYREMMITANCE: {
          if ("layout/activity_remmitance_0".equals(tag)) {
            return new ActivityRemmitanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_remmitance is invalid. Received: " + tag);
        }
        // Number 77, R.layout.activity_repeat_cart_screen; builds SelectBeneficiaryBinding.
        case  LAYOUT_ACTIVITYREPEATCARTSCREEN: {
          if ("layout/activity_repeat_cart_screen_0".equals(tag)) {
            return new SelectBeneficiaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_repeat_cart_screen is invalid. Received: " + tag);
        }
        // Number 78, R.layout.activity_reset_mpin; yields PinEntryBinding6.
        case  LAYOUT_ACTIVITYRESETMPIN: {
          if ("layout/activity_reset_mpin_0".equals(tag)) {
            return new PinEntryBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_mpin is invalid. Received: " + tag);
        }
        // Number 79, R.layout.activity_reset_password; bound as RemitFormBinding, the unnumbered
        // class of that family.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new RemitFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // Number 80, R.layout.activity_security_question. The verification layout is case 81, so
        // only layout/activity_security_question_0 yields ViewPagerBinding.
        case  LAYOUT_ACTIVITYSECURITYQUESTION: {
          if ("layout/activity_security_question_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_question is invalid. Received: " + tag);
        }
        // Number 81, R.layout.activity_security_question_verification; produces RemitFormBinding5.
        case  LAYOUT_ACTIVITYSECURITYQUESTIONVERIFICATION: {
          if ("layout/activity_security_question_verification_0".equals(tag)) {
            return new RemitFormBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_question_verification is invalid. Received: " + tag);
        }
        // Number 82, R.layout.activity_select_bank_branch; builds BankBranchBinding.
        case  LAYOUT_ACTIVITYSELECTBANKBRANCH: {
          if ("layout/activity_select_bank_branch_0".equals(tag)) {
            return new BankBranchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_bank_branch is invalid. Received: " + tag);
        }
        // Number 83, R.layout.activity_select_country_currency. The tag
        // layout/activity_select_country_currency_quick_0 is rejected here and handled by case 84;
        // this tag yields CountryCurrencyBinding.
        case  LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCY: {
          if ("layout/activity_select_country_currency_0".equals(tag)) {
            return new CountryCurrencyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country_currency is invalid. Received: " + tag);
        }
        // Number 84, R.layout.activity_select_country_currency_quick; yields
        // SelectCountryCurrencyBinding2.
        case  LAYOUT_ACTIVITYSELECTCOUNTRYCURRENCYQUICK: {
          if ("layout/activity_select_country_currency_quick_0".equals(tag)) {
            return new SelectCountryCurrencyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country_currency_quick is invalid. Received: " + tag);
        }
        // Number 85, R.layout.activity_select_question. The fragment layout
        // fragment_select_question is case 166; this activity layout is bound as
        // RecyclerToolbarBinding.
        case  LAYOUT_ACTIVITYSELECTQUESTION: {
          if ("layout/activity_select_question_0".equals(tag)) {
            return new RecyclerToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_question is invalid. Received: " + tag);
        }
        // Number 86, R.layout.activity_setup_mpin; builds SetMpinBinding.
        case  LAYOUT_ACTIVITYSETUPMPIN: {
          if ("layout/activity_setup_mpin_0".equals(tag)) {
            return new SetMpinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_mpin is invalid. Received: " + tag);
        }
        // Number 87, R.layout.activity_share_contact; yields RemitSearchBinding.
        case  LAYOUT_ACTIVITYSHARECONTACT: {
          if ("layout/activity_share_contact_0".equals(tag)) {
            return new RemitSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_contact is invalid. Received: " + tag);
        }
        // Number 88, R.layout.activity_shipping_address; produces RemitFormBinding12.
        case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
          if ("layout/activity_shipping_address_0".equals(tag)) {
            return new RemitFormBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
        }
        // Number 89, R.layout.activity_terms; yields ToolbarWebViewBindingImpl.
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ToolbarWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        // Number 90, R.layout.activity_transaction. The list_new and tracking layouts at 91 and 92
        // carry longer tags and never match here; this one builds RemitDetailBinding.
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new RemitDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        // Number 91, R.layout.activity_transaction_list_new; yields
        // ActivityTransactionListNewBinding.
        case  LAYOUT_ACTIVITYTRANSACTIONLISTNEW: {
          if ("layout/activity_transaction_list_new_0".equals(tag)) {
            return new ActivityTransactionListNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_list_new is invalid. Received: " + tag);
        }
        // Number 92, R.layout.activity_transaction_tracking; bound as TransactionTrackingBinding.
        case  LAYOUT_ACTIVITYTRANSACTIONTRACKING: {
          if ("layout/activity_transaction_tracking_0".equals(tag)) {
            return new TransactionTrackingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_tracking is invalid. Received: " + tag);
        }
        // Number 93, R.layout.activity_tutorial_reelview; builds MainViewPagerBinding.
        case  LAYOUT_ACTIVITYTUTORIALREELVIEW: {
          if ("layout/activity_tutorial_reelview_0".equals(tag)) {
            return new MainViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_reelview is invalid. Received: " + tag);
        }
        // Number 94, R.layout.activity_update_civil_idsuccess, with idsuccess joined as in the
        // resource name; yields ReceiptImageBinding.
        case  LAYOUT_ACTIVITYUPDATECIVILIDSUCCESS: {
          if ("layout/activity_update_civil_idsuccess_0".equals(tag)) {
            return new ReceiptImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_civil_idsuccess is invalid. Received: " + tag);
        }
        // Number 95, R.layout.activity_update_contact_detail; produces FormLayoutBinding.
        case  LAYOUT_ACTIVITYUPDATECONTACTDETAIL: {
          if ("layout/activity_update_contact_detail_0".equals(tag)) {
            return new FormLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_contact_detail is invalid. Received: " + tag);
        }
        // Number 96, R.layout.activity_update_email; yields EditFormBinding.
        case  LAYOUT_ACTIVITYUPDATEEMAIL: {
          if ("layout/activity_update_email_0".equals(tag)) {
            return new EditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_email is invalid. Received: " + tag);
        }
        // Number 97, R.layout.activity_upload_civil_id; builds ActivityUploadCivilIdBinding.
        case  LAYOUT_ACTIVITYUPLOADCIVILID: {
          if ("layout/activity_upload_civil_id_0".equals(tag)) {
            return new ActivityUploadCivilIdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_civil_id is invalid. Received: " + tag);
        }
        // Number 98, R.layout.activity_upload_kyc. It is separate from activity_kyc_upload at 45
        // even though the words are the same, and it yields DetailCardBinding3.
        case  LAYOUT_ACTIVITYUPLOADKYC: {
          if ("layout/activity_upload_kyc_0".equals(tag)) {
            return new DetailCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_kyc is invalid. Received: " + tag);
        }
        // Number 99, R.layout.activity_verify_mpin; bound as VerifyMpinBinding.
        case  LAYOUT_ACTIVITYVERIFYMPIN: {
          if ("layout/activity_verify_mpin_0".equals(tag)) {
            return new VerifyMpinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mpin is invalid. Received: " + tag);
        }
        // Number 100, R.layout.activity_verify_otp; yields RemitFormBinding10.
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verify_otp_0".equals(tag)) {
            return new RemitFormBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        // Number 101, R.layout.activity_video_call_success; builds SingleButtonBinding.
        case  LAYOUT_ACTIVITYVIDEOCALLSUCCESS: {
          if ("layout/activity_video_call_success_0".equals(tag)) {
            return new SingleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call_success is invalid. Received: " + tag);
        }
        // Number 102, R.layout.activity_video_kyc; yields ToolbarContentBinding2.
        case  LAYOUT_ACTIVITYVIDEOKYC: {
          if ("layout/activity_video_kyc_0".equals(tag)) {
            return new ToolbarContentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_kyc is invalid. Received: " + tag);
        }
        // Number 103, R.layout.activity_video_tutorial_list; produces VideoSearchBinding.
        case  LAYOUT_ACTIVITYVIDEOTUTORIALLIST: {
          if ("layout/activity_video_tutorial_list_0".equals(tag)) {
            return new VideoSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_tutorial_list is invalid. Received: " + tag);
        }
        // Number 104, R.layout.activity_vkyc_info; yields FloatingMenuBinding.
        case  LAYOUT_ACTIVITYVKYCINFO: {
          if ("layout/activity_vkyc_info_0".equals(tag)) {
            return new FloatingMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vkyc_info is invalid. Received: " + tag);
        }
        // Number 105, R.layout.activity_wudetails, the last of the activity layouts; builds
        // FormButtonsBinding.
        case  LAYOUT_ACTIVITYWUDETAILS: {
          if ("layout/activity_wudetails_0".equals(tag)) {
            return new FormButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wudetails is invalid. Received: " + tag);
        }
        // Number 106, R.layout.add_branch_dialog, the first of the non-activity layouts; yields
        // RemitFormBinding3.
        case  LAYOUT_ADDBRANCHDIALOG: {
          if ("layout/add_branch_dialog_0".equals(tag)) {
            return new RemitFormBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_branch_dialog is invalid. Received: " + tag);
        }
        // Number 107, R.layout.add_nominee_dialog; bound as ProgressFormBinding.
        case  LAYOUT_ADDNOMINEEDIALOG: {
          if ("layout/add_nominee_dialog_0".equals(tag)) {
            return new ProgressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_nominee_dialog is invalid. Received: " + tag);
        }
        // Number 108, R.layout.annual_transaction_limit_dialog; yields SeekLayoutBinding.
        case  LAYOUT_ANNUALTRANSACTIONLIMITDIALOG: {
          if ("layout/annual_transaction_limit_dialog_0".equals(tag)) {
            return new SeekLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for annual_transaction_limit_dialog is invalid. Received: " + tag);
        }
        // Number 109, R.layout.answer_dialog_layout; builds the unnumbered RecyclerListBinding,
        // while cases 113 to 116 and 152 use the numbered variants.
        case  LAYOUT_ANSWERDIALOGLAYOUT: {
          if ("layout/answer_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for answer_dialog_layout is invalid. Received: " + tag);
        }
        // Number 110, R.layout.artwork_fragment; yields ArtworkFragmentBinding. The dialog_artwork
        // layout at 135 has its own tag and class.
        case  LAYOUT_ARTWORKFRAGMENT: {
          if ("layout/artwork_fragment_0".equals(tag)) {
            return new ArtworkFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for artwork_fragment is invalid. Received: " + tag);
        }
        // Number 111, R.layout.bank_account_dialog_layout; builds BankAccountDialogLayoutBinding.
        // The account_dialog_layout at number 1 is a different resource whose tag lacks the bank_
        // prefix.
        case  LAYOUT_BANKACCOUNTDIALOGLAYOUT: {
          if ("layout/bank_account_dialog_layout_0".equals(tag)) {
            return new BankAccountDialogLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bank_account_dialog_layout is invalid. Received: " + tag);
        }
        // Number 112, R.layout.bene_country_dialog_layout; yields ItemListBinding. The
        // country_dialog_layout at 125 is matched by a separate tag.
        case  LAYOUT_BENECOUNTRYDIALOGLAYOUT: {
          if ("layout/bene_country_dialog_layout_0".equals(tag)) {
            return new ItemListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bene_country_dialog_layout is invalid. Received: " + tag);
        }
        // Number 113, R.layout.bene_dialog_layout; yields RecyclerListBinding3.
        case  LAYOUT_BENEDIALOGLAYOUT: {
          if ("layout/bene_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bene_dialog_layout is invalid. Received: " + tag);
        }
        // Number 114, R.layout.bene_district_dialog_layout; builds RecyclerListBinding5.
        case  LAYOUT_BENEDISTRICTDIALOGLAYOUT: {
          if ("layout/bene_district_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bene_district_dialog_layout is invalid. Received: " + tag);
        }
        // Number 115, R.layout.bene_relation_dialog_layout; yields RecyclerListBinding6.
        case  LAYOUT_BENERELATIONDIALOGLAYOUT: {
          if ("layout/bene_relation_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bene_relation_dialog_layout is invalid. Received: " + tag);
        }
        // Number 116, R.layout.bene_state_dialog_layout; bound as RecyclerListBinding7.
        case  LAYOUT_BENESTATEDIALOGLAYOUT: {
          if ("layout/bene_state_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bene_state_dialog_layout is invalid. Received: " + tag);
        }
        // Number 117, R.layout.better_rate_bottom_sheet_dialog; yields PaymentActionsBinding.
        case  LAYOUT_BETTERRATEBOTTOMSHEETDIALOG: {
          if ("layout/better_rate_bottom_sheet_dialog_0".equals(tag)) {
            return new PaymentActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for better_rate_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Number 118, R.layout.bottom_sheet_bene_details_dialog; builds SwitchItemBinding.
        case  LAYOUT_BOTTOMSHEETBENEDETAILSDIALOG: {
          if ("layout/bottom_sheet_bene_details_dialog_0".equals(tag)) {
            return new SwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bene_details_dialog is invalid. Received: " + tag);
        }
        // Number 119, R.layout.bottom_sheet_bills_dialog; yields CardItemBinding.
        case  LAYOUT_BOTTOMSHEETBILLSDIALOG: {
          if ("layout/bottom_sheet_bills_dialog_0".equals(tag)) {
            return new CardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bills_dialog is invalid. Received: " + tag);
        }
        // Number 120, R.layout.bottom_sheet_dialog, the shortest of the bottom_sheet names. The
        // others at 118 to 124 each need their own full tag, so only layout/bottom_sheet_dialog_0
        // yields BottomSheetDialogBinding.
        case  LAYOUT_BOTTOMSHEETDIALOG: {
          if ("layout/bottom_sheet_dialog_0".equals(tag)) {
            return new BottomSheetDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Number 121, R.layout.bottom_sheet_filter_bene_dialog; builds ActionRowBinding.
        case  LAYOUT_BOTTOMSHEETFILTERBENEDIALOG: {
          if ("layout/bottom_sheet_filter_bene_dialog_0".equals(tag)) {
            return new ActionRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter_bene_dialog is invalid. Received: " + tag);
        }
        // Number 122, R.layout.bottom_sheet_map_details_dialog; yields DetailCardBinding.
        case  LAYOUT_BOTTOMSHEETMAPDETAILSDIALOG: {
          if ("layout/bottom_sheet_map_details_dialog_0".equals(tag)) {
            return new DetailCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_map_details_dialog is invalid. Received: " + tag);
        }
        // Number 123, R.layout.bottom_sheet_online_application_dialog; produces
        // BottomSheetOnlineApplicationDialogBinding.
        case  LAYOUT_BOTTOMSHEETONLINEAPPLICATIONDIALOG: {
          if ("layout/bottom_sheet_online_application_dialog_0".equals(tag)) {
            return new BottomSheetOnlineApplicationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_online_application_dialog is invalid. Received: " + tag);
        }
        // Number 124, R.layout.bottom_sheet_order_dialog; yields BottomSheetOrderDialogBinding.
        case  LAYOUT_BOTTOMSHEETORDERDIALOG: {
          if ("layout/bottom_sheet_order_dialog_0".equals(tag)) {
            return new BottomSheetOrderDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_order_dialog is invalid. Received: " + tag);
        }
        // Number 125, R.layout.country_dialog_layout; builds ItemListDetailBinding.
        case  LAYOUT_COUNTRYDIALOGLAYOUT: {
          if ("layout/country_dialog_layout_0".equals(tag)) {
            return new ItemListDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_dialog_layout is invalid. Received: " + tag);
        }
        // Number 126, R.layout.coupon_applied_dialog; yields DialogBinding. The
        // coupon_code_applied_dialog at 127 has its own tag.
        case  LAYOUT_COUPONAPPLIEDDIALOG: {
          if ("layout/coupon_applied_dialog_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_applied_dialog is invalid. Received: " + tag);
        }
        // Number 127, R.layout.coupon_code_applied_dialog; builds CouponAppliedBinding2.
        case  LAYOUT_COUPONCODEAPPLIEDDIALOG: {
          if ("layout/coupon_code_applied_dialog_0".equals(tag)) {
            return new CouponAppliedBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_code_applied_dialog is invalid. Received: " + tag);
        }
        // Number 128, R.layout.custom_motion_toast; yields MessageIconBinding.
        case  LAYOUT_CUSTOMMOTIONTOAST: {
          if ("layout/custom_motion_toast_0".equals(tag)) {
            return new MessageIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_motion_toast is invalid. Received: " + tag);
        }
        // Number 129, R.layout.date_time_picker_dialog; produces EditTextDialogBinding. The
        // edittext_dialog at 148 is a different layout with a different class.
        case  LAYOUT_DATETIMEPICKERDIALOG: {
          if ("layout/date_time_picker_dialog_0".equals(tag)) {
            return new EditTextDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for date_time_picker_dialog is invalid. Received: " + tag);
        }
        // Number 130, R.layout.devicelock_dialog, written as one word as in the resource; yields
        // UnlockSuccessBinding2.
        case  LAYOUT_DEVICELOCKDIALOG: {
          if ("layout/devicelock_dialog_0".equals(tag)) {
            return new UnlockSuccessBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for devicelock_dialog is invalid. Received: " + tag);
        }
        // Number 131, R.layout.dialog_add_card_details; builds CardDetailsBinding.
        case  LAYOUT_DIALOGADDCARDDETAILS: {
          if ("layout/dialog_add_card_details_0".equals(tag)) {
            return new CardDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_card_details is invalid. Received: " + tag);
        }
        // Number 132, R.layout.dialog_add_upi_id; yields UpiPaymentBinding. The success dialog for
        // the same id is case 145.
        case  LAYOUT_DIALOGADDUPIID: {
          if ("layout/dialog_add_upi_id_0".equals(tag)) {
            return new UpiPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_upi_id is invalid. Received: " + tag);
        }
        // Number 133, R.layout.dialog_add_vodafone_wallet_details; builds
        // DialogAddVodafoneWalletDetailsBinding.
        case  LAYOUT_DIALOGADDVODAFONEWALLETDETAILS: {
          if ("layout/dialog_add_vodafone_wallet_details_0".equals(tag)) {
            return new DialogAddVodafoneWalletDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_vodafone_wallet_details is invalid. Received: " + tag);
        }
        // Number 134, R.layout.dialog_app_update; yields UpdatePromptBinding.
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new UpdatePromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        // Number 135, R.layout.dialog_artwork; builds PagerLayoutBinding.
        case  LAYOUT_DIALOGARTWORK: {
          if ("layout/dialog_artwork_0".equals(tag)) {
            return new PagerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_artwork is invalid. Received: " + tag);
        }
        // Number 136, R.layout.dialog_compliance_digi; yields ContactBinding.
        case  LAYOUT_DIALOGCOMPLIANCEDIGI: {
          if ("layout/dialog_compliance_digi_0".equals(tag)) {
            return new ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compliance_digi is invalid. Received: " + tag);
        }
        // Number 137, R.layout.dialog_currency_selection; builds DialogCurrencySelectionBinding.
        case  LAYOUT_DIALOGCURRENCYSELECTION: {
          if ("layout/dialog_currency_selection_0".equals(tag)) {
            return new DialogCurrencySelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_currency_selection is invalid. Received: " + tag);
        }
        // Number 138, R.layout.dialog_lounge_terms_condition_details; yields WebViewDialogBinding,
        // whereas web_view_dialog at 262 maps to WebPageBinding2.
        case  LAYOUT_DIALOGLOUNGETERMSCONDITIONDETAILS: {
          if ("layout/dialog_lounge_terms_condition_details_0".equals(tag)) {
            return new WebViewDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lounge_terms_condition_details is invalid. Received: " + tag);
        }
        // Number 139, R.layout.dialog_oman_net_ip; builds ContactDetailsBinding.
        case  LAYOUT_DIALOGOMANNETIP: {
          if ("layout/dialog_oman_net_ip_0".equals(tag)) {
            return new ContactDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_oman_net_ip is invalid. Received: " + tag);
        }
        // Number 140, R.layout.dialog_paci_app_open; yields DualButtonBinding.
        case  LAYOUT_DIALOGPACIAPPOPEN: {
          if ("layout/dialog_paci_app_open_0".equals(tag)) {
            return new DualButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paci_app_open is invalid. Received: " + tag);
        }
        // Number 141, R.layout.dialog_paci_verification. Unlike activity_paciverification at 61,
        // this name has an underscore, and it yields ActionBarBinding2.
        case  LAYOUT_DIALOGPACIVERIFICATION: {
          if ("layout/dialog_paci_verification_0".equals(tag)) {
            return new ActionBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paci_verification is invalid. Received: " + tag);
        }
        // Number 142, R.layout.dialog_pay_at_kiosk_alert; builds AlertDialogBinding.
        case  LAYOUT_DIALOGPAYATKIOSKALERT: {
          if ("layout/dialog_pay_at_kiosk_alert_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_at_kiosk_alert is invalid. Received: " + tag);
        }
        // Number 143, R.layout.dialog_refund_transaction; yields RefundInfoBinding.
        case  LAYOUT_DIALOGREFUNDTRANSACTION: {
          if ("layout/dialog_refund_transaction_0".equals(tag)) {
            return new RefundInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund_transaction is invalid. Received: " + tag);
        }
        // Number 144, R.layout.dialog_service_selection; builds RecyclerItemBinding.
        case  LAYOUT_DIALOGSERVICESELECTION: {
          if ("layout/dialog_service_selection_0".equals(tag)) {
            return new RecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_selection is invalid. Received: " + tag);
        }
        // Number 145, R.layout.dialog_success_upi_id; yields TopButtonsBinding.
        case  LAYOUT_DIALOGSUCCESSUPIID: {
          if ("layout/dialog_success_upi_id_0".equals(tag)) {
            return new TopButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_upi_id is invalid. Received: " + tag);
        }
        // Number 146, R.layout.dialog_trasaction_prediction_slider_layout, spelled trasaction as
        // the resource is; builds ViewPagerBinding2.
        case  LAYOUT_DIALOGTRASACTIONPREDICTIONSLIDERLAYOUT: {
          if ("layout/dialog_trasaction_prediction_slider_layout_0".equals(tag)) {
            return new ViewPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trasaction_prediction_slider_layout is invalid. Received: " + tag);
        }
        // Number 147, R.layout.dialog_trasaction_tracking_slider_layout; yields
        // OnboardingBinding2.
        case  LAYOUT_DIALOGTRASACTIONTRACKINGSLIDERLAYOUT: {
          if ("layout/dialog_trasaction_tracking_slider_layout_0".equals(tag)) {
            return new OnboardingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trasaction_tracking_slider_layout is invalid. Received: " + tag);
        }
        // Number 148, R.layout.edittext_dialog; builds TextFieldsBinding.
        case  LAYOUT_EDITTEXTDIALOG: {
          if ("layout/edittext_dialog_0".equals(tag)) {
            return new TextFieldsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edittext_dialog is invalid. Received: " + tag);
        }
        // Number 149, R.layout.enet_home_view; yields WebViewBinding3.
        case  LAYOUT_ENETHOMEVIEW: {
          if ("layout/enet_home_view_0".equals(tag)) {
            return new WebViewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for enet_home_view is invalid. Received: " + tag);
        }
        // Number 150, R.layout.error_warning_flash_bar; builds ErrorWarningFlashBarBinding.
        case  LAYOUT_ERRORWARNINGFLASHBAR: {
          if ("layout/error_warning_flash_bar_0".equals(tag)) {
            return new ErrorWarningFlashBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_warning_flash_bar is invalid. Received: " + tag);
        }
        // Number 151, R.layout.file_manager_dialog; yields TextActionsBinding.
        case  LAYOUT_FILEMANAGERDIALOG: {
          if ("layout/file_manager_dialog_0".equals(tag)) {
            return new TextActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for file_manager_dialog is invalid. Received: " + tag);
        }
        // Number 152, R.layout.filter_dialog_layout; builds RecyclerListBinding4.
        case  LAYOUT_FILTERDIALOGLAYOUT: {
          if ("layout/filter_dialog_layout_0".equals(tag)) {
            return new RecyclerListBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_dialog_layout is invalid. Received: " + tag);
        }
        // Number 153, R.layout.flash_bar_bottom_sheet. The three flash_bar layouts at 153 to 155
        // each carry a distinct tag; this one yields FlashBarBottomSheetBinding.
        case  LAYOUT_FLASHBARBOTTOMSHEET: {
          if ("layout/flash_bar_bottom_sheet_0".equals(tag)) {
            return new FlashBarBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flash_bar_bottom_sheet is invalid. Received: " + tag);
        }
        // Number 154, R.layout.flash_bar_civil_expired_bottom_sheet; builds
        // FlashBarCivilExpiredBottomSheetBinding.
        case  LAYOUT_FLASHBARCIVILEXPIREDBOTTOMSHEET: {
          if ("layout/flash_bar_civil_expired_bottom_sheet_0".equals(tag)) {
            return new FlashBarCivilExpiredBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flash_bar_civil_expired_bottom_sheet is invalid. Received: " + tag);
        }
        // Number 155, R.layout.flash_bar_view; yields FlashBarBinding2.
        case  LAYOUT_FLASHBARVIEW: {
          if ("layout/flash_bar_view_0".equals(tag)) {
            return new FlashBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flash_bar_view is invalid. Received: " + tag);
        }
        // Number 156, R.layout.flex_dialog_layout; builds ListHeaderBinding2. The pre_flex_dialog
        // at 198 has a different tag.
        case  LAYOUT_FLEXDIALOGLAYOUT: {
          if ("layout/flex_dialog_layout_0".equals(tag)) {
            return new ListHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flex_dialog_layout is invalid. Received: " + tag);
        }
        // Number 157, R.layout.fragment_beneficiary, the first of the fragment layouts; yields
        // DashboardFabMenuBinding.
        case  LAYOUT_FRAGMENTBENEFICIARY: {
          if ("layout/fragment_beneficiary_0".equals(tag)) {
            return new DashboardFabMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beneficiary is invalid. Received: " + tag);
        }
        // Number 158, R.layout.fragment_coming_soon; builds EmptyStateBinding.
        case  LAYOUT_FRAGMENTCOMINGSOON: {
          if ("layout/fragment_coming_soon_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coming_soon is invalid. Received: " + tag);
        }
        // Number 159, R.layout.fragment_exchange_rate; yields DashboardFragmentBinding.
        case  LAYOUT_FRAGMENTEXCHANGERATE: {
          if ("layout/fragment_exchange_rate_0".equals(tag)) {
            return new DashboardFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_rate is invalid. Received: " + tag);
        }
        // Number 160, R.layout.fragment_favourite_beneficiary. The _new layout at 161 is rejected
        // here, and this exact tag gives DashboardFragmentBinding2.
        case  LAYOUT_FRAGMENTFAVOURITEBENEFICIARY: {
          if ("layout/fragment_favourite_beneficiary_0".equals(tag)) {
            return new DashboardFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_beneficiary is invalid. Received: " + tag);
        }
        // Number 161, R.layout.fragment_favourite_beneficiary_new; builds
        // DashboardFragmentBinding4.
        case  LAYOUT_FRAGMENTFAVOURITEBENEFICIARYNEW: {
          if ("layout/fragment_favourite_beneficiary_new_0".equals(tag)) {
            return new DashboardFragmentBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_beneficiary_new is invalid. Received: " + tag);
        }
        // Number 162, R.layout.fragment_navigation_drawer; yields NavigationDrawerBinding.
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new NavigationDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        // Number 163, R.layout.fragment_remmitance; builds FragmentRemmitanceBinding.
        case  LAYOUT_FRAGMENTREMMITANCE: {
          if ("layout/fragment_remmitance_0".equals(tag)) {
            return new FragmentRemmitanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remmitance is invalid. Received: " + tag);
        }
        // Number 164, R.layout.fragment_repeat_cart; yields ErrorStateBinding.
        case  LAYOUT_FRAGMENTREPEATCART: {
          if ("layout/fragment_repeat_cart_0".equals(tag)) {
            return new ErrorStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat_cart is invalid. Received: " + tag);
        }
        // Number 165, R.layout.fragment_repeat_transaction; builds ErrorPageBinding.
        case  LAYOUT_FRAGMENTREPEATTRANSACTION: {
          if ("layout/fragment_repeat_transaction_0".equals(tag)) {
            return new ErrorPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat_transaction is invalid. Received: " + tag);
        }
        // Number 166, R.layout.fragment_select_question; yields FragmentSelectQuestionBinding.
        case  LAYOUT_FRAGMENTSELECTQUESTION: {
          if ("layout/fragment_select_question_0".equals(tag)) {
            return new FragmentSelectQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_question is invalid. Received: " + tag);
        }
        // Number 167, R.layout.fragment_transaction_detail, the last of the fragment layouts;
        // builds DashboardBinding2.
        case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
          if ("layout/fragment_transaction_detail_0".equals(tag)) {
            return new DashboardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
        }
        // Number 168, R.layout.gift_package_dialog; yields ButtonBarBinding5.
        case  LAYOUT_GIFTPACKAGEDIALOG: {
          if ("layout/gift_package_dialog_0".equals(tag)) {
            return new ButtonBarBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_package_dialog is invalid. Received: " + tag);
        }
        // Number 169, R.layout.governerate_dialog_layout, spelled as the resource is; builds
        // RecyclerContainerBinding.
        case  LAYOUT_GOVERNERATEDIALOGLAYOUT: {
          if ("layout/governerate_dialog_layout_0".equals(tag)) {
            return new RecyclerContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for governerate_dialog_layout is invalid. Received: " + tag);
        }
        // Number 170, R.layout.governerate_list_item; yields ImageCardBinding.
        case  LAYOUT_GOVERNERATELISTITEM: {
          if ("layout/governerate_list_item_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for governerate_list_item is invalid. Received: " + tag);
        }
        // Number 171, R.layout.guideline_dialog_layout; builds PaymentItemBinding.
        case  LAYOUT_GUIDELINEDIALOGLAYOUT: {
          if ("layout/guideline_dialog_layout_0".equals(tag)) {
            return new PaymentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guideline_dialog_layout is invalid. Received: " + tag);
        }
        // Number 172, R.layout.image_grid_item; yields ImageItemBinding.
        case  LAYOUT_IMAGEGRIDITEM: {
          if ("layout/image_grid_item_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_grid_item is invalid. Received: " + tag);
        }
        // Number 173, R.layout.image_view_dialog; builds ImageButtonsBinding.
        case  LAYOUT_IMAGEVIEWDIALOG: {
          if ("layout/image_view_dialog_0".equals(tag)) {
            return new ImageButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_view_dialog is invalid. Received: " + tag);
        }
        // Number 174, R.layout.info_dialog; yields ClickableItemBinding. The service_info_dialog
        // at 248 has a separate tag.
        case  LAYOUT_INFODIALOG: {
          if ("layout/info_dialog_0".equals(tag)) {
            return new ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for info_dialog is invalid. Received: " + tag);
        }
        // Number 175, R.layout.item_list_refund_data; builds RefundItemBinding2.
        case  LAYOUT_ITEMLISTREFUNDDATA: {
          if ("layout/item_list_refund_data_0".equals(tag)) {
            return new RefundItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_refund_data is invalid. Received: " + tag);
        }
        // Number 176, R.layout.item_lounge. The tag layout/item_lounge1_0 differs by one
        // character, fails this check and falls to the IllegalArgumentException; only
        // layout/item_lounge_0 yields LoungeInfoBinding.
        case  LAYOUT_ITEMLOUNGE: {
          if ("layout/item_lounge_0".equals(tag)) {
            return new LoungeInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lounge is invalid. Received: " + tag);
        }
        // Number 177, R.layout.item_lounge1. The digit sits before the _0 suffix, giving the tag
        // layout/item_lounge1_0, and a match builds ItemLounge1Binding.
        case  LAYOUT_ITEMLOUNGE1: {
          if ("layout/item_lounge1_0".equals(tag)) {
            return new ItemLounge1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lounge1 is invalid. Received: " + tag);
        }
        // Number 178, R.layout.item_video_tutorial; yields VideoTutorialItemBinding2.
        case  LAYOUT_ITEMVIDEOTUTORIAL: {
          if ("layout/item_video_tutorial_0".equals(tag)) {
            return new VideoTutorialItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_tutorial is invalid. Received: " + tag);
        }
        // Number 179, R.layout.layout_error_new; builds ActionDialogBinding. The layout_errors at
        // 180 has a different tag.
        case  LAYOUT_LAYOUTERRORNEW: {
          if ("layout/layout_error_new_0".equals(tag)) {
            return new ActionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_new is invalid. Received: " + tag);
        }
        // Number 180, R.layout.layout_errors; yields LayoutErrorsBinding.
        case  LAYOUT_LAYOUTERRORS: {
          if ("layout/layout_errors_0".equals(tag)) {
            return new LayoutErrorsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_errors is invalid. Received: " + tag);
        }
        // Number 181, R.layout.layout_toolbar. The icon variant at 182 has a longer tag, so only
        // layout/layout_toolbar_0 gives ToolbarBinding5.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new ToolbarBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Number 182, R.layout.layout_toolbar_icon; builds ToolbarBinding7.
        case  LAYOUT_LAYOUTTOOLBARICON: {
          if ("layout/layout_toolbar_icon_0".equals(tag)) {
            return new ToolbarBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_icon is invalid. Received: " + tag);
        }
        // Number 183, R.layout.loading_alert_dialog, the first of five loading layouts at 183 to
        // 187; yields TitleSubtitleBinding.
        case  LAYOUT_LOADINGALERTDIALOG: {
          if ("layout/loading_alert_dialog_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_alert_dialog is invalid. Received: " + tag);
        }
        // Number 184, R.layout.loading_disable_bene_dialog; builds ActionButtonsBinding.
        case  LAYOUT_LOADINGDISABLEBENEDIALOG: {
          if ("layout/loading_disable_bene_dialog_0".equals(tag)) {
            return new ActionButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_disable_bene_dialog is invalid. Received: " + tag);
        }
        // Number 185, R.layout.loading_loader_dialog. The second_timer variant at 186 does not
        // match this tag; yields RemitStatusRowBinding.
        case  LAYOUT_LOADINGLOADERDIALOG: {
          if ("layout/loading_loader_dialog_0".equals(tag)) {
            return new RemitStatusRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_loader_dialog is invalid. Received: " + tag);
        }
        // Number 186, R.layout.loading_loader_second_timer_dialog; builds LottieTickBinding.
        case  LAYOUT_LOADINGLOADERSECONDTIMERDIALOG: {
          if ("layout/loading_loader_second_timer_dialog_0".equals(tag)) {
            return new LottieTickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_loader_second_timer_dialog is invalid. Received: " + tag);
        }
        // Number 187, R.layout.loading_timer_dialog; yields TitleButtonBinding.
        case  LAYOUT_LOADINGTIMERDIALOG: {
          if ("layout/loading_timer_dialog_0".equals(tag)) {
            return new TitleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_timer_dialog is invalid. Received: " + tag);
        }
        // Number 188, R.layout.many_otp_dialog. The tag layout/many_otp_dialog_new_0 belongs to
        // 189, so this case builds RadioOptionsBinding only for layout/many_otp_dialog_0.
        case  LAYOUT_MANYOTPDIALOG: {
          if ("layout/many_otp_dialog_0".equals(tag)) {
            return new RadioOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for many_otp_dialog is invalid. Received: " + tag);
        }
        // Number 189, R.layout.many_otp_dialog_new; yields ChoiceItemBinding.
        case  LAYOUT_MANYOTPDIALOGNEW: {
          if ("layout/many_otp_dialog_new_0".equals(tag)) {
            return new ChoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for many_otp_dialog_new is invalid. Received: " + tag);
        }
        // Number 190, R.layout.mobile_dialog; builds AmountInputBinding.
        case  LAYOUT_MOBILEDIALOG: {
          if ("layout/mobile_dialog_0".equals(tag)) {
            return new AmountInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dialog is invalid. Received: " + tag);
        }
        // Number 191, R.layout.nav_header_home; yields NavigationItemBinding2.
        case  LAYOUT_NAVHEADERHOME: {
          if ("layout/nav_header_home_0".equals(tag)) {
            return new NavigationItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
        }
        // Number 192, R.layout.new_purpose_dialog_layout; builds ItemListBinding2. The
        // purpose_dialog_layout at 200 is matched separately.
        case  LAYOUT_NEWPURPOSEDIALOGLAYOUT: {
          if ("layout/new_purpose_dialog_layout_0".equals(tag)) {
            return new ItemListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_purpose_dialog_layout is invalid. Received: " + tag);
        }
        // Number 193, R.layout.new_row_dynamic_pricing_list_item; yields RemitSummaryBinding3,
        // while row_dynamic_pricing_list_item at 219 yields a different class.
        case  LAYOUT_NEWROWDYNAMICPRICINGLISTITEM: {
          if ("layout/new_row_dynamic_pricing_list_item_0".equals(tag)) {
            return new RemitSummaryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_row_dynamic_pricing_list_item is invalid. Received: " + tag);
        }
        // Number 194, R.layout.otp_dialog_layout; builds PinVerificationBinding.
        case  LAYOUT_OTPDIALOGLAYOUT: {
          if ("layout/otp_dialog_layout_0".equals(tag)) {
            return new PinVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for otp_dialog_layout is invalid. Received: " + tag);
        }
        // Number 195, R.layout.payg_dialog; yields ActionItemBinding.
        case  LAYOUT_PAYGDIALOG: {
          if ("layout/payg_dialog_0".equals(tag)) {
            return new ActionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payg_dialog is invalid. Received: " + tag);
        }
        // Number 196, R.layout.peps_dialog; builds ButtonTextBinding2.
        case  LAYOUT_PEPSDIALOG: {
          if ("layout/peps_dialog_0".equals(tag)) {
            return new ButtonTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for peps_dialog is invalid. Received: " + tag);
        }
        // Number 197, R.layout.policy_details_dialog; yields PolicyWebViewBinding.
        case  LAYOUT_POLICYDETAILSDIALOG: {
          if ("layout/policy_details_dialog_0".equals(tag)) {
            return new PolicyWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for policy_details_dialog is invalid. Received: " + tag);
        }
        // Number 198, R.layout.pre_flex_dialog; builds ActionPanelBinding.
        case  LAYOUT_PREFLEXDIALOG: {
          if ("layout/pre_flex_dialog_0".equals(tag)) {
            return new ActionPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pre_flex_dialog is invalid. Received: " + tag);
        }
        // Number 199, R.layout.product_description_dialog; yields IconLabelBinding.
        case  LAYOUT_PRODUCTDESCRIPTIONDIALOG: {
          if ("layout/product_description_dialog_0".equals(tag)) {
            return new IconLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_description_dialog is invalid. Received: " + tag);
        }
        // Number 200, R.layout.purpose_dialog_layout; builds RecyclerSectionBinding.
        case  LAYOUT_PURPOSEDIALOGLAYOUT: {
          if ("layout/purpose_dialog_layout_0".equals(tag)) {
            return new RecyclerSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purpose_dialog_layout is invalid. Received: " + tag);
        }
        // Number 201, R.layout.rating_dialog_sheet; yields FeedbackBinding.
        case  LAYOUT_RATINGDIALOGSHEET: {
          if ("layout/rating_dialog_sheet_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog_sheet is invalid. Received: " + tag);
        }
        // Number 202, R.layout.repeat_cart_child_list_item. Each of the three repeat_cart list
        // items at 202 to 204 has its own tag; this one yields CouponApplyBinding.
        case  LAYOUT_REPEATCARTCHILDLISTITEM: {
          if ("layout/repeat_cart_child_list_item_0".equals(tag)) {
            return new CouponApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for repeat_cart_child_list_item is invalid. Received: " + tag);
        }
        // Number 203, R.layout.repeat_cart_parent_list_item; builds AlreVikBinding.
        case  LAYOUT_REPEATCARTPARENTLISTITEM: {
          if ("layout/repeat_cart_parent_list_item_0".equals(tag)) {
            return new AlreVikBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for repeat_cart_parent_list_item is invalid. Received: " + tag);
        }
        // Number 204, R.layout.repeat_cart_screen_list_item; yields BeneficiaryCardBinding. The
        // activity_repeat_cart_screen at 77 is a different tag.
        case  LAYOUT_REPEATCARTSCREENLISTITEM: {
          if ("layout/repeat_cart_screen_list_item_0".equals(tag)) {
            return new BeneficiaryCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for repeat_cart_screen_list_item is invalid. Received: " + tag);
        }
        // Number 205, R.layout.row_account_list_item, the first of the row layouts; builds
        // LabelRowBinding.
        case  LAYOUT_ROWACCOUNTLISTITEM: {
          if ("layout/row_account_list_item_0".equals(tag)) {
            return new LabelRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_account_list_item is invalid. Received: " + tag);
        }
        // Number 206, R.layout.row_bank_list_item. The row_bene_bank_list_item at 207 carries
        // bene_ in its tag and never matches here; yields RowBankListItemBinding.
        case  LAYOUT_ROWBANKLISTITEM: {
          if ("layout/row_bank_list_item_0".equals(tag)) {
            return new RowBankListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bank_list_item is invalid. Received: " + tag);
        }
        // Number 207, R.layout.row_bene_bank_list_item; builds TitleRowBinding.
        case  LAYOUT_ROWBENEBANKLISTITEM: {
          if ("layout/row_bene_bank_list_item_0".equals(tag)) {
            return new TitleRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bene_bank_list_item is invalid. Received: " + tag);
        }
        // Number 208, R.layout.row_bene_country_list_item; yields RemittanceItemBinding.
        case  LAYOUT_ROWBENECOUNTRYLISTITEM: {
          if ("layout/row_bene_country_list_item_0".equals(tag)) {
            return new RemittanceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bene_country_list_item is invalid. Received: " + tag);
        }
        // Number 209, R.layout.row_bene_district_list_item; builds ImageRowBinding.
        case  LAYOUT_ROWBENEDISTRICTLISTITEM: {
          if ("layout/row_bene_district_list_item_0".equals(tag)) {
            return new ImageRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bene_district_list_item is invalid. Received: " + tag);
        }
        // Number 210, R.layout.row_bene_relation_list_item; yields CouponIconBinding.
        case  LAYOUT_ROWBENERELATIONLISTITEM: {
          if ("layout/row_bene_relation_list_item_0".equals(tag)) {
            return new CouponIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bene_relation_list_item is invalid. Received: " + tag);
        }
        // Number 211, R.layout.row_bene_state_list_item; builds ImageRowBinding2.
        case  LAYOUT_ROWBENESTATELISTITEM: {
          if ("layout/row_bene_state_list_item_0".equals(tag)) {
            return new ImageRowBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bene_state_list_item is invalid. Received: " + tag);
        }
        // Number 212, R.layout.row_beneficiary_list_item; yields CardItemBinding2.
        case  LAYOUT_ROWBENEFICIARYLISTITEM: {
          if ("layout/row_beneficiary_list_item_0".equals(tag)) {
            return new CardItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_beneficiary_list_item is invalid. Received: " + tag);
        }
        // Number 213, R.layout.row_branch_ifsc_swift_list_item; builds DetailContentBinding.
        case  LAYOUT_ROWBRANCHIFSCSWIFTLISTITEM: {
          if ("layout/row_branch_ifsc_swift_list_item_0".equals(tag)) {
            return new DetailContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_branch_ifsc_swift_list_item is invalid. Received: " + tag);
        }
        // Number 214, R.layout.row_cart_item_list_item; yields RemitSummaryBinding2.
        case  LAYOUT_ROWCARTITEMLISTITEM: {
          if ("layout/row_cart_item_list_item_0".equals(tag)) {
            return new RemitSummaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_item_list_item is invalid. Received: " + tag);
        }
        // Number 215, R.layout.row_contact_list_item; builds ClickableRowBinding.
        case  LAYOUT_ROWCONTACTLISTITEM: {
          if ("layout/row_contact_list_item_0".equals(tag)) {
            return new ClickableRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_contact_list_item is invalid. Received: " + tag);
        }
        // Number 216, R.layout.row_country_currency_list_item; yields StatusBinding2.
        case  LAYOUT_ROWCOUNTRYCURRENCYLISTITEM: {
          if ("layout/row_country_currency_list_item_0".equals(tag)) {
            return new StatusBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_country_currency_list_item is invalid. Received: " + tag);
        }
        // Number 217, R.layout.row_coupon_code; builds CouponCodeItemBinding. The
        // row_fx_order_coupon_code at 223 is a separate tag.
        case  LAYOUT_ROWCOUPONCODE: {
          if ("layout/row_coupon_code_0".equals(tag)) {
            return new CouponCodeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_coupon_code is invalid. Received: " + tag);
        }
        // Number 218, R.layout.row_document_list_item; yields BeneficiaryItemBinding.
        case  LAYOUT_ROWDOCUMENTLISTITEM: {
          if ("layout/row_document_list_item_0".equals(tag)) {
            return new BeneficiaryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_document_list_item is invalid. Received: " + tag);
        }
        // Number 219, R.layout.row_dynamic_pricing_list_item; builds CardListItemBinding.
        case  LAYOUT_ROWDYNAMICPRICINGLISTITEM: {
          if ("layout/row_dynamic_pricing_list_item_0".equals(tag)) {
            return new CardListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_dynamic_pricing_list_item is invalid. Received: " + tag);
        }
        // Number 220, R.layout.row_enet_history; yields RowEnetHistoryBinding.
        case  LAYOUT_ROWENETHISTORY: {
          if ("layout/row_enet_history_0".equals(tag)) {
            return new RowEnetHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_enet_history is invalid. Received: " + tag);
        }
        // Number 221, R.layout.row_exchange_rate_item_list; builds DetailsBinding.
        case  LAYOUT_ROWEXCHANGERATEITEMLIST: {
          if ("layout/row_exchange_rate_item_list_0".equals(tag)) {
            return new DetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_exchange_rate_item_list is invalid. Received: " + tag);
        }
        // Number 222, R.layout.row_first_name_list; yields ButtonBarBinding. The
        // row_last_name_list at 227 has its own tag.
        case  LAYOUT_ROWFIRSTNAMELIST: {
          if ("layout/row_first_name_list_0".equals(tag)) {
            return new ButtonBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_first_name_list is invalid. Received: " + tag);
        }
        // Number 223, R.layout.row_fx_order_coupon_code; builds CouponCodeDiscountBinding.
        case  LAYOUT_ROWFXORDERCOUPONCODE: {
          if ("layout/row_fx_order_coupon_code_0".equals(tag)) {
            return new CouponCodeDiscountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_fx_order_coupon_code is invalid. Received: " + tag);
        }
        // Number 224, R.layout.row_item_fav_bene; yields FabRowBinding.
        case  LAYOUT_ROWITEMFAVBENE: {
          if ("layout/row_item_fav_bene_0".equals(tag)) {
            return new FabRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item_fav_bene is invalid. Received: " + tag);
        }
        // Number 225, R.layout.row_item_list_layout; builds ButtonRowBinding.
        case  LAYOUT_ROWITEMLISTLAYOUT: {
          if ("layout/row_item_list_layout_0".equals(tag)) {
            return new ButtonRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item_list_layout is invalid. Received: " + tag);
        }
        // Number 226, R.layout.row_language_selection_list_item; yields the singular
        // RadioOptionBinding, distinct from the RadioOptionsBinding of case 188.
        case  LAYOUT_ROWLANGUAGESELECTIONLISTITEM: {
          if ("layout/row_language_selection_list_item_0".equals(tag)) {
            return new RadioOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_language_selection_list_item is invalid. Received: " + tag);
        }
        // Number 227, R.layout.row_last_name_list; builds RemitButtonBinding.
        case  LAYOUT_ROWLASTNAMELIST: {
          if ("layout/row_last_name_list_0".equals(tag)) {
            return new RemitButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_last_name_list is invalid. Received: " + tag);
        }
        // Number 228, R.layout.row_last_transaction_item; yields DashboardCardBinding.
        case  LAYOUT_ROWLASTTRANSACTIONITEM: {
          if ("layout/row_last_transaction_item_0".equals(tag)) {
            return new DashboardCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_last_transaction_item is invalid. Received: " + tag);
        }
        // Number 229, R.layout.row_navigation_item; builds NavItemBinding.
        case  LAYOUT_ROWNAVIGATIONITEM: {
          if ("layout/row_navigation_item_0".equals(tag)) {
            return new NavItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation_item is invalid. Received: " + tag);
        }
        // Number 230, R.layout.row_new_bene_list_item; yields LottieActionBinding.
        case  LAYOUT_ROWNEWBENELISTITEM: {
          if ("layout/row_new_bene_list_item_0".equals(tag)) {
            return new LottieActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_new_bene_list_item is invalid. Received: " + tag);
        }
        // Number 231, R.layout.row_nominees_list_item; builds SummaryBinding3.
        case  LAYOUT_ROWNOMINEESLISTITEM: {
          if ("layout/row_nominees_list_item_0".equals(tag)) {
            return new SummaryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_nominees_list_item is invalid. Received: " + tag);
        }
        // Number 232, R.layout.row_notification_list_item; yields ActionRowBinding2.
        case  LAYOUT_ROWNOTIFICATIONLISTITEM: {
          if ("layout/row_notification_list_item_0".equals(tag)) {
            return new ActionRowBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_list_item is invalid. Received: " + tag);
        }
        // Number 233, R.layout.row_online_application_history; builds
        // RowOnlineApplicationHistoryBinding.
        case  LAYOUT_ROWONLINEAPPLICATIONHISTORY: {
          if ("layout/row_online_application_history_0".equals(tag)) {
            return new RowOnlineApplicationHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_online_application_history is invalid. Received: " + tag);
        }
        // Number 234, R.layout.row_order_history; yields RemitItemBinding.
        case  LAYOUT_ROWORDERHISTORY: {
          if ("layout/row_order_history_0".equals(tag)) {
            return new RemitItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_order_history is invalid. Received: " + tag);
        }
        // Number 235, R.layout.row_place_order_list_item; builds SwipeMenuItemBinding.
        case  LAYOUT_ROWPLACEORDERLISTITEM: {
          if ("layout/row_place_order_list_item_0".equals(tag)) {
            return new SwipeMenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_place_order_list_item is invalid. Received: " + tag);
        }
        // Number 236, R.layout.row_question_list; yields AmountRowBinding.
        case  LAYOUT_ROWQUESTIONLIST: {
          if ("layout/row_question_list_0".equals(tag)) {
            return new AmountRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_question_list is invalid. Received: " + tag);
        }
        // Number 237, R.layout.row_remit_branch_list_item; builds CardRowBinding.
        case  LAYOUT_ROWREMITBRANCHLISTITEM: {
          if ("layout/row_remit_branch_list_item_0".equals(tag)) {
            return new CardRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_remit_branch_list_item is invalid. Received: " + tag);
        }
        // Number 238, R.layout.row_remittance_item_list; yields RowRemittanceItemListBinding.
        case  LAYOUT_ROWREMITTANCEITEMLIST: {
          if ("layout/row_remittance_item_list_0".equals(tag)) {
            return new RowRemittanceItemListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_remittance_item_list is invalid. Received: " + tag);
        }
        // Number 239, R.layout.row_repeat_transaction_item; builds RemitSummaryBinding.
        case  LAYOUT_ROWREPEATTRANSACTIONITEM: {
          if ("layout/row_repeat_transaction_item_0".equals(tag)) {
            return new RemitSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_repeat_transaction_item is invalid. Received: " + tag);
        }
        // Number 240, R.layout.row_service_provider_list_item; yields RemitBannerBinding.
        case  LAYOUT_ROWSERVICEPROVIDERLISTITEM: {
          if ("layout/row_service_provider_list_item_0".equals(tag)) {
            return new RemitBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_service_provider_list_item is invalid. Received: " + tag);
        }
        // Number 241, R.layout.row_shipping_address_list_item; builds RadioItemBinding.
        case  LAYOUT_ROWSHIPPINGADDRESSLISTITEM: {
          if ("layout/row_shipping_address_list_item_0".equals(tag)) {
            return new RadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_shipping_address_list_item is invalid. Received: " + tag);
        }
        // Number 242, R.layout.row_single_spinner_dialog; yields AmountActionBinding.
        case  LAYOUT_ROWSINGLESPINNERDIALOG: {
          if ("layout/row_single_spinner_dialog_0".equals(tag)) {
            return new AmountActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_single_spinner_dialog is invalid. Received: " + tag);
        }
        // Number 243, R.layout.row_special_rate_item; builds TwoTextBinding.
        case  LAYOUT_ROWSPECIALRATEITEM: {
          if ("layout/row_special_rate_item_0".equals(tag)) {
            return new TwoTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_special_rate_item is invalid. Received: " + tag);
        }
        // Number 244, R.layout.row_title_list_item; yields RelativeItemBinding.
        case  LAYOUT_ROWTITLELISTITEM: {
          if ("layout/row_title_list_item_0".equals(tag)) {
            return new RelativeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_title_list_item is invalid. Received: " + tag);
        }
        // Number 245, R.layout.row_transaction_history; builds TransactionCardBinding.
        case  LAYOUT_ROWTRANSACTIONHISTORY: {
          if ("layout/row_transaction_history_0".equals(tag)) {
            return new TransactionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
        }
        // Number 246, R.layout.row_video_list_item, the last of the row layouts; yields
        // ReceiptRowBinding.
        case  LAYOUT_ROWVIDEOLISTITEM: {
          if ("layout/row_video_list_item_0".equals(tag)) {
            return new ReceiptRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_video_list_item is invalid. Received: " + tag);
        }
        // Number 247, R.layout.search_ifsc_swift_dialog; builds RemitOptionsBinding2.
        case  LAYOUT_SEARCHIFSCSWIFTDIALOG: {
          if ("layout/search_ifsc_swift_dialog_0".equals(tag)) {
            return new RemitOptionsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_ifsc_swift_dialog is invalid. Received: " + tag);
        }
        // Number 248, R.layout.service_info_dialog; yields TextButtonBinding.
        case  LAYOUT_SERVICEINFODIALOG: {
          if ("layout/service_info_dialog_0".equals(tag)) {
            return new TextButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for service_info_dialog is invalid. Received: " + tag);
        }
        // Number 249, R.layout.source_dialog_layout; builds PayoutListBinding.
        case  LAYOUT_SOURCEDIALOGLAYOUT: {
          if ("layout/source_dialog_layout_0".equals(tag)) {
            return new PayoutListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for source_dialog_layout is invalid. Received: " + tag);
        }
        // Number 250, R.layout.spcial_rates_dialog, spelled as the resource is; yields
        // RecipientItemBinding.
        case  LAYOUT_SPCIALRATESDIALOG: {
          if ("layout/spcial_rates_dialog_0".equals(tag)) {
            return new RecipientItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spcial_rates_dialog is invalid. Received: " + tag);
        }
        // Number 251, R.layout.spinner_dialog_layout; builds RecyclerBinding.
        case  LAYOUT_SPINNERDIALOGLAYOUT: {
          if ("layout/spinner_dialog_layout_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_dialog_layout is invalid. Received: " + tag);
        }
        // Number 252, R.layout.subtitle_toolbar; yields ActionBarBinding.
        case  LAYOUT_SUBTITLETOOLBAR: {
          if ("layout/subtitle_toolbar_0".equals(tag)) {
            return new ActionBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subtitle_toolbar is invalid. Received: " + tag);
        }
        // Number 253, R.layout.title_dialog_layout; builds RecyclerLayoutBinding.
        case  LAYOUT_TITLEDIALOGLAYOUT: {
          if ("layout/title_dialog_layout_0".equals(tag)) {
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_dialog_layout is invalid. Received: " + tag);
        }
        // Number 254, R.layout.trasaction_prediction_slide; yields TransactionReminderBinding.
        case  LAYOUT_TRASACTIONPREDICTIONSLIDE: {
          if ("layout/trasaction_prediction_slide_0".equals(tag)) {
            return new TransactionReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trasaction_prediction_slide is invalid. Received: " + tag);
        }
        // Number 255, R.layout.trasaction_tracking_slide; builds TrackingDetailBinding.
        case  LAYOUT_TRASACTIONTRACKINGSLIDE: {
          if ("layout/trasaction_tracking_slide_0".equals(tag)) {
            return new TrackingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trasaction_tracking_slide is invalid. Received: " + tag);
        }
        // Number 256, R.layout.unlock_device_dialog. The success variant at 257 has a longer tag;
        // this one yields DialogBinding2.
        case  LAYOUT_UNLOCKDEVICEDIALOG: {
          if ("layout/unlock_device_dialog_0".equals(tag)) {
            return new DialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_device_dialog is invalid. Received: " + tag);
        }
        // Number 257, R.layout.unlock_success_device_dialog; builds UnlockSuccessBinding.
        case  LAYOUT_UNLOCKSUCCESSDEVICEDIALOG: {
          if ("layout/unlock_success_device_dialog_0".equals(tag)) {
            return new UnlockSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_success_device_dialog is invalid. Received: " + tag);
        }
        // Number 258, R.layout.video, the shortest layout name. Its tag is just layout/video_0,
        // which layout/video_player_dialog_0 does not match; yields VideoItemBinding.
        case  LAYOUT_VIDEO: {
          if ("layout/video_0".equals(tag)) {
            return new VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video is invalid. Received: " + tag);
        }
        // Number 259, R.layout.video_player_dialog; builds VideoPlayerBinding.
        case  LAYOUT_VIDEOPLAYERDIALOG: {
          if ("layout/video_player_dialog_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_player_dialog is invalid. Received: " + tag);
        }
        // Number 260, R.layout.view_or; yields DashApplyBinding.
        case  LAYOUT_VIEWOR: {
          if ("layout/view_or_0".equals(tag)) {
            return new DashApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_or is invalid. Received: " + tag);
        }
        // Number 261, R.layout.vpn_bottom_sheet_dialog; builds VpnNoticeBinding.
        case  LAYOUT_VPNBOTTOMSHEETDIALOG: {
          if ("layout/vpn_bottom_sheet_dialog_0".equals(tag)) {
            return new VpnNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vpn_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Number 262, R.layout.web_view_dialog, the highest local number; yields WebPageBinding2.
        // The switch ends after this case, so a localized id outside 1 to 262 would reach the
        // final return null.
        case  LAYOUT_WEBVIEWDIALOG: {
          if ("layout/web_view_dialog_0".equals(tag)) {
            return new WebPageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_view_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 262
    // cases either returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for unknown layouts. For a
   * listed layout it reads the first view's tag and throws RuntimeException if that tag is null;
   * otherwise it still returns null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check runs before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same conversion as the single-view method, where 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined, and the other views in the array are never
      // read; views[0] must be non-null for a listed layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view path, so a missing tag fails the same way
        // whichever overload is used.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for listed and unlisted layouts alike.
    return null;
  }

  /**
   * Names a binding variable id for messages; the app's only named id is BR._all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id other than BR._all maps
    // to null rather than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverses the tag checks in getDataBinder, turning a root view's tag string into its R.layout
   * id, or 0 when the tag is null or unknown. Example: layout/item_lounge1_0 returns
   * R.layout.item_lounge1, while layout/item_lounge1_1 returns 0 because only _0 tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids the first read of InnerLayoutIdLookup.sKeys, so a null
    // tag never causes that table to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, which fills all 262
    // entries once; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked before unboxing, since unboxing the null returned for a missing
    // tag would throw NullPointerException; 0 serves as the not-found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the binding-variable names; as a nested class, its table is built on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Pairs the integer BR._all with its name, the one string convertBrIdToString can return.
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; its static block runs only when sKeys is
   * first read. It is declared abstract and only its static field is used, so it is never
   * instantiated.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 262 up to a 512-slot table. At the default 0.75 load
     * factor that table resizes only past 384 entries, so filling 262 entries never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(262);

    static {
      // Each key is one of the exact strings the switch in getDataBinder accepts, the layout name
      // written as layout/<name>_0. A layout that binds in the switch but lacks an entry here
      // would still bind, yet getLayoutId would report 0 for its tag.
      sKeys.put("layout/account_dialog_layout_0", R.layout.account_dialog_layout);
      sKeys.put("layout/account_lock_dialog_0", R.layout.account_lock_dialog);
      sKeys.put("layout/activity_add_beneficiary_0", R.layout.activity_add_beneficiary);
      sKeys.put("layout/activity_add_beneficiary_bank_details_0", R.layout.activity_add_beneficiary_bank_details);
      sKeys.put("layout/activity_add_beneficiary_bank_selected_0", R.layout.activity_add_beneficiary_bank_selected);
      sKeys.put("layout/activity_add_beneficiary_popup_0", R.layout.activity_add_beneficiary_popup);
      sKeys.put("layout/activity_add_beneficiary_submitted_0", R.layout.activity_add_beneficiary_submitted);
      sKeys.put("layout/activity_add_edit_place_order_0", R.layout.activity_add_edit_place_order);
      sKeys.put("layout/activity_additional_remmitance_0", R.layout.activity_additional_remmitance);
      sKeys.put("layout/activity_api_logs_from_database_0", R.layout.activity_api_logs_from_database);
      sKeys.put("layout/activity_assisted_beneficiary_0", R.layout.activity_assisted_beneficiary);
      sKeys.put("layout/activity_auto_detect_civil_id_0", R.layout.activity_auto_detect_civil_id);
      sKeys.put("layout/activity_bene_addition_type_selection_0", R.layout.activity_bene_addition_type_selection);
      sKeys.put("layout/activity_bene_place_order_0", R.layout.activity_bene_place_order);
      sKeys.put("layout/activity_beneficiary_contact_detail_0", R.layout.activity_beneficiary_contact_detail);
      sKeys.put("layout/activity_beneficiary_detail_0", R.layout.activity_beneficiary_detail);
      sKeys.put("layout/activity_beneficiary_list_0", R.layout.activity_beneficiary_list);
      sKeys.put("layout/activity_beneficiary_local_detail_0", R.layout.activity_beneficiary_local_detail);
      sKeys.put("layout/activity_branch_list_0", R.layout.activity_branch_list);
      sKeys.put("layout/activity_camera_capture_0", R.layout.activity_camera_capture);
      sKeys.put("layout/activity_camera_capture_auto_detect_0", R.layout.activity_camera_capture_auto_detect);
      sKeys.put("layout/activity_change_language_0", R.layout.activity_change_language);
      sKeys.put("layout/activity_channel_0", R.layout.activity_channel);
      sKeys.put("layout/activity_channel_detail_0", R.layout.activity_channel_detail);
      sKeys.put("layout/activity_choose_shipping_address_0", R.layout.activity_choose_shipping_address);
      sKeys.put("layout/activity_confirm_password_0", R.layout.activity_confirm_password);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_data_verification_0", R.layout.activity_data_verification);
      sKeys.put("layout/activity_document_upload_0", R.layout.activity_document_upload);
      sKeys.put("layout/activity_document_upload_success_0", R.layout.activity_document_upload_success);
      sKeys.put("layout/activity_edit_beneficiary_0", R.layout.activity_edit_beneficiary);
      sKeys.put("layout/activity_edit_beneficiary_success_0", R.layout.activity_edit_beneficiary_success);
      sKeys.put("layout/activity_employment_details_0", R.layout.activity_employment_details);
      sKeys.put("layout/activity_employment_info_0", R.layout.activity_employment_info);
      sKeys.put("layout/activity_enable_logs_0", R.layout.activity_enable_logs);
      sKeys.put("layout/activity_fingerprint_confirmation_0", R.layout.activity_fingerprint_confirmation);
      sKeys.put("layout/activity_fingerprint_link_delink_0", R.layout.activity_fingerprint_link_delink);
      sKeys.put("layout/activity_fx_order_0", R.layout.activity_fx_order);
      sKeys.put("layout/activity_generic_picker_0", R.layout.activity_generic_picker);
      sKeys.put("layout/activity_how_invite_work_0", R.layout.activity_how_invite_work);
      sKeys.put("layout/activity_huwai_map_0", R.layout.activity_huwai_map);
      sKeys.put("layout/activity_insurance_details_0", R.layout.activity_insurance_details);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_kiosk_transaction_0", R.layout.activity_kiosk_transaction);
      sKeys.put("layout/activity_kyc_upload_0", R.layout.activity_kyc_upload);
      sKeys.put("layout/activity_kyc_upload_success_0", R.layout.activity_kyc_upload_success);
      sKeys.put("layout/activity_local_address_detail_0", R.layout.activity_local_address_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_detail_0", R.layout.activity_login_detail);
      sKeys.put("layout/activity_lounge_alshaya_list_main_0", R.layout.activity_lounge_alshaya_list_main);
      sKeys.put("layout/activity_lounge_confirm_0", R.layout.activity_lounge_confirm);
      sKeys.put("layout/activity_lounge_dashboard_main_0", R.layout.activity_lounge_dashboard_main);
      sKeys.put("layout/activity_lounge_main_0", R.layout.activity_lounge_main);
      sKeys.put("layout/activity_lounge_qrode_0", R.layout.activity_lounge_qrode);
      sKeys.put("layout/activity_mpin_success_0", R.layout.activity_mpin_success);
      sKeys.put("layout/activity_my_cart_0", R.layout.activity_my_cart);
      sKeys.put("layout/activity_my_information_0", R.layout.activity_my_information);
      sKeys.put("layout/activity_new_camera_0", R.layout.activity_new_camera);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_overview_quick_beneficiary_0", R.layout.activity_overview_quick_beneficiary);
      sKeys.put("layout/activity_paciverification_0", R.layout.activity_paciverification);
      sKeys.put("layout/activity_partial_home_detail_0", R.layout.activity_partial_home_detail);
      sKeys.put("layout/activity_partial_personal_detail_0", R.layout.activity_partial_personal_detail);
      sKeys.put("layout/activity_partial_registration_success_0", R.layout.activity_partial_registration_success);
      sKeys.put("layout/activity_phishing_image_0", R.layout.activity_phishing_image);
      sKeys.put("layout/activity_phishing_image_verification_0", R.layout.activity_phishing_image_verification);
      sKeys.put("layout/activity_place_order_list_0", R.layout.activity_place_order_list);
      sKeys.put("layout/activity_pre_login_0", R.layout.activity_pre_login);
      sKeys.put("layout/activity_profile_otp_0", R.layout.activity_profile_otp);
      sKeys.put("layout/activity_question_answer_0", R.layout.activity_question_answer);
      sKeys.put("layout/activity_quick_add_beneficiary_0", R.layout.activity_quick_add_beneficiary);
      sKeys.put("layout/activity_quick_remit_0", R.layout.activity_quick_remit);
      sKeys.put("layout/activity_record_video_0", R.layout.activity_record_video);
      sKeys.put("layout/activity_recording_0", R.layout.activity_recording);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_remmitance_0", R.layout.activity_remmitance);
      sKeys.put("layout/activity_repeat_cart_screen_0", R.layout.activity_repeat_cart_screen);
      sKeys.put("layout/activity_reset_mpin_0", R.layout.activity_reset_mpin);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_security_question_0", R.layout.activity_security_question);
      sKeys.put("layout/activity_security_question_verification_0", R.layout.activity_security_question_verification);
      sKeys.put("layout/activity_select_bank_branch_0", R.layout.activity_select_bank_branch);
      sKeys.put("layout/activity_select_country_currency_0", R.layout.activity_select_country_currency);
      sKeys.put("layout/activity_select_country_currency_quick_0", R.layout.activity_select_country_currency_quick);
      sKeys.put("layout/activity_select_question_0", R.layout.activity_select_question);
      sKeys.put("layout/activity_setup_mpin_0", R.layout.activity_setup_mpin);
      sKeys.put("layout/activity_share_contact_0", R.layout.activity_share_contact);
      sKeys.put("layout/activity_shipping_address_0", R.layout.activity_shipping_address);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_transaction_list_new_0", R.layout.activity_transaction_list_new);
      sKeys.put("layout/activity_transaction_tracking_0", R.layout.activity_transaction_tracking);
      sKeys.put("layout/activity_tutorial_reelview_0", R.layout.activity_tutorial_reelview);
      sKeys.put("layout/activity_update_civil_idsuccess_0", R.layout.activity_update_civil_idsuccess);
      sKeys.put("layout/activity_update_contact_detail_0", R.layout.activity_update_contact_detail);
      sKeys.put("layout/activity_update_email_0", R.layout.activity_update_email);
      sKeys.put("layout/activity_upload_civil_id_0", R.layout.activity_upload_civil_id);
      sKeys.put("layout/activity_upload_kyc_0", R.layout.activity_upload_kyc);
      sKeys.put("layout/activity_verify_mpin_0", R.layout.activity_verify_mpin);
      sKeys.put("layout/activity_verify_otp_0", R.layout.activity_verify_otp);
      sKeys.put("layout/activity_video_call_success_0", R.layout.activity_video_call_success);
      sKeys.put("layout/activity_video_kyc_0", R.layout.activity_video_kyc);
      sKeys.put("layout/activity_video_tutorial_list_0", R.layout.activity_video_tutorial_list);
      sKeys.put("layout/activity_vkyc_info_0", R.layout.activity_vkyc_info);
      sKeys.put("layout/activity_wudetails_0", R.layout.activity_wudetails);
      sKeys.put("layout/add_branch_dialog_0", R.layout.add_branch_dialog);
      sKeys.put("layout/add_nominee_dialog_0", R.layout.add_nominee_dialog);
      sKeys.put("layout/annual_transaction_limit_dialog_0", R.layout.annual_transaction_limit_dialog);
      sKeys.put("layout/answer_dialog_layout_0", R.layout.answer_dialog_layout);
      sKeys.put("layout/artwork_fragment_0", R.layout.artwork_fragment);
      sKeys.put("layout/bank_account_dialog_layout_0", R.layout.bank_account_dialog_layout);
      sKeys.put("layout/bene_country_dialog_layout_0", R.layout.bene_country_dialog_layout);
      sKeys.put("layout/bene_dialog_layout_0", R.layout.bene_dialog_layout);
      sKeys.put("layout/bene_district_dialog_layout_0", R.layout.bene_district_dialog_layout);
      sKeys.put("layout/bene_relation_dialog_layout_0", R.layout.bene_relation_dialog_layout);
      sKeys.put("layout/bene_state_dialog_layout_0", R.layout.bene_state_dialog_layout);
      sKeys.put("layout/better_rate_bottom_sheet_dialog_0", R.layout.better_rate_bottom_sheet_dialog);
      sKeys.put("layout/bottom_sheet_bene_details_dialog_0", R.layout.bottom_sheet_bene_details_dialog);
      sKeys.put("layout/bottom_sheet_bills_dialog_0", R.layout.bottom_sheet_bills_dialog);
      sKeys.put("layout/bottom_sheet_dialog_0", R.layout.bottom_sheet_dialog);
      sKeys.put("layout/bottom_sheet_filter_bene_dialog_0", R.layout.bottom_sheet_filter_bene_dialog);
      sKeys.put("layout/bottom_sheet_map_details_dialog_0", R.layout.bottom_sheet_map_details_dialog);
      sKeys.put("layout/bottom_sheet_online_application_dialog_0", R.layout.bottom_sheet_online_application_dialog);
      sKeys.put("layout/bottom_sheet_order_dialog_0", R.layout.bottom_sheet_order_dialog);
      sKeys.put("layout/country_dialog_layout_0", R.layout.country_dialog_layout);
      sKeys.put("layout/coupon_applied_dialog_0", R.layout.coupon_applied_dialog);
      sKeys.put("layout/coupon_code_applied_dialog_0", R.layout.coupon_code_applied_dialog);
      sKeys.put("layout/custom_motion_toast_0", R.layout.custom_motion_toast);
      sKeys.put("layout/date_time_picker_dialog_0", R.layout.date_time_picker_dialog);
      sKeys.put("layout/devicelock_dialog_0", R.layout.devicelock_dialog);
      sKeys.put("layout/dialog_add_card_details_0", R.layout.dialog_add_card_details);
      sKeys.put("layout/dialog_add_upi_id_0", R.layout.dialog_add_upi_id);
      sKeys.put("layout/dialog_add_vodafone_wallet_details_0", R.layout.dialog_add_vodafone_wallet_details);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_artwork_0", R.layout.dialog_artwork);
      sKeys.put("layout/dialog_compliance_digi_0", R.layout.dialog_compliance_digi);
      sKeys.put("layout/dialog_currency_selection_0", R.layout.dialog_currency_selection);
      sKeys.put("layout/dialog_lounge_terms_condition_details_0", R.layout.dialog_lounge_terms_condition_details);
      sKeys.put("layout/dialog_oman_net_ip_0", R.layout.dialog_oman_net_ip);
      sKeys.put("layout/dialog_paci_app_open_0", R.layout.dialog_paci_app_open);
      sKeys.put("layout/dialog_paci_verification_0", R.layout.dialog_paci_verification);
      sKeys.put("layout/dialog_pay_at_kiosk_alert_0", R.layout.dialog_pay_at_kiosk_alert);
      sKeys.put("layout/dialog_refund_transaction_0", R.layout.dialog_refund_transaction);
      sKeys.put("layout/dialog_service_selection_0", R.layout.dialog_service_selection);
      sKeys.put("layout/dialog_success_upi_id_0", R.layout.dialog_success_upi_id);
      sKeys.put("layout/dialog_trasaction_prediction_slider_layout_0", R.layout.dialog_trasaction_prediction_slider_layout);
      sKeys.put("layout/dialog_trasaction_tracking_slider_layout_0", R.layout.dialog_trasaction_tracking_slider_layout);
      sKeys.put("layout/edittext_dialog_0", R.layout.edittext_dialog);
      sKeys.put("layout/enet_home_view_0", R.layout.enet_home_view);
      sKeys.put("layout/error_warning_flash_bar_0", R.layout.error_warning_flash_bar);
      sKeys.put("layout/file_manager_dialog_0", R.layout.file_manager_dialog);
      sKeys.put("layout/filter_dialog_layout_0", R.layout.filter_dialog_layout);
      sKeys.put("layout/flash_bar_bottom_sheet_0", R.layout.flash_bar_bottom_sheet);
      sKeys.put("layout/flash_bar_civil_expired_bottom_sheet_0", R.layout.flash_bar_civil_expired_bottom_sheet);
      sKeys.put("layout/flash_bar_view_0", R.layout.flash_bar_view);
      sKeys.put("layout/flex_dialog_layout_0", R.layout.flex_dialog_layout);
      sKeys.put("layout/fragment_beneficiary_0", R.layout.fragment_beneficiary);
      sKeys.put("layout/fragment_coming_soon_0", R.layout.fragment_coming_soon);
      sKeys.put("layout/fragment_exchange_rate_0", R.layout.fragment_exchange_rate);
      sKeys.put("layout/fragment_favourite_beneficiary_0", R.layout.fragment_favourite_beneficiary);
      sKeys.put("layout/fragment_favourite_beneficiary_new_0", R.layout.fragment_favourite_beneficiary_new);
      sKeys.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_remmitance_0", R.layout.fragment_remmitance);
      sKeys.put("layout/fragment_repeat_cart_0", R.layout.fragment_repeat_cart);
      sKeys.put("layout/fragment_repeat_transaction_0", R.layout.fragment_repeat_transaction);
      sKeys.put("layout/fragment_select_question_0", R.layout.fragment_select_question);
      sKeys.put("layout/fragment_transaction_detail_0", R.layout.fragment_transaction_detail);
      sKeys.put("layout/gift_package_dialog_0", R.layout.gift_package_dialog);
      sKeys.put("layout/governerate_dialog_layout_0", R.layout.governerate_dialog_layout);
      sKeys.put("layout/governerate_list_item_0", R.layout.governerate_list_item);
      sKeys.put("layout/guideline_dialog_layout_0", R.layout.guideline_dialog_layout);
      sKeys.put("layout/image_grid_item_0", R.layout.image_grid_item);
      sKeys.put("layout/image_view_dialog_0", R.layout.image_view_dialog);
      sKeys.put("layout/info_dialog_0", R.layout.info_dialog);
      sKeys.put("layout/item_list_refund_data_0", R.layout.item_list_refund_data);
      sKeys.put("layout/item_lounge_0", R.layout.item_lounge);
      sKeys.put("layout/item_lounge1_0", R.layout.item_lounge1);
      sKeys.put("layout/item_video_tutorial_0", R.layout.item_video_tutorial);
      sKeys.put("layout/layout_error_new_0", R.layout.layout_error_new);
      sKeys.put("layout/layout_errors_0", R.layout.layout_errors);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_icon_0", R.layout.layout_toolbar_icon);
      sKeys.put("layout/loading_alert_dialog_0", R.layout.loading_alert_dialog);
      sKeys.put("layout/loading_disable_bene_dialog_0", R.layout.loading_disable_bene_dialog);
      sKeys.put("layout/loading_loader_dialog_0", R.layout.loading_loader_dialog);
      sKeys.put("layout/loading_loader_second_timer_dialog_0", R.layout.loading_loader_second_timer_dialog);
      sKeys.put("layout/loading_timer_dialog_0", R.layout.loading_timer_dialog);
      sKeys.put("layout/many_otp_dialog_0", R.layout.many_otp_dialog);
      sKeys.put("layout/many_otp_dialog_new_0", R.layout.many_otp_dialog_new);
      sKeys.put("layout/mobile_dialog_0", R.layout.mobile_dialog);
      sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
      sKeys.put("layout/new_purpose_dialog_layout_0", R.layout.new_purpose_dialog_layout);
      sKeys.put("layout/new_row_dynamic_pricing_list_item_0", R.layout.new_row_dynamic_pricing_list_item);
      sKeys.put("layout/otp_dialog_layout_0", R.layout.otp_dialog_layout);
      sKeys.put("layout/payg_dialog_0", R.layout.payg_dialog);
      sKeys.put("layout/peps_dialog_0", R.layout.peps_dialog);
      sKeys.put("layout/policy_details_dialog_0", R.layout.policy_details_dialog);
      sKeys.put("layout/pre_flex_dialog_0", R.layout.pre_flex_dialog);
      sKeys.put("layout/product_description_dialog_0", R.layout.product_description_dialog);
      sKeys.put("layout/purpose_dialog_layout_0", R.layout.purpose_dialog_layout);
      sKeys.put("layout/rating_dialog_sheet_0", R.layout.rating_dialog_sheet);
      sKeys.put("layout/repeat_cart_child_list_item_0", R.layout.repeat_cart_child_list_item);
      sKeys.put("layout/repeat_cart_parent_list_item_0", R.layout.repeat_cart_parent_list_item);
      sKeys.put("layout/repeat_cart_screen_list_item_0", R.layout.repeat_cart_screen_list_item);
      sKeys.put("layout/row_account_list_item_0", R.layout.row_account_list_item);
      sKeys.put("layout/row_bank_list_item_0", R.layout.row_bank_list_item);
      sKeys.put("layout/row_bene_bank_list_item_0", R.layout.row_bene_bank_list_item);
      sKeys.put("layout/row_bene_country_list_item_0", R.layout.row_bene_country_list_item);
      sKeys.put("layout/row_bene_district_list_item_0", R.layout.row_bene_district_list_item);
      sKeys.put("layout/row_bene_relation_list_item_0", R.layout.row_bene_relation_list_item);
      sKeys.put("layout/row_bene_state_list_item_0", R.layout.row_bene_state_list_item);
      sKeys.put("layout/row_beneficiary_list_item_0", R.layout.row_beneficiary_list_item);
      sKeys.put("layout/row_branch_ifsc_swift_list_item_0", R.layout.row_branch_ifsc_swift_list_item);
      sKeys.put("layout/row_cart_item_list_item_0", R.layout.row_cart_item_list_item);
      sKeys.put("layout/row_contact_list_item_0", R.layout.row_contact_list_item);
      sKeys.put("layout/row_country_currency_list_item_0", R.layout.row_country_currency_list_item);
      sKeys.put("layout/row_coupon_code_0", R.layout.row_coupon_code);
      sKeys.put("layout/row_document_list_item_0", R.layout.row_document_list_item);
      sKeys.put("layout/row_dynamic_pricing_list_item_0", R.layout.row_dynamic_pricing_list_item);
      sKeys.put("layout/row_enet_history_0", R.layout.row_enet_history);
      sKeys.put("layout/row_exchange_rate_item_list_0", R.layout.row_exchange_rate_item_list);
      sKeys.put("layout/row_first_name_list_0", R.layout.row_first_name_list);
      sKeys.put("layout/row_fx_order_coupon_code_0", R.layout.row_fx_order_coupon_code);
      sKeys.put("layout/row_item_fav_bene_0", R.layout.row_item_fav_bene);
      sKeys.put("layout/row_item_list_layout_0", R.layout.row_item_list_layout);
      sKeys.put("layout/row_language_selection_list_item_0", R.layout.row_language_selection_list_item);
      sKeys.put("layout/row_last_name_list_0", R.layout.row_last_name_list);
      sKeys.put("layout/row_last_transaction_item_0", R.layout.row_last_transaction_item);
      sKeys.put("layout/row_navigation_item_0", R.layout.row_navigation_item);
      sKeys.put("layout/row_new_bene_list_item_0", R.layout.row_new_bene_list_item);
      sKeys.put("layout/row_nominees_list_item_0", R.layout.row_nominees_list_item);
      sKeys.put("layout/row_notification_list_item_0", R.layout.row_notification_list_item);
      sKeys.put("layout/row_online_application_history_0", R.layout.row_online_application_history);
      sKeys.put("layout/row_order_history_0", R.layout.row_order_history);
      sKeys.put("layout/row_place_order_list_item_0", R.layout.row_place_order_list_item);
      sKeys.put("layout/row_question_list_0", R.layout.row_question_list);
      sKeys.put("layout/row_remit_branch_list_item_0", R.layout.row_remit_branch_list_item);
      sKeys.put("layout/row_remittance_item_list_0", R.layout.row_remittance_item_list);
      sKeys.put("layout/row_repeat_transaction_item_0", R.layout.row_repeat_transaction_item);
      sKeys.put("layout/row_service_provider_list_item_0", R.layout.row_service_provider_list_item);
      sKeys.put("layout/row_shipping_address_list_item_0", R.layout.row_shipping_address_list_item);
      sKeys.put("layout/row_single_spinner_dialog_0", R.layout.row_single_spinner_dialog);
      sKeys.put("layout/row_special_rate_item_0", R.layout.row_special_rate_item);
      sKeys.put("layout/row_title_list_item_0", R.layout.row_title_list_item);
      sKeys.put("layout/row_transaction_history_0", R.layout.row_transaction_history);
      sKeys.put("layout/row_video_list_item_0", R.layout.row_video_list_item);
      sKeys.put("layout/search_ifsc_swift_dialog_0", R.layout.search_ifsc_swift_dialog);
      sKeys.put("layout/service_info_dialog_0", R.layout.service_info_dialog);
      sKeys.put("layout/source_dialog_layout_0", R.layout.source_dialog_layout);
      sKeys.put("layout/spcial_rates_dialog_0", R.layout.spcial_rates_dialog);
      sKeys.put("layout/spinner_dialog_layout_0", R.layout.spinner_dialog_layout);
      sKeys.put("layout/subtitle_toolbar_0", R.layout.subtitle_toolbar);
      sKeys.put("layout/title_dialog_layout_0", R.layout.title_dialog_layout);
      sKeys.put("layout/trasaction_prediction_slide_0", R.layout.trasaction_prediction_slide);
      sKeys.put("layout/trasaction_tracking_slide_0", R.layout.trasaction_tracking_slide);
      sKeys.put("layout/unlock_device_dialog_0", R.layout.unlock_device_dialog);
      sKeys.put("layout/unlock_success_device_dialog_0", R.layout.unlock_success_device_dialog);
      sKeys.put("layout/video_0", R.layout.video);
      sKeys.put("layout/video_player_dialog_0", R.layout.video_player_dialog);
      sKeys.put("layout/view_or_0", R.layout.view_or);
      sKeys.put("layout/vpn_bottom_sheet_dialog_0", R.layout.vpn_bottom_sheet_dialog);
      // Last of 262 entries, the same count as the local constants, the SparseIntArray puts and
      // the switch cases.
      sKeys.put("layout/web_view_dialog_0", R.layout.web_view_dialog);
    }
  }
}
