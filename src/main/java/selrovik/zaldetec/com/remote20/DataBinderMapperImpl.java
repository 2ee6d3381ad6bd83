/*
 * Maps this module's layout resources to their data-binding classes and back. getDataBinder turns
 * a layout resource id into a local number from 1 to 144 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of three switch methods by that number's block of fifty, and each case checks the
 * root view's tag before building the matching binding class. getLayoutId goes the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a bindable property id into its
 * name; both read static tables that their holder classes fill once. collectDependencies returns
 * new instances of five mappers from other packages.
 */
package selrovik.zaldetec.com.remote20;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selrovik.zaldetec.com.remote20.databinding.ActivityConnectClientListBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivityMainBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivitySetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AddLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000SecondaryAreaMenuItem2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000SecondaryAreaMenuItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am4000HomemenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am4000MenudescrLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am4000MenurecyclerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am4000ProfileLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am4000RootmenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoReminderBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMainBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMainSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenu2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AreaSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AreaStatLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BleMarkerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BtButtonBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ChargeSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ClientinfoListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ClosedAreaSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectRegistrationBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen1BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen3BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectionSelectionDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DayItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DetectLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DiscoveryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveAm4000LayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveAm4000LayoutBindingLandImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBindingLandImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayout2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorMain2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorMain3BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorMain4BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EmptyActivityBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.FeaturesRobotLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GarageHomeBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GarageItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GeneralSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GrassSensibilityLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.HeaderLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60WorkLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.LangSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.LanguageItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualHolderLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualsSelectionLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MenuHomeActivityBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MqttCommandDialogLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.NavHeaderMainBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.OnwireSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PagerTabLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PaymentSelectionBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PositionItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ProfileItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ProgressLayoutDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RainSensorLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RainSensorSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotDatetimeSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotFeatureItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotHomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotPagerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotPasswordSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotSettingLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotSummaryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleCopyLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleHelpLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleSetup2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduledaySettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaHelpBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecurityAlertLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SetAutomanualLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SetProfileLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SetProfileSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SimpleAlertDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SimpleHwdeviceItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SimpleMenuItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SoundSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SplashScreenBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.StepBeyondWireLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SummaryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TestFrageLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ToolbarLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TrackerFragmentLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UnitsSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateHomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WeekBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WireShiftLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaHelpLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardGardenLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardInputLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardLangLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardMainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardSingleAreaSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWelcomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingDaysLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingtimeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WorkUntilLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WorkUntilSetupLayoutBindingImpl;

/**
 * All state is static and is written only in static initialisers, and no instance fields exist, so
 * every instance of this mapper behaves identically and can be created freely. The three tables
 * must agree with each other and with the switch cases: a layout added to one but not the others
 * either yields null where a binding is expected or throws on a tag the case does not list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as an unknown layout and returns null. A layout numbered 0
   * could therefore never be bound. Each number must also stay unique, because these constants are
   * case labels in the switches below and Java rejects duplicate constant labels.
   */
  private static final int LAYOUT_ACTIVITYCONNECTCLIENTLIST = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSETUP = 3;

  private static final int LAYOUT_ADDLAYOUT = 4;

  private static final int LAYOUT_AM2000HOMEMENULAYOUT = 5;

  private static final int LAYOUT_AM2000MENUITEM = 6;

  private static final int LAYOUT_AM2000MENULAYOUT = 7;

  private static final int LAYOUT_AM2000SECONDARYAREAMENUITEM = 8;

  private static final int LAYOUT_AM2000SECONDARYAREAMENUITEM2 = 9;

  private static final int LAYOUT_AM4000HOMEMENULAYOUT = 10;

  private static final int LAYOUT_AM4000MENUDESCRLAYOUT = 11;

  private static final int LAYOUT_AM4000MENURECYCLERLAYOUT = 12;

  private static final int LAYOUT_AM4000PROFILELAYOUT = 13;

  private static final int LAYOUT_AM4000ROOTMENULAYOUT = 14;

  private static final int LAYOUT_AMICOREMINDER = 15;

  private static final int LAYOUT_APPBARMAIN = 16;

  private static final int LAYOUT_APPBARMAIN2 = 17;

  private static final int LAYOUT_APPBARMAINSETUP = 18;

  private static final int LAYOUT_APPBARMENU = 19;

  private static final int LAYOUT_APPBARMENU2 = 20;

  private static final int LAYOUT_APPINFOLAYOUT = 21;

  private static final int LAYOUT_AREASETUPLAYOUT = 22;

  private static final int LAYOUT_AREASTATLAYOUT = 23;

  private static final int LAYOUT_AREASTATSCROLLLAYOUT = 24;

  private static final int LAYOUT_BLEMARKERLAYOUT = 25;

  private static final int LAYOUT_BOOLEANLAYOUT = 26;

  private static final int LAYOUT_BOTTOMWIZARDBUTTON = 27;

  private static final int LAYOUT_BTBUTTON = 28;

  private static final int LAYOUT_BTLISTITEM = 29;

  private static final int LAYOUT_CHARGESETTINGSLAYOUT = 30;

  private static final int LAYOUT_CHARGEUNTILLAYOUT = 31;

  private static final int LAYOUT_CHARGEUNTILSETUPLAYOUT = 32;

  private static final int LAYOUT_CLIENTINFOLISTITEM = 33;

  private static final int LAYOUT_CLOSEDAREASETUPLAYOUT = 34;

  /**
   * Its value is 39 even though it is declared before the fields holding 35 to 38. The numbers
   * follow the order of the put calls in the static block, where connection_selection_dialog comes
   * after connect_registration and connect_screen1 to 3, not the order of these field
   * declarations. Moving a field changes nothing, but changing its number to one above 50 would
   * send it to internalGetViewDataBinding1, which has no case for it and would return null.
   */
  private static final int LAYOUT_CONNECTIONSELECTIONDIALOG = 39;

  /**
   * This field and the three connect_screen constants after it take 35 to 38, filling the gap left
   * by the field above.
   */
  private static final int LAYOUT_CONNECTREGISTRATION = 35;

  private static final int LAYOUT_CONNECTSCREEN1 = 36;

  private static final int LAYOUT_CONNECTSCREEN2 = 37;

  private static final int LAYOUT_CONNECTSCREEN3 = 38;

  private static final int LAYOUT_DAYCOPYLAYOUT = 40;

  private static final int LAYOUT_DAYITEM = 41;

  private static final int LAYOUT_DETECTLAYOUT = 42;

  private static final int LAYOUT_DISCOVERYLAYOUT = 43;

  private static final int LAYOUT_DRIVEAM4000LAYOUT = 44;

  private static final int LAYOUT_DRIVELAYOUT = 45;

  private static final int LAYOUT_DRIVESTATUSLAYOUT = 46;

  private static final int LAYOUT_EDITORBUTTONSLAYOUT = 48;

  private static final int LAYOUT_EDITORBUTTONSLAYOUT2 = 49;

  /**
   * This is the highest number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_EDITORMAIN2 = 50;

  /**
   * This is the lowest number served by internalGetViewDataBinding1: (51 - 1) / 50 = 1. Its case
   * therefore has to live in that method, not next to editor_main2's case in the first one.
   */
  private static final int LAYOUT_EDITORMAIN3 = 51;

  private static final int LAYOUT_EDITORMAIN4 = 52;

  /**
   * Its value of 47 places it numerically between DRIVESTATUSLAYOUT (46) and EDITORBUTTONSLAYOUT
   * (48), matching the put for edit_text_dialog that comes straight after drive_status_layout. Its
   * case sits at that point in internalGetViewDataBinding0, not after editor_main4, which is in
   * another method.
   */
  private static final int LAYOUT_EDITTEXTDIALOG = 47;

  private static final int LAYOUT_EMPTYACTIVITY = 53;

  private static final int LAYOUT_ENABLEDISABLE = 54;

  private static final int LAYOUT_FEATURESROBOTLAYOUT = 55;

  private static final int LAYOUT_GARAGEHOME = 56;

  private static final int LAYOUT_GARAGEITEMLAYOUT = 57;

  private static final int LAYOUT_GENERALSETTINGSLAYOUT = 58;

  private static final int LAYOUT_GRASSSENSIBILITYLAYOUT = 59;

  private static final int LAYOUT_HEADERLAYOUT = 60;

  private static final int LAYOUT_L60ADVANCEDLAYOUT = 61;

  private static final int LAYOUT_L60WORKLAYOUT = 62;

  private static final int LAYOUT_L60WORKMAINLAYOUT = 63;

  private static final int LAYOUT_LANGSETTINGSLAYOUT = 64;

  private static final int LAYOUT_LANGUAGEITEMLAYOUT = 65;

  private static final int LAYOUT_LINE200RAINLAYOUT = 66;

  private static final int LAYOUT_LISTLAYOUT = 67;

  private static final int LAYOUT_MANUALHOLDERLAYOUT = 68;

  private static final int LAYOUT_MANUALLISTITEM = 69;

  private static final int LAYOUT_MANUALLISTLAYOUT = 70;

  private static final int LAYOUT_MANUALSSELECTIONLAYOUT = 71;

  private static final int LAYOUT_MENUHOMEACTIVITY = 72;

  private static final int LAYOUT_MOWERSHORTCUTLAYOUT = 73;

  private static final int LAYOUT_MQTTCOMMANDDIALOGLAYOUT = 74;

  private static final int LAYOUT_MULTIAREACARDLAYOUT = 75;

  private static final int LAYOUT_NAVHEADERMAIN = 76;

  private static final int LAYOUT_ONWIRESETTINGSLAYOUT = 77;

  private static final int LAYOUT_PAGERTABLAYOUT = 78;

  private static final int LAYOUT_PAYMENTSELECTION = 79;

  private static final int LAYOUT_PHONEENTRYLAYOUT = 80;

  private static final int LAYOUT_PLEASEWAIT = 81;

  private static final int LAYOUT_POSITIONITEMLAYOUT = 82;

  private static final int LAYOUT_PROFILEITEMLAYOUT = 83;

  private static final int LAYOUT_PROGRESSLAYOUTDIALOG = 84;

  private static final int LAYOUT_RAINSENSORLAYOUT = 85;

  private static final int LAYOUT_RAINSENSORSETUPLAYOUT = 86;

  private static final int LAYOUT_REMOTEDISPLAYLAYOUT = 87;

  private static final int LAYOUT_ROBOTDATETIMESETUP = 88;

  private static final int LAYOUT_ROBOTDIYHOMELAYOUT = 89;

  private static final int LAYOUT_ROBOTDIYSTATUSLAYOUT = 90;

  private static final int LAYOUT_ROBOTFEATUREITEM = 91;

  private static final int LAYOUT_ROBOTFEATUREMENUITEM = 92;

  private static final int LAYOUT_ROBOTHOMELAYOUT = 93;

  private static final int LAYOUT_ROBOTPAGERLAYOUT = 94;

  private static final int LAYOUT_ROBOTPASSWORDSETUP = 95;

  private static final int LAYOUT_ROBOTSETTINGLAYOUT = 96;

  private static final int LAYOUT_ROBOTSTATUSLAYOUT = 97;

  private static final int LAYOUT_ROBOTSTATUSLAYOUTKT = 98;

  private static final int LAYOUT_ROBOTSUMMARYLAYOUT = 99;

  /**
   * This is the top of the second block: (100 - 1) / 50 = 1, so schedule_copy_layout's case
   * belongs in internalGetViewDataBinding1, while schedule_diy_layout at 101 already falls into
   * the third block.
   */
  private static final int LAYOUT_SCHEDULECOPYLAYOUT = 100;

  /**
   * Its value is 106, so it belongs to the third block, since (106 - 1) / 50 = 2. The number puts
   * it after SCHEDULESETUP2 (105), matching the put order, in which scheduleday_settings_layout
   * follows schedule_setup2 because '_' has a lower character code than 'd'.
   */
  private static final int LAYOUT_SCHEDULEDAYSETTINGSLAYOUT = 106;

  /**
   * This is the first number of the third block: (101 - 1) / 50 = 2, so its case starts
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SCHEDULEDIYLAYOUT = 101;

  private static final int LAYOUT_SCHEDULEHELPLAYOUT = 102;

  private static final int LAYOUT_SCHEDULEITEMLAYOUT = 103;

  private static final int LAYOUT_SCHEDULELAYOUT = 104;

  private static final int LAYOUT_SCHEDULESETUP2 = 105;

  private static final int LAYOUT_SECONDARYAREADIALOGLAYOUT2 = 107;

  private static final int LAYOUT_SECONDARYAREAHELP = 108;

  private static final int LAYOUT_SECONDARYAREALAYOUT = 109;

  private static final int LAYOUT_SECONDARYAREAWIZARDLAYOUT = 110;

  private static final int LAYOUT_SECURITYALERTLAYOUT = 111;

  private static final int LAYOUT_SETAUTOMANUALLAYOUT = 112;

  private static final int LAYOUT_SETPROFILELAYOUT = 113;

  private static final int LAYOUT_SETPROFILESETUPLAYOUT = 114;

  private static final int LAYOUT_SHORTCUTITEMLAYOUT = 115;

  private static final int LAYOUT_SIMPLEALERTDIALOG = 116;

  private static final int LAYOUT_SIMPLEHWDEVICEITEM = 117;

  private static final int LAYOUT_SIMPLEMENUITEM = 118;

  private static final int LAYOUT_SINGLEAREACARDLAYOUT = 119;

  private static final int LAYOUT_SOUNDSETTINGSLAYOUT = 120;

  private static final int LAYOUT_SPLASHSCREEN = 121;

  private static final int LAYOUT_STEPBEYONDWIRELAYOUT = 122;

  private static final int LAYOUT_SUMMARYLAYOUT = 123;

  private static final int LAYOUT_TESTFRAGELAYOUT = 124;

  private static final int LAYOUT_TOOLBARLAYOUT = 125;

  private static final int LAYOUT_TRACKERFRAGMENTLAYOUT = 126;

  private static final int LAYOUT_UNITSSETTINGSLAYOUT = 127;

  private static final int LAYOUT_UPDATEHOMELAYOUT = 128;

  private static final int LAYOUT_UPDATELAYOUT = 129;

  private static final int LAYOUT_WEEK = 130;

  private static final int LAYOUT_WIRESHIFTLAYOUT = 131;

  private static final int LAYOUT_WIZARDAREAHELPLAYOUT = 132;

  private static final int LAYOUT_WIZARDAREALAYOUT = 133;

  private static final int LAYOUT_WIZARDGARDENLAYOUT = 134;

  private static final int LAYOUT_WIZARDINPUTLAYOUT = 135;

  private static final int LAYOUT_WIZARDLANGLAYOUT = 136;

  private static final int LAYOUT_WIZARDMAINLAYOUT = 137;

  private static final int LAYOUT_WIZARDSETUPLAYOUT = 138;

  private static final int LAYOUT_WIZARDSINGLEAREASETUP = 139;

  private static final int LAYOUT_WIZARDWELCOMELAYOUT = 140;

  private static final int LAYOUT_WIZARDWORKINGDAYSLAYOUT = 141;

  private static final int LAYOUT_WIZARDWORKINGTIMELAYOUT = 142;

  private static final int LAYOUT_WORKUNTILLAYOUT = 143;

  /**
   * This is the highest local number. The third block covers 101 to 150, so at most six more
   * numbers fit into internalGetViewDataBinding2. Any number above 150 would give methodIndex 3,
   * which getDataBinder's switch does not handle, so that layout would silently get null.
   */
  private static final int LAYOUT_WORKUNTILSETUPLAYOUT = 144;

  /**
   * The capacity of 144 equals the number of layout constants. It is only a starting size:
   * SparseIntArray grows if more keys are put. The array keeps its keys sorted and finds them by
   * binary search, so the order of the put calls has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // The keys are R.layout resource ids and the values are the local numbers above. This private
    // field is written only in this block, so after class initialisation it is effectively
    // read-only and can be shared by all calls.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_client_list, LAYOUT_ACTIVITYCONNECTCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_layout, LAYOUT_ADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_homemenu_layout, LAYOUT_AM2000HOMEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_menu_item, LAYOUT_AM2000MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_menu_layout, LAYOUT_AM2000MENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_secondary_area_menu_item, LAYOUT_AM2000SECONDARYAREAMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_secondary_area_menu_item2, LAYOUT_AM2000SECONDARYAREAMENUITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am4000_homemenu_layout, LAYOUT_AM4000HOMEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am4000_menudescr_layout, LAYOUT_AM4000MENUDESCRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am4000_menurecycler_layout, LAYOUT_AM4000MENURECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am4000_profile_layout, LAYOUT_AM4000PROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am4000_rootmenu_layout, LAYOUT_AM4000ROOTMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_reminder, LAYOUT_AMICOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main2, LAYOUT_APPBARMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main_setup, LAYOUT_APPBARMAINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_menu, LAYOUT_APPBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_menu2, LAYOUT_APPBARMENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_info_layout, LAYOUT_APPINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_setup_layout, LAYOUT_AREASETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_stat_layout, LAYOUT_AREASTATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_stat_scroll_layout, LAYOUT_AREASTATSCROLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_marker_layout, LAYOUT_BLEMARKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boolean_layout, LAYOUT_BOOLEANLAYOUT);
    // The layout name ends in an underscore, so the tag its case expects is
    // "layout/bottom_wizard_button__0" with two underscores. This put, the case in
    // internalGetViewDataBinding0 and the entry in InnerLayoutIdLookup must all keep that exact
    // spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_wizard_button_, LAYOUT_BOTTOMWIZARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bt_button, LAYOUT_BTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btlist_item, LAYOUT_BTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_settings_layout, LAYOUT_CHARGESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_until_layout, LAYOUT_CHARGEUNTILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_until_setup_layout, LAYOUT_CHARGEUNTILSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clientinfo_list_item, LAYOUT_CLIENTINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.closed_area_setup_layout, LAYOUT_CLOSEDAREASETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_registration, LAYOUT_CONNECTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_screen1, LAYOUT_CONNECTSCREEN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_screen2, LAYOUT_CONNECTSCREEN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_screen3, LAYOUT_CONNECTSCREEN3);
    // connection_selection_dialog is mapped to 39 here, after connect_screen3 at 38, which is why
    // its constant holds 39 despite where it is declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_selection_dialog, LAYOUT_CONNECTIONSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_copy_layout, LAYOUT_DAYCOPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_item, LAYOUT_DAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detect_layout, LAYOUT_DETECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_layout, LAYOUT_DISCOVERYLAYOUT);
    // drive_am4000_layout gets a single entry even though two tags are accepted for it, because
    // the landscape and default variants share one resource id. The choice between
    // DriveAm4000LayoutBindingLandImpl and DriveAm4000LayoutBindingImpl is made later, from the
    // tag alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_am4000_layout, LAYOUT_DRIVEAM4000LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_layout, LAYOUT_DRIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_status_layout, LAYOUT_DRIVESTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_buttons_layout, LAYOUT_EDITORBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_buttons_layout2, LAYOUT_EDITORBUTTONSLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_main2, LAYOUT_EDITORMAIN2);
    // editor_main2 above maps to 50 and editor_main3 here maps to 51. This pair is where dispatch
    // switches from internalGetViewDataBinding0 to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_main3, LAYOUT_EDITORMAIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_main4, LAYOUT_EDITORMAIN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_activity, LAYOUT_EMPTYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_disable, LAYOUT_ENABLEDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.features_robot_layout, LAYOUT_FEATURESROBOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garage_home, LAYOUT_GARAGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garage_item_layout, LAYOUT_GARAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_settings_layout, LAYOUT_GENERALSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grass_sensibility_layout, LAYOUT_GRASSSENSIBILITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_advanced_layout, LAYOUT_L60ADVANCEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_work_layout, LAYOUT_L60WORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_work_main_layout, LAYOUT_L60WORKMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lang_settings_layout, LAYOUT_LANGSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item_layout, LAYOUT_LANGUAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line200_rain_layout, LAYOUT_LINE200RAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_holder_layout, LAYOUT_MANUALHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_list_item, LAYOUT_MANUALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_list_layout, LAYOUT_MANUALLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manuals_selection_layout, LAYOUT_MANUALSSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_home_activity, LAYOUT_MENUHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mower_shortcut_layout, LAYOUT_MOWERSHORTCUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mqtt_command_dialog_layout, LAYOUT_MQTTCOMMANDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_area_card_layout, LAYOUT_MULTIAREACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onwire_settings_layout, LAYOUT_ONWIRESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_tab_layout, LAYOUT_PAGERTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_selection, LAYOUT_PAYMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_entry_layout, LAYOUT_PHONEENTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.please_wait, LAYOUT_PLEASEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.position_item_layout, LAYOUT_POSITIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_layout, LAYOUT_PROFILEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout_dialog, LAYOUT_PROGRESSLAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rain_sensor_layout, LAYOUT_RAINSENSORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rain_sensor_setup_layout, LAYOUT_RAINSENSORSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_display_layout, LAYOUT_REMOTEDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_datetime_setup, LAYOUT_ROBOTDATETIMESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_diyhome_layout, LAYOUT_ROBOTDIYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_diystatus_layout, LAYOUT_ROBOTDIYSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_feature_item, LAYOUT_ROBOTFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_feature_menuitem, LAYOUT_ROBOTFEATUREMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_home_layout, LAYOUT_ROBOTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_pager_layout, LAYOUT_ROBOTPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_password_setup, LAYOUT_ROBOTPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_setting_layout, LAYOUT_ROBOTSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_status_layout, LAYOUT_ROBOTSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_status_layout_kt, LAYOUT_ROBOTSTATUSLAYOUTKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_summary_layout, LAYOUT_ROBOTSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_copy_layout, LAYOUT_SCHEDULECOPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_diy_layout, LAYOUT_SCHEDULEDIYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_help_layout, LAYOUT_SCHEDULEHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_layout, LAYOUT_SCHEDULEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_setup2, LAYOUT_SCHEDULESETUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduleday_settings_layout, LAYOUT_SCHEDULEDAYSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_dialog_layout2, LAYOUT_SECONDARYAREADIALOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_help, LAYOUT_SECONDARYAREAHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_layout, LAYOUT_SECONDARYAREALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_wizard_layout, LAYOUT_SECONDARYAREAWIZARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security_alert_layout, LAYOUT_SECURITYALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_automanual_layout, LAYOUT_SETAUTOMANUALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_profile_layout, LAYOUT_SETPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_profile_setup_layout, LAYOUT_SETPROFILESETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortcut_item_layout, LAYOUT_SHORTCUTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_alert_dialog, LAYOUT_SIMPLEALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_hwdevice_item, LAYOUT_SIMPLEHWDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_menu_item, LAYOUT_SIMPLEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_area_card_layout, LAYOUT_SINGLEAREACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_settings_layout, LAYOUT_SOUNDSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_beyond_wire_layout, LAYOUT_STEPBEYONDWIRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_layout, LAYOUT_SUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_frage_layout, LAYOUT_TESTFRAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_fragment_layout, LAYOUT_TRACKERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.units_settings_layout, LAYOUT_UNITSSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_home_layout, LAYOUT_UPDATEHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_layout, LAYOUT_UPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week, LAYOUT_WEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wire_shift_layout, LAYOUT_WIRESHIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_area_help_layout, LAYOUT_WIZARDAREAHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_area_layout, LAYOUT_WIZARDAREALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_garden_layout, LAYOUT_WIZARDGARDENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_input_layout, LAYOUT_WIZARDINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_lang_layout, LAYOUT_WIZARDLANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_main_layout, LAYOUT_WIZARDMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_setup_layout, LAYOUT_WIZARDSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_single_area_setup, LAYOUT_WIZARDSINGLEAREASETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_welcome_layout, LAYOUT_WIZARDWELCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_working_days_layout, LAYOUT_WIZARDWORKINGDAYSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_workingtime_layout, LAYOUT_WIZARDWORKINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_until_layout, LAYOUT_WORKUNTILLAYOUT);
    // This is the 144th and last put, one per layout constant. A layout constant without a put
    // here would never be looked up, so getDataBinder would return null for it even though its
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_until_setup_layout, LAYOUT_WORKUNTILSETUPLAYOUT);
  }

  /**
   * Serves local numbers 1 to 50. Each case compares the tag with the single string its layout is
   * expected to carry, builds that layout's binding class from the given component and root view
   * on a match, and throws IllegalArgumentException otherwise. Every number from 1 to 50 has a
   * case here, so a call arriving from getDataBinder either returns a binding or throws.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, so this switch keys on the local number produced
    // by INTERNAL_LAYOUT_ID_LOOKUP, never on the resource id that getDataBinder received.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCONNECTCLIENTLIST: {
        // Calling equals on the string literal means a tag of another type, such as an Integer,
        // simply fails the test and reaches the throw below instead of causing a
        // ClassCastException. tag is never null here, because getDataBinder rejects a null tag
        // before calling this method.
        if ("layout/activity_connect_client_list_0".equals(tag)) {
          // A new binding object is constructed on every call with the component and view passed
          // in. This mapper caches nothing, so two calls for the same view create two separate
          // binding instances.
          return new ActivityConnectClientListBindingImpl(component, view);
        }
        // A wrong tag is a hard failure rather than a null return. For example, asking for
        // activity_connect_client_list on a view whose tag is "layout/activity_main_0" throws with
        // "The tag for activity_connect_client_list is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_connect_client_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLAYOUT: {
        if ("layout/add_layout_0".equals(tag)) {
          return new AddLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000HOMEMENULAYOUT: {
        if ("layout/am2000_homemenu_layout_0".equals(tag)) {
          return new Am2000HomemenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_homemenu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000MENUITEM: {
        if ("layout/am2000_menu_item_0".equals(tag)) {
          return new Am2000MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000MENULAYOUT: {
        if ("layout/am2000_menu_layout_0".equals(tag)) {
          return new Am2000MenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000SECONDARYAREAMENUITEM: {
        if ("layout/am2000_secondary_area_menu_item_0".equals(tag)) {
          return new Am2000SecondaryAreaMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_secondary_area_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000SECONDARYAREAMENUITEM2: {
        if ("layout/am2000_secondary_area_menu_item2_0".equals(tag)) {
          return new Am2000SecondaryAreaMenuItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_secondary_area_menu_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AM4000HOMEMENULAYOUT: {
        if ("layout/am4000_homemenu_layout_0".equals(tag)) {
          return new Am4000HomemenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am4000_homemenu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM4000MENUDESCRLAYOUT: {
        if ("layout/am4000_menudescr_layout_0".equals(tag)) {
          return new Am4000MenudescrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am4000_menudescr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM4000MENURECYCLERLAYOUT: {
        if ("layout/am4000_menurecycler_layout_0".equals(tag)) {
          return new Am4000MenurecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am4000_menurecycler_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM4000PROFILELAYOUT: {
        if ("layout/am4000_profile_layout_0".equals(tag)) {
          return new Am4000ProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am4000_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM4000ROOTMENULAYOUT: {
        if ("layout/am4000_rootmenu_layout_0".equals(tag)) {
          return new Am4000RootmenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am4000_rootmenu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOREMINDER: {
        if ("layout/amico_reminder_0".equals(tag)) {
          return new AmicoReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN2: {
        if ("layout/app_bar_main2_0".equals(tag)) {
          return new AppBarMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAINSETUP: {
        if ("layout/app_bar_main_setup_0".equals(tag)) {
          return new AppBarMainSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMENU: {
        if ("layout/app_bar_menu_0".equals(tag)) {
          return new AppBarMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMENU2: {
        if ("layout/app_bar_menu2_0".equals(tag)) {
          return new AppBarMenu2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_menu2 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINFOLAYOUT: {
        if ("layout/app_info_layout_0".equals(tag)) {
          return new AppInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AREASETUPLAYOUT: {
        if ("layout/area_setup_layout_0".equals(tag)) {
          return new AreaSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AREASTATLAYOUT: {
        if ("layout/area_stat_layout_0".equals(tag)) {
          return new AreaStatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_stat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AREASTATSCROLLLAYOUT: {
        if ("layout/area_stat_scroll_layout_0".equals(tag)) {
          return new AreaStatScrollLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_stat_scroll_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLEMARKERLAYOUT: {
        if ("layout/ble_marker_layout_0".equals(tag)) {
          return new BleMarkerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ble_marker_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOLEANLAYOUT: {
        if ("layout/boolean_layout_0".equals(tag)) {
          return new BooleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for boolean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMWIZARDBUTTON: {
        // Both underscores are needed, because the expected tag is the layout name
        // bottom_wizard_button_ followed by "_0". A tag spelled with one underscore would fail
        // this test and throw.
        if ("layout/bottom_wizard_button__0".equals(tag)) {
          return new BottomWizardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_wizard_button_ is invalid. Received: " + tag);
      }
      case  LAYOUT_BTBUTTON: {
        if ("layout/bt_button_0".equals(tag)) {
          return new BtButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bt_button is invalid. Received: " + tag);
      }
      case  LAYOUT_BTLISTITEM: {
        if ("layout/btlist_item_0".equals(tag)) {
          return new BtlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for btlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGESETTINGSLAYOUT: {
        if ("layout/charge_settings_layout_0".equals(tag)) {
          return new ChargeSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGEUNTILLAYOUT: {
        if ("layout/charge_until_layout_0".equals(tag)) {
          return new ChargeUntilLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_until_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGEUNTILSETUPLAYOUT: {
        if ("layout/charge_until_setup_layout_0".equals(tag)) {
          return new ChargeUntilSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_until_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTINFOLISTITEM: {
        if ("layout/clientinfo_list_item_0".equals(tag)) {
          return new ClientinfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clientinfo_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOSEDAREASETUPLAYOUT: {
        if ("layout/closed_area_setup_layout_0".equals(tag)) {
          return new ClosedAreaSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for closed_area_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTREGISTRATION: {
        if ("layout/connect_registration_0".equals(tag)) {
          return new ConnectRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTSCREEN1: {
        if ("layout/connect_screen1_0".equals(tag)) {
          return new ConnectScreen1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_screen1 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTSCREEN2: {
        if ("layout/connect_screen2_0".equals(tag)) {
          return new ConnectScreen2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_screen2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTSCREEN3: {
        if ("layout/connect_screen3_0".equals(tag)) {
          return new ConnectScreen3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_screen3 is invalid. Received: " + tag);
      }
      // This case handles number 39, so it belongs in this method whatever the field's position
      // among the declarations. It sits after the connect_screen cases, which keeps the cases in
      // numeric order.
      case  LAYOUT_CONNECTIONSELECTIONDIALOG: {
        if ("layout/connection_selection_dialog_0".equals(tag)) {
          return new ConnectionSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DAYCOPYLAYOUT: {
        if ("layout/day_copy_layout_0".equals(tag)) {
          return new DayCopyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_copy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DAYITEM: {
        if ("layout/day_item_0".equals(tag)) {
          return new DayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DETECTLAYOUT: {
        if ("layout/detect_layout_0".equals(tag)) {
          return new DetectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERYLAYOUT: {
        if ("layout/discovery_layout_0".equals(tag)) {
          return new DiscoveryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_layout is invalid. Received: " + tag);
      }
      // Two layout folders share this resource. The "layout-land/" tag is tested first and yields
      // the landscape binding class, and the plain "layout/" tag below yields the default one. The
      // two strings cannot both match, so the order of the two ifs does not change results, but
      // removing either one makes views inflated from that folder throw.
      case  LAYOUT_DRIVEAM4000LAYOUT: {
        if ("layout-land/drive_am4000_layout_0".equals(tag)) {
          return new DriveAm4000LayoutBindingLandImpl(component, view);
        }
        // The default-folder variant. It is reached only when the tag is not the landscape one.
        if ("layout/drive_am4000_layout_0".equals(tag)) {
          return new DriveAm4000LayoutBindingImpl(component, view);
        }
        // Reached when the tag matches neither folder's string. The message names the layout once
        // even though two tags were accepted.
        throw new IllegalArgumentException("The tag for drive_am4000_layout is invalid. Received: " + tag);
      }
      // drive_layout follows the same two-tag pattern as drive_am4000_layout. These two cases are
      // the only ones in the whole mapper that accept more than one tag.
      case  LAYOUT_DRIVELAYOUT: {
        if ("layout-land/drive_layout_0".equals(tag)) {
          return new DriveLayoutBindingLandImpl(component, view);
        }
        if ("layout/drive_layout_0".equals(tag)) {
          return new DriveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drive_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVESTATUSLAYOUT: {
        if ("layout/drive_status_layout_0".equals(tag)) {
          return new DriveStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drive_status_layout is invalid. Received: " + tag);
      }
      // Number 47 sits between drive_status_layout (46) and editor_buttons_layout (48), so the
      // case appears here, in numeric order.
      case  LAYOUT_EDITTEXTDIALOG: {
        if ("layout/edit_text_dialog_0".equals(tag)) {
          return new EditTextDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORBUTTONSLAYOUT: {
        if ("layout/editor_buttons_layout_0".equals(tag)) {
          return new EditorButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORBUTTONSLAYOUT2: {
        if ("layout/editor_buttons_layout2_0".equals(tag)) {
          return new EditorButtonsLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_buttons_layout2 is invalid. Received: " + tag);
      }
      // This is the last case of the first block, at number 50. If editor_main2 were renumbered
      // past 50 without moving this case, getDataBinder would route it to
      // internalGetViewDataBinding1 and get null.
      case  LAYOUT_EDITORMAIN2: {
        if ("layout/editor_main2_0".equals(tag)) {
          return new EditorMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_main2 is invalid. Received: " + tag);
      }
    }
    // This line is reached only for a number without a case in this method. Since getDataBinder
    // passes only 1 to 50 here and all of those have cases, it acts as a fallback, not a normal
    // outcome.
    return null;
  }

  /**
   * The main entry point. It takes a layout resource id and that layout's root view. It returns
   * null for resource ids this mapper does not hold, throws RuntimeException when a known layout's
   * view has no tag, and otherwise returns the result of the matching group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any resource id not put in the static block, and that 0 is
    // the not-found signal tested next.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are valid local numbers. Every unknown layout skips the tag check
    // entirely and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the group method compares the same object in
      // every test it makes.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout throws RuntimeException here, before any group method
        // runs. An unknown layout with no tag still returns null, because this check sits inside
        // the positive-number branch.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: for R.layout.week the lookup gives 130, and (130 - 1) / 50 = 2, so
      // internalGetViewDataBinding2 is called. editor_main2 (50) gives (49) / 50 = 0 and
      // editor_main3 (51) gives 50 / 50 = 1. Subtracting 1 first is what keeps 50 and 100 in the
      // lower block.
      switch(methodIndex) {
        case 0: {
          // Index 0 covers local numbers 1 to 50, from activity_connect_client_list through
          // editor_main2.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1 covers 51 to 100, from editor_main3 through schedule_copy_layout.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Index 2 covers 101 to 144, from schedule_diy_layout through work_until_setup_layout.
          // The block has room for numbers up to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Both unknown layouts and any methodIndex other than 0, 1 or 2 end here with null. Callers
    // must be ready for null as a normal result.
    return null;
  }

  /**
   * Serves local numbers 51 to 100 with the same check-tag-then-construct pattern as
   * internalGetViewDataBinding0. Each of those fifty numbers has its own case here.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // editor_main3 is number 51, the first in this block, so it opens this switch although
      // editor_main2 is handled in the previous method.
      case  LAYOUT_EDITORMAIN3: {
        if ("layout/editor_main3_0".equals(tag)) {
          return new EditorMain3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_main3 is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORMAIN4: {
        if ("layout/editor_main4_0".equals(tag)) {
          return new EditorMain4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_main4 is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYACTIVITY: {
        if ("layout/empty_activity_0".equals(tag)) {
          return new EmptyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ENABLEDISABLE: {
        if ("layout/enable_disable_0".equals(tag)) {
          return new EnableDisableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enable_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATURESROBOTLAYOUT: {
        if ("layout/features_robot_layout_0".equals(tag)) {
          return new FeaturesRobotLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for features_robot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GARAGEHOME: {
        if ("layout/garage_home_0".equals(tag)) {
          return new GarageHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garage_home is invalid. Received: " + tag);
      }
      case  LAYOUT_GARAGEITEMLAYOUT: {
        if ("layout/garage_item_layout_0".equals(tag)) {
          return new GarageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garage_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERALSETTINGSLAYOUT: {
        if ("layout/general_settings_layout_0".equals(tag)) {
          return new GeneralSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GRASSSENSIBILITYLAYOUT: {
        if ("layout/grass_sensibility_layout_0".equals(tag)) {
          return new GrassSensibilityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grass_sensibility_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUT: {
        if ("layout/header_layout_0".equals(tag)) {
          return new HeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60ADVANCEDLAYOUT: {
        if ("layout/l60_advanced_layout_0".equals(tag)) {
          return new L60AdvancedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_advanced_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60WORKLAYOUT: {
        if ("layout/l60_work_layout_0".equals(tag)) {
          return new L60WorkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_work_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60WORKMAINLAYOUT: {
        if ("layout/l60_work_main_layout_0".equals(tag)) {
          return new L60WorkMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_work_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGSETTINGSLAYOUT: {
        if ("layout/lang_settings_layout_0".equals(tag)) {
          return new LangSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lang_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEITEMLAYOUT: {
        if ("layout/language_item_layout_0".equals(tag)) {
          return new LanguageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LINE200RAINLAYOUT: {
        if ("layout/line200_rain_layout_0".equals(tag)) {
          return new Line200RainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line200_rain_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLAYOUT: {
        if ("layout/list_layout_0".equals(tag)) {
          return new ListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALHOLDERLAYOUT: {
        if ("layout/manual_holder_layout_0".equals(tag)) {
          return new ManualHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALLISTITEM: {
        if ("layout/manual_list_item_0".equals(tag)) {
          return new ManualListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALLISTLAYOUT: {
        if ("layout/manual_list_layout_0".equals(tag)) {
          return new ManualListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALSSELECTIONLAYOUT: {
        if ("layout/manuals_selection_layout_0".equals(tag)) {
          return new ManualsSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manuals_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUHOMEACTIVITY: {
        if ("layout/menu_home_activity_0".equals(tag)) {
          return new MenuHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MOWERSHORTCUTLAYOUT: {
        if ("layout/mower_shortcut_layout_0".equals(tag)) {
          return new MowerShortcutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mower_shortcut_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MQTTCOMMANDDIALOGLAYOUT: {
        if ("layout/mqtt_command_dialog_layout_0".equals(tag)) {
          return new MqttCommandDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mqtt_command_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIAREACARDLAYOUT: {
        if ("layout/multi_area_card_layout_0".equals(tag)) {
          return new MultiAreaCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_area_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ONWIRESETTINGSLAYOUT: {
        if ("layout/onwire_settings_layout_0".equals(tag)) {
          return new OnwireSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onwire_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERTABLAYOUT: {
        if ("layout/pager_tab_layout_0".equals(tag)) {
          return new PagerTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSELECTION: {
        if ("layout/payment_selection_0".equals(tag)) {
          return new PaymentSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONEENTRYLAYOUT: {
        if ("layout/phone_entry_layout_0".equals(tag)) {
          return new PhoneEntryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_entry_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLEASEWAIT: {
        if ("layout/please_wait_0".equals(tag)) {
          return new PleaseWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for please_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_POSITIONITEMLAYOUT: {
        if ("layout/position_item_layout_0".equals(tag)) {
          return new PositionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for position_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEITEMLAYOUT: {
        if ("layout/profile_item_layout_0".equals(tag)) {
          return new ProfileItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSLAYOUTDIALOG: {
        if ("layout/progress_layout_dialog_0".equals(tag)) {
          return new ProgressLayoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_layout_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RAINSENSORLAYOUT: {
        if ("layout/rain_sensor_layout_0".equals(tag)) {
          return new RainSensorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rain_sensor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RAINSENSORSETUPLAYOUT: {
        if ("layout/rain_sensor_setup_layout_0".equals(tag)) {
          return new RainSensorSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rain_sensor_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTEDISPLAYLAYOUT: {
        if ("layout/remote_display_layout_0".equals(tag)) {
          return new RemoteDisplayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_display_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTDATETIMESETUP: {
        if ("layout/robot_datetime_setup_0".equals(tag)) {
          return new RobotDatetimeSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_datetime_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTDIYHOMELAYOUT: {
        if ("layout/robot_diyhome_layout_0".equals(tag)) {
          return new RobotDiyhomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_diyhome_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTDIYSTATUSLAYOUT: {
        if ("layout/robot_diystatus_layout_0".equals(tag)) {
          return new RobotDiystatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_diystatus_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTFEATUREITEM: {
        if ("layout/robot_feature_item_0".equals(tag)) {
          return new RobotFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTFEATUREMENUITEM: {
        if ("layout/robot_feature_menuitem_0".equals(tag)) {
          return new RobotFeatureMenuitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_feature_menuitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTHOMELAYOUT: {
        if ("layout/robot_home_layout_0".equals(tag)) {
          return new RobotHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTPAGERLAYOUT: {
        if ("layout/robot_pager_layout_0".equals(tag)) {
          return new RobotPagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_pager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTPASSWORDSETUP: {
        if ("layout/robot_password_setup_0".equals(tag)) {
          return new RobotPasswordSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_password_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTSETTINGLAYOUT: {
        if ("layout/robot_setting_layout_0".equals(tag)) {
          return new RobotSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTSTATUSLAYOUT: {
        if ("layout/robot_status_layout_0".equals(tag)) {
          return new RobotStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_status_layout is invalid. Received: " + tag);
      }
      // robot_status_layout_kt is a layout of its own, separate from robot_status_layout, with its
      // own number, tag and binding class. A view carrying one of the two tags can never be bound
      // as the other.
      case  LAYOUT_ROBOTSTATUSLAYOUTKT: {
        if ("layout/robot_status_layout_kt_0".equals(tag)) {
          return new RobotStatusLayoutKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_status_layout_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTSUMMARYLAYOUT: {
        if ("layout/robot_summary_layout_0".equals(tag)) {
          return new RobotSummaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_summary_layout is invalid. Received: " + tag);
      }
      // schedule_copy_layout is number 100 and closes this block. The schedule layouts that follow
      // it by name are numbered from 101 and are handled in internalGetViewDataBinding2.
      case  LAYOUT_SCHEDULECOPYLAYOUT: {
        if ("layout/schedule_copy_layout_0".equals(tag)) {
          return new ScheduleCopyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_copy_layout is invalid. Received: " + tag);
      }
    }
    // As in the first group method, this line is reached only for a number without a case here,
    // which getDataBinder's grouping keeps out.
    return null;
  }

  /**
   * Serves local numbers 101 to 144, which is 44 cases, with the same check-tag-then-construct
   * pattern. A new layout numbered up to 150 would have its case added here.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_SCHEDULEDIYLAYOUT: {
        if ("layout/schedule_diy_layout_0".equals(tag)) {
          return new ScheduleDiyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_diy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEHELPLAYOUT: {
        if ("layout/schedule_help_layout_0".equals(tag)) {
          return new ScheduleHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEITEMLAYOUT: {
        if ("layout/schedule_item_layout_0".equals(tag)) {
          return new ScheduleItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELAYOUT: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESETUP2: {
        if ("layout/schedule_setup2_0".equals(tag)) {
          return new ScheduleSetup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_setup2 is invalid. Received: " + tag);
      }
      // scheduleday_settings_layout is number 106, placed after schedule_setup2 (105) because the
      // names are ordered by character code and '_' (95) comes before 'd' (100).
      case  LAYOUT_SCHEDULEDAYSETTINGSLAYOUT: {
        if ("layout/scheduleday_settings_layout_0".equals(tag)) {
          return new ScheduledaySettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduleday_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREADIALOGLAYOUT2: {
        if ("layout/secondary_area_dialog_layout2_0".equals(tag)) {
          return new SecondaryAreaDialogLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_dialog_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREAHELP: {
        if ("layout/secondary_area_help_0".equals(tag)) {
          return new SecondaryAreaHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_help is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREALAYOUT: {
        if ("layout/secondary_area_layout_0".equals(tag)) {
          return new SecondaryAreaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREAWIZARDLAYOUT: {
        if ("layout/secondary_area_wizard_layout_0".equals(tag)) {
          return new SecondaryAreaWizardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_wizard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITYALERTLAYOUT: {
        if ("layout/security_alert_layout_0".equals(tag)) {
          return new SecurityAlertLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security_alert_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETAUTOMANUALLAYOUT: {
        if ("layout/set_automanual_layout_0".equals(tag)) {
          return new SetAutomanualLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_automanual_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETPROFILELAYOUT: {
        if ("layout/set_profile_layout_0".equals(tag)) {
          return new SetProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETPROFILESETUPLAYOUT: {
        if ("layout/set_profile_setup_layout_0".equals(tag)) {
          return new SetProfileSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_profile_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTITEMLAYOUT: {
        if ("layout/shortcut_item_layout_0".equals(tag)) {
          return new ShortcutItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEALERTDIALOG: {
        if ("layout/simple_alert_dialog_0".equals(tag)) {
          return new SimpleAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEHWDEVICEITEM: {
        if ("layout/simple_hwdevice_item_0".equals(tag)) {
          return new SimpleHwdeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_hwdevice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEMENUITEM: {
        if ("layout/simple_menu_item_0".equals(tag)) {
          return new SimpleMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEAREACARDLAYOUT: {
        if ("layout/single_area_card_layout_0".equals(tag)) {
          return new SingleAreaCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_area_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDSETTINGSLAYOUT: {
        if ("layout/sound_settings_layout_0".equals(tag)) {
          return new SoundSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPBEYONDWIRELAYOUT: {
        if ("layout/step_beyond_wire_layout_0".equals(tag)) {
          return new StepBeyondWireLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_beyond_wire_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUMMARYLAYOUT: {
        if ("layout/summary_layout_0".equals(tag)) {
          return new SummaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTFRAGELAYOUT: {
        if ("layout/test_frage_layout_0".equals(tag)) {
          return new TestFrageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_frage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKERFRAGMENTLAYOUT: {
        if ("layout/tracker_fragment_layout_0".equals(tag)) {
          return new TrackerFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UNITSSETTINGSLAYOUT: {
        if ("layout/units_settings_layout_0".equals(tag)) {
          return new UnitsSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for units_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEHOMELAYOUT: {
        if ("layout/update_home_layout_0".equals(tag)) {
          return new UpdateHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATELAYOUT: {
        if ("layout/update_layout_0".equals(tag)) {
          return new UpdateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEEK: {
        // Worked path: getDataBinder(component, view, R.layout.week) looks up 130, picks block 2,
        // and lands here. A view tagged "layout/week_0" gives a new WeekBindingImpl, and any other
        // tag throws.
        if ("layout/week_0".equals(tag)) {
          return new WeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for week is invalid. Received: " + tag);
      }
      case  LAYOUT_WIRESHIFTLAYOUT: {
        if ("layout/wire_shift_layout_0".equals(tag)) {
          return new WireShiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wire_shift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDAREAHELPLAYOUT: {
        if ("layout/wizard_area_help_layout_0".equals(tag)) {
          return new WizardAreaHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_area_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDAREALAYOUT: {
        if ("layout/wizard_area_layout_0".equals(tag)) {
          return new WizardAreaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_area_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDGARDENLAYOUT: {
        if ("layout/wizard_garden_layout_0".equals(tag)) {
          return new WizardGardenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_garden_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDINPUTLAYOUT: {
        if ("layout/wizard_input_layout_0".equals(tag)) {
          return new WizardInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDLANGLAYOUT: {
        if ("layout/wizard_lang_layout_0".equals(tag)) {
          return new WizardLangLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_lang_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDMAINLAYOUT: {
        if ("layout/wizard_main_layout_0".equals(tag)) {
          return new WizardMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDSETUPLAYOUT: {
        if ("layout/wizard_setup_layout_0".equals(tag)) {
          return new WizardSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDSINGLEAREASETUP: {
        if ("layout/wizard_single_area_setup_0".equals(tag)) {
          return new WizardSingleAreaSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_single_area_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWELCOMELAYOUT: {
        if ("layout/wizard_welcome_layout_0".equals(tag)) {
          return new WizardWelcomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_welcome_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWORKINGDAYSLAYOUT: {
        if ("layout/wizard_working_days_layout_0".equals(tag)) {
          return new WizardWorkingDaysLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_working_days_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWORKINGTIMELAYOUT: {
        if ("layout/wizard_workingtime_layout_0".equals(tag)) {
          return new WizardWorkingtimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_workingtime_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKUNTILLAYOUT: {
        if ("layout/work_until_layout_0".equals(tag)) {
          return new WorkUntilLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_until_layout is invalid. Received: " + tag);
      }
      // work_until_setup_layout holds the highest number, 144, so its case is the last one any
      // dispatch can reach.
      case  LAYOUT_WORKUNTILSETUPLAYOUT: {
        if ("layout/work_until_setup_layout_0".equals(tag)) {
          return new WorkUntilSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_until_setup_layout is invalid. Received: " + tag);
      }
    }
    // This fallback mirrors the other two group methods.
    return null;
  }

  /**
   * The overload for a binding whose layout has several root views. Only the first view's tag is
   * checked, and the layout id goes through the same lookup table as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted. This also guarantees that
    // views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown resource ids give 0, exactly as in the single-view overload, and skip straight to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same message and exception type as the single-view overload, so a missing tag fails
        // the same way through either entry point.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view has a tag falls straight
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Combined with the empty switch above, this overload returns null for every input that does
    // not throw.
    return null;
  }

  /**
   * The reverse of the tag checks: it turns a root-view tag string into the layout resource id. It
   * returns 0 for a null or unrecognised tag, the same "no layout" value that SparseIntArray uses
   * above.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup. The first call with a
    // non-null tag is what triggers that class's static table to be built.
    if (tag == null) {
      return 0;
    }
    // Both tags of a two-folder layout map to one id. For example, "layout-land/drive_layout_0"
    // and "layout/drive_layout_0" both return R.layout.drive_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is not null, so a missing tag yields 0 instead
    // of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for a numeric id, or null when the id is outside the table.
   * Because the parameter is an int, no null check on the input is needed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 0 gives "_all", 173 gives
    // "name", and 286 or any negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list filled with new mapper instances, so nothing is shared between
   * calls. The list always holds the same five mappers in the same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from the androidx data binding library comes first. The other four
    // come from the packages named in full on the following lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.amicobletag.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    result.add(new it.valsavik.ambrogiolibrary.DataBinderMapperImpl());
    // ArrayList keeps insertion order, so anyone iterating the returned list sees the mappers in
    // the order they are added here.
    result.add(new it.valsavik.vision.barcodereaderlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built only when convertBrIdToString first
   * reads sKeys, because Java initialises a nested class on first use. Apps that never convert ids
   * never fill it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 286 matches the entries, which use every id from 0 to 285 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(286);

    static {
      // Id 0 holds "_all". Every other name follows in ascending character order, with uppercase
      // before lowercase: for example "bBump" (16) comes before "backcolor" (18), since 'B' sorts
      // before 'a'.
      sKeys.put(0, "_all");
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "anticlockwise");
      sKeys.put(7, "appdata");
      sKeys.put(8, "area");
      sKeys.put(9, "areaIndex");
      sKeys.put(10, "areaList");
      sKeys.put(11, "areaManager");
      sKeys.put(12, "areaMask");
      sKeys.put(13, "areaString");
      sKeys.put(14, "auth");
      sKeys.put(15, "automMode");
      sKeys.put(16, "bBump");
      sKeys.put(17, "bBumpActive");
      sKeys.put(18, "backcolor");
      sKeys.put(19, "backgroundColor");
      sKeys.put(20, "backgroundImage");
      sKeys.put(21, "battery");
      sKeys.put(22, "batteryCurrent");
      sKeys.put(23, "batteryPercentage");
      sKeys.put(24, "batteryVoltage");
      sKeys.put(25, "bladeDriverTemperature");
      sKeys.put(26, "bladeMotorTemperature");
      sKeys.put(27, "blemarker");
      sKeys.put(28, "board");
      sKeys.put(29, "boardType");
      sKeys.put(30, "border");
      sKeys.put(31, "borderCleanDays");
      sKeys.put(32, "borderCut");
      sKeys.put(33, "borderMask");
      sKeys.put(34, "btAction");
      sKeys.put(35, "btAddress");
      sKeys.put(36, "btLabel");
      sKeys.put(37, "btName");
      sKeys.put(38, "btOnly");
      sKeys.put(39, "btStatus");
      sKeys.put(40, "buttonText");
      sKeys.put(41, "channelIndex");
      sKeys.put(42, "charge");
      sKeys.put(43, "city");
      sKeys.put(44, "clickHandler");
      sKeys.put(45, "code");
      sKeys.put(46, "color");
      sKeys.put(47, "completed");
      sKeys.put(48, "condensed");
      sKeys.put(49, "connectEnabled");
      sKeys.put(50, "connected");
      sKeys.put(51, "connectionStatus");
      sKeys.put(52, "country");
      sKeys.put(53, "createdOn");
      sKeys.put(54, "cycle");
      sKeys.put(55, "cycles");
      sKeys.put(56, "dataConsumption");
      sKeys.put(57, "dateString");
      sKeys.put(58, "datetime");
      sKeys.put(59, "day");
      sKeys.put(60, "daySchedule");
      sKeys.put(61, "description");
      sKeys.put(62, "detail");
      sKeys.put(63, "detecting");
      sKeys.put(64, "device");
      // "device_status" sorts after "device" and before "dimension", because a longer name with
      // the same start comes later and '_' comes before 'i'.
      sKeys.put(65, "device_status");
      sKeys.put(66, "dimension");
      sKeys.put(67, "direction");
      sKeys.put(68, "disabled");
      sKeys.put(69, "disabledDay");
      sKeys.put(70, "distance");
      sKeys.put(71, "downloaded");
      sKeys.put(72, "downloading");
      sKeys.put(73, "drawable");
      sKeys.put(74, "duration");
      sKeys.put(75, "ecomode");
      sKeys.put(76, "edited");
      sKeys.put(77, "email");
      sKeys.put(78, "enabled");
      sKeys.put(79, "error");
      sKeys.put(80, "errorCode");
      sKeys.put(81, "errorDetail");
      sKeys.put(82, "errorMessage");
      sKeys.put(83, "falseOption");
      sKeys.put(84, "feature");
      sKeys.put(85, "fillColor");
      sKeys.put(86, "flag");
      sKeys.put(87, "followwire");
      sKeys.put(88, "freq");
      sKeys.put(89, "frontLeft");
      sKeys.put(90, "frontMiddle");
      sKeys.put(91, "frontRight");
      sKeys.put(92, "ft");
      sKeys.put(93, "fullAddress");
      sKeys.put(94, "h12");
      sKeys.put(95, "handler");
      sKeys.put(96, "hasBorderMask");
      sKeys.put(97, "hasConnect");
      sKeys.put(98, "hasDrv");
      sKeys.put(99, "hasGps");
      sKeys.put(100, "hasGpsFix");
      sKeys.put(101, "hasGsm");
      sKeys.put(102, "hasMotherboard");
      sKeys.put(103, "hasRemoteMenu");
      sKeys.put(104, "hasSecurityLock");
      sKeys.put(105, "hasSettings");
      sKeys.put(106, "hasTracefile");
      sKeys.put(107, "hasValidLocation");
      sKeys.put(108, "hasWireSettings");
      sKeys.put(109, "headerIcon");
      sKeys.put(110, "height");
      sKeys.put(111, "helper");
      sKeys.put(112, "hint");
      sKeys.put(113, "html_text");
      sKeys.put(114, "icon");
      sKeys.put(115, "iconResId");
      sKeys.put(116, "image");
      sKeys.put(117, "imageRes");
      sKeys.put(118, "images");
      sKeys.put(119, "imeiAddress");
      sKeys.put(120, "incl");
      sKeys.put(121, "index");
      sKeys.put(122, "info");
      sKeys.put(123, "instructions");
      sKeys.put(124, "isCause");
      sKeys.put(125, "isDiy");
      sKeys.put(126, "isError");
      sKeys.put(127, "isService");
      sKeys.put(128, "isTrue");
      sKeys.put(129, "lBump");
      sKeys.put(130, "lBumpActive");
      sKeys.put(131, "lLift");
      sKeys.put(132, "label");
      sKeys.put(133, "lang");
      sKeys.put(134, "language");
      sKeys.put(135, "lastFailError");
      sKeys.put(136, "lastFailErrorMessage");
      sKeys.put(137, "lastName");
      sKeys.put(138, "latitude");
      sKeys.put(139, "lawnDimension");
      sKeys.put(140, "layoutResId");
      sKeys.put(141, "lbLift");
      sKeys.put(142, "leftDriverTemperature");
      sKeys.put(143, "leftMotorTemperature");
      sKeys.put(144, "lifted");
      sKeys.put(145, "loading");
      sKeys.put(146, "loginEnabled");
      sKeys.put(147, "logo");
      sKeys.put(148, "longitude");
      sKeys.put(149, "mBump");
      sKeys.put(150, "mBumpActive");
      sKeys.put(151, "mMdd");
      sKeys.put(152, "maker");
      sKeys.put(153, "manual");
      sKeys.put(154, "max");
      sKeys.put(155, "measure");
      sKeys.put(156, "med");
      sKeys.put(157, "menu");
      // "menuItem" (158) and "menuitem" (159) are separate entries, because the names are
      // case-sensitive. A lookup in reverse, by name, would have to use the exact case.
      sKeys.put(158, "menuItem");
      sKeys.put(159, "menuitem");
      sKeys.put(160, "message");
      sKeys.put(161, "min");
      sKeys.put(162, "model");
      sKeys.put(163, "modelType");
      sKeys.put(164, "motionCounter");
      sKeys.put(165, "motionSensor");
      sKeys.put(166, "motorCurrent");
      sKeys.put(167, "motorDrvTemp");
      sKeys.put(168, "motorLabel");
      sKeys.put(169, "motorPwm");
      sKeys.put(170, "motorRpm");
      sKeys.put(171, "motorTemp");
      sKeys.put(172, "mower");
      sKeys.put(173, "name");
      sKeys.put(174, "nearby_1");
      sKeys.put(175, "nearby_2");
      sKeys.put(176, "nearby_3");
      sKeys.put(177, "nearby_4");
      sKeys.put(178, "negative");
      sKeys.put(179, "newPassword");
      sKeys.put(180, "newPasswordRepeated");
      sKeys.put(181, "noBorder");
      sKeys.put(182, "notFound");
      sKeys.put(183, "notes");
      sKeys.put(184, "oldPassword");
      sKeys.put(185, "onWire");
      sKeys.put(186, "optional");
      sKeys.put(187, "password");
      sKeys.put(188, "passwordLen");
      sKeys.put(189, "percent");
      sKeys.put(190, "percentage");
      sKeys.put(191, "phone");
      sKeys.put(192, "pitch");
      sKeys.put(193, "points");
      sKeys.put(194, "pointsCount");
      sKeys.put(195, "position");
      sKeys.put(196, "positive");
      sKeys.put(197, "presenter");
      sKeys.put(198, "profile");
      sKeys.put(199, "profileIndex");
      sKeys.put(200, "programId");
      sKeys.put(201, "progress");
      sKeys.put(202, "progressing");
      sKeys.put(203, "rBump");
      sKeys.put(204, "rBumpActive");
      sKeys.put(205, "rLift");
      sKeys.put(206, "rain");
      sKeys.put(207, "rainValue");
      sKeys.put(208, "raining");
      sKeys.put(209, "rainsensor");
      sKeys.put(210, "rbLift");
      sKeys.put(211, "rearLeft");
      sKeys.put(212, "rearMiddle");
      sKeys.put(213, "rearRight");
      sKeys.put(214, "receiverLabel");
      sKeys.put(215, "remoteMenuVersion");
      sKeys.put(216, "reset");
      sKeys.put(217, "revision");
      sKeys.put(218, "rightDriverTemperature");
      sKeys.put(219, "rightMotorTemperature");
      sKeys.put(220, "robotDate");
      sKeys.put(221, "robotId");
      sKeys.put(222, "roll");
      sKeys.put(223, "schedule");
      sKeys.put(224, "securityLock");
      sKeys.put(225, "selected");
      sKeys.put(226, "selectionIndex");
      sKeys.put(227, "serial");
      sKeys.put(228, "shortcutId");
      sKeys.put(229, "showButton");
      sKeys.put(230, "showLogo");
      sKeys.put(231, "showProgress");
      sKeys.put(232, "showPwm");
      sKeys.put(233, "showTemp");
      sKeys.put(234, "signal");
      sKeys.put(235, "signalImages");
      sKeys.put(236, "signalType");
      sKeys.put(237, "slogan");
      sKeys.put(238, "sound");
      sKeys.put(239, "sounds");
      sKeys.put(240, "startTime");
      sKeys.put(241, "startTimeAsText");
      sKeys.put(242, "state");
      sKeys.put(243, "states");
      sKeys.put(244, "status");
      sKeys.put(245, "statusDetail");
      sKeys.put(246, "statusIcon");
      sKeys.put(247, "stop");
      sKeys.put(248, "stopTime");
      sKeys.put(249, "string");
      sKeys.put(250, "stringValue");
      sKeys.put(251, "text");
      sKeys.put(252, "textcolor");
      sKeys.put(253, "tilt");
      sKeys.put(254, "time");
      sKeys.put(255, "timeString");
      sKeys.put(256, "timestamp");
      sKeys.put(257, "title");
      sKeys.put(258, "titleRes");
      sKeys.put(259, "trueOption");
      sKeys.put(260, "txPower");
      sKeys.put(261, "type");
      sKeys.put(262, "unitValue");
      sKeys.put(263, "units");
      sKeys.put(264, "updateAvailable");
      sKeys.put(265, "updateRevision");
      sKeys.put(266, "updateStatus");
      sKeys.put(267, "updated");
      sKeys.put(268, "updating");
      sKeys.put(269, "uptodate");
      sKeys.put(270, "username");
      sKeys.put(271, "validConnect");
      sKeys.put(272, "validPosition");
      sKeys.put(273, "value");
      sKeys.put(274, "version");
      sKeys.put(275, "vmeter");
      sKeys.put(276, "weekMask");
      sKeys.put(277, "wire");
      sKeys.put(278, "wireDistance");
      sKeys.put(279, "wireImpedence");
      sKeys.put(280, "wireInsulation");
      sKeys.put(281, "wireLenght");
      sKeys.put(282, "wireshift");
      sKeys.put(283, "wiretowireDistance");
      sKeys.put(284, "work");
      // 285 is the last and highest id, which is why the capacity above is 286.
      sKeys.put(285, "workingDays");
    }
  }

  /**
   * Maps every accepted root-view tag to its layout resource id, for getLayoutId. Like
   * InnerBrLookup, it is built on first use and then only read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 146 = 144 layouts plus the two extra landscape tags for drive_am4000_layout and
     * drive_layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Each key is exactly the string the matching switch case compares with. As a result, an id
      // returned by getLayoutId for a tag, passed to getDataBinder with a view carrying that same
      // tag, reaches a case that accepts it.
      sKeys.put("layout/activity_connect_client_list_0", R.layout.activity_connect_client_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/add_layout_0", R.layout.add_layout);
      sKeys.put("layout/am2000_homemenu_layout_0", R.layout.am2000_homemenu_layout);
      sKeys.put("layout/am2000_menu_item_0", R.layout.am2000_menu_item);
      sKeys.put("layout/am2000_menu_layout_0", R.layout.am2000_menu_layout);
      sKeys.put("layout/am2000_secondary_area_menu_item_0", R.layout.am2000_secondary_area_menu_item);
      sKeys.put("layout/am2000_secondary_area_menu_item2_0", R.layout.am2000_secondary_area_menu_item2);
      sKeys.put("layout/am4000_homemenu_layout_0", R.layout.am4000_homemenu_layout);
      sKeys.put("layout/am4000_menudescr_layout_0", R.layout.am4000_menudescr_layout);
      sKeys.put("layout/am4000_menurecycler_layout_0", R.layout.am4000_menurecycler_layout);
      sKeys.put("layout/am4000_profile_layout_0", R.layout.am4000_profile_layout);
      sKeys.put("layout/am4000_rootmenu_layout_0", R.layout.am4000_rootmenu_layout);
      sKeys.put("layout/amico_reminder_0", R.layout.amico_reminder);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/app_bar_main2_0", R.layout.app_bar_main2);
      sKeys.put("layout/app_bar_main_setup_0", R.layout.app_bar_main_setup);
      sKeys.put("layout/app_bar_menu_0", R.layout.app_bar_menu);
      sKeys.put("layout/app_bar_menu2_0", R.layout.app_bar_menu2);
      sKeys.put("layout/app_info_layout_0", R.layout.app_info_layout);
      sKeys.put("layout/area_setup_layout_0", R.layout.area_setup_layout);
      sKeys.put("layout/area_stat_layout_0", R.layout.area_stat_layout);
      sKeys.put("layout/area_stat_scroll_layout_0", R.layout.area_stat_scroll_layout);
      sKeys.put("layout/ble_marker_layout_0", R.layout.ble_marker_layout);
      sKeys.put("layout/boolean_layout_0", R.layout.boolean_layout);
      // This key has the same double underscore as the case that checks it. Changing one of the
      // two without the other breaks the round trip between getLayoutId and getDataBinder.
      sKeys.put("layout/bottom_wizard_button__0", R.layout.bottom_wizard_button_);
      sKeys.put("layout/bt_button_0", R.layout.bt_button);
      sKeys.put("layout/btlist_item_0", R.layout.btlist_item);
      sKeys.put("layout/charge_settings_layout_0", R.layout.charge_settings_layout);
      sKeys.put("layout/charge_until_layout_0", R.layout.charge_until_layout);
      sKeys.put("layout/charge_until_setup_layout_0", R.layout.charge_until_setup_layout);
      sKeys.put("layout/clientinfo_list_item_0", R.layout.clientinfo_list_item);
      sKeys.put("layout/closed_area_setup_layout_0", R.layout.closed_area_setup_layout);
      sKeys.put("layout/connect_registration_0", R.layout.connect_registration);
      sKeys.put("layout/connect_screen1_0", R.layout.connect_screen1);
      sKeys.put("layout/connect_screen2_0", R.layout.connect_screen2);
      sKeys.put("layout/connect_screen3_0", R.layout.connect_screen3);
      sKeys.put("layout/connection_selection_dialog_0", R.layout.connection_selection_dialog);
      sKeys.put("layout/day_copy_layout_0", R.layout.day_copy_layout);
      sKeys.put("layout/day_item_0", R.layout.day_item);
      sKeys.put("layout/detect_layout_0", R.layout.detect_layout);
      sKeys.put("layout/discovery_layout_0", R.layout.discovery_layout);
      // The landscape tag is a key of its own with the same value as the default tag on the next
      // line. Two keys for one resource id is what lifts this table to 146 entries.
      sKeys.put("layout-land/drive_am4000_layout_0", R.layout.drive_am4000_layout);
      sKeys.put("layout/drive_am4000_layout_0", R.layout.drive_am4000_layout);
      sKeys.put("layout-land/drive_layout_0", R.layout.drive_layout);
      sKeys.put("layout/drive_layout_0", R.layout.drive_layout);
      sKeys.put("layout/drive_status_layout_0", R.layout.drive_status_layout);
      sKeys.put("layout/edit_text_dialog_0", R.layout.edit_text_dialog);
      sKeys.put("layout/editor_buttons_layout_0", R.layout.editor_buttons_layout);
      sKeys.put("layout/editor_buttons_layout2_0", R.layout.editor_buttons_layout2);
      sKeys.put("layout/editor_main2_0", R.layout.editor_main2);
      sKeys.put("layout/editor_main3_0", R.layout.editor_main3);
      sKeys.put("layout/editor_main4_0", R.layout.editor_main4);
      sKeys.put("layout/empty_activity_0", R.layout.empty_activity);
      sKeys.put("layout/enable_disable_0", R.layout.enable_disable);
      sKeys.put("layout/features_robot_layout_0", R.layout.features_robot_layout);
      sKeys.put("layout/garage_home_0", R.layout.garage_home);
      sKeys.put("layout/garage_item_layout_0", R.layout.garage_item_layout);
      sKeys.put("layout/general_settings_layout_0", R.layout.general_settings_layout);
      sKeys.put("layout/grass_sensibility_layout_0", R.layout.grass_sensibility_layout);
      sKeys.put("layout/header_layout_0", R.layout.header_layout);
      sKeys.put("layout/l60_advanced_layout_0", R.layout.l60_advanced_layout);
      sKeys.put("layout/l60_work_layout_0", R.layout.l60_work_layout);
      sKeys.put("layout/l60_work_main_layout_0", R.layout.l60_work_main_layout);
      sKeys.put("layout/lang_settings_layout_0", R.layout.lang_settings_layout);
      sKeys.put("layout/language_item_layout_0", R.layout.language_item_layout);
      sKeys.put("layout/line200_rain_layout_0", R.layout.line200_rain_layout);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/manual_holder_layout_0", R.layout.manual_holder_layout);
      sKeys.put("layout/manual_list_item_0", R.layout.manual_list_item);
      sKeys.put("layout/manual_list_layout_0", R.layout.manual_list_layout);
      sKeys.put("layout/manuals_selection_layout_0", R.layout.manuals_selection_layout);
      sKeys.put("layout/menu_home_activity_0", R.layout.menu_home_activity);
      sKeys.put("layout/mower_shortcut_layout_0", R.layout.mower_shortcut_layout);
      sKeys.put("layout/mqtt_command_dialog_layout_0", R.layout.mqtt_command_dialog_layout);
      sKeys.put("layout/multi_area_card_layout_0", R.layout.multi_area_card_layout);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/onwire_settings_layout_0", R.layout.onwire_settings_layout);
      sKeys.put("layout/pager_tab_layout_0", R.layout.pager_tab_layout);
      sKeys.put("layout/payment_selection_0", R.layout.payment_selection);
      sKeys.put("layout/phone_entry_layout_0", R.layout.phone_entry_layout);
      sKeys.put("layout/please_wait_0", R.layout.please_wait);
      sKeys.put("layout/position_item_layout_0", R.layout.position_item_layout);
      sKeys.put("layout/profile_item_layout_0", R.layout.profile_item_layout);
      sKeys.put("layout/progress_layout_dialog_0", R.layout.progress_layout_dialog);
      sKeys.put("layout/rain_sensor_layout_0", R.layout.rain_sensor_layout);
      sKeys.put("layout/rain_sensor_setup_layout_0", R.layout.rain_sensor_setup_layout);
      sKeys.put("layout/remote_display_layout_0", R.layout.remote_display_layout);
      sKeys.put("layout/robot_datetime_setup_0", R.layout.robot_datetime_setup);
      sKeys.put("layout/robot_diyhome_layout_0", R.layout.robot_diyhome_layout);
      sKeys.put("layout/robot_diystatus_layout_0", R.layout.robot_diystatus_layout);
      sKeys.put("layout/robot_feature_item_0", R.layout.robot_feature_item);
      sKeys.put("layout/robot_feature_menuitem_0", R.layout.robot_feature_menuitem);
      sKeys.put("layout/robot_home_layout_0", R.layout.robot_home_layout);
      sKeys.put("layout/robot_pager_layout_0", R.layout.robot_pager_layout);
      sKeys.put("layout/robot_password_setup_0", R.layout.robot_password_setup);
      sKeys.put("layout/robot_setting_layout_0", R.layout.robot_setting_layout);
      sKeys.put("layout/robot_status_layout_0", R.layout.robot_status_layout);
      sKeys.put("layout/robot_status_layout_kt_0", R.layout.robot_status_layout_kt);
      sKeys.put("layout/robot_summary_layout_0", R.layout.robot_summary_layout);
      sKeys.put("layout/schedule_copy_layout_0", R.layout.schedule_copy_layout);
      sKeys.put("layout/schedule_diy_layout_0", R.layout.schedule_diy_layout);
      sKeys.put("layout/schedule_help_layout_0", R.layout.schedule_help_layout);
      sKeys.put("layout/schedule_item_layout_0", R.layout.schedule_item_layout);
      sKeys.put("layout/schedule_layout_0", R.layout.schedule_layout);
      sKeys.put("layout/schedule_setup2_0", R.layout.schedule_setup2);
      sKeys.put("layout/scheduleday_settings_layout_0", R.layout.scheduleday_settings_layout);
      sKeys.put("layout/secondary_area_dialog_layout2_0", R.layout.secondary_area_dialog_layout2);
      sKeys.put("layout/secondary_area_help_0", R.layout.secondary_area_help);
      sKeys.put("layout/secondary_area_layout_0", R.layout.secondary_area_layout);
      sKeys.put("layout/secondary_area_wizard_layout_0", R.layout.secondary_area_wizard_layout);
      sKeys.put("layout/security_alert_layout_0", R.layout.security_alert_layout);
      sKeys.put("layout/set_automanual_layout_0", R.layout.set_automanual_layout);
      sKeys.put("layout/set_profile_layout_0", R.layout.set_profile_layout);
      sKeys.put("layout/set_profile_setup_layout_0", R.layout.set_profile_setup_layout);
      sKeys.put("layout/shortcut_item_layout_0", R.layout.shortcut_item_layout);
      sKeys.put("layout/simple_alert_dialog_0", R.layout.simple_alert_dialog);
      sKeys.put("layout/simple_hwdevice_item_0", R.layout.simple_hwdevice_item);
      sKeys.put("layout/simple_menu_item_0", R.layout.simple_menu_item);
      sKeys.put("layout/single_area_card_layout_0", R.layout.single_area_card_layout);
      sKeys.put("layout/sound_settings_layout_0", R.layout.sound_settings_layout);
      sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
      sKeys.put("layout/step_beyond_wire_layout_0", R.layout.step_beyond_wire_layout);
      sKeys.put("layout/summary_layout_0", R.layout.summary_layout);
      sKeys.put("layout/test_frage_layout_0", R.layout.test_frage_layout);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/tracker_fragment_layout_0", R.layout.tracker_fragment_layout);
      sKeys.put("layout/units_settings_layout_0", R.layout.units_settings_layout);
      sKeys.put("layout/update_home_layout_0", R.layout.update_home_layout);
      sKeys.put("layout/update_layout_0", R.layout.update_layout);
      sKeys.put("layout/week_0", R.layout.week);
      sKeys.put("layout/wire_shift_layout_0", R.layout.wire_shift_layout);
      sKeys.put("layout/wizard_area_help_layout_0", R.layout.wizard_area_help_layout);
      sKeys.put("layout/wizard_area_layout_0", R.layout.wizard_area_layout);
      sKeys.put("layout/wizard_garden_layout_0", R.layout.wizard_garden_layout);
      sKeys.put("layout/wizard_input_layout_0", R.layout.wizard_input_layout);
      sKeys.put("layout/wizard_lang_layout_0", R.layout.wizard_lang_layout);
      sKeys.put("layout/wizard_main_layout_0", R.layout.wizard_main_layout);
      sKeys.put("layout/wizard_setup_layout_0", R.layout.wizard_setup_layout);
      sKeys.put("layout/wizard_single_area_setup_0", R.layout.wizard_single_area_setup);
      sKeys.put("layout/wizard_welcome_layout_0", R.layout.wizard_welcome_layout);
      sKeys.put("layout/wizard_working_days_layout_0", R.layout.wizard_working_days_layout);
      sKeys.put("layout/wizard_workingtime_layout_0", R.layout.wizard_workingtime_layout);
      sKeys.put("layout/work_until_layout_0", R.layout.work_until_layout);
      // This is the last of the 146 entries and matches the last case of
      // internalGetViewDataBinding2.
      sKeys.put("layout/work_until_setup_layout_0", R.layout.work_until_setup_layout);
    }
  }
}
