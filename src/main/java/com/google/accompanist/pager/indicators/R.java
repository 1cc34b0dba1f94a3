package com.google.accompanist.pager.indicators;

/**
 * Class for accessing Android resources which are common between the build and run
 * time environments.
 */
public final class R {
    private R() {}

    /**
     * Color resources.
     */
    public static final class color {
        public static int vector_tint_color=2131100451;

        public static int vector_tint_theme_color=2131100452;

        private color() {}
    }

    /**
     * ID resources.
     */
    public static final class id {
        public static int androidx_compose_ui_view_composition_context=2131361872;

        public static int accessibility_custom_action_0=2131361809;

        public static int accessibility_custom_action_1=2131361810;

        public static int accessibility_custom_action_10=2131361811;

        public static int accessibility_custom_action_11=2131361812;

        public static int accessibility_custom_action_12=2131361813;

        public static int accessibility_custom_action_13=2131361814;

        public static int accessibility_custom_action_14=2131361815;

        public static int accessibility_custom_action_15=2131361816;

        public static int accessibility_custom_action_16=2131361817;

        public static int accessibility_custom_action_17=2131361818;

        public static int accessibility_custom_action_18=2131361819;

        public static int accessibility_custom_action_19=2131361820;

        public static int accessibility_custom_action_2=2131361821;

        public static int accessibility_custom_action_20=2131361822;

        public static int accessibility_custom_action_21=2131361823;

        public static int accessibility_custom_action_22=2131361824;

        public static int accessibility_custom_action_23=2131361825;

        public static int accessibility_custom_action_24=2131361826;

        public static int accessibility_custom_action_25=2131361827;

        public static int accessibility_custom_action_26=2131361828;

        public static int accessibility_custom_action_27=2131361829;

        public static int accessibility_custom_action_28=2131361830;

        public static int accessibility_custom_action_29=2131361831;

        public static int accessibility_custom_action_3=2131361832;

        public static int accessibility_custom_action_30=2131361833;

        public static int accessibility_custom_action_31=2131361834;

        public static int accessibility_custom_action_4=2131361835;

        public static int accessibility_custom_action_5=2131361836;

        public static int accessibility_custom_action_6=2131361837;

        public static int accessibility_custom_action_7=2131361838;

        public static int accessibility_custom_action_8=2131361839;

        public static int accessibility_custom_action_9=2131361840;

        public static int compose_view_saveable_id_tag=2131361928;

        public static int consume_window_insets_tag=2131361932;

        public static int hide_in_inspector_tag=2131362077;

        public static int inspection_slot_table_set=2131362095;

        public static int wrapped_composition_tag=2131362389;

        private id() {}
    }

    /**
     * String resources.
     */
    public static final class string {
        public static int close_drawer=2131886181;

        public static int close_sheet=2131886182;

        public static int default_error_message=2131886217;

        public static int default_popup_window_title=2131886218;

        public static int dropdown_menu=2131886225;

        public static int in_progress=2131886338;

        public static int indeterminate=2131886339;

        public static int navigation_menu=2131886558;

        public static int not_selected=2131886574;

        public static int range_end=2131886598;

        public static int range_start=2131886599;

        public static int selected=2131886622;

        public static int tab=2131886655;

        public static int template_percent=2131886659;

        private string() {}
    }

    /**
     * Styles resources.
     */
    public static final class style {
        public static int DialogWindowTheme=2131951906;

        public static int FloatingDialogTheme=2131951941;

        public static int FloatingDialogWindowTheme=2131951942;

        private style() {}
    }
}
