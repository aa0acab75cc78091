/*
 * Maps each style name below to a fixed int; the 79 values are all distinct and together fill
 * 2131230720 through 2131230798 with no gap.
 */
package com.brarivio.pay.sdk;

public final class StyleIds
{
  /**
   * AppBaseTheme holds the lowest value of that range, 2131230720.
   */
  public static final int AppBaseTheme = 2131230720;
  public static final int AppTheme = 2131230721;
  /**
   * Entries are listed by name, capitals first, not by value: AppTheme above is 2131230721 while
   * CustomDialog on this line jumps to 2131230779.
   */
  public static final int CustomDialog = 2131230779;
  public static final int FloatDialogBg = 2131230781;
  /**
   * LoadingProgressDialog is one below FloatDialogBg on the line before, another place where name
   * order and value order disagree.
   */
  public static final int LoadingProgressDialog = 2131230780;
  public static final int Theme_CustomDialog3 = 2131230797;
  public static final int WebViewActivityTheme = 2131230724;
  public static final int bar_bg_style = 2131230729;
  public static final int btnCancel = 2131230785;
  public static final int btnLong = 2131230722;
  /**
   * btnLong_bangfubao holds the top of the range, 2131230798, far from btnLong at 2131230722
   * despite the shared prefix.
   */
  public static final int btnLong_bangfubao = 2131230798;
  public static final int btnNormal = 2131230783;
  public static final int btnOK = 2131230784;
  public static final int dialog = 2131230723;
  public static final int dialogLayout = 2131230742;
  public static final int dialogLayoutMain = 2131230748;
  public static final int dialogNormal = 2131230743;
  public static final int dialogTitle = 2131230744;
  /**
   * editContentAmount, editContentCard and editContentNormal are 2131230768, 2131230767 and
   * 2131230766, consecutive but falling as the names rise.
   */
  public static final int editContentAmount = 2131230768;
  public static final int editContentCard = 2131230767;
  public static final int editContentNormal = 2131230766;
  public static final int editPassGuard = 2131230746;
  public static final int edtNormal = 2131230733;
  public static final int edtPwdSingleLine = 2131230734;
  public static final int edtPwdSingleLine_Login = 2131230735;
  public static final int edt_ = 2131230796;
  public static final int hintDialog = 2131230782;
  public static final int imageBankLogo = 2131230775;
  public static final int imageCard = 2131230755;
  public static final int imageNormal = 2131230756;
  public static final int imageRight = 2131230740;
  public static final int imageRightArrow = 2131230741;
  public static final int layoutMain = 2131230747;
  public static final int layoutProtocol = 2131230760;
  public static final int layoutShapeWhite = 2131230757;
  public static final int layoutShapeWhiteWithStatus = 2131230758;
  public static final int layoutSingleLine = 2131230759;
  public static final int layoutWhiteFill = 2131230776;
  public static final int linearHorizontal = 2131230754;
  public static final int linearVertical = 2131230752;
  public static final int list = 2131230773;
  public static final int listCommon = 2131230774;
  public static final int listItem = 2131230753;
  public static final int loading_dialog = 2131230725;
  public static final int main_menu_animstyle = 2131230728;
  public static final int rlAcctOrder = 2131230792;
  public static final int rlNormal = 2131230745;
  public static final int scroll = 2131230751;
  public static final int spinner_style = 2131230726;
  /**
   * textAcctLabel, textAcctContent, textAcctOrderLabel and textAcctOrderContent take 2131230788 to
   * 2131230791 in that order, which is not their order in this listing.
   */
  public static final int textAcctContent = 2131230789;
  public static final int textAcctLabel = 2131230788;
  public static final int textAcctOrderContent = 2131230791;
  public static final int textAcctOrderLabel = 2131230790;
  public static final int textContent = 2131230765;
  public static final int textCreditLabel = 2131230778;
  public static final int textDescription = 2131230786;
  public static final int textDialogContent = 2131230772;
  public static final int textLabel = 2131230763;
  public static final int textMobFirst = 2131230793;
  public static final int textMobSecond = 2131230794;
  public static final int textMsgContent = 2131230738;
  public static final int textMsgDate = 2131230737;
  public static final int textMsgDetailTitle = 2131230736;
  public static final int textMsgTitle = 2131230732;
  public static final int textNormal = 2131230731;
  public static final int textPS = 2131230769;
  public static final int textPSMargin = 2131230770;
  public static final int textProtocol = 2131230761;
  public static final int textProtocolBlue = 2131230762;
  public static final int textPsSafe = 2131230771;
  public static final int textRight = 2131230764;
  public static final int textRightBlue = 2131230787;
  public static final int textSigleLine = 2131230739;
  public static final int textTitle = 2131230750;
  public static final int textUs = 2131230777;
  public static final int title = 2131230749;
  public static final int tittxt = 2131230795;
  public static final int transparentFrameWindowStyle = 2131230727;
  public static final int viewLine = 2131230730;
}
