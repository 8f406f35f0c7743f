package com.core.common.widget;

public final class R {
    public static final class style {
        public static final int AppTheme = 2131296314;
    }
    public static final class string {
        public static final int app_name = 2131100034;
        public static final int footer_hint_load_normal = 2131100160;
        public static final int footer_hint_load_ready = 2131100161;
        public static final int header_hint_refresh_loading = 2131100172;
        public static final int header_hint_refresh_normal = 2131100173;
        public static final int header_hint_refresh_ready = 2131100174;
        public static final int header_hint_refresh_time = 2131100175;
    }
    public static final class mipmap {
        public static final int arrow_down = 2130903048;
        public static final int arrow_up = 2130903049;
        public static final int ic_launcher = 2130903242;
        public static final int loading_0 = 2130903447;
        public static final int loading_1 = 2130903448;
        public static final int loading_10 = 2130903449;
        public static final int loading_11 = 2130903450;
        public static final int loading_12 = 2130903451;
        public static final int loading_13 = 2130903452;
        public static final int loading_14 = 2130903453;
        public static final int loading_15 = 2130903454;
        public static final int loading_16 = 2130903455;
        public static final int loading_17 = 2130903456;
        public static final int loading_18 = 2130903457;
        public static final int loading_19 = 2130903458;
        public static final int loading_2 = 2130903459;
        public static final int loading_20 = 2130903460;
        public static final int loading_21 = 2130903461;
        public static final int loading_22 = 2130903462;
        public static final int loading_23 = 2130903463;
        public static final int loading_24 = 2130903464;
        public static final int loading_25 = 2130903465;
        public static final int loading_26 = 2130903466;
        public static final int loading_27 = 2130903467;
        public static final int loading_28 = 2130903468;
        public static final int loading_29 = 2130903469;
        public static final int loading_3 = 2130903470;
        public static final int loading_30 = 2130903471;
        public static final int loading_31 = 2130903472;
        public static final int loading_32 = 2130903473;
        public static final int loading_33 = 2130903474;
        public static final int loading_34 = 2130903475;
        public static final int loading_35 = 2130903476;
        public static final int loading_36 = 2130903477;
        public static final int loading_37 = 2130903478;
        public static final int loading_38 = 2130903479;
        public static final int loading_39 = 2130903480;
        public static final int loading_4 = 2130903481;
        public static final int loading_40 = 2130903482;
        public static final int loading_5 = 2130903483;
        public static final int loading_6 = 2130903484;
        public static final int loading_7 = 2130903485;
        public static final int loading_8 = 2130903486;
        public static final int loading_9 = 2130903487;
    }
    public static final class layout {
        public static final int vw_footer = 2130969127;
        public static final int vw_header = 2130969128;
        public static final int vw_m_header = 2130969129;
        public static final int vw_v2_header = 2130969130;
        public static final int vw_v3_header = 2130969132;
        public static final int vw_v4_header = 2130969133;
        public static final int vw_xscrollview_layout = 2130969131;
    }
    public static final class id {
        public static final int content_layout = 2131428982;
        public static final int footer_arrow = 2131428970;
        public static final int footer_hint_text = 2131428969;
        public static final int footer_layout = 2131428983;
        public static final int footer_progressbar = 2131428968;
        public static final int header_arrow = 2131428976;
        public static final int header_content = 2131428971;
        public static final int header_hill = 2131428977;
        public static final int header_hint_text = 2131428973;
        public static final int header_hint_time = 2131428974;
        public static final int header_layout = 2131428981;
        public static final int header_plane = 2131428979;
        public static final int header_plane_hill = 2131428978;
        public static final int header_progressbar = 2131428975;
        public static final int header_text_layout = 2131428972;
        public static final int image_circle = 2131428984;
        public static final int image_head = 2131428980;
    }
    public static final class drawable {
        public static final int refresh_anim = 2130837860;
        public static final int refresh_anim_2 = 2130837861;
        public static final int refresh_gif1 = 2130837862;
        public static final int refresh_gif2 = 2130837863;
        public static final int refresh_gif3 = 2130837864;
        public static final int refresh_gif4 = 2130837865;
        public static final int refresh_gif5 = 2130837866;
        public static final int refresh_gif6 = 2130837867;
        public static final int refresh_gif7 = 2130837868;
        public static final int refresh_gif8 = 2130837869;
        public static final int refresh_gif9 = 2130837870;
        public static final int refresh_hill = 2130837871;
        public static final int refresh_plane = 2130837872;
    }
    public static final class dimen {
        public static final int footer_height = 2131230840;
        public static final int footer_padding = 2131230841;
        public static final int head_height = 2131232125;
        public static final int head_total_height = 2131232126;
        public static final int header_height = 2131232127;
        public static final int hill_right_padding = 2131232133;
        public static final int image_head_height = 2131232142;
        public static final int padding_2 = 2131232160;
        public static final int padding_5 = 2131232161;
    }
    public static final class color {
        public static final int background = 2131492873;
        public static final int title_color = 2131493044;
        public static final int transparent = 2131493047;
    }
}
