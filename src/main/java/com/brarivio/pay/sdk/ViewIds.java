/*
 * Maps each view name below to a fixed int, listed by name rather than by value, so constants next
 * to each other here can be far apart in value.
 */
package com.brarivio.pay.sdk;

/**
 * As static final int fields these are compile-time constants that javac copies into the classes
 * using them, so a changed value only takes effect there once those classes are recompiled.
 */
public final class ViewIds {
	public static final int RelativeLayout1 = 2131362066;
	public static final int ScrollView1 = 2131362160;
	/**
	 * both, pullDownFromTop and pullUpFromBottom hold the three lowest values, 2131361794,
	 * 2131361792 and 2131361793.
	 */
	public static final int both = 2131361794;
	public static final int btn = 2131362049;
	public static final int btn_account_association_do_next_step = 2131362373;
	public static final int btn_add_cards = 2131362375;
	public static final int btn_add_debit_cards = 2131361931;
	public static final int btn_back_main = 2131361925;
	/**
	 * btn_cancel (2131361815) and cancel (2131362424) are different values, as are btn_ok,
	 * btn_confirm, confirm and sure; names that read alike cannot be swapped for one another.
	 */
	public static final int btn_cancel = 2131361815;
	public static final int btn_china_union_pay = 2131362251;
	public static final int btn_code = 2131361895;
	public static final int btn_commit = 2131362045;
	public static final int btn_commit_pay = 2131362419;
	public static final int btn_confirm = 2131362287;
	public static final int btn_creditCard = 2131362422;
	public static final int btn_debitCard = 2131362421;
	public static final int btn_finish = 2131362211;
	public static final int btn_my_account = 2131362411;
	public static final int btn_next = 2131361940;
	public static final int btn_ok = 2131361817;
	public static final int btn_payment_info_next_step = 2131362392;
	public static final int btn_result_account_association_back_button = 2131362399;
	public static final int btn_set_pay_password_confirm = 2131362409;
	public static final int btn_submit = 2131361845;
	public static final int btn_test = 2131362106;
	public static final int btn_withdraw_next = 2131362415;
	public static final int cancel = 2131362424;
	public static final int checkstand_title = 2131362420;
	/**
	 * checkstand_title_layout and the payment_info entries take each value from 2131362383 to
	 * 2131362392 once, though the listing scatters them by prefix.
	 */
	public static final int checkstand_title_layout = 2131362383;
	public static final int commit = 2131362266;
	public static final int confirm = 2131362273;
	public static final int dialog_view = 2131362120;
	public static final int edt_amt = 2131361948;
	public static final int edt_answer = 2131362059;
	public static final int edt_card = 2131362051;
	public static final int edt_code = 2131361864;
	public static final int edt_confirm = 2131362057;
	public static final int edt_crdNo = 2131361847;
	public static final int edt_cvn2 = 2131361867;
	public static final int edt_expdate = 2131361866;
	public static final int edt_id = 2131362048;
	public static final int edt_masterID = 2131361859;
	public static final int edt_masterTel = 2131361861;
	public static final int edt_name = 2131361855;
	public static final int edt_nm = 2131362042;
	public static final int edt_pass = 2131362249;
	/**
	 * edt_payPwd, edt_pwd, edt_pass and pay_password are four separate values: 2131362418,
	 * 2131362056, 2131362249 and 2131362369.
	 */
	public static final int edt_payPwd = 2131362418;
	public static final int edt_pwd = 2131362056;
	public static final int edt_smscode = 2131362434;
	/**
	 * The ten set_pay_password entries run consecutively from 2131362400
	 * (tv_set_pay_password_user_id) to 2131362409 (btn_set_pay_password_confirm), whatever their
	 * prefix.
	 */
	public static final int et_set_pay_password_answer = 2131362406;
	public static final int gv_bank_debit = 2131362431;
	public static final int iBankLogo = 2131361965;
	public static final int imageView1 = 2131362296;
	public static final int image_type = 2131362023;
	public static final int img = 2131361999;
	public static final int img_bank = 2131362393;
	public static final int img_card = 2131361850;
	public static final int img_code = 2131361863;
	public static final int img_id = 2131362047;
	public static final int img_name = 2131362046;
	public static final int img_question = 2131362055;
	public static final int img_success = 2131362270;
	public static final int input_withdraw_money = 2131362414;
	public static final int item_left = 2131362354;
	public static final int item_right = 2131362358;
	public static final int item_right_txt = 2131362426;
	public static final int item_right_txt_del = 2131362359;
	public static final int iv_add_bank_card = 2131362397;
	public static final int iv_right = 2131362427;
	public static final int layout_book = 2131361857;
	public static final int layout_credit = 2131361865;
	public static final int layout_name = 2131361853;
	public static final int linear_bnk = 2131361849;
	public static final int linear_dialog = 2131361811;
	public static final int linear_main = 2131362374;
	public static final int list_card = 2131362161;
	/**
	 * list_card1 and list_card2 are consecutive, 2131362204 and 2131362205, while list_card is
	 * 2131362161, so the suffix does not make the three a series.
	 */
	public static final int list_card1 = 2131362204;
	public static final int list_card2 = 2131362205;
	public static final int list_debit_card = 2131361930;
	public static final int ll_payment_info_collapse_detail = 2131362384;
	public static final int ll_payment_info_detail_view = 2131362386;
	public static final int ll_payment_info_select_pay_method = 2131362390;
	public static final int ll_set_pay_password_show_question_popup = 2131362403;
	/**
	 * sv_, tv_, lv_ and btn_account_association entries are 2131362370 to 2131362373 in that
	 * order, while the result_account_association pair sits apart at 2131362398 and 2131362399.
	 */
	public static final int lv_account_association_account_list = 2131362372;
	public static final int lv_listview_popup_window = 2131362432;
	public static final int ly = 2131361897;
	public static final int ly_Agreement = 2131361868;
	public static final int ly_banklogo = 2131362353;
	public static final int ly_charge = 2131362379;
	public static final int ly_pwds = 2131362311;
	public static final int ly_success_tip = 2131362382;
	public static final int menu_title = 2131362295;
	public static final int myteam_title_textview = 2131362297;
	public static final int new_pwd = 2131362315;
	public static final int new_pwd_too = 2131362317;
	public static final int old_pwd = 2131362313;
	public static final int pay_password = 2131362369;
	public static final int pge_set_pay_password_input_pwd = 2131362407;
	public static final int pge_set_pay_password_reinput_pwd = 2131362408;
	public static final int pullDownFromTop = 2131361792;
	public static final int pullUpFromBottom = 2131361793;
	public static final int rb_item_account_link_isSelected = 2131362429;
	public static final int rl_id = 2131362053;
	public static final int rl_question = 2131362054;
	public static final int sure = 2131362263;
	public static final int sv_account_association_container_layout = 2131362370;
	public static final int textView1 = 2131361822;
	public static final int textView2 = 2131361828;
	public static final int text_account_bal = 2131362412;
	/**
	 * text_account_bal and text_account_bal2 are consecutive, 2131362412 and 2131362413.
	 */
	public static final int text_account_bal2 = 2131362413;
	public static final int text_bank_name = 2131362425;
	public static final int text_card = 2131362298;
	public static final int text_card_money = 2131362208;
	public static final int text_charge = 2131362381;
	public static final int text_click_in = 2131362213;
	public static final int text_my_card = 2131362376;
	public static final int text_pay_money = 2131362378;
	public static final int text_pay_result = 2131362024;
	public static final int text_row_name1 = 2131362377;
	public static final int text_row_name2 = 2131362380;
	public static final int text_warn = 2131362210;
	public static final int text_withdraw_money2 = 2131362417;
	public static final int tfpay_title = 2131361924;
	/**
	 * title_bar and tv_title_right hold the two highest values, 2131362436 and 2131362437.
	 */
	public static final int title_bar = 2131362436;
	public static final int tv_PayMsg = 2131362416;
	public static final int tv_RiskInspection = 2131362206;
	public static final int tv_account_association_user_real_info = 2131362371;
	public static final int tv_add_debit_cards = 2131361932;
	public static final int tv_amt = 2131361869;
	public static final int tv_back = 2131362074;
	public static final int tv_bank = 2131362394;
	public static final int tv_bankNM = 2131361851;
	public static final int tv_check_other = 2131362050;
	public static final int tv_close = 2131362075;
	public static final int tv_code = 2131361862;
	public static final int tv_crdno = 2131362395;
	public static final int tv_description = 2131362052;
	public static final int tv_item_account_link_name = 2131362428;
	public static final int tv_item_questions_listview_content = 2131362430;
	public static final int tv_limit = 2131361968;
	public static final int tv_msg = 2131362351;
	public static final int tv_name_label = 2131361854;
	public static final int tv_payment_info_amount = 2131362385;
	public static final int tv_payment_info_balance = 2131362391;
	public static final int tv_payment_info_merchant_info = 2131362388;
	public static final int tv_payment_info_merchant_name = 2131362389;
	public static final int tv_payment_info_order_num = 2131362387;
	public static final int tv_pop_title = 2131362433;
	public static final int tv_poptit = 2131362423;
	public static final int tv_prompt = 2131362435;
	public static final int tv_ps = 2131361852;
	public static final int tv_quato = 2131362396;
	public static final int tv_question = 2131362058;
	public static final int tv_result_account_association_msg = 2131362398;
	public static final int tv_set_pay_password_question_selected = 2131362404;
	/**
	 * ll_ and tv_set_pay_password_show_question_popup are different values, 2131362403 and
	 * 2131362405, despite the shared suffix.
	 */
	public static final int tv_set_pay_password_show_question_popup = 2131362405;
	public static final int tv_set_pay_password_user_id = 2131362400;
	public static final int tv_set_pay_password_user_idcard_num = 2131362402;
	public static final int tv_set_pay_password_user_real_name = 2131362401;
	public static final int tv_title = 2131362076;
	public static final int tv_title_right = 2131362437;
	public static final int update_toast = 2131362272;
	public static final int view = 2131361824;
	public static final int view_book = 2131361860;
	public static final int view_nm = 2131361856;
	public static final int wv_webview = 2131362410;
}
