package com.weldara.countrypicker;

public final class R {
    private R() {
    }

    public static final class drawable{
        private drawable() {
        }
        public static int ac = 2131230840;

        public static int ad = 2131230841;

        public static int ae = 2131230842;

        public static int af = 2131230843;

        public static int ag = 2131230844;

        public static int ai = 2131230845;

        public static int al = 2131230846;

        public static int am = 2131230847;

        public static int ao = 2131230848;

        public static int aq = 2131230849;

        public static int ar = 2131230850;

        public static int as = 2131230851;

        public static int at = 2131230852;

        public static int au = 2131230853;

        public static int aw = 2131230856;

        public static int ax = 2131230857;

        public static int az = 2131230858;

        public static int ba = 2131230859;

        public static int bb = 2131230860;

        public static int bd = 2131230861;

        public static int be = 2131230862;

        public static int bf = 2131230863;

        public static int bg = 2131230864;

        public static int bh = 2131230865;

        public static int bi = 2131230866;

        public static int bj = 2131230867;

        public static int bl = 2131230868;

        public static int bm = 2131230869;

        public static int bn = 2131230870;

        public static int bo = 2131230871;

        public static int bq = 2131230872;

        public static int br = 2131230873;

        public static int bs = 2131230874;

        public static int bt = 2131230875;

        public static int bv = 2131230884;

        public static int bw = 2131230885;

        public static int by = 2131230886;

        public static int bz = 2131230887;

        public static int ca = 2131230888;

        public static int cc = 2131230889;

        public static int cd = 2131230890;

        public static int cf = 2131230891;

        public static int cg = 2131230892;

        public static int ch = 2131230893;

        public static int ci = 2131230894;

        public static int ck = 2131230895;

        public static int cl = 2131230896;

        public static int cm = 2131230897;

        public static int cn = 2131230898;

        public static int co = 2131230899;

        public static int cp = 2131230919;

        public static int cr = 2131230920;

        public static int cu = 2131230921;

        public static int cv = 2131230922;

        public static int cw = 2131230923;

        public static int cx = 2131230924;

        public static int cy = 2131230925;

        public static int cz = 2131230926;

        public static int de = 2131230927;

        public static int dg = 2131230933;

        public static int dj = 2131230934;

        public static int dk = 2131230935;

        public static int dm = 2131230936;

        public static int dz = 2131230937;

        public static int ea = 2131230938;

        public static int ec = 2131230939;

        public static int ee = 2131230940;

        public static int eg = 2131230941;

        public static int eh = 2131230942;

        public static int er = 2131230943;

        public static int es = 2131230944;

        public static int esct = 2131230945;

        public static int esga = 2131230946;

        public static int et = 2131230947;

        public static int eu = 2131230948;

        public static int fi = 2131231028;

        public static int fj = 2131231029;

        public static int fk = 2131231030;

        public static int fm = 2131231031;

        public static int fo = 2131231032;

        public static int fr = 2131231033;

        public static int ga = 2131231034;

        public static int gb = 2131231035;

        public static int gbeng = 2131231036;

        public static int gbnir = 2131231037;

        public static int gbsct = 2131231038;

        public static int gbwls = 2131231039;

        public static int gd = 2131231040;

        public static int ge = 2131231041;

        public static int gf = 2131231042;

        public static int gg = 2131231043;

        public static int gh = 2131231044;

        public static int gi = 2131231045;

        public static int gl = 2131231046;

        public static int gm = 2131231047;

        public static int gn = 2131231048;

        public static int gp = 2131231051;

        public static int gq = 2131231052;

        public static int gr = 2131231053;

        public static int gs = 2131231054;

        public static int gt = 2131231055;

        public static int gu = 2131231056;

        public static int gw = 2131231057;

        public static int gy = 2131231058;

        public static int hk = 2131231059;

        public static int hm = 2131231060;

        public static int hn = 2131231061;

        public static int hr = 2131231063;

        public static int ht = 2131231064;

        public static int hu = 2131231065;

        public static int ic = 2131231066;

        public static int ic_do = 2131231076;

        public static int id = 2131231105;

        public static int ie = 2131231106;

        public static int il = 2131231107;

        public static int im = 2131231108;

        public static int in = 2131231109;

        public static int io = 2131231111;

        public static int iq = 2131231112;

        public static int ir = 2131231113;

        public static int is = 2131231114;

        public static int it = 2131231115;

        public static int je = 2131231116;

        public static int jm = 2131231117;

        public static int jo = 2131231118;

        public static int jp = 2131231119;

        public static int ke = 2131231120;

        public static int kg = 2131231121;

        public static int kh = 2131231122;

        public static int ki = 2131231123;

        public static int km = 2131231124;

        public static int kn = 2131231125;

        public static int kp = 2131231126;

        public static int kr = 2131231127;

        public static int kw = 2131231128;

        public static int ky = 2131231129;

        public static int kz = 2131231130;

        public static int la = 2131231131;

        public static int lb = 2131231132;

        public static int lc = 2131231133;

        public static int li = 2131231134;

        public static int lk = 2131231135;



        public static int lr = 2131231138;

        public static int ls = 2131231139;

        public static int lt = 2131231140;

        public static int lu = 2131231141;

        public static int lv = 2131231142;

        public static int ly = 2131231143;

        public static int ma = 2131231155;



        public static int mc = 2131231166;

        public static int md = 2131231167;

        public static int me = 2131231168;

        public static int mf = 2131231169;

        public static int mg = 2131231170;

        public static int mh = 2131231171;

        public static int mk = 2131231172;

        public static int ml = 2131231173;

        public static int mm = 2131231174;

        public static int mn = 2131231175;

        public static int mo = 2131231176;

        public static int mp = 2131231177;

        public static int mq = 2131231178;

        public static int mr = 2131231179;

        public static int ms = 2131231180;

        public static int mt = 2131231181;

        public static int mu = 2131231219;

        public static int mv = 2131231220;

        public static int mw = 2131231221;

        public static int mx = 2131231222;

        public static int my = 2131231223;

        public static int mz = 2131231224;

        public static int na = 2131231225;



        public static int nc = 2131231227;

        public static int ne = 2131231228;

        public static int nf = 2131231229;

        public static int ng = 2131231230;

        public static int ni = 2131231231;



        public static int nl = 2131231233;

        public static int no = 2131231234;



        public static int np = 2131231248;

        public static int nr = 2131231249;

        public static int nu = 2131231250;

        public static int nz = 2131231251;

        public static int om = 2131231252;



        public static int pa = 2131231255;

        public static int pe = 2131231256;

        public static int pf = 2131231257;

        public static int pg = 2131231258;

        public static int ph = 2131231259;

        public static int pk = 2131231260;

        public static int pl = 2131231261;

        public static int pm = 2131231262;

        public static int pn = 2131231263;

        public static int pr = 2131231264;

        public static int ps = 2131231265;

        public static int pt = 2131231266;

        public static int pw = 2131231267;

        public static int py = 2131231268;

        public static int qa = 2131231269;

        public static int re = 2131231270;

        public static int ro = 2131231271;

        public static int rs = 2131231272;

        public static int ru = 2131231273;

        public static int rw = 2131231274;

        public static int sa = 2131231275;

        public static int sb = 2131231276;

        public static int sc = 2131231277;

        public static int sd = 2131231278;

        public static int se = 2131231279;

        public static int sg = 2131231280;

        public static int sh = 2131231281;



        public static int si = 2131231283;

        public static int sj = 2131231284;

        public static int sk = 2131231285;

        public static int sl = 2131231286;

        public static int sm = 2131231287;

        public static int sn = 2131231288;

        public static int so = 2131231289;

        public static int sr = 2131231290;

        public static int ss = 2131231291;

        public static int st = 2131231292;

        public static int sv = 2131231293;



        public static int sx = 2131231295;

        public static int sy = 2131231296;

        public static int sz = 2131231297;

        public static int ta = 2131231298;

        public static int tc = 2131231299;

        public static int td = 2131231300;



        public static int tf = 2131231302;

        public static int tg = 2131231303;

        public static int th = 2131231304;

        public static int tj = 2131231305;

        public static int tk = 2131231306;

        public static int tl = 2131231307;

        public static int tm = 2131231308;

        public static int tn = 2131231309;

        public static int to = 2131231310;



        public static int tr = 2131231313;

        public static int tt = 2131231314;

        public static int tv = 2131231315;

        public static int tw = 2131231316;

        public static int tz = 2131231317;

        public static int ua = 2131231318;

        public static int ug = 2131231319;

        public static int um = 2131231320;

        public static int un = 2131231321;

        public static int us = 2131231322;

        public static int uy = 2131231323;

        public static int uz = 2131231324;

        public static int va = 2131231325;

        public static int vc = 2131231326;

        public static int ve = 2131231327;

        public static int vg = 2131231328;

        public static int vi = 2131231329;

        public static int vn = 2131231330;

        public static int vu = 2131231331;

        public static int wf = 2131231332;

        public static int ws = 2131231333;

        public static int xk = 2131231334;

        public static int xx = 2131231335;

        public static int ye = 2131231336;

        public static int yt = 2131231337;

        public static int za = 2131231338;

        public static int zm = 2131231339;

        public static int zw = 2131231340;
    }

    public static final class string{

        private string() {
        }
        public static int afghanistan = 2131886111;

        public static int albania = 2131886112;

        public static int algeria = 2131886113;

        public static int american_samoa = 2131886114;

        public static int andorra = 2131886116;

        public static int angola = 2131886120;

        public static int anguilla = 2131886121;

        public static int antarctica = 2131886122;

        public static int antigua_and_barbuda = 2131886123;

        public static int argentina = 2131886126;

        public static int armenia = 2131886127;

        public static int aruba = 2131886128;

        public static int australia = 2131886129;

        public static int austria = 2131886130;

        public static int azerbaijan = 2131886132;

        public static int bahamas = 2131886133;

        public static int bahrain = 2131886134;

        public static int bangladesh = 2131886135;

        public static int barbados = 2131886136;

        public static int belarus = 2131886137;

        public static int belgium = 2131886138;

        public static int belize = 2131886139;

        public static int benin = 2131886140;

        public static int bermuda = 2131886141;

        public static int bhutan = 2131886142;

        public static int bolivia_plurinational_state_of = 2131886143;

        public static int bosnia_and_herzegovina = 2131886144;

        public static int botswana = 2131886145;

        public static int brazil = 2131886152;

        public static int british_indian_ocean_territory = 2131886153;

        public static int british_virgin_islands = 2131886154;

        public static int brunei_darussalam = 2131886155;

        public static int bulgaria = 2131886156;

        public static int burkina_faso = 2131886157;

        public static int burundi = 2131886158;

        public static int c_te_d_ivoire = 2131886159;

        public static int cabo_verde = 2131886160;

        public static int cambodia = 2131886168;

        public static int cameroon = 2131886169;

        public static int canada = 2131886170;

        public static int cayman_islands = 2131886171;

        public static int central_african_republic = 2131886172;

        public static int chad = 2131886173;

        public static int chile = 2131886177;

        public static int china = 2131886178;

        public static int christmas_island = 2131886179;

        public static int cocos_keeling_islands = 2131886183;

        public static int colombia = 2131886184;

        public static int comoros = 2131886203;

        public static int congo = 2131886205;

        public static int congo_the_democratic_republic_of_the = 2131886206;

        public static int cook_islands = 2131886209;

        public static int costa_rica = 2131886211;

        public static int croatia = 2131886212;

        public static int cuba = 2131886213;

        public static int cura_ao = 2131886214;

        public static int cyprus = 2131886215;

        public static int czech_republic = 2131886216;

        public static int denmark = 2131886220;

        public static int djibouti = 2131886222;

        public static int dominica = 2131886223;

        public static int dominican_republic = 2131886224;

        public static int ecuador = 2131886226;

        public static int egypt = 2131886227;

        public static int el_salvador = 2131886228;

        public static int equatorial_guinea = 2131886229;

        public static int eritrea = 2131886230;

        public static int estonia = 2131886239;

        public static int eswatini = 2131886240;

        public static int ethiopia = 2131886241;

        public static int falkland_islands_malvinas = 2131886299;

        public static int faroe_islands = 2131886303;

        public static int fiji = 2131886305;

        public static int finland = 2131886306;

        public static int france = 2131886308;

        public static int french_guiana = 2131886309;

        public static int french_polynesia = 2131886310;

        public static int gabon = 2131886311;

        public static int georgia = 2131886313;

        public static int germany = 2131886314;

        public static int ghana = 2131886315;

        public static int gibraltar = 2131886316;

        public static int greece = 2131886321;

        public static int greenland = 2131886322;

        public static int grenada = 2131886323;

        public static int guadeloupe = 2131886324;

        public static int guam = 2131886325;

        public static int guatemala = 2131886326;

        public static int guinea = 2131886327;

        public static int guinea_bissau = 2131886328;

        public static int guyana = 2131886329;

        public static int haiti = 2131886330;

        public static int holy_see_vatican_city_state = 2131886332;

        public static int honduras = 2131886333;

        public static int hong_kong = 2131886334;

        public static int hungary = 2131886335;

        public static int iceland = 2131886336;

        public static int india = 2131886340;

        public static int indonesia = 2131886341;

        public static int iran_islamic_republic_of = 2131886346;

        public static int iraq = 2131886347;

        public static int ireland = 2131886348;

        public static int isle_of_man = 2131886349;

        public static int israel = 2131886350;

        public static int italy = 2131886351;

        public static int jamaica = 2131886353;

        public static int japan = 2131886354;

        public static int jersey = 2131886355;

        public static int jordan = 2131886356;

        public static int kazakhstan = 2131886357;

        public static int kenya = 2131886358;

        public static int kiribati = 2131886359;

        public static int kosovo = 2131886360;

        public static int kuwait = 2131886361;

        public static int kyrgyzstan = 2131886362;

        public static int land_islands = 2131886363;

        public static int lao_people_s_democratic_republic = 2131886364;

        public static int latvia = 2131886365;

        public static int lebanon = 2131886366;

        public static int lesotho = 2131886367;

        public static int liberia = 2131886368;

        public static int libya = 2131886369;

        public static int liechtenstein = 2131886370;

        public static int lithuania = 2131886371;

        public static int luxembourg = 2131886372;

        public static int macau = 2131886446;

        public static int macedonia_fyrom = 2131886447;

        public static int madagascar = 2131886448;

        public static int malawi = 2131886449;

        public static int malaysia = 2131886450;

        public static int maldives = 2131886451;

        public static int mali = 2131886452;

        public static int malta = 2131886453;

        public static int marshall_islands = 2131886454;

        public static int martinique = 2131886455;

        public static int mauritania = 2131886478;

        public static int mauritius = 2131886479;

        public static int mayotte = 2131886480;

        public static int mexico = 2131886481;

        public static int micronesia_federated_states_of = 2131886482;

        public static int moldova_republic_of = 2131886483;

        public static int monaco = 2131886484;

        public static int mongolia = 2131886485;

        public static int montenegro = 2131886486;

        public static int montserrat = 2131886487;

        public static int morocco = 2131886488;

        public static int mozambique = 2131886489;

        public static int myanmar = 2131886553;

        public static int namibia = 2131886556;

        public static int nauru = 2131886557;

        public static int nepal = 2131886560;

        public static int netherlands = 2131886561;

        public static int new_caledonia = 2131886562;

        public static int new_zealand = 2131886563;

        public static int nicaragua = 2131886564;

        public static int niger = 2131886565;

        public static int nigeria = 2131886566;

        public static int niue = 2131886567;

        public static int no_country_found = 2131886568;

        public static int norfolk_island = 2131886570;

        public static int north_korea = 2131886571;

        public static int northern_mariana_islands = 2131886572;

        public static int norway = 2131886573;

        public static int oman = 2131886575;

        public static int pakistan = 2131886577;

        public static int palau = 2131886578;

        public static int palestine = 2131886579;

        public static int panama = 2131886580;

        public static int papua_new_guinea = 2131886581;

        public static int paraguay = 2131886582;

        public static int peru = 2131886588;

        public static int philippines = 2131886589;

        public static int pitcairn_islands = 2131886590;

        public static int poland = 2131886591;

        public static int portugal = 2131886592;

        public static int puerto_rico = 2131886595;

        public static int qatar = 2131886596;

        public static int r_union = 2131886597;

        public static int romania = 2131886600;

        public static int russian_federation = 2131886601;

        public static int rwanda = 2131886602;

        public static int saint_barth_lemy = 2131886603;

        public static int saint_helena_ascension_and_tristan_da_cunha = 2131886604;

        public static int saint_kitts_and_nevis = 2131886605;

        public static int saint_lucia = 2131886606;

        public static int saint_martin = 2131886607;

        public static int saint_pierre_and_miquelon = 2131886608;

        public static int saint_vincent_amp_the_grenadines = 2131886609;

        public static int samoa = 2131886610;

        public static int san_marino = 2131886611;

        public static int sao_tome_and_principe = 2131886612;

        public static int saudi_arabia = 2131886613;

        public static int search_country = 2131886615;

        public static int select_country = 2131886620;

        public static int select_country_dropdown = 2131886621;

        public static int senegal = 2131886623;

        public static int serbia = 2131886624;

        public static int seychelles = 2131886626;

        public static int sierra_leone = 2131886631;

        public static int singapore = 2131886632;

        public static int sint_maarten = 2131886633;

        public static int slovakia = 2131886635;

        public static int slovenia = 2131886636;

        public static int solomon_islands = 2131886638;

        public static int somalia = 2131886639;

        public static int south_africa = 2131886640;

        public static int south_korea = 2131886641;

        public static int south_sudan = 2131886642;

        public static int spain = 2131886643;

        public static int sri_lanka = 2131886644;

        public static int sudan = 2131886649;

        public static int suriname = 2131886650;

        public static int sweden = 2131886651;

        public static int switzerland = 2131886653;

        public static int syrian_arab_republic = 2131886654;

        public static int taiwan = 2131886656;

        public static int tajikistan = 2131886657;

        public static int tanzania_united_republic_of = 2131886658;

        public static int thailand = 2131886661;

        public static int timor_leste = 2131886664;

        public static int togo = 2131886665;

        public static int tokelau = 2131886666;

        public static int tonga = 2131886667;

        public static int trinidad_amp_tobago = 2131886670;

        public static int tunisia = 2131886671;

        public static int turkiye = 2131886672;

        public static int turkmenistan = 2131886673;

        public static int turks_and_caicos_islands = 2131886674;

        public static int tuvalu = 2131886675;

        public static int uganda = 2131886676;

        public static int ukraine = 2131886677;

        public static int united_arab_emirates_uae = 2131886678;

        public static int united_kingdom = 2131886679;

        public static int united_states = 2131886680;

        public static int uruguay = 2131886681;

        public static int us_virgin_islands = 2131886682;

        public static int uzbekistan = 2131886683;

        public static int vanuatu = 2131886684;

        public static int venezuela_bolivarian_republic_of = 2131886685;

        public static int vietnam = 2131886686;

        public static int wallis_and_futuna = 2131886687;

        public static int yemen = 2131886690;

        public static int zambia = 2131886691;

        public static int zimbabwe = 2131886692;
    }

    }
