package com.prirara.arfloterias;

import android.text.Layout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

/**
 * Main page: builds the side drawer menu, loads the lottery list, registers the other pages and
 * places the footer banner.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public B4XViewWrapper contentView = null;
    public LabelWrapper _ltitulo = null;
    public LabelWrapper _lpdtitulo = null;
    public customlistview _cvloterias = null;
    public B4XViewWrapper _pditem7 = null;
    public PanelWrapper _pfundo = null;
    public ImageViewWrapper logoImage = null;
    public AdViewWrapper adBanner4 = null;
    public String adUnitId = "";
    public b4xdrawer drawer = null;
    public ImageViewWrapper _imganuncio = null;
    public ImageViewWrapper _imgarf = null;
    public ImageViewWrapper _imgfacebook = null;
    public ImageViewWrapper _imgfeedback = null;
    public ImageViewWrapper _imgdlogo = null;
    public ImageViewWrapper _imgmsg = null;
    public ImageViewWrapper _imgopcoes = null;
    public preferencesdialog preferencesDialog = null;
    public b4xdialog dialog = null;

    public painel lotteryPanel = null;
    public opcoesapp opcoesAppPage = null;
    public telapremium premiumScreen = null;

    // ANÁLISES DE DADOS DE CONCURSOS
    public analisesbase analisesBasePage = null;
    public analisesconcursos analisesConcursosPage = null;
    public analisesgrupos analisesGruposPage = null;
    public analisesciclos analisesCiclosPage = null;

    // PÁGINAS PARA COMBINAÇÃO
    public combssalvar combsSalvarPage = null;
    public combspersonalizada combsPersonalizadaPage = null;
    public combssurpresinha combsSurpresinhaPage = null;
    public combsdesdobramento combsDesdobramentoPage = null;
    public combsfechamento closingCombs = null;

    // GERENCIAMENTOS
    public gerenciarfiltrar filterManager = null;
    public gerenciarjogos gameManager = null;
    public gerenciaranalisejogo gameAnalysisManager = null;

    /**
     * Order matters: views set by LoadLayout are read later for sizes, so layouts load before
     * bitmaps, heights and font scaling.
     */
    public String _b4xpage_created(B4XViewWrapper defaultView) throws Exception {
        contentView = defaultView;
        // The drawer panel is 275 dip wide.
        drawer._initialize(ba, this, "Drawer", contentView, Common.DipToCurrent(275));
        drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2().LoadLayout("d_MainPage", ba);
        ScrollViewWrapper svRight = new ScrollViewWrapper();
        svRight.Initialize(ba, drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().getHeight());
        svRight.getPanel().setWidth(drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().getWidth());
        svRight.getPanel().LoadLayout("d_SideMenuMain", ba);
        // Runs after d_SideMenuMain is loaded, because that layout sets _pditem7. The scroll
        // height reaches the bottom of the last menu item plus 10 dip of margin, so the whole menu
        // can scroll into view.
        svRight.getPanel().setHeight(_pditem7.getHeight() + _pditem7.getTop() + Common.DipToCurrent(10));
        drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().setColor(Colors.RGB(211, 211, 211));
        drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().AddView(svRight.getObject(), 0, 0,
                drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().getWidth(),
                drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().getHeight());
        drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(false);
        // Bitmaps are resized to each image view's current size, which is known only after the
        // layout is loaded.
        _imgdlogo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_logo.png", _imgdlogo.getWidth(), _imgdlogo.getHeight(), true).getObject());
        _imgfacebook.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menufacebook.png", _imgfacebook.getWidth(), _imgfacebook.getHeight(), true).getObject());
        _imgarf.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menuarf.png", _imgarf.getWidth(), _imgarf.getHeight(), true).getObject());
        _imgfeedback.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menuplaystore.jpg", _imgfeedback.getWidth(), _imgfeedback.getHeight(), true).getObject());
        _imgmsg.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_msg.png", _imgmsg.getWidth(), _imgmsg.getHeight(), true).getObject());
        _imganuncio.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_logoanuncio.png", _imganuncio.getWidth(), _imganuncio.getHeight(), true).getObject());
        _imgopcoes.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_opcoes.png", _imgopcoes.getWidth(), _imgopcoes.getHeight(), true).getObject());
        _ltitulo.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
        // Substitui o marcador @APPNAME@ do layout pelo nome do aplicativo
        _lpdtitulo.setText(BA.ObjectToCharSequence(_lpdtitulo.getText().replace("@APPNAME@", B4AApplication.getLabelName())));
        Common.StartService(ba, alarmloterias.getObject());
        showSplashScreen();
        checkAppVersion();
        loadLotteries();
        // The preferences dialog takes 80% of the screen width and 60% of its height.
        preferencesDialog._initialize(ba, drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(), B4AApplication.getLabelName(), Common.PerXToCurrent(80, ba), Common.PerYToCurrent(60, ba));

        arfcommon.adjustFontScale(ba, drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5());
        arfcommon.adjustFontScale(ba, drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2());

        // Configurando o dialog
        dialog._initialize(ba, contentView);
        geral.styleDialog(ba, dialog);

        // Ajustando o help builder
        geral.helpBuilder.Initialize();
        geral.helpBuilder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                .Image(Common.LoadBitmapResize(File.getDirAssets(), "i_logo.png", Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject(),
                        Common.DipToCurrent(50), Common.DipToCurrent(50), true)
                .Append(BA.ObjectToCharSequence("\n")).PopAll();
        // The closing ALIGN_NORMAL stays open, so the text appended below is left-aligned until
        // the final PopAll.
        geral.helpBuilder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                .Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Premium")).PopAll()
                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_NORMAL"));
        geral.helpBuilder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("Você usou todas as suas ")).Bold().Append(BA.ObjectToCharSequence("ações Premium")).Pop()
                .Append(BA.ObjectToCharSequence("!")).Pop().Append(BA.ObjectToCharSequence("\n"));
        geral.helpBuilder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Para continuar há duas opções: recarregar as ações assistindo um anúncio ou tornar-se "))
                .Bold().Append(BA.ObjectToCharSequence("usuário Premium")).PopAll();

        b4xpages._vvvvvvvvvv5(ba, "Painel", lotteryPanel);
        b4xpages._vvvvvvvvvv4(ba, "OpcoesApp", opcoesAppPage);
        b4xpages._vvvvvvvvvv4(ba, "TelaPremium", premiumScreen);
        b4xpages._vvvvvvvvvv5(ba, "AnalisesBase", analisesBasePage);
        b4xpages._vvvvvvvvvv5(ba, "AnalisesConcursos", analisesConcursosPage);
        b4xpages._vvvvvvvvvv5(ba, "AnalisesGrupos", analisesGruposPage);
        b4xpages._vvvvvvvvvv5(ba, "AnalisesCiclos", analisesCiclosPage);
        b4xpages._vvvvvvvvvv5(ba, "CombsSalvar", combsSalvarPage);
        b4xpages._vvvvvvvvvv5(ba, "CombsPersonalizada", combsPersonalizadaPage);
        b4xpages._vvvvvvvvvv5(ba, "CombsSurpresinha", combsSurpresinhaPage);
        b4xpages._vvvvvvvvvv5(ba, "CombsDesdobramento", combsDesdobramentoPage);
        b4xpages._vvvvvvvvvv5(ba, "CombsFechamento", closingCombs);
        b4xpages._vvvvvvvvvv5(ba, "GerenciarJogos", gameManager);
        b4xpages._vvvvvvvvvv5(ba, "GerenciarFiltrar", filterManager);
        b4xpages._vvvvvvvvvv5(ba, "GerenciarAnaliseJogo", gameAnalysisManager);

        // Log events
        starter.facebookSdk.logEvent(starter.facebookSdk._atv_startedapp, "");
        return "";
    }

    /**
     * Premium users get neither a banner nor the placeholder image.
     */
    public String loadAds() throws Exception {
        if (geral.premiumActive) {
            return "";
        }
        try {
            starter.rewardedAd.setCallbackPage(this);
            geral._adsize adSize = geral.getAnchoredAdSize(ba);
            // Imagem que ocupa o espaço do banner no rodapé
            if (Common.Not(logoImage.IsInitialized())) {
                logoImage.Initialize(ba, "iAds");
                logoImage.setVisible(true);
                logoImage.setHeight(adSize.Height);
                _cvloterias._base_resize(_cvloterias._asview().getWidth(), _cvloterias._asview().getHeight() - adSize.Height);
                logoImage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adSize.Width, adSize.Height, false).getObject());
                // The placeholder sits at the very bottom of the screen. For example, an 800 px
                // screen with a 50 px banner gives a top of 750.
                logoImage.setTop(Common.PerYToCurrent(100, ba) - adSize.Height);
                _pfundo.AddView(logoImage.getObject(), 0, logoImage.getTop(), adSize.Width, adSize.Height);
            }
            // The first call creates and requests the ad. Later calls reuse the banner but detach
            // it first, because an Android view that already has a parent cannot be added again.
            if (Common.Not(adBanner4.IsInitialized())) {
                adBanner4.Initialize2(ba, "BannerAd", adUnitId, adSize.Native);
                adBanner4.LoadAd();
            }
            else {
                adBanner4.RemoveView();
            }
            // The banner is added after the placeholder at the same spot, so it draws on top of it
            // once the ad appears.
            _pfundo.AddView(adBanner4.getObject(), 0, logoImage.getTop(), adSize.Width, adSize.Height);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("9633817", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * The side menu button opens the drawer.
     */
    public String _btnsidemenu_click() throws Exception {
        drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(true);
        return "";
    }
}
