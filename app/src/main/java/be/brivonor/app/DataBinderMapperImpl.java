/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * 34 app layouts, acting as the app's DataBinderMapper. A caller can turn a root view's tag string
 * into an R.layout id with getLayoutId, then pass that id with the view to getDataBinder.
 * getDataBinder maps the id through INTERNAL_LAYOUT_ID_LOOKUP to a small internal number, switches
 * on it and builds the matching binding only if the tag matches exactly. Two nested lookup classes
 * hold the tag-to-layout table and the variable-id names for convertBrIdToString. All tables are
 * filled once in static initializers and are only read by the methods here, and
 * collectDependencies returns three more mappers from other packages.
 */
package be.brivonor.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.databinding.ActivityMainBindingImpl;
import be.brivonor.app.databinding.ActivityOnboardingBindingImpl;
import be.brivonor.app.databinding.AddUserRightsButtonBindingImpl;
import be.brivonor.app.databinding.FragmentChangePasswordBindingImpl;
import be.brivonor.app.databinding.FragmentConnectToBrivonorBindingImpl;
import be.brivonor.app.databinding.FragmentConnectedToBrivonorBindingImpl;
import be.brivonor.app.databinding.FragmentDashboardBindingImpl;
import be.brivonor.app.databinding.FragmentEmptyDashboardBindingImpl;
import be.brivonor.app.databinding.FragmentErrorConnectingToBrivonorBindingImpl;
import be.brivonor.app.databinding.FragmentFindMyBrivonorBindingImpl;
import be.brivonor.app.databinding.FragmentForgotPasswordBindingImpl;
import be.brivonor.app.databinding.FragmentInsightsBindingImpl;
import be.brivonor.app.databinding.FragmentInsightsTabItemBindingImpl;
import be.brivonor.app.databinding.FragmentInviteBindingImpl;
import be.brivonor.app.databinding.FragmentInviteSentBindingImpl;
import be.brivonor.app.databinding.FragmentLoginEmailBindingImpl;
import be.brivonor.app.databinding.FragmentLoginPasswordBindingImpl;
import be.brivonor.app.databinding.FragmentMailSentBindingImpl;
import be.brivonor.app.databinding.FragmentMyBrivonorBindingImpl;
import be.brivonor.app.databinding.FragmentMyBrivonorDetailBindingImpl;
import be.brivonor.app.databinding.FragmentNotificationSettingsBindingImpl;
import be.brivonor.app.databinding.FragmentNotificationsBindingImpl;
import be.brivonor.app.databinding.FragmentPersonalInformationBindingImpl;
import be.brivonor.app.databinding.FragmentRegisterPasswordBindingImpl;
import be.brivonor.app.databinding.FragmentRegisterPersonalInfoBindingImpl;
import be.brivonor.app.databinding.FragmentResetPasswordBindingImpl;
import be.brivonor.app.databinding.InsightsItemHelpdeskBindingImpl;
import be.brivonor.app.databinding.InsightsItemMapsBindingImpl;
import be.brivonor.app.databinding.InsightsItemTutorialsBindingImpl;
import be.brivonor.app.databinding.InsightsItemUsersBindingImpl;
import be.brivonor.app.databinding.ItemMyBrivonorAddBrivonorBindingImpl;
import be.brivonor.app.databinding.ItemMyBrivonorBrivonorBindingImpl;
import be.brivonor.app.databinding.ItemMyBrivonorUserBindingImpl;
import be.brivonor.app.databinding.ModalBottomSheetAddUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, so any instance gives the same answers, and every method
 * only reads shared data after class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 34 with no gaps or repeats. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder uses that 0 to mean "not one
   * of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  private static final int LAYOUT_ADDUSERRIGHTSBUTTON = 3;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 4;

  /**
   * Declared out of numeric order next to the value 5 below. Only the numeric value is used, in
   * the lookup table and the switch, so the order of declaration has no effect, but the values
   * must stay distinct.
   */
  private static final int LAYOUT_FRAGMENTCONNECTEDTOTAITO = 6;

  /**
   * Value 5, paired with R.layout.fragment_connect_to_brivonor in the static block. Its switch
   * case checks the tag and builds FragmentConnectToBrivonorBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCONNECTTOTAITO = 5;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 7;

  private static final int LAYOUT_FRAGMENTEMPTYDASHBOARD = 8;

  private static final int LAYOUT_FRAGMENTERRORCONNECTINGTOTAITO = 9;

  private static final int LAYOUT_FRAGMENTFINDMYTAITO = 10;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTINSIGHTS = 12;

  private static final int LAYOUT_FRAGMENTINSIGHTSTABITEM = 13;

  private static final int LAYOUT_FRAGMENTINVITE = 14;

  private static final int LAYOUT_FRAGMENTINVITESENT = 15;

  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 16;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 17;

  private static final int LAYOUT_FRAGMENTMAILSENT = 18;

  private static final int LAYOUT_FRAGMENTMYTAITO = 19;

  private static final int LAYOUT_FRAGMENTMYTAITODETAIL = 20;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 22;

  private static final int LAYOUT_FRAGMENTPERSONALINFORMATION = 23;

  private static final int LAYOUT_FRAGMENTREGISTERPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTREGISTERPERSONALINFO = 25;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 26;

  private static final int LAYOUT_INSIGHTSITEMHELPDESK = 27;

  private static final int LAYOUT_INSIGHTSITEMMAPS = 28;

  private static final int LAYOUT_INSIGHTSITEMTUTORIALS = 29;

  private static final int LAYOUT_INSIGHTSITEMUSERS = 30;

  private static final int LAYOUT_ITEMMYTAITOADDTAITO = 31;

  private static final int LAYOUT_ITEMMYTAITOTAITO = 32;

  private static final int LAYOUT_ITEMMYTAITOUSER = 33;

  /**
   * Highest internal number, so 34 is also the entry count used to size both the lookup array and
   * the tag table.
   */
  private static final int LAYOUT_MODALBOTTOMSHEETADDUSER = 34;

  /**
   * Maps an R.layout resource id to one of the internal numbers above. The initial capacity of 34
   * matches the number of put calls, so the array should not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // To add a data-bound layout, four places must agree: a new internal constant, a put here, a
    // case in getDataBinder whose tag string matches, and the same tag in InnerLayoutIdLookup. If
    // the put is missing, the layout's id looks up as 0, and getDataBinder returns null instead of
    // throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_user_rights_button, LAYOUT_ADDUSERRIGHTSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_to_brivonor, LAYOUT_FRAGMENTCONNECTTOTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connected_to_brivonor, LAYOUT_FRAGMENTCONNECTEDTOTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_dashboard, LAYOUT_FRAGMENTEMPTYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_connecting_to_brivonor, LAYOUT_FRAGMENTERRORCONNECTINGTOTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_my_brivonor, LAYOUT_FRAGMENTFINDMYTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insights, LAYOUT_FRAGMENTINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insights_tab_item, LAYOUT_FRAGMENTINSIGHTSTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_sent, LAYOUT_FRAGMENTINVITESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_sent, LAYOUT_FRAGMENTMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_brivonor, LAYOUT_FRAGMENTMYTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_brivonor_detail, LAYOUT_FRAGMENTMYTAITODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_information, LAYOUT_FRAGMENTPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_password, LAYOUT_FRAGMENTREGISTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_personal_info, LAYOUT_FRAGMENTREGISTERPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_item_helpdesk, LAYOUT_INSIGHTSITEMHELPDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_item_maps, LAYOUT_INSIGHTSITEMMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_item_tutorials, LAYOUT_INSIGHTSITEMTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_item_users, LAYOUT_INSIGHTSITEMUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_brivonor_add_brivonor, LAYOUT_ITEMMYTAITOADDTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_brivonor_brivonor, LAYOUT_ITEMMYTAITOTAITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_brivonor_user, LAYOUT_ITEMMYTAITOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_bottom_sheet_add_user, LAYOUT_MODALBOTTOMSHEETADDUSER);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_dashboard maps to 7,
   * so the switch goes to LAYOUT_FRAGMENTDASHBOARD. A tag equal to "layout/fragment_dashboard_0"
   * yields a new FragmentDashboardBindingImpl, and any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not placed in the table in the static block, or 0, comes back as 0 here. That
    // skips all tag checks and ends in the null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so foreign layouts
      // with untagged views pass through as null instead of failing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error with a plain
      // RuntimeException, distinct from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against exactly one string, and returns a new binding object on
      // every call. Nothing is cached, so two calls with the same view create two separate
      // bindings.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer, just fails the match without a ClassCastException and falls through to the
          // throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag, printed with its toString, which shows which
          // layout the view actually came from when a view is passed with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERRIGHTSBUTTON: {
          if ("layout/add_user_rights_button_0".equals(tag)) {
            return new AddUserRightsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_rights_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        // Case value 5 even though it is listed after value 4 and before value 6. A switch matches
        // by value, so the order of the cases in the source does not matter.
        case  LAYOUT_FRAGMENTCONNECTTOTAITO: {
          if ("layout/fragment_connect_to_brivonor_0".equals(tag)) {
            return new FragmentConnectToBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_to_brivonor is invalid. Received: " + tag);
        }
        // Case value 6, built only from views tagged "layout/fragment_connected_to_brivonor_0". A
        // view tagged for the value-5 layout is rejected here, even though the names differ only
        // slightly.
        case  LAYOUT_FRAGMENTCONNECTEDTOTAITO: {
          if ("layout/fragment_connected_to_brivonor_0".equals(tag)) {
            return new FragmentConnectedToBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_to_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYDASHBOARD: {
          if ("layout/fragment_empty_dashboard_0".equals(tag)) {
            return new FragmentEmptyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORCONNECTINGTOTAITO: {
          if ("layout/fragment_error_connecting_to_brivonor_0".equals(tag)) {
            return new FragmentErrorConnectingToBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_connecting_to_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDMYTAITO: {
          if ("layout/fragment_find_my_brivonor_0".equals(tag)) {
            return new FragmentFindMyBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_my_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSIGHTS: {
          if ("layout/fragment_insights_0".equals(tag)) {
            return new FragmentInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSIGHTSTABITEM: {
          if ("layout/fragment_insights_tab_item_0".equals(tag)) {
            return new FragmentInsightsTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insights_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITESENT: {
          if ("layout/fragment_invite_sent_0".equals(tag)) {
            return new FragmentInviteSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEMAIL: {
          if ("layout/fragment_login_email_0".equals(tag)) {
            return new FragmentLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILSENT: {
          if ("layout/fragment_mail_sent_0".equals(tag)) {
            return new FragmentMailSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_sent is invalid. Received: " + tag);
        }
        // Internal number 19, mapped from R.layout.fragment_my_brivonor, returns
        // FragmentMyBrivonorBindingImpl. The detail layout below uses 20 and its own tag string,
        // so the two are never confused.
        case  LAYOUT_FRAGMENTMYTAITO: {
          if ("layout/fragment_my_brivonor_0".equals(tag)) {
            return new FragmentMyBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTAITODETAIL: {
          if ("layout/fragment_my_brivonor_detail_0".equals(tag)) {
            return new FragmentMyBrivonorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_brivonor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFORMATION: {
          if ("layout/fragment_personal_information_0".equals(tag)) {
            return new FragmentPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPASSWORD: {
          if ("layout/fragment_register_password_0".equals(tag)) {
            return new FragmentRegisterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPERSONALINFO: {
          if ("layout/fragment_register_personal_info_0".equals(tag)) {
            return new FragmentRegisterPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSITEMHELPDESK: {
          if ("layout/insights_item_helpdesk_0".equals(tag)) {
            return new InsightsItemHelpdeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_item_helpdesk is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSITEMMAPS: {
          if ("layout/insights_item_maps_0".equals(tag)) {
            return new InsightsItemMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_item_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSITEMTUTORIALS: {
          if ("layout/insights_item_tutorials_0".equals(tag)) {
            return new InsightsItemTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_item_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSITEMUSERS: {
          if ("layout/insights_item_users_0".equals(tag)) {
            return new InsightsItemUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_item_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTAITOADDTAITO: {
          if ("layout/item_my_brivonor_add_brivonor_0".equals(tag)) {
            return new ItemMyBrivonorAddBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_brivonor_add_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTAITOTAITO: {
          if ("layout/item_my_brivonor_brivonor_0".equals(tag)) {
            return new ItemMyBrivonorBrivonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_brivonor_brivonor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTAITOUSER: {
          if ("layout/item_my_brivonor_user_0".equals(tag)) {
            return new ItemMyBrivonorUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_brivonor_user is invalid. Received: " + tag);
        }
        // Last case, internal number 34. Together with the 33 cases above, every number in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so a known id always returns a binding or throws.
        case  LAYOUT_MODALBOTTOMSHEETADDUSER: {
          if ("layout/modal_bottom_sheet_add_user_0".equals(tag)) {
            return new ModalBottomSheetAddUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_bottom_sheet_add_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table. Returning null, not throwing,
    // leaves the id for any other mapper to handle.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, with the tag read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so an unknown id again yields 0 and skips
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view is untagged still throws here, even though no binding
        // can come from this method.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. For any known layout with a tagged first view, control
      // always continues to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty input, unknown ids and, as the switch above shows, known ids too.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id, the id that getDataBinder
   * expects. For example, "layout/fragment_invite_0" gives R.layout.fragment_invite.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly instead of reaching the HashMap, and 0 is also what
    // getDataBinder treats as an unknown layout.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing. A tag missing from the table would
    // otherwise throw NullPointerException on the return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, such as 12 giving "user". Any id outside
   * 0 to 13 gives null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call, so callers can change their
   * copy without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first. The two be.evrorio mappers that follow cover
    // the core and datarow packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new be.evrorio.core.DataBinderMapperImpl());
    result.add(new be.evrorio.datarow.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding variable ids, held in a nested class so it is filled only on first use
   * by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the ids 0 through 13 put below, one name per id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is named "_all". The other ids follow the names in alphabetical order, apart from the
      // brivonor entries placed between "selectedRight" and "title", so their numbers come from
      // this listing, not from the alphabet.
      sKeys.put(0, "_all");
      sKeys.put(1, "addBrivonorClickListener");
      sKeys.put(2, "checkboxEnabled");
      sKeys.put(3, "description");
      sKeys.put(4, "icon");
      sKeys.put(5, "onCheckChangedListener");
      sKeys.put(6, "rightsClickListener");
      sKeys.put(7, "selectedRight");
      sKeys.put(8, "brivonor");
      sKeys.put(9, "brivonorClickListener");
      sKeys.put(10, "brivonorValueConstants");
      sKeys.put(11, "title");
      sKeys.put(12, "user");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, kept in a nested class so that it is filled only when
   * getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the same 34 layouts as INTERNAL_LAYOUT_ID_LOOKUP, and every key here equals the
     * tag string tested in the matching switch case of getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is "layout/" plus the layout name plus "_0". If a key here and the literal in
      // getDataBinder drift apart, getLayoutId still returns an id, but getDataBinder then throws
      // for that tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/add_user_rights_button_0", R.layout.add_user_rights_button);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_connect_to_brivonor_0", R.layout.fragment_connect_to_brivonor);
      sKeys.put("layout/fragment_connected_to_brivonor_0", R.layout.fragment_connected_to_brivonor);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_empty_dashboard_0", R.layout.fragment_empty_dashboard);
      sKeys.put("layout/fragment_error_connecting_to_brivonor_0", R.layout.fragment_error_connecting_to_brivonor);
      sKeys.put("layout/fragment_find_my_brivonor_0", R.layout.fragment_find_my_brivonor);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_insights_0", R.layout.fragment_insights);
      sKeys.put("layout/fragment_insights_tab_item_0", R.layout.fragment_insights_tab_item);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_invite_sent_0", R.layout.fragment_invite_sent);
      sKeys.put("layout/fragment_login_email_0", R.layout.fragment_login_email);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_mail_sent_0", R.layout.fragment_mail_sent);
      sKeys.put("layout/fragment_my_brivonor_0", R.layout.fragment_my_brivonor);
      sKeys.put("layout/fragment_my_brivonor_detail_0", R.layout.fragment_my_brivonor_detail);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_personal_information_0", R.layout.fragment_personal_information);
      sKeys.put("layout/fragment_register_password_0", R.layout.fragment_register_password);
      sKeys.put("layout/fragment_register_personal_info_0", R.layout.fragment_register_personal_info);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/insights_item_helpdesk_0", R.layout.insights_item_helpdesk);
      sKeys.put("layout/insights_item_maps_0", R.layout.insights_item_maps);
      sKeys.put("layout/insights_item_tutorials_0", R.layout.insights_item_tutorials);
      sKeys.put("layout/insights_item_users_0", R.layout.insights_item_users);
      sKeys.put("layout/item_my_brivonor_add_brivonor_0", R.layout.item_my_brivonor_add_brivonor);
      sKeys.put("layout/item_my_brivonor_brivonor_0", R.layout.item_my_brivonor_brivonor);
      sKeys.put("layout/item_my_brivonor_user_0", R.layout.item_my_brivonor_user);
      sKeys.put("layout/modal_bottom_sheet_add_user_0", R.layout.modal_bottom_sheet_add_user);
    }
  }
}
