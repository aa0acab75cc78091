/*
 * Maps each layout name below to a fixed int, and the values rise strictly down the list, so name
 * order and value order agree and no two names share a value; as static final int fields they are
 * compile-time constants that javac copies into the classes using them, so a changed value only
 * reaches those classes after they are recompiled.
 */
package com.brarivio.pay.sdk;

public final class LayoutIds
{
  /**
   * activity_lab and activity_sucess_pay leave gaps before the next entry, 2130903087 then
   * 2130903121 then 2130903135.
   */
  public static final int activity_lab = 2130903087;
  public static final int activity_sucess_pay = 2130903121;
  /**
   * From here through bfbpay_title the values go up by exactly one per line, 2130903135 to
   * 2130903177, 43 entries in all.
   */
  public static final int bfb_dialog_auth_pwd = 2130903135;
  public static final int bfbpay_activity_account_association = 2130903136;
  public static final int bfbpay_activity_auth_bind_card = 2130903137;
  public static final int bfbpay_activity_find_pwd_auth = 2130903138;
  public static final int bfbpay_activity_find_pwd_auth_card = 2130903139;
  public static final int bfbpay_activity_find_pwd_check_way = 2130903140;
  public static final int bfbpay_activity_find_pwd_input_pwd = 2130903141;
  public static final int bfbpay_activity_find_pwd_question = 2130903142;
  public static final int bfbpay_activity_loading_common = 2130903143;
  public static final int bfbpay_activity_my_bank_card = 2130903144;
  public static final int bfbpay_activity_my_withdraw_card = 2130903145;
  public static final int bfbpay_activity_pay_result = 2130903146;
  public static final int bfbpay_activity_payment_info = 2130903147;
  public static final int bfbpay_activity_recharge_input = 2130903148;
  public static final int bfbpay_activity_recharge_select_card = 2130903149;
  public static final int bfbpay_activity_register_phone_code = 2130903150;
  public static final int bfbpay_activity_result_account_association = 2130903151;
  public static final int bfbpay_activity_set_pay_password = 2130903152;
  public static final int bfbpay_activity_single_sms_code = 2130903153;
  public static final int bfbpay_activity_update_pwd = 2130903154;
  public static final int bfbpay_activity_update_result = 2130903155;
  public static final int bfbpay_activity_web_view = 2130903156;
  public static final int bfbpay_activity_withdraw_input = 2130903157;
  public static final int bfbpay_activity_withdraw_msg = 2130903158;
  public static final int bfbpay_dialog_add_cards = 2130903159;
  public static final int bfbpay_dialog_payment_pwd = 2130903160;
  public static final int bfbpay_item_bankcard_msg = 2130903161;
  public static final int bfbpay_item_bankcard_msg2 = 2130903162;
  public static final int bfbpay_item_grid_bank_logo = 2130903163;
  public static final int bfbpay_item_house_bankcard = 2130903164;
  public static final int bfbpay_item_layout_account_association = 2130903165;
  public static final int bfbpay_item_questions_listview_popupwin = 2130903166;
  public static final int bfbpay_list_grid_bank_logo = 2130903167;
  public static final int bfbpay_pay_pass_dialog = 2130903168;
  public static final int bfbpay_popup_window_layout = 2130903169;
  public static final int bfbpay_popwindow_receive_smscode = 2130903170;
  public static final int bfbpay_prompt_balance_not_enough = 2130903171;
  public static final int bfbpay_prompt_double_dialog = 2130903172;
  public static final int bfbpay_prompt_one_dialog = 2130903173;
  public static final int bfbpay_sms_code = 2130903174;
  public static final int bfbpay_sms_code_new = 2130903175;
  public static final int bfbpay_sucess_pay = 2130903176;
  public static final int bfbpay_title = 2130903177;
  /**
   * dialog_auth_pwd is 7 above bfbpay_title, the only gap after the consecutive run.
   */
  public static final int dialog_auth_pwd = 2130903184;
}
