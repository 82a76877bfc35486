package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.util.BClipboard;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public preferencesdialog preferencesDialog = null;

    // Draws random numbers with the options chosen in the dialog, then shows and optionally shares them.
    public static class ResumableSub_MeuSorteio extends BA.ResumableSub {
        public ResumableSub_MeuSorteio(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        int limit;
        int step;
        Map _data = null;
        int _result = 0;
        List _sorteio = null;
        int _t = 0;
        int _q = 0;
        int _n = 0;
        CSBuilder _builder = null;
        int _i = 0;
        String _texto = "";
        socialshare _ss = null;
        BClipboard _bc = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.preferencesDialog._reset();
parent.preferencesDialog._settitle("Meu Sorteio");
parent.preferencesDialog._loadoptions(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"sorteio.json"));
// Starts from an empty map so that no earlier values are shown
_data = new Map();
_data = parent.__c.createMap((Object[])(new Object[]{}));
// The machine returns here and resume runs again with the dialog response in result[0]. State 41
// is set first so execution continues from there.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.preferencesDialog._showdialog(_data,"Ok","Cancelar")));
this.state = 41;
return;
case 41:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 40;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (BA.ObjectToNumber(_data.Get((Object)("final")))<BA.ObjectToNumber(_data.Get((Object)("inicio")))) { 
this.state = 6;
}if (true) break;

case 6:
// Swaps the limits when they were entered in reverse order
this.state = 7;
// inicio2 serves as the swap temporary and stays in the map afterwards.
_data.Put((Object)("inicio2"),_data.Get((Object)("inicio")));
_data.Put((Object)("inicio"),_data.Get((Object)("final")));
_data.Put((Object)("final"),_data.Get((Object)("inicio2")));
 if (true) break;

case 7:
this.state = 10;
// The range is inclusive, so inicio 1 and final 60 allow up to 60 draws. This check runs even when
// repetir is set.
if (BA.ObjectToNumber(_data.Get((Object)("qtd")))>BA.ObjectToNumber(_data.Get((Object)("final")))-BA.ObjectToNumber(_data.Get((Object)("inicio")))+1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("A quantidade de sorteios deve ser menor ou igual que a quantidade de n\u00fameros."),parent.__c.True);
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
_sorteio = new List();
_sorteio.Initialize();
_t = 0;
_q = 0;
if (true) break;

case 11:
// Gives up after 10 draws in a row that hit a number already drawn
this.state = 20;
// Ends when qtd numbers are accepted or after 10 rejections in a row, so the list can hold fewer
// than qtd numbers.
if (_t<10 && _q<BA.ObjectToNumber(_data.Get((Object)("qtd")))) {
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
// Rnd excludes its upper bound, hence the +1: inicio 1 and final 60 give Rnd(1, 61), which returns
// 1 to 60.
_n = parent.__c.Rnd((int)(BA.ObjectToNumber(_data.Get((Object)("inicio")))),(int)(BA.ObjectToNumber(_data.Get((Object)("final")))+1));
if (true) break;

case 14:
this.state = 19;
// Keys missing from the dialog data count as False, so repeats are rejected by default.
if (_sorteio.IndexOf((Object)(_n))==-1 || BA.ObjectToBoolean(_data.GetDefault((Object)("repetir"),(Object)(parent.__c.False)))) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sorteio.Add((Object)(_n));
_q = (int) (_q+1);
// Resetting on every accepted number makes _t count only consecutive rejections.
_t = (int) (0);
 if (true) break;

case 18:
this.state = 19;
_t = (int) (_t+1);
 if (true) break;

case 19:
this.state = 11;
 if (true) break;

case 20:
this.state = 25;
if (BA.ObjectToBoolean(_data.GetDefault((Object)("ordem"),(Object)(parent.__c.False)))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
// Sorts ascending.
_sorteio.Sort(parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
_builder = new CSBuilder();
_builder.Initialize();
_builder.Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"))).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_sorteio.png",parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).getObject()),parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).PopAll();
_builder.Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"))).Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Meu Sorteio")).PopAll().Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL"))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
if (true) break;

case 26:
this.state = 29;
step = 1;
// An empty list gives limit -1, so no lines are appended.
limit = (int) (_sorteio.getSize()-1);
_i = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 29;
if (step > 0 && _i <= limit || step < 0 && _i >= limit) this.state = 28;
if (true) break;

case 43:
this.state = 42;
_i = ((int)(_i + 0 + step));
if (true) break;

case 28:
this.state = 43;
// The label is 1-based: index 0 prints "1º sorteio".
_builder.Bold().Append(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+"\u00ba sorteio: ")).Pop().Append(BA.ObjectToCharSequence(_sorteio.Get(_i))).Append(BA.ObjectToCharSequence("\n"));
 if (true) break;

case 29:
this.state = 30;
_builder.PopAll();
// The empty cancel text leaves only "Ok!" and "Compartilhar" on the dialog.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence("Meu Sorteio"),"Ok!","","Compartilhar",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 44;
return;
case 44:
this.state = 30;
_result = (int) result[0];
if (true) break;

case 30:
// The negative button is "Compartilhar"
this.state = 39;
if (_result==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_texto = "Link para download: download.example/links/loterias"+"\n"+_builder.ToString();
if (true) break;

case 33:
this.state = 38;
// Any exception thrown while in state 35 is caught below and sends the machine to state 37.
this.catchState = 37;
this.state = 35;
if (true) break;

case 35:
this.state = 38;
this.catchState = 37;
_ss = new socialshare();
_ss._initialize(ba,parent,parent);
_ss._sharetext(_texto,_ss._getchoosertitle());
 if (true) break;

case 37:
// Sharing failed: copies the text to the clipboard instead
this.state = 38;
// Clears the handler so that later exceptions are rethrown instead of looping back here.
this.catchState = 0;
_bc = new BClipboard();
_bc.setText(ba,_texto);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Copiado para \u00e1rea de transfer\u00eancia!"),parent.__c.False);
parent.__c.LogImpl("9437238",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = -1;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            // A catchState of 0 means no try region is active, so the exception propagates to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            // Jumps to the handler state and stores the exception so that LastException can read
            // it there.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
    }
}
