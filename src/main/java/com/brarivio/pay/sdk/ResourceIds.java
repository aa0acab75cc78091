/*
 * Gives named int constants for Android string resource ids, so other code can pass a constant
 * wherever a string id is expected, for example to Resources.getString, which returns the text for
 * the current locale. Most fields copy a field of the generated R.string class. The block at the
 * end instead holds int literals written out in the source. The class has no methods and no
 * mutable state, so any field can be read at any time without setup, and each value is fixed once
 * the class is initialized.
 */
package com.brarivio.pay.sdk;

/**
 * Marked final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. Whether the
 * R.string-based fields are compile-time constants depends on R.string itself. If its fields are
 * final constants, each value here is inlined into callers when they compile. If they are not
 * final, the fields here are assigned when this class is first initialized, and they cannot be
 * used as case labels in a switch.
 */
public final class ResourceIds {
	/**
	 * Every assignment of this shape fails to compile if the named resource is deleted, because
	 * the generated R.string field would no longer exist. That makes the R.string-based part of
	 * this class a compile-checked list of string names. Renaming a resource means editing the
	 * right-hand side of the matching line, while the field name on the left can stay as it is for
	 * existing callers.
	 */
	public static final int BALANCE = R.string.balance;
	// 标签类
	public static final int TV_AMT = R.string.tv_amt;
	// 银联交易类
	public static final int TV_RECEIVE = R.string.tv_receive;
	/**
	 * TV_TRANSFER and TV_TRANSFER_ read two different resources, tv_transfer and tv_transfer_,
	 * which differ only by the trailing underscore. The same pairing recurs below for TV_CONSUME,
	 * TV_RECHARGE and TV_ACCOUNT, so check the underscore when picking a constant. Swapping the
	 * two compiles without complaint and only shows up as the wrong text on screen.
	 */
	public static final int TV_TRANSFER = R.string.tv_transfer;
	public static final int TV_PAY = R.string.tv_pay;
	public static final int TV_RECHARGE = R.string.tv_recharge;
	public static final int TV_WITHDRAW = R.string.tv_withdraw;
	/**
	 * The trailing-underscore variant is a separate field holding a separate id. Changing the text
	 * of tv_transfer in the resources leaves this one unchanged.
	 */
	public static final int TV_TRANSFER_ = R.string.tv_transfer_;
	public static final int TV_OUT = R.string.tv_out;
	/**
	 * TV_IN and TV_OUT are independent resource ids. Nothing here enforces that their texts form a
	 * matching pair, so editing one resource does not touch the other.
	 */
	public static final int TV_IN = R.string.tv_in;
	public static final int TV_CONSUME = R.string.tv_consume;
	/**
	 * TV_CONSUME_ reads tv_consume_, not tv_consume, following the same underscore rule as
	 * TV_TRANSFER_.
	 */
	public static final int TV_CONSUME_ = R.string.tv_consume_;
	/**
	 * TV_RECHARGE_ sits next to TV_RECHARGE, which reads tv_recharge. The two ids are distinct,
	 * even though their field names differ only by the final underscore.
	 */
	public static final int TV_RECHARGE_ = R.string.tv_recharge_;
	// 金额
	public static final int TV_REAL_NM = R.string.tv_real_nm;
	/**
	 * TV_NOREAL_NM and TV_NOREAL read tv_noreal_nm and tv_noreal, which are two separate
	 * resources. Shortening a name here would silently switch to the other text.
	 */
	public static final int TV_NOREAL_NM = R.string.tv_noreal_nm;
	public static final int TV_NOREAL = R.string.tv_noreal;
	/**
	 * TV_ACCOUNT_ and TV_ACCOUNT form another underscore pair. Code that shows an account label
	 * has to choose between them by name, because their values differ.
	 */
	public static final int TV_ACCOUNT_ = R.string.tv_account_;
	public static final int TV_ACCOUNT = R.string.tv_account;
	/**
	 * TV_AMOUNT is only one of several amount labels in this class, alongside TV_IN_AMOUNT,
	 * TV_OUT_AMOUNT, TV_TRANSFER_AMOUNT and others. Each is a separate resource, so rewording one
	 * leaves the rest as they are.
	 */
	public static final int TV_AMOUNT = R.string.tv_amount;
	// 资金
	public static final int TV_FUND_FAIL = R.string.tv_fund_fail;
	// 版本号
	public static final int TV_VERSION_T = R.string.tv_version_t;
	/**
	 * TV_VERSION_T and TV_VERSION_V are two independent ids. Any combining of their texts into one
	 * display is left to the code that reads them.
	 */
	public static final int TV_VERSION_V = R.string.tv_version_v;
	// 选择
	public static final int TV_TO_TRANSFER = R.string.tv_to_transfer;
	// 转账查询
	public static final int TV_TRANSFER_QUERY = R.string.tv_transfer_query;
	// 账户相关
	public static final int TV_ACCOUNT_WITHDRAW = R.string.tv_account_withdraw;// 转到
	/**
	 * The TV_ACCOUNT_ prefix groups labels that all read resources named tv_account_*. This
	 * includes TV_ACCOUNT_WITHDRAW just above, whose trailing comment belongs to that field.
	 */
	public static final int TV_ACCOUNT_TRANSFER = R.string.tv_account_transfer;
	public static final int TV_ACCOUNT_RECHARGE = R.string.tv_account_recharge;
	/**
	 * TV_TRANSFER_TOTAL_AMOUNT and TV_WITHDRAW_TOTAL_AMOUNT are separate resources. A screen that
	 * shows both totals looks up two ids.
	 */
	public static final int TV_TRANSFER_TOTAL_AMOUNT = R.string.tv_transfer_total_amount;
	public static final int TV_WITHDRAW_TOTAL_AMOUNT = R.string.tv_withdraw_total_amount;
	public static final int TV_WITHDRAW_ACCEPT = R.string.tv_withdraw_accept;
	/**
	 * The *_ACCEPT fields here (withdraw, deal, recharge, repay) each read their own tv_*_accept
	 * resource. None of them is derived from another.
	 */
	public static final int TV_DEAL_ACCEPT = R.string.tv_deal_accept;
	public static final int TV_RECHARGE_ACCEPT = R.string.tv_recharge_accept;
	public static final int TV_RECHARGE_AMOUNT = R.string.tv_recharge_amount;
	public static final int TV_REPAY_ACCEPT = R.string.tv_repay_accept;
	public static final int TV_REPAY_AMOUNT = R.string.tv_repay_amount;
	/**
	 * TV_FAIL_MSG is a general failure text. The three fields after it read failure texts specific
	 * to transfer, withdraw and recharge, so a caller can choose either the general text or the
	 * specific one.
	 */
	public static final int TV_FAIL_MSG = R.string.tv_fail_msg;
	public static final int TV_TRANSFER_FAIL = R.string.tv_transfer_fail;
	public static final int TV_WITHDRAW_FAIL = R.string.tv_withdraw_fail;
	public static final int TV_RECHARGE_FAIL = R.string.tv_recharge_fail;

	/**
	 * TV_RECHARGE_CARD and TV_RECHARGE_OTHER_CARD read tv_recharge_card and
	 * tv_recharge_other_card.
	 */
	public static final int TV_RECHARGE_CARD = R.string.tv_recharge_card;
	public static final int TV_RECHARGE_OTHER_CARD = R.string.tv_recharge_other_card;

	/**
	 * TV_CARD_LAST and TV_CARD_LAST1 read two resources whose names differ only by the digit 1.
	 * TV_CREDIT_CARD_LAST further down reads a third, separate resource.
	 */
	public static final int TV_CARD_LAST = R.string.tv_card_last;
	public static final int TV_CARD_LAST1 = R.string.tv_card_last1;

	/**
	 * The bonus and salary withdraw results come as four separate ids, one for each of fail and
	 * succeed for each account type. Adding a case means adding a resource and a field here,
	 * because no id is computed from another.
	 */
	public static final int TV_BONUS_WITHDRAW_FAIL = R.string.tv_bonus_withdraw_fail;
	public static final int TV_SALARY_WITHDRAW_FAIL = R.string.tv_salary_withdraw_fail;
	public static final int TV_BONUS_WITHDRAW_SUCCEED = R.string.tv_bonus_withdraw_succeed;
	public static final int TV_SALARY_WITHDRAW_SUCCEED = R.string.tv_salary_withdraw_succeed;

	// 余额宝
	public static final int TV_BALANCE_OUT = R.string.tv_balance_out;
	/**
	 * TV_BALANCE_OUT_FAIL belongs to the tv_balance_out group, together with TV_BALANCE_OUT_,
	 * TV_BALANCE_OUT_ACCEPT and TV_BALANCE_OUT_AMOUNT below. All of these are distinct ids.
	 */
	public static final int TV_BALANCE_OUT_FAIL = R.string.tv_balance_out_fail;
	public static final int TV_OTHER_ACCOUNT_LOGIN = R.string.tv_other_account_login;// 其他异地帐户登陆
	public static final int TV_IGNORE_GESTURE = R.string.tv_ignore_gesture; // 忽略手势
	/**
	 * The field name spells VIREFY while the resource it reads is tv_gesture_vireify_succeed. When
	 * searching the string resources, search for the resource name, not the field name.
	 */
	public static final int TV_GESTURE_VIREFY_SUCCEED = R.string.tv_gesture_vireify_succeed;// 手势校验成功
	public static final int TV_GESTURE_SUCCEED = R.string.tv_gesture_succeed; // 手势设置成功
	public static final int TV_PROFIT_YESTERDAY = R.string.tv_profit_yesterday;// 组件中的TextView
	/**
	 * TV_ROFIT_TOTAL reads tv_profit_total, but TV_ROFIT_LASTMONTH reads tv_rofit_lastmonth. The
	 * field prefixes match each other while the resource names do not, so look up each one by its
	 * own right-hand side.
	 */
	public static final int TV_ROFIT_TOTAL = R.string.tv_profit_total; // 我的收益累计
	public static final int TV_ROFIT_LASTMONTH = R.string.tv_rofit_lastmonth;
	public static final int TV_TODAY = R.string.tv_today;
	/**
	 * TV_BALANCE_IN_ and TV_BALANCE_OUT_ end in an underscore, like the resources they read.
	 * TV_BALANCE_OUT without the underscore, declared above, is a different id.
	 */
	public static final int TV_BALANCE_IN_ = R.string.tv_balance_in_;// 入账金额
	public static final int TV_BALANCE_OUT_ = R.string.tv_balance_out_;// 出账金额
	/**
	 * TV_WITHDRAW_AMOUNT_ and TV_WITHDRAW_AMOUNT, declared further down, are two separate ids. The
	 * same holds for TV_REPAY_AMOUNT_ and TV_REPAY_AMOUNT.
	 */
	public static final int TV_WITHDRAW_AMOUNT_ = R.string.tv_withdraw_amount_;// 赎回金额
	public static final int TV_REPAY_AMOUNT_ = R.string.tv_repay_amount_;// 还款金额
	public static final int TV_BALANCE_OUT_ACCEPT = R.string.tv_balance_out_accept;// 转出受理号
	public static final int TV_BALANCE_OUT_AMOUNT = R.string.tv_balance_out_amount;// 转出金额
	/**
	 * TV_NEW_PWD_LOGIN reads tv_new_pwd_login, and the field NEW_PWD_LOGIN further down reads a
	 * different resource, new_pwd_login. The two constants are not interchangeable.
	 */
	public static final int TV_NEW_PWD_LOGIN = R.string.tv_new_pwd_login;// 使用新登录密码登录
	public static final int TV_CREDIT_SINGLE_UPLIMIT = R.string.tv_credit_single_uplimit;// 查询信用卡单笔还款金额上限
	public static final int TV_IN_SUCCEED = R.string.tv_in_succeed;// 入账成功
	/**
	 * TV_BIND_MOBILE and the later BIND_MOBILE and HINT_BIND_MOBILE each read their own resource,
	 * so there are three independent texts about binding a mobile.
	 */
	public static final int TV_BIND_MOBILE = R.string.tv_bind_mobile; // 绑定手机

	// 开启手势
	public static final int TV_DRAW_GESTURE = R.string.tv_draw_gesture;
	/**
	 * The TV_US_ fields read resources with the tv_us_ prefix.
	 */
	public static final int TV_US_CHECK_UPDATE = R.string.tv_us_check_update;
	public static final int TV_US_HELP_GUIDE = R.string.tv_us_help_guide;
	public static final int TV_US_CLIENT_CENTER = R.string.tv_us_client_center;
	/**
	 * TV_MAIL_CODE_LABEL1 and TV_MAIL_CODE_LABEL2 are two ids. A caller showing both must look up
	 * each one.
	 */
	public static final int TV_MAIL_CODE_LABEL1 = R.string.tv_mail_code_label1;
	public static final int TV_MAIL_CODE_LABEL2 = R.string.tv_mail_code_label2;
	/**
	 * The TV_FIND_PWD_ fields read texts whose names mark them for finding a password. Each is its
	 * own resource, so the flow that uses them picks one per step.
	 */
	public static final int TV_FIND_PWD_DESCRIPTION = R.string.tv_find_pwd_description;
	public static final int TV_FIND_PWD_CHECKID = R.string.tv_find_pwd_checkid;
	public static final int TV_FIND_PWD_CHECKQ = R.string.tv_find_pwd_checkq;
	public static final int TV_FIND_PWD_ID_DESCRIPTION = R.string.tv_find_pwd_id_description;
	public static final int TV_FIND_PWD_CARD_DESCRIPTION = R.string.tv_find_pwd_card_description;
	public static final int TV_FIND_PWD_OTHER_WAY = R.string.tv_find_pwd_other_way;
	public static final int TV_FIND_PWD_CHANGE = R.string.tv_find_pwd_change;
	/**
	 * TV_FIND_PWD_QUESTION_DESCRIPTION is the only description here keyed to the question path.
	 * The ID and card paths have their own _DESCRIPTION fields above.
	 */
	public static final int TV_FIND_PWD_QUESTION_DESCRIPTION = R.string.tv_find_pwd_question_description;
	/**
	 * The protocol texts come in two sets: plain names and names ending in _SYMBOL. Seven plain
	 * fields run from TV_PROTOCOL_HELP to TV_PROTOCOL_BALANCE_HELP, and eight _SYMBOL fields
	 * follow. TV_PROTOCOL_PAY_SERVICE_SYMBOL is the only one of the eight with no plain partner.
	 */
	public static final int TV_PROTOCOL_HELP = R.string.tv_protocol_help;
	public static final int TV_PROTOCOL_QUICK = R.string.tv_protocol_quick;
	public static final int TV_PROTOCOL_SERVICE = R.string.tv_protocol_service;
	public static final int TV_PROTOCOL_REPAY = R.string.tv_protocol_repay;
	public static final int TV_PROTOCOL_BALANCE_USER = R.string.tv_protocol_balance_user;
	/**
	 * SEVICE is spelled the same way in the field and in tv_protocol_balance_sevice, so searching
	 * for either spelling finds this pair.
	 */
	public static final int TV_PROTOCOL_BALANCE_SEVICE = R.string.tv_protocol_balance_sevice;
	public static final int TV_PROTOCOL_BALANCE_HELP = R.string.tv_protocol_balance_help;
	/**
	 * Each _SYMBOL field reads its own tv_protocol_*_symbol resource rather than one shared
	 * symbol. Changing one symbol text leaves the others as they are.
	 */
	public static final int TV_PROTOCOL_HELP_SYMBOL = R.string.tv_protocol_help_symbol;
	public static final int TV_PROTOCOL_QUICK_SYMBOL = R.string.tv_protocol_quick_symbol;
	public static final int TV_PROTOCOL_SERVICE_SYMBOL = R.string.tv_protocol_service_symbol;
	/**
	 * TV_PROTOCOL_PAY_SERVICE_SYMBOL has no TV_PROTOCOL_PAY_SERVICE field in this class. Only the
	 * symbol form exists here.
	 */
	public static final int TV_PROTOCOL_PAY_SERVICE_SYMBOL = R.string.tv_protocol_pay_service_symbol;
	public static final int TV_PROTOCOL_REPAY_SYMBOL = R.string.tv_protocol_repay_symbol;
	public static final int TV_PROTOCOL_BALANCE_USER_SYMBOL = R.string.tv_protocol_balance_user_symbol;
	public static final int TV_PROTOCOL_BALANCE_SEVICE_SYMBOL = R.string.tv_protocol_balance_sevice_symbol;
	public static final int TV_PROTOCOL_BALANCE_HELP_SYMBOL = R.string.tv_protocol_balance_help_symbol;
	/**
	 * YEAR and MONTH read R.string resources, while DAY in the literal block at the end is a
	 * written-out int. The three date units come from two different sources.
	 */
	public static final int YEAR = R.string.year;
	public static final int MONTH = R.string.month;
	/** 组件中的TextView */
	public static final int TV_BALANCE_IN_RECORD = R.string.tv_balance_in_record;
	/**
	 * The three *_RECORD fields here read tv_balance_in_record, tv_balance_out_record and
	 * tv_balance_profit_record.
	 */
	public static final int TV_BALANCE_OUT_RECORD = R.string.tv_balance_out_record;
	public static final int TV_BALANCE_PROFIT_RECORD = R.string.tv_balance_profit_record;
	/**
	 * TV_CREDIT_BALANCE_PAY, TV_CREDIT_CARD_LAST and TV_CREDIT_CARD_LAST_PAY are separate ids.
	 * TV_CREDIT_CARD_LAST is not the same resource as TV_CARD_LAST.
	 */
	public static final int TV_CREDIT_BALANCE_PAY = R.string.tv_credit_balance_pay;
	public static final int TV_CREDIT_CARD_LAST = R.string.tv_credit_card_last;
	public static final int TV_CREDIT_CARD_LAST_PAY = R.string.tv_credit_card_last_pay;
	/**
	 * TV_TRANSFER_AMOUNT and TV_TRANSFER_AMOUNT_ again differ only by the underscore. TV_IN_AMOUNT
	 * and TV_IN_AMOUNT_ just below follow the same pattern.
	 */
	public static final int TV_TRANSFER_AMOUNT = R.string.tv_transfer_amount;
	public static final int TV_TRANSFER_AMOUNT_ = R.string.tv_transfer_amount_;
	public static final int TV_IN_AMOUNT = R.string.tv_in_amount;
	public static final int TV_OUT_AMOUNT = R.string.tv_out_amount;
	public static final int TV_IN_AMOUNT_ = R.string.tv_in_amount_;
	public static final int TV_WITHDRAW_AMOUNT = R.string.tv_withdraw_amount;
	/**
	 * TV_RECHARGE_LIMIT reads tv_recharge_limit. RECHARGE_LIMIT and MONEY_LIMIT_RECHARGE, further
	 * down, read other resources.
	 */
	public static final int TV_RECHARGE_LIMIT = R.string.tv_recharge_limit;// 查看充值明细和限额

	/**
	 * These uppercase fields read lowercase resource names one-to-one. For example,
	 * SARALY_WITHDRAW reads saraly_withdraw, with the SARALY spelling kept on both sides.
	 */
	public static final int MOBILE_RECHARGE = R.string.mobile_recharge;
	public static final int AIR_TICKET = R.string.air_ticket;
	public static final int BONUS_WITHDRAW = R.string.bonus_withdraw;
	public static final int SARALY_WITHDRAW = R.string.saraly_withdraw;
	public static final int TO_DO = R.string.to_do;

	/**
	 * Fields from here keep the exact case of their resource names, so Internetbank_pay reads
	 * R.string.Internetbank_pay. Because Java names are case sensitive, a differently cased field
	 * would be a new constant, not an alias.
	 */
	public static final int swip_pay = R.string.swip_pay;
	public static final int Internetbank_pay = R.string.Internetbank_pay;
	public static final int account_pay = R.string.account_pay;
	/**
	 * account_not_money_change is an independent id. Its name ties it to no other field in this
	 * class.
	 */
	public static final int account_not_money_change = R.string.account_not_money_change;

	/**
	 * ACCOUNT_MANAGE reads account_manage. TV_ACCOUNT_MANAGE further down reads tv_account_manage,
	 * which is a different resource.
	 */
	public static final int ACCOUNT_MANAGE = R.string.account_manage;
	public static final int MSG_CENTER = R.string.msg_center;
	public static final int PWD_MANAGE = R.string.pwd_manage;
	/**
	 * MODIFY_LOGIN_PWD and MODIFY_PAY_PWD are separate texts. The two password kinds each have
	 * their own label rather than one shared text.
	 */
	public static final int MODIFY_LOGIN_PWD = R.string.modify_login_pwd;
	public static final int MODIFY_PAY_PWD = R.string.modify_pay_pwd;

	/**
	 * PICTURE_CODE, CHECK_CODE and SMS_CODE are three different ids. BTN_SMS_CODE further down is
	 * a fourth, separate resource for the same topic.
	 */
	public static final int PICTURE_CODE = R.string.picture_code;
	public static final int CHECK_CODE = R.string.check_code;
	public static final int SMS_CODE = R.string.sms_code;

	/**
	 * PASS_PWD reads pass_pwd.
	 */
	public static final int PASS_PWD = R.string.pass_pwd;

	/**
	 * AGREE reads R.string.agree. The lowercase field agree in the literal block is a written-out
	 * number, and nothing in this class makes the two equal.
	 */
	public static final int AGREE = R.string.agree;

	/**
	 * EFFECTIVE_TERM, BOOK_NO, BNK_NM, MOBILE, CARD_NO and NAME read single-word resource names.
	 * Other fields in this class reuse some of these topics with their own resources.
	 */
	public static final int EFFECTIVE_TERM = R.string.effective_term;
	public static final int BOOK_NO = R.string.book_no;
	public static final int BNK_NM = R.string.bnk_nm;
	public static final int MOBILE = R.string.mobile;
	/**
	 * CARD_NO and the lowercase card_no further down both read R.string.card_no, so they always
	 * hold the same value and either one can be used.
	 */
	public static final int CARD_NO = R.string.card_no;
	public static final int NAME = R.string.name;
	/**
	 * The TV_ACCOUNT_INFO through TV_ACCOUNT_HEAD fields read tv_account_* resources.
	 * TV_QUICK_RECHARGE sits among them but reads tv_quick_recharge.
	 */
	public static final int TV_ACCOUNT_INFO = R.string.tv_account_info;
	public static final int TV_ACCOUNT_CERTIFICATE = R.string.tv_account_certificate;
	public static final int TV_ACCOUNT_OTHER_LOGIN = R.string.tv_account_other_login;
	public static final int TV_ACCOUNT_LOGOUT = R.string.tv_account_logout;
	public static final int TV_QUICK_RECHARGE = R.string.tv_quick_recharge;
	public static final int TV_ACCOUNT_HEAD = R.string.tv_account_head;

	/**
	 * TV_ACCOUNT_MANAGE and ACCOUNT_MANAGE are two distinct ids.
	 */
	public static final int TV_ACCOUNT_MANAGE = R.string.tv_account_manage;

	/**
	 * The left and right bracket texts are separate resources. A caller that wraps text in
	 * brackets looks up both ids and joins the three strings itself.
	 */
	public static final int SYMBOL_BRACKET_LEFT = R.string.symbol_bracket_left;// (
	public static final int SYMBOL_BRACKET_RIGHT = R.string.symbol_bracket_right;

	/**
	 * BALANCE_FINANCIAL reads balance_financial. BALANCE, at the top of the class, is a different
	 * resource.
	 */
	public static final int BALANCE_FINANCIAL = R.string.balance_financial;

	/**
	 * The four TAB_ fields each read their own tab_* resource.
	 */
	public static final int TAB_MAIN = R.string.tab_main;
	public static final int TAB_DETAIL = R.string.tab_detail;
	public static final int TAB_HOME = R.string.tab_home;
	public static final int TAB_SET = R.string.tab_set;

	/**
	 * INSURANCE_PROTOCOL_TITLE and INSURANCE_PROTOCOL are a title and a body read from two
	 * resources.
	 */
	public static final int INSURANCE_PROTOCOL_TITLE = R.string.insurance_protocol_title;
	public static final int INSURANCE_PROTOCOL = R.string.insurance_protocol;
	public static final int LOOK = R.string.look;
	/**
	 * RECHARGE_QUATO_TITLE keeps the QUATO spelling of recharge_quato_title. TV_RECHARGE_QUATO, in
	 * the literal block, is a written-out number with no R.string link.
	 */
	public static final int RECHARGE_QUATO_TITLE = R.string.recharge_quato_title;
	public static final int CLIENT_CENTER = R.string.client_center;
	/**
	 * CLIENT_CENTER and CLIENT_CENTER_PHONE are two resources. service_phone and service_phone_no
	 * elsewhere in the class are further separate ids.
	 */
	public static final int CLIENT_CENTER_PHONE = R.string.client_center_phone;
	public static final int IMG_LOAD = R.string.img_load;
	public static final int COMMON_QUESTION_TITLE = R.string.common_question_title;

	/**
	 * The bonus fields here mirror the SARALY_ fields that follow: a limit, a button, a zero-count
	 * text and an amount each. The pairs share no values.
	 */
	public static final int BONUS_WITHDRAW_LIMIT = R.string.bonus_withdraw_limit;
	public static final int BTN_BONUS_WITHDRAW = R.string.btn_bonus_withdraw;
	public static final int SARALY_WITHDRAW_LIMIT = R.string.saraly_withdraw_limit;
	public static final int BTN_SARALY_WITHDRAW = R.string.btn_saraly_withdraw;
	/**
	 * BONUS_COUNT_0 and SARALY_COUNT_0 read resources whose names end in _0.
	 */
	public static final int BONUS_COUNT_0 = R.string.bonus_count_0;
	public static final int BONUS_WITHDRAW_AMOUNT = R.string.bonus_withdraw_amount;

	public static final int SARALY_COUNT_0 = R.string.saraly_count_0;
	public static final int SARALY_WITHDRAW_AMOUNT = R.string.saraly_withdraw_amount;
	/**
	 * BONUS and SARALY read bonus and saraly.
	 */
	public static final int BONUS = R.string.bonus;
	public static final int MSG_TOTAL = R.string.msg_total;
	public static final int RECHARGE_LIMIT = R.string.recharge_limit;
	public static final int NO_CARD_BIND = R.string.no_card_bind;
	public static final int SARALY = R.string.saraly;

	/**
	 * DIALOG_SAL_CONTENT is grouped apart from the DIALOG_ block further down, but it is read the
	 * same way.
	 */
	public static final int DIALOG_SAL_CONTENT = R.string.dialog_sal_content;
	public static final int BIND_MOBILE = R.string.bind_mobile;

	/**
	 * BTN_SMS_CODE and BTN_SMS_CODE_UNENABLE are two button texts with separate ids.
	 */
	public static final int BTN_SMS_CODE = R.string.btn_sms_code;
	public static final int BTN_SMS_CODE_UNENABLE = R.string.btn_sms_code_unenable;

	/**
	 * The BTN_REAL_ fields read btn_real_* resources.
	 */
	public static final int BTN_REAL_NM_CERTIFICATE = R.string.btn_real_nm_certificate;
	public static final int BTN_REAL_CARD = R.string.btn_real_card;
	public static final int BTN_REAL_CREDIT = R.string.btn_real_credit;
	/**
	 * GESTURE_PWD and SET_GESTURE_PWD are independent. FORGET_GESTURE_PWD in the literal block is
	 * a written-out number.
	 */
	public static final int GESTURE_PWD = R.string.gesture_pwd;
	public static final int SET_GESTURE_PWD = R.string.set_gesture_pwd;
	public static final int USER_LOGIN = R.string.user_login;
	public static final int USER_REGISTER = R.string.user_register;

	/**
	 * The field spells SECURITY, while the resource it reads is scurity_queston_answer. Search the
	 * resources by that name.
	 */
	public static final int SECURITY_QUESTON_ANSWER = R.string.scurity_queston_answer;
	public static final int CHOOSE_REAL_WAY = R.string.choose_real_way;
	public static final int REAL_AUTH = R.string.real_auth;

	/**
	 * CREDIT_OTHER_AUTH reads credit_other_auth.
	 */
	public static final int CREDIT_OTHER_AUTH = R.string.credit_other_auth;

	/**
	 * CREDIT_ACCOUNT_PS1 and CREDIT_ACCOUNT_PS2 read credit_accout_ps1 and credit_accout_ps2,
	 * spelled accout, so the resource names do not match the field names letter for letter.
	 */
	public static final int CREDIT_ACCOUNT_PS1 = R.string.credit_accout_ps1;
	public static final int CREDIT_ACCOUNT_PS2 = R.string.credit_accout_ps2;
	public static final int CREDIT_REPAY_PROTOCOL = R.string.credit_repay_protocol;
	/**
	 * WITHDRAW_ACCOUNT_PS has no digit, while WITHDRAW_ACCOUNT_PS1 and PS2 do. All three are
	 * separate resources.
	 */
	public static final int WITHDRAW_ACCOUNT_PS = R.string.withdraw_account_ps;
	public static final int WITHDRAW_ACCOUNT_PS1 = R.string.withdraw_account_ps1;
	public static final int WITHDRAW_ACCOUNT_PS2 = R.string.withdraw_account_ps2;

	/**
	 * HAVE_BIND_CRD through ADD_BNK_CRD_NEW use the CRD and BNK abbreviations of their resource
	 * names.
	 */
	public static final int HAVE_BIND_CRD = R.string.have_bind_crd;
	public static final int MY_BNK_CRD = R.string.my_bnk_crd;
	public static final int ADD_BNK_CRD = R.string.add_bnk_crd;
	public static final int ADD_BNK_CRD_NEW = R.string.add_bnk_crd_new;
	/**
	 * HAVE_READ reads have_read.
	 */
	public static final int HAVE_READ = R.string.have_read;

	/**
	 * BRARIVIO_ACCOUNT reads brarivio_account.
	 */
	public static final int BRARIVIO_ACCOUNT = R.string.brarivio_account;
	public static final int TRANSFER_TO_CRD = R.string.transfer_to_crd;
	/**
	 * AMOUNT_TO_ACCOUNT_TIME and INCOME_TO_ACCOUNT are separate texts.
	 */
	public static final int AMOUNT_TO_ACCOUNT_TIME = R.string.amount_to_account_time;
	public static final int INCOME_TO_ACCOUNT = R.string.income_to_account;

	public static final int RECHARGE_NOW = R.string.recharge_now;
	
	/**
	 * INCOME_DETAIL reads income_detail.
	 */
	public static final int INCOME_DETAIL = R.string.income_detail;
	
	public static final int START_COUNT_INCOME = R.string.start_count_income;
	/**
	 * RECENT_SEVEN_INCOME and SEVEN_INCOME read two different resources.
	 */
	public static final int RECENT_SEVEN_INCOME = R.string.recent_seven_income;
	public static final int TOTAL_AMOUNT_YUAN = R.string.total_amount_yuan;
	
	/**
	 * MILLION_COPIES_INCOME and MILLION_COPIES_INCOME_YUAN are two ids. The _YUAN variant is its
	 * own resource, not the first text with yuan appended; yuan in the literal block is a third
	 * id.
	 */
	public static final int MILLION_COPIES_INCOME = R.string.million_copies_income;
	public static final int SEVEN_INCOME = R.string.seven_income;
	public static final int MILLION_COPIES_INCOME_YUAN = R.string.million_copies_income_yuan;
	public static final int CREDIT_CRD = R.string.credit_crd;
	/**
	 * DEBIT_CRD and DEBIT_CRD1 differ by the digit only. debit_card, debit_card2 and
	 * debit_card_please elsewhere in the class are more separate ids.
	 */
	public static final int DEBIT_CRD = R.string.debit_crd;
	public static final int DEBIT_CRD1 = R.string.debit_crd1;
	public static final int TRANS_CHOOSE_CRD = R.string.trans_choose_crd;

	/**
	 * TRANS_OUT_TO_CRD and TRANS_OUT_TO_ACCOUNT read trans_out_* resources. TRANSFER_TO_CRD and
	 * TRANSFER_TO_ACCOUNT are other resources.
	 */
	public static final int TRANS_OUT_TO_CRD = R.string.trans_out_to_crd;
	public static final int TRANS_OUT_TO_ACCOUNT = R.string.trans_out_to_account;
	/**
	 * CONTACTS and ALL_CONTACTS are two ids.
	 */
	public static final int CONTACTS = R.string.contacts;
	public static final int ALL_CONTACTS = R.string.all_contacts;

	/**
	 * RECEIVE_ACCOUNT and RECEIVE_NM read receive_account and receive_nm.
	 */
	public static final int RECEIVE_ACCOUNT = R.string.receive_account;
	public static final int RECEIVE_NM = R.string.receive_nm;

	/**
	 * TRANSFER_LIMIT and HINT_BIND_CARD are unrelated ids placed next to each other.
	 */
	public static final int TRANSFER_LIMIT = R.string.transfer_limit;
	public static final int HINT_BIND_CARD = R.string.hint_bind_card;

	/**
	 * CONFIRM_PAY reads confirm_pay. BTN_CONFIRM_PAY in the literal block is a written-out number
	 * with no R.string link.
	 */
	public static final int CONFIRM_PAY = R.string.confirm_pay;

	public static final int MOB_MER_INFO = R.string.mob_mer_info;
	/**
	 * MOB_MER_NAME reads R.string.mob_mer_Name with a capital N. R field names keep the resource's
	 * exact case, so writing mob_mer_name here would not compile.
	 */
	public static final int MOB_MER_NAME = R.string.mob_mer_Name;
	public static final int ORDER_NO = R.string.order_no;
	/**
	 * AMT_SYMBOL, MOB_ORDER_NO_SYMBOL and MOB_SALE_AMT_LABEL each read their own resource, so
	 * symbols and labels can be changed one by one.
	 */
	public static final int AMT_SYMBOL = R.string.amt_symbol;
	public static final int MOB_ORDER_NO_SYMBOL = R.string.mob_order_no_symbol;
	public static final int MOB_SALE_AMT_LABEL = R.string.mob_sale_amt_label;

	/**
	 * CHOOSE_BNK through NEW_PWD_LOGIN read resources with the same names in lower case.
	 */
	public static final int CHOOSE_BNK = R.string.choose_bnk;
	public static final int HINT_BIND_MOBILE = R.string.hint_bind_mobile;
	public static final int UPDATE_SUCCEED = R.string.update_succeed;
	public static final int NEW_PWD_LOGIN = R.string.new_pwd_login;

	/**
	 * DEAL_NUM reads deal_num. The HINT_ fields after it read hint_* resources.
	 */
	public static final int DEAL_NUM = R.string.deal_num;
	public static final int HINT_TRANSFER_AMT = R.string.hint_transfer_amt;
	/**
	 * HINT_TRANSFER_AMT1 is a separate resource from HINT_TRANSFER_AMT.
	 */
	public static final int HINT_TRANSFER_AMT1 = R.string.hint_transfer_amt1;
	public static final int HINT_RECEIVE_CRD = R.string.hint_receive_crd;

	/**
	 * HINT_OLD_PWD_ACCOUNT reads hint_old_pwd_account. HINT_OLD_PWD in the literal block is a
	 * written-out number.
	 */
	public static final int HINT_OLD_PWD_ACCOUNT = R.string.hint_old_pwd_account;
	public static final int HINT_NEW_PWD = R.string.hint_new_pwd;

	/**
	 * HINT_CONFIRM_NEW_PWD is separate from HINT_CONFIRM_PWD and HINT_SET_NEW_PWD_CONFIRM in the
	 * literal block.
	 */
	public static final int HINT_CONFIRM_NEW_PWD = R.string.hint_confirm_new_pwd;

	public static final int TRANSFER_TO_ACCOUNT = R.string.transfer_to_account;
	/**
	 * TRANSFER_TO_ACCOUNT_ reads transfer_to_account_, following the trailing-underscore pattern
	 * used throughout the class.
	 */
	public static final int TRANSFER_TO_ACCOUNT_ = R.string.transfer_to_account_;

	/**
	 * The four HINT_ fields here read hint_bnk_crd_no, hint_real_name, hint_id_card and
	 * hint_book_no.
	 */
	public static final int HINT_BNK_CRD_NO = R.string.hint_bnk_crd_no;
	public static final int HINT_REAL_NAME = R.string.hint_real_name;
	public static final int HINT_ID_CARD = R.string.hint_id_card;
	public static final int HINT_BOOK_NO = R.string.hint_book_no;

	/**
	 * MY_VOUCHER and MY_RED_ENVELOPE read my_voucher and my_red_envelope. my_red_packet is another
	 * field, further down.
	 */
	public static final int MY_VOUCHER = R.string.my_voucher;
	public static final int MY_RED_ENVELOPE = R.string.my_red_envelope;
	public static final int WITHDRAW_CRD = R.string.withdraw_crd;
	public static final int QUICK_CRD = R.string.quick_crd;

	/**
	 * INTO_BALANCE and SELECT_USER_HEAD read into_balance and select_user_head.
	 */
	public static final int INTO_BALANCE = R.string.into_balance;
	public static final int SELECT_USER_HEAD = R.string.select_user_head;

	/**
	 * FLIGHT_TICKET_BOOKING through MY_FINANCIAL each read one resource. INSURANCE here and
	 * INSURANCE_FREE below are distinct ids.
	 */
	public static final int FLIGHT_TICKET_BOOKING = R.string.flight_ticket_booking;
	public static final int INSURANCE_DETAILS = R.string.insurance_details;
	public static final int INSURANCE = R.string.insurance;
	public static final int FINANCIAL_RECOMMENDATION = R.string.financial_recommendation;
	public static final int MORE_BILLS = R.string.more_bills;
	public static final int MY_FINANCIAL = R.string.my_financial;

	/**
	 * QUICK_PAY and the lowercase quick_pay further down both read R.string.quick_pay, so they
	 * always hold equal values.
	 */
	public static final int QUICK_PAY = R.string.quick_pay;
	public static final int RECHARGE_SUCCESS = R.string.recharge_success;

	/**
	 * HINT_WITHDRAW_AMOUNT reads hint_withdraw_amount.
	 */
	public static final int HINT_WITHDRAW_AMOUNT = R.string.hint_withdraw_amount;

	/**
	 * WITHDRAW_LIMIT_PS, MONEY_LIMIT and MONEY_LIMIT_RECHARGE read three separate limit texts.
	 */
	public static final int WITHDRAW_LIMIT_PS = R.string.withdraw_limit_ps;
	public static final int MONEY_LIMIT = R.string.money_limit;
	public static final int MONEY_LIMIT_RECHARGE = R.string.money_limit_recharge;
	/**
	 * EDT_OUT_UP_LIMIT and EDT_OUT_LIMIT read edt_out_up_limit and edt_out_limit.
	 */
	public static final int EDT_OUT_UP_LIMIT = R.string.edt_out_up_limit;
	public static final int EDT_OUT_LIMIT = R.string.edt_out_limit;

	/**
	 * EDT_CREDIT_UP_LIMIT, EDT_CREDIT_UP_LIMIT1 and EDT_CREDIT_UP_LIMIT_OTHER are three ids. None
	 * of them is built from another.
	 */
	public static final int EDT_CREDIT_UP_LIMIT = R.string.edt_credit_up_limit;
	public static final int EDT_CREDIT_UP_LIMIT1 = R.string.edt_credit_up_limit1;
	public static final int EDT_CREDIT_UP_LIMIT_OTHER = R.string.edt_credit_up_limit_other;
	/**
	 * TV_OUT_BALANCCE_PS keeps the BALANCCE spelling of tv_out_balancce_ps, so the field and the
	 * resource match letter for letter.
	 */
	public static final int TV_OUT_CARD_PS = R.string.tv_out_card_ps;
	public static final int TV_OUT_BALANCCE_PS = R.string.tv_out_balancce_ps;

	/**
	 * AIR_REC_ACCT, AIR_REC_ACCT_ID and AIR_REC_ACCT_LABEL are three ids sharing a prefix.
	 */
	public static final int AIR_REC_ACCT = R.string.air_rec_acct;
	public static final int AIR_REC_ACCT_ID = R.string.air_rec_acct_id;

	public static final int AIR_REC_ACCT_LABEL = R.string.air_rec_acct_label;
	/**
	 * PAY_AMT and PAY_AMT_MARK are two resources. The lowercase pay_money and pay_money2 are
	 * further ones.
	 */
	public static final int PAY_AMT = R.string.pay_amt;
	/**
	 * TV_AIR_TICKET reads tv_air_ticket. TV_AIR_TICKET_ in the literal block is a written-out
	 * number.
	 */
	public static final int TV_AIR_TICKET = R.string.tv_air_ticket;
	public static final int PAY_AMT_MARK = R.string.pay_amt_mark;
	/**
	 * FAIL_REASON_LABEL, PAY_FAIL_MARK and PAY_SUCCESS_MARK read fail_reason_label, pay_fail_mark
	 * and pay_success_mark.
	 */
	public static final int FAIL_REASON_LABEL = R.string.fail_reason_label;
	public static final int PAY_FAIL_MARK = R.string.pay_fail_mark;
	public static final int PAY_SUCCESS_MARK = R.string.pay_success_mark;
	/**
	 * BFB_ACCOUNT_PAY, CHANGE_ACCOUNT_PAY and BALANCE_FOREIGNER read bfb_account_pay,
	 * change_account_pay and balance_foreigner.
	 */
	public static final int BFB_ACCOUNT_PAY = R.string.bfb_account_pay;
	public static final int CHANGE_ACCOUNT_PAY = R.string.change_account_pay;
	public static final int BALANCE_FOREIGNER = R.string.balance_foreigner;

	/**
	 * FLOW_RECHARGE and RECHARGE_FLOW read two different resources, flow_recharge and
	 * recharge_flow, despite sharing words.
	 */
	public static final int FLOW_RECHARGE = R.string.flow_recharge;

	/**
	 * MOB_RECHARGE reads mob_recharge. MOBILE_RECHARGE and RECHARGE_MOB are separate ids.
	 */
	public static final int MOB_RECHARGE = R.string.mob_recharge;

	public static final int RECHARGE_FLOW = R.string.recharge_flow;
	public static final int INSURANCE_FREE = R.string.insurance_free;
	/**
	 * TITLE_ACCOUNT_INSURANCE_FREE and ACCOUNT_INSURANCE_FREE are two resources, one with the
	 * title_ prefix.
	 */
	public static final int TITLE_ACCOUNT_INSURANCE_FREE = R.string.title_account_insurance_free;
	/**
	 * ACCOUNT reads R.string.account, while the lowercase account in the literal block is a
	 * written-out number. They are different fields because Java names are case sensitive, and
	 * nothing makes their values equal.
	 */
	public static final int ACCOUNT = R.string.account;

	/**
	 * FLOW_RECHARGE_PS1 to FLOW_RECHARGE_PS3 are three independent ids.
	 */
	public static final int FLOW_RECHARGE_PS1 = R.string.flow_recharge_ps1;
	public static final int FLOW_RECHARGE_PS2 = R.string.flow_recharge_ps2;
	public static final int FLOW_RECHARGE_PS3 = R.string.flow_recharge_ps3;
	public static final int ACCOUNT_AVAILABLE = R.string.account_available;
	/**
	 * ACCOUNT_INSURANCE_INSAFE reads account_insurance_insafe.
	 */
	public static final int ACCOUNT_INSURANCE_INSAFE = R.string.account_insurance_insafe;
	public static final int ACCOUNT_INSURANCE_FREE = R.string.account_insurance_free;
	public static final int ACCOUNT_TOTAL_AMOUNT = R.string.account_total_amount;
	/**
	 * The ACCT_INSURANCE_ fields here are a separate set from the ACCT_INSUR_ fields that follow.
	 * ACCT_INSURANCE_TERM and ACCT_INSUR_TERM, for example, read different resources.
	 */
	public static final int ACCT_INSURANCE_AMOUNT = R.string.acct_insurance_amount;
	/**
	 * The field name spells COMPONY, but it reads acct_insurance_company, so a search by field
	 * name will not find the resource.
	 */
	public static final int ACCT_INSURANCE_COMPONY = R.string.acct_insurance_company;
	public static final int ACCT_INSURANCE_REC_AMOUNT = R.string.acct_insurance_rec_amount;
	public static final int ACCT_INSURANCE_TIMES = R.string.acct_insurance_times;
	public static final int ACCT_INSURANCE_TERM = R.string.acct_insurance_term;
	public static final int ACCT_INSURANCE_CONTENT = R.string.acct_insurance_content;
	public static final int ACCT_INSURANCE_PS = R.string.acct_insurance_ps;
	public static final int ACCT_INSURANCE_DETAIL = R.string.acct_insurance_detail;
	public static final int ACCT_INSURANCE_ORDER_DETAIL = R.string.acct_insurance_order_detail;
	/**
	 * ACCT_INSURANCE_PAY_MARK and ACCT_INSURANCE_PAY are two ids.
	 */
	public static final int ACCT_INSURANCE_PAY_MARK = R.string.acct_insurance_pay_mark;
	public static final int ACCT_INSURANCE_PAY = R.string.acct_insurance_pay;

	/**
	 * The ACCT_INSUR_ prefix reads resources named acct_insur_*, distinct from the
	 * acct_insurance_* group above even where the suffixes repeat.
	 */
	public static final int ACCT_INSUR_CONTENT = R.string.acct_insur_content;
	public static final int ACCT_INSUR_TERM = R.string.acct_insur_term;
	public static final int ACCT_INSUR_TIMES = R.string.acct_insur_times;
	public static final int ACCT_INSUR_REC_AMOUNT = R.string.acct_insur_rec_amount;
	public static final int ACCT_INSUR_AMOUNT = R.string.acct_insur_amount;
	/**
	 * ACCT_INSUR_REC_FREE and ACCT_INSUR_REC_FREE_BTN are separate resources.
	 */
	public static final int ACCT_INSUR_REC_FREE = R.string.acct_insur_rec_free;
	public static final int ACCT_INSUR_REC_DIALOG_CONTENT = R.string.acct_insur_rec_dialog_content;
	public static final int ACCT_INSUR_DETAIL_TITLE = R.string.acct_insur_detail_title;
	/**
	 * ACCT_INSUR_DETAIL_PS and ACCT_INSUR_DETAIL_PS1 differ by the digit. ACCT_INSUR_DETAIL_PROMPT
	 * and its _CONTENT variant are two more ids.
	 */
	public static final int ACCT_INSUR_DETAIL_PS = R.string.acct_insur_detail_ps;
	public static final int ACCT_INSUR_DETAIL_PS1 = R.string.acct_insur_detail_ps1;
	public static final int ACCT_INSUR_DETAIL_PROMPT = R.string.acct_insur_detail_prompt;
	public static final int ACCT_INSUR_DETAIL_PROMPT_CONTENT = R.string.acct_insur_detail_prompt_content;
	/**
	 * ACCT_INSUR_ORDER_STARTDT and ACCT_INSUR_ORDER_ENDDT read order date labels. ACCT_INSUR_ENDDT
	 * is a third, separate end-date resource.
	 */
	public static final int ACCT_INSUR_ORDER_STARTDT = R.string.acct_insur_order_startdt;
	public static final int ACCT_INSUR_ORDER_ENDDT = R.string.acct_insur_order_enddt;
	public static final int ACCT_INSUR_ORDER_SEE_DETAIL = R.string.acct_insur_order_see_detail;
	public static final int ACCT_INSUR_ENDDT = R.string.acct_insur_enddt;

	/**
	 * ACCT_INSUR_REC_SUCCEED reads acct_insur_rec_succeed.
	 */
	public static final int ACCT_INSUR_REC_SUCCEED = R.string.acct_insur_rec_succeed;
	public static final int ACCT_INSUR_REC_FREE_BTN = R.string.acct_insur_rec_free_btn;

	/**
	 * From here the field names copy the resource names in lower or mixed case. ID_card_num reads
	 * R.string.ID_card_num, with the capitals kept on both sides.
	 */
	public static final int ID_card_num = R.string.ID_card_num;
	public static final int card_personal_name = R.string.card_personal_name;
	public static final int card_msg = R.string.card_msg;
	/**
	 * debit_card and debit_card2 are two ids, separate from DEBIT_CRD and DEBIT_CRD1 above.
	 */
	public static final int debit_card = R.string.debit_card;
	public static final int debit_card2 = R.string.debit_card2;
	public static final int credit_card = R.string.credit_card;
	/**
	 * validit_date here and validit_date2 further down are two resources with the validit
	 * spelling.
	 */
	public static final int validit_date = R.string.validit_date;
	public static final int bank_card_num = R.string.bank_card_num;
	public static final int select_card = R.string.select_card;
	public static final int my_bank_card = R.string.my_bank_card;
	public static final int my_red_packet = R.string.my_red_packet;
	public static final int swip_get_num = R.string.swip_get_num;
	public static final int redpacket_name = R.string.redpacket_name;
	/**
	 * pay_tip and pay_tip2 read R.string resources, while pay_tip3 and pay_tip4 are written-out
	 * numbers in the literal block.
	 */
	public static final int pay_tip = R.string.pay_tip;
	public static final int pay_tip2 = R.string.pay_tip2;

	/**
	 * The red packet and voucher tip fields each come with numbered variants, for example
	 * tip_voucher, tip_voucher2 and tip_voucher3. Each is a separate resource.
	 */
	public static final int tip_redpacket = R.string.tip_redpacket;
	public static final int tip_redpacket2 = R.string.tip_redpacket2;
	public static final int please_wait = R.string.please_wait;
	public static final int name_redpacket = R.string.name_redpacket;
	public static final int tip_voucher = R.string.tip_voucher;
	public static final int tip_voucher2 = R.string.tip_voucher2;
	public static final int tip_voucher3 = R.string.tip_voucher3;
	public static final int name_voucher = R.string.name_voucher;
	/**
	 * commit_time and should_pay_money read commit_time and should_pay_money.
	 */
	public static final int commit_time = R.string.commit_time;
	public static final int should_pay_money = R.string.should_pay_money;
	/**
	 * redpacket_enough and voucher_enough are two texts.
	 */
	public static final int redpacket_enough = R.string.redpacket_enough;
	public static final int voucher_enough = R.string.voucher_enough;
	/**
	 * abroad, hongkong, macao and taiwan are four separate ids. The province list further down
	 * does not include them.
	 */
	public static final int abroad = R.string.abroad;
	public static final int hongkong = R.string.hongkong;
	public static final int macao = R.string.macao;
	public static final int taiwan = R.string.taiwan;

	/**
	 * login_input_password2 and login_input_password, further down, are two resources.
	 */
	public static final int login_input_password2 = R.string.login_input_password2;
	public static final int pay_input_password = R.string.pay_input_password;
	/**
	 * The wrong_ fields read separate error texts for the pay password, login password, password
	 * length, question, answer and a same-value case.
	 */
	public static final int wrong_pay_password = R.string.wrong_pay_password;
	public static final int wrong_login_password = R.string.wrong_login_password;
	public static final int wrong_password_length = R.string.wrong_password_length;
	public static final int wrong_no_question = R.string.wrong_no_question;
	public static final int wrong_no_answer = R.string.wrong_no_answer;
	public static final int wrong_cannot_same = R.string.wrong_cannot_same;

	/**
	 * input_correct_message and friendly_reminder read input_correct_message and
	 * friendly_reminder.
	 */
	public static final int input_correct_message = R.string.input_correct_message;
	public static final int friendly_reminder = R.string.friendly_reminder;

	/**
	 * terminal2_tip and terminal2_tip2 are two ids.
	 */
	public static final int terminal2_tip = R.string.terminal2_tip;
	public static final int terminal2_tip2 = R.string.terminal2_tip2;
	public static final int input_psw = R.string.input_psw;

	public static final int validit_date2 = R.string.validit_date2;
	public static final int terminal_sn = R.string.terminal_sn;
	/**
	 * error_ID_num_wrong keeps the capital ID of its resource name. The lowercase error_ fields
	 * around it keep their resources' case in the same way.
	 */
	public static final int error_ID_num_wrong = R.string.error_ID_num_wrong;
	public static final int input_ID_card_num = R.string.input_ID_card_num;
	public static final int error_name_null = R.string.error_name_null;
	public static final int card_reader = R.string.card_reader;
	public static final int error_bankcard_wrong = R.string.error_bankcard_wrong;
	public static final int input_bank_card_num = R.string.input_bank_card_num;
	public static final int error_date_null = R.string.error_date_null;
	/**
	 * error_CVN2_null and error_CVN2_wrong read resources with CVN2 in capitals.
	 * ERROR_CREDIT_CNN_NULL further down is a separate resource.
	 */
	public static final int error_CVN2_null = R.string.error_CVN2_null;
	public static final int error_CVN2_wrong = R.string.error_CVN2_wrong;
	public static final int error_bankcard_null = R.string.error_bankcard_null;
	public static final int error_date_wrong = R.string.error_date_wrong;
	public static final int error_phonecode_null = R.string.error_phonecode_null;
	public static final int error_phonecode_wrong = R.string.error_phonecode_wrong;
	public static final int error_phoneno_null = R.string.error_phoneno_null;
	public static final int error_phoneno_wrong = R.string.error_phoneno_wrong;
	/**
	 * error_itoppay_agreement and itoppay_agreement are an error text and a label read from two
	 * resources.
	 */
	public static final int error_itoppay_agreement = R.string.error_itoppay_agreement;

	/**
	 * confirmation and up_step read confirmation and up_step.
	 */
	public static final int itoppay_agreement = R.string.itoppay_agreement;
	public static final int confirmation = R.string.confirmation;
	public static final int up_step = R.string.up_step;
	/**
	 * The regist_ fields read regist_* resources. regist_error_1, 2 and 3 are separate ids that
	 * are not in numeric order here.
	 */
	public static final int regist_input_email = R.string.regist_input_email;
	public static final int regist_input_email_invalid = R.string.regist_input_email_invalid;
	public static final int regist_input_password = R.string.regist_input_password;
	public static final int regist_error_3 = R.string.regist_error_3;
	/**
	 * login_userid, login_pay_passwd and login_passwd read three login labels.
	 */
	public static final int login_userid = R.string.login_userid;
	public static final int login_pay_passwd = R.string.login_pay_passwd;
	public static final int login_passwd = R.string.login_passwd;
	/**
	 * login_passwd2 and login_remember_passwd2 are numbered variants of the fields just above,
	 * each with its own resource.
	 */
	public static final int login_passwd2 = R.string.login_passwd2;
	public static final int login_remember_passwd = R.string.login_remember_passwd;
	public static final int login_remember_passwd2 = R.string.login_remember_passwd2;
	public static final int regist_input_sports = R.string.regist_input_sports;
	public static final int regist_error_1 = R.string.regist_error_1;
	public static final int regist_error_2 = R.string.regist_error_2;
	/**
	 * login_pwd_match and pay_pwd_match are two texts. ERROR_PWD_MATCH and ERROR_PASS_MATCH
	 * further down are separate ones.
	 */
	public static final int login_pwd_match = R.string.login_pwd_match;
	public static final int pay_pwd_match = R.string.pay_pwd_match;
	public static final int try_next = R.string.try_next;
	public static final int try_again = R.string.try_again;
	/**
	 * network_not_work reads network_not_work. TOAST_NET_WRONG further down is another network
	 * text with its own id.
	 */
	public static final int network_not_work = R.string.network_not_work;
	/**
	 * cancel, sure, next and commit read single-word resources. btn_cancel and btn_submit in the
	 * literal block are written-out numbers.
	 */
	public static final int cancel = R.string.cancel;
	public static final int sure = R.string.sure;
	public static final int next = R.string.next;
	public static final int commit = R.string.commit;
	/**
	 * share_content, share_title and share_url read three share_* resources.
	 */
	public static final int share_content = R.string.share_content;
	public static final int share_title = R.string.share_title;
	public static final int share_url = R.string.share_url;
	public static final int delete = R.string.delete;

	public static final int finish = R.string.finish;
	/**
	 * The refresh texts here (pull, release, refreshing, not updated yet, updated at, just now)
	 * are six separate ids.
	 */
	public static final int pull_to_refresh = R.string.pull_to_refresh;
	public static final int release_to_refresh = R.string.release_to_refresh;
	public static final int refreshing = R.string.refreshing;
	public static final int not_updated_yet = R.string.not_updated_yet;
	public static final int updated_at = R.string.updated_at;
	public static final int updated_just_now = R.string.updated_just_now;
	/**
	 * time_error, login and register read time_error, login and register. btn_login and
	 * btn_register are other ids in the literal block.
	 */
	public static final int time_error = R.string.time_error;
	public static final int login = R.string.login;
	public static final int register = R.string.register;

	/**
	 * login_input_tel and login_input_right_tel are two texts.
	 */
	public static final int login_input_tel = R.string.login_input_tel;
	public static final int login_input_right_tel = R.string.login_input_right_tel;
	public static final int login_input_password = R.string.login_input_password;
	public static final int not_login = R.string.not_login;
	/**
	 * login_name_canotfit_password and its _error variant keep the canotfit spelling of their
	 * resources.
	 */
	public static final int login_name_canotfit_password = R.string.login_name_canotfit_password;
	public static final int login_name_canotfit_password_error = R.string.login_name_canotfit_password_error;
	/**
	 * profit and land_success read profit and land_success.
	 */
	public static final int profit = R.string.profit;
	public static final int land_success = R.string.land_success;

	/**
	 * service_phone reads an R.string resource, while service_phone_no in the literal block is a
	 * written-out number.
	 */
	public static final int service_phone = R.string.service_phone;
	public static final int hint_input_money = R.string.hint_input_money;
	public static final int scan_text = R.string.scan_text;
	public static final int suggest_changin = R.string.suggest_changin;
	/**
	 * account_bal, my_bal and available_bal, further down, are three balance labels with separate
	 * ids.
	 */
	public static final int account_bal = R.string.account_bal;
	public static final int my_bal = R.string.my_bal;
	/**
	 * product_name and product_name2, and partner_name and partner_name2, are pairs of separate
	 * resources.
	 */
	public static final int product_price = R.string.product_price;
	public static final int product_name = R.string.product_name;
	public static final int product_name2 = R.string.product_name2;
	public static final int product_msg = R.string.product_msg;
	public static final int partner_name = R.string.partner_name;
	public static final int partner_name2 = R.string.partner_name2;
	/**
	 * pay and clean read pay and clean.
	 */
	public static final int pay = R.string.pay;
	public static final int clean = R.string.clean;
	public static final int total_amount = R.string.total_amount;
	/**
	 * pay_money and pay_money2 are two ids.
	 */
	public static final int pay_money = R.string.pay_money;
	public static final int pay_money2 = R.string.pay_money2;
	public static final int pay_type = R.string.pay_type;
	/**
	 * order_id reads order_id, while ORDER_NO reads order_no and pay_no is in the literal block,
	 * so the three order or pay labels come from different resources.
	 */
	public static final int order_id = R.string.order_id;
	public static final int pay_time = R.string.pay_time;
	public static final int card_pay = R.string.card_pay;
	/**
	 * quick_pay holds the same value as QUICK_PAY because both read R.string.quick_pay.
	 */
	public static final int quick_pay = R.string.quick_pay;
	/**
	 * login_input_password_again and login_input_phonenum read two login texts.
	 */
	public static final int login_input_password_again = R.string.login_input_password_again;
	public static final int login_input_phonenum = R.string.login_input_phonenum;
	public static final int available_bal = R.string.available_bal;

	/**
	 * login_input_answer reads login_input_answer.
	 */
	public static final int login_input_answer = R.string.login_input_answer;

	/**
	 * card_no equals CARD_NO, as both read R.string.card_no.
	 */
	public static final int card_no = R.string.card_no;
	/**
	 * email_address and send_phone_code read email_address and send_phone_code. send_code and
	 * send_code_ok in the literal block are other ids.
	 */
	public static final int email_address = R.string.email_address;
	public static final int send_phone_code = R.string.send_phone_code;

	/**
	 * input_card_psw and input_correct_psw are two password texts.
	 */
	public static final int input_card_psw = R.string.input_card_psw;
	public static final int input_correct_psw = R.string.input_correct_psw;
	/**
	 * credit_band_tip and credit_band_tip2 keep the band spelling of their resources.
	 */
	public static final int credit_band_tip = R.string.credit_band_tip;
	public static final int credit_band_tip2 = R.string.credit_band_tip2;
	public static final int swipcard_bind = R.string.swipcard_bind;
	/**
	 * reader2_tip_sign and reader2_tip_getpsw read reader2_tip_sign and reader2_tip_getpsw.
	 */
	public static final int reader2_tip_sign = R.string.reader2_tip_sign;
	public static final int reader2_tip_getpsw = R.string.reader2_tip_getpsw;

	/**
	 * exit_login reads exit_login. down_page and up_page are separate paging texts.
	 */
	public static final int exit_login = R.string.exit_login;
	public static final int down_page = R.string.down_page;
	public static final int up_page = R.string.up_page;
	/**
	 * search_money, select_terminal and sendmsg_again read their same-named resources.
	 */
	public static final int search_money = R.string.search_money;
	public static final int select_terminal = R.string.select_terminal;
	public static final int sendmsg_again = R.string.sendmsg_again;
	/**
	 * set_psw reads set_psw, and set_password, set_paypsw and set_loginpsw below are further ids.
	 */
	public static final int set_psw = R.string.set_psw;
	/**
	 * login_input_name reads login_input_name.
	 */
	public static final int login_input_name = R.string.login_input_name;

	/**
	 * regist_input_city reads regist_input_city.
	 */
	public static final int regist_input_city = R.string.regist_input_city;
	public static final int set_password = R.string.set_password;
	/**
	 * set_question and set_answer are two ids.
	 */
	public static final int set_question = R.string.set_question;
	public static final int set_answer = R.string.set_answer;
	public static final int set_paypsw = R.string.set_paypsw;
	public static final int set_loginpsw = R.string.set_loginpsw;
	/**
	 * saving, saved_success and saved_failed read three separate state texts.
	 */
	public static final int saving = R.string.saving;
	public static final int saved_success = R.string.saved_success;
	public static final int saved_failed = R.string.saved_failed;
	/**
	 * hintpwd, contentDescription and loading read their same-named resources. contentDescription
	 * keeps its capital D.
	 */
	public static final int hintpwd = R.string.hintpwd;
	public static final int contentDescription = R.string.contentDescription;
	public static final int loading = R.string.loading;

	/**
	 * title_activity_pay reads title_activity_pay.
	 */
	public static final int title_activity_pay = R.string.title_activity_pay;

	/**
	 * title_activity_sucess_pay keeps the sucess spelling of its resource.
	 */
	public static final int title_activity_sucess_pay = R.string.title_activity_sucess_pay;
	/**
	 * regist_success, regist_ing and regist_failed are three ids. regist_complete_enter in the
	 * literal block is a written-out number.
	 */
	public static final int regist_success = R.string.regist_success;
	public static final int regist_ing = R.string.regist_ing;
	public static final int regist_failed = R.string.regist_failed;

	/**
	 * upload_success, upload_failed, upload_ing and login_ing read four state texts.
	 */
	public static final int upload_success = R.string.upload_success;
	public static final int upload_failed = R.string.upload_failed;
	public static final int upload_ing = R.string.upload_ing;
	public static final int login_ing = R.string.login_ing;

	/**
	 * confirm reads confirm, and confirm2 further down is a different resource.
	 */
	public static final int confirm = R.string.confirm;

	/**
	 * main_title and main_personcenter read main_title and main_personcenter.
	 */
	public static final int main_title = R.string.main_title;
	public static final int main_personcenter = R.string.main_personcenter;

	public static final int welcome_itoppay = R.string.welcome_itoppay;
	public static final int copyright = R.string.copyright;
	public static final int iTopPay_first = R.string.iTopPay_first;
	/**
	 * make_sure_net and make_sure_exit are two confirmation texts. make_sure_pay further down is a
	 * third.
	 */
	public static final int make_sure_net = R.string.make_sure_net;
	public static final int make_sure_exit = R.string.make_sure_exit;

	/**
	 * prompt and prompt_txt are two resources.
	 */
	public static final int prompt = R.string.prompt;
	public static final int prompt_txt = R.string.prompt_txt;
	/**
	 * The four sso_ fields read sso_no_oauth, sso_bind, sso_random and sso_random_login.
	 */
	public static final int sso_no_oauth = R.string.sso_no_oauth;
	public static final int sso_bind = R.string.sso_bind;
	public static final int sso_random = R.string.sso_random;
	public static final int sso_random_login = R.string.sso_random_login;
	/**
	 * recharge reads recharge, a resource separate from TV_RECHARGE and card_recharge.
	 */
	public static final int recharge = R.string.recharge;

	// 绑定刷卡器
	public static final int wait_check_terminal = R.string.wait_check_terminal;
	/**
	 * wait_update_fw reads wait_update_fw. checkstand_tip and checkstand_tip2 are two more ids.
	 */
	public static final int wait_update_fw = R.string.wait_update_fw;
	public static final int checkstand_tip = R.string.checkstand_tip;
	public static final int checkstand_tip2 = R.string.checkstand_tip2;

	// 刷卡器的显示信息
	public static final int wait_check_update = R.string.wait_check_update;
	/**
	 * Each wait_ field below reads its own wait_* resource. The texts are not built from a shared
	 * pattern, so each one is looked up by its own id.
	 */
	public static final int wait_get_trm_msg = R.string.wait_get_trm_msg;
	public static final int wait_check_psn_cert = R.string.wait_check_psn_cert;
	public static final int wait_check_trm_cert = R.string.wait_check_trm_cert;
	public static final int wait_apply_trm_cert = R.string.wait_apply_trm_cert;
	public static final int wait_set_trm_cert = R.string.wait_set_trm_cert;
	public static final int wait_update_mainkey = R.string.wait_update_mainkey;
	public static final int wait_set_mainkey = R.string.wait_set_mainkey;
	public static final int wait_download_psn_cert = R.string.wait_download_psn_cert;
	public static final int wait_download_ser_cert = R.string.wait_download_ser_cert;
	public static final int wait_set_ser_cert = R.string.wait_set_ser_cert;

	// 刷卡器安全认证
	public static final int no_ser_cert = R.string.no_ser_cert;
	/**
	 * no_ser_cert and error_ser_cert are two separate texts.
	 */
	public static final int error_ser_cert = R.string.error_ser_cert;

	// 刷卡器认证信息
	public static final int fail_trm_auth = R.string.fail_trm_auth;
	/**
	 * fail_create_keystore and fail_update_fw read fail_create_keystore and fail_update_fw.
	 */
	public static final int fail_create_keystore = R.string.fail_create_keystore;
	public static final int fail_update_fw = R.string.fail_update_fw;

	// 省份
	public static final int neimenggu = R.string.neimenggu;
	public static final int liaoning = R.string.liaoning;
	public static final int jilin = R.string.jilin;
	public static final int heilongjiang = R.string.heilongjiang;
	public static final int jiangsu = R.string.jiangsu;
	public static final int zhejiang = R.string.zhejiang;
	public static final int anhui = R.string.anhui;
	public static final int fujian = R.string.fujian;
	public static final int jiangxi = R.string.jiangxi;
	public static final int shandong = R.string.shandong;
	public static final int henan = R.string.henan;
	public static final int hubei = R.string.hubei;
	public static final int hunan = R.string.hunan;
	public static final int guangdong = R.string.guangdong;
	public static final int guangxi = R.string.guangxi;
	public static final int hainan = R.string.hainan;
	public static final int chongqing = R.string.chongqing;
	public static final int sichuan = R.string.sichuan;
	public static final int guizhou = R.string.guizhou;
	public static final int yunnan = R.string.yunnan;
	public static final int xizang = R.string.xizang;
	/**
	 * shannxi and shanxi are two distinct fields reading two distinct resources, shannxi and
	 * shanxi. The spellings differ by one letter, so a typo silently picks the other one.
	 */
	public static final int shannxi = R.string.shannxi;
	public static final int gansu = R.string.gansu;
	public static final int qinghai = R.string.qinghai;
	public static final int xinjiang = R.string.xinjiang;
	public static final int ningxia = R.string.ningxia;
	public static final int beijing = R.string.beijing;
	public static final int tianjin = R.string.tianjin;
	public static final int shanghai = R.string.shanghai;
	public static final int shanxi = R.string.shanxi;
	public static final int hebei = R.string.hebei;

	/**
	 * pay_voucher reads pay_voucher. voucher_no in the literal block is a written-out number.
	 */
	public static final int pay_voucher = R.string.pay_voucher;
	/**
	 * no_deriver and no_deriver1 to no_deriver3 are four ids with the deriver spelling of their
	 * resources.
	 */
	public static final int no_deriver = R.string.no_deriver;
	public static final int no_deriver1 = R.string.no_deriver1;
	public static final int no_deriver2 = R.string.no_deriver2;
	public static final int no_deriver3 = R.string.no_deriver3;
	/**
	 * set_deriver_again, close_deriver and update_tip read their same-named resources.
	 */
	public static final int set_deriver_again = R.string.set_deriver_again;
	public static final int close_deriver = R.string.close_deriver;
	public static final int update_tip = R.string.update_tip;

	/**
	 * error_msg reads error_msg, separate from error_code just below.
	 */
	public static final int error_msg = R.string.error_msg;

	/**
	 * input_validit_date keeps the validit spelling. confirm2 and pay_psw are ids unrelated to it.
	 */
	public static final int input_validit_date = R.string.input_validit_date;
	public static final int error_code = R.string.error_code;
	public static final int confirm2 = R.string.confirm2;
	public static final int pay_psw = R.string.pay_psw;

	/**
	 * pay_failed and pay_success read R.string resources, while PAY_FAIL and PAY_SUCCEED in the
	 * literal block are written-out numbers.
	 */
	public static final int pay_failed = R.string.pay_failed;
	public static final int pay_success = R.string.pay_success;
	/**
	 * login_input_mail reads login_input_mail.
	 */
	public static final int login_input_mail = R.string.login_input_mail;

	/**
	 * make_sure_pay reads make_sure_pay.
	 */
	public static final int make_sure_pay = R.string.make_sure_pay;

	/**
	 * order_msg reads order_msg.
	 */
	public static final int order_msg = R.string.order_msg;

	// 最新的版本信息 更新，开关
	public static final int Update_now = R.string.Update_now;
	/**
	 * Update_now and Update_later read R.string.Update_now and R.string.Update_later with a
	 * capital U. UPDATE_NOW in the literal block is a separate field with a written-out value.
	 */
	public static final int Update_later = R.string.Update_later;

	/**
	 * The ERROR_ block maps uppercase names to lowercase error_* resources one-to-one.
	 * ERROR_NEW_PASS_NULL reads error_new_pass_null, for example.
	 */
	public static final int ERROR_NEW_PASS_NULL = R.string.error_new_pass_null;
	public static final int ERROR_CONFIRM_NEW_PASS_NULL = R.string.error_confirm_new_pass_null;
	public static final int ERROR_NAME_LENGTH = R.string.error_name_length;
	public static final int ERROR_PWD_NULL = R.string.error_pwd_null;
	public static final int ERROR_CARD_WRONG = R.string.error_card_wrong;
	/**
	 * ERROR_ID_NULL and ERROR_ID_ILLEGAL are separate from the lowercase error_idcard_null in the
	 * literal block.
	 */
	public static final int ERROR_ID_NULL = R.string.error_id_null;
	public static final int ERROR_ID_ILLEGAL = R.string.error_id_illegal;
	public static final int ERROR_NM_NULL = R.string.error_nm_null;
	public static final int ERROR_REAL_NM_NULL = R.string.error_real_nm_null;
	public static final int ERROR_BNK_NM_NULL = R.string.error_bnk_nm_null;
	public static final int ERROR_BNK_NO_NULL = R.string.error_bnk_no_null;
	public static final int ERROR_BOOK_NO_NULL = R.string.error_book_no_null;
	public static final int ERROR_AMOUNT_NULL = R.string.error_amount_null;
	/**
	 * ERROR_AMOUNT_0 reads error_amount_0, and ERROR_BOF_AMOUNT_0 reads its own
	 * error_bof_amount_0. The two zero-amount texts are distinct.
	 */
	public static final int ERROR_AMOUNT_0 = R.string.error_amount_0;
	public static final int ERROR_RECHARGE_LIMIT = R.string.error_recharge_limit;

	/**
	 * ERROR_TRANSFER_DOWNLIMIT and ERROR_TRANSFER_UPLIMIT read two resources for the lower and
	 * upper transfer limits.
	 */
	public static final int ERROR_TRANSFER_DOWNLIMIT = R.string.error_transfer_downlimit;
	public static final int ERROR_CHECK_SIGN_FAIL = R.string.error_check_sign_fail;
	public static final int ERROR_LOGIN_PWD_NULL = R.string.error_login_pwd_null;
	public static final int ERROR_DATA_WRONG = R.string.error_data_wrong;
	public static final int ERROR_AMOUNT_ILLEGAL = R.string.error_amount_illegal;
	public static final int ERROR_BOF_AMOUNT_0 = R.string.error_bof_amount_0;
	public static final int ERROR_TRANSFER_UPLIMIT = R.string.error_transfer_uplimit;
	/**
	 * The bonus and salary limit errors come as four ids, one for each of up and down for each
	 * account type.
	 */
	public static final int ERROR_AMOUNT_BONUS_UPLIMIT = R.string.error_amount_bonus_uplimit;
	public static final int ERROR_AMOUNT_SALARY_UPLIMIT = R.string.error_amount_salary_uplimit;
	public static final int ERROR_AMOUNT_SALARY_DOWNLIMIT = R.string.error_amount_salary_downlimit;
	public static final int ERROR_AMOUNT_BONUS_DOWNLIMIT = R.string.error_amount_bonus_downlimit;
	/**
	 * ERROR_CARD_LENGTH and ERROR_CREDIT_CARD_LENGTH are separate texts for two card kinds.
	 */
	public static final int ERROR_CARD_LENGTH = R.string.error_card_length;
	public static final int ERROR_CREDIT_CARD_LENGTH = R.string.error_credit_card_length;
	public static final int ERROR_CREDIT_TERM_NULL = R.string.error_credit_term_null;
	public static final int ERROR_CREDIT_TERM_ILLEGAL = R.string.error_credit_term_illegal;
	/**
	 * ERROR_CREDIT_CNN_NULL and ERROR_CREDIT_CNN_ILLEGAL read error_credit_cnn_* resources. They
	 * are not the error_CVN2_ resources above.
	 */
	public static final int ERROR_CREDIT_CNN_NULL = R.string.error_credit_cnn_null;
	public static final int ERROR_CREDIT_CNN_ILLEGAL = R.string.error_credit_cnn_illegal;
	public static final int ERROR_MOB_NULL = R.string.error_mob_null;
	/**
	 * ERROR_MOB_NULL and ERROR_MOB_NULL1 differ only by the digit. Each reads its own resource.
	 */
	public static final int ERROR_MOB_NULL1 = R.string.error_mob_null1;
	public static final int ERROR_MOB_LENGTH_ILLEGAL = R.string.error_mob_length_illegal;
	public static final int ERROR_ID_WRONG = R.string.error_id_wrong;
	public static final int ERROR_ID_AREA_WRONG = R.string.error_id_area_wrong;
	public static final int ERROR_MOB_ILLEGAL = R.string.error_mob_illegal;
	public static final int ERROR_OBLIGATE_MOB_ILLEGAL = R.string.error_obligate_mob_illegal;
	/**
	 * ERROR_RECHARGE_AMOUNT_NULL1 comes before ERROR_RECHARGE_AMOUNT_NULL in the source. Both
	 * exist as independent ids.
	 */
	public static final int ERROR_RECHARGE_AMOUNT_NULL1 = R.string.error_recharge_amount_null1;
	public static final int ERROR_SMS_CODE_NULL = R.string.error_sms_code_null;
	public static final int ERROR_SMS_CODE_LENGTH = R.string.error_sms_code_length;
	public static final int ERROR_RECHARGE_AMOUNT_NULL = R.string.error_recharge_amount_null;
	public static final int ERROR_PASS_ANSWER_NULL = R.string.error_pass_answer_null;
	public static final int ERROR_OLD_PASS_NULL = R.string.error_old_pass_null;
	public static final int ERROR_NEW_PASS_LENGTH = R.string.error_new_pass_length;
	/**
	 * ERROR_PWD_MATCH and ERROR_PASS_MATCH read error_pwd_match and error_pass_match, two separate
	 * match errors.
	 */
	public static final int ERROR_PWD_MATCH = R.string.error_pwd_match;
	public static final int ERROR_PASS_MATCH = R.string.error_pass_match;
	/**
	 * ERROR_PWD_ILLEGAL and ERROR_PWD_ILLEGAL_NEW are two resources. The _NEW suffix is part of
	 * the resource name.
	 */
	public static final int ERROR_PWD_ILLEGAL = R.string.error_pwd_illegal;
	public static final int ERROR_PWD_ILLEGAL_NEW = R.string.error_pwd_illegal_new;
	/**
	 * ERROR_MOBA_NOT_MATCH and ERROR_PWDB_NOT_MATCH read error_moba_not_match and
	 * error_pwdb_not_match.
	 */
	public static final int ERROR_MOBA_NOT_MATCH = R.string.error_moba_not_match;
	public static final int ERROR_PWDB_NOT_MATCH = R.string.error_pwdb_not_match;
	public static final int ERROR_SECURITY_NULL = R.string.error_security_null;
	public static final int ERROR_SECURITY_LENGTH = R.string.error_security_length;
	public static final int ERROR_NOT_USER = R.string.error_not_user;
	public static final int ERROR_OPPOSITE_NO_NULL = R.string.error_opposite_no_null;
	/**
	 * ERROR_TRANS_SELF_NOT_ALLOWED and ERROR_TRANS_SINGLE_BANK_UPLIMIT read error_trans_*
	 * resources.
	 */
	public static final int ERROR_TRANS_SELF_NOT_ALLOWED = R.string.error_trans_self_not_allowed;
	public static final int ERROR_TRANS_SINGLE_BANK_UPLIMIT = R.string.error_trans_single_bank_uplimit;
	public static final int ERROR_WITHDRAW_UPLIMIT = R.string.error_withdraw_uplimit;
	public static final int ERROR_TRANS_CREDIT = R.string.error_trans_credit;
	public static final int ERROR_CHECKBOX_NULL = R.string.error_checkbox_null;
	public static final int ERROR_WITHDRAW_NOT_ENOUGH = R.string.error_withdraw_not_enough;
	/**
	 * ERROR_CHECK_MODE reads error_check_mode.
	 */
	public static final int ERROR_CHECK_MODE = R.string.error_check_mode;
	// 手势
	public static final int ERROR_GESTURE_SHORT = R.string.error_gesture_short;
	/**
	 * The gesture wrong-limit fields end in nothing, 1, 12 and 2, each reading the resource of the
	 * same suffix. They are four separate ids, not a numeric series.
	 */
	public static final int ERROR_GESTURE_CONFIRM = R.string.error_gesture_confirm;
	public static final int ERROR_GESTURE_NOT_MATCH = R.string.error_gesture_not_match;
	public static final int ERROR_GESTURE_WRONG_LIMIT = R.string.error_gesture_wrong_limit;
	public static final int ERROR_GESTURE_WRONG_LIMIT1 = R.string.error_gesture_wrong_limit1;
	public static final int ERROR_GESTURE_WRONG_LIMIT12 = R.string.error_gesture_wrong_limit12;
	public static final int ERROR_GESTURE_WRONG_LIMIT2 = R.string.error_gesture_wrong_limit2;
	public static final int ERROR_GESTURE_WRONG = R.string.error_gesture_wrong;

	/**
	 * ERROR_SARALY_LIMIT and ERROR_SALARY_WITHDRAW_LIMIT in the literal block spell salary
	 * differently and come from different sources.
	 */
	public static final int ERROR_SARALY_LIMIT = R.string.error_saraly_limit;
	public static final int ERROR_BONUS_ACCOUNT_LIMIT = R.string.error_bonus_account_limit;
	public static final int ERROR_SARALY_ACCOUNT_LIMIT = R.string.error_saraly_account_limit;
	/**
	 * The ERROR_CREDIT_ fields read error_credit_* resources. ERROR_CREDIT_UPOTHERLIMIT is
	 * separate from ERROR_CREDIT_UPLIMIT.
	 */
	public static final int ERROR_CREDIT_AMOUNT = R.string.error_credit_amount;
	public static final int ERROR_CREDIT_UPLIMIT = R.string.error_credit_uplimit;
	public static final int ERROR_CREDIT_UPOTHERLIMIT = R.string.error_credit_upotherlimit;
	public static final int ERROR_CREDIT_NUM_WRONG = R.string.error_credit_num_wrong;
	public static final int ERROR_CREDIT_NOT_MATCH = R.string.error_credit_not_match;
	/**
	 * ERROR_CARD_NOT_MATCH reads error_card_not_match, distinct from ERROR_CREDIT_NOT_MATCH just
	 * above.
	 */
	public static final int ERROR_CARD_NOT_MATCH = R.string.error_card_not_match;
	public static final int ERROR_CREDIT_AMOUNT_WRONG = R.string.error_credit_amount_wrong;
	public static final int ERROR_CREDIT_OTHER_WAY = R.string.error_credit_other_way;
	/**
	 * ERROR_AIR_AMT_NULL reads error_air_amt_null.
	 */
	public static final int ERROR_AIR_AMT_NULL = R.string.error_air_amt_null;

	/**
	 * The TOAST_ fields read toast_* resources. The prefix only names the resource, and nothing
	 * here ties these ids to one way of showing them.
	 */
	public static final int TOAST_INSTALL_SDK = R.string.toast_install_sdk;
	public static final int TOAST_NOT_BINDPHONE = R.string.toast_not_bindphone;
	public static final int TOAST_NET_WRONG = R.string.toast_net_wrong;
	public static final int TOAST_BALANCE_INSUFFICIENT = R.string.toast_balance_insufficient;
	/**
	 * The TOAST_BALANCE_ fields are separate ids for separate balance conditions, such as
	 * insufficient, down limit, out down limit, single up limit and more.
	 */
	public static final int TOAST_BALANCE_DOWN_LIMIT = R.string.toast_balance_down_limit;
	public static final int TOAST_BALANCE_OUT_DOWN_LIMIT = R.string.toast_balance_out_down_limit;
	public static final int TOAST_BALANCE_OUT_SINGLE_UP_LIMIT = R.string.toast_balance_out_single_up_limit;
	public static final int TOAST_BALANCE_OUT_MORE = R.string.toast_balance_out_more;
	public static final int TOAST_OUT_CARD = R.string.toast_out_card;
	/**
	 * TOAST_NOBIND_CARD, TOAST_NOBIND_DEBIT_CARD and TOAST_NOSAL_CARD are three resources.
	 */
	public static final int TOAST_NOBIND_CARD = R.string.toast_nobind_card;
	public static final int TOAST_NOBIND_DEBIT_CARD = R.string.toast_nobind_debit_card;
	public static final int TOAST_NOSAL_CARD = R.string.toast_nosal_card;
	public static final int TOAST_NOT_OPEN = R.string.toast_not_open;
	public static final int TOAST_ADD_SUCCEED = R.string.toast_add_succeed;
	/**
	 * TOAST_CERTIFICATE_SUCCEED and TOAST_CERTIFICATE_FAIL are a pair of separate ids.
	 */
	public static final int TOAST_CERTIFICATE_SUCCEED = R.string.toast_certificate_succeed;
	public static final int TOAST_CERTIFICATE_FAIL = R.string.toast_certificate_fail;
	public static final int TOAST_CREDIT_SMS_PS = R.string.toast_credit_sms_ps;
	public static final int TOAST_BALANCE_NOT_ENOUGH = R.string.toast_balance_not_enough;
	public static final int TOAST_TWICE_HOME = R.string.toast_twice_home;
	public static final int TOAST_BALANCE_NOT_OPEN = R.string.toast_balance_not_open;
	public static final int TOAST_CHECKIN_SUCCEED = R.string.toast_checkin_succeed;
	public static final int TOAST_NO_CRYPTOGUARD = R.string.toast_no_cryptoguard;
	/**
	 * TOAST_CHINA_PAY reads toast_chian_pay, so the resource name is spelled chian.
	 */
	public static final int TOAST_CHINA_PAY = R.string.toast_chian_pay;
	/**
	 * The DIALOG_ fields read dialog_* resources for titles and messages. A dialog that shows a
	 * title and a message looks up two ids.
	 */
	public static final int DIALOG_COMMON_TITLE = R.string.dialog_common_title;
	public static final int DIALOG_INSUR_MSG = R.string.dialog_insur_msg;
	public static final int DIALOG_CHANGE_ACCOUNT_MSG = R.string.dialog_change_account_msg;
	public static final int DIALOG_NO_UPDATE_MSG = R.string.dialog_no_update_msg;
	/**
	 * DIALOG_UPDATE_TITLE, DIALOG_UPDATE_MSG and DIALOG_UPDATE_MSG_USE are three ids.
	 * DIALOG_NO_UPDATE_MSG just above is a fourth.
	 */
	public static final int DIALOG_UPDATE_TITLE = R.string.dialog_update_title;
	public static final int DIALOG_UPDATE_MSG = R.string.dialog_update_msg;
	public static final int DIALOG_UPDATE_MSG_USE = R.string.dialog_update_msg_use;
	public static final int DIALOG_DOWNLOAD_FAIL_MSG = R.string.dialog_download_fail_msg;
	public static final int DIALOG_DOWNLOAD_SUCCEED_MSG = R.string.dialog_download_succeed_msg;
	/**
	 * DIALOG_PROGRESS_MSG and DIALOG_PROGRESS_DOWNLOAD_MSG are separate progress texts.
	 */
	public static final int DIALOG_PROGRESS_MSG = R.string.dialog_progress_msg;
	public static final int DIALOG_PROGRESS_DOWNLOAD_MSG = R.string.dialog_progress_download_msg;
	public static final int DIALOG_CREDIT_RECHARGE = R.string.dialog_credit_recharge;
	public static final int DIALOG_LOGOUT_MSG = R.string.dialog_logout_msg;
	/**
	 * The salary and bonus dialog fields each read their own resource.
	 * DIALOG_TITLE_SALARYANDBONUS_WITHDRAW is one id, not the two titles combined.
	 */
	public static final int DIALOG_TITLE_SALARY_WITHDRAW = R.string.dialog_title_salary_withdraw;
	public static final int DIALOG_TITLE_SALARYANDBONUS_WITHDRAW = R.string.dialog_title_salaryandbonus_withdraw;
	public static final int DIALOG_MSG_SALARY_WITHDRAW1 = R.string.dialog_msg_salary_withdraw1;
	public static final int DIALOG_MSG_SALARY_WITHDRAW2 = R.string.dialog_msg_salary_withdraw2;
	public static final int DIALOG_SET_GESTURE = R.string.dialog_set_gesture;
	public static final int DIALOG_MSG_SALARY_LITTLE = R.string.dialog_msg_salary_little;
	public static final int DIALOG_MSG_BONUS_LITTLE = R.string.dialog_msg_bonus_little;
	public static final int DIALOG_MSG_BONUS_WITHDRAW = R.string.dialog_msg_bonus_withdraw;
	/**
	 * DIALOG_MSG_DELETE_CRD reads dialog_msg_delete_crd.
	 */
	public static final int DIALOG_MSG_DELETE_CRD = R.string.dialog_msg_delete_crd;

	/**
	 * The TITLE_ fields read title_* resources. TOAST_CHOOSE_PAYWAY sits at the end of this group
	 * but reads toast_choose_payway.
	 */
	public static final int TITLE_INSURANCE = R.string.title_insurance;
	public static final int TITLE_CREDIT_PAYMENT = R.string.title_credit_payment;
	public static final int TITLE_CREDIT_PAYWAY = R.string.title_credit_payway;
	public static final int TITLE_CREDIT_BANKINPUT = R.string.title_credit_bankinput;
	public static final int TITLE_ABOUT_US = R.string.title_about_us;
	public static final int TITLE_OTHER_DETAIL = R.string.title_other_detail;
	public static final int TITLE_REAL_NM_CERTIFICATE = R.string.title_real_nm_certificate;
	public static final int TOAST_CHOOSE_PAYWAY = R.string.toast_choose_payway;

	/**
	 * ERR_SMS_FAIL and SMS_TOS read err_sms_fail and sms_tos.
	 */
	public static final int ERR_SMS_FAIL = R.string.err_sms_fail;
	public static final int SMS_TOS = R.string.sms_tos;
	/**
	 * FIND_LOGIN_PWD and FIND_PAY_PWD are two texts, and FIND_PW_lOGIN_CARD in the literal block
	 * is a third.
	 */
	public static final int FIND_LOGIN_PWD = R.string.find_login_pwd;
	public static final int FIND_PAY_PWD = R.string.find_pay_pwd;

	/**
	 * debit_quick_pay and credit_quick_pay are separate from QUICK_PAY and from BFB_QUICK_PAY in
	 * the literal block.
	 */
	public static final int debit_quick_pay = R.string.debit_quick_pay;
	public static final int credit_quick_pay = R.string.credit_quick_pay;
	/**
	 * GET_SMSCODE, PLEASE_INPUT, NOT_ALLOWED_BANKCARD and BTN_NORMAL_RECHARGE read their lowercase
	 * resources.
	 */
	public static final int GET_SMSCODE = R.string.get_smscode;
	public static final int PLEASE_INPUT = R.string.please_input;
	public static final int NOT_ALLOWED_BANKCARD = R.string.not_allowed_bankcard;
	public static final int BTN_NORMAL_RECHARGE = R.string.btn_normal_recharge;

	/**
	 * From here to the end, each field holds an int literal instead of an R.string reference.
	 * These are compile-time constants inlined into every class that reads them, so changing a
	 * value here takes effect only after those classes are recompiled. A resource rebuild does not
	 * change them, and Resources.getString throws Resources.NotFoundException for an id absent
	 * from the resource table.
	 */
	public static final int ACCOUNT_SECURITY_BRARIVIO = 2131166092;
	/**
	 * This block is sorted by field name in ASCII order, with upper case before lower case and
	 * underscores sorting after letters. For example, MOBRECHARGE_MOB_NULL comes before
	 * MOB_ACCOUNT because R (0x52) sorts before _ (0x5F). A new entry keeps the order when placed
	 * by that rule.
	 */
	public static final int AUTH_FAIL = 2131165218;
	public static final int BFB_QUICK_PAY = 2131165837;
	public static final int BILL_DETAIL = 2131165661;
	public static final int BIND_CARD_SUCCEED = 2131165864;
	public static final int BIND_SARALY_CRD = 2131165687;
	public static final int BOF_IN_TOAST = 2131165274;
	public static final int BOF_OUT_TOAST = 2131165275;
	public static final int BONUS_WITHDRAW_LIMIT_PS1 = 2131165250;
	public static final int BONUS_WITHDRAW_LIMIT_PS2 = 2131165252;
	public static final int BTN_BONUS_CONFIRM = 2131166101;
	public static final int BTN_BONUS_RECHARGE = 2131166099;
	public static final int BTN_BONUS_UPDATE = 2131166103;
	public static final int BTN_CONFIRM_OUT = 2131165613;
	public static final int BTN_CONFIRM_PAY = 2131165594;
	public static final int BTN_CONFIRM_REPAY = 2131165573;
	public static final int BTN_CONFIRM_TRANSFER = 2131165615;
	public static final int BTN_CON_PAY = 2131165550;
	public static final int BTN_FINDPWD = 2131166104;
	public static final int BTN_PAY_OVER = 2131166096;
	public static final int BTN_RESET_PWD = 2131166105;
	public static final int BTN_SALARY_CONFIRM = 2131166100;
	public static final int BTN_SALARY_RECHARGE = 2131166098;
	public static final int BTN_SALARY_UPDATE = 2131166102;
	public static final int BTN_UPDATE = 2131165659;
	public static final int BTN_UPDATE_NEXT = 2131165658;
	public static final int CHECK_NEW_VERSION = 2131165656;
	public static final int CHOOSE_CRD_TYPE = 2131165652;
	public static final int CLOSE_ORDER = 2131165646;
	public static final int CONSUME_CRD = 2131165670;
	public static final int CONSUME_QUERY = 2131165673;
	/**
	 * DAY is a literal here, while YEAR and MONTH above read R.string, so the three units come
	 * from two sources.
	 */
	public static final int DAY = 2131165213;
	public static final int DEAL_AMOUNT = 2131165644;
	public static final int DEAL_SUCCEED = 2131165649;
	public static final int DEAL_TIME = 2131165642;
	public static final int DEAL_TYPE = 2131165641;
	public static final int DIALOG_TITLE_QUERY_DETAIL = 2131165278;
	public static final int DIALOG_TITLE_QUERY_TRANS_DETAIL = 2131165279;
	public static final int ERROR_PWD_PAY_LOGIN_MATCH = 2131165344;
	public static final int ERROR_SALARY_WITHDRAW_LIMIT = 2131165396;
	public static final int ERROR_UNBIND_MOBILE = 2131165559;
	public static final int EXCHANGE = 2131165857;
	/**
	 * FIND_PW_lOGIN_CARD has a lowercase l. It sorts before FORGET_GESTURE_PWD because I (0x49)
	 * comes before O (0x4F).
	 */
	public static final int FIND_PW_lOGIN_CARD = 2131165286;
	public static final int FORGET_GESTURE_PWD = 2131165583;
	public static final int FORGET_PWD = 2131165650;
	public static final int HAVE_NOT_DO = 2131165631;
	public static final int HAVE_NO_DATA = 2131165606;
	public static final int HELP = 2131165426;
	public static final int HINT_ACCOUNT = 2131165230;
	public static final int HINT_CARD_NUM = 2131165571;
	public static final int HINT_CHECK_CODE = 2131165545;
	public static final int HINT_CONFIRM_PWD = 2131165599;
	public static final int HINT_INPUT_ACCOUNT = 2131165628;
	public static final int HINT_INPUT_ANSWER = 2131165630;
	public static final int HINT_INPUT_CODE = 2131165629;
	public static final int HINT_INPUT_ID = 2131165627;
	/**
	 * HINT_MOB comes before HINT_MOBILE because a shorter name that is a prefix of another sorts
	 * first.
	 */
	public static final int HINT_MOB = 2131165789;
	public static final int HINT_MOBILE = 2131165542;
	public static final int HINT_NM = 2131165536;
	public static final int HINT_OLD_PWD = 2131165623;
	public static final int HINT_SET_LOGIN_PWD = 2131165596;
	public static final int HINT_SET_NEW_PWD = 2131165597;
	public static final int HINT_SET_NEW_PWD_CONFIRM = 2131165598;
	public static final int HINT_SET_PAY_PWD = 2131165601;
	public static final int HINT_YOUR_MOB = 2131165602;
	public static final int HTML_SHARE = 2131165662;
	public static final int INTEGRAL_MALL = 2131165859;
	public static final int LAST_NUM = 2131165639;
	public static final int MOBRECHARGE_MOB_NULL = 2131165854;
	public static final int MOB_ACCOUNT = 2131165794;
	public static final int MOB_BALANCE = 2131165795;
	public static final int MOB_CHECK_PAYWAY_TITLE = 2131165797;
	public static final int MOB_CHOOSE_PRODUCT = 2131165834;
	public static final int MOB_ERROR_MSG = 2131165801;
	public static final int MOB_ERROR_NO = 2131165802;
	public static final int MOB_FLOW_RECHARGE_AMT = 2131165813;
	public static final int MOB_ILLEGLE = 2131165793;
	public static final int MOB_MER_SIGN_FAIL = 2131165842;
	public static final int MOB_ORDER_NO = 2131165799;
	public static final int MOB_PLACE_ORDER_FAIL = 2131165835;
	public static final int MOB_PRODUCT_NM = 2131165796;
	public static final int MOB_RECHARGE_AMT = 2131165800;
	public static final int MOB_RECHARGE_CONTACT_NOMOB = 2131165810;
	public static final int MOB_RECHARGE_DETAIL_TITLE = 2131165805;
	public static final int MOB_RECHARGE_NO_PRODUCTS = 2131165808;
	public static final int MOB_RECHARGE_PAY_AMT = 2131165814;
	public static final int MOB_RECHARGE_RECHARGE_AMT = 2131165812;
	public static final int MOB_RECHARGE_SELECT_PRODUCT = 2131165807;
	public static final int MOB_RECHARGE_STATUS_TOPAY = 2131165806;
	public static final int MOB_RECHARGE_TYPE = 2131165809;
	public static final int MOB_RECHARGE_TYPE_LABEL = 2131165811;
	public static final int MOB_RECORD = 2131165791;
	public static final int MOB_RECORD_PS = 2131165792;
	public static final int MOB_RESULT_TITLE = 2131165798;
	public static final int MOB_SYMBOL = 2131165804;
	public static final int MY_INTEGRAL = 2131165860;
	public static final int MY_POLICY = 2131165856;
	public static final int OPPO_ACCOUNT = 2131165651;
	public static final int ORDER_CLOSE = 2131165841;
	public static final int ORDER_INFO = 2131165640;
	public static final int OTHER_BILL = 2131165674;
	public static final int PAY_CONTINUE = 2131165647;
	public static final int PAY_FAIL = 2131165590;
	public static final int PAY_QUERY = 2131165678;
	public static final int PAY_SDK = 2131165803;
	public static final int PAY_SUCCEED = 2131165589;
	public static final int PRODUCT_NM = 2131165645;
	public static final int PROFIT_OVER = 2131165643;
	/**
	 * The Q_ fields sort as Q_FATHER, Q_ME, Q_MOTHER, then Q_MY and Q_SCHOOL. Q_ME_BORN comes
	 * before Q_MOTHER_BORN since E (0x45) comes before O (0x4F).
	 */
	public static final int Q_FATHER_BORN = 2131165681;
	public static final int Q_ME_BORN = 2131165683;
	public static final int Q_MOTHER_BORN = 2131165682;
	public static final int Q_MY_FRIEND = 2131165686;
	public static final int Q_MY_TEACHER = 2131165684;
	public static final int Q_SCHOOL_NM = 2131165685;
	public static final int RECEIVE_QUERY = 2131165679;
	public static final int RECHARGE_AMOUNT = 2131165548;
	public static final int RECHARGE_MOB = 2131165790;
	public static final int RECHARGE_QUERY = 2131165663;
	public static final int REGISTER_SUCCEED = 2131165604;
	public static final int REPAY_INFO = 2131165648;
	public static final int SARALY_WITHDRAW_LIMIT_PS1 = 2131165249;
	public static final int SARALY_WITHDRAW_LIMIT_PS2 = 2131165251;
	public static final int SEARCH = 2131165214;
	public static final int SELECT_ALBUM = 2131165677;
	public static final int SET_LOGIN_PWD = 2131165595;
	public static final int SET_PAY_PWD = 2131165600;
	public static final int SET_SECURITY_QUESTION = 2131165603;
	public static final int SUCCESS = 2131165217;
	public static final int TAKE_PHOTO = 2131165676;
	public static final int THE_CURRENT_INTEGRAL = 2131165858;
	public static final int TODAY_TRANSFER_LIMIT_TIMES = 2131165614;
	public static final int TO_CED_QUERY = 2131165680;
	public static final int TRANSFER_TO = 2131165634;
	public static final int TRANSFER_TO_CARD = 2131165607;
	public static final int TRANSFER_TO_CONTACT = 2131165605;
	public static final int TV_ACCOUNT_BALANCE = 2131165432;
	public static final int TV_AIR_TICKET_ = 2131165829;
	public static final int TV_FEE_AMOUNT = 2131165487;
	public static final int TV_RECHARGE_QUATO = 2131165219;
	public static final int TV_REPAY_FAIL = 2131165449;
	public static final int TV_SMS_LABEL1 = 2131165488;
	public static final int TV_SMS_LABEL2 = 2131165489;
	/**
	 * UPDATE_NOW is a literal and is distinct from the R.string-based Update_now. Java treats the
	 * two names as different fields.
	 */
	public static final int UPDATE_NOW = 2131165657;
	public static final int WITHDRAW_QUERY = 2131165664;
	/**
	 * The lowercase names start here, after every uppercase name, because lowercase letters sort
	 * after capitals in ASCII. account is distinct from the R.string-based ACCOUNT.
	 */
	public static final int account = 2131165955;
	public static final int action_settings = 2131165190;
	/**
	 * agree here is a literal, while AGREE reads R.string.agree. Nothing in this class makes their
	 * values equal.
	 */
	public static final int agree = 2131165867;
	public static final int agreement = 2131165868;
	public static final int app_name = 2131165184;
	public static final int app_version = 2131165185;
	public static final int back = 2131165953;
	public static final int bankcard_psw_failed = 2131165906;
	public static final int btn_agree = 2131165876;
	public static final int btn_cancel = 2131165878;
	public static final int btn_findpasswd = 2131165882;
	public static final int btn_login = 2131165880;
	public static final int btn_register = 2131165881;
	public static final int btn_reject = 2131165875;
	public static final int btn_replay = 2131165874;
	public static final int btn_search = 2131165879;
	public static final int btn_share = 2131165873;
	public static final int btn_submit = 2131165877;
	public static final int can_not_do_request = 2131165902;
	public static final int card_pay_failed = 2131165905;
	public static final int card_recharge = 2131165908;
	public static final int card_recharge_request_success = 2131165903;
	public static final int confirm_password = 2131165924;
	public static final int debit_card_please = 2131166036;
	public static final int error_idcard_null = 2131165995;
	public static final int error_not_mobilenumber = 2131165869;
	public static final int hello_world = 2131166107;
	public static final int input_personal_name = 2131166047;
	public static final int login_input_account = 2131166083;
	public static final int message_code = 2131166060;
	public static final int message_code2 = 2131166061;
	public static final int pay_no = 2131165966;
	/**
	 * pay_tip3 and pay_tip4 are literals, while pay_tip and pay_tip2 read R.string.
	 */
	public static final int pay_tip3 = 2131165933;
	public static final int pay_tip4 = 2131165934;
	public static final int phone_num = 2131166057;
	public static final int pwd_length = 2131165194;
	public static final int regist_complete_enter = 2131166073;
	public static final int register_deal = 2131165865;
	public static final int register_deal_title = 2131165866;
	public static final int send_code = 2131166059;
	public static final int send_code_ok = 2131166006;
	public static final int service_phone_no = 2131165967;
	public static final int swip_again = 2131165895;
	public static final int system_busy = 2131165907;
	public static final int times = 2131165209;
	public static final int voucher_no = 2131165970;
	public static final int wait_analysis_cert = 2131166019;
	public static final int yuan = 2131165208;
	/**
	 * zhang is the last name in ASCII order, so it closes the literal block.
	 */
	public static final int zhang = 2131165210;
}
