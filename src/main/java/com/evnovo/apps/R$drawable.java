/*
 * Declares constant int identifiers for drawable resources. Because each field is a static final
 * int set to a literal, it is a compile-time constant, so the number is copied into every class
 * that reads it rather than looked up at run time.
 */
package com.evnovo.apps;

public final class R$drawable {
	public static final int button_blue_download = 2130837587;
	public static final int button_blue_download_pressed = 2130837588;
	public static final int button_blue_go_to_market = 2130837589;
	public static final int button_blue_go_to_market_pressed = 2130837590;
	public static final int button_blue_install_instructions = 2130837591;
	public static final int button_blue_install_instructions_pressed = 2130837592;
	public static final int menu_item_blue = 2130837650;
	public static final int selector_btn_download = 2130837665;
	public static final int selector_btn_go_to_market = 2130837666;
	public static final int selector_btn_install_instructions = 2130837667;
	public static final int shape_menu = 2130837670;
}
