/*
 * Holds integer IDs for three boolean resources as constants of an uninstantiable class; all three
 * share the 0x7F05 prefix.
 */
package com.dorvavo.pgsdk_module;

public final   class R$bool { 
private R$bool () {}

public static final int abc_action_bar_embed_tabs = 2131034112; 

public static final int abc_config_actionMenuItemAllCaps = 2131034113; 

public static final int mtrl_btn_textappearance_all_caps = 2131034131; 
}
