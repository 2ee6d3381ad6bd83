/*
 * Maps four layouts to their binding classes for the data binding library, checking each root
 * view's tag, and maps binding field ids to their names. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which gives a local number from 1 to 4. That number selects the
 * branch that checks the root view's tag and builds the matching binding. getLayoutId runs the
 * other way, from a tag string back to the resource id, and convertBrIdToString reads a fixed
 * table of 142 names. Static initializers fill all three tables once, and the methods only read
 * them afterwards.
 */
package it.valsavik.ambrogiolibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.databinding.BaseProgressDialogLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.ProgressDialogLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.SyslogEventLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.TermsAndConditionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout not listed here.
   */
  private static final int LAYOUT_BASEPROGRESSDIALOGLAYOUT = 1;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 2;

  private static final int LAYOUT_SYSLOGEVENTLAYOUT = 3;

  private static final int LAYOUT_TERMSANDCONDITIONS = 4;

  /**
   * Keyed by layout resource id and valued by the local numbers above; its capacity of 4 fits the
   * four entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Each of the four layout resource ids gets its own local number; a resource id missing here
    // makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_progress_dialog_layout, LAYOUT_BASEPROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syslog_event_layout, LAYOUT_SYSLOGEVENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 and skips straight to return null, so callers get null rather
    // than an exception for layouts outside this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because each branch below matches the view by comparing it with an
      // expected tag string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEPROGRESSDIALOGLAYOUT: {
          // Calling equals on the literal means a tag of another type or text simply fails the
          // match and reaches the IllegalArgumentException below, instead of being cast.
          if("layout/base_progress_dialog_layout_0".equals(tag)) {
            return new BaseProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_progress_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGLAYOUT: {
          if("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSLOGEVENTLAYOUT: {
          if("layout/syslog_event_layout_0".equals(tag)) {
            return new SyslogEventLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syslog_event_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONS: {
          if("layout/terms_and_conditions_0".equals(tag)) {
            return new TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; if it is present, the method still
    // ends in return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0; for example layout/progress_dialog_layout_0 gives
    // R.layout.progress_dialog_layout.
    if (tag == null) {
      return 0;
    }
    // tmpVal is tested for null before the conditional unboxes it to int, so a missing key cannot
    // throw here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 141, so callers may receive null; for
    // example id 2 gives action and id 142 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and each call builds new instances of both.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds a name for every id from 0 to 141, loaded when convertBrIdToString first touches the
   * class; its capacity of 142 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(142);

    static {
      // Id 0 is _all; the names after it run in case-sensitive alphabetical order, so uppercase
      // letters sort first, as lBump coming before label shows.
      sKeys.put(0, "_all");
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "areaIndex");
      sKeys.put(7, "areaString");
      sKeys.put(8, "auth");
      sKeys.put(9, "bBump");
      sKeys.put(10, "bBumpActive");
      sKeys.put(11, "battery");
      sKeys.put(12, "batteryCurrent");
      sKeys.put(13, "batteryPercentage");
      sKeys.put(14, "batteryVoltage");
      sKeys.put(15, "bladeDriverTemperature");
      sKeys.put(16, "bladeMotorTemperature");
      sKeys.put(17, "boardType");
      sKeys.put(18, "borderMask");
      sKeys.put(19, "btAction");
      sKeys.put(20, "btAddress");
      sKeys.put(21, "btLabel");
      sKeys.put(22, "btName");
      sKeys.put(23, "channelIndex");
      sKeys.put(24, "charge");
      sKeys.put(25, "city");
      sKeys.put(26, "code");
      sKeys.put(27, "condensed");
      sKeys.put(28, "country");
      sKeys.put(29, "datetime");
      sKeys.put(30, "day");
      sKeys.put(31, "description");
      sKeys.put(32, "detecting");
      sKeys.put(33, "duration");
      sKeys.put(34, "email");
      sKeys.put(35, "error");
      sKeys.put(36, "errorCode");
      sKeys.put(37, "errorDetail");
      sKeys.put(38, "errorMessage");
      sKeys.put(39, "freq");
      sKeys.put(40, "frontLeft");
      sKeys.put(41, "frontMiddle");
      sKeys.put(42, "frontRight");
      sKeys.put(43, "fullAddress");
      sKeys.put(44, "hasBorderMask");
      sKeys.put(45, "hasDrv");
      sKeys.put(46, "hasMotherboard");
      sKeys.put(47, "hasTracefile");
      sKeys.put(48, "hasValidLocation");
      sKeys.put(49, "height");
      sKeys.put(50, "helper");
      sKeys.put(51, "image");
      sKeys.put(52, "incl");
      sKeys.put(53, "info");
      sKeys.put(54, "isCause");
      sKeys.put(55, "isError");
      sKeys.put(56, "isService");
      sKeys.put(57, "lBump");
      sKeys.put(58, "lBumpActive");
      sKeys.put(59, "lLift");
      sKeys.put(60, "label");
      sKeys.put(61, "lastName");
      sKeys.put(62, "latitude");
      sKeys.put(63, "lawnDimension");
      sKeys.put(64, "lbLift");
      sKeys.put(65, "leftDriverTemperature");
      sKeys.put(66, "leftMotorTemperature");
      sKeys.put(67, "lifted");
      sKeys.put(68, "loginEnabled");
      sKeys.put(69, "longitude");
      sKeys.put(70, "mBump");
      sKeys.put(71, "mBumpActive");
      sKeys.put(72, "maker");
      sKeys.put(73, "measure");
      sKeys.put(74, "message");
      sKeys.put(75, "motionCounter");
      sKeys.put(76, "motionSensor");
      sKeys.put(77, "motorCurrent");
      sKeys.put(78, "motorDrvTemp");
      sKeys.put(79, "motorLabel");
      sKeys.put(80, "motorPwm");
      sKeys.put(81, "motorRpm");
      sKeys.put(82, "motorTemp");
      sKeys.put(83, "name");
      sKeys.put(84, "nearby_1");
      sKeys.put(85, "nearby_2");
      sKeys.put(86, "nearby_3");
      sKeys.put(87, "nearby_4");
      sKeys.put(88, "negative");
      sKeys.put(89, "noBorder");
      sKeys.put(90, "notFound");
      sKeys.put(91, "notes");
      sKeys.put(92, "optional");
      sKeys.put(93, "passwordLen");
      sKeys.put(94, "phone");
      sKeys.put(95, "pitch");
      sKeys.put(96, "positive");
      sKeys.put(97, "progress");
      sKeys.put(98, "progressing");
      sKeys.put(99, "rBump");
      sKeys.put(100, "rBumpActive");
      sKeys.put(101, "rLift");
      sKeys.put(102, "rain");
      sKeys.put(103, "rainValue");
      sKeys.put(104, "raining");
      sKeys.put(105, "rbLift");
      sKeys.put(106, "rearLeft");
      sKeys.put(107, "rearMiddle");
      sKeys.put(108, "rearRight");
      sKeys.put(109, "receiverLabel");
      sKeys.put(110, "revision");
      sKeys.put(111, "rightDriverTemperature");
      sKeys.put(112, "rightMotorTemperature");
      sKeys.put(113, "robotId");
      sKeys.put(114, "roll");
      sKeys.put(115, "serial");
      sKeys.put(116, "showButton");
      sKeys.put(117, "showProgress");
      sKeys.put(118, "showPwm");
      sKeys.put(119, "showTemp");
      sKeys.put(120, "signalType");
      sKeys.put(121, "startTime");
      sKeys.put(122, "startTimeAsText");
      sKeys.put(123, "state");
      sKeys.put(124, "status");
      sKeys.put(125, "stop");
      sKeys.put(126, "text");
      sKeys.put(127, "tilt");
      sKeys.put(128, "timestamp");
      sKeys.put(129, "title");
      sKeys.put(130, "txPower");
      sKeys.put(131, "type");
      sKeys.put(132, "updated");
      sKeys.put(133, "updating");
      sKeys.put(134, "uptodate");
      sKeys.put(135, "validPosition");
      sKeys.put(136, "vmeter");
      sKeys.put(137, "weekMask");
      sKeys.put(138, "wireImpedence");
      sKeys.put(139, "wireInsulation");
      sKeys.put(140, "wireLenght");
      sKeys.put(141, "wiretowireDistance");
    }
  }

  /**
   * Reverse lookup for getLayoutId; its four keys are the same tag strings that getDataBinder
   * accepts, each mapped to that layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/base_progress_dialog_layout_0", it.valsavik.ambrogiolibrary.R.layout.base_progress_dialog_layout);
      sKeys.put("layout/progress_dialog_layout_0", it.valsavik.ambrogiolibrary.R.layout.progress_dialog_layout);
      sKeys.put("layout/syslog_event_layout_0", it.valsavik.ambrogiolibrary.R.layout.syslog_event_layout);
      sKeys.put("layout/terms_and_conditions_0", it.valsavik.ambrogiolibrary.R.layout.terms_and_conditions);
    }
  }
}
