/*
 * Declares constant int identifiers for views, which code passes to lookups such as findViewById
 * to reach a widget in an inflated layout. These are compile-time constants, so the values are
 * inlined into the classes that read them, and a changed value needs those classes recompiled.
 */
package com.evnovo.apps;

public final class R$id {
	public static final int btn_close = 2131296404;
	public static final int btn_download = 2131296382;
	public static final int btn_go_to_market = 2131296380;
	public static final int btn_insltall_instructions = 2131296381;
	public static final int iv_logo = 2131296379;
	public static final int ll_apps = 2131296375;
	public static final int ll_descr = 2131296389;
	public static final int ll_left = 2131296378;
	public static final int ll_main = 2131296377;
	public static final int ll_right = 2131296383;
	public static final int lbl_description = 2131296388;
	public static final int lbl_required_os = 2131296386;
	public static final int lbl_version = 2131296384;
	public static final int tv_description = 2131296390;
	public static final int tv_required_os = 2131296387;
	public static final int tv_title = 2131296376;
	public static final int tv_version = 2131296385;
}
