package com.obdatro.ecart;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int blink_animation = 2130837516;
		public static final int slide_in_bottom = 2130772011;
		public static final int slide_out_bottom = 2130772012;
		public static final int swap_content = 2130772013;

		private anim() {
		}
	}

	public static final class color {
		public static final int background_color = 2131034141;
		public static final int black = 2131034146;
		public static final int card_background_color = 2131034159;
		public static final int colorPrimary = 2131034164;
		public static final int colorPrimaryDark = 2131034165;
		public static final int darkBlack = 2131034177;
		public static final int darkLightGray = 2131034178;
		public static final int day = 2131034179;
		public static final int golden = 2131034240;
		public static final int google = 2131034241;
		public static final int gray = 2131034242;
		public static final int green = 2131034243;
		public static final int highlight = 2131034244;
		public static final int ic_launcher_background = 2131034247;
		public static final int lightBlack = 2131034248;
		public static final int lightGray = 2131034249;
		public static final int morning = 2131034818;
		public static final int night = 2131034874;
		public static final int red = 2131034886;
		public static final int shadow_color = 2131034893;
		public static final int textPrimaryDarkColor = 2131034900;
		public static final int text_color = 2131034901;
		public static final int white = 2131034904;
		public static final int windowBackground = 2131034905;
		public static final int yellow = 2131034906;

		private color() {
		}
	}

	public static final class drawable {
		public static final int ai = 2131165306;
		public static final int ai_overlay = 2131165307;
		public static final int baseline_download_24 = 2131165310;
		public static final int baseline_keyboard_double_arrow_left_24 = 2131165311;
		public static final int baseline_keyboard_double_arrow_right_24 = 2131165312;
		public static final int bg_shape = 2131165313;
		public static final int bg_shape_1 = 2131165314;
		public static final int bg_shape_2 = 2131165315;
		public static final int bg_shape_3 = 2131165316;
		public static final int bg_shape_4 = 2131165317;
		public static final int bg_shape_5 = 2131165318;
		public static final int bg_shape_6 = 2131165319;
		public static final int bg_shape_7 = 2131165320;
		public static final int bg_shape_8 = 2131165321;
		public static final int box_shape_01 = 2131165322;
		public static final int box_shape_02 = 2131165323;
		public static final int box_shape_03 = 2131165324;
		public static final int button_shape_1 = 2131165334;
		public static final int button_shape_2 = 2131165335;
		public static final int button_shape_3 = 2131165336;
		public static final int button_shape_4 = 2131165337;
		public static final int calendar = 2131165338;
		public static final int circle_shape = 2131165339;
		public static final int close = 2131165340;
		public static final int error_page = 2131165367;
		public static final int finance = 2131165368;
		public static final int finance_overlay = 2131165369;
		public static final int gas = 2131165370;
		public static final int gas_overlay = 2131165371;
		public static final int ic_arrow_back = 2131165376;
		public static final int ic_launcher_background = 2131165381;
		public static final int ic_launcher_foreground = 2131165382;
		public static final int ic_policy = 2131165390;
		public static final int ic_search = 2131165391;
		public static final int ic_share = 2131165393;
		public static final int ic_share_toolbar = 2131165394;
		public static final int ic_star_rate = 2131165395;
		public static final int insurance = 2131165397;
		public static final int insurance_overlay = 2131165398;
		public static final int lawyer_overlay = 2131165399;
		public static final int lawyers = 2131165400;
		public static final int loading_image = 2131165401;
		public static final int loan = 2131165402;
		public static final int loan_overlay = 2131165403;
		public static final int logo = 2131165404;
		public static final int mortgage = 2131165426;
		public static final int mortgage_overlay = 2131165427;
		public static final int nav_bg = 2131165465;
		public static final int no_data_found = 2131165467;
		public static final int not_found = 2131165468;
		public static final int search_button_background = 2131165482;
		public static final int squire_shape_01 = 2131165483;
		public static final int stock_market = 2131165484;
		public static final int stock_market_overlay = 2131165485;
		public static final int waiting = 2131165489;

		private drawable() {
		}
	}

	public static final class id {
		public static final int activity_delay_animation = 2131230791;
		public static final int ad_progress_bar = 2131230793;
		public static final int ai_tech_tab = 2131230797;
		public static final int allResultView = 2131230801;
		public static final int animation1 = 2131230806;
		public static final int animation2 = 2131230807;
		public static final int app_drawer = 2131230810;
		public static final int btnNext = 2131230844;
		public static final int btnPrevious = 2131230845;
		public static final int btnView = 2131230846;
		public static final int btn_bumper_result = 2131230847;
		public static final int btn_bumper_target = 2131230848;
		public static final int btn_downloaded = 2131230849;
		public static final int btn_downloaded_view = 2131230850;
		public static final int btn_first_slot = 2131230851;
		public static final int btn_first_slot_target = 2131230852;
		public static final int btn_no = 2131230853;
		public static final int btn_old_target_number = 2131230854;
		public static final int btn_pick_date = 2131230855;
		public static final int btn_right_To_Left = 2131230856;
		public static final int btn_second_slot = 2131230857;
		public static final int btn_second_slot_target = 2131230858;
		public static final int btn_see_details = 2131230859;
		public static final int btn_third_slot = 2131230860;
		public static final int btn_third_slot_target = 2131230861;
		public static final int btn_yes = 2131230862;
		public static final int bumper_result_tab = 2131230863;
		public static final int cars_and_bikes_tab = 2131230873;
		public static final int child_data_Rv = 2131230884;
		public static final int connectionMessage = 2131230896;
		public static final int connectionTitle = 2131230897;
		public static final int date_picker_layout = 2131230915;
		public static final int electronics_tab = 2131230952;
		public static final int fashinon_tab = 2131230964;
		public static final int finance_tab = 2131230969;
		public static final int fingerEmojiTextView = 2131230970;
		public static final int fingerEmojiTextView2 = 2131230971;
		public static final int full_news_layout = 2131230984;
		public static final int gas_and_electricity_tab = 2131230986;
		public static final int image_preview = 2131231016;
		public static final int img_dialog = 2131231019;
		public static final int img_for_news = 2131231020;
		public static final int img_notice = 2131231021;
		public static final int img_result = 2131231022;
		public static final int img_result_item = 2131231023;
		public static final int img_result_view = 2131231024;
		public static final int indexing_layout = 2131231028;
		public static final int insurance_tab = 2131231030;
		public static final int lawyer_tab = 2131231038;
		public static final int layoutOverlay_result_bumper = 2131231040;
		public static final int layoutOverlay_result_old = 2131231041;
		public static final int layoutOverlay_result_old2 = 2131231042;
		public static final int layoutOverlay_result_target_number = 2131231043;
		public static final int layoutOverlay_result_yesterday = 2131231044;
		public static final int layoutOverlay_single_result = 2131231045;
		public static final int layout_loading = 2131231046;
		public static final int loadingLayout = 2131231058;
		public static final int loan_tab = 2131231059;
		public static final int lotteryNumberTextView = 2131231060;
		public static final int main_car_view = 2131231063;
		public static final int main_layout_view = 2131231064;
		public static final int main_layout_view_target = 2131231065;
		public static final int mobile_tab = 2131231098;
		public static final int mortgage_tab = 2131231107;
		public static final int my_template = 2131231133;
		public static final int nativeTemplateView = 2131231134;
		public static final int nativeTemplateView2 = 2131231135;
		public static final int nativeTemplateViewRv = 2131231136;
		public static final int nav_privacy = 2131231138;
		public static final int nav_profile_pic = 2131231139;
		public static final int nav_rateUs = 2131231140;
		public static final int nav_share = 2131231141;
		public static final int nav_username = 2131231142;
		public static final int navigation_view = 2131231150;
		public static final int noButton = 2131231154;
		public static final int no_ads = 2131231157;
		public static final int no_target_card_view = 2131231158;
		public static final int notice_card_layout = 2131231162;
		public static final int old_result_tab = 2131231167;
		public static final int parent_data_Rv_target = 2131231179;
		public static final int played_less_7days_tab = 2131231187;
		public static final int played_less_tab = 2131231188;
		public static final int played_more_7days_tab = 2131231189;
		public static final int played_more_tab = 2131231190;
		public static final int prizeAmountTextView = 2131231196;
		public static final int progress_bar_notice = 2131231197;
		public static final int progress_bar_result_view = 2131231198;
		public static final int progress_bar_web = 2131231199;
		public static final int progress_lottery_middle_number = 2131231202;
		public static final int progress_lottery_number = 2131231203;
		public static final int progress_lottery_number_list = 2131231204;
		public static final int progress_result_bumper = 2131231205;
		public static final int progress_result_old = 2131231206;
		public static final int progress_result_old2 = 2131231207;
		public static final int progress_result_target = 2131231208;
		public static final int progress_result_yesterday = 2131231209;
		public static final int real_estate_keywords_tab = 2131231213;
		public static final int real_estate_tab = 2131231214;
		public static final int recyclerView_lottery_middle_number = 2131231216;
		public static final int recyclerView_lottery_number = 2131231217;
		public static final int recyclerView_lottery_number_list = 2131231218;
		public static final int recycler_view_today_target = 2131231219;
		public static final int resultView = 2131231221;
		public static final int result_found_layout = 2131231222;
		public static final int result_found_layout_view = 2131231223;
		public static final int result_not_found_layout_view = 2131231224;
		public static final int result_root_layout = 2131231225;
		public static final int search_button = 2131231250;
		public static final int search_tab = 2131231257;
		public static final int server_error = 2131231277;
		public static final int share_btn = 2131231278;
		public static final int shopping_app_tab = 2131231281;
		public static final int shopping_guide_tab = 2131231282;
		public static final int show_all_result_old = 2131231287;
		public static final int stock_market_tab = 2131231317;
		public static final int story_progress_bar = 2131231319;
		public static final int target_number_layout = 2131231338;
		public static final int today_result_tab = 2131231359;
		public static final int today_target_number_tab = 2131231360;
		public static final int toolbar_back_button = 2131231362;
		public static final int toolbar_text = 2131231363;
		public static final int toolbar_view = 2131231364;
		public static final int tryAgainBtn = 2131231376;
		public static final int txt_date_number = 2131231377;
		public static final int txt_date_select = 2131231378;
		public static final int txt_details_layout = 2131231379;
		public static final int txt_dialog = 2131231380;
		public static final int txt_exit_text = 2131231381;
		public static final int txt_first = 2131231382;
		public static final int txt_full_details = 2131231383;
		public static final int txt_full_details_no_result = 2131231384;
		public static final int txt_full_number = 2131231385;
		public static final int txt_input_number = 2131231386;
		public static final int txt_lottery_type = 2131231387;
		public static final int txt_middle_details_first = 2131231388;
		public static final int txt_middle_details_second = 2131231389;
		public static final int txt_middle_name = 2131231390;
		public static final int txt_middle_number = 2131231391;
		public static final int txt_middle_part = 2131231392;
		public static final int txt_news_details_layout = 2131231393;
		public static final int txt_second = 2131231394;
		public static final int txt_slot = 2131231395;
		public static final int txt_slot_number = 2131231396;
		public static final int txt_third = 2131231397;
		public static final int txt_title = 2131231398;
		public static final int txt_title_news = 2131231399;
		public static final int viewFullResultTextView = 2131231406;
		public static final int webVIew = 2131231415;
		public static final int winDateTextView = 2131231418;
		public static final int winTimeTextView = 2131231419;
		public static final int winTypeTextView = 2131231420;
		public static final int yesButton = 2131231429;
		public static final int yesterday_all_result_bumper = 2131231430;
		public static final int yesterday_all_result_old = 2131231431;
		public static final int yesterday_all_result_rv = 2131231432;
		public static final int yesterday_result_tab = 2131231433;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_bumper_result = 2131427356;
		public static final int activity_full_middle_number = 2131427357;
		public static final int activity_lottery_middle = 2131427358;
		public static final int activity_lottery_number_list = 2131427359;
		public static final int activity_main = 2131427360;
		public static final int activity_main_drawer = 2131427361;
		public static final int activity_old_result = 2131427362;
		public static final int activity_old_target_number = 2131427363;
		public static final int activity_pick_number = 2131427364;
		public static final int activity_show_target = 2131427365;
		public static final int activity_single = 2131427366;
		public static final int activity_single_result = 2131427367;
		public static final int activity_single_result_view = 2131427368;
		public static final int activity_splash = 2131427369;
		public static final int activity_target_number = 2131427370;
		public static final int activity_today_result = 2131427371;
		public static final int activity_web_view = 2131427372;
		public static final int activity_yesterday_result = 2131427373;
		public static final int bumper_result_layout = 2131427378;
		public static final int custom_dialog = 2131427382;
		public static final int custom_dialog_layout = 2131427383;
		public static final int exit_dialog_layout = 2131427400;
		public static final int loading_animation_layout = 2131427404;
		public static final int lottery_number_recycler_view_model_layout = 2131427405;
		public static final int main_target_row = 2131427411;
		public static final int middle_number_item_layout = 2131427426;
		public static final int native_ad_layout = 2131427461;
		public static final int nav_header = 2131427462;
		public static final int no_result_layout = 2131427463;
		public static final int no_target_number = 2131427464;
		public static final int number_not_found_dialog = 2131427480;
		public static final int parent_target_row = 2131427481;
		public static final int result_layout = 2131427482;
		public static final int target_layout_row = 2131427488;
		public static final int toolbar = 2131427489;

		private layout() {
		}
	}

	public static final class menu {
		public static final int side_bar = 2131558400;

		private menu() {
		}
	}

	public static final class mipmap {
		public static final int ic_launcher = 2131623936;
		public static final int ic_launcher_foreground = 2131623937;
		public static final int ic_launcher_round = 2131623938;

		private mipmap() {
		}
	}

	public static final class raw {
		public static final int ad_loading = 2131755008;
		public static final int animation = 2131755009;
		public static final int animation_new = 2131755010;
		public static final int circle_animation = 2131755011;
		public static final int left_arrow = 2131755013;
		public static final int loading = 2131755014;
		public static final int no_internet = 2131755015;
		public static final int notice_loading = 2131755016;
		public static final int number_loading = 2131755017;
		public static final int result_loading = 2131755018;
		public static final int right_arrow = 2131755019;
		public static final int right_slide_arrow = 2131755020;
		public static final int waiting_clock = 2131755021;
		public static final int we_are_srry = 2131755022;
		public static final int wining_animation = 2131755023;

		private raw() {
		}
	}

	public static final class string {
		public static final int Last4numbers_of_lattery = 2131820544;
		public static final int ad_attribution = 2131820572;
		public static final int app_name = 2131820574;
		public static final int are_you_sure_you_want_to_exit_the_app = 2131820576;
		public static final int btn_download = 2131820583;
		public static final int bumper_result_ba = 2131820584;
		public static final int bumper_result_en = 2131820585;
		public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820591;
		public static final int d_bumper_result_ba = 2131820611;
		public static final int d_bumper_result_en = 2131820612;
		public static final int default_web_client_id = 2131820613;
		public static final int finger_emoji_left = 2131820623;
		public static final int finger_emoji_right = 2131820624;
		public static final int gas_electricity = 2131820625;
		public static final int gcm_defaultSenderId = 2131820626;
		public static final int google_api_key = 2131820627;
		public static final int google_app_id = 2131820628;
		public static final int google_crash_reporting_api_key = 2131820629;
		public static final int google_storage_bucket = 2131820630;
		public static final int learn_more = 2131820634;
		public static final int old_result_ba = 2131820749;
		public static final int old_result_en = 2131820750;
		public static final int pick_a_ticket = 2131820756;
		public static final int privacy_policy = 2131820757;
		public static final int privacy_url = 2131820758;
		public static final int project_id = 2131820759;
		public static final int rate_us = 2131820760;
		public static final int share = 2131820772;
		public static final int target_b = 2131820776;
		public static final int target_ban = 2131820777;
		public static final int target_english = 2131820778;
		public static final int the_ticket_you_will_buy = 2131820779;
		public static final int today_result_ba = 2131820780;
		public static final int today_result_en = 2131820781;
		public static final int todo = 2131820782;
		public static final int yesterday_result_ba = 2131820784;
		public static final int yesterday_result_en = 2131820785;

		private string() {
		}
	}

	public static final class style {
		public static final int AlertDialogCustom = 2131886082;
		public static final int AlertDialogCustom2 = 2131886083;
		public static final int Base_Theme_LotteryResult = 2131886169;
		public static final int BottomDialog = 2131886378;
		public static final int BottomDialogAnimation = 2131886379;
		public static final int CustomShapeAppearance = 2131886383;
		public static final int SplashTheme = 2131886518;
		public static final int Theme_LotteryResult = 2131886673;
		public static final int Theme_LotteryResult_AdAttribution = 2131886674;

		private style() {
		}
	}

	public static final class xml {
		public static final int backup_rules = 2132017152;
		public static final int data_extraction_rules = 2132017153;

		private xml() {
		}
	}
}
