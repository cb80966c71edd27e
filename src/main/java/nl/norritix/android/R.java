package nl.norritix.android;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f040000;
        public static final int fade_in_fast = 0x7f040001;
        public static final int fade_out = 0x7f040002;
        public static final int fade_out_fast = 0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int achtergrond_kort_klein2 = 0x7f020000;
        public static final int klaver_grijs = 0x7f020001;
        public static final int klaver_grijs2 = 0x7f020002;
        public static final int klaver_groen2 = 0x7f020003;
        public static final int ring_geel = 0x7f020004;
        public static final int ring_groen = 0x7f020005;
        public static final int ring_rood = 0x7f020006;
        public static final int scanner_icon2_72x72 = 0x7f020007;
        public static final int symbool1 = 0x7f020008;
        public static final int symbool2 = 0x7f020009;
        public static final int symbool3 = 0x7f02000a;
        public static final int symbool4 = 0x7f02000b;
        public static final int symbool5 = 0x7f02000c;
        public static final int symbool6 = 0x7f02000d;
    }
    public static final class id {
        public static final int admob = 0x7f07004c;
        public static final int btnFinger = 0x7f070002;
        public static final int frMainContainer = 0x7f070000;
        public static final int iHappiness1 = 0x7f07003e;
        public static final int iHappiness10 = 0x7f070047;
        public static final int iHappiness2 = 0x7f07003f;
        public static final int iHappiness3 = 0x7f070040;
        public static final int iHappiness4 = 0x7f070041;
        public static final int iHappiness5 = 0x7f070042;
        public static final int iHappiness6 = 0x7f070043;
        public static final int iHappiness7 = 0x7f070044;
        public static final int iHappiness8 = 0x7f070045;
        public static final int iHappiness9 = 0x7f070046;
        public static final int iLove1 = 0x7f07000e;
        public static final int iLove10 = 0x7f070017;
        public static final int iLove2 = 0x7f07000f;
        public static final int iLove3 = 0x7f070010;
        public static final int iLove4 = 0x7f070011;
        public static final int iLove5 = 0x7f070012;
        public static final int iLove6 = 0x7f070013;
        public static final int iLove7 = 0x7f070014;
        public static final int iLove8 = 0x7f070015;
        public static final int iLove9 = 0x7f070016;
        public static final int iMoney1 = 0x7f070026;
        public static final int iMoney10 = 0x7f07002f;
        public static final int iMoney2 = 0x7f070027;
        public static final int iMoney3 = 0x7f070028;
        public static final int iMoney4 = 0x7f070029;
        public static final int iMoney5 = 0x7f07002a;
        public static final int iMoney6 = 0x7f07002b;
        public static final int iMoney7 = 0x7f07002c;
        public static final int iMoney8 = 0x7f07002d;
        public static final int iMoney9 = 0x7f07002e;
        public static final int iSex1 = 0x7f07001a;
        public static final int iSex10 = 0x7f070023;
        public static final int iSex2 = 0x7f07001b;
        public static final int iSex3 = 0x7f07001c;
        public static final int iSex4 = 0x7f07001d;
        public static final int iSex5 = 0x7f07001e;
        public static final int iSex6 = 0x7f07001f;
        public static final int iSex7 = 0x7f070020;
        public static final int iSex8 = 0x7f070021;
        public static final int iSex9 = 0x7f070022;
        public static final int iSymbol1 = 0x7f070004;
        public static final int iSymbol2 = 0x7f070005;
        public static final int iSymbol3 = 0x7f070006;
        public static final int iSymbol4 = 0x7f070007;
        public static final int iSymbol5 = 0x7f070008;
        public static final int iWork1 = 0x7f070032;
        public static final int iWork10 = 0x7f07003b;
        public static final int iWork2 = 0x7f070033;
        public static final int iWork3 = 0x7f070034;
        public static final int iWork4 = 0x7f070035;
        public static final int iWork5 = 0x7f070036;
        public static final int iWork6 = 0x7f070037;
        public static final int iWork7 = 0x7f070038;
        public static final int iWork8 = 0x7f070039;
        public static final int iWork9 = 0x7f07003a;
        public static final int llHappiness = 0x7f07003c;
        public static final int llLove = 0x7f07000c;
        public static final int llLuckyNumber = 0x7f070048;
        public static final int llMoney = 0x7f070024;
        public static final int llProspect = 0x7f07000a;
        public static final int llScanner = 0x7f070001;
        public static final int llSex = 0x7f070018;
        public static final int llSymbols = 0x7f070003;
        public static final int llWork = 0x7f070030;
        public static final int tHappiness = 0x7f07003d;
        public static final int tLove = 0x7f07000d;
        public static final int tLuckyNumber = 0x7f07004a;
        public static final int tLuckyNumberText = 0x7f070049;
        public static final int tMoney = 0x7f070025;
        public static final int tProspect = 0x7f07000b;
        public static final int tSex = 0x7f070019;
        public static final int tTop = 0x7f070009;
        public static final int tWork = 0x7f070031;
        public static final int testje = 0x7f07004b;
    }
    public static final class layout {
        public static final int main2 = 0x7f030000;
    }
    public static final class raw {
        public static final int intro2 = 0x7f050000;
        public static final int piep = 0x7f050001;
        public static final int piep_apart = 0x7f050002;
        public static final int piep_lang = 0x7f050003;
    }
    public static final class string {
        public static final int app_name = 0x7f060001;
        public static final int googleAdMobsPublisherId = 0x7f060002;
        public static final int hello = 0x7f060000;
        public static final int helpText = 0x7f060004;
        public static final int myDeviceId = 0x7f060003;
    }
}
