package com.belnerio.holyquranlite;

public final class R {

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131951627;
        public static final int AppTheme_AppBarOverlay = 2131951628;
        public static final int AppTheme_NoActionBar = 2131951629;
        public static final int AppTheme_PopupOverlay = 2131951630;
        public static final int AppThemeAmber = 2131951631;
        public static final int AppThemeAmberNoActionBar = 2131951632;
        public static final int AppThemeBlack = 2131951633;
        public static final int AppThemeBlackDialog = 2131951634;
        public static final int AppThemeBlackNoActionBar = 2131951635;
        public static final int AppThemeBlue = 2131951636;
        public static final int AppThemeBlueGrey = 2131951637;
        public static final int AppThemeBlueGreyDialog = 2131951638;
        public static final int AppThemeBlueGreyNoActionBar = 2131951639;
        public static final int AppThemeBlueNoActionBar = 2131951640;
        public static final int AppThemeBrown = 2131951641;
        public static final int AppThemeBrownNoActionBar = 2131951642;
        public static final int AppThemeCyan = 2131951643;
        public static final int AppThemeCyanDialog = 2131951644;
        public static final int AppThemeCyanNoActionBar = 2131951645;
        public static final int AppThemeDeepOrange = 2131951646;
        public static final int AppThemeDeepOrangeNoActionBar = 2131951647;
        public static final int AppThemeDeepPurple = 2131951648;
        public static final int AppThemeDeepPurpleNoActionBar = 2131951649;
        public static final int AppThemeGolden = 2131951650;
        public static final int AppThemeGoldenNoActionBar = 2131951651;
        public static final int AppThemeGreen = 2131951652;
        public static final int AppThemeGreenNoActionBar = 2131951653;
        public static final int AppThemeGrey = 2131951654;
        public static final int AppThemeGreyDialog = 2131951655;
        public static final int AppThemeGreyNoActionBar = 2131951656;
        public static final int AppThemeIndigo = 2131951657;
        public static final int AppThemeIndigoNoActionBar = 2131951658;
        public static final int AppThemeLightBlue = 2131951659;
        public static final int AppThemeLightBlueNoActionBar = 2131951660;
        public static final int AppThemeLightGreen = 2131951661;
        public static final int AppThemeLightGreen_AppBarOverlay = 2131951662;
        public static final int AppThemeLightGreen_NoActionBar = 2131951663;
        public static final int AppThemeLightGreen_PopupOverlay = 2131951664;
        public static final int AppThemeLightGreenDialog = 2131951665;
        public static final int AppThemeLightGreenNoActionBar = 2131951666;
        public static final int AppThemeLime = 2131951667;
        public static final int AppThemeLimeNoActionBar = 2131951668;
        public static final int AppThemeOrange = 2131951669;
        public static final int AppThemeOrangeNoActionBar = 2131951670;
        public static final int AppThemePink = 2131951671;
        public static final int AppThemePinkNoActionBar = 2131951672;
        public static final int AppThemePurple = 2131951673;
        public static final int AppThemePurpleDialog = 2131951674;
        public static final int AppThemePurpleNoActionBar = 2131951675;
        public static final int AppThemeRed = 2131951676;
        public static final int AppThemeRedNoActionBar = 2131951677;
        public static final int AppThemeTeal = 2131951678;
        public static final int AppThemeTealNoActionBar = 2131951679;
        public static final int AppThemeYellow = 2131951680;
        public static final int AppThemeYellowNoActionBar = 2131951681;
        public static final int AppthemeAmberDialog = 2131951682;
        public static final int AppthemeBlueDialog = 2131951683;
        public static final int AppthemeBrownDialog = 2131951684;
        public static final int AppthemeDeepOrangeDialog = 2131951685;
        public static final int AppthemeDeepPurpleDialog = 2131951686;
        public static final int AppthemeGoldenDialog = 2131951687;
        public static final int AppthemeGreenDialog = 2131951688;
        public static final int AppthemeIndigoDialog = 2131951689;
        public static final int AppthemeLightBlueDialog = 2131951690;
        public static final int AppthemeLimeDialog = 2131951691;
        public static final int AppthemeOrangeDialog = 2131951692;
        public static final int AppthemePinkDialog = 2131951693;
        public static final int AppthemeRedDialog = 2131951694;
        public static final int AppthemeTealDialog = 2131951695;
        public static final int AppthemeYellowDialog = 2131951696;
        public static final int SplashTheme = 2131952160;
        public static final int myDefaultButton = 2131952888;
        public static final int myTextViewLarge = 2131952889;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 2132082692;
        public static final int provider_paths = 2132082693;
    }
}
