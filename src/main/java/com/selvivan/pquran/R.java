package com.selvivan.pquran;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f040000;
        public static final int footer=0x7f040003;
        public static final int lvback=0x7f040004;
        public static final int newgreen=0x7f040007;
        public static final int newred=0x7f040006;
        public static final int start=0x7f040002;
        public static final int tran=0x7f040005;
        public static final int white=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bookmark=0x7f020001;
        public static final int download=0x7f020002;
        public static final int downloaded=0x7f020003;
        public static final int dua1=0x7f020004;
        public static final int dua2=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int info=0x7f020007;
        public static final int linesep=0x7f020008;
        public static final int mbg=0x7f020009;
        public static final int mbg1=0x7f02000a;
        public static final int mbg2=0x7f02000b;
        public static final int mir=0x7f02000c;
        public static final int mir1=0x7f02000d;
        public static final int more=0x7f02000e;
        public static final int next=0x7f02000f;
        public static final int pause=0x7f020010;
        public static final int pback=0x7f020011;
        public static final int play=0x7f020012;
        public static final int search=0x7f020013;
        public static final int sep=0x7f020014;
    }
    public static final class id {
        public static final int Para1=0x7f090036;
        public static final int Para10=0x7f09005a;
        public static final int Para11=0x7f09005e;
        public static final int Para12=0x7f090062;
        public static final int Para13=0x7f090066;
        public static final int Para14=0x7f09006a;
        public static final int Para15=0x7f09006e;
        public static final int Para2=0x7f09003a;
        public static final int Para3=0x7f09003e;
        public static final int Para4=0x7f090042;
        public static final int Para5=0x7f090046;
        public static final int Para6=0x7f09004a;
        public static final int Para7=0x7f09004e;
        public static final int Para8=0x7f090052;
        public static final int Para9=0x7f090056;
        public static final int Sujda1=0x7f090039;
        public static final int Sujda10=0x7f09005d;
        public static final int Sujda11=0x7f090061;
        public static final int Sujda12=0x7f090065;
        public static final int Sujda13=0x7f090069;
        public static final int Sujda14=0x7f09006d;
        public static final int Sujda15=0x7f090071;
        public static final int Sujda2=0x7f09003d;
        public static final int Sujda3=0x7f090041;
        public static final int Sujda4=0x7f090045;
        public static final int Sujda5=0x7f090049;
        public static final int Sujda6=0x7f09004d;
        public static final int Sujda7=0x7f090051;
        public static final int Sujda8=0x7f090055;
        public static final int Sujda9=0x7f090059;
        public static final int Sura1=0x7f090037;
        public static final int Sura10=0x7f09005b;
        public static final int Sura11=0x7f09005f;
        public static final int Sura12=0x7f090063;
        public static final int Sura13=0x7f090067;
        public static final int Sura14=0x7f09006b;
        public static final int Sura15=0x7f09006f;
        public static final int Sura2=0x7f09003b;
        public static final int Sura3=0x7f09003f;
        public static final int Sura4=0x7f090043;
        public static final int Sura5=0x7f090047;
        public static final int Sura6=0x7f09004b;
        public static final int Sura7=0x7f09004f;
        public static final int Sura8=0x7f090053;
        public static final int Sura9=0x7f090057;
        public static final int SuratID=0x7f090072;
        public static final int action_settings=0x7f09007a;
        public static final int arabic=0x7f09002b;
        public static final int aya1=0x7f090038;
        public static final int aya10=0x7f09005c;
        public static final int aya11=0x7f090060;
        public static final int aya12=0x7f090064;
        public static final int aya13=0x7f090068;
        public static final int aya14=0x7f09006c;
        public static final int aya15=0x7f090070;
        public static final int aya2=0x7f09003c;
        public static final int aya3=0x7f090040;
        public static final int aya4=0x7f090044;
        public static final int aya5=0x7f090048;
        public static final int aya6=0x7f09004c;
        public static final int aya7=0x7f090050;
        public static final int aya8=0x7f090054;
        public static final int aya9=0x7f090058;
        public static final int ayasearchbtn=0x7f09001c;
        public static final int ayasearchtxt=0x7f09001b;
        public static final int back=0x7f090012;
        public static final int bookmark=0x7f09001a;
        public static final int btnProgressBar=0x7f090022;
        public static final int child=0x7f090011;
        public static final int dListView=0x7f090010;
        public static final int darilay=0x7f09002d;
        public static final int devconvalue=0x7f090007;
        public static final int devvalue=0x7f090005;
        public static final int dua1=0x7f090033;
        public static final int dua2=0x7f090034;
        public static final int hide=0x7f090013;
        public static final int icon=0x7f090008;
        public static final int info=0x7f090025;
        public static final int juzzbtn=0x7f09002f;
        public static final int llmark=0x7f090024;
        public static final int lv=0x7f090028;
        public static final int mainListView=0x7f090027;
        public static final int maininfo=0x7f09000c;
        public static final int marked=0x7f090026;
        public static final int more=0x7f090018;
        public static final int morelay=0x7f090019;
        public static final int next=0x7f090016;
        public static final int numberofayat=0x7f090075;
        public static final int numberofruku=0x7f090076;
        public static final int pager=0x7f090029;
        public static final int pager_title_strip=0x7f09002a;
        public static final int paraid=0x7f090077;
        public static final int paraname=0x7f090078;
        public static final int pashto=0x7f09002c;
        public static final int pashtolay=0x7f090035;
        public static final int pause=0x7f090015;
        public static final int play=0x7f090014;
        public static final int radiogroup=0x7f09002e;
        public static final int relative01=0x7f09000d;
        public static final int roothome=0x7f090023;
        public static final int rowTextView=0x7f090079;
        public static final int sdetails=0x7f09000b;
        public static final int search=0x7f09000a;
        public static final int searchfield=0x7f090009;
        public static final int sep=0x7f090017;
        public static final int suratbtn=0x7f090030;
        public static final int suratname=0x7f090073;
        public static final int surattype=0x7f090074;
        public static final int titledf=0x7f090003;
        public static final int titlev=0x7f090001;
        public static final int trans=0x7f090032;
        public static final int txtSPID=0x7f09000e;
        public static final int txtSPType=0x7f09000f;
        public static final int txtabout=0x7f09001e;
        public static final int txtcon=0x7f090006;
        public static final int txtdesc=0x7f090002;
        public static final int txtdev=0x7f090004;
        public static final int txtlable=0x7f090020;
        public static final int txtlableayat=0x7f090021;
        public static final int txtlablesurat=0x7f09001f;
        public static final int txtlb=0x7f090000;
        public static final int txtlbe=0x7f090031;
        public static final int txtline=0x7f09001d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int actionbarview=0x7f030001;
        public static final int actionbarviewdetails=0x7f030002;
        public static final int actionbarviewhome=0x7f030003;
        public static final int activity_details_main=0x7f030004;
        public static final int activity_download=0x7f030005;
        public static final int activity_home_main=0x7f030006;
        public static final int activity_listof_surat=0x7f030007;
        public static final int activity_pmain=0x7f030008;
        public static final int details_listview_layout=0x7f030009;
        public static final int layoutd=0x7f03000a;
        public static final int layoutdownload=0x7f03000b;
        public static final int layoutdua=0x7f03000c;
        public static final int layoutp=0x7f03000d;
        public static final int layoutsujda=0x7f03000e;
        public static final int listview_layout=0x7f03000f;
        public static final int para_listview_layout=0x7f030010;
        public static final int simplerow=0x7f030011;
    }
    public static final class menu {
        public static final int details_main=0x7f080000;
        public static final int download=0x7f080001;
        public static final int home_main=0x7f080002;
        public static final int listof_surat=0x7f080003;
        public static final int main=0x7f080004;
        public static final int pmain=0x7f080005;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int hello_world=0x7f060002;
        public static final int listofsurat=0x7f060003;
        public static final int title_activity_details=0x7f060004;
        public static final int title_activity_details_main=0x7f060007;
        public static final int dummy_button=0x7f060005;
        public static final int dummy_content=0x7f060006;
        public static final int info=0x7f060008;
        public static final int juzztxtd=0x7f06000b;
        public static final int juzztxtp=0x7f060009;
        public static final int surattxtp=0x7f06000a;
        public static final int surattxtd=0x7f06000c;
        public static final int start=0x7f06000e;
        public static final int title_activity_home_main=0x7f06000d;
        public static final int title_activity_listof_surat=0x7f06001b;
        public static final int juzzlist=0x7f060010;
        public static final int suratlist=0x7f06000f;
        public static final int pashto=0x7f060011;
        public static final int dari=0x7f060012;
        public static final int title_activity_pmain=0x7f060013;
        public static final int title_section1=0x7f060014;
        public static final int title_section2=0x7f060015;
        public static final int title_section3=0x7f060016;
        public static final int title_section4=0x7f060017;
        public static final int title_section5=0x7f060018;
        public static final int title_section6=0x7f060019;
        public static final int title_activity_download=0x7f06001a;
        public static final int dlb=0x7f06001c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ButtonBar=0x7f070003;
        public static final int ButtonBarButton=0x7f070004;
        public static final int FullscreenTheme=0x7f070002;
        public static final int maintheme=0x7f070005;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    };
}
