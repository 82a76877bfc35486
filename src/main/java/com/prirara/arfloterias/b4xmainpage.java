package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper contentView = null;
    public LabelWrapper _linfo = null;
    public LabelWrapper _linfo2 = null;
    public LabelWrapper _ltitulo = null;
    public LabelWrapper _lmensagemfcm = null;
    public LabelWrapper _lpdtitulo = null;
    public LabelWrapper _lblopcoes = null;
    public customlistview _cvloterias = null;
    public B4XViewWrapper _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public B4XViewWrapper _pslbl3 = null;
    public B4XViewWrapper _pslbl4 = null;
    public B4XViewWrapper _pslbl5 = null;
    public B4XViewWrapper _pstitulo = null;
    public B4XViewWrapper _pshoje = null;
    public B4XViewWrapper _psimagem = null;
    public B4XViewWrapper _pspanel = null;
    public B4XViewWrapper _pstopo = null;
    public B4XViewWrapper _pditem7 = null;
    public PanelWrapper _psplash = null;
    public PanelWrapper _pfundo = null;
    public PanelWrapper _pditem1 = null;
    public PanelWrapper _ptitulo2 = null;
    public ImageViewWrapper _isplash = null;
    public ImageViewWrapper logoImage = null;
    public AdViewWrapper adBanner1 = null;
    public AdViewWrapper adBanner2 = null;
    public AdViewWrapper adBanner3 = null;
    public AdViewWrapper adBanner4 = null;
    public String adUnitIdA = "";
    public String adUnitIdB = "";
    public String adUnitIdC = "";
    public String adUnitId = "";
    public String adUnitIdE = "";
    public String adUnitIdF = "";
    public b4xdrawer drawer = null;
    public ImageViewWrapper _imganuncio = null;
    public ImageViewWrapper _imgarf = null;
    public ImageViewWrapper _imgfacebook = null;
    public ImageViewWrapper _imgfeedback = null;
    public ImageViewWrapper _imgdlogo = null;
    public ImageViewWrapper _imgmsg = null;
    public ImageViewWrapper _imgopcoes = null;
    public LabelWrapper _lpdversao = null;
    public boolean isLoaded = false;
    public long lastRefreshTime = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
    public preferencesdialog preferencesDialog = null;
    public b4xdialog dialog = null;
    public painel painelPage = null;
    public opcoesapp opcoesAppPage = null;
    public telapremium premiumScreen = null;
    public analisesbase analisesBasePage = null;
    public analisesconcursos analisesConcursosPage = null;
    public analisesgrupos analisesGruposPage = null;
    public analisesciclos analisesCiclosPage = null;
    public combssalvar combsSalvarPage = null;
    public combspersonalizada combsPersonalizadaPage = null;
    public combssurpresinha combsSurpresinhaPage = null;
    public combsdesdobramento combsDesdobramentoPage = null;
    public combsfechamento closingCombs = null;
    public gerenciarfiltrar filterManager = null;
    public gerenciarjogos gameManager = null;
    public gerenciaranalisejogo gameAnalysisManager = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public alarmloterias lotteryAlarm = null;
    public arfcommon commonHelper = null;
    public firebasemessaging messagingService = null;
    public gcombs combsGenerator = null;
    public geral generalHelper = null;
    public starter starterModule = null;
    public b4xpages pageManager = null;
    public b4xcollections collectionsHelper = null;
    public httputils2service httpService = null;
    public xuiviewsutils viewsUtils = null;
private void innerInitialize(BA _ba) throws Exception {
        // Creates the BA only once per instance. The sub table is static, so the first instance
        // loads it and later instances reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 // mode: -1 = erro, 1 = atualização concluída, outro = verifica se é preciso iniciar o serviço de atualização
 public String  _checkupdate(int _mode) throws Exception{
if (_mode==-1) { 
_atualizacaostatus((int)(-1));
if (true) return "";
 }else 
{ 
if (_mode==1) { 
// Clears the stored result so the next page appearance does not process the same finished run
// again.
alarmloterias._processresult = (int)(0);
_atualizacaostatus((int)(1));
_loadlotteries();
geral._processpendingconfirmations(ba);
if (true) return "";
 }}
;
// Zero means not yet read in this process, so the saved time under "upddia" is loaded once; it
// also stays zero if nothing was ever saved.
if (geral._lastchecktime==0L) { 
geral._lastchecktime = BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("upddia",(Object)(0)));
 };
 // última verificação foi ontem
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int)(0),(int)(0),(int)(-1)))==anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear((long) (geral._lastchecktime))) { 
// Checked yesterday and the alarm hour has passed today, so today's results are due and the
// service is started.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>=alarmloterias._alarmhour) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8388631","Chamando serviço de atualização #1",0);
_atualizacaostatus((int)(0));
// Both flags are set before StartService so the service and later page appearances see a run in
// progress.
alarmloterias._serviceactive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
 }else {
_atualizacaostatus((int)(1));
// Without a pending update, the list is filled only when it is still empty, which avoids reloading
// it on every appearance.
if (_cvloterias._getsize()==0) { 
_loadlotteries();
 };
geral._processpendingconfirmations(ba);
 };
 }else 
{ // última verificação foi hoje
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear((long) (geral._lastchecktime))) { 
// Checked today, but before the alarm hour; if that hour has now passed, newer results may exist.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour((long) (geral._lastchecktime))<alarmloterias._alarmhour) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>=alarmloterias._alarmhour) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8388647","Chamando serviço de atualização #2",0);
_atualizacaostatus((int)(0));
alarmloterias._serviceactive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
// Returns so the success status below does not overwrite the in-progress status just shown.
if (true) return "";
 };
 };
_atualizacaostatus((int)(1));
if (_cvloterias._getsize()==0) { 
_loadlotteries();
 };
geral._processpendingconfirmations(ba);
 }else {
// Last check was neither today nor yesterday, or never happened, so an update is always started.
anywheresoftware.b4a.keywords.Common.LogImpl("8388661","Chamando serviço de atualização #3",0);
_atualizacaostatus((int)(0));
alarmloterias._serviceactive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
 }}
;
return "";
}
public String  _atualizacaostatus(int _status) throws Exception{
// These formats are global to DateTime and stay in effect after this call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
// The text is rebuilt on every call, so the failure line added below never piles up across calls.
_linfo2.setText(BA.ObjectToCharSequence("Atualizado em "+anywheresoftware.b4a.keywords.Common.DateTime.Date(geral._lastchecktime)+" às "+anywheresoftware.b4a.keywords.Common.DateTime.Time(geral._lastchecktime)+"\nNovos resultados após às 22h\n(horário de Brasília)"));
switch (_status) {
case 1: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf058))));
 // verde
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(32),(int)(152),(int)(105)));
 break; }
case -1: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf088))));
 // vermelho
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(166),(int)(19),(int)(36)));
_linfo2.setText(BA.ObjectToCharSequence(_linfo2.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"Nova tentativa em alguns minutos..."));
 break; }
// Any status other than 1 or -1 is treated as in progress and also starts the log display.
default: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf01e))));
 // laranja
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(247),(int)(129),(int)(0)));
_showstatuslog();
 break; }
}
;
return "";
}
public void  _showstatuslog() throws Exception{
// The resumable sub runs until its first wait and then hands control back here.
ResumableSub_AtualizacaoStatusLog rsub = new ResumableSub_AtualizacaoStatusLog(this);
rsub.resume(ba, null);
}
public String  _b4xpage_appear() throws Exception{
_loadads();
 // processo em andamento
if (alarmloterias._processrunning) { 
_atualizacaostatus((int)(0));
 }else if(alarmloterias._processresult==1) { 
 // processo concluído com sucesso
_checkupdate((int)(1));
 }else if(alarmloterias._processresult==-1) { 
 // processo concluído com falha
_checkupdate((int)(-1));
 }else 
{ // verifica de novo no máximo a cada 5 minutos
// 300000 ms is 5 minutes. lastRefreshTime starts at 0, so the first appearance always checks.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-lastRefreshTime>300000L) { 
lastRefreshTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_checkupdate((int)(0));
 }}
;
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// The returned wrapper lets the caller wait for the sub's final answer.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
