/*
 * Maps view names to Android view resource ID numbers through public static int fields, for
 * lookups such as those in ProxyServersBinding.bind. The fields are not final, so they are not
 * compile-time constants and cannot serve as switch case labels. Any code may reassign a field,
 * and that changes every later lookup that reads it. The literal values rise in the same order as
 * the fields are listed. The private constructor leaves the static fields as the only way to use
 * the class.
 */
package wang.tidy.wifi.toolx.libs;

public final class LayoutIds2 {
  /**
   * A value that no inflated view carries simply finds nothing; in ProxyServersBinding.bind that
   * ends in a NullPointerException naming the ID.
   */
  public static int about_name = 2131361839;

  public static int about_summary = 2131361840;

  public static int action_report = 2131361894;

  public static int agree_go = 2131361924;

  public static int appBarLayout = 2131361981;

  public static int appVersion = 2131361982;

  public static int backBtn = 2131362012;

  public static int bat_msg = 2131362020;

  public static int boostBtn = 2131362026;

  public static int btnLayout = 2131362039;

  public static int cancelBtn = 2131362044;

  public static int closeBtn = 2131362066;

  public static int connectBooster = 2131362073;

  public static int connectBtn = 2131362074;

  public static int connectIcon = 2131362075;

  public static int connectLocation = 2131362076;

  public static int connectResult = 2131362077;

  public static int connectSsid = 2131362078;

  public static int connectStatus = 2131362079;

  public static int connectTips = 2131362080;

  public static int connectUpBtn = 2131362081;

  public static int country_icon = 2131362099;

  public static int country_name = 2131362100;

  public static int details = 2131362121;

  public static int download = 2131362131;

  public static int downloadSpeed = 2131362132;

  public static int emptyDataView = 2131362154;

  public static int enterBtn = 2131362159;

  /**
   * ProxyServersBinding.bind looks this ID up and assigns the result to a MaterialToolbar, so the
   * view carrying it in that layout must be one.
   */
  public static int linkbox_toolbar = 2131362252;

  public static int load_text = 2131362261;

  public static int loadingView = 2131362263;

  public static int localIp = 2131362267;

  public static int localSpeed = 2131362268;

  public static int locationIcon = 2131362270;

  public static int locationName = 2131362271;

  public static int locationTitle = 2131362272;

  public static int location_divider = 2131362273;

  public static int lottie_animation_view = 2131362274;

  public static int macAddress = 2131362278;

  public static int navigation_setting = 2131362356;

  public static int navigation_vpn = 2131362357;

  public static int navigation_wifi = 2131362358;

  public static int optLayout = 2131362392;

  public static int passwdView = 2131362405;

  public static int policyBtn = 2131362419;

  public static int policyClose = 2131362420;

  public static int policyWebView = 2131362421;

  public static int policy_layout = 2131362422;

  public static int policy_text = 2131362423;

  public static int progressBar = 2131362439;

  public static int progress_status = 2131362442;

  public static int progress_text = 2131362443;

  public static int protectBtn = 2131362444;

  public static int protocolBtn = 2131362445;

  public static int protocolText = 2131362446;

  public static int proxyHistory = 2131362447;

  public static int proxyTips = 2131362448;

  public static int quickBtn = 2131362449;

  /**
   * radioGroup and the four radio_* IDs are consecutive, from 2131362452 to 2131362456; the
   * radio_* values follow alphabetical name order: auto, ikev2, tcp, udp.
   */
  public static int radioGroup = 2131362452;

  public static int radio_auto = 2131362453;

  public static int radio_ikev2 = 2131362454;

  public static int radio_tcp = 2131362455;

  public static int radio_udp = 2131362456;

  /**
   * The five star IDs run from 2131362457 to 2131362461 in alphabetical name order (five, four,
   * one, three, two). An ID's offset from rate_star_one therefore gives no star count:
   * rate_star_two minus rate_star_one is 2.
   */
  public static int rate_star_five = 2131362457;

  public static int rate_star_four = 2131362458;

  public static int rate_star_one = 2131362459;

  public static int rate_star_three = 2131362460;

  public static int rate_star_two = 2131362461;

  public static int reportCountry = 2131362469;

  public static int reportDownload = 2131362470;

  public static int reportDuration = 2131362471;

  public static int reportIcon = 2131362472;

  public static int reportStatus = 2131362473;

  public static int reportUpload = 2131362474;

  public static int safyBtn = 2131362497;

  public static int serverBtn = 2131362524;

  public static int serverLayout = 2131362525;

  /**
   * ProxyServersBinding.bind reads this ID to find its RecyclerView; the binding's field of the
   * same name holds the view itself, while this field holds only the ID.
   */
  public static int serverRecyclerView = 2131362526;

  public static int server_desc = 2131362527;

  public static int server_select = 2131362528;

  public static int setting_about = 2131362529;

  public static int setting_contact = 2131362530;

  public static int setting_policy = 2131362531;

  public static int setting_share = 2131362532;

  public static int shimmer_view_container = 2131362535;

  public static int speedGame = 2131362558;

  public static int speedLayout = 2131362559;

  public static int speedTest = 2131362560;

  public static int speedVideo = 2131362561;

  public static int splashProgress = 2131362564;

  public static int splash_icon = 2131362565;

  public static int star_view = 2131362576;

  public static int tapAsBtn = 2131362606;

  public static int tapErBtn = 2131362607;

  public static int tapNrBtn = 2131362608;

  public static int textServerCountry = 2131362614;

  public static int text_home = 2131362620;

  public static int tips = 2131362634;

  public static int toolBarLayout = 2131362644;

  public static int toolbar_card = 2131362645;

  public static int upload = 2131362969;

  public static int uploadSpeed = 2131362970;

  public static int vnDuration = 2131362983;

  public static int vnFinger = 2131362984;

  public static int vnStatusBg = 2131362985;

  public static int vnStatusIcon = 2131362986;

  public static int vnStatusLayout = 2131362987;

  public static int vnStatusProgressBar = 2131362988;

  public static int vnStatusText = 2131362989;

  public static int vpnConnect = 2131362990;

  public static int wifiBtn = 2131362995;

  public static int wifiIcon = 2131362996;

  public static int wifiName = 2131362997;

  public static int wifiPwdIcon = 2131362998;

  public static int wifiRecyclerView = 2131362999;

  public static int wifiRemark = 2131363000;

  public static int wifiSecurity = 2131363001;

  public static int wifiSsid = 2131363002;

  public static int wifiStatus = 2131363003;

  public static int wifi_opt_recycler = 2131363004;

  /**
   * Private, so no instance exists; every use reads the static fields directly.
   */
  private LayoutIds2() {
  }
}
